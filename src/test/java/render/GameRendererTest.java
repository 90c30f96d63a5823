/*
 * Renders a 3 by 2 board through GameRenderer into a mocked Batch and checks the exact geometry of
 * selected draws. The board holds a ColorGate, a two-sided NormalGate and a SingletonGate along
 * row 0, a red and a green block, and a MoveEvent half way from (0, 0) to (1, 0). Separate mocked
 * regions let same() tell the block back and the gate bar apart from other draws. The expected
 * numbers imply 32-unit cells with row 0 starting at y 0.
 */
package render;

import static org.mockito.AdditionalMatchers.eq;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.same;
import static org.mockito.Mockito.atLeastOnce;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;

import assets.AssetManager;
import assets.FaceType;
import assets.TextureId;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Array;
import geom.Point2;
import model.Board;
import model.ColorCell;
import model.ColorGate;
import model.MoveEvent;
import model.NormalGate;
import model.Position;
import model.SingletonGate;
import org.junit.Test;
import testutil.HeadlessGdx;
import types.Color2;

public class GameRendererTest {

    @Test
    public void drawsTilesBlocksWithTheirSpawnAndGates() {
        HeadlessGdx.start();
        Texture texture = new Texture(new Pixmap(96, 96, Pixmap.Format.RGBA8888));
        AssetManager assets = mock(AssetManager.class);
        TextureRegion back = new TextureRegion(texture);
        TextureRegion gate = new TextureRegion(texture, 0, 0, 8, 32);
        // Any other region id gets a plain full-texture region; the two specific stubs below take
        // precedence for their own ids.
        when(assets.getRegion(any())).thenReturn(new TextureRegion(texture));
        when(assets.getRegion(TextureId.BLOCKY_BACK)).thenReturn(back);
        when(assets.getRegion(TextureId.BLOCK_GATE)).thenReturn(gate);
        Array<TextureRegion> faces = new Array<>();
        // One face region for each Color2 value.
        for (int i = 0; i < Color2.values().length; i++) faces.add(new TextureRegion(texture));
        when(assets.getRegions(any(FaceType.class))).thenReturn(faces);

        Board board = new Board(3, 2, 7);
        board.getCircuit().setGate(new ColorGate(3, 5), new Position(0, 0));
        board.getCircuit().setGate(new NormalGate(true, false, true, false), new Position(1, 0));
        board.getCircuit().setGate(SingletonGate.INSTANCE, new Position(2, 0));
        board.getCellStates().setCell(new ColorCell(Color2.GREEN), new Position(2, 0));
        board.getCellStates().setCell(new ColorCell(Color2.RED), new Position(0, 0));
        // A MoveEvent of 1 advanced by 0.5 is what the half-way expectations below assume.
        MoveEvent spawn = new MoveEvent(new Position(0, 0), new Position(1, 0), 1f);
        spawn.advance(0.5f);
        board.getEvents().add(spawn);

        Batch batch = mock(Batch.class);
        // With the origin at (0, 0), cell (c, r) spans x 32c to 32c + 32 and y 32r to 32r + 32;
        // for example the settled block at (2, 0) is drawn at x 65 = 64 + 1 with size 30 and
        // origin 15.
        new GameRenderer(assets).render(batch, board, new Point2(0, 0));

        // the play-area background in quarters
        verify(batch, atLeastOnce()).draw(any(TextureRegion.class), eq(64f, 1e-3f), eq(16f, 1e-3f), eq(16f, 1e-3f), eq(16f, 1e-3f));
        // a settled block, one unit inside its cell
        verify(batch).draw(same(back), eq(65f, 1e-3f), eq(1f, 1e-3f), eq(15f, 1e-3f), eq(15f, 1e-3f),
            eq(30f, 1e-3f), eq(30f, 1e-3f), eq(1f, 1e-3f), eq(1f, 1e-3f), eq(0f, 1e-3f));
        // the spawning block half way: 31 units along, inset 8.5, turned 22.5 degrees, half faded
        verify(batch).draw(same(back), eq(39.5f, 1e-3f), eq(8.5f, 1e-3f), eq(7.5f, 1e-3f), eq(7.5f, 1e-3f),
            eq(15f, 1e-3f), eq(15f, 1e-3f), eq(1f, 1e-3f), eq(1f, 1e-3f), eq(22.5f, 1e-3f));
        // Color.equals compares components, so this matches any setColor with black at alpha 0.5,
        // the tint of the half-faded spawning block.
        verify(batch).setColor(new Color(0, 0, 0, 0.5f));
        // left and top gates on the gated cell
        verify(batch).draw(same(gate), eq(28f, 1e-3f), eq(0f, 1e-3f), eq(4f, 1e-3f), eq(16f, 1e-3f),
            eq(8f, 1e-3f), eq(32f, 1e-3f), eq(1f, 1e-3f), eq(1f, 1e-3f), eq(0f, 1e-3f));
        // This bar turns 270 degrees about (48, 32), so it lies across x 32 to 64 along y 32, the
        // edge of cell (1, 0) opposite y 0.
        verify(batch).draw(same(gate), eq(44f, 1e-3f), eq(16f, 1e-3f), eq(4f, 1e-3f), eq(16f, 1e-3f),
            eq(8f, 1e-3f), eq(32f, 1e-3f), eq(1f, 1e-3f), eq(1f, 1e-3f), eq(270f, 1e-3f));
    }
}
