/*
 * Declares cancelling an operation and checking whether it was cancelled.
 */
package unnamed;

public interface Cancellable {
   boolean isCancelled();

   void cancel();
}
