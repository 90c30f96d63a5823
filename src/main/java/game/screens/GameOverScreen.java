/*
 * Shows the end-of-game summary: a title that pops in, the final score, and a blinking new-hiscore
 * notice. Buttons start a fresh 8x8 game or return to the main menu. Scores come from the
 * ScoreData set through setScoreData, and refreshFocus reads them each time the screen regains
 * focus, so the data must be set before the screen is shown. The animations are built once in
 * buildUi and restarted on each refresh.
 */
package game.screens;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.RepeatAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Container;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.utils.Align;

import navigation.ScreenId;
import app.game.BoardGenerator;
import com.badlogic.gdx.audio.Sound;
import model.Board;
import model.ScoreData;
import assets.AssetManager;
import assets.GestureType;
import assets.UiStyle;
import game.screen.BoardScreen;
import game.screen.ScreenController;
import com.badlogic.gdx.math.Interpolation;
import listeners.ActionListener;
import com.badlogic.gdx.utils.viewport.Viewport;

public class GameOverScreen
        extends BoardScreen {
    private Container<Label> titleContainer;
    private Label scoreLabel;
    private Label hiScoreLabel;
    private Button restartButton;
    private Action blinkAction;
    private Action scoreAction;
    /**
     * Starts as an empty ScoreData, so refreshFocus has something to read before setScoreData is
     * first called.
     */
    private ScoreData scoreData = new ScoreData();
    private final ScreenController navigator;
    private final ActionListener gameSession;
    private final Sound clickSound;


    public GameOverScreen(Viewport viewport,
                          Skin skin,
                          ScreenController navigator,
                          AssetManager assetManager,
                          ActionListener gameSession
    ) {
        super(viewport);


        this.navigator = navigator;
        this.gameSession = gameSession;
        this.clickSound = assetManager.getSound(GestureType.TAP);

        buildUi(skin);
    }

    private void goToMainMenu() {
        navigator.setScreen(ScreenId.MAIN_MENU);
        clickSound.play();
    }

    private void restartGame() {
        // Restarting generates a new 8x8 board and hands it to the session before the screen
        // switch.
        Board board = new BoardGenerator().generateBoard(8, 8);
        this.gameSession.onAction(board);
        navigator.setScreen(ScreenId.GAME);
        clickSound.play();
    }

    private void buildUi(Skin skin) {
        Table table = new Table();

        table.setFillParent(true);
        addActor(table);

        Label title = new Label("Game Over", skin, UiStyle.LABEL_OUTLINE.styleName());
        title.setFontScale(2f);

        scoreLabel = new Label("Score: 0", skin, UiStyle.LABEL_OUTLINE.styleName());
        scoreLabel.setFontScale(1.5f);

        hiScoreLabel = new Label("New Hi Score!", skin, UiStyle.LABEL_OUTLINE.styleName());
        hiScoreLabel.setFontScale(1.5f);
        hiScoreLabel.setColor(Color.GOLD);

        titleContainer = new Container<>(title);
        // Transform must be on for the container's scale action to have a visible effect.
        titleContainer.setTransform(true);
        // Pops the title from half size to full size over 0.3 seconds, easing out sharply.
        scoreAction = new SequenceAction(
                Actions.scaleTo(0.5f, 0.5f, 0),
                Actions.scaleTo(1f, 1f, 0.3f, Interpolation.exp5Out)
        );
        titleContainer.addAction(scoreAction);

        restartButton = new ImageButton(skin, UiStyle.IMAGEBUTTON_RESTART_OK.styleName());
        restartButton.setTransform(true);
        restartButton.setOrigin(Align.center);

        Button backButton = new ImageButton(skin, UiStyle.IMAGEBUTTON_HOME.styleName());
        table.add(titleContainer);
        table.row().padTop(50);
        table.add(scoreLabel);
        table.row();
        table.add(hiScoreLabel);
        table.row().padTop(100);
        table.add(restartButton).width(500);
        table.row().padTop(50);
        table.add(backButton).height(170);


        restartButton.addListener(
            new ChangeListener() {
                @Override
                public void changed(ChangeEvent event, Actor actor) {
                    restartGame();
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

        // Rocks the restart button to 5 degrees and then to -5, taking two seconds each way,
        // forever.
        RepeatAction tiltAction = Actions.forever(
                Actions.sequence(
                        Actions.rotateTo(5, 2f, Interpolation.sine),
                        Actions.rotateTo(-5, 2f, Interpolation.sine)
                )
        );
        restartButton.addAction(tiltAction);

        // Origins are set again after layout because Align.center is computed from the current
        // size, which is zero until the table has laid out its cells.
        table.layout();
        restartButton.setOrigin(Align.center);
        titleContainer.setOrigin(Align.center);

        // Fades the hiscore notice in and out, taking one second each way.
        blinkAction = Actions.forever(
                Actions.sequence(
                        Actions.alpha(1f, 1f, Interpolation.sine),
                        Actions.alpha(0f, 1f, Interpolation.sine)
                )
        );
        hiScoreLabel.addAction(blinkAction);


        addFocusableActor(restartButton);
        addFocusableActor(backButton);

        setEscapeActor(backButton);
    }

    @Override
    public void refreshFocus() {
        super.refreshFocus();

        // Restarting the blink begins the fade cycle again from its first step.
        blinkAction.restart();
        scoreLabel.setText("Score: " + scoreData.getScore());
        // Reapplying gold also resets alpha to full, so the notice does not reappear at whatever
        // opacity the last fade left.
        hiScoreLabel.setColor(Color.GOLD);

        // Only a score strictly above the stored hiscore counts, so a score of 120 against a
        // hiscore of 120 keeps the notice hidden.
        boolean isNewHiScore = scoreData.getScore() > scoreData.getHiscore();
        hiScoreLabel.setVisible(isNewHiScore);

        // libGDX removes a finished action from its actor and clears the action's actor reference.
        // After the first pop-in completes, the action must be added back; while it is still
        // attached, restarting is enough.
        if(scoreAction.getActor() == null) {
            scoreAction.restart();
            titleContainer.addAction(scoreAction);
        } else scoreAction.restart();

        navigator.setBoardVisible(true);
    }

    public void setScoreData(ScoreData scoreData) {
        this.scoreData = scoreData;
    }
}
