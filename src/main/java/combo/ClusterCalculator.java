/*
 * Averages the grid positions of a group into a Cluster centre.
 */
package combo;

import model.Group;

import geom.Point2;

import java.util.List;

public class ClusterCalculator {
    public Cluster computeCluster(List<Group> groups) {
        // Members at (0,0), (2,0) and (1,3) total (3,3), giving centre (1,1) in cells, which
        // callers scale to pixels.
        Point2 total = new Point2(0, 0);

        for (Group group: groups) {
            total.add(group.getPosition().getX(), group.getPosition().getY());
        }

        // average grid position of all members
        Point2 center = new Point2(
                total.x / groups.size(),
                total.y / groups.size()
        );

        return new Cluster(groups.size(), center);
    }
}
