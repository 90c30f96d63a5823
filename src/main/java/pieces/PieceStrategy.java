package pieces;

import types.TileType;

import model.Direction;
import model.MoveDecision;
import model.Tile;

// T = The piece being checked. PlayArea, PlayAreaGated etc.
public interface PieceStrategy<T extends Tile> {

	TileType getType();

	/**
	 * Decides whether a piece may enter other, be recorded and keep sliding.
	 */
	MoveDecision evaluate(Tile mover, T other, Direction dir);
}
