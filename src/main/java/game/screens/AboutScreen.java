/*
 * Builds a static About page whose two buttons move the app on through the screen controller: one
 * to the hiscore reset screen, one back to the main menu. Both handlers switch screens first and
 * then play the shared tap sound. The back button also serves as the escape target.
 */
package game.screens;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.utils.Align;

import navigation.ScreenId;
import com.badlogic.gdx.audio.Sound;
import assets.AssetManager;
import assets.GestureType;
import assets.UiStyle;
import game.screen.BoardScreen;
import game.screen.ScreenController;
import app.tutorial.Banner;
import app.tutorial.Logo;
import com.badlogic.gdx.utils.viewport.Viewport;

public class AboutScreen extends BoardScreen {
    private final ScreenController navigator;
    private final Sound clickSound;

    public AboutScreen(Viewport viewport,
                       Skin skin,
                       ScreenController navigator,
                       AssetManager assetManager
    ) {
        super(viewport);

        this.navigator = navigator;
        // The tap sound is fetched once here and reused by both button handlers.
        this.clickSound = assetManager.getSound(GestureType.TAP);

        buildUi(skin);
    }

    private void goToMainMenu() {
        navigator.setScreen(ScreenId.MAIN_MENU);
        clickSound.play();
    }

    private void resetHiScore() {
        navigator.setScreen(ScreenId.RESET_HISCORE);
        clickSound.play();
    }

    private void buildUi(Skin skin) {
        Table table = new Table();

        table.setFillParent(true);

        addActor(table);

        Actor logo = new Logo(skin);
        Actor banner = new Banner(skin);
        // The embedded newline splits the label over two lines, and the text is centred within the
        // label's bounds.
        Label versionLabel = new Label("v1.2.10 by: Larkspur\nSam Rivera", skin, UiStyle.LABEL_OUTLINE.styleName());
        versionLabel.setAlignment(Align.center);

        TextButton resetHiScoreButton = new TextButton("Reset Hiscore", skin, UiStyle.BUTTON_YELLOW.styleName());
        TextButton backButton = new TextButton("Back", skin, UiStyle.BUTTON_BACK.styleName());

        resetHiScoreButton.addListener(
            new ChangeListener() {
                @Override
                public void changed(ChangeEvent event, Actor actor) {
                    resetHiScore();
                }
            }
        );

        backButton.addListener(
            new ChangeListener() {
                @Override
                public void changed(ChangeEvent event, Actor actor) {
                    goToMainMenu();
                }
            }
        );

        table.row();
        table.add(versionLabel).padBottom(30).padTop(230);
        // Fixing the row's cell size to the logo's current width and height keeps the table from
        // stretching or shrinking it.
        table.row().width(logo.getWidth()).height(logo.getHeight());
        table.add(logo).padBottom(20);
        // The banner row gets the same treatment, sized from the banner's own dimensions.
        table.row().width(banner.getWidth()).height(banner.getHeight());
        table.add(banner);
        table.row();
        table.add(resetHiScoreButton).pad(10).padTop(30).height(170);
        table.row();
        table.add(backButton).pad(10).height(170);

        // Focus order follows registration, so the reset button comes first and then back.
        addFocusableActor(resetHiScoreButton);
        addFocusableActor(backButton);

        // The escape action is routed to the back button, so leaving this screen lands on the main
        // menu.
        setEscapeActor(backButton);
    }

    @Override
    public void refreshFocus() {
        super.refreshFocus();
        // The board is shown behind this page whenever the screen regains focus.
        navigator.setBoardVisible(true);
    }
}
