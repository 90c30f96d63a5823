package loader;

import model.CellStates;
import model.Position;
import strategy.Keyed;

import java.io.DataInputStream;

/**
 * Reads one piece record's payload and sets its cell; registered under its type byte.
 */
public interface PieceLoader extends Keyed<Byte> {

    /**
     * Must read exactly its payload, since the next record starts right after it.
     */
    void load(DataInputStream stream, Position position, CellStates board);

    Byte typeId();

    @Override
    default Byte key() {
        return typeId();
    }
}
