/*
 * Runs MainScreen headless with Gdx.input mocked, captures the InputMultiplexer that MainScreen
 * installs, and feeds it key presses and touches, rendering a frame after each. The private fields
 * screenManager and game, and a screen's hiScoreLabel, are read by reflection. The front screen is
 * the last processor in the multiplexer, compared with ScreenManager's stage for a ScreenId. Each
 * test starts from a fresh MainScreen and ends by disposing it, restoring the real input and
 * clearing the score preferences, so a stored hiscore does not carry into the next test.
 */
package screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.atLeastOnce;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;

import app.game.GameScreen;
import app.game.GameScreenTest;
import app.tutorial.Banner;
import app.tutorial.Logo;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import game.screen.BoardScreen;
import game.screen.ScreenManager;
import game.screens.GameOverScreen;
import java.lang.reflect.Field;
import navigation.ScreenId;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.mockito.ArgumentCaptor;
import testutil.HeadlessGdx;

/** Plays the game through MainScreen as the desktop launcher starts it, by keys and touches. */
public class MainScreenTest {
    /**
     * Saved so that stop can put the real input back after the mock.
     */
    private Input realInput;
    private MainScreen main;
    private ScreenManager screens;
    private GameScreen game;
    private InputMultiplexer input;
    /**
     * The score preferences, where the game keeps its hiscore under the key hiscore.
     */
    private Preferences prefs;

    @Before
    public void start() throws Exception {
        // Gdx.app must exist before getPreferences can be called.
        HeadlessGdx.start();
        prefs = Gdx.app.getPreferences("score");
        realInput = Gdx.input;
        // A stand-in that keeps the input processor and stamps events with the clock, so that a
        // drag ends in a fling.
        Gdx.input = mock(Input.class);
        // thenAnswer is evaluated on every call, so each event gets a fresh time rather than one
        // fixed value.
        when(Gdx.input.getCurrentEventTime()).thenAnswer(i -> System.nanoTime());
        run();
    }

    /**
     * Builds and sizes a MainScreen, renders one frame, and then takes the multiplexer it
     * installed. getValue returns the most recent capture, so after a second run the test holds
     * the new instance's multiplexer.
     */
    private void run() throws Exception {
        main = new MainScreen();
        main.create();
        main.resize(540, 960);
        main.render();
        screens = field(main, "screenManager");
        game = field(main, "game");
        ArgumentCaptor<InputProcessor> processor = ArgumentCaptor.forClass(InputProcessor.class);
        verify(Gdx.input, atLeastOnce()).setInputProcessor(processor.capture());
        input = (InputMultiplexer) processor.getValue();
    }

    @After
    public void stop() {
        // Flushing the cleared preferences persists them, so no hiscore survives into the next
        // test.
        main.dispose();
        Gdx.input = realInput;
        prefs.clear();
        prefs.flush();
    }

    @SuppressWarnings("unchecked")
    private static <T> T field(Object owner, String name) throws Exception {
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return (T) field.get(owner);
    }

    private BoardScreen current() {
        // Array.peek returns the last processor in the multiplexer, which these tests treat as the
        // screen in front.
        return (BoardScreen) input.getProcessors().peek();
    }

    private void assertScreen(ScreenId id) {
        assertSame(screens.getStage(id), current());
    }

    /**
     * Both key events go through the multiplexer, then one frame is rendered so that the result is
     * in place for the next assertion.
     */
    private void key(int keycode) {
        input.keyDown(keycode);
        input.keyUp(keycode);
        main.render();
    }

    /**
     * Maps the actor's centre from local to stage to screen coordinates, so the touch reaches it
     * through the same path a real tap takes; the int casts truncate.
     */
    private void click(Actor actor) {
        Vector2 point = actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2));
        actor.getStage().stageToScreenCoordinates(point);
        input.touchDown((int) point.x, (int) point.y, 0, 0);
        input.touchUp((int) point.x, (int) point.y, 0, 0);
        main.render();
    }

    private Actor focusable(int index) {
        return current().getFocusableActors().get(index);
    }

    @Test
    public void startShowsTheMainMenuWithPlayChallengesAndInfo() {
        assertScreen(ScreenId.MAIN_MENU);
        assertEquals(3, current().getFocusableActors().size);
        for (Actor button : current().getFocusableActors()) {
            assertTrue(button.getParent() instanceof Table);
        }
    }

    @Test
    public void playMovesBlocksBySwipeAndKeyAndScoresMatches() {
        // On the main menu, focusable 0 starts the game, and the default board is 8 cells of 32
        // units across.
        click(focusable(0));
        assertScreen(ScreenId.GAME);
        assertEquals(8 * 32, game.getBoardSize().x, 0);

        // After LEFT, one second of update and a frame, each row forms a group of three, and the
        // combo bonus equals the whole score.
        game.onAction(GameScreenTest.board("RR.R", "GG.G"));
        key(Keys.LEFT);
        game.update(1);
        main.render();
        // Two groups of three: (9 + 9) points times a multiplier of 2.
        assertEquals(36, game.getScoreTracker().getScore());
        assertEquals(36, game.getComboInfo().getBonus());

        game.onAction(GameScreenTest.board("R.RR"));
        // With the mocked clock, a quick drag from x 300 to x 100 ends as a leftward fling; after
        // the update the score reads 9.
        input.touchDown(300, 400, 0, 0);
        input.touchDragged(100, 410, 0);
        input.touchUp(100, 410, 0, 0);
        game.update(1);
        assertEquals(9, game.getScoreTracker().getScore());
    }

    @Test
    public void pauseResumesRestartsAndGoesHome() {
        // ESCAPE opens the pause screen, and ENTER on its focused button returns to the game.
        click(focusable(0));
        key(Keys.ESCAPE);
        assertScreen(ScreenId.PAUSE);
        key(Keys.ENTER);
        assertScreen(ScreenId.GAME);

        // BACK also opens the pause screen; its focusable 1 restarts and zeroes the score that was
        // set to 5.
        game.getScoreTracker().setScore(5);
        key(Keys.BACK);
        click(focusable(1));
        assertScreen(ScreenId.GAME);
        assertEquals(0, game.getScoreTracker().getScore());

        // Focusable 2 on the pause screen goes to the main menu.
        key(Keys.ESCAPE);
        click(focusable(2));
        assertScreen(ScreenId.MAIN_MENU);
    }

    @Test
    public void gameOverSavesABeatenHiscoreShownOnTheNextRun() throws Exception {
        // With board RG and a score of 40, one update and frame bring up GAME_OVER; 40 beats the
        // stored hiscore, which was cleared after the last test, so the label shows and the
        // preference holds 40.
        click(focusable(0));
        game.onAction(GameScreenTest.board("RG"));
        game.getScoreTracker().setScore(40);
        game.update(0.1f);
        main.render();
        assertScreen(ScreenId.GAME_OVER);
        Label hiscore = field(current(), "hiScoreLabel");
        assertTrue(hiscore.isVisible());
        assertEquals(40, prefs.getInteger("hiscore"));

        // Focusable 0 on game over starts a new game. A score of 10 then hides the same label
        // object, so the game-over screen is reused, and the stored 40 stays unchanged.
        click(focusable(0));
        assertScreen(ScreenId.GAME);
        game.onAction(GameScreenTest.board("GR"));
        game.getScoreTracker().setScore(10);
        game.update(0.1f);
        main.render();
        assertFalse(hiscore.isVisible());
        assertEquals(40, prefs.getInteger("hiscore"));
        // Focusable 1 on game over returns to the main menu.
        click(focusable(1));
        assertScreen(ScreenId.MAIN_MENU);

        // A fresh MainScreen reads the hiscore back from preferences; stop later disposes this
        // second instance.
        main.dispose();
        run();
        assertEquals(40, game.getScoreTracker().getHiscore());
    }

    @Test
    public void eachChallengeButtonStartsItsLevel() {
        click(focusable(1));
        assertScreen(ScreenId.CHALLENGES);
        // The challenges screen has 101 focusable actors, and its focusable 0 starts a level 10
        // cells wide.
        assertEquals(101, current().getFocusableActors().size);
        click(focusable(0));
        assertScreen(ScreenId.GAME);
        assertEquals(10 * 32, game.getBoardSize().x, 0);
    }

    @Test
    public void infoShowsTheTutorialAndResetsTheHiscoreOnYes() {
        // 70 is stored before opening INFO so that the reset can be observed.
        prefs.putInteger("hiscore", 70);
        prefs.flush();
        click(focusable(2));
        assertScreen(ScreenId.INFO);
        // The info screen's first actor is a Table whose first three children are a Label, a Logo
        // and a Banner.
        Table table = (Table) current().getActors().first();
        assertTrue(table.getChildren().get(0) instanceof Label);
        assertTrue(table.getChildren().get(1) instanceof Logo);
        assertTrue(table.getChildren().get(2) instanceof Banner);
        // Each cycle attaches the hand's swipes again; past the first cycle the hand still slides.
        Logo logo = (Logo) table.getChildren().get(1);
        Actor hand = logo.getActor().getChildren().get(1);
        boolean slides = false;
        // 540 frames at 1/60 s is nine seconds; any frame after 300 (five seconds) in which the
        // hand is at y -80 with x between 60 and 140 counts as still sliding.
        for (int frame = 0; frame < 540; frame++) {
            logo.act(1 / 60f);
            slides |= frame > 300 && hand.getY() == -80 && hand.getX() > 60 && hand.getX() < 140;
        }
        assertTrue(slides);

        // INFO's focusable 0 opens the reset dialog. Its focusable 0 goes back and keeps 70;
        // opened again, its focusable 1 resets the hiscore and lands on the main menu.
        click(focusable(0));
        assertScreen(ScreenId.RESET_HISCORE);
        click(focusable(0));
        assertScreen(ScreenId.INFO);
        assertEquals(70, prefs.getInteger("hiscore"));
        click(focusable(0));
        click(focusable(1));
        assertScreen(ScreenId.MAIN_MENU);
        assertEquals(0, prefs.getInteger("hiscore"));
        // Both the stored preference and the live score tracker's hiscore drop to 0.
        assertEquals(0, game.getScoreTracker().getHiscore());

        // From INFO, focusable 1 goes straight back to the main menu.
        click(focusable(2));
        click(focusable(1));
        assertScreen(ScreenId.MAIN_MENU);
    }

    @Test
    public void keysMoveTheFocusPressItAndGoBack() {
        // DOWN moves focus from the first to the second button; UP moves it back, and ENTER
        // presses the first.
        key(Keys.DOWN);
        assertSame(focusable(1), current().getFocusedActor());
        key(Keys.UP);
        key(Keys.ENTER);
        assertScreen(ScreenId.GAME);
        key(Keys.ESCAPE);
        // On the pause screen, DOWN and then RIGHT move the focus, and ENTER lands on the main
        // menu.
        key(Keys.DOWN);
        key(Keys.RIGHT);
        key(Keys.ENTER);
        assertScreen(ScreenId.MAIN_MENU);

        // CHALLENGES opens with focus on its first focusable, and ESCAPE returns to the main menu.
        key(Keys.DOWN);
        key(Keys.ENTER);
        assertScreen(ScreenId.CHALLENGES);
        assertSame(focusable(0), current().getFocusedActor());
        key(Keys.ESCAPE);
        assertScreen(ScreenId.MAIN_MENU);

        ((HeadlessApplication) Gdx.app).executeRunnables();
        // The queue of posted runnables was drained just before, so a true result here shows that
        // BACK on the main menu posted a new runnable to the application.
        key(Keys.BACK);
        assertTrue(((HeadlessApplication) Gdx.app).executeRunnables());
    }
}
