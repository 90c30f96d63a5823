/*
 * Maps a linear fraction t to the fraction that the interpolators here multiply the span by.
 */
package easing;

public interface Easing {
    float apply(float t);
}
