/*
 * An Rx action that rewrites the adapter's own items list in place, by clearing it and then
 * copying in the given items.
 */
package warningactions;

import hko.homepage_v3.localweather.adapter.WarningAdapter;

import io.reactivex.functions.Action;

import java.util.List;

/**
 * Replaces the warning items of the adapter; null leaves it empty.
 */
public final class WarningRefreshAction implements Action {
    public final WarningAdapter adapter;
    public final List<WarningAdapter.WarningItem> items;

    public WarningRefreshAction(WarningAdapter adapter, List<WarningAdapter.WarningItem> items) {
        this.adapter = adapter;
        this.items = items;
    }

    @Override
    public void run() {
        // Clearing first makes the given items replace the old ones instead of being appended to
        // them.
        adapter.items.clear();
        if (items != null) {
            adapter.items.addAll(items);
        }
    }
}
