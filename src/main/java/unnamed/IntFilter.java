/*
 * Predicate on a primitive int, so values are tested without boxing.
 */
package unnamed;

public interface IntFilter {
    boolean test(int value);
}
