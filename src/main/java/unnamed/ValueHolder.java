/*
 * Abstract base that stores one immutable int for subclasses.
 */
package unnamed;

public abstract class ValueHolder {
    public final int value;
    public ValueHolder(int value) {
        super();
        this.value = value;
    }
}
