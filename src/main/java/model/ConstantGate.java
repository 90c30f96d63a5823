/*
 * Ice tile offered as one shared instance, since the constructor is private; it reports
 * PLAY_AREA_ICED.
 */
package model;

import types.TileType;

/**
 * Ice: blocks slide over it.
 */
public class ConstantGate implements Tile {
    public static final ConstantGate INSTANCE = new ConstantGate();

    private ConstantGate() {
    }

    @Override
    public TileType getType() {
        return TileType.PLAY_AREA_ICED;
    }
}
