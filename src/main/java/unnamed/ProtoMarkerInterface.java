/*
 * Marker interface that adds no members to MessageLiteOrBuilder.
 */
package unnamed;

public interface ProtoMarkerInterface extends MessageLiteOrBuilder {}
