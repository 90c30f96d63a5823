/*
 * Gives integers in a range from a seeded xorshift generator.
 */
package mathutil;

public class RangeRandom {

	private int seed;
	private XorShiftRandom generator;
	
	public RangeRandom(int seed) {
		this.seed = seed;
		this.generator = new XorShiftRandom(seed);
	}

	public int nextInRange(int min, int max) {

		// next() is never negative, so the result lies in [min, max); max equal to min throws on
		// the modulo.
		int rand = (int) (this.generator.next() % (max - min));
		return rand + min;
	}
}
