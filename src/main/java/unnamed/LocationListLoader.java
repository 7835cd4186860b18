package unnamed;

import io.reactivex.functions.Action;

/**
 * The GBA location management list's load: kind 0 reads the places and the saved selection (off the
 * main thread), 1 shows them.
 */
public final class LocationListLoader implements Action {
    public final LocationManagementAdapter adapter;
    public final int kind;

    public LocationListLoader(LocationManagementAdapter adapter, int kind) {
        this.adapter = adapter;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) {
            adapter.load();
        } else {
            adapter.refresh();
        }
    }
}
