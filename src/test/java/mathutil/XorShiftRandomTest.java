package mathutil;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class XorShiftRandomTest {

    /** Marsaglia's xorshift32 from y = 2463534242; the second step shifts a negative state. */
    @Test
    public void followsTheXorshift32SequenceThroughNegativeStates() {
        // The seed is above Integer.MAX_VALUE, so the cast wraps it to a negative int. next()
        // returns the state as unsigned, so 2497366906 fits in the long.
        XorShiftRandom random = new XorShiftRandom((int) 2463534242L);
        assertEquals(723471715L, random.next());
        assertEquals(2497366906L, random.next());
        assertEquals(2064144800L, random.next());
    }
}
