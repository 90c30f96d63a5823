/*
 * Runs one swipe at a time through BoardProcessor and compares the resulting grid, written as
 * lowercase colour initials with dots for empty cells. It covers spawner feeding, ice slides and
 * one-sided gates.
 */
package app.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import model.Board;
import model.CellKind;
import model.ColorCell;
import model.ColorGate;
import model.Direction;
import model.NormalGate;
import model.Position;
import org.junit.Test;
import testutil.Boards;
import types.Color2;

public class BoardProcessorTest {

    /**
     * Swipes in place and returns the same board, so calls can nest inside assertions.
     */
    private static Board swiped(Board board, Direction direction) {
        Boards.swipe(new BoardProcessor(board), direction);
        return board;
    }

    @Test
    public void blocksStepOnceAndTheEdgeMovedAwayFromFeeds() {
        Board board = new BoardGenerator().generateBoard(8, 8);
        // One spawner on the top edge, whose colours a twin with the same seed foretells.
        for (int x = 2; x < 7; x++) {
            board.getCircuit().setGate(CellKind.INSTANCE, new Position(x, 0));
        }
        ColorGate spawner = new ColorGate(6, 42);
        ColorGate twin = new ColorGate(6, 42);
        board.getCircuit().setGate(spawner, new Position(1, 0));
        board.getCellStates().setCell(new ColorCell(Color2.RED), new Position(3, 3));
        board.getCellStates().setCell(new ColorCell(Color2.GREEN), new Position(3, 6));

        swiped(board, Direction.DOWN);

        Color2 fed = ((ColorCell) board.getCellStates().getCell(new Position(1, 1))).getColor();
        assertSame(twin.getColor(), fed);
        // The spawner draws a new colour after feeding, so one more draw on the twin must match
        // it.
        twin.activate();
        assertSame(twin.getColor(), spawner.getColor());
        String f = Character.toString(Character.toLowerCase(fed.name().charAt(0)));
        // Red steps one row, from 3 to 4, and does not fall to the bottom. Green stays, as row 7
        // is spawner border. The fed block lands just below the spawner.
        assertEquals("........\n." + f + "......\n........\n........\n...r....\n........\n...g....\n........\n",
                Boards.cells(board));
    }

    @Test
    public void iceKeepsABlockSlidingToTheNextPlainCell() {
        Board board = Boards.of("r~~.g");
        assertEquals("...rg\n", Boards.cells(swiped(board, Direction.RIGHT)));
    }

    @Test
    public void aSlideStopsAtTheBoardsEdge() {
        Board board = Boards.of("~~r~~");
        // Red enters the ice at x 3 and slides on until the edge at x 4 stops it.
        assertEquals("....r\n", Boards.cells(swiped(board, Direction.RIGHT)));
    }

    @Test
    public void aGateBlocksOnlyTheSideItIsOn() {
        Board board = Boards.of("r.g");
        // A left gate refuses rightward entry only, so the right swipe changes nothing and the
        // left swipe lets green in.
        board.getCircuit().setGate(new NormalGate(false, false, true, false), new Position(1, 0));
        assertEquals("r.g\n", Boards.cells(swiped(board, Direction.RIGHT)));
        assertEquals("rg.\n", Boards.cells(swiped(board, Direction.LEFT)));
    }
}
