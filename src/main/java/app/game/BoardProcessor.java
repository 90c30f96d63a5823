/*
 * Queues the board events a move produces, advances them each frame, and writes their results into
 * the board's cell state once they finish. tryMove appends a move's events and at once commits any
 * that are already done at zero elapsed time. update advances the queue by the frame time and
 * commits only when every queued event is done. On the frame that drains a queue that was not
 * empty, the group finder runs on the settled board and its result is returned.
 */
package app.game;

import app.groups.GroupFinder;
import com.badlogic.gdx.Gdx;
import model.Board;
import model.BoardEvent;
import model.ColorCell;
import model.ColorGate;
import model.Direction;
import model.EventBatch;
import model.MoveEvent;
import model.MoveResult;
import model.SpawnEvent;
import model.Tile;
import types.TileType;
import movement.MoveGenerator;
import movement.SlidePathFinder;
import java.util.ArrayList;
import java.util.List;

public class BoardProcessor {

    //region Instance Variables
    private final Board board;
    private final MoveGenerator moveResolver;
    private final GroupFinder groupFinder;
    //endregion

    //region Constructors
    public BoardProcessor(Board board) {
        this.board = board;
        this.moveResolver = new MoveGenerator(new SlidePathFinder());
        this.groupFinder = new GroupFinder();
    }
    //endregion

    //region Private Methods
    private boolean allSettled() {
        for(BoardEvent event : board.getEvents()) {
            if(!event.isDone()) {
                return false;
            }
        }

        return true;
    }

    private MoveResult refill() {
        // Runs the group finder on the current board with 3 as its second argument; update calls
        // this only on the frame the queue becomes empty.
        return groupFinder.findGroups(board, 3);
    }

    private void applyEvent(BoardEvent event) {
        // SPAWN also activates the circuit tile at the spawn position when that tile is a SPAWNER,
        // casting it to ColorGate, so every SPAWNER tile has to be a ColorGate instance or the
        // cast throws ClassCastException.
        switch (event.getType()) {
            case MOVE:
                MoveEvent moveEvent = (MoveEvent) event;
                board.getCellStates().moveCell(moveEvent.getFrom(), moveEvent.getTo());

                break;
            case SPAWN:
                SpawnEvent spawnEvent = (SpawnEvent) event;
                ColorCell spawnedCell = new ColorCell(spawnEvent.getColor());
                board.getCellStates().setCell(spawnedCell, spawnEvent.getPosition());

                // activate color gate
                Tile tileGate = board.getCircuit().getTile(spawnEvent.getPosition());
                if(tileGate != null && tileGate.getType() == TileType.SPAWNER) {
                    ((ColorGate) tileGate).activate(); //TODO: check how to keep better arch for activate
                }

                break;
            default:
                Gdx.app.log("BoardProcessor:ProcessCompletedEvent", "Cannot get complete event process logic for piece event type: " + event.getType());
                break;
        }
    }

    private void applyCompletedEvents() {
        List<BoardEvent> events = board.getEvents();

        for (BoardEvent event : events) {
            if (!event.isDone())  {
                continue;
            }

            applyEvent(event);
        }
    }

    private void removeCompletedEvents() {
        // Walks backwards so that removing index i does not shift entries not yet visited; a
        // forward walk would skip the element after each removal.
        for(int i = (board.getEvents().size() - 1); i >= 0; i--) {
            if(board.getEvents().get(i).isDone())
            {
                board.getEvents().remove(i);
            }
        }
    }

    private void advanceEvents(float deltaTime) {
        for(BoardEvent event : board.getEvents()) {
            event.advance(deltaTime);
        }
    }
    //endregion

    //region Public Methods
    public boolean isIdle() {
        return board.getEvents().isEmpty();
    }

    public boolean tryMove(Direction direction) {
        boolean isMoveSuccess = false;

        EventBatch eventBatch = moveResolver.generate(board, direction);
        board.getEvents().addAll(eventBatch.getEvents());

        // Advancing by zero lets events that need no time finish now, so their cell changes are
        // applied before the next input is handled.
        advanceEvents(0);
        applyCompletedEvents();
        removeCompletedEvents();

        // Success means the generator produced at least one event, even if all of them were
        // already applied and removed above.
        if(eventBatch.getEvents().size() != 0) {
            isMoveSuccess = true;
        }

        return isMoveSuccess;
    }

    public MoveResult update(float deltaTime) {
        // track if anything was started moving this frame
        boolean hadMoving = !board.getEvents().isEmpty();

        advanceEvents(deltaTime);

        // Apply and remove finished animations
        if (allSettled())
        {
            applyCompletedEvents();
            removeCompletedEvents();
        }

        MoveResult moveResult;

        // if all animations finished and there was movement -> refill tiles
        if (hadMoving && board.getEvents().isEmpty())
        {
            moveResult = refill();
        }
        else {
            moveResult = new MoveResult(new ArrayList<>(), false);
        }

        return moveResult;
    }
    //endregion
}
