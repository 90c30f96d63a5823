/*
 * Checks that an 8 by 8 generated board has void corners, spawners along the rest of the border,
 * play area inside and no blocks.
 */
package app.game;

import static org.junit.Assert.assertEquals;

import model.Board;
import model.Position;
import org.junit.Test;
import testutil.Boards;

public class BoardGeneratorTest {

    @Test
    public void newBoardHasVoidCornersPlayAreaInsideAndSpawnersOnTheRestOfTheBorder() {
        Board board = new BoardGenerator().generateBoard(8, 8);
        StringBuilder tiles = new StringBuilder();
        for (int y = 0; y < 8; y++) {
            for (int x = 0; x < 8; x++) {
                // Only the first letter is kept, so P stands for any play-area kind, including
                // gated or iced.
                tiles.append(board.getCircuit().getTile(new Position(x, y)).getType().name().charAt(0));
            }
            tiles.append('\n');
        }
        String inner = "SPPPPPPS\n";
        assertEquals("VSSSSSSV\n" + inner.repeat(6) + "VSSSSSSV\n", tiles.toString());
        assertEquals("........\n".repeat(8), Boards.cells(board));
    }
}
