/*
 * Handles the iced version of the gated rule: the gate may block the entry direction, but an
 * allowed move lets the piece keep sliding past it.
 */
package pieces;

import types.TileType;

import model.Direction;
import model.IcedGate;
import model.MoveDecision;
import model.Tile;

public class PlayAreaIcedGatedStrategy implements PieceStrategy<IcedGate> {

	@Override
	public TileType getType() {
		return TileType.PLAY_AREA_ICED_GATED;
	}

	@Override
	public MoveDecision evaluate(Tile mover, IcedGate other, Direction dir) {
		// Any direction outside the four cases leaves the move allowed.
		var moveResult = true;
		
		switch (dir) {
			case DOWN -> {
				moveResult = !other.isBlockedDown();
			}
			case LEFT -> {
				moveResult = !other.isBlockedLeft();
			}
			case RIGHT -> {
				moveResult = !other.isBlockedRight();
			}
			case UP -> {
				moveResult = !other.isBlockedUp();
			}
		}
		
		return MoveDecision.builder().withRecord(true).withKeepGoing(true).withMove(moveResult).build();
	}
}
