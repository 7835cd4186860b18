package unnamed;

/**
 * Marker type that adds no members to MessageLiteOrBuilder.
 */
public interface TypedMarker extends MessageLiteOrBuilder {
}
