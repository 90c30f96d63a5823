package model;

import mathutil.XorShiftRandom;

import java.util.ArrayList;
import java.util.List;

/**
 * Tiles, cells and the running events of one game board, with its combo and turn counters.
 */
public class Board {
    private final CircuitBuilder circuit;
    private final CellStates cellStates;
    private final List<BoardEvent> events = new ArrayList<>();
    private final XorShiftRandom ids;
    private final Counter combo = new Counter();
    private final Counter turnCounter = new Counter();
    /**
     * Only setDeadlocked changes it; the board never computes it itself.
     */
    private boolean deadlocked;

    /**
     * The seed must not be 0, or nextId never finds a seed.
     */
    public Board(int width, int height, int seed) {
        this.circuit = new CircuitBuilder(width, height);
        this.cellStates = new CellStates(width, height);
        this.ids = new XorShiftRandom(seed);
    }

    public CircuitBuilder getCircuit() {
        return circuit;
    }

    public CellStates getCellStates() {
        return cellStates;
    }

    /**
     * The live list: events added here run on the board.
     */
    public List<BoardEvent> getEvents() {
        return events;
    }

    /**
     * A fresh seed drawn from the board's seed, never 0.
     */
    public int nextId() {
        int id;
        do {
            // Zero is skipped, so every id can serve as a seed.
            id = (int) ids.next();
        } while (id == 0);
        return id;
    }

    public boolean isDeadlocked() {
        return deadlocked;
    }

    public void setDeadlocked(boolean deadlocked) {
        this.deadlocked = deadlocked;
    }

    public Counter getCombo() {
        return combo;
    }

    public Counter getTurnCounter() {
        return turnCounter;
    }

    /**
     * Size of one cell in world units.
     */
    public float getCellSize() {
        // Fixed at 32 whatever the width and height, so a 6 by 6 board spans 192 world units.
        return 32f;
    }
}
