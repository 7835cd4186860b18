/*
 * Declares one method, onComplete, which takes no arguments and returns nothing, for implementers
 * to run when it is called.
 */
package unnamed;

public interface Callback {
    void onComplete();
}
