/*
 * Marker interface that extends the base listener and adds no members of its own.
 */
package unnamed;

public interface DataSourceListener extends BaseListener {
}
