/*
 * Per-character adjustments returned by text effects; the fields are nullable Floats, so each
 * effect fills only the ones it affects and the builder leaves the rest null.
 */
package textdata;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@Builder
@Getter
@EqualsAndHashCode
@ToString
@AllArgsConstructor
public class TextFxDetails {
	Float offsetX;
	Float offsetY;
	Float scaleX;
	Float scaleY;
	Float colorR;
	Float colorG;
	Float colorB;
	Float alpha;
}
