package l6;

import android.annotation.SuppressLint;

import hko.homepage_v3.localweather.adapter.CardAdapter;

import io.reactivex.functions.Action;

/**
 * Completion of a card list rebuild (kind 2): the list shows the new cards.
 */
public final class CardListRefreshedAction implements Action {
    public final CardAdapter adapter;
    public final int kind;

    public CardListRefreshedAction(CardAdapter adapter, int kind) {
        this.adapter = adapter;
        this.kind = kind;
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void run() {
        adapter.notifyDataSetChanged();
    }
}
