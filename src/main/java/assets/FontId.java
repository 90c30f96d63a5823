/*
 * Font ids; AssetManager loads each from fonts/ and its lowercased name.
 */
package assets;

public enum FontId {
	OUTLINE
}
