/*
 * Static helpers over one shared java.util.Random.
 */
package mathutil;

import java.util.Random;

public class RandomUtil {

    private static final Random random = new Random();

    /**
     * Never 0, since XorShiftRandom stays at 0 on seed 0.
     */
    public static int nextSeed() {
        int seed;
        do {
            seed = random.nextInt();
        } while (seed == 0);
        return seed;
    }

    public static float between(float min, float max) {
        // nextFloat lies in [0, 1), so the result lies in [min, max); min 2, max 6 and a draw of
        // 0.5 give 4.
        return min + random.nextFloat() * (max - min);
    }
}
