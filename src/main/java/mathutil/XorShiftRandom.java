/*
 * A 32-bit xorshift generator (shifts 13, 17, 5) whose state advances on each next() call.
 */
package mathutil;

public class XorShiftRandom {
	private int state;

	public XorShiftRandom(int seed) {
		this.state = seed;
	}
	public long next() {
		this.state ^= (this.state << 13);
		this.state ^= (this.state >>> 17);
		this.state ^= (this.state << 5);
		// Masking gives an unsigned result in [0, 2^32); a zero seed stays zero forever.
		return this.state & 0xFFFFFFFFL;
	}
}
