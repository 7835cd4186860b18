/*
 * Extends ScopedMarker without declaring any members of its own.
 */
package unnamed;

public interface ScopedMarker2 extends ScopedMarker {
}
