package model;

import types.TileType;

/**
 * Gated ice: a piece entering it slides on.
 */
public class IcedGate extends GateCell {

    public IcedGate(boolean top, boolean bottom, boolean left, boolean right) {
        super(top, bottom, left, right);
    }

    @Override
    public TileType getType() {
        return TileType.PLAY_AREA_ICED_GATED;
    }
}
