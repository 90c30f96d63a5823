/*
 * Maps each tile type to the strategy that decides whether a sliding piece may enter a tile of
 * that type. The constructor registers one instance of each strategy, keyed by that strategy's own
 * getType(). getStrategy then looks the strategy up and throws for any type that has none
 * registered.
 */
package movement;

import types.TileType;

import pieces.PieceStrategy;
import pieces.PlayAreaGatedStrategy;
import pieces.PlayAreaIcedGatedStrategy;
import pieces.PlayAreaIcedStrategy;
import pieces.PlayAreaStrategy;
import pieces.SpawnerStrategy;
import pieces.VoidStrategy;

import java.util.HashMap;

public class StrategyRegistry {

	private HashMap<TileType, PieceStrategy> strategies;

	/**
	 * A later strategy with the same type replaces the earlier one.
	 */
	private void register(PieceStrategy strategy) {
		strategies.put(strategy.getType(), strategy);
	}

	public PieceStrategy getStrategy(TileType pieceType) {
		if (!strategies.containsKey(pieceType)) {
			throw new RuntimeException("Cannot get BoardPieceMoveStrategy for: " + pieceType);
		}
		return strategies.get(pieceType);
	}

	public StrategyRegistry() {
		strategies = new HashMap<TileType, PieceStrategy>();

		register(new PlayAreaStrategy());
		register(new PlayAreaGatedStrategy());
		register(new PlayAreaIcedStrategy());
		register(new PlayAreaIcedGatedStrategy());
		register(new SpawnerStrategy());
		register(new VoidStrategy());
	}
}
