/*
 * Draws gate bars on the edges of gated play-area tiles, iced or not, and skips all other tiles.
 * Each gate uses one texture scaled to the cell height and is placed so its center sits on the
 * midpoint of a cell edge. The rotation depends on the side: 0 for left, 180 for right, 90 for
 * bottom and 270 for top.
 */
package render;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import geom.Point2;
import model.Board;
import model.GateCell;
import model.Position;
import model.Tile;
import types.TileType;
import assets.AssetManager;
import assets.TextureId;

public class GateRenderer {

    private final TextureRegion gateTexture;

    public GateRenderer(AssetManager assetManager) {
        gateTexture = assetManager.getRegion(TextureId.BLOCK_GATE);
    }

    public void render(Batch batch, Board board, Point2 boardPos) {
        float cellSize = board.getCellSize();
        // A white tint lets the gate texture keep its own colours, and it is set once for the
        // whole grid.
        batch.setColor(Color.WHITE);
        for (int row=0 ; row < board.getCircuit().getHeight() ; row++) {
            for (int column=0 ; column < board.getCircuit().getWidth() ; column++) {
                Position position = new Position(column, row);
                Tile tile = board.getCircuit().getTile(position);
                TileType tileType = tile.getType();

                switch (tileType) {

                    case PLAY_AREA_GATED:
                    case PLAY_AREA_ICED_GATED:
                        GateCell gateCell = (GateCell) tile;

                        // the gate texture is scaled so that its height matches one cell
                        float scale = cellSize/gateTexture.getRegionHeight();
                        // The width keeps the texture's aspect ratio, so a region twice as tall as
                        // it is wide gives 32 by 64 on a 64-pixel cell.
                        float width = gateTexture.getRegionWidth() * scale;
                        float height = gateTexture.getRegionHeight() * scale;

                        if (gateCell.hasLeftGate()) {
                            // Rotation is about the rectangle's center, and shifting left by
                            // width/2 puts that center at (cell x, cell y + cellSize/2), the
                            // midpoint of the left edge.
                            batch.draw(gateTexture,
                                    boardPos.x + column*cellSize - width/2,
                                    boardPos.y + row*cellSize,
                                    width/2,
                                    height/2,
                                    width, height,
                                    1, 1, 0);
                        }
                        if (gateCell.hasRightGate()) {
                            batch.draw(gateTexture,
                                    boardPos.x + column*cellSize + cellSize - width/2,
                                    boardPos.y + row*cellSize,
                                    width/2,
                                    height/2,
                                    width, height,
                                    1, 1, 180);
                        }
                        if (gateCell.hasBottomGate()) {
                            // The rectangle starts half a cell lower, so its center is (cell x +
                            // cellSize/2, cell y), the midpoint of the bottom edge, before the
                            // 90-degree turn.
                            batch.draw(gateTexture,
                                    boardPos.x + column*cellSize + cellSize/2 - width/2,
                                    boardPos.y + row*cellSize - cellSize/2,
                                    width/2,
                                    height/2,
                                    width, height,
                                    1, 1, 90);
                        }
                        if (gateCell.hasTopGate()) {
                            // Raised half a cell, the center lands at (cell x + cellSize/2, cell y
                            // + cellSize), the midpoint of the top edge.
                            batch.draw(gateTexture,
                                    boardPos.x + column*cellSize + cellSize/2 - width/2,
                                    boardPos.y + row*cellSize + cellSize/2,
                                    width/2,
                                    height/2,
                                    width, height,
                                    1, 1, 270);
                        }
                        break;
                }


            }
        }
    }
}
