/*
 * Declares one callback that turns a ContinuationBase into any result object.
 */
package unnamed;

public interface Converter2 {
    Object convert(ContinuationBase continuationBase);
}
