/*
 * Checks the two viewports' world size, screen placement and camera against worked screen sizes.
 */
package app.viewport;

import static org.junit.Assert.assertEquals;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Scaling;
import org.junit.Test;
import testutil.HeadlessGdx;

public class ViewportTest {

    @Test
    public void extendViewportLengthensUpToItsMaximumAndCentres() {
        HeadlessGdx.start();
        ExtendViewport viewport = new ExtendViewport(800, 480, 900, 0, new OrthographicCamera());
        // The height ratio 480 / 480 sets the scale to 1. The width would extend to 1000 but stops
        // at the 900 maximum, leaving 50 on each side, so the far corner projects to 950.
        viewport.updateViewport(1000, 480, true);
        assertEquals(900, viewport.getWorldWidth(), 0);
        assertEquals(480, viewport.getWorldHeight(), 0);
        assertEquals(50, viewport.getScreenX());
        assertEquals(900, viewport.getScreenWidth());
        Vector2 corner = viewport.project(new Vector2(900, 480));
        assertEquals(950, corner.x, 0.01f);
        assertEquals(480, corner.y, 0.01f);
    }

    @Test
    public void scalingViewportKeepsItsWorldAndCentresTheScaledRectangle() {
        HeadlessGdx.start();
        ScalingViewport viewport = new ScalingViewport(Scaling.fit, 800, 480, new OrthographicCamera());
        // Fit takes the smaller ratio, 1000 / 800 = 1.25, giving 1000 by 600 with (1000 - 600) / 2
        // = 200 above and below. The camera is centred at 800 / 2 = 400.
        viewport.updateViewport(1000, 1000, true);
        assertEquals(800, viewport.getWorldWidth(), 0);
        assertEquals(200, viewport.getScreenY());
        assertEquals(1000, viewport.getScreenWidth());
        assertEquals(600, viewport.getScreenHeight());
        assertEquals(400, viewport.getCamera().position.x, 0);
    }
}
