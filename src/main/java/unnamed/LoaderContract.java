/*
 * Marker interface that adds no members to LifecycleContract.
 */
package unnamed;

public interface LoaderContract extends LifecycleContract {
}
