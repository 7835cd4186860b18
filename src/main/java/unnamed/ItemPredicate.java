/*
 * Single-method test that accepts or rejects one item passed as a plain Object.
 */
package unnamed;

public interface ItemPredicate {
    boolean test(Object item);
}
