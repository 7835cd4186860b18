/*
 * Declares one operation that takes two untyped values and returns an untyped result.
 */
package unnamed;

public interface BinaryOperation {
    Object apply(Object first, Object second);
}
