package types;

/**
 * Block and spawner colours; WHITE stays last, spawners draw only from the ones before it.
 */
public enum Color2 {
    /**
     * Order matters: test boards map R, G and Y to the first three values.
     */
    RED,
    GREEN,
    YELLOW,
    BLUE,
    PURPLE,
    BLACK,
    WHITE
}
