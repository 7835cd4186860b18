/*
 * Marker interface adding no members to MessageLiteOrBuilder; it only tags types.
 */
package unnamed;

public interface MarkerType extends MessageLiteOrBuilder {
}
