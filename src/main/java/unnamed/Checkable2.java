/*
 * Marker interface that extends ScopeMarker and declares no members of its own.
 */
package unnamed;

public interface Checkable2 extends ScopeMarker {}
