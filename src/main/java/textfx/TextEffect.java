/*
 * Per-character effect contract: compute adjusts chars[index], and getValue gives an
 * effect-specific number.
 */
package textfx;

import textdata.TextFxDetails;

public interface TextEffect {
	Float getValue();
	TextFxDetails compute(char[] chars,int index, float elapse);
}
