/*
 * Loads all assets headlessly and builds a widget for every UI style from the main skin. It checks
 * the font, sounds, textures and face regions, then unloads everything and expects each sampled
 * texture's GL handle to be zero.
 */
package assets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import org.junit.Test;

import testutil.HeadlessGdx;
import types.Color2;

public class AssetManagerTest {

    @Test
    public void loadsWhatTheCallersNameAndUnloadsIt() {
        HeadlessGdx.start();
        AssetManager assets = new AssetManager();
        assets.loadAll();

        // Each style is built the way the screens and tutorial widgets build it.
        Skin skin = assets.getSkin(SkinId.MAIN);
        for (UiStyle style : UiStyle.values()) {
            String name = style.styleName();
            // The name prefix picks the widget; a missing drawable or style makes these skin
            // lookups throw.
            if (name.startsWith("image_")) {
                new Image(skin.getDrawable(name));
            } else if (name.startsWith("imagebutton_")) {
                assertStates(new ImageButton(skin, name).getStyle());
            } else if (name.startsWith("button_")) {
                assertStates(new TextButton("x", skin, name).getStyle());
            } else {
                new Label("x", skin, name);
            }
        }

        BitmapFont font = assets.getFont(FontId.OUTLINE);
        // The outline font must be flipped, to match the y-down camera.
        assertTrue(font.isFlipped());
        for (GestureType id : GestureType.values()) {
            assertNotNull(id.name(), assets.getSound(id));
        }
        for (TextureId id : TextureId.values()) {
            // Each region must come from the same texture that the id returns directly.
            assertEquals(id.name(), assets.getTexture(id), assets.getRegion(id).getTexture());
        }
        for (FaceType id : FaceType.values()) {
            // Each face set holds one region per block colour, all seven Color2 values.
            assertEquals(id.name(), Color2.values().length, assets.getRegions(id).size);
        }

        // Textures sampled from the skin, the font, a plain texture and a face region, kept to
        // inspect after unloading.
        Texture[] used = {skin.getRegion("button").getTexture(), font.getRegion().getTexture(),
                assets.getTexture(TextureId.BLOCK_GATE), assets.getRegions(FaceType.FACE).first().getTexture()};
        assets.unloadAll();
        for (Texture texture : used) {
            // libGDX sets the handle to 0 when the GL texture is deleted.
            assertEquals(0, texture.getTextureObjectHandle());
        }
    }

    /**
     * A button style needs an up drawable, with its down and over drawables differing from it.
     */
    private static void assertStates(Button.ButtonStyle style) {
        assertNotNull(style.up);
        assertNotEquals(style.up, style.down);
        assertNotEquals(style.up, style.over);
    }
}
