/*
 * Converts values: transform receives a continuation along with the value, while restore takes
 * only the value.
 */
package unnamed;

public interface ValueConverter {
    Object restore(Object obj);

    Object transform(Continuation continuation, Object obj);
}
