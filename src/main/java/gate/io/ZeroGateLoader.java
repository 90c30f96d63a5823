/*
 * Places the shared `CellKind` instance at the position and reads no payload. It registers under
 * type id 0.
 */
package gate.io;

import model.CellKind;
import model.CircuitBuilder;
import model.Position;
import loader.GateLoader;
import mathutil.RangeRandom;

import java.io.DataInputStream;

public class ZeroGateLoader implements GateLoader {

    @Override
    public void load(final DataInputStream stream,
                     final Position position,
                     final CircuitBuilder circuit,
                     final RangeRandom random) {
        circuit.setGate(CellKind.INSTANCE, position);
    }

    @Override
    public Byte typeId() {
        return 0;
    }

}
