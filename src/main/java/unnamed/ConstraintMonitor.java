/*
 * Marker interface that adds no members to MessageLiteOrBuilder.
 */
package unnamed;

public interface ConstraintMonitor extends MessageLiteOrBuilder {
}
