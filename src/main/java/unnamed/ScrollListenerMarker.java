/*
 * Marker interface that adds no members to MarkerBase, only a new type.
 */
package unnamed;

public abstract interface ScrollListenerMarker extends MarkerBase {
}
