package model;

import types.CellType;

/**
 * What a board cell holds.
 */
public interface Cell {
    /**
     * EMPTY or COLOR, the only CellType values.
     */
    CellType getType();
}
