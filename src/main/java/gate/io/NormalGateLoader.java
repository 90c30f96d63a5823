/*
 * Decodes a side mask in the same layout as iced gates and places a `NormalGate`. Bit 0 is top,
 * bit 1 bottom, bit 2 left and bit 3 right, so a value of 10 (0b1010) sets bottom and right. Bits
 * above 3 are ignored. It registers under type id 3.
 */
package gate.io;

import model.CircuitBuilder;
import model.NormalGate;
import model.Position;
import loader.GateLoader;
import mathutil.RangeRandom;

import java.io.DataInputStream;
import java.io.IOException;

public class NormalGateLoader implements GateLoader {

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

            circuit.setGate(new NormalGate(top,
                    bottom,
                    left,
                    right), position);
        } catch (final IOException e) {
            throw new RuntimeException("Cannot reat gates data!", e);
        }
    }

    @Override
    public Byte typeId() {
        return 3;
    }

}
