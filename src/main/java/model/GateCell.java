package model;

/**
 * A play-area tile with gates on some of its sides. A gate stops a piece entering through its
 * side: under the y-down game camera the bottom gate is drawn on the side a downward move enters
 * through, the left gate on the side a rightward move enters through.
 */
public abstract class GateCell implements Tile {
    private final boolean top;
    private final boolean bottom;
    private final boolean left;
    private final boolean right;

    protected GateCell(boolean top, boolean bottom, boolean left, boolean right) {
        this.top = top;
        this.bottom = bottom;
        this.left = left;
        this.right = right;
    }

    /**
     * The has*Gate methods report sides for drawing; the isBlocked* methods map those sides to
     * move directions.
     */
    public boolean hasTopGate() {
        return top;
    }

    public boolean hasBottomGate() {
        return bottom;
    }

    public boolean hasLeftGate() {
        return left;
    }

    public boolean hasRightGate() {
        return right;
    }

    /**
     * Each direction is blocked by the gate on the side it enters through. The vertical checks
     * keep their names; the horizontal ones swap.
     */
    public boolean isBlockedDown() {
        return bottom;
    }

    public boolean isBlockedUp() {
        return top;
    }

    /**
     * A piece moving right enters through the left side, so the left gate blocks it.
     */
    public boolean isBlockedRight() {
        return left;
    }

    public boolean isBlockedLeft() {
        return right;
    }
}
