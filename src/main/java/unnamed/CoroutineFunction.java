/*
 * Extends ScopeMarker with a single method that reports an integer count.
 */
package unnamed;

public interface CoroutineFunction extends ScopeMarker {
    int count();
}
