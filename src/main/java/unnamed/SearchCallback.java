/*
 * Marker interface that extends BaseCallback and adds no members.
 */
package unnamed;

public interface SearchCallback extends BaseCallback {
}
