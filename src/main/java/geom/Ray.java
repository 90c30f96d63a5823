/*
 * Holds a ray as an origin and a direction. The two-argument constructor copies both vectors into
 * the ray's own final vectors and normalizes the direction, so (0,0,5) is stored as (0,0,1). The
 * no-argument constructor leaves both vectors at zero. Writing the public fields directly skips
 * normalization. `equals` and `hashCode` use the same two vectors and compare them exactly.
 */
package geom;

import com.badlogic.gdx.math.Vector3;

import java.io.Serializable;

public class Ray implements Serializable {

    static Vector3 scratch = new Vector3();

    public final Vector3 origin = new Vector3();
    public final Vector3 direction = new Vector3();

    @Override
    public boolean equals(final Object obj) {
        if (obj == this) return true;
        if (null == obj) return false;
        // Requires the exact same class, so a subclass instance never equals a plain `Ray`.
        if (obj.getClass() != getClass()) return false;
        final Ray other = (Ray) obj;
        boolean result = true;
        result = result && direction.equals(other.direction);
        result = result && origin.equals(other.origin);
        return result;
    }

    @Override
    public int hashCode() {
        int result = 73 + direction.hashCode();
        result = 73 * result + origin.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "ray [" + origin + ":" + direction + "]";
    }

    public Ray() {
    }

    public Ray(final Vector3 origin, final Vector3 direction) {
        this.origin.set(origin);
        this.direction.set(direction).nor();
    }
}
