/*
 * Loads the built-in challenge levels through LevelStorage in a headless libGDX runtime. Each of
 * map0 to map99 must load as a 10 by 10 board. map0 is then probed for specific tile types, a gate
 * with only its top side, two coloured blocks and an empty cell. A level named broken must throw.
 */
package levels;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import model.Board;
import model.ColorCell;
import model.NormalGate;
import model.Position;
import org.junit.BeforeClass;
import org.junit.Test;
import testutil.HeadlessGdx;
import types.CellType;
import types.Color2;
import types.TileType;

public class LevelStorageTest {

    /**
     * Runs once, so the headless runtime is up before either test loads a level.
     */
    @BeforeClass
    public static void gdx() {
        HeadlessGdx.start();
    }

    /**
     * Returns the circuit tile type at (x, y); blocks are read separately through getCellStates.
     */
    private static TileType tile(Board board, int x, int y) {
        return board.getCircuit().getTile(new Position(x, y)).getType();
    }

    @Test
    public void everyChallengeLoadsAsATenByTenBoardWithItsTilesAndBlocks() {
        LevelStorage storage = new LevelStorage();
        for (int n = 0; n < 100; n++) {
            Board board = storage.loadBoard("map" + n, 10);
            assertEquals(10, board.getCircuit().getWidth());
            assertEquals(10, board.getCircuit().getHeight());
        }
        Board board = storage.loadBoard("map0", 10);
        assertEquals(TileType.VOID, tile(board, 0, 0));
        assertEquals(TileType.SPAWNER, tile(board, 5, 9));
        assertEquals(TileType.PLAY_AREA, tile(board, 1, 1));
        assertEquals(TileType.PLAY_AREA_ICED, tile(board, 4, 4));
        assertEquals(TileType.PLAY_AREA_ICED_GATED, tile(board, 6, 6));
        // The cast succeeds only if the tile at (2, 2) is a NormalGate.
        NormalGate gate = (NormalGate) board.getCircuit().getTile(new Position(2, 2));
        assertTrue(gate.hasTopGate() && !gate.hasBottomGate() && !gate.hasLeftGate());
        // Blocks sit in the board's cell states rather than in its circuit, so (3, 5) and (5, 3)
        // are read as ColorCells from there.
        assertEquals(Color2.RED, ((ColorCell) board.getCellStates().getCell(new Position(3, 5))).getColor());
        assertEquals(Color2.GREEN, ((ColorCell) board.getCellStates().getCell(new Position(5, 3))).getColor());
        assertEquals(CellType.EMPTY, board.getCellStates().getCell(new Position(3, 3)).getType());
    }

    @Test
    public void anUnknownTypeByteFails() {
        // assertThrows accepts RuntimeException or any of its subclasses.
        assertThrows(RuntimeException.class, () -> new LevelStorage().loadBoard("broken", 10));
    }
}
