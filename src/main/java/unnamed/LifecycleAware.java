/*
 * Adds no members; it only names another subtype of BaseMarker.
 */
package unnamed;

public interface LifecycleAware extends BaseMarker {
}
