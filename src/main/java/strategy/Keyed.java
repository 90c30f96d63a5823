/*
 * Supplies the key under which StrategyRegistry stores an implementation.
 */
package strategy;

public interface Keyed<T> {
    T key();
}
