/*
 * Checks that Ray normalizes the direction it is given, so rays with the same origin and parallel
 * directions of different lengths are equal and share a hash code, while a different origin makes
 * two rays unequal.
 */
package geom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.badlogic.gdx.math.Vector3;
import org.junit.Test;

public class RayTest {

    @Test
    public void storesDirectionNormalizedSoEqualsAndHashCodeAgree() {
        Ray a = new Ray(new Vector3(1, 2, 3), new Vector3(0, 5, 0));
        Ray b = new Ray(new Vector3(1, 2, 3), new Vector3(0, 0.5f, 0));
        // (0, 5, 0) is stored as the unit vector (0, 1, 0).
        assertEquals(new Vector3(0, 1, 0), a.direction);
        assertEquals(a, b);
        assertEquals(a.hashCode(), b.hashCode());
        assertNotEquals(a, new Ray(new Vector3(1, 2, 4), new Vector3(0, 1, 0)));
    }
}
