/*
 * Lets a piece enter a gated play-area tile unless the gate blocks the travel direction, and
 * always ends the slide on that tile.
 */
package pieces;

import types.TileType;

import model.Direction;
import model.MoveDecision;
import model.NormalGate;
import model.Tile;

public class PlayAreaGatedStrategy implements PieceStrategy<NormalGate> {
	
	@Override
	public TileType getType() {
		return TileType.PLAY_AREA_GATED;
	}
	
	@Override
	public MoveDecision evaluate(Tile mover, NormalGate other, Direction dir) {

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
			default -> {}
		}
		
		// Record is set even when the move is refused; computePath checks canMove first and
		// breaks, so nothing is recorded then.
		return MoveDecision.builder().withRecord(true).withKeepGoing(false).withMove(moveResult).build();
	}
}
