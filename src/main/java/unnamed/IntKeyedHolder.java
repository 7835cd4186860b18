/*
 * Concrete IntKeyedBase that only passes its int key to the superclass.
 */
package unnamed;

public final class IntKeyedHolder extends IntKeyedBase {
    public IntKeyedHolder(int key) {
        super(key);
    }
}
