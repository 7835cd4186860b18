/*
 * Adds no members; it only names a subtype of BaseMarker.
 */
package unnamed;

public interface ImageListener extends BaseMarker {
}
