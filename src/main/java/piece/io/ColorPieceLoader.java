/*
 * Reads one unsigned byte and uses it as an index into `Color2.values()` to place a `ColorCell`. A
 * byte of 0 gives the first declared color, and a byte past the last constant throws
 * `ArrayIndexOutOfBoundsException`. Read failures are rethrown unchecked. It registers under type
 * id 1.
 */
package piece.io;

import types.Color2;
import model.ColorCell;
import model.CellStates;
import model.Position;
import loader.PieceLoader;

import java.io.DataInputStream;
import java.io.IOException;

public class ColorPieceLoader implements PieceLoader {

    @Override
    public void load(final DataInputStream stream,
                     final Position position,
                     final CellStates board) {
        try {
            final int color = stream.readUnsignedByte();
            board.setCell(new ColorCell(Color2.values()[color]),
                    position);
        } catch (final IOException e) {
            throw new RuntimeException(
                    "Cannot load color piece data!",
                    e);
        }
    }

    @Override
    public Byte typeId() {
        return 1;
    }

}
