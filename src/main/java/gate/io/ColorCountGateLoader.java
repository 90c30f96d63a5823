/*
 * Reads a gate record whose single payload byte is a color count, from 0 to 255, and places a new
 * `ColorGate` built with that count and the caller's random source. A read failure prints the
 * stack trace and is rethrown unchecked. It registers under type id 1.
 */
package gate.io;

import model.ColorGate;
import model.CircuitBuilder;
import model.Position;
import loader.GateLoader;
import mathutil.RangeRandom;

import java.io.DataInputStream;
import java.io.IOException;

public class ColorCountGateLoader implements GateLoader {

    @Override
    public void load(final DataInputStream stream,
                     final Position position,
                     final CircuitBuilder circuit,
                     final RangeRandom random) {

        final int colorCount;
        try {
            colorCount = stream.readUnsignedByte();
        } catch (final IOException e) {
            e.printStackTrace();
            throw new RuntimeException("Cannot get color count!", e);
        }

        circuit.setGate(new ColorGate(colorCount, random), position);
    }

    @Override
    public Byte typeId() {
        return 1;
    }

}
