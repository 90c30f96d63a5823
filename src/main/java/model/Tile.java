package model;

import types.TileType;

/**
 * The ground under a board cell.
 */
public interface Tile {
    /**
     * Tells tile kinds apart, including the void outside the board.
     */
    TileType getType();
}
