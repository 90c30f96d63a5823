/*
 * Picks a combo message by size in half-open tiers: below 16 nothing, 16 to 24 "Nice!" in the
 * given colour, 25 to 35 "Great!" with a wave, 36 to 48 "Super!" in rainbow, and 49 and up
 * "AMAZING!" with a stronger wave and rainbow.
 */
package combo;

import com.badlogic.gdx.graphics.Color;

import chaining.ProviderChain;

import textfx.ColorTextEffect;
import textfx.RainbowTextEffect;
import textfx.WaveTextEffect;

public class ComboMessageFactory {
    private final float strength;

    public ComboMessageFactory() {
        this.strength = 0.5f;
    }

    /**
     * Size 30 passes the 16 and 25 checks and stops at 36, returning "Great!". The null text from
     * the first tier makes LabelEffect skip its second line.
     */
    public ComboMessage createMessage(int size, Color color) {
        // small combos get no message
        if (size < 16) {
            return new ComboMessage(null, null);
        } else if (size < 25) {
            return new ComboMessage("Nice!",
                ProviderChain.chain(
                    new ColorTextEffect(0.5f, color)
                )
            );
        } else if (size < 36) {
            return new ComboMessage("Great!",
                ProviderChain.chain(
                    new WaveTextEffect(0.5f, 5.0f),
                    new ColorTextEffect(0.5f, color)
                )
            );
        } else if (size < 49) {
            return new ComboMessage("Super!",
                ProviderChain.chain(
                    new RainbowTextEffect(0.5f, 200.0f, 0.6f, 0.95f, 0.0f)
                )
            );
        } else {
            return new ComboMessage("AMAZING!",
                ProviderChain.chain(
                    new WaveTextEffect(0.5f, 10.0f),
                    new RainbowTextEffect(0.5f, 500.0f, 0.6f, 0.95f, 0.0f)
                )
            );
        }
    }
}
