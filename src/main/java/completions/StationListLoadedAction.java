/*
 * Action that makes the location management adapter refresh its rows each time it runs, such as
 * when the list's loading completes.
 */
package completions;

import hko.homepage_v3.management.adapter.LocationManageAdapter;

import io.reactivex.functions.Action;

/**
 * Completion of the location list's loading (kind 1): builds its rows.
 */
public final class StationListLoadedAction implements Action {
    public final LocationManageAdapter adapter;
    public final int kind;

    public StationListLoadedAction(LocationManageAdapter adapter, int kind) {
        this.adapter = adapter;
        this.kind = kind;
    }

    @Override
    public void run() {
        adapter.refresh();
    }
}
