package model;

import types.TileType;

/**
 * Void: outside the play area, never entered.
 */
public class CellKind implements Tile {
    /**
     * Shared singleton; the private constructor keeps it the only instance.
     */
    public static final CellKind INSTANCE = new CellKind();

    private CellKind() {
    }

    @Override
    public TileType getType() {
        return TileType.VOID;
    }
}
