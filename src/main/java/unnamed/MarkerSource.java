/*
 * Adds no members of its own to LiteMessageSource.
 */
package unnamed;

public interface MarkerSource
extends LiteMessageSource {
}
