/*
 * Turns gameplay events into timed effects queued in one AnimationList. Grid positions become
 * pixels by multiplying by the board's cell size and adding the board origin, plus half a cell for
 * the cell middle. update advances the effects and a running time that seeds streak labels, and
 * render draws and prunes them. Only one streak label is kept at a time, through lastComboText.
 */
package popups;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;

import animations.Effect;
import animations.FloatingTextEffect;
import animations.HexBurstEffect;
import animations.LabelEffect;
import animations.StreakEffect;
import animations.TrailEffect;

import assets.AssetManager;
import assets.FontId;

import model.Board;
import model.Group;
import model.Position;

import chaining.ProviderChain;

import types.Color2;

import combo.Cluster;
import combo.ClusterCalculator;
import combo.ComboMessage;
import combo.ComboMessageFactory;

import draw.LineDrawer;

import geom.Point2;

import java.util.List;

import mathutil.RandomUtil;

import render.ColorPalette;

import textfx.BounceTextEffect;
import textfx.EaseTextEffect;
import textfx.RainbowTextEffect;
import textfx.WaveTextEffect;

public class PopupManager {
    private final AnimationList animations;
    private final ColorPalette colorCache;
    private final BitmapFont font;
    private final LineDrawer lineDrawer;
    private final ComboMessageFactory comboMessages;
    private final ClusterCalculator clusters;
    /**
     * The most recent StreakEffect, which is removed before the next one is added. It is null
     * until showScoreGain first runs.
     */
    private Effect lastComboText;
    private float comboTotal;

    public PopupManager(AssetManager assetManager) {
        this.animations = new AnimationList();
        this.colorCache = new ColorPalette();
        this.font = assetManager.getFont(FontId.OUTLINE);
        this.lineDrawer = new LineDrawer(32);
        this.comboMessages = new ComboMessageFactory();
        this.clusters = new ClusterCalculator();
        this.comboTotal = 0.0f;
    }

    private void removeLastCombo() {
        this.animations.remove(this.lastComboText);
    }

    public void showCluster(
        Board board,
        Point2 origin,
        List<Group> group
    ) {
        // The centre is in grid cells: centre (1,1) with cell size 40 becomes (60,60) before the
        // origin is added.
        Cluster cluster = clusters.computeCluster(group);

        Point2 center = new Point2(
            cluster.getCenter().x * board.getCellSize() + board.getCellSize() / 2.0f,
            cluster.getCenter().y * board.getCellSize() + board.getCellSize() / 2.0f
        );
        Point2 clusterOrigin = new Point2(
            origin.x + center.x,
            origin.y + center.y
        );

        // Trails last 0.7 seconds while the count text lasts 1.5, so the text stays after the
        // lines are gone.
        TrailEffect trails = new TrailEffect(lineDrawer, board, origin, group, 0.7f);

        this.animations.add(trails);

        FloatingTextEffect text = new FloatingTextEffect(
            font, clusterOrigin,
            1.5f,
            group.size() + " x combo",
            ProviderChain.chain(
                new EaseTextEffect(),
                new RainbowTextEffect(0.4f, 0.0f, 0.5f, 0.95f, 0.0f),
                new WaveTextEffect(0.4f, 10.0f)
            )
        );

        this.animations.add(text);
    }

    public void showScoreGain(Board board, Point2 origin, int gain) {
        // The shared font's scale is reset to 1 before its cap height is read, so the label offset
        // does not depend on a scale left by earlier code.
        this.font.getData().setScale(1.0f);
        // This is the horizontal middle of the circuit, one cap height past its far edge in y.
        // Width 8, cell size 40 and origin x 100 give x 260.
        Point2 topCenter = new Point2(
            origin.x + (board.getCircuit().getWidth() * board.getCellSize()) / 2.0f,
            origin.y + (board.getCircuit().getHeight() * board.getCellSize()) + this.font.getCapHeight()
        );

        // The offset is the seconds summed by update divided by 1.5, so streaks built at different
        // times start their rainbow and pulse from different offsets.
        StreakEffect streak = new StreakEffect(
            this.font, topCenter, 1.5f,
            gain, this.comboTotal / 1.5f
        );

        // only one streak label is shown at a time
        this.removeLastCombo();

        // On the first call lastComboText is still null and the removal finds nothing. After that,
        // the earlier streak is dropped even if it is still animating.
        this.lastComboText = streak;

        this.animations.add(streak);

        // Multiplication binds before concatenation, so a gain of 5 shows "+50".
        FloatingTextEffect comboEffect = new FloatingTextEffect(
            this.font, topCenter,
            1.5f,
            "+" + 10 * gain,
            ProviderChain.chain(
                new EaseTextEffect(),
                new RainbowTextEffect(0.4f, 200.0f, 0.6f, 0.95f, 0.0f),
                new BounceTextEffect(0.4f, 50.0f)
            )
        );

        this.animations.add(comboEffect);
    }

    public void showBurst(Board board, Point2 origin, Position position, Color2 baseColor) {
        Color color = colorCache.colorFor(baseColor);

        // The burst gets the cell's corner, not its centre, and the cell size as its radius.
        // HexBurstEffect shifts the point by half the cell itself.
        HexBurstEffect burst = new HexBurstEffect(
                this.lineDrawer,
                new Point2(
                        origin.x + position.getX() * board.getCellSize(),
                        origin.y + position.getY() * board.getCellSize()
                ),
                new Point2(
                        RandomUtil.between(10.0f, 30.0f), -RandomUtil.between(80.0f, 100.0f)
                ),
                0.3f,
                color,
                board.getCellSize()
        );

        this.animations.add(burst);
    }

    public void showComboMessage(
            Board board,
            Point2 origin,
            Position position,
            Color2 baseColor,
            int streak
    ) {
        Color color = colorCache.colorFor(baseColor);

        Point2 center = new Point2(
            origin.x + position.getX() * board.getCellSize() + board.getCellSize() / 2.0f,
            origin.y + position.getY() * board.getCellSize() + board.getCellSize() / 2.0f
        );

        // Streaks under 16 give a null text and effect, so the label shows only "+streak". A
        // streak of 20 adds a coloured "Nice!" line.
        ComboMessage message = this.comboMessages.createMessage(streak, color);
        LabelEffect label = new LabelEffect(
            font,
            center,
            color,
            1.5f,
            "+" + streak,
            message.getText(),
            message.getEffect()
        );

        this.animations.add(label);
    }

    public void render(com.badlogic.gdx.graphics.g2d.Batch batch) {
        animations.render(batch);
    }

    public void update(float dt) {
        comboTotal = comboTotal + dt;

        animations.update(dt);
    }
}
