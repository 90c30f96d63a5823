/*
 * Shows the pause menu over the board: a title, a gently rocking play button, and restart and home
 * buttons laid out in a full-screen table. Each button's change listener switches screens through
 * the shared ScreenController and then plays the tap sound. Restart first passes a freshly
 * generated 8x8 board to the session listener and then returns to the game screen. All three
 * buttons are registered for focus, with play focused first, and refreshing focus also turns the
 * board on.
 */
package game.screens;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.RepeatAction;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.utils.Align;

import com.badlogic.gdx.math.Interpolation;
import app.game.BoardGenerator;
import app.tutorial.SidedImageButton;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.badlogic.gdx.audio.Sound;
import game.screen.BoardScreen;
import game.screen.ScreenController;
import navigation.ScreenId;
import assets.AssetManager;
import assets.GestureType;
import assets.UiStyle;
import listeners.ActionListener;

public class PauseScreen extends BoardScreen {
    private final ScreenController navigator;
    private final Sound tapSound;
    private final ActionListener gameSession;
    private SidedImageButton playButton;

    public PauseScreen(final Viewport viewport, final Skin skin, final ScreenController navigator, AssetManager assetManager, ActionListener gameSession) {
        super(viewport);

        this.navigator = navigator;
        this.gameSession = gameSession;

        this.tapSound = assetManager.getSound(GestureType.TAP);

        // The fields are assigned before the layout is built because the listeners created there
        // call methods that read them.
        buildLayout(skin);
    }

    private void startGame() {
        navigator.setScreen(ScreenId.GAME);
        tapSound.play();
    }

    private void goToMainMenu() {
        navigator.setScreen(ScreenId.MAIN_MENU);
        tapSound.play();
    }

    private void buildLayout(final Skin skin) {
        Table layer = new Table();
        layer.setFillParent(true);

        addActor(layer);

        //MArk: Title letters
        Label title = new Label("Pause", skin, UiStyle.LABEL_OUTLINE.styleName());
        title.setFontScale(2f);

        //Mark: Initialise
        playButton = new SidedImageButton(skin, UiStyle.IMAGEBUTTON_PLAY.styleName());
        // A scene2d group only draws rotation when transform is enabled, so without this the
        // rocking action would have no visible effect.
        playButton.setTransform(true);
        playButton.setOrigin(Align.center);

        ImageButton restartButton = new ImageButton(skin, UiStyle.IMAGEBUTTON_RESTART.styleName());
        ImageButton homeButton = new ImageButton(skin, UiStyle.IMAGEBUTTON_HOME.styleName());

        playButton.setSouthActor(restartButton);

        //Mark: Layer
        layer.add(title).colspan(2);
        // The row's default colspan of 2 lets the play button span both columns of the restart and
        // home row below it.
        layer.row().padTop(100f).colspan(2);
        layer.add(playButton).width(500f);

        layer.row().padTop(50f);
        // The 20-pixel pads on each side add up to a 40-pixel gap between restart and home.
        layer.add(restartButton).height(170f).padRight(20f);
        layer.add(homeButton).height(170f).padLeft(20f);

        //Mark: Listener
        playButton.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                startGame();
            }
        });

        restartButton.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                restartGame();
            }
        });

        homeButton.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                goToMainMenu();
            }
        });

        //Mark: Action
        Interpolation cInterpolation = Interpolation.exp10Out;
        // It rotates to 5 degrees over 2 seconds and then to -5 degrees over 2 seconds, giving a
        // 4-second swing that repeats forever; exp10Out puts most of each swing near its start.
        RepeatAction play = Actions.forever(Actions.sequence(Actions.rotateTo(5f, 2f, cInterpolation), Actions.rotateTo(-5f, 2f, cInterpolation)));
        playButton.addAction(play);

        // Lay out first so the origin is centred on the final size
        layer.layout();
        playButton.setOrigin(Align.center);

        // The buttons are registered in the order play, restart, home.
        addFocusableActor(playButton);
        addFocusableActor(restartButton);
        addFocusableActor(homeButton);

        setFocusedActor(playButton);
    }

    private void restartGame() {
        // Each restart builds a new 8x8 board, and the listener gets it before the screen switches
        // to the game.
        gameSession.onAction(new BoardGenerator().generateBoard(8, 8));
        navigator.setScreen(ScreenId.GAME);
        tapSound.play();
    }

    @Override
    public void refreshFocus() {
        super.refreshFocus();
        navigator.setBoardVisible(true);
    }
}
