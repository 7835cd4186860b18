package homepageactions;

import android.annotation.SuppressLint;

import hko.homepage_v3.localweather.adapter.WarningAdapter;

import io.reactivex.functions.Action;

/**
 * Completion of a warning list rebuild (kind 3): the list shows the new items.
 */
public final class WarningListRefreshedAction implements Action {
    public final WarningAdapter adapter;
    public final int kind;

    public WarningListRefreshedAction(WarningAdapter adapter, int kind) {
        this.adapter = adapter;
        this.kind = kind;
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void run() {
        adapter.notifyDataSetChanged();
    }
}
