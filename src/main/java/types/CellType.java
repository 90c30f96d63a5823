/*
 * Whether a board cell is empty or holds a coloured block.
 */
package types;

public enum CellType {
    EMPTY,
    COLOR
}
