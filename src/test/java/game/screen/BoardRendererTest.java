/*
 * Drives BoardRenderer headless with a mocked AssetManager and a mocked SpriteBatch, then reads
 * the batch's recorded draw calls to find where the first face circle lands. It checks the
 * circle's starting centre and its drift after one second of update. It also checks the alpha
 * fade: hide lowers alpha to 0 over one second and show brings it back to 1.
 */
package game.screen;

import static org.junit.Assert.assertEquals;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.mockConstruction;
import static org.mockito.Mockito.when;

import assets.AssetManager;
import assets.FaceType;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.viewport.ExtendViewport;
import org.junit.Test;
import org.mockito.MockedConstruction;
import org.mockito.Mockito;
import testutil.HeadlessGdx;

public class BoardRendererTest {

    /** Centre of the first upright circle drawn. */
    private static float[] firstCircle(SpriteBatch batch) {
        // Keeps draw calls whose first argument is a TextureRegion and whose height (argument 4)
        // is positive, since a negative height would draw the region flipped. It then turns x +
        // width / 2 and y + height / 2 into a centre.
        float[] centre = Mockito.mockingDetails(batch).getInvocations().stream()
            .filter(i -> i.getMethod().getName().equals("draw") && i.getArguments()[0] instanceof TextureRegion
                && (float) i.getArguments()[4] > 0)
            .map(i -> new float[] {(float) i.getArguments()[1] + (float) i.getArguments()[3] / 2,
                (float) i.getArguments()[2] + (float) i.getArguments()[4] / 2})
            .findFirst().get();
        // Clearing the recorded calls means the next lookup sees only the draws of the next
        // render.
        Mockito.clearInvocations(batch);
        return centre;
    }

    @Test
    public void facesDriftAndFadeOutAndBackIn() {
        HeadlessGdx.start();
        Texture texture = new Texture(new Pixmap(8, 8, Pixmap.Format.RGBA8888));
        Array<TextureRegion> faces = new Array<>();
        for (int i = 0; i < 7; i++) faces.add(new TextureRegion(texture));
        AssetManager assets = mock(AssetManager.class);
        when(assets.getTexture(any())).thenReturn(texture);
        when(assets.getRegions(any(FaceType.class))).thenReturn(faces);
        ExtendViewport viewport = new ExtendViewport(1080, 1920);
        viewport.update(1080, 1920, true);

        BoardRenderer renderer;
        SpriteBatch batch;
        // mockConstruction makes the renderer's constructor receive a mock SpriteBatch, and
        // constructed().get(0) is that instance; the mock keeps recording calls after the block
        // closes.
        try (MockedConstruction<SpriteBatch> batches = mockConstruction(SpriteBatch.class)) {
            renderer = new BoardRenderer(viewport, assets);
            batch = batches.constructed().get(0);
        }
        assertEquals(1f, renderer.getAlpha(), 1e-6);
        renderer.render();
        float[] start = firstCircle(batch);
        assertEquals(-630f, start[0], 1e-2);
        assertEquals(-720f, start[1], 1e-2);
        renderer.update(1f);
        renderer.render();
        float[] drifted = firstCircle(batch);
        assertEquals(-600f, drifted[0], 1e-2);
        // After one second x has moved 30 units from -630, while y is offset by sin(0.3) * 200
        // from -720.
        assertEquals(-720f + Math.sin(0.3) * 200, drifted[1], 1e-2);

        renderer.hide();
        renderer.update(0.5f);
        // Half a second after hide the alpha is 1/32, which is 0.5 to the fifth power; after the
        // full second it is 0, and one second after show it is back at 1.
        assertEquals(1 / 32f, renderer.getAlpha(), 1e-4);
        renderer.update(0.5f);
        assertEquals(0f, renderer.getAlpha(), 1e-6);
        renderer.show();
        renderer.update(1f);
        assertEquals(1f, renderer.getAlpha(), 1e-6);
    }
}
