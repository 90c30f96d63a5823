/*
 * Checks that checkDeadlock sets the board's deadlocked flag only when no empty play cell is left.
 * With one cell of four still empty the flag stays false; once a yellow block fills it, a second
 * check sets it.
 */
package app.game;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import model.Board;
import model.ColorCell;
import model.Position;
import org.junit.Test;
import testutil.Boards;
import types.Color2;

public class DeadlockCheckerTest {

    @Test
    public void aBoardWithNoEmptyPlayCellIsDeadlocked() {
        Board board = Boards.of("rg", "b.");
        DeadlockChecker checker = new DeadlockChecker();
        checker.checkDeadlock(board);
        assertFalse(board.isDeadlocked());

        board.getCellStates().setCell(new ColorCell(Color2.YELLOW), new Position(1, 1));
        checker.checkDeadlock(board);
        assertTrue(board.isDeadlocked());
    }
}
