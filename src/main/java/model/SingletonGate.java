/*
 * Plain play-area tile offered as one shared instance, with the constructor private.
 */
package model;

import types.TileType;

/**
 * Plain play area.
 */
public class SingletonGate implements Tile {
    public static final SingletonGate INSTANCE = new SingletonGate();

    private SingletonGate() {
    }

    @Override
    public TileType getType() {
        return TileType.PLAY_AREA;
    }
}
