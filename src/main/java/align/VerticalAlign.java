/*
 * Vertical anchoring choices used with HorizontalAlign; MainScreen uses MIDDLE for its title.
 */
package align;

public enum VerticalAlign {
	TOP, BOTTOM, MIDDLE
}
