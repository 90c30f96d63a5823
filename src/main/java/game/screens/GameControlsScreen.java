/*
 * Turns player input during play into moves. Swipes pass straight to the game screen, direction
 * actions from KeyMapper become handleMove calls, and the back action opens the pause screen with
 * a tap sound. Taps have no effect. The board is hidden whenever this screen regains focus.
 */
package game.screens;

import com.badlogic.gdx.scenes.scene2d.ui.Skin;

import navigation.ScreenId;
import app.game.GameScreen;
import events.GameEvents;
import com.badlogic.gdx.audio.Sound;
import input.KeyAction;
import input.KeyMapper;
import model.Direction;
import assets.AssetManager;
import assets.GestureType;
import game.screen.BoardScreen;
import game.screen.ScreenController;
import com.badlogic.gdx.utils.viewport.Viewport;

public class GameControlsScreen
        extends BoardScreen
        implements GameEvents {
    private final ScreenController navigator;
    private final GameScreen playerInput;
    private final Sound clickSound;
    private final KeyMapper keyMapper;

    public GameControlsScreen(Viewport viewport,
                              Skin skin,
                              AssetManager assetManager,
                              ScreenController navigator,
                              GameScreen playerInput
    ) {
        super(viewport);

        this.navigator = navigator;
        this.playerInput = playerInput;
        this.clickSound = assetManager.getSound(GestureType.TAP);
        this.keyMapper = new KeyMapper();
    }

    @Override
    public void onTap(float screenX, float screenY, int pointer, int button) {

    }

    @Override
    public void onSwipe(Direction direction) {
        // Swipes skip the key mapping and reach the game screen unchanged.
        playerInput.onSwipe(direction);
    }

    @Override
    public void refreshFocus() {
        super.refreshFocus();
        navigator.setBoardVisible(false);
    }

    public void goToPause()
    {
        navigator.setScreen(ScreenId.PAUSE);
        clickSound.play();
    }

    @Override
    public boolean keyDown(int keycode) {
        KeyAction action = keyMapper.getAction(keycode);
        // A key with no mapping returns false, so the key is reported as unhandled.
        if (action == null) return false;

        // Each direction action forwards one move and reports the key as handled. Any other mapped
        // action returns false.
        return switch (action) {
            case LEFT -> { playerInput.handleMove(Direction.LEFT); yield true; }
            case RIGHT -> { playerInput.handleMove(Direction.RIGHT); yield true; }
            case UP -> { playerInput.handleMove(Direction.UP); yield true; }
            case DOWN -> { playerInput.handleMove(Direction.DOWN); yield true; }
            case BACK -> { goToPause(); yield true; }
            default -> false;
        };
    }
}
