/*
 * A single shared instance that holds a count next to a Mutex.
 */
package unnamed;

public final class SharedCounter {
    public static final SharedCounter INSTANCE = new SharedCounter();
    public int count;
    public final Mutex mutex = new Mutex();
}
