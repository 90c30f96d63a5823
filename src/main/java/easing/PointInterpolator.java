/*
 * Returns a new point at the eased fraction between a and b on each axis, so (0,0) to (10,20) at
 * an eased 0.5 gives (5,10).
 */
package easing;

import geom.Point2;

public class PointInterpolator {
    public Point2 interpolate(Point2 a, Point2 b, float t, Easing easing) {
        float strength = easing.apply(t);

        return new Point2(
            a.x + (b.x - a.x) * strength,
            a.y + (b.y - a.y) * strength
        );
    }
}
