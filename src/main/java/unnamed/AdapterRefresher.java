package unnamed;

import android.widget.ArrayAdapter;

/**
 * Kind 22: redraws the list of an aviation station page after its items changed.
 */
public final class AdapterRefresher implements Runnable {
    public final ArrayAdapter adapter;
    public final int kind;

    public AdapterRefresher(ArrayAdapter adapter, int kind) {
        this.adapter = adapter;
        this.kind = kind;
    }

    @Override
    public void run() {
        adapter.notifyDataSetChanged();
    }
}
