/*
 * Marker interface that adds no members to lt2, only a new type.
 */
package unnamed;

public abstract interface ListenerMarker extends lt2 {
}
