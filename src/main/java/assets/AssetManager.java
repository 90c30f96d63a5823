/*
 * Holds one loaded asset per enum constant in separate maps: loadAll fills every map, the getters
 * read from them, and unloadAll disposes and empties them. Getters return null for any id until
 * loadAll has run, and again after unloadAll.
 */
package assets;

import java.util.EnumMap;
import java.util.Locale;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.utils.Array;

/**
 * Loads the skin, fonts, sounds and images from the internal assets folder and disposes them again.
 * Fonts and regions are flipped for the y-down game camera; the skin is for the y-up UI camera.
 */
public class AssetManager {
	private final EnumMap<SkinId, Skin> skins = new EnumMap<>(SkinId.class);
	private final EnumMap<FontId, BitmapFont> fonts = new EnumMap<>(FontId.class);
	private final EnumMap<GestureType, Sound> sounds = new EnumMap<>(GestureType.class);
	private final EnumMap<TextureId, Texture> textures = new EnumMap<>(TextureId.class);
	private final EnumMap<TextureId, TextureRegion> regions = new EnumMap<>(TextureId.class);
	private final EnumMap<FaceType, Texture> faceTextures = new EnumMap<>(FaceType.class);
	private final EnumMap<FaceType, Array<TextureRegion>> faces = new EnumMap<>(FaceType.class);

	/**
	 * Builds the internal path from the lowercased constant name, e.g. "fonts", FontId.OUTLINE and
	 * ".fnt" give "fonts/outline.fnt"; Locale.ROOT keeps the lowercasing the same on every device
	 * locale.
	 */
	private static String file(String folder, Enum<?> id, String extension) {
		return folder + "/" + id.name().toLowerCase(Locale.ROOT) + extension;
	}

	public void loadAll() {
		for (SkinId id : SkinId.values())
			skins.put(id, new Skin(Gdx.files.internal(file("skin", id, ".json"))));
		for (FontId id : FontId.values())
			fonts.put(id, new BitmapFont(Gdx.files.internal(file("fonts", id, ".fnt")), true));
		for (GestureType id : GestureType.values())
			sounds.put(id, Gdx.audio.newSound(Gdx.files.internal(file("sounds", id, ".wav"))));
		for (TextureId id : TextureId.values()) {
			Texture texture = new Texture(Gdx.files.internal(file("textures", id, ".png")));
			TextureRegion region = new TextureRegion(texture);
			// Flipped once here so that every caller of getRegion draws the texture upright under
			// the y-down game camera.
			region.flip(false, true);
			textures.put(id, texture);
			regions.put(id, region);
		}
		// Each face file is a strip of square cells, one per Color2 in ordinal order.
		for (FaceType id : FaceType.values()) {
			Texture texture = new Texture(Gdx.files.internal(file("faces", id, ".png")));
			// Cells are square, with the strip's height as their side.
			int size = texture.getHeight();
			Array<TextureRegion> strip = new Array<>();
			// Takes whole cells only: a strip 320 wide and 64 high gives five cells at x 0, 64,
			// 128, 192 and 256, and a leftover narrower than 64 is dropped.
			for (int x = 0; x + size <= texture.getWidth(); x += size) {
				TextureRegion region = new TextureRegion(texture, x, 0, size, size);
				region.flip(false, true);
				strip.add(region);
			}
			// The texture is kept apart from its regions because the regions share it, and
			// unloadAll disposes it from this map.
			faceTextures.put(id, texture);
			faces.put(id, strip);
		}
	}

	/**
	 * Only the maps that own native resources are disposed; regions and faces only point into
	 * textures and faceTextures, so they are just cleared.
	 */
	public void unloadAll() {
		for (Skin skin : skins.values()) skin.dispose();
		for (BitmapFont font : fonts.values()) font.dispose();
		for (Sound sound : sounds.values()) sound.dispose();
		for (Texture texture : textures.values()) texture.dispose();
		for (Texture texture : faceTextures.values()) texture.dispose();
		skins.clear();
		fonts.clear();
		sounds.clear();
		textures.clear();
		regions.clear();
		faceTextures.clear();
		faces.clear();
	}

	public Skin getSkin(SkinId id) {
		return skins.get(id);
	}

	public BitmapFont getFont(FontId id) {
		return fonts.get(id);
	}

	public Sound getSound(GestureType id) {
		return sounds.get(id);
	}

	public Texture getTexture(TextureId id) {
		return textures.get(id);
	}

	public TextureRegion getRegion(TextureId id) {
		return regions.get(id);
	}

	public Array<TextureRegion> getRegions(FaceType id) {
		return faces.get(id);
	}
}
