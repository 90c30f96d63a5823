/*
 * set and translate change this object and return it. Copy a position before changing it if it is
 * shared or used as a hash key, since equality and hash follow x and y.
 */
package model;

import lombok.EqualsAndHashCode;
import lombok.Getter;

/**
 * A mutable grid cell coordinate; y grows downward.
 */
@Getter
@EqualsAndHashCode
public class Position {
    private int x;
    private int y;

    public Position(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public Position copy() {
        return new Position(x, y);
    }

    public Position set(int x, int y) {
        this.x = x;
        this.y = y;
        return this;
    }

    public Position translate(int dx, int dy) {
        return set(x + dx, y + dy);
    }
}
