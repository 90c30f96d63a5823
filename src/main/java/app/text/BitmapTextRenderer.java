/*
 * Draws a string glyph by glyph from a BitmapFont, with a per-character effect that can change
 * offset, scale, color and alpha. drawText first measures the whole string with the same effect to
 * get alignment offsets, then walks the characters again, placing each glyph and advancing the pen
 * by its scaled advance plus kerning. Both passes write the font data's scale, so each one sets
 * the effect's base scale before reading font metrics.
 */
package app.text;

import align.HorizontalAlign;
import align.VerticalAlign;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.Texture;
import textdata.TextFxDetails;
import textdata.TextSize;
import textfx.TextEffect;

public class BitmapTextRenderer {

    /**
     * Copies the effect's output with each null field replaced by a neutral default (zero offsets,
     * unit scales, opaque white), so an effect can set only the fields it changes.
     */
    private TextFxDetails resolveStyle(TextFxDetails style)
    {
        return TextFxDetails.builder()
            .offsetX(style.getOffsetX() == null ? 0 : style.getOffsetX())
            .offsetY(style.getOffsetY() == null ? 0 : style.getOffsetY())
            .scaleX(style.getScaleX() == null ? 1 : style.getScaleX())
            .scaleY(style.getScaleY() == null ? 1 : style.getScaleY())
            .colorR(style.getColorR() == null ? 1 : style.getColorR())
            .colorG(style.getColorG() == null ? 1 : style.getColorG())
            .colorB(style.getColorB() == null ? 1 : style.getColorB())
            .alpha(style.getAlpha() == null ? 1 : style.getAlpha())
            .build();
    }

    public void drawText(
        Batch batch, BitmapFont font, float x, float y, String text,
        HorizontalAlign horizontalAlign, VerticalAlign verticalAlign, TextEffect textEffector
    ) {
        BitmapFont.BitmapFontData bitmapFontDataCache = font.getData();

        TextSize textSize = measureText(font, textEffector, text);

        float baseFontScale = textEffector.getValue();
        // Measuring leaves the font data scaled by the last character's horizontal factor, so the
        // base scale is set again here before capHeight and ascent are read below.
        bitmapFontDataCache.setScale(baseFontScale);

        //TODO: fix horizontal alignment so that it accept on more type
        float horizontalStartPos = horizontalAlign == HorizontalAlign.CENTER
            ? -(textSize.getWidth() / 2)
            : horizontalAlign == HorizontalAlign.LEFT ? 0 : -textSize.getWidth();

        // Render the text starting from the left
        // With vertical line starts from the top -> we must set the scroll method for the UI view
        float verticalStartPos;

        // MIDDLE moves the start by half the measured height, which is the base-scale cap height:
        // a cap height of 24 gives -12. TOP adds nothing, and any other value moves by a full cap
        // height.
        if(verticalAlign == VerticalAlign.MIDDLE) {
            verticalStartPos = -(textSize.getHeight() / 2);
        } else if (verticalAlign == VerticalAlign.TOP) {
            verticalStartPos = 0;
        } else {
            verticalStartPos = -bitmapFontDataCache.capHeight;
        }

        // With a measured width of 120, CENTER starts the pen at x - 60, LEFT at x, and any other
        // alignment at x - 120.
        float currentX = x + horizontalStartPos;

        char[] chars = text.toCharArray();

        for(int i = 0; i < chars.length; i++)
        {
            // The effect receives the whole character array, the index and the absolute pen
            // position, so its output can vary by character or by place on screen.
            TextFxDetails originalStyle = textEffector.compute(chars, i, currentX);
            TextFxDetails effectStyle = resolveStyle(originalStyle);

            // apply scale 
            float fontScaleX = effectStyle.getScaleX() * baseFontScale;
            float fontScaleY = effectStyle.getScaleY() * baseFontScale;

            batch.setColor(new Color(
                effectStyle.getColorR(), effectStyle.getColorG(), effectStyle.getColorB(),
                effectStyle.getAlpha()
            ));

            BitmapFont.Glyph glyphCharBitmapFontDataCache = bitmapFontDataCache.getGlyph(chars[i]);
            TextureRegion glyphCharTextureRegionCache = font.getRegion(glyphCharBitmapFontDataCache.page);

            // Attempt to resolve a kerning value between the current character and the next
            // character.
            int kerning = (i < (chars.length - 1))
                ? glyphCharBitmapFontDataCache.getKerning(chars[i + 1])
                : 0;

            //TODO: try to see if we can apply scaling for x & y axis
            // Draw the current character at the calculated position
            Texture texture = glyphCharTextureRegionCache.getTexture();

            float charX = currentX + glyphCharBitmapFontDataCache.xoffset;
            charX += effectStyle.getOffsetX();

            float charY = y + glyphCharBitmapFontDataCache.yoffset * baseFontScale;	//TODO: still not a good method to center by one vertical line, need to use other ways
            // Extra drawn height that the effect's vertical scale adds over the base scale. For a
            // glyph 20 tall at base scale 1 and effect scale 1.5 this is 10, and subtracting it
            // puts charY plus the drawn height of 30 where the base-scale glyph's edge would be.
            float bitmapYScaleDiff = glyphCharBitmapFontDataCache.height * fontScaleY - glyphCharBitmapFontDataCache.height * baseFontScale;

            charY -= bitmapYScaleDiff;
            charY += bitmapFontDataCache.ascent;
            charY += effectStyle.getOffsetY();
            charY += verticalStartPos;

            // The source rectangle is the glyph's unscaled texel area, stretched to the
            // effect-scaled size and flipped vertically.
            batch.draw(texture, charX, charY,
                glyphCharBitmapFontDataCache.width * fontScaleX, glyphCharBitmapFontDataCache.height * fontScaleY,
                glyphCharBitmapFontDataCache.srcX, glyphCharBitmapFontDataCache.srcY,
                glyphCharBitmapFontDataCache.width, glyphCharBitmapFontDataCache.height,
                false, true
            );

            // Advance the current character position based on the character's actual elapsed
            // with, plus any kerning value that was returned above.
            currentX += (glyphCharBitmapFontDataCache.xadvance + kerning) * fontScaleX;
        }
    }
    /**
     * Returns the summed scaled advance width, the cap height at base scale, and the largest extra
     * height that any character's vertical effect scale adds.
     */
    public TextSize measureText(BitmapFont font, TextEffect textEffector, String text)
    {
        char[] chars = text.toCharArray();
        BitmapFont.BitmapFontData bitmapFontDataCache = font.getData();

        float baseFontScale = textEffector.getValue();
        bitmapFontDataCache.setScale(baseFontScale);

        float totalWidth = 0.0f;
        float totalHeight = bitmapFontDataCache.capHeight;
        float biggestHeight = 0.0f;

        for(int i = 0; i < chars.length; i++) {
            // The effect is given the running width as its position, starting at 0, whereas
            // drawText passes the absolute pen position.
            TextFxDetails originalStyle = textEffector.compute(chars, i, totalWidth);
            TextFxDetails style = resolveStyle(originalStyle);

            float fontScaleX = style.getScaleX() * baseFontScale;

            // Only the horizontal scale changes per character; reading scaleX back gives this
            // character's factor, so the width matches drawText's advance formula.
            bitmapFontDataCache.setScale(fontScaleX, baseFontScale);

            float scale = bitmapFontDataCache.scaleX;

            BitmapFont.Glyph glyphCharBitmapFontDataCache = bitmapFontDataCache.getGlyph(chars[i]);

            int kerning = (i < chars.length - 1)
                ? glyphCharBitmapFontDataCache.getKerning(chars[i + 1])
                : 0;

            totalWidth += (glyphCharBitmapFontDataCache.xadvance + kerning) * scale;

            // Only growth beyond unit effect scale counts, and the maximum starts at 0, so
            // shrunken characters never lower it: a glyph 20 tall at scale 1.25 gives 5.
            float thisHeightDiff = glyphCharBitmapFontDataCache.height * style.getScaleY() - glyphCharBitmapFontDataCache.height;
            if (thisHeightDiff > biggestHeight)
            {
                biggestHeight = thisHeightDiff;
            }
        }

        return new TextSize(totalWidth, totalHeight, biggestHeight);
    }
}
