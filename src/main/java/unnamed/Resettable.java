/*
 * Declares a single no-argument reset callback that implementers must provide.
 */
package unnamed;

public interface Resettable {
   public abstract void reset();
}
