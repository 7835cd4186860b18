/*
 * Passes each new card list from the view model to the fragment's card adapter.
 */
package cardobservers;

import androidx.lifecycle.Observer;

import hko.homepage_v3.localweather.adapter.CardAdapter;
import hko.homepage_v3.localweather.fragment.LocalWeatherFragment;

import java.util.List;

/**
 * Observer of the information cards (kind 2): refreshes the card list of the page.
 */
public final class CardObserver implements Observer<List<CardAdapter.Card>> {
    public final LocalWeatherFragment fragment;
    public final int kind;

    public CardObserver(LocalWeatherFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onChanged(List<CardAdapter.Card> value) {
        // refresh returns a disposable; keeping it in onViewCreatedDisposable lets the fragment
        // cancel an unfinished refresh together with its other view work.
        fragment.onViewCreatedDisposable.add(fragment.cardAdapter.refresh(value));
    }
}
