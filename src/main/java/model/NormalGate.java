package model;

import types.TileType;

/**
 * Gated play area: a piece entering it stops there.
 */
public class NormalGate extends GateCell {

    public NormalGate(boolean top, boolean bottom, boolean left, boolean right) {
        // Gate sides work as in GateCell; a piece stops here rather than sliding.
        super(top, bottom, left, right);
    }

    @Override
    public TileType getType() {
        return TileType.PLAY_AREA_GATED;
    }
}
