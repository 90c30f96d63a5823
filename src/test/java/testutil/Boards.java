/*
 * Builds boards from text rows, prints their cells back as text, and runs a board processor
 * through a whole swipe, so tests can state boards as small pictures; colours are the lowercase
 * first letter of each constant name.
 */
package testutil;

import app.game.BoardProcessor;
import model.Board;
import model.Cell;
import model.ColorCell;
import model.ConstantGate;
import model.Direction;
import model.MoveResult;
import model.Position;
import model.SingletonGate;
import types.CellType;
import types.Color2;

/**
 * Test boards drawn as rows: '.' empty play area, '~' ice, or a block's colour letter (r, g, y, b)
 * on play area.
 */
public final class Boards {

    private Boards() {
    }

    public static Board of(String... rows) {
        // Width comes from the first row and height from the row count, so an empty rows array
        // fails here.
        Board board = new Board(rows[0].length(), rows.length, 1);
        for (int y = 0; y < rows.length; y++) {
            for (int x = 0; x < rows[y].length(); x++) {
                char c = rows[y].charAt(x);
                Position position = new Position(x, y);
                // Every position gets a gate: ice gets the constant gate, anything else the
                // singleton gate, so coloured letters also sit on play area.
                board.getCircuit().setGate(c == '~' ? ConstantGate.INSTANCE : SingletonGate.INSTANCE, position);
                if (c != '.' && c != '~') {
                    board.getCellStates().setCell(new ColorCell(color(c)), position);
                }
            }
        }
        return board;
    }

    public static Color2 color(char c) {
        for (Color2 color : Color2.values()) {
            // Only the name's initial is lowered, so an uppercase letter such as 'R' never matches
            // and ends in the exception.
            if (Character.toLowerCase(color.name().charAt(0)) == c) {
                return color;
            }
        }
        throw new IllegalArgumentException("No colour " + c);
    }

    /**
     * The cells as rows: '.' for empty, else the colour's letter.
     */
    public static String cells(Board board) {
        StringBuilder rows = new StringBuilder();
        for (int y = 0; y < board.getCircuit().getHeight(); y++) {
            for (int x = 0; x < board.getCircuit().getWidth(); x++) {
                Cell cell = board.getCellStates().getCell(new Position(x, y));
                // Any cell that is not empty is cast to ColorCell, so a cell of another type
                // throws ClassCastException.
                rows.append(cell.getType() == CellType.EMPTY ? '.'
                        : Character.toLowerCase(((ColorCell) cell).getColor().name().charAt(0)));
            }
            rows.append('\n');
        }
        return rows.toString();
    }

    /**
     * Swipes and updates until idle; returns the last update's result.
     */
    public static MoveResult swipe(BoardProcessor processor, Direction direction) {
        processor.tryMove(direction);
        MoveResult result;
        do {
            // Each update advances 10 time units; the loop runs at least once even if the move
            // left the processor idle.
            result = processor.update(10f);
        } while (!processor.isIdle());
        return result;
    }
}
