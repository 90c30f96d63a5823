/*
 * Checks group search both through a swipe and directly. Three touching reds vanish as one group
 * centred on the middle cell, score 3 squared, 9, and advance the turn counter. Two touching
 * greens stay.
 */
package app.groups;

import static org.junit.Assert.assertEquals;

import app.game.BoardProcessor;
import model.Board;
import model.Direction;
import model.Group;
import model.MoveResult;
import model.Position;
import org.junit.Test;
import testutil.Boards;
import types.Color2;

public class GroupFinderTest {

    @Test
    public void threeTouchingBlocksVanishAndScoreTheSquareOfTheirSize() {
        Board board = Boards.of("rr.g", "..r.");
        // The lower red steps up beside the pair, forming a red row of three from x 0 to 2.
        MoveResult result = Boards.swipe(new BoardProcessor(board), Direction.UP);

        assertEquals("...g\n....\n", Boards.cells(board));
        assertEquals(1, result.getGroups().size());
        Group group = result.getGroups().get(0);
        assertEquals(Color2.RED, group.getColor());
        assertEquals(new Position(1, 0), group.getPosition());
        assertEquals(9, new GroupScorer().scoreGroup(group).getPoints());
        assertEquals(1, board.getTurnCounter().getCount());
    }

    @Test
    public void aGroupOfTwoStays() {
        Board board = Boards.of("gg.");
        MoveResult result = new GroupFinder().findGroups(board, 3);
        assertEquals(0, result.getGroups().size());
        assertEquals("gg.\n", Boards.cells(board));
    }
}
