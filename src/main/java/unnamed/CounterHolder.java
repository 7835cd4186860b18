/*
 * Mutable int holder starting at 0, which callers can update through a shared reference.
 */
package unnamed;

public final class CounterHolder {
    public int count;
}
