package loader;

import mathutil.RangeRandom;
import model.CircuitBuilder;
import model.Position;
import strategy.Keyed;

import java.io.DataInputStream;

/**
 * Reads one gate record's payload and sets its tile; registered under its type byte.
 */
public interface GateLoader extends Keyed<Byte> {

    /**
     * Must read exactly its payload, since the next record starts right after it.
     */
    void load(DataInputStream stream, Position position, CircuitBuilder circuit, RangeRandom random);

    /**
     * Lookups go by this byte, so each gate loader needs its own.
     */
    Byte typeId();

    @Override
    default Byte key() {
        return typeId();
    }
}
