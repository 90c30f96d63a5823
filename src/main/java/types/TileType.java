/*
 * Kinds of ground under a cell, from open play area to void.
 */
package types;

public enum TileType {
    PLAY_AREA,
    PLAY_AREA_GATED,
    PLAY_AREA_ICED,
    PLAY_AREA_ICED_GATED,
    SPAWNER,
    VOID
}
