/*
 * Places the shared `EmptyPiece` instance at the position and reads no payload. It registers under
 * type id 0.
 */
package piece.io;

import model.CellStates;
import model.EmptyPiece;
import model.Position;
import loader.PieceLoader;

import java.io.DataInputStream;

public class EmptyPieceLoader implements PieceLoader {

    @Override
    public void load(final DataInputStream stream,
                     final Position position,
                     final CellStates board) {
        board.setCell(EmptyPiece.INSTANCE, position);
    }

    @Override
    public Byte typeId() {
        return 0;
    }

}
