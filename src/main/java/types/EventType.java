/*
 * Kinds of board event: a block moving, or a spawner feeding.
 */
package types;

public enum EventType {
    MOVE,
    SPAWN
}
