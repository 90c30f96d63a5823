/*
 * Text button that reports to the controller focus manager which actor should receive focus when
 * moving in each direction, and for the on/off query. Each query returns the stored neighbour, or
 * null when none is set.
 */
package app.tutorial;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;

import de.golfgl.gdx.controllers.ControllerMenuStage.MoveFocusDirection;
import de.golfgl.gdx.controllers.IControllerManageFocus;

public class InfoButton extends TextButton implements IControllerManageFocus{
	private Actor northActor = null;
	private Actor southActor = null;
	private Actor westActor = null;
	private Actor eastActor = null;
	private Actor offActor = null;
	private Actor onActor = null;

	public InfoButton (String text, Skin skin, String styleName) {
		super(text, skin, styleName);
	}

	public void setNorthActor(Actor actor){
		northActor = actor;
	}

	@Override
	public Actor getNextFocusableActor(MoveFocusDirection direction) {
		// Maps each direction to its neighbour field; a null result means no neighbour in that
		// direction.
		switch(direction){
		case east:
			return eastActor;
		case north:
			return northActor;
		case south:
			return southActor;
		case west:
			return westActor;
		}
		// Reached only for an enum value not listed in the switch.
		return null;
	}

	@Override
	public Actor getNextFocusableActor(boolean isOn) {
		return isOn ? onActor :offActor;
	}
}
