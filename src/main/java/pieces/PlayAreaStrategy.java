/*
 * Plain play-area tiles always admit the piece but end the slide, so the piece stops on the first
 * such tile it enters.
 */
package pieces;

import types.TileType;

import model.Direction;
import model.MoveDecision;
import model.SingletonGate;
import model.Tile;

public class PlayAreaStrategy implements PieceStrategy<SingletonGate> {
	
	@Override
	public TileType getType() {
		return TileType.PLAY_AREA;
	}

	
	
	@Override
	public MoveDecision evaluate(Tile mover, SingletonGate other, Direction dir) {
		return MoveDecision
				.builder()
				.withRecord(true)
				.withKeepGoing(false)
				.withMove(true)
				.build();
	}
}
