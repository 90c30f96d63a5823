/*
 * Runs GameScreen headlessly on hand-built boards with the real assets and counts game-over
 * callbacks. It checks three things: swipe queuing while a move runs, game over firing only once,
 * and a move without a group resetting the combo.
 */
package app.game;

import static org.junit.Assert.assertEquals;

import assets.AssetManager;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.viewport.ExtendViewport;
import model.Board;
import model.ColorCell;
import model.Direction;
import model.Position;
import model.SingletonGate;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import testutil.HeadlessGdx;
import types.CellType;
import types.Color2;

public class GameScreenTest {
    private static AssetManager assets;
    private GameScreen game;
    private int gameOvers;

    @BeforeClass
    public static void load() {
        HeadlessGdx.start();
        assets = new AssetManager();
        assets.loadAll();
    }

    @AfterClass
    public static void unload() {
        assets.unloadAll();
        // Empties and saves the score preferences, so later runs start without stored scores.
        Gdx.app.getPreferences("score").clear();
        Gdx.app.getPreferences("score").flush();
    }

    /** A board of open play tiles; rows top to bottom, R, G or Y a block of that colour. */
    public static Board board(String... rows) {
        Board board = new Board(rows[0].length(), rows.length, 1);
        for (int y = 0; y < rows.length; y++) {
            for (int x = 0; x < rows[y].length(); x++) {
                Position position = new Position(x, y);
                board.getCircuit().setGate(SingletonGate.INSTANCE, position);
                // Any letter outside RGY, such as a dot, gives -1 and leaves the cell empty; R, G
                // and Y map to the first three Color2 values.
                int colour = "RGY".indexOf(rows[y].charAt(x));
                if (colour >= 0) board.getCellStates().setCell(new ColorCell(Color2.values()[colour]), position);
            }
        }
        return board;
    }

    private Board play(String... rows) {
        Board board = board(rows);
        game = new GameScreen(assets, () -> gameOvers++, board, new ExtendViewport(1080, 1920));
        return board;
    }

    private void settle() {
        // Four one-second updates give queued moves and their animations time to play out.
        for (int i = 0; i < 4; i++) game.update(1);
    }

    @Test
    public void aSwipeDuringAMoveIsQueuedOnceAndRunsWhenTheBoardIsIdle() {
        Board board = play("R...");
        game.handleMove(Direction.RIGHT);
        game.handleMove(Direction.LEFT);
        // The block ends back at x 0 only if this third swipe is dropped. The first RIGHT takes it
        // to x 1 and the queued LEFT brings it back.
        game.handleMove(Direction.RIGHT);
        settle();
        assertEquals(CellType.COLOR, board.getCellStates().getCell(new Position(0, 0)).getType());
    }

    @Test
    public void gameOverFiresOnceWhileTheBoardStaysFull() {
        play("RG");
        settle();
        assertEquals(1, gameOvers);
    }

    @Test
    public void aMoveWithoutAGroupResetsTheCombo() {
        Board board = play("RR.R", "G...");
        // The rightmost red steps into the gap and makes three reds in a row, so the combo becomes
        // 1. The next swipe only moves green and finds no group.
        game.handleMove(Direction.LEFT);
        settle();
        assertEquals(1, board.getCombo().getCount());
        game.handleMove(Direction.RIGHT);
        settle();
        assertEquals(0, board.getCombo().getCount());
    }
}
