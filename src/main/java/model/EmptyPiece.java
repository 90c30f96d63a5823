/*
 * The empty board cell, offered as a shared INSTANCE; its type is EMPTY.
 */
package model;

import types.CellType;

public class EmptyPiece implements Cell {
    public static final EmptyPiece INSTANCE = new EmptyPiece();

    @Override
    public CellType getType() {
        return CellType.EMPTY;
    }
}
