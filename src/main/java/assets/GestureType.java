package assets;

/**
 * The game's sounds, one per kind of player action or game event.
 */
public enum GestureType {
	/**
	 * Lower-cased names give the files under sounds, e.g. sounds/gameover.wav.
	 */
	SLIDE, POP, GAMEOVER, COMBO, INVALID, TAP, RESETHISCORE
}
