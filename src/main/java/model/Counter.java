/*
 * A plain int count that callers bump, read and reset to zero.
 */
package model;

public class Counter {
    private int count;

    public void increment() {
        count++;
    }

    public void reset() {
        count = 0;
    }

    public int getCount() {
        return count;
    }
}
