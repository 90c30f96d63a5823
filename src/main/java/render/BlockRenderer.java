/*
 * Draws each COLOR cell of the board's cell states as a three-layer block sprite, sliding it along
 * any MOVE event that starts at its cell. render scans the grid, drawColoredBlock finds the
 * matching event and works out tint, screen position and spawn effects, and drawBlockLayers stacks
 * the back, face and front textures. A block whose move starts on a SPAWNER tile is drawn inset,
 * translucent, paler and tilted, and each of these eases back to rest as the event's progress
 * reaches 1.
 */
package render;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import geom.Point2;
import com.badlogic.gdx.utils.Array;
import model.Board;
import model.BoardEvent;
import model.CellStates;
import model.Cell;
import model.CircuitBuilder;
import model.ColorCell;
import model.MoveEvent;
import model.Position;
import types.Color2;
import types.EventType;
import types.TileType;
import assets.AssetManager;
import assets.FaceType;
import assets.TextureId;

public class BlockRenderer {

    private final TextureRegion blockyBack;
    private final TextureRegion blockyFront;
    private final Array<TextureRegion> faceTexture;
    private final Array<TextureRegion> faceMoveTexture;
    private final ColorPalette palette;

    public BlockRenderer(AssetManager assetManager) {
        blockyBack = assetManager.getRegion(TextureId.BLOCKY_BACK);
        blockyFront = assetManager.getRegion(TextureId.BLOCKY_FRONT);
        faceTexture = assetManager.getRegions(FaceType.FACE);
        faceMoveTexture = assetManager.getRegions(FaceType.FACE_MOVE);
        palette = new ColorPalette();
    }

    /**
     * Quintic ease-out, 1 - (1 - t)^5, which rises fast and then flattens: t = 0.5 gives 1 -
     * 0.03125 = 0.96875, while 0 and 1 map to themselves.
     */
    private float easeOut(Float time) {
        return (float) (1 - Math.pow(1 - time, 5));
    }

    /**
     * Linear scan of the board's events that returns the first MOVE whose source equals position,
     * or null, so a block with no pending move is drawn at rest.
     */
    private MoveEvent findMove(Board board, Position position) {
        for (BoardEvent event : board.getEvents()) {
            if (event.getType() == EventType.MOVE) {
                MoveEvent moveEvent = (MoveEvent) event;
                if (moveEvent.getFrom().equals(position)) {
                    return moveEvent;
                }
            }
        }
        return null;
    }

    private Point2 toScreen(Position position, Board board) {
        float cellSize = board.getCellSize();
        return new Point2(position.getX()*cellSize, position.getY()*cellSize);
    }

    /**
     * Pixel distance between the source and target cells, scaled by eased progress; with cellSize
     * 64, a move from (1,0) to (2,0) at progress 0.5 gives (62, 0).
     */
    private Point2 moveOffset(MoveEvent event, Board board) {
        Point2 fromPos = toScreen(event.getFrom(), board);
        Point2 toPos = toScreen(event.getTo(), board);
        return new Point2(
                (toPos.x-fromPos.x)*easeOut(event.getProgress()),
                (toPos.y-fromPos.y)*easeOut(event.getProgress())
        );
    }
    /**
     * Layers go back to front: the back tinted with color, the face tinted black at the given
     * transparency, then the front tinted white. Each layer is inset by offset on every side and
     * rotated about its own center, and index must be valid in whichever face array spawning
     * selects.
     */
    private void drawBlockLayers(Batch batch, float xPos, float yPos, Color color, int index, boolean spawning, float cellSize, float offset, float transparency, float rotation) {
        batch.setColor(color);
        batch.draw(blockyBack, xPos+offset, yPos+offset,
                (cellSize-offset*2)/2, (cellSize-offset*2)/2,
                cellSize-offset*2, cellSize-offset*2,
                1, 1, rotation);
        batch.setColor(new Color(0, 0, 0, transparency));
        TextureRegion face = spawning ? faceMoveTexture.get(index) : faceTexture.get(index);
        batch.draw(face, xPos+offset, yPos+offset,
                (cellSize-offset*2)/2, (cellSize-offset*2)/2,
                cellSize-offset*2, cellSize-offset*2,
                1, 1, rotation);
        batch.setColor(new Color(1, 1, 1, transparency));
        batch.draw(blockyFront, xPos+offset, yPos+offset,
                (cellSize-offset*2)/2, (cellSize-offset*2)/2,
                cellSize-offset*2, cellSize-offset*2,
                1, 1, rotation);
    }

    private void drawColoredBlock(Batch batch, Board board, Point2 boardPos, Position position, ColorCell colorCell) {
        CircuitBuilder circuitBuilder = board.getCircuit();
        float cellSize = board.getCellSize();
        MoveEvent moveEvent = findMove(board, position);
        Color2 blockColor = colorCell.getColor();
        Color sampleColor = palette.colorFor(blockColor);
        float[] hsv = {0, 0, 0, 0};
        sampleColor.toHsv(hsv);
        // A move counts as spawning only when its source tile is a SPAWNER, and the tile is looked
        // up only when a move exists.
        boolean spawning = moveEvent != null && circuitBuilder.getTile(moveEvent.getFrom()).getType() == TileType.SPAWNER;

        float offset = 0;
        float transparency = 1;
        float rotation = 0;
        if (spawning && moveEvent != null) {
            // Over progress 0 to 1 the saturation rises from half to full, the inset shrinks from
            // 15 pixels to 0, and transparency climbs from 0 to 1.
            hsv[1] *= 0.5f + moveEvent.getProgress() * 0.5f;
            sampleColor.fromHsv(hsv);
            offset = (1- moveEvent.getProgress()) * 15f;
            transparency = moveEvent.getProgress();

            // The parity of x, y and the turn count picks the tilt direction, so neighbouring
            // cells and successive turns alternate; cell (1,2) on turn 3 gives (1+0+1)%2 = 0 and
            // turns from 45 degrees to 0.
            long direction = (position.getX()%2 + position.getY()%2 + board.getTurnCounter().getCount()%2) % 2;
            if (direction == 0) {
                rotation = 45 - 45 * moveEvent.getProgress();
            } else {
                rotation = -45 + 45 * moveEvent.getProgress();
            }
        } else if (!spawning) {
            if (moveEvent != null)  {
                sampleColor.set(sampleColor.r, sampleColor.g, sampleColor.b, 1);
            }
        }
        Point2 point = toScreen(position, board);
        if (moveEvent != null) {
            // a moving block starts at its source cell; the eased offset is added below
            point.set(toScreen(moveEvent.getFrom(), board));
        }


        float xPos = boardPos.x + point.x;
        float yPos = boardPos.y + point.y;
        if (moveEvent != null) {
            Point2 moveOffset = moveOffset(moveEvent, board);
            xPos += moveOffset.x;
            yPos += moveOffset.y;
        }

        // The inset is 1 + offset, so a resting block leaves a one-pixel gap on each side, and the
        // colour's ordinal selects its face texture.
        drawBlockLayers(batch, xPos, yPos, sampleColor, blockColor.ordinal(), spawning, cellSize, 1+offset, transparency, rotation);
    }


    /**
     * Cells of any type other than COLOR are skipped.
     */
    public void render(Batch batch, Board board, Point2 boardPos) {
        CellStates cellStates = board.getCellStates();
        for (int row = 0; row < cellStates.getHeight(); row++) {
            for (int column = 0; column < cellStates.getWidth(); column++) {
                Position position = new Position(column, row);
                Cell cell = cellStates.getCell(position);
                switch (cell.getType()) {
                    case COLOR:
                        drawColoredBlock(batch, board, boardPos, position, (ColorCell)cell);
                        break;
                }
            }
        }
    }
}
