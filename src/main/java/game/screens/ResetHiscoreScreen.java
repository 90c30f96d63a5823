/*
 * Asks whether to reset the hiscore. Yes clears the HiscoreStore, goes to the main menu and plays
 * a reset sound. No goes back to the info screen with the tap sound. Focus starts on No, so the
 * first focused choice keeps the score.
 */
package game.screens;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.utils.Align;

import com.badlogic.gdx.utils.viewport.Viewport;
import com.badlogic.gdx.audio.Sound;
import game.screen.BoardScreen;
import game.screen.ScreenController;
import navigation.ScreenId;
import assets.AssetManager;
import assets.GestureType;
import assets.UiStyle;
import listeners.HiscoreStore;

public class ResetHiscoreScreen extends BoardScreen {
    private final ScreenController navigator;
    private final Sound tapSound;
    private final Sound resetSound;
    private final HiscoreStore hiscoreStore;

    public ResetHiscoreScreen(final Viewport viewport, final Skin skin, final ScreenController navigator, AssetManager assetManager, HiscoreStore hiscoreStore) {
        super(viewport);
        this.navigator = navigator;
        this.hiscoreStore = hiscoreStore;
        tapSound = assetManager.getSound(GestureType.TAP);
        // Two sounds are loaded: the tap sound for going back and a separate one that confirms the
        // reset.
        resetSound = assetManager.getSound(GestureType.RESETHISCORE);

        buildLayout(skin);
    }

    private void goToInfo() {
        navigator.setScreen(ScreenId.INFO);
        tapSound.play();
    }

    private void buildLayout(final Skin skin) {
        Table layer = new Table();
        layer.setFillParent(true);

        addActor(layer);

        //Mark: Initialise
        Label label = new Label("Reset hiscore?", skin, UiStyle.LABEL_OUTLINE.styleName());
        label.setAlignment(Align.center);
        label.setFontScale(1.5f);

        final TextButton yes = new TextButton("Yes", skin, UiStyle.BUTTON_RED.styleName());
        TextButton no = new TextButton("No", skin, UiStyle.BUTTON_BACK.styleName());

        //Mark: Layer
        layer.add(label).align(Align.center).colspan(3);

        layer.row().padTop(100f);
        layer.add(yes).height(170f);
        // This empty cell is a 200-pixel spacer that keeps the two answers apart.
        layer.add().width(200f);
        layer.add(no).height(170f);

        //Mark: Listener
        yes.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                resetHiscore();
            }
        });

        no.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                goToInfo();
            }
        });

        // No is registered before Yes, and it is also the one focused at the start.
        addFocusableActor(no);
        addFocusableActor(yes);

        setFocusedActor(no);
    }

    private void resetHiscore() {
        // The store is cleared before the screen changes, so the main menu never sees the old
        // score.
        hiscoreStore.reset();
        navigator.setScreen(ScreenId.MAIN_MENU);
        resetSound.play();
    }

    @Override
    public void refreshFocus() {
        super.refreshFocus();
        navigator.setBoardVisible(true);
    }
}
