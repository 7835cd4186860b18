/*
 * Combines BaseCallback and CallbackMarker into one type with no members of its own.
 */
package unnamed;

public interface ManagedCallback extends BaseCallback, CallbackMarker {}
