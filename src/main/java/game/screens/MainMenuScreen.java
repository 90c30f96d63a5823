/*
 * Builds the main menu with Play, Challenges and Info buttons and swaying tilt animations on the
 * first two. Play generates an 8x8 board, hands it to the game session and opens the game screen.
 * Challenges and Info only switch screens, each with a tap sound. refreshFocus restarts the tilt
 * actions and shows the board, and keyDown turns the back action into an app exit while passing
 * other mapped keys to BoardScreen.
 */
package game.screens;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.ParallelAction;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.utils.Align;

import navigation.ScreenId;
import app.game.BoardGenerator;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import input.KeyAction;
import input.KeyMapper;
import model.Board;
import assets.AssetManager;
import assets.GestureType;
import assets.UiStyle;
import game.screen.BoardScreen;
import game.screen.ScreenController;
import com.badlogic.gdx.math.Interpolation;
import listeners.ActionListener;
import app.tutorial.InfoButton;
import com.badlogic.gdx.utils.viewport.Viewport;

public class MainMenuScreen
        extends BoardScreen {
    /**
     * Kept as fields so refreshFocus can restart their tilt actions.
     */
    private TextButton playButton;
    private TextButton challengesButton;
    private final ScreenController navigator;
    private final ActionListener gameSession;
    private final Sound clickSound;
    private final KeyMapper keyMapper;

    public MainMenuScreen(Viewport viewport,
                          Skin skin,
                          ScreenController navigator,
                          AssetManager assetManager,
                          ActionListener gameSession
    ) {
        super(viewport);

        this.navigator = navigator;
        this.gameSession = gameSession;
        this.clickSound = assetManager.getSound(GestureType.TAP);
        this.keyMapper = new KeyMapper();

        buildUi(skin);
    }

    private void exitApp() {
        Gdx.app.exit();
    }

    private void goToChallenges() {
        navigator.setScreen(ScreenId.CHALLENGES);
        clickSound.play();
    }

    private void goToInfo() {
        navigator.setScreen(ScreenId.INFO);
        clickSound.play();
    }

    private void buildUi(Skin skin) {
        Table table = new Table();

        table.setFillParent(true);
        addActor(table);

        playButton = new TextButton("Play", skin, UiStyle.BUTTON_START_GAME.styleName());
        playButton.getLabel().setFontScale(1.5f);
        playButton.setTransform(true);
        playButton.setFillParent(false);
        // This origin is provisional and is replaced after layout, once the button's size is
        // known.
        playButton.setOrigin(Align.left);

        challengesButton = new TextButton("Challenges", skin, UiStyle.BUTTON_CHALLENGES.styleName());
        challengesButton.getLabel().setFontScale(1.2f);
        challengesButton.setTransform(true);
        challengesButton.setFillParent(false);
        challengesButton.setOrigin(Align.right);

        InfoButton infoButton = new InfoButton("Info", skin, UiStyle.BUTTON_BACK.styleName());
        infoButton.setTransform(true);
        infoButton.setOrigin(Align.center);
        // A fixed 5-degree tilt that stays, because no action is attached to this button.
        infoButton.rotateBy(5);
        // Moving north from the info button reaches the challenges button.
        infoButton.setNorthActor(challengesButton);

        table.row().padTop(200);
        table.add(playButton).width(500).padRight(100);
        table.row().padTop(100);
        table.add(challengesButton).width(500).padLeft(100);
        table.row().padTop(80);
        table.add(infoButton).padRight(20).width(300).height(170).align(Align.left);

        playButton.addListener(
                new ChangeListener() {
                    @Override
                    public void changed(ChangeEvent event, Actor actor) {
                        startGame();
                    }
                }
        );

        challengesButton.addListener(
                new ChangeListener() {
                    @Override
                    public void changed(ChangeEvent event, Actor actor) {
                        goToChallenges();
                    }
                }
        );

        infoButton.addListener(
                new ChangeListener() {
                    @Override
                    public void changed(ChangeEvent event, Actor actor) {
                        goToInfo();
                    }
                }
        );

        // Snaps the play button to 8 degrees, then swings it to 2 over 2.5 seconds and back over
        // 1.5, forever.
        ParallelAction tiltAction1 = Actions.parallel(
                Actions.sequence(
                        Actions.rotateTo(8, 0),
                        Actions.forever(
                                Actions.sequence(
                                        Actions.rotateTo(2, 2.5f, Interpolation.sine),
                                        Actions.rotateTo(8, 1.5f, Interpolation.sine)
                                )
                        )
                )
        );

        // Mirror image for Challenges: -8 to -2 in 1.5 seconds and back in 2.5, so the two buttons
        // swing out of step.
        ParallelAction tiltAction2 = Actions.parallel(
                Actions.sequence(
                        Actions.rotateTo(-8, 0),
                        Actions.forever(
                                Actions.sequence(
                                        Actions.rotateTo(-2, 1.5f, Interpolation.sine),
                                        Actions.rotateTo(-8, 2.5f, Interpolation.sine)
                                )
                        )
                )
        );

        playButton.addAction(tiltAction1);
        challengesButton.addAction(tiltAction2);
        table.layout();
        // Pivots are placed after layout. Play turns about a point one third of its width from the
        // left and Challenges about a point two thirds in, so for a width of 500 that is about
        // 166.7 and 333.3.
        playButton.setOrigin(playButton.getWidth() / 3, playButton.getHeight() / 2);
        challengesButton.setOrigin((challengesButton.getWidth() / 3) * 2, challengesButton.getHeight() / 2);
        table.validate();

        // Focus order runs Play, Challenges, Info.
        addFocusableActor(playButton);
        addFocusableActor(challengesButton);
        addFocusableActor(infoButton);
    }

    private void startGame() {
        // The board is handed to the session before the game screen opens, so play starts on a
        // freshly generated 8x8 grid.
        Board board = new BoardGenerator().generateBoard(8, 8);
        this.gameSession.onAction(board);
        navigator.setScreen(ScreenId.GAME);
        clickSound.play();
    }

    @Override
    public void refreshFocus() {
        super.refreshFocus();
        // Restarting every action runs each sequence again from its instant snap, so the sway
        // begins from the starting angle.
        for (Action action : playButton.getActions()) {
            action.restart();
        }
        for (Action action : challengesButton.getActions()) {
            action.restart();
        }
        navigator.setBoardVisible(true);
    }

    @Override
    public boolean keyDown(int keycode) {
        KeyAction action = keyMapper.getAction(keycode);
        // A key with no mapping is reported as unhandled.
        if (action == null) return false;

        return switch (action) {
            // Back exits the whole application from here. Every other mapped action gets
            // BoardScreen's default key handling.
            case BACK -> {
                exitApp();
                yield true;
            }
            default -> super.keyDown(keycode);
        };

    }
}
