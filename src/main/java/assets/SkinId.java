/*
 * Skin ids; AssetManager loads MAIN from skin/main.json.
 */
package assets;

public enum SkinId {
	MAIN
}
