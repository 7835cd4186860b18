/*
 * Receives notice when a data source item is added, removed or updated.
 */
package unnamed;

public interface DataSourceItemListener
{
    void onAdded(DataSourceItem dataSource);

    void onRemoved(DataSourceItem dataSource);

    void onUpdated(DataSourceItem dataSource);
}
