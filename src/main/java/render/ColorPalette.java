/*
 * Maps each Color2 value to a fixed RGBA colour; known values return a new Color on every call,
 * which the block and spawner drawing then alter, and any other value returns Color.BLACK.
 */
package render;

import com.badlogic.gdx.graphics.Color;

import types.Color2;

public class ColorPalette {
    public Color colorFor(Color2 type) {
        switch (type) {
            case RED: return new Color(0xE74C3CFF);
            case BLUE: return new Color(0x3498DBFF);
            case GREEN: return new Color(0x2ECC71FF);
            case PURPLE: return new Color(0x9B59B6FF);
            case BLACK: return new Color(0x808080FF);
            case WHITE: return new Color(0xECF0F1FF);
            case YELLOW: return new Color(0xF1C40FFF);
            default: return Color.BLACK;
        }
    }
}
