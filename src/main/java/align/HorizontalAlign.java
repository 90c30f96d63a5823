/*
 * Horizontal anchoring choices for drawing text; MainScreen centers its title with CENTER.
 */
package align;

public enum HorizontalAlign {
	LEFT, RIGHT, CENTER
}
