package piece.io;

import board.CellStates;
import board.EmptyPiece;
import board.Position;
import loader.PieceLoader;

import java.io.DataInputStream;

public class EmptyPieceLoader implements PieceLoader {

    @Override
    public void load(final DataInputStream stream,
                     final Position position,
                     final CellStates board) {
        // Reads no payload; every empty cell shares one instance.
        board.setPiece(EmptyPiece.INSTANCE, position);
    }

    @Override
    public Byte typeId() {
        return 0;
    }

}
