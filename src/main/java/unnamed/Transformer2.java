/*
 * A one-method contract mapping one object to another, implemented by LocationListUpdater.apply.
 */
package unnamed;

public interface Transformer2 {
    Object apply(Object input);
}
