/*
 * Draws text through BitmapTextRenderer onto a mocked Batch and reads each glyph's position and
 * size back from the recorded calls. Checks that a chained bounce and colour effect offsets,
 * scales and tints each glyph. Also checks that alignment shifts the first glyph by the measured
 * width or the cap height.
 */
package app.text;

import static org.junit.Assert.assertEquals;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.verify;

import align.HorizontalAlign;
import align.VerticalAlign;
import chaining.ProviderChain;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import java.util.List;
import java.util.stream.Collectors;
import org.junit.BeforeClass;
import org.junit.Test;
import org.mockito.Mockito;
import org.mockito.invocation.Invocation;
import testutil.HeadlessGdx;
import textfx.BounceTextEffect;
import textfx.ColorTextEffect;
import textfx.TextEffect;
import textfx.TimedEffect;

public class BitmapTextRendererTest {
    private static BitmapFont font;
    private final BitmapTextRenderer renderer = new BitmapTextRenderer();

    @BeforeClass
    public static void setUp() {
        HeadlessGdx.start();
        // BitmapFont(true) loads the built-in font flipped for a y-down camera.
        font = new BitmapFont(true);
    }

    /** Glyph draws as {x, y, width, height}. */
    private List<float[]> draw(Batch batch, String text, HorizontalAlign h, VerticalAlign v, TextEffect effect) {
        renderer.drawText(batch, font, 100, 200, text, h, v, effect);
        // Keeps only the eleven-argument draw calls, in call order, and takes arguments 1 to 4.
        return Mockito.mockingDetails(batch).getInvocations().stream()
            .filter(i -> i.getMethod().getName().equals("draw") && i.getArguments().length == 11)
            .map(Invocation::getArguments)
            .map(a -> new float[] {(float) a[1], (float) a[2], (float) a[3], (float) a[4]})
            .collect(Collectors.toList());
    }

    private float[] first(String text, HorizontalAlign h, VerticalAlign v) {
        return draw(mock(Batch.class), text, h, v, new ColorTextEffect(1f, Color.WHITE)).get(0);
    }

    @Test
    public void drawsEachGlyphWithTheEffectsOffsetScaleAndColour() {
        Batch batch = mock(Batch.class);
        TimedEffect effect = ProviderChain.chain(new BounceTextEffect(1f, 50f), new ColorTextEffect(2f, Color.RED));
        // Drawn before setTime(1), this gives the rest y that the bounce offset is measured
        // against.
        float restY = draw(mock(Batch.class), "AB", HorizontalAlign.LEFT, VerticalAlign.TOP, effect).get(0)[1];
        effect.setTime(1);
        List<float[]> glyphs = draw(batch, "AB", HorizontalAlign.LEFT, VerticalAlign.TOP, effect);

        BitmapFont.Glyph a = font.getData().getGlyph('A');
        BitmapFont.Glyph b = font.getData().getGlyph('B');
        assertEquals(2, glyphs.size());
        assertEquals(100 + a.xoffset, glyphs.get(0)[0], 1e-3);
        // At time 1 the bounce moves the glyph its full 50 toward smaller y.
        assertEquals(restY - 50, glyphs.get(0)[1], 1e-3);
        assertEquals(a.width * 2, glyphs.get(0)[2], 1e-3);
        assertEquals(a.height * 2, glyphs.get(0)[3], 1e-3);
        // The second glyph starts after A's advance plus the A-B kerning, both doubled, then adds
        // its own xoffset. E.g. advance 10 and kerning -1 put it at 100 + 18 + b.xoffset.
        assertEquals(100 + (a.xadvance + a.getKerning('B')) * 2 + b.xoffset, glyphs.get(1)[0], 1e-3);
        verify(batch, Mockito.times(2)).setColor(Color.RED);
    }

    @Test
    public void alignsOnTheMeasuredWidthAndCapHeight() {
        float width = renderer.measureText(font, new ColorTextEffect(1f, Color.WHITE), "Hi!").getWidth();
        float xoffset = font.getData().getGlyph('H').xoffset;
        float[] leftTop = first("Hi!", HorizontalAlign.LEFT, VerticalAlign.TOP);
        assertEquals(100 + xoffset, leftTop[0], 1e-3);
        // Centre moves the start left by half the measured width and right alignment by all of it.
        // E.g. width 30 gives 85 and 70 before the xoffset.
        assertEquals(100 - width / 2 + xoffset, first("Hi!", HorizontalAlign.CENTER, VerticalAlign.TOP)[0], 1e-3);
        assertEquals(100 - width + xoffset, first("Hi!", HorizontalAlign.RIGHT, VerticalAlign.TOP)[0], 1e-3);
        float capHeight = font.getData().capHeight;
        // Middle and bottom take half and all of the cap height off the top-aligned y.
        assertEquals(leftTop[1] - capHeight / 2, first("Hi!", HorizontalAlign.LEFT, VerticalAlign.MIDDLE)[1], 1e-3);
        assertEquals(leftTop[1] - capHeight, first("Hi!", HorizontalAlign.LEFT, VerticalAlign.BOTTOM)[1], 1e-3);
    }
}
