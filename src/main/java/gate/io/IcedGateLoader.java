/*
 * Reads one byte in which bits 0 to 3 mark the top, bottom, left and right sides, and places an
 * `IcedGate` with those flags. A value of 5 (0b0101) sets top and left; higher bits are ignored. A
 * read failure is rethrown unchecked. It registers under type id 5.
 */
package gate.io;

import model.CircuitBuilder;
import model.IcedGate;
import model.Position;
import loader.GateLoader;
import mathutil.RangeRandom;

import java.io.DataInputStream;
import java.io.IOException;

public class IcedGateLoader implements GateLoader {

    @Override
    public void load(final DataInputStream stream,
                     final Position position,
                     final CircuitBuilder circuit,
                     final RangeRandom random) {

        try {
            final byte sides = stream.readByte();
            final boolean top = (sides & 1) > 0;
            final boolean bottom = (sides & 2) > 0;
            final boolean left = (sides & 4) > 0;
            final boolean right = (sides & 8) > 0;

            circuit.setGate(new IcedGate(top,
                    bottom,
                    left,
                    right), position);
        } catch (final IOException e) {
            throw new RuntimeException("Cannot reat iced gates data!", e);
        }
    }

    @Override
    public Byte typeId() {
        return 5;
    }

}
