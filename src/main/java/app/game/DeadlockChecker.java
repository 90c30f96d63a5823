/*
 * Flags the board as deadlocked when no play-area cell, gated or not, is empty, by scanning every
 * grid position and storing the result on the board.
 */
package app.game;

import types.CellType;
import types.TileType;
import model.Board;
import model.Cell;
import model.CellStates;
import model.CircuitBuilder;
import model.Position;
import model.Tile;

public class DeadlockChecker {

    private boolean hasNoEmptyPlayCell(Board board) {
        CircuitBuilder builder = board.getCircuit();
        CellStates cellManager = board.getCellStates();

        for(int x = 0; x < builder.getWidth(); x++) {
            for(int y = 0; y < builder.getHeight(); y++) {
                Position pos = new Position(x, y);
                Tile tile = builder.getTile(pos);
                Cell cell = cellManager.getCell(pos);

                // Stops at the first empty play cell; empty cells on other tile types are ignored,
                // and a board with no play tiles counts as deadlocked.
                if((tile.getType() == TileType.PLAY_AREA || tile.getType() == TileType.PLAY_AREA_GATED)
                    && cell.getType() == CellType.EMPTY
                ) {
                    return false;
                }
            }
        }

        return true;
    }

    public void checkDeadlock(Board board) {
        board.setDeadlocked(hasNoEmptyPlayCell(board));
    }
}
