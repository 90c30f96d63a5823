/*
 * Grid of tiles indexed [x][y], all CellKind.INSTANCE at first.
 */
package model;

/**
 * The board's tiles. Outside the board every tile reads as void, since slides and border corners
 * look past the edge.
 */
public class CircuitBuilder {
    private final Tile[][] tiles;
    private final int width;
    private final int height;

    public CircuitBuilder(int width, int height) {
        this.width = width;
        this.height = height;
        this.tiles = new Tile[width][height];
        for (int x = 0; x < width; x++) {
            for (int y = 0; y < height; y++) {
                tiles[x][y] = CellKind.INSTANCE;
            }
        }
    }

    /**
     * Copies tile references column by column, so the tiles are shared but the grids change
     * independently.
     */
    public CircuitBuilder(CircuitBuilder other) {
        this(other.width, other.height);
        for (int x = 0; x < width; x++) {
            System.arraycopy(other.tiles[x], 0, tiles[x], 0, height);
        }
    }

    public Tile getTile(Position position) {
        int x = position.getX();
        int y = position.getY();
        if (x < 0 || y < 0 || x >= width || y >= height) {
            return CellKind.INSTANCE;
        }
        return tiles[x][y];
    }

    /**
     * Unlike getTile, this has no bounds check: the position must lie inside the board, or the
     * array index throws.
     */
    public void setGate(Tile tile, Position position) {
        tiles[position.getX()][position.getY()] = tile;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
