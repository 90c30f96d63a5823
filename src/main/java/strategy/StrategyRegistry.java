/*
 * Holds at most one strategy per key in a HashMap. Registering a repeated key throws, and looking
 * up an absent key throws instead of returning null. The constructor registers the initial
 * strategies in order, so a duplicate among them fails construction.
 */
package strategy;

import java.util.HashMap;
import java.util.Map;

public class StrategyRegistry<T,I extends Keyed<T>> {

    private Map<T, I> strategies = new HashMap<>();

    public StrategyRegistry(I... initialStrategies) {
        for (I strategy : initialStrategies) {
            register(strategy);
        }
    }

    public void register(I strategy) {
        if (strategies.containsKey(strategy.key())) {
            throw new RuntimeException("Duplicated strategy: " + strategy.key());
        }
        strategies.put(strategy.key(), strategy);
    }

    public I find(T type) {
        if (!strategies.containsKey(type)) {
            throw new RuntimeException("Strategy cannot be found for type: " + type);
        }

        return strategies.get(type);
    }
}
