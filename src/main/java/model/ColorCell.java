/*
 * A board cell holding one coloured block, whose type is always COLOR.
 */
package model;

import lombok.Getter;
import types.CellType;
import types.Color2;

@Getter
public class ColorCell implements Cell {
    private final Color2 color;

    public ColorCell(Color2 color) {
        this.color = color;
    }

    @Override
    public CellType getType() {
        return CellType.COLOR;
    }
}
