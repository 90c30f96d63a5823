/*
 * Places the shared `SingletonGate` instance at the position without reading any bytes. It
 * registers under type id 2.
 */
package gate.io;

import model.CircuitBuilder;
import model.Position;
import model.SingletonGate;
import loader.GateLoader;
import mathutil.RangeRandom;

import java.io.DataInputStream;

public class SingletonGateLoader implements GateLoader {

    @Override
    public void load(final DataInputStream stream,
                     final Position position,
                     final CircuitBuilder circuit,
                     final RangeRandom random) {
        circuit.setGate(SingletonGate.INSTANCE, position);
    }

    @Override
    public Byte typeId() {
        return 2;
    }

}
