package handlers;

import hko.homepage_v3.management.adapter.LocationManageAdapter;

import io.reactivex.functions.Action;

/**
 * Completion of a district's expand or collapse (kind 2): redraws the rows.
 */
public final class DistrictToggledAction implements Action {
    public final LocationManageAdapter adapter;
    public final int kind;

    public DistrictToggledAction(LocationManageAdapter adapter, int kind) {
        this.adapter = adapter;
        this.kind = kind;
    }

    @Override
    public void run() {
        adapter.notifyDataSetChanged();
    }
}
