/*
 * Draws six spokes around a cell, each a line segment whose two ends move outward from the same
 * start with different easings over the effect's life.
 */
package animations;

import com.badlogic.gdx.graphics.Color;

import draw.LineDrawer;

import easing.PointInterpolator;

import easing2.Easings;

import geom.Point2;

import mathutil.VectorMath;

public class HexBurstEffect extends Effect {
    private final LineDrawer lineDrawer;
    private final PointInterpolator interpolator;
    private final Point2 center;
    private final Color color;
    private final float radius;

    public HexBurstEffect(
            LineDrawer lineDrawer,
            Point2 center,
            Point2 velocity,
            float duration,
            Color color,
            float radius
    ) {
        super(duration);
        this.lineDrawer = lineDrawer;
        this.interpolator = new PointInterpolator();
        this.center = center;
        this.color = color;
        this.radius = radius;
    }

    @Override
    public void render(com.badlogic.gdx.graphics.g2d.Batch batch) {
        // The centre passed in is the cell corner, and shifting by half the radius reaches the
        // middle: radius 40 gives a shift of (20,20) and spokes from 8 to 16 units out.
        float radius = 0.5f * this.radius;
        Point2 center = this.center.copy().add(radius, radius);

        float[] hsv = new float[3];

        color.toHsv(hsv);
        // fromHsv writes back into this Color, so the 0.5 percent value gain compounds on every
        // frame until the value reaches 1.
        hsv[2] = Math.min(1.0f, hsv[2] * 1.005f);

        batch.setColor(color.fromHsv(hsv));

        // six spokes, 60 degrees apart
        for (int i = 0; i < 6; i++) {
            float kL = 0.4f;
            float kH = 0.8f;

            // Rotating straight up by i times 60 degrees gives six evenly spaced directions.
            Point2 direction = VectorMath.rotate(new Point2(0, 1), (float) (i * (Math.PI / 3.0f)));
            Point2 startDir = direction.copy();
            Point2 endDir = direction.copy();

            Point2 start = center.copy().add(startDir.scale(kL * radius));
            Point2 end = center.copy().add(endDir.scale(kH * radius));

            // a and b share start and end points and differ only in easing, so each spoke drawn is
            // the gap between the two eased positions on the same path.
            Point2 a = interpolator.interpolate(
                    start, end, getProgress(), Easings.getLinear()
            );
            Point2 b = interpolator.interpolate(
                    start, end, getProgress(), Easings.getEaseOutQuint()
            );

            // A 10-wide black line under a 5-wide coloured one gives each spoke a dark outline.
            batch.setColor(Color.BLACK);
            this.lineDrawer.drawLine(batch, a.x, a.y, b.x, b.y, 10.0f);
            batch.setColor(color.fromHsv(hsv));
            this.lineDrawer.drawLine(batch, a.x, a.y, b.x, b.y, 5.0f);
        }
    }
}
