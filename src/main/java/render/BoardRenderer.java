/*
 * Draws the board's tile layer: coloured backgrounds for play-area tiles, an ice overlay on iced
 * ones, a tilted diamond on spawners, and corner pieces around the play area on every other tile.
 * render walks the circuit grid row by row and fills a shared cornerTiles array with four tile
 * indices before each TileBackground draw. Play-area tiles use fixed indices, while other tiles
 * get theirs from the four corner helpers, based on which neighbours are play area. The SPAWNER
 * case has no break, so spawners also get the corner backgrounds after their diamond.
 */
package render;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import geom.Point2;
import model.Board;
import model.CircuitBuilder;
import model.ColorGate;
import model.Position;
import model.Tile;
import types.Color2;
import types.TileType;
import background.TileBackground;
import assets.AssetManager;
import assets.TextureId;

public class BoardRenderer {
    private final ColorPalette palette = new ColorPalette();
    private final TextureRegion iceTexture;
    private final TextureRegion backTexture;
    private final TileBackground playAreaBack;
    private final TileBackground borderBack;

    public BoardRenderer(AssetManager assetManager) {
        iceTexture = assetManager.getRegion(TextureId.BLOCK_ICE);
        backTexture = assetManager.getRegion(TextureId.BLOCKY_BACK);

        // These use the same RGB values as the palette's RED, GREEN and YELLOW but a lower last
        // byte, which libGDX's RGBA8888 int constructor reads as alpha.
        Color[] inside = new Color[] {
                new Color(0xE74C3C4D),
                new Color(0x2ECC714D),
                new Color(0xF1C40F4D),
        };
        playAreaBack = new TileBackground(assetManager.getRegion(TextureId.BOARD_BACK_OUT),
                assetManager.getRegion(TextureId.BOARD_BACK_IN),
                inside);

        // Full-alpha colours, listed in the reverse order of the inside set.
        Color[] outside = new Color[] {
                new Color(0xF1C40FFF),
                new Color(0x2ECC71FF),
                new Color(0xE74C3CFF),
        };
        borderBack = new TileBackground(assetManager.getRegion(TextureId.BOARD_BACK_BORDER_OUT),
                assetManager.getRegion(TextureId.BOARD_BACK_BORDER_IN),
                outside);
    }


    private Point2 toScreen(Position position, Board board) {
        float cellSize = board.getCellSize();
        return new Point2(position.getX()*cellSize, position.getY()*cellSize);
    }

    /**
     * Picks the index for the corner at higher y and lower x by checking the diagonal (x-1, y+1),
     * the neighbour at (x, y+1) and the one at (x-1, y). Both edge neighbours in the play area
     * win, then the y+1 neighbour alone, then the x-1 one alone, then the diagonal alone, and -1
     * when none is play area. If only (x-1, y) is play area, the result is 12.
     */
    private int topLeftCornerIndex(CircuitBuilder circuit, Position position) {
        Position origin = position.copy();
        TileType tileType1 = circuit.getTile(origin.set(position.getX()-1, position.getY()+1)).getType();
        TileType tileType2 = circuit.getTile(origin.set(position.getX(), position.getY()+1)).getType();
        TileType tileType3 = circuit.getTile(origin.set(position.getX()-1, position.getY())).getType();

        boolean b1 = isPlayArea(tileType1);
        boolean b2 = isPlayArea(tileType2);
        boolean b3 = isPlayArea(tileType3);

        if (b2 && b3) return 15;
        else if (b2) return 16;
        else if (b3) return 12;
        else if (b1) return 2;
        else return -1;
    }
    /**
     * Mirror of the top-left check toward x+1: neighbours (x+1, y+1), (x, y+1) and (x+1, y) give
     * 17, 16, 14 or 0 in the same priority, else -1.
     */
    private int topRightCornerIndex(CircuitBuilder circuit, Position position) {
        Position origin = position.copy();
        TileType tileType1 = circuit.getTile(origin.set(position.getX()+1, position.getY()+1)).getType();
        TileType tileType2 = circuit.getTile(origin.set(position.getX(), position.getY()+1)).getType();
        TileType tileType3 = circuit.getTile(origin.set(position.getX()+1, position.getY())).getType();

        boolean b1 = isPlayArea(tileType1);
        boolean b2 = isPlayArea(tileType2);
        boolean b3 = isPlayArea(tileType3);

        if (b2 && b3) return 17;
        else if (b2) return 16;
        else if (b3) return 14;
        else if (b1) return 0;
        else return -1;
    }
    /**
     * Same priority scheme toward y-1 and x-1, giving 9, 10, 12 or 8, else -1; the single-edge
     * results 10 and 12 are shared with the corners on the same side.
     */
    private int bottomLeftCornerIndex(CircuitBuilder circuit, Position position) {
        Position origin = position.copy();
        TileType tileType1 = circuit.getTile(origin.set(position.getX()-1, position.getY()-1)).getType();
        TileType tileType2 = circuit.getTile(origin.set(position.getX(), position.getY()-1)).getType();
        TileType tileType3 = circuit.getTile(origin.set(position.getX()-1, position.getY())).getType();

        boolean b1 = isPlayArea(tileType1);
        boolean b2 = isPlayArea(tileType2);
        boolean b3 = isPlayArea(tileType3);

        if (b2 && b3) return 9;
        else if (b2) return 10;
        else if (b3) return 12;
        else if (b1) return 8;
        else return -1;
    }
    /**
     * Toward y-1 and x+1, giving 11, 10, 14 or 6, else -1.
     */
    private int bottomRightCornerIndex(CircuitBuilder circuit, Position position) {
        Position origin = position.copy();
        TileType tileType1 = circuit.getTile(origin.set(position.getX()+1, position.getY()-1)).getType();
        TileType tileType2 = circuit.getTile(origin.set(position.getX(), position.getY()-1)).getType();
        TileType tileType3 = circuit.getTile(origin.set(position.getX()+1, position.getY())).getType();

        boolean b1 = isPlayArea(tileType1);
        boolean b2 = isPlayArea(tileType2);
        boolean b3 = isPlayArea(tileType3);

        if (b2 && b3) return 11;
        else if (b2) return 10;
        else if (b3) return 14;
        else if (b1) return 6;
        else return -1;
    }


    /**
     * Gated and iced variants also count as play area when corners are chosen.
     */
    private boolean isPlayArea(TileType type) {
        return  type == TileType.PLAY_AREA || type == TileType.PLAY_AREA_GATED ||
                type == TileType.PLAY_AREA_ICED || type == TileType.PLAY_AREA_ICED_GATED;
    }

    /**
     * Draws only the back texture, tinted, inset by offset on every side and turned 45 degrees
     * about its center so the square shows as a diamond.
     */
    private void drawBlockTile(Batch batch, float xPos, float yPos, Color color, int index, boolean spawning, float cellSize, float offset) {
        batch.setColor(color);
        batch.draw(backTexture, xPos+offset, yPos+offset,
                (cellSize-offset*2)/2, (cellSize-offset*2)/2,
                cellSize-offset*2, cellSize-offset*2, 1, 1, 45);
    }

    private void drawSpawner(Batch batch, Board board, Point2 boardPos, Position position, ColorGate gateCell) {
        float cellSize = board.getCellSize();
        Color2 gate = gateCell.getColor();
        Color sampleColor = palette.colorFor(gate);
        float[] hsv = {0, 0, 0, 0};
        sampleColor.toHsv(hsv);
        // Saturation is cut to 80% of the palette colour; the 16-pixel inset on a 64-pixel cell
        // leaves a 32-pixel square before rotation.
        hsv[1] *= 0.8f;
        sampleColor.fromHsv(hsv);
        Point2 point = toScreen(position, board);
        drawBlockTile(batch, boardPos.x + point.x, boardPos.y + point.y,
                sampleColor, gate.ordinal(), false, cellSize, 16f);
    }



    public void render(Batch batch, Board board, Point2 boardPos) {
        // This tint is set once before the loop, ahead of the first background draw, and the iced
        // case later switches the batch to white for its overlay.
        batch.setColor(0.9f, 0.5f, 0.13f, 0.8f);
        // Only entries 0 to 3 are written, in the order bottom-left, bottom-right, top-left,
        // top-right, and the array is reused and overwritten for every tile drawn.
        int[] cornerTiles = new int[9];
        float cellSize = board.getCellSize();
        for (int row=0 ; row < board.getCircuit().getHeight() ; row++) {
            for (int column=0 ; column < board.getCircuit().getWidth() ; column++) {
                Position position = new Position(column, row);
                Tile tile = board.getCircuit().getTile(position);
                TileType tileType = tile.getType();

                switch (tileType) {
                    case PLAY_AREA:
                    case PLAY_AREA_GATED:
                        // Play-area tiles take fixed corner indices whatever their neighbours are.
                        cornerTiles[0] = 13;
                        cornerTiles[1] = 4;
                        cornerTiles[2] = 4;
                        cornerTiles[3] = 13;

                        playAreaBack.draw(
                                batch,
                                boardPos.x + column * cellSize,
                                boardPos.y + row * cellSize,
                                cellSize,
                                cellSize,
                                cornerTiles,
                                position);
                        break;
                    case PLAY_AREA_ICED:
                    case PLAY_AREA_ICED_GATED:
                        cornerTiles[0] = 13;
                        cornerTiles[1] = 4;
                        cornerTiles[2] = 4;
                        cornerTiles[3] = 13;
                        playAreaBack.draw(
                                batch,
                                boardPos.x + column * cellSize,
                                boardPos.y + row * cellSize,
                                cellSize,
                                cellSize,
                                cornerTiles,
                                position);

                        // The ice is drawn over the background at full cell size with a white
                        // tint, so the texture keeps its own colours.
                        batch.setColor(Color.WHITE);
                        batch.draw(iceTexture,
                                boardPos.x + column * cellSize,
                                boardPos.y + row * cellSize,
                                cellSize, cellSize);
                        break;
                    case SPAWNER:
                        // With no break, control continues into default, so the corner backgrounds
                        // are drawn after the spawner diamond and over it.
                        drawSpawner(batch, board, boardPos ,position, (ColorGate) tile);

                    default:
                        // Non-play tiles take each corner from their neighbours, and a -1 entry
                        // marks a corner with no play area beside it.
                        cornerTiles[0] = bottomLeftCornerIndex(board.getCircuit(), position);
                        cornerTiles[1] = bottomRightCornerIndex(board.getCircuit(), position);
                        cornerTiles[2] = topLeftCornerIndex(board.getCircuit(), position);
                        cornerTiles[3] = topRightCornerIndex(board.getCircuit(), position);

                        playAreaBack.draw(
                                batch,
                                boardPos.x + column * cellSize,
                                boardPos.y + row * cellSize,
                                cellSize,
                                cellSize,
                                cornerTiles,
                                position);
                        // The border background uses the same corner indices and is drawn after
                        // the play-area background, so it lies on top.
                        borderBack.draw(
                                batch,
                                boardPos.x + column * cellSize,
                                boardPos.y + row * cellSize,
                                cellSize,
                                cellSize,
                                cornerTiles,
                                position
                        );
                }


            }
        }
    }
}
