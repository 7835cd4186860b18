/*
 * Immutable holder of one int set at construction.
 */
package unnamed;

final public class ValueBox {
    public final int value;

    public ValueBox(int value) {
        this.value = value;
    }
}
