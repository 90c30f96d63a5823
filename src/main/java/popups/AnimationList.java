/*
 * Owns the live effects: update advances each one by the frame time, and render draws each one and
 * then drops those that have finished.
 */
package popups;

import animations.Effect;

import java.util.LinkedList;
import java.util.List;

public class AnimationList {
    private final List<Effect> effects;

    public AnimationList() {
        this.effects = new LinkedList<>();
    }

    private void removeFinished() {
        // Walking the indices from the end keeps the earlier indices valid while entries are
        // removed.
        for (int i = effects.size() - 1; i >= 0; i--) {
            if (effects.get(i).isFinished()) {
                effects.remove(i);
            }
        }
    }

    public void add(Effect effect) {
        this.effects.add(effect);
    }

    public boolean remove(Effect effect) {
        return this.effects.remove(effect);
    }

    public void render(com.badlogic.gdx.graphics.g2d.Batch batch) {
        for (Effect effect : effects) {
            effect.render(batch);
        }

        // Pruning after drawing means an effect that finished during update is still drawn once at
        // full progress.
        removeFinished();
    }

    public void update(float dt) {
        for (Effect effect : effects) {
            effect.advance(dt);
        }
    }
}
