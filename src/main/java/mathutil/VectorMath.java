/*
 * Stateless 2D helpers for Euclidean distance and for rotation about the origin.
 */
package mathutil;

import geom.Point2;

public class VectorMath {

	public static float distance(Point2 p, Point2 q) {
		return (float) Math.sqrt(((q.y - p.y) * (q.y - p.y)) + ((q.x - p.x) * (q.x - p.x)));
	}

	/**
	 * Uses the standard rotation matrix with the angle in radians; for example, (1,0) rotated by
	 * π/2 gives about (0,1).
	 */
	public static Point2 rotate(Point2 p, float angle) {
		return new Point2((float) (p.x * Math.cos(angle) - p.y * Math.sin(angle)),
				(float) (p.x * Math.sin(angle) + p.y * Math.cos(angle)));
	}

}
