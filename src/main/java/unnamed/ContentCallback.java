/*
 * Interface that adds nothing beyond ScopeMarker.
 */
package unnamed;

public interface ContentCallback extends ScopeMarker {
}
