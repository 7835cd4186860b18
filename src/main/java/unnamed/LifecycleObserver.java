/*
 * Marker interface that only extends ScopeMarker and declares no members.
 */
package unnamed;

public interface LifecycleObserver extends ScopeMarker {
}
