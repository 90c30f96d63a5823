/*
 * Builds an 800×500 tutorial card with two text labels and a 2×2 grid of block images that
 * animates a match being cleared, on a loop. The constructor creates every actor, positions them,
 * and attaches one action per block and per "destroyed" overlay. A forever action on the top label
 * restarts all block and overlay actions every 2.8 seconds, so the whole animation plays again
 * from its first frame.
 */
package app.tutorial;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.*;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Container;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.WidgetGroup;
import com.badlogic.gdx.utils.Align;

import assets.UiStyle;

import com.badlogic.gdx.math.Interpolation;

public class Banner extends Container<WidgetGroup> {

	private final Label connectLabel;
	private final Label pointsLabel;
	/**
	 * Grid slots by index: 0 top-left, 1 top-right, 2 bottom-left, 3 bottom-right; slots 0–2 use
	 * the red image and slot 3 the green one.
	 */
	private final Image[] blocks = new Image[4];
	/**
	 * Overlay i sits on top of block i and starts hidden until its own action makes it visible.
	 */
	private final Image[] destroyedBlocks = new Image[4];

	public Banner (Skin skin) {
		connectLabel = new Label("Connect 3 or more", skin, UiStyle.LABEL_BOX.styleName());
		pointsLabel = new Label("to earn points!", skin, UiStyle.DEFAULT.styleName());
		blocks[0] = new Image(skin.getDrawable(UiStyle.IMAGE_TUTORIAL_BLOCKY_RED.styleName()));
		blocks[1] = new Image(skin.getDrawable(UiStyle.IMAGE_TUTORIAL_BLOCKY_RED.styleName()));
		blocks[2] = new Image(skin.getDrawable(UiStyle.IMAGE_TUTORIAL_BLOCKY_RED.styleName()));
		blocks[3] = new Image(skin.getDrawable(UiStyle.IMAGE_TUTORIAL_BLOCKY_GREEN.styleName()));
		for (int i = 0; i < destroyedBlocks.length; i++) {
			destroyedBlocks[i] = new Image(skin.getDrawable(UiStyle.IMAGE_TUTORIAL_DESTROYED_RED.styleName()));
		}

		// Add to group and set origins for scaling.
		WidgetGroup group = new WidgetGroup();
		group.addActor(connectLabel);
		group.addActor(pointsLabel);
		for (int i = 0; i < blocks.length; i++) {
			blocks[i].setOrigin(Align.center);
			group.addActor(blocks[i]);
		}
		for (int i = 0; i < destroyedBlocks.length; i++) {
			destroyedBlocks[i].setOrigin(Align.center);
			group.addActor(destroyedBlocks[i]);
			destroyedBlocks[i].setVisible(false);
		}
		setActor(group);

		// Position actors.
		setSize(800, 500);
		group.setFillParent(true);
		group.setPosition(-getWidth() / 2, -getHeight() / 2);
		connectLabel.setAlignment(Align.top);
		// Both labels span the full card, so top and bottom alignment put the first line at the
		// top edge and the second 20 units above the bottom edge.
		connectLabel.setPosition(-getWidth() / 2, -getHeight() / 2);
		connectLabel.setSize(getWidth(), getHeight());
		pointsLabel.setAlignment(Align.bottom);
		pointsLabel.setPosition(-getWidth() / 2, -getHeight() / 2 + 20);
		pointsLabel.setSize(getWidth(), getHeight());
		// The top row's lower edge is at y = -10 and the bottom row sits one block height below
		// it; columns are one block width apart.
		blocks[0].setPosition(-blocks[0].getWidth() / 2, -10);
		blocks[1].setPosition(blocks[1].getWidth() / 2, -10);
		blocks[2].setPosition(-blocks[2].getWidth() / 2, -10 - blocks[2].getHeight());
		blocks[3].setPosition(blocks[3].getWidth() / 2, -10 - blocks[3].getHeight());
		for (int i = 0; i < destroyedBlocks.length; i++) {
			destroyedBlocks[i].setPosition(blocks[i].getX(), blocks[i].getY());
		}

		// Add actions.
		SequenceAction action;
		for (int i = 0; i < blocks.length; i++) {
			// Left column fades in, moves to the right and fades out.
			if (i % 2 != 1) {
				// Trace: jump one width left, fade to full over 0.2 s, hold 0.5 s, slide back over
				// 0.3 s, wait 0.2 s, fade out by 1.4 s. The two moves cancel out, so each restart
				// starts from the grid slot again without drifting.
				action = new SequenceAction(//
					Actions.moveBy(-blocks[0].getWidth(), 0), alpha(1, 0.2f), delay(0.5f), //
					Actions.moveBy(blocks[0].getWidth(), 0, 0.3f, Interpolation.smooth),
					new SequenceAction(delay(0.2f), alpha(0, 0.2f), forever(delay(10))));
				blocks[i].addAction(action);
			}
		}
		// Top right block fades in, then fades out.
		action = new SequenceAction(alpha(1, 0.2f), delay(1), alpha(0, 0.2f), forever(delay(10)));
		blocks[1].addAction(action);
		// Red blocks are destroyed.
		for (int i = 0; i < destroyedBlocks.length - 1; i++) {
			action = new SequenceAction(visible(true), alpha(0), delay(1.3f), alpha(1, 0.2f), //
				new SequenceAction(delay(0.7f), alpha(0, 0.2f), forever(delay(10))));
			destroyedBlocks[i].addAction(action);
		}
		// After a delay, the other actions are restarted.
		connectLabel.addAction(forever(sequence(delay(2.8f), run(new Runnable() {
			@Override
			public void run () {
				for (int i = 0; i < blocks.length; i++) {
					for (Action action : blocks[i].getActions())
						action.restart();
				}
				for (int i = 0; i < destroyedBlocks.length; i++) {
					for (Action action : destroyedBlocks[i].getActions())
						action.restart();
				}
			}
		}))));
	}
}
