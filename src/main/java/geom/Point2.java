/*
 * A two-float vector whose arithmetic changes it in place through set, so any holder of the same
 * Point2 sees the change; copy gives a separate instance.
 */
package geom;

/**
 * A mutable float point; the changing methods return this so calls chain.
 */
public class Point2 {
    public float x;
    public float y;

    public Point2(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public Point2 copy() {
        return new Point2(x, y);
    }

    public Point2 set(float x, float y) {
        this.x = x;
        this.y = y;
        return this;
    }

    public Point2 set(Point2 other) {
        return set(other.x, other.y);
    }

    public Point2 add(float x, float y) {
        return set(this.x + x, this.y + y);
    }

    public Point2 add(Point2 other) {
        return add(other.x, other.y);
    }

    public Point2 sub(Point2 other) {
        return set(x - other.x, y - other.y);
    }

    public Point2 scale(float factor) {
        return set(x * factor, y * factor);
    }

    /**
     * A zero vector stays zero.
     */
    public Point2 normalize() {
        float length = (float) Math.sqrt(x * x + y * y);
        if (length == 0) {
            return this;
        }
        // Scales by the reciprocal, e.g. (3, 4) has length 5 and becomes (0.6, 0.8).
        return scale(1 / length);
    }
}
