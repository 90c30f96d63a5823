/*
 * Lists challenge levels as a scrollable grid of numbered buttons. Pressing one loads that level's
 * board from storage, hands it to the game session and switches to the game screen. The grid is
 * built once in the constructor, with colours and a staggered pulse animation chosen by position.
 * Every button is registered as focusable, and refreshFocus scrolls the pane so the focused button
 * stays in view.
 */
package game.screens;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.utils.Align;

import navigation.ScreenId;
import com.badlogic.gdx.audio.Sound;
import model.Board;
import assets.AssetManager;
import assets.GestureType;
import assets.UiStyle;
import game.screen.BoardScreen;
import game.screen.ScreenController;
import levels.LevelStorage;
import com.badlogic.gdx.math.Vector2;
import listeners.ActionListener;
import com.badlogic.gdx.utils.viewport.Viewport;
import de.golfgl.gdx.controllers.ControllerScrollPane;

public class ChallengesScreen extends BoardScreen {
    /**
     * Created in buildUi and used again by refreshFocus to scroll to the focused actor.
     */
    private ControllerScrollPane scrollPane;
    private final ScreenController navigator;
    private final Sound clickSound;
    private final ActionListener gameSession;
    private final LevelStorage levelStorage;

    public ChallengesScreen(Viewport viewport,
                            Skin skin,
                            ScreenController uiNavigator,
                            AssetManager assetManager,
                            ActionListener gameSession
    ) {
        super(viewport);
        this.navigator = uiNavigator;
        this.clickSound = assetManager.getSound(GestureType.TAP);
        this.gameSession = gameSession;
        this.levelStorage = new LevelStorage();

        buildUi(skin);
    }

    private void goToMainMenu() {
        navigator.setScreen(ScreenId.MAIN_MENU);
        clickSound.play();
    }

    private void buildUi(Skin skin) {
        Table table = new Table();
        Table tableScroll = new Table();

        scrollPane = new ControllerScrollPane(tableScroll);
        table.setFillParent(true);
        addActor(table);

        Label title = new Label("Challenges", skin, UiStyle.LABEL_OUTLINE.styleName());
        title.setFontScale(2f);
        TextButton backButton = new TextButton("Back", skin, UiStyle.BUTTON_BACK.styleName());

        backButton.addListener(
            new ChangeListener() {
                @Override
                public void changed(ChangeEvent event, Actor actor) {
                    goToMainMenu();
                }
            }
        );

        table.row().padTop(300).padBottom(50);
        table.add(title);
        table.row();
        table.add(scrollPane);

        // Twenty rows of five give 100 buttons, with indices 0 to 99 in row-major order and labels
        // 1 to 100.
        for(int y=0; y<20; y++) {
            tableScroll.row();
            for(int x=0; x<5; x++) {
                int index = y * 5 + x;
                // Indices 0 to 2 keep the OK style, 3 to 7 are yellow, and 8 upward are red. Index
                // 5, for example, ends up yellow.
                String styleName = UiStyle.BUTTON_OK.styleName();
                if(index > 2) styleName = UiStyle.BUTTON_YELLOW.styleName();
                if(index > 7) styleName = UiStyle.BUTTON_RED.styleName();

                TextButton mapButton = new TextButton(""+(index+1), skin, UiStyle.BUTTON_RED.styleName());

                // Transform is enabled with a centred origin, so the scale pulse grows each button
                // around its middle.
                mapButton.setTransform(true);
                mapButton.setOrigin(Align.center);

                tableScroll.add(mapButton).pad(5);

                // The style picked above replaces the red style passed to the constructor.
                mapButton.setStyle(skin.get(styleName, TextButton.TextButtonStyle.class));

                mapButton.addListener(new ChangeListener() {
                    @Override
                    public void changed(ChangeEvent changeEvent, Actor actor) {
                        // index is a fresh local on each loop pass, so each listener keeps its own
                        // value. The button labelled 1 starts level 0.
                        startLevel(index);
                    }
                });

                // The start delay staggers the pulses: index 3 starts after 1.1 seconds and index
                // 7 after 1.9.
                SequenceAction animAction = Actions.sequence(
                        Actions.delay(index * 0.2f + 0.5f),                // Opóźnienie (czas, po którym akcja zostanie uruchomiona)
                        Actions.scaleTo(1f, 1f, 0f),                    // Zaczynamy od pełnej skali (1x)
                        Actions.forever(                                        // Pętla animacji
                                Actions.sequence(
                                        Actions.scaleTo(1.08f, 1.08f, 0.05f),   // Powiększenie
                                        Actions.scaleTo(1f, 1f, 0.2f),          // Zmniejszenie
                                        Actions.delay(2f)         // Opóźnienie po zakończeniu cyklu
                                )
                        )
                );

                // Dodaj animację do przycisków, jeśli index > 2 i <= 7
                if (index > 2 && index <= 7) {
                    mapButton.addAction(animAction);
                }

                addFocusableActor(mapButton);
            }
        }

        table.row();
        table.add(backButton).pad(40).height(170);

        // Layout is forced now, so the outer table, the grid and the scroll pane have sizes and
        // positions before the screen is first drawn.
        table.layout();
        table.validate();
        scrollPane.layout();
        scrollPane.validate();


        // The back button is registered after the hundred grid buttons, so it comes last in focus
        // order.
        addFocusableActor(backButton);
        setEscapeActor(backButton);
    }

    private void startLevel(int lvl) {
        // The level name is map followed by the zero-based index, so the button labelled 12 loads
        // map11.
        Board board = levelStorage.loadBoard("map"+lvl, 10);
        // The board is handed to the session before the screen switch, so the game screen starts
        // with it.
        gameSession.onAction(board);

        navigator.setScreen(ScreenId.GAME);
        clickSound.play();
    }

    @Override
    public void refreshFocus() {
        super.refreshFocus();
        navigator.setBoardVisible(true);

        Actor focusedActor = getFocusedActor();
        if (focusedActor != null) {
            // localToParentCoordinates rewrites and returns the passed vector. The result is the
            // focused actor's lower-left corner in its parent's coordinates, which for a grid
            // button is the scrolled table.
            final Vector2 localCoords = new Vector2(0, 0);
            Vector2 parentCoords = focusedActor.localToParentCoordinates(localCoords);

            // Passing the width and height lets scrollTo bring the whole button into view, and the
            // two true flags centre it on both axes.
            float focusedWidth = focusedActor.getWidth();
            float focusedHeight = focusedActor.getHeight();

            // Scrolluj do aktywnego elementu
            scrollPane.scrollTo(parentCoords.x, parentCoords.y, focusedWidth, focusedHeight, true, true);
            setFocusedActor(focusedActor);
        }
    }
}
