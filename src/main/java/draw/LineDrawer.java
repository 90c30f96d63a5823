package draw;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

/**
 * Draws thick lines with the batch: a plain white square of the given size, stretched along the
 * line and turned to its angle, tinted by the batch colour.
 */
public class LineDrawer {
    private final TextureRegion pixel;

    public LineDrawer(int size) {
        // size only sets the texture's pixel count; the drawn thickness comes from width in
        // drawLine.
        Pixmap pixmap = new Pixmap(size, size, Pixmap.Format.RGBA8888);
        pixmap.setColor(Color.WHITE);
        pixmap.fill();
        pixel = new TextureRegion(new Texture(pixmap));
        // The Texture uploads the pixels when it is created, so the pixmap is no longer needed.
        pixmap.dispose();
    }

    public void drawLine(Batch batch, float x1, float y1, float x2, float y2, float width) {
        // From (0,0) to (3,4) the length is 5 and the angle about 53.13 degrees; equal ends give
        // length 0 and angle 0.
        float length = (float) Math.hypot(x2 - x1, y2 - y1);
        float angle = (float) Math.toDegrees(Math.atan2(y2 - y1, x2 - x1));
        // The rectangle starts at (x1, y1), centred on the line across its width, and turns about that end.
        batch.draw(pixel, x1, y1 - width / 2, 0, width / 2, length, width, 1, 1, angle);
    }
}
