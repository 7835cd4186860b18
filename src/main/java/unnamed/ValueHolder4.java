/*
 * Holds one Preconditions2 reference, set once at construction.
 */
package unnamed;

public final class ValueHolder4 {
    public final Preconditions2 value;

    public ValueHolder4(Preconditions2 value) {
        this.value = value;
    }
}
