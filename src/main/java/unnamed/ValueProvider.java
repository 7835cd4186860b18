/*
 * Supplier-style interface that returns one value from a call with no arguments.
 */
package unnamed;

public interface ValueProvider {
   Object get();
}
