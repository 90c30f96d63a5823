/*
 * Iced tiles always admit the piece and keep it sliding. The slide ends only at a blocker or at
 * the path finder's 32-step limit.
 */
package pieces;

import types.TileType;

import model.ConstantGate;
import model.Direction;
import model.MoveDecision;
import model.Tile;

public class PlayAreaIcedStrategy implements PieceStrategy<ConstantGate> {

	@Override
	public TileType getType() {
		return TileType.PLAY_AREA_ICED;
	}

	@Override
	public MoveDecision evaluate(Tile mover, ConstantGate other, Direction dir) {
		return MoveDecision
				.builder()
				.withRecord(true)
				.withKeepGoing(true)
				.withMove(true)
				.build();
	}
}
