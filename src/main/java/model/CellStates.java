/*
 * Grid of cells indexed [x][y], all the empty piece at first. getCell checks bounds, but setCell
 * and moveCell need positions inside the board, or the array index throws.
 */
package model;

/**
 * What each board cell holds. Outside the board every cell reads as empty.
 */
public class CellStates {
    private final Cell[][] cells;
    private final int width;
    private final int height;

    public CellStates(int width, int height) {
        this.width = width;
        this.height = height;
        this.cells = new Cell[width][height];
        for (int x = 0; x < width; x++) {
            for (int y = 0; y < height; y++) {
                cells[x][y] = EmptyPiece.INSTANCE;
            }
        }
    }

    /**
     * Copies references column by column: the two grids share Cell objects, yet a later setCell on
     * one leaves the other unchanged.
     */
    public CellStates(CellStates other) {
        this(other.width, other.height);
        for (int x = 0; x < width; x++) {
            System.arraycopy(other.cells[x], 0, cells[x], 0, height);
        }
    }

    public boolean contains(Position position) {
        return position.getX() >= 0 && position.getY() >= 0
                && position.getX() < width && position.getY() < height;
    }

    public Cell getCell(Position position) {
        if (!contains(position)) {
            return EmptyPiece.INSTANCE;
        }
        return cells[position.getX()][position.getY()];
    }

    public void setCell(Cell cell, Position position) {
        cells[position.getX()][position.getY()] = cell;
    }

    /**
     * Leaves from empty.
     */
    public void moveCell(Position from, Position to) {
        // Read before clearing, and the target is written last, so moving a cell onto its own
        // position keeps it.
        Cell cell = getCell(from);
        setCell(EmptyPiece.INSTANCE, from);
        setCell(cell, to);
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
