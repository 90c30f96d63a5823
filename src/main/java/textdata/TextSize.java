/*
 * Immutable width, height and top offset of measured text, with Lombok-generated accessors.
 */
package textdata;

import lombok.Data;

@Data
public final class TextSize {
	private final float width;
	private final float height;
	private final float topOffset;
}
