package model;

import mathutil.RangeRandom;
import types.Color2;
import types.TileType;

/**
 * A spawner: feeds blocks of its current colour, drawn from the first colorCount colours.
 */
public class ColorGate implements Tile {
    private final int colorCount;
    private final RangeRandom random;
    private Color2 color;

    public ColorGate(int colorCount, RangeRandom random) {
        this.colorCount = colorCount;
        this.random = random;
        // Draws at once, so getColor never returns null after construction.
        activate();
    }

    /**
     * Equal seeds give equal colour sequences, which the tests rely on.
     */
    public ColorGate(int colorCount, int seed) {
        this(colorCount, new RangeRandom(seed));
    }

    public Color2 getColor() {
        return color;
    }

    /**
     * Draws the next colour, after the current one has been fed.
     */
    public void activate() {
        // The drawn number indexes Color2.values(), so it must stay inside that enum.
        color = Color2.values()[random.nextInRange(0, colorCount)];
    }

    @Override
    public TileType getType() {
        return TileType.SPAWNER;
    }
}
