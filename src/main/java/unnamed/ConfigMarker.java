/*
 * Marker interface that declares no members beyond those of MessageLiteOrBuilder.
 */
package unnamed;

public interface ConfigMarker extends MessageLiteOrBuilder {
}
