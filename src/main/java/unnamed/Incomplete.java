/*
 * Contract for something that reports whether it is enabled and gives its current state.
 */
package unnamed;

public interface Incomplete {
   boolean isEnabled();

   IncompleteState getState();
}
