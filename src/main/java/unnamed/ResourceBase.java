/*
 * Abstract subclass of ax3 that adds no members of its own.
 */
package unnamed;

public abstract class ResourceBase extends ax3 {
}
