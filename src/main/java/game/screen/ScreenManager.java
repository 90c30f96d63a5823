/*
 * Owns the registered stages, routes input to the current one, and draws the board backdrop behind
 * it. Stages must be added with `registerStage` before `setScreen` picks one. `setScreen` must run
 * before `render` or `update`, since both use the current stage. Each frame `update` advances the
 * board and then the stage, and `render` draws the board and then the stage.
 */
package game.screen;

import navigation.ScreenId;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputMultiplexer;

import events.GameEvents;
import events.ViewportWrapper;

import com.badlogic.gdx.scenes.scene2d.Stage;

import com.badlogic.gdx.input.GestureDetector;

import java.util.HashMap;
import java.util.Map;

public class ScreenManager implements ScreenController {
	private final InputMultiplexer stack;
	private final Map<ScreenId, BoardScreen> stages;
	private BoardScreen currentStage;
	private BoardRenderer board;

	public ScreenManager(final BoardRenderer board) {
		this.board = board;
		// Catches the Android back key so the app gets the key instead of the system handling it.
		Gdx.input.setCatchKey(Input.Keys.BACK, true);
		stack = new InputMultiplexer();
		Gdx.input.setInputProcessor(stack);
		stages = new HashMap<>();
	}

	@Override
	public void setScreen(ScreenId screenId) {

		// Removes the previous screen's processors, so only the new stage and its gesture detector
		// receive input.
		stack.clear();

		currentStage = stages.get(screenId);

		if (currentStage instanceof GameEvents) {
			// For stages that also implement `GameEvents`, a gesture detector is added first, so
			// it sees each event before the stage.
			stack.addProcessor(new GestureDetector(new ViewportWrapper((GameEvents) this.currentStage, this.currentStage.getViewport())));
		}

		stack.addProcessor(currentStage);
		currentStage.refreshFocus();
	}

	@Override
	public void setBoardVisible(boolean visible) {
		if (visible)
			board.show();
		else
			board.hide();
	}

	public void registerStage(final ScreenId screenId, final BoardScreen stage) {
		stages.put(screenId, stage);
	}

	public void disposeStages() {
		for (Stage stage : stages.values())
			stage.dispose();
	}

	public Stage getStage(final ScreenId screenId) {
		return stages.get(screenId);
	}

	public void render() {
		// Skips drawing once the board has nearly faded out, at alpha 0.01 or less.
		if (board.getAlpha() > 0.01f)
			board.render();

		// Reapplies the stage viewport because `board.render` applies the board's own viewport.
		currentStage.getViewport().apply(true);
		currentStage.draw();
	}

	public void update(float delta) {
		board.update(delta);
		currentStage.act(delta);
	}
}
