/*
 * Renders ScorePanel twice through a spied BitmapFont and mocked Batches: once half way through a
 * ComboInfo and once at its end. Half way, the score shown lies between the old and new values
 * along a sine curve, its colour is part way from red to white, and a bonus label is drawn glyph
 * by glyph. At the end the full score appears and no bonus glyph is drawn. The hiscore label and
 * its gold value sit at x 740.
 */
package render;

import static org.mockito.ArgumentMatchers.eq;
import static org.mockito.ArgumentMatchers.anyFloat;
import static org.mockito.ArgumentMatchers.anyInt;
import static org.mockito.ArgumentMatchers.anyBoolean;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.spy;
import static org.mockito.Mockito.times;
import static org.mockito.Mockito.verify;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.utils.Align;
import geom.Point2;
import model.ComboInfo;
import model.ScoreData;
import org.junit.Test;
import testutil.HeadlessGdx;

public class ScorePanelTest {

    @Test
    public void countsTheScoreUpWithAFadingColourAndABonusLabel() {
        HeadlessGdx.start();
        // spy keeps the real font drawing glyphs into the batch while recording its draw and
        // setColor calls for verification.
        BitmapFont font = spy(new BitmapFont(true));
        ScorePanel panel = new ScorePanel(font);
        // With the update below, the one-second combo is half done.
        ComboInfo combo = new ComboInfo(100, 50, 1f, Color.RED);
        combo.update(0.5f);
        Batch batch = mock(Batch.class);
        // At width 1080 with origin y 300, the expected calls put the HiScore label at x 740, y
        // 280 and the score column at x 340.
        panel.drawScores(batch, new Point2(0, 300), 1080, new ScoreData(150, 120), combo);

        verify(font).draw(batch, "HiScore", 740, 280, 0, Align.center, false);
        verify(font).setColor(Color.GOLD);
        verify(font).draw(eq(batch), eq("120"), eq(740f), anyFloat(), eq(0f), eq(Align.center), eq(false));
        // half way: 100 + 50 * sin(pi / 4), the colour a third of the way from red to white
        verify(font).draw(eq(batch), eq("135"), eq(340f), anyFloat(), eq(0f), eq(Align.center), eq(false));
        // 1 - cos(pi / 4) is about 0.293, the lerp fraction toward white.
        verify(font).setColor(Color.RED.cpy().lerp(Color.WHITE, (float) (1 - Math.cos(Math.PI / 4))));
        // "+50", one glyph each
        verify(batch, times(3)).draw(any(Texture.class), anyFloat(), anyFloat(), anyFloat(), anyFloat(),
            anyInt(), anyInt(), anyInt(), anyInt(), anyBoolean(), anyBoolean());

        // A second 0.5 s completes the combo: the score reads the full 150, and the new batch
        // receives no Texture glyph draw for a bonus label.
        combo.update(0.5f);
        Batch done = mock(Batch.class);
        panel.drawScores(done, new Point2(0, 300), 1080, new ScoreData(150, 120), combo);
        verify(font).draw(eq(done), eq("150"), eq(340f), anyFloat(), eq(0f), eq(Align.center), eq(false));
        verify(done, never()).draw(any(Texture.class), anyFloat(), anyFloat(), anyFloat(), anyFloat(),
            anyInt(), anyInt(), anyInt(), anyInt(), anyBoolean(), anyBoolean());
    }
}
