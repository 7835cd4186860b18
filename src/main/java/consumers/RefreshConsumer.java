/*
 * Puts a new list of rows into the location management adapter in place of its current ones, then
 * tells the list that everything changed.
 */
package consumers;

import hko.homepage_v3.management.adapter.LocationManageAdapter;
import hko.homepage_v3.management.adapter.LocationManageAdapterItem;

import io.reactivex.functions.Consumer;

import java.util.List;

/**
 * Consumer of the rebuilt location rows (kind 1): shows them.
 */
public final class RefreshConsumer implements Consumer<List<LocationManageAdapterItem>> {
    public final LocationManageAdapter adapter;
    public final int kind;

    public RefreshConsumer(LocationManageAdapter adapter, int kind) {
        this.adapter = adapter;
        this.kind = kind;
    }

    @Override
    public void accept(List<LocationManageAdapterItem> rows) {
        // The clear and addAll run under the adapter's lock, so code holding that lock never sees
        // the list half replaced.
        synchronized (adapter.lock) {
            adapter.items.clear();
            adapter.items.addAll(rows);
        }
        // The whole-list change notice is sent after the lock is released, and the view then
        // rebinds every row.
        adapter.notifyDataSetChanged();
    }
}
