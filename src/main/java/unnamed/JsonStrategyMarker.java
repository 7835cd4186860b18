/*
 * A marker interface that adds no members to AbstractInputMemoryStream.
 */
package unnamed;

public interface JsonStrategyMarker extends AbstractInputMemoryStream {}
