/*
 * Builds an 800×400 tutorial card that shows a block sliding in a square while a hand image swipes
 * in the same direction. The block's forever sequence drives the whole loop: before each of its
 * four moves, a runnable swaps the hand's current swipe for the matching prebuilt one. The swipes
 * are built once, kept out of action pools, and restarted each time, rather than created anew.
 */
package app.tutorial;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.*;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.ParallelAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Container;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.WidgetGroup;
import com.badlogic.gdx.utils.Align;

import assets.UiStyle;

import com.badlogic.gdx.math.Interpolation;

public class Logo extends Container<WidgetGroup> {
	private final Label label;
	private final Image hand;
	private final Image blocky;

	public Logo (Skin skin) {
		label = new Label("Swipe to move blocks", skin, UiStyle.LABEL_BOX.styleName());
		hand = new Image(skin.getDrawable(UiStyle.IMAGE_TUTORIAL_HAND_DARK.styleName()));
		blocky = new Image(skin.getDrawable(UiStyle.IMAGE_TUTORIAL_BLOCKY_DARK.styleName()));

		WidgetGroup group = new WidgetGroup();
		group.addActor(label);
		group.addActor(hand);
		group.addActor(blocky);
		setActor(group);

		// Position actors.
		setSize(800, 400);
		group.setFillParent(true);
		group.setPosition(-getWidth() / 2, -getHeight() / 2);
		label.setAlignment(Align.top);
		label.setPosition(-getWidth() / 2, -getHeight() / 2);
		label.setSize(getWidth(), getHeight());
		// The block starts at (-250, -50), and the hand's resting spot is to its right at (100,
		// -50); each swipe jumps the hand to its own start point.
		blocky.setPosition(-250, -50);
		hand.setPosition(100, -50);

		// Hand animation action.
		final Action rightAction = unpooled(new SequenceAction( //
			moveTo(50, -80), //
			alpha(0, 0), //
			parallel(alpha(1, 0.1f), Actions.moveBy(100, 0, 0.3f, Interpolation.smooth)), //
			alpha(0, 0.2f)));

		final Action leftAction = unpooled(new SequenceAction( //
			moveTo(150, -80), //
			alpha(0, 0), //
			parallel(alpha(1, 0.1f), Actions.moveBy(-100, 0, 0.3f, Interpolation.smooth)), //
			alpha(0, 0.2f)));

		final Action upAction = unpooled(new SequenceAction( //
			moveTo(100, -130), //
			alpha(0, 0), //
			parallel(alpha(1, 0.1f), Actions.moveBy(0, 100, 0.3f, Interpolation.smooth)), //
			alpha(0, 0.2f)));

		final Action downAction = unpooled(new SequenceAction( //
			moveTo(100, -30), //
			alpha(0, 0), //
			parallel(alpha(1, 0.1f), Actions.moveBy(0, -100, 0.3f, Interpolation.smooth)), //
			alpha(0, 0.2f)));

		// One loop takes 4 s: four steps of a 0.3 s pause, during which the hand swipes, plus a
		// 0.7 s block move. The moveTo at the top sets the start point again before each lap.
		blocky.addAction(forever(sequence( //
			moveTo(-250, -50), //
			run(new Runnable() {
				@Override
				public void run () {
					// Drops whatever is still on the hand before attaching the next swipe.
					// restart() is needed because a swipe that already ran to the end would
					// otherwise finish at once without moving.
					hand.clearActions();
					rightAction.restart();
					hand.addAction(rightAction);
				}
			}), //
			delay(0.3f), //
			Actions.moveBy(blocky.getWidth(), 0, 0.7f, Interpolation.smooth), //
			run(new Runnable() {
				@Override
				public void run () {
					hand.clearActions();
					downAction.restart();
					hand.addAction(downAction);
				}
			}), //
			delay(0.3f), //
			Actions.moveBy(0, -blocky.getHeight(), 0.7f, Interpolation.smooth), //
			run(new Runnable() {
				@Override
				public void run () {
					hand.clearActions();
					leftAction.restart();
					hand.addAction(leftAction);
				}
			}), //
			delay(0.3f), //
			Actions.moveBy(-blocky.getWidth(), 0, 0.7f, Interpolation.smooth), //
			run(new Runnable() {
				@Override
				public void run () {
					hand.clearActions();
					upAction.restart();
					hand.addAction(upAction);
				}
			}), //
			delay(0.3f), //
			Actions.moveBy(0, blocky.getHeight(), 0.7f, Interpolation.smooth))));
	}

	/**
	 * Takes the action and its children out of their pools, so that removing a finished swipe does
	 * not free and reset them before they are restarted and attached again.
	 */
	private static Action unpooled (Action action) {
		action.setPool(null);
		if (action instanceof ParallelAction) {
			for (Action child : ((ParallelAction)action).getActions())
				unpooled(child);
		}
		return action;
	}
}
