package movement;

import model.Board;
import model.BoardEvent;
import model.Cell;
import model.CellStates;
import model.CircuitBuilder;
import model.ColorCell;
import model.ColorGate;
import model.Direction;
import model.EventBatch;
import model.MoveEvent;
import model.Position;
import model.SpawnEvent;
import model.Tile;

import geom.Point2;

import mathutil.VectorMath;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class MoveGenerator {

	/**
	 * One-cell moves cost 0.3; longer moves cost 0.1 per cell, e.g. a five-cell slide costs 0.5. A
	 * two-cell move costs 0.2, less than a single step.
	 */
	private float moveCost(Position pos, Position destination) {
		// A fixed distance to travel a cell in a single direction.
		float d = distance(pos, destination);
		float normalMoveLength = 1.0f;
		float c = 0.1f;
		// Normal length moves will just use the fixed move cost.
		// Moves longer than normal length will use a per-cell multiplier to increase
		// this move's total cost.
		if (d > normalMoveLength) {
			return d * c;
		}
		// Normal moves use this duration.
		return 0.3f;
	}

	private float distance(Position pos, Position destination) {
		Point2 posV = new Point2(pos.getX(), pos.getY());
		Point2 desV = new Point2(destination.getX(), destination.getY());
		return VectorMath.distance(posV, desV);
	}

	/**
	 * Rows are walked bottom to top so the lowest pieces move first and free space for those above
	 * them.
	 */
	private EventBatch collectDown(Board state) {
		var circuit = state.getCircuit();
		// Moves are applied to this copy so later cells in the sweep see earlier pieces already in
		// their new spots.
		CellStates cellStates = new CellStates(state.getCellStates());

		var events = new LinkedList<BoardEvent>();
		var eventLog = new EventBatch(circuit, events);

		// Go row by row generating events and updating the copied board.
		Position pos = new Position(0, 0);

		for (int x = 0; x < circuit.getWidth(); x++) {
			for (int y = circuit.getHeight() - 1; y >= 0; y--) {

				// Get generated events and update the board.
				var cellEvents = collectFrom(circuit, cellStates, pos.set(x, y), Direction.DOWN);

				// Add all the events to the events list.
				events.addAll(cellEvents);
			}
		}

		return eventLog;
	}

	/**
	 * Left to right, so pieces nearest the left edge settle before the ones behind them.
	 */
	private EventBatch collectLeft(Board state) {
		var circuit = state.getCircuit();
		CellStates cellStates = new CellStates(state.getCellStates());

		var events = new LinkedList<BoardEvent>();
		var eventLog = new EventBatch(circuit, events);

		// Go row by row generating events and updating the copied board.
		Position pos = new Position(0, 0);

		for (int y = 0; y < circuit.getHeight(); y++) {
			for (int x = 0; x < circuit.getWidth(); x++) {

				// Get generated events and update the board.
				var cellEvents = collectFrom(circuit, cellStates, pos.set(x, y), Direction.LEFT);

				// Add all the events to the events list.
				events.addAll(cellEvents);
			}
		}

		return eventLog;
	}

	private SlidePathFinder slider;
	
	public MoveGenerator(SlidePathFinder slider) {
		this.slider = slider;
	}

	/**
	 * Computes the events for one cell and applies any colour move to cellStates. Empty or
	 * non-spawner cells produce no events.
	 */
	private List<BoardEvent> collectFrom(CircuitBuilder circuit, CellStates cellStates, Position pos, Direction dir) {
		Tile tile = circuit.getTile(pos);
		Cell cell = cellStates.getCell(pos);

		var events = new ArrayList<BoardEvent>();

		switch (cell.getType()) {
			case COLOR -> {
				var path = slider.computePath(circuit, cellStates, pos, dir);
				
				if(path.isEmpty()) {
					return events;
				}
				
				// The last path entry is always the resting cell.
				var endPosition = path.get(path.size()-1);
				
				// Update the board
				cellStates.moveCell(pos, endPosition);
				
				var moveEvent = new MoveEvent(pos.copy(), endPosition.copy(), moveCost(pos, endPosition));
				events.add(moveEvent); 

				return events;
			}
			default -> {
				switch (tile.getType()) {
					case SPAWNER -> {
						// A spawner emits a new piece that slides from the spawner position.
						var path = slider.computePath(circuit, cellStates, pos, dir);
						
						if(path.isEmpty()) {
							return events;
						}
						
						var endPosition = path.get(path.size()-1);

						// Adjust color.
						var spawner = (ColorGate) tile;
						var spawnEvent = new SpawnEvent(pos.copy(), spawner.getColor());
						var moveEvent = new MoveEvent(pos.copy(), endPosition.copy(), moveCost(pos, endPosition));

						// Update the board, so later cells in the sweep see the new piece at its end cell.
						cellStates.setCell(new ColorCell(spawner.getColor()), endPosition);

						// Spawn must come before its move so the piece exists when it is animated.
						events.add(spawnEvent);
						events.add(moveEvent); 
					}
					default -> {
						// The general case is that nothing happens.
						return Collections.emptyList();
					}
				}
			}
		}

		return events;
	}

	/**
	 * Right to left, so pieces nearest the right edge settle first.
	 */
	private EventBatch collectRight(Board state) {
		var circuit = state.getCircuit();
		CellStates cellStates = new CellStates(state.getCellStates());

		var events = new LinkedList<BoardEvent>();
		var eventLog = new EventBatch(circuit, events);

		// Go row by row generating events and updating the copied board.
		Position pos = new Position(0, 0);

		int width = circuit.getWidth();

		for (int y = 0; y < circuit.getHeight(); y++) {
			for (int x = width - 1; x >= 0; x--) {

				// Get generated events and update the board.
				var cellEvents = collectFrom(circuit, cellStates, pos.set(x, y), Direction.RIGHT);

				// Add all the events to the events list.
				events.addAll(cellEvents);
			}
		}

		return eventLog;
	}

	/**
	 * Top to bottom, so pieces nearest the top edge move first.
	 */
	private EventBatch collectUp(Board state) {
		var circuit = state.getCircuit();
		CellStates cellStates = new CellStates(state.getCellStates());

		var events = new LinkedList<BoardEvent>();
		var eventLog = new EventBatch(circuit, events);

		// Go row by row generating events and updating the copied board.
		Position pos = new Position(0, 0);

		for (int x = 0; x < circuit.getWidth(); x++) {
			for (int y = 0; y < circuit.getHeight(); y++) {

				// Get generated events and update the board.
				var cellEvents = collectFrom(circuit, cellStates, pos.set(x, y), Direction.UP);

				// Add all the events to the events list.
				events.addAll(cellEvents);
			}
		}

		return eventLog;
	}

	public EventBatch generate(Board state, Direction dir) {
		return switch (dir) {
			case UP -> collectUp(state);
			case LEFT -> collectLeft(state);
			case RIGHT -> collectRight(state);
			case DOWN -> collectDown(state);
			// Any other direction yields an empty batch over a new circuit builder.
			default -> new EventBatch(new CircuitBuilder(state.getCircuit()), new ArrayList<>());
		};
	}
}
