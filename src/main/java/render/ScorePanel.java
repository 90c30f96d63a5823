/*
 * Draws the score header near the board origin: HiScore and Score labels 200 pixels either side of
 * the centre, the high score, and the current score animated by combo progress. The shown score is
 * interpolated from the combo's start score to the real score. Its scale and colour follow eased
 * interpolations, and a bouncing "+bonus" label appears while the combo animates. Scale and colour
 * are changed on the shared font and stay at the combo values after the call.
 */
package render;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.utils.Align;

import model.ComboInfo;
import model.ScoreData;
import geom.Point2;
import easing.ColorInterpolator;
import easing.Easing;
import easing.Lerper;
import easing2.EaseInSine;
import easing2.EaseOutQuint;
import easing2.EaseOutSine;
import textfx.BounceTextEffect;
import textfx.EaseTextEffect;
import textfx.TimedEffect;
import chaining.ProviderChain;
import app.text.BitmapTextRenderer;
import align.HorizontalAlign;
import align.VerticalAlign;

public class ScorePanel {

    private final Easing scoreEase = new EaseOutSine();
    private final Easing colorEase = new EaseInSine();
    private final Easing countEase = new EaseOutQuint();
    private final Lerper linearInterp = new Lerper();
    private final ColorInterpolator colorBlend = new ColorInterpolator();
    private final TimedEffect popScale;
    private final BitmapFont font;

    private final BitmapTextRenderer bonusLabel = new BitmapTextRenderer();

    public ScorePanel(BitmapFont font) {
        this.font = font;
        this.popScale = ProviderChain.chain(new EaseTextEffect(), new BounceTextEffect(1f, 50f));
    }

    public void drawScores(Batch batch, Point2 boardPos, float dispWidth, ScoreData scoreData, ComboInfo comboInfo) {
        final float centerX = boardPos.x + dispWidth / 2;
        final float screenY = boardPos.y;

        this.font.getData().setScale(0.8f);
        this.font.setColor(Color.WHITE);
        this.font.draw(batch, "HiScore", centerX + 200, screenY - 20, 0, Align.center, false);
        // The Score label turns gold only once the score exceeds the high score, so a tie stays
        // white.
        this.font.setColor(scoreData.getScore() > scoreData.getHiscore() ? Color.GOLD : Color.WHITE);
        this.font.draw(batch, "Score", centerX - 200, screenY - 20, 0, Align.center, false);

        this.font.getData().setScale(1.5f);
        this.font.setColor(Color.WHITE);

        this.font.draw(batch, Integer.toString(scoreData.getHiscore()),
                centerX + 200,
                boardPos.y + 70 - this.font.getCapHeight() / 2,
                0, Align.center, false);

        // The scale is a base of 1.5 plus a quint-eased interpolation from 1 down to 0 over combo
        // progress.
        float comboCoef = 1.5f + linearInterp.lerp(1f, 0f, comboInfo.getProgress(), countEase);
        this.font.getData().setScale(comboCoef);

        // The value is truncated to int after interpolating between the combo's start score and
        // the actual score.
        int currentScore = (int) linearInterp.lerp(comboInfo.getStartScore(), scoreData.getScore(), comboInfo.getProgress(), scoreEase);

        this.font.setColor(colorBlend.lerpColor(comboInfo.getColor(), Color.WHITE, comboInfo.getProgress(), colorEase));

        this.font.draw(batch, Integer.toString(currentScore),
                centerX - 200,
                boardPos.y + 70 - this.font.getCapHeight() / 2,
                0, Align.center, false);

        // These are exact float checks, so the label shows only while progress is strictly between
        // 0 and 1.
        if (comboInfo.getProgress() != 0 && comboInfo.getProgress() != 1) {
            // The chained ease and bounce effect is driven by combo progress before the label is
            // drawn.
            popScale.setTime(comboInfo.getProgress());

            this.bonusLabel.drawText(batch, this.font,
                    centerX - 200,
                    screenY,
                    "+" + comboInfo.getBonus(),
                    HorizontalAlign.CENTER,
                    VerticalAlign.TOP,
                    popScale);
        }
    }
}
