/*
 * Marker interface that adds no members to MessageAccessor.
 */
package unnamed;

public interface ProtoOrBuilder
extends MessageAccessor {
}
