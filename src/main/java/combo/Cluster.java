/*
 * Holds a member count and the average grid position of a group, but exposes only the centre.
 */
package combo;

import geom.Point2;

public class Cluster {
    private final int count;
    private final Point2 center;

    public Cluster(int count, Point2 center) {
        this.count = count;
        this.center = center;
    }

    public Point2 getCenter() {
        return center;
    }
}
