/*
 * Pairs a message string with the text effect that styles it. The factory leaves both null for
 * combos under 16.
 */
package combo;

import textfx.TimedEffect;

public class ComboMessage {
    private final String text;
    private final TimedEffect effect;

    public ComboMessage(String text, TimedEffect effect) {
        this.text = text;
        this.effect = effect;
    }

    public TimedEffect getEffect() {
        return effect;
    }

    public String getText() {
        return text;
    }
}
