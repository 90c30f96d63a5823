/*
 * Draws one frame of the board by handing it to three renderers built from the same asset manager.
 * The call order in render sets the layering: tile backgrounds first, then blocks over them, then
 * gates on top.
 */
package render;

import com.badlogic.gdx.graphics.g2d.Batch;

import geom.Point2;
import model.Board;
import assets.AssetManager;

public class GameRenderer {

    private final BoardRenderer boardRenderer;
    private final BlockRenderer blockRenderer;
    private final GateRenderer gateRenderer;

    public GameRenderer(AssetManager assetManager) {
        boardRenderer = new BoardRenderer(assetManager);
        blockRenderer = new BlockRenderer(assetManager);
        gateRenderer = new GateRenderer(assetManager);
    }

    public void render(Batch batch, Board board, Point2 boardPos) {
        boardRenderer.render(batch, board, boardPos);
        blockRenderer.render(batch, board, boardPos);
        gateRenderer.render(batch, board, boardPos);
    }
}
