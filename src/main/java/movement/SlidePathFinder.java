package movement;

import types.CellType;
import types.TileType;

import model.CellStates;
import model.CircuitBuilder;
import model.Direction;
import model.MoveDecision;
import model.Position;
import model.Tile;

import java.util.ArrayList;
import java.util.List;

public class SlidePathFinder {

	private StrategyRegistry strategies = new StrategyRegistry();

	/**
	 * Y grows downward: UP subtracts one from y, DOWN adds one.
	 */
	private Position step(Position pos, Direction dir) {
		return switch (dir) {
			case UP -> new Position(pos.getX(), pos.getY() - 1);
			case DOWN -> new Position(pos.getX(), pos.getY() + 1);
			case LEFT -> new Position(pos.getX() - 1, pos.getY());
			case RIGHT -> new Position(pos.getX() + 1, pos.getY());
			default -> throw new RuntimeException("Invalid direction: " + dir);
		};
	}

	/**
	 * Every tile type currently returns the incoming direction unchanged; this is the hook for
	 * redirecting tiles.
	 */
	private Direction checkDirection(CircuitBuilder circuit, Position pos, Direction dir) {
		var tile = circuit.getTile(pos);
		var type = tile.getType();

		return switch (type) {
			case PLAY_AREA -> dir;
			case PLAY_AREA_GATED -> dir;
			default -> dir;
		};

	}

	private boolean isEmpty(CellStates states, Position pos) {
		var cell = states.getCell(pos);
		var cellType = cell.getType();

		return cellType == CellType.EMPTY;
	}

	/**
	 * Only the next cell's occupancy and tile type decide the move; maxSteps is passed but not
	 * read here.
	 */
	private MoveDecision evaluateMove(CircuitBuilder circuit, CellStates states, Position pos, Direction dir, int maxSteps) {
		Tile currentTile = circuit.getTile(pos);

		Position nextPos = step(pos, dir);
		Tile nextTile = circuit.getTile(nextPos);
		TileType nextType = nextTile.getType();

		if(!isEmpty(states, nextPos)) {
			// If the next cell is occupied we can't move into it and we should stop moving.
			return MoveDecision.builder().withRecord(false).withKeepGoing(false).withMove(false).build();
		}

		// Throws if the next tile's type has no registered strategy.
		var strategy = strategies.getStrategy(nextType);

		return strategy.evaluate(currentTile, nextTile, dir);
	}

	/**
	 * Returns the positions visited while sliding, ending with the final position; empty when the
	 * piece cannot move at all.
	 */
	public List<Position> computePath(CircuitBuilder circuit, CellStates states, Position pos, Direction dir) {

		var positions = new ArrayList<Position>();

		Position current = pos;

		// Max slide loop control loop.
		int maxSteps = 32;

		// Walk the path.
		for (int i = 0; i < maxSteps; i++) {

			// Re-adjust direction based on any useful surroundings.
			dir = checkDirection(circuit, current, dir);

			MoveDecision moveCheck = evaluateMove(circuit, states, current, dir, i);

			// If we can't move then break out.
			if (!moveCheck.canMove()) {
				break;
			}

			// Adjust the current position.
			current = step(current, dir);

			// Record if we should add this move to the move list.
			if (moveCheck.shouldRecord()) {
				positions.add(current);
			}

			// If we should stop walking then break out of the loop.
			if (!moveCheck.keepGoing()) {
				break;
			}

		}

		// The end cell is added again even if already recorded, so the last entry is always the
		// final position.
		if (!current.equals(pos)) {
			positions.add(current);
		}
		return positions;
	}
}
