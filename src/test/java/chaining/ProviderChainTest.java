/*
 * Checks ProviderChain.chain. The chained effect's value comes from the last effect that gives
 * one, details merge across the effects, fields no effect sets stay null, and chaining nothing
 * throws.
 */
package chaining;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.badlogic.gdx.graphics.Color;
import org.junit.Test;
import textdata.TextFxDetails;
import textfx.ColorTextEffect;
import textfx.EaseTextEffect;
import textfx.FadeTextEffect;
import textfx.TimedEffect;
import textfx.WaveTextEffect;

public class ProviderChainTest {

    @Test
    public void mergesDetailsAndTakesTheLastValueGiven() {
        TimedEffect chain = ProviderChain.chain(
            new ColorTextEffect(0.5f, new Color(1, 0.5f, 0.25f, 0.8f)),
            new FadeTextEffect(0.5f, 0.4f),
            new EaseTextEffect(),
            new WaveTextEffect(0.3f, 1f));
        chain.setTime(0.5f);
        // Time is now 0.5 + 0.5 = 1 for every chained effect.
        chain.advance(0.5f);
        assertEquals(0.3f, chain.getValue(), 1e-6);

        TextFxDetails details = chain.compute("ab".toCharArray(), 0, 0);
        // the ease has faded out at time 1, over the colour's own alpha
        assertEquals(0f, details.getAlpha(), 1e-6);
        assertEquals(0.5f, details.getColorG(), 1e-6);
        assertEquals((float) Math.sin(1) * 10, details.getOffsetY(), 1e-4);
        assertNull(details.getOffsetX());
        assertNull(details.getScaleX());

        // Here the wave comes first and the ease gives no value, so the fade's 0.4 is the last one
        // given.
        TimedEffect fade = ProviderChain.chain(new WaveTextEffect(0.3f, 1f), new FadeTextEffect(0.5f, 0.4f), new EaseTextEffect());
        fade.setTime(1);
        assertEquals(0.4f, fade.getValue(), 1e-6);
    }

    @Test(expected = RuntimeException.class)
    public void refusesAnEmptyChain() {
        ProviderChain.chain();
    }
}
