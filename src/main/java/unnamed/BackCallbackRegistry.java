/*
 * Declares paired register and unregister operations, each taking a Lifecycle instance.
 */
package unnamed;

public interface BackCallbackRegistry {
    void register(Lifecycle lifecycle);

    void unregister(Lifecycle lifecycle);
}
