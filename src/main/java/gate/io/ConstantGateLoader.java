/*
 * Places the shared `ConstantGate` instance at the position; the record has no payload bytes, so
 * nothing is read. It registers under type id 4.
 */
package gate.io;

import model.CircuitBuilder;
import model.ConstantGate;
import model.Position;
import loader.GateLoader;
import mathutil.RangeRandom;

import java.io.DataInputStream;

public class ConstantGateLoader implements GateLoader {

    @Override
    public void load(final DataInputStream stream,
                     final Position position,
                     final CircuitBuilder circuit,
                     final RangeRandom random) {
        circuit.setGate(ConstantGate.INSTANCE, position);
    }

    @Override
    public Byte typeId() {
        return 4;
    }

}
