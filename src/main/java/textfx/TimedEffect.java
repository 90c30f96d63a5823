/*
 * Adds clock control to TextEffect: setTime replaces the accumulated time, and advance adds to it.
 */
package textfx;

public interface TimedEffect extends TextEffect {
	void setTime(float elapse);
	void advance(float elapse);
}
