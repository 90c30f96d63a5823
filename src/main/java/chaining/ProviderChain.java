/*
 * Folds text effects into one by nesting composites from the left, so chain(a, b, c) yields
 * Composite(Composite(a, b), c). A single effect is returned unwrapped, and an empty call throws.
 */
package chaining;

import composite.CompositeEffect;

import textfx.TimedEffect;

public class ProviderChain {
    public static TimedEffect chain(TimedEffect ...chainables) {
        if (chainables.length == 0) {
            throw new RuntimeException("No FxTextDetails providers!");
        }

        TimedEffect provider = chainables[0];

        for (int i = 1; i < chainables.length; i++) {
            provider = new CompositeEffect(
                provider,
                chainables[i]
            );
        }

        return provider;
    }
}
