package pieces;

import types.TileType;

import model.ColorGate;
import model.Direction;
import model.MoveDecision;
import model.Tile;

public class SpawnerStrategy implements PieceStrategy<ColorGate> {

	@Override
	public TileType getType() {
		return TileType.SPAWNER;
	}

	/**
	 * Both flags false, so the slide ends before this tile and records nothing.
	 */
	@Override
	public MoveDecision evaluate(Tile mover, ColorGate other, Direction dir) {
		// Spawners do not allow any position changes and cannot be walked into.
		return MoveDecision
				.builder()
				.withRecord(false)
				.withKeepGoing(false)
				.withMove(false)
				.build();
	}
	
}
