package assets;

/**
 * Block faces: a resting one and one shown while a block spawns; each has a region per Color2.
 */
public enum FaceType {
	/**
	 * Lower-cased names give the files under faces, e.g. faces/face_move.png.
	 */
	FACE, FACE_MOVE
}
