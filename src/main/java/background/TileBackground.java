package background;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import model.Position;

/**
 * Draws a cell's background as four quarters, each a piece of a 3 by 3 sheet: pieces 0 to 8 come
 * from the outer sheet, 9 to 17 from the inner one (-1 draws nothing). Cells are tinted with the
 * colours in turn along the board's diagonals.
 */
public class TileBackground {
    /**
     * Each sheet's nine cells are stored row by row, so index 4 is the middle cell.
     */
    private final TextureRegion[] pieces = new TextureRegion[18];
    private final Color[] colors;

    public TileBackground(TextureRegion out, TextureRegion in, Color[] colors) {
        this.colors = colors;
        for (int i = 0; i < 9; i++) {
            pieces[i] = piece(out, i);
            pieces[i + 9] = piece(in, i);
        }
    }

    /**
     * Cut by texture coordinates, so a flipped sheet gives pieces flipped the same way.
     */
    private static TextureRegion piece(TextureRegion sheet, int index) {
        float du = (sheet.getU2() - sheet.getU()) / 3;
        float dv = (sheet.getV2() - sheet.getV()) / 3;
        // index % 3 picks the column and index / 3 the row: index 5 gives column 2, row 1.
        float u = sheet.getU() + index % 3 * du;
        float v = sheet.getV() + index / 3 * dv;
        TextureRegion piece = new TextureRegion(sheet);
        piece.setRegion(u, v, u + du, v + dv);
        return piece;
    }

    /**
     * cornerTiles holds the pieces for the bottom-left, bottom-right, top-left and top-right
     * quarters, "top" being the larger y.
     */
    public void draw(Batch batch, float x, float y, float width, float height, int[] cornerTiles, Position position) {
        // Cells on one diagonal share a colour: (2,1) and (1,2) both use colour 3 % length.
        // Coordinates must not be negative, or the index is negative.
        batch.setColor(colors[(position.getX() + position.getY()) % colors.length]);
        for (int corner = 0; corner < 4; corner++) {
            if (cornerTiles[corner] < 0) {
                continue;
            }
            // corner % 2 picks the right half and corner / 2 the upper: corner 3 starts at (x +
            // width/2, y + height/2).
            batch.draw(pieces[cornerTiles[corner]],
                    x + corner % 2 * width / 2, y + corner / 2 * height / 2,
                    width / 2, height / 2);
        }
    }
}
