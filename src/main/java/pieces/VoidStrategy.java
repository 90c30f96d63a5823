/*
 * Void tiles refuse every entry and end the slide, acting as walls, so the piece halts on the cell
 * just before the void.
 */
package pieces;

import types.TileType;

import model.CellKind;
import model.Direction;
import model.MoveDecision;
import model.Tile;

public class VoidStrategy implements PieceStrategy<CellKind> {

	@Override
	public TileType getType() {
		return TileType.VOID;
	}

	@Override
	public MoveDecision evaluate(Tile mover, CellKind other, Direction dir) {
		return MoveDecision
				.builder()
				.withRecord(false)
				.withKeepGoing(false)
				.withMove(false)
				.build();
	}
}
