/*
 * Single-method callback that receives a Check to handle.
 */
package unnamed;

public interface EventHandler {
    void handle(final Check check);
}
