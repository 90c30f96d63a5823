/*
 * Blends a toward b by the eased fraction on a copy, so neither input Color is changed.
 */
package easing;

import com.badlogic.gdx.graphics.Color;

public class ColorInterpolator {
    public Color lerpColor(
        Color a, Color b, float t, Easing easing
    ) {
        float strength = easing.apply(t);

        return a.cpy().lerp(b, strength);
    }
}
