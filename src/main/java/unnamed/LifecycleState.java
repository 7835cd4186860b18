/*
 * Five lifecycle states declared from DESTROYED to RESUMED, so ordinal order follows that
 * sequence.
 */
package unnamed;

public enum LifecycleState {
    DESTROYED,
    INITIALIZED,
    CREATED,
    STARTED,
    RESUMED
}
