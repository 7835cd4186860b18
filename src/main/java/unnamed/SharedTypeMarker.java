/*
 * Marker interface adding nothing to MessageAccessor; implementing it only tags a type.
 */
package unnamed;

public interface SharedTypeMarker extends MessageAccessor {
}
