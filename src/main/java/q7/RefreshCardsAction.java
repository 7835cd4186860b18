package q7;

import hko.homepage_v3.localweather.adapter.CardAdapter;

import io.reactivex.functions.Action;

import java.util.List;

/**
 * Replaces the cards of the adapter; null leaves it empty.
 */
public final class RefreshCardsAction implements Action {
    public final CardAdapter adapter;
    public final List<CardAdapter.Card> cards;

    public RefreshCardsAction(CardAdapter adapter, List<CardAdapter.Card> cards) {
        this.adapter = adapter;
        this.cards = cards;
    }

    @Override
    public void run() {
        // The replaced cards stop rotating, so their old texts no longer turn up in the rebound rows.
        for (CardAdapter.Card old : adapter.cards) {
            old.dispose();
        }
        adapter.cards.clear();
        if (cards != null) {
            adapter.cards.addAll(cards);
        }
    }
}
