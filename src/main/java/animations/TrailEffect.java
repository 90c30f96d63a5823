/*
 * Draws one animated line per group member, from that member's cell centre toward the pixel centre
 * of the whole cluster. The cluster centre is computed once in the constructor from the members'
 * average grid position. render then rebuilds each member's start point, direction and colour on
 * every frame. Each line spans the gap between a linearly eased point and an ease-out point on the
 * same path.
 */
package animations;

import com.badlogic.gdx.graphics.Color;

import model.Board;
import model.Group;

import combo.Cluster;
import combo.ClusterCalculator;

import draw.LineDrawer;

import easing.PointInterpolator;

import easing2.Easings;

import geom.Point2;

import java.util.List;

import render.ColorPalette;

public class TrailEffect extends Effect {
    private final LineDrawer lineDrawer;
    private final Board layout;
    private final Point2 origin;
    private final PointInterpolator easer;
    private final List<Group> members;
    private final ColorPalette colorPicker;
    private final Point2 clusterOrigin;

    public TrailEffect(
        LineDrawer lineDrawer,
        Board layout,
        Point2 origin, List<Group> members, float duration
    ) {
        super(duration);
        this.lineDrawer = lineDrawer;
        this.layout = layout;
        this.origin = origin;
        this.easer = new PointInterpolator();
        this.members = members;
        this.colorPicker = new ColorPalette();

        ClusterCalculator clusters = new ClusterCalculator();
        Cluster cluster = clusters.computeCluster(members);

        // The cluster centre comes back in grid cells, so it is scaled by cell size and moved half
        // a cell to the cell middle before the origin is added.
        Point2 center = new Point2(
                cluster.getCenter().x * layout.getCellSize() + layout.getCellSize() / 2.0f,
                cluster.getCenter().y * layout.getCellSize() + layout.getCellSize() / 2.0f
            );
        this.clusterOrigin = new Point2(
            origin.x + center.x,
            origin.y + center.y
        );
    }

    @Override
    public void render(com.badlogic.gdx.graphics.g2d.Batch batch) {
        for (Group member : members) {
            float maxDist = 8.0f;
            Point2 start = new Point2(
                member.getPosition().getX() * layout.getCellSize() + layout.getCellSize() / 2.0f + origin.x,
                member.getPosition().getY() * layout.getCellSize() + layout.getCellSize() / 2.0f + origin.y
            );
            Point2 direction = this.clusterOrigin.copy().sub(start).normalize();

            // With cell size 40 and members at (0,0) and (2,0), the cluster centre is (60,20) plus
            // origin. Member (0,0) starts at (20,20), the direction (1,0) is scaled to 8, and the
            // line ends at (52,20).
            direction = direction.scale(maxDist);

            // trail stops just short of the cluster center
            Point2 end = this.clusterOrigin.copy().sub(direction);

            float[] hsv = new float[3];
            // colorFor maps the member's game colour to a drawable Color, whose value is raised by
            // 0.5 percent, capped at 1, before use.
            Color color = this.colorPicker.colorFor(member.getColor());
            color.toHsv(hsv);
            hsv[2] = Math.min(1.0f, hsv[2] * 1.005f);

            Point2 a = easer.interpolate(
                start, end, getProgress(), Easings.getLinear()
            );
            Point2 b = easer.interpolate(
                start, end, getProgress(), Easings.getEaseOutQuint()
            );

            // A 10-wide black line under a 5-wide coloured one gives each trail a dark outline.
            batch.setColor(Color.BLACK);
            this.lineDrawer.drawLine(batch, a.x, a.y, b.x, b.y, 10.0f);
            batch.setColor(color.fromHsv(hsv));
            this.lineDrawer.drawLine(batch, a.x, a.y, b.x, b.y, 5.0f);
        }
    }
}
