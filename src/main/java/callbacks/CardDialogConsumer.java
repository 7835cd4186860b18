/*
 * Receives each card and passes it, with the stored activity, to the static
 * BaseHomepageActivity.showCardDialog, which does the showing.
 */
package callbacks;

import hko.homepage_v3.BaseHomepageActivity;
import hko.homepage_v3.localweather.adapter.CardAdapter;

import io.reactivex.functions.Consumer;

/**
 * Subscriber of BaseHomepageActivity.DISPLAY_TSUNAMI_INFO_DIALOG; kind 0 shows the card in a dialog.
 */
public final class CardDialogConsumer implements Consumer<CardAdapter.Card> {
    public final BaseHomepageActivity activity;
    public final int kind;

    public CardDialogConsumer(BaseHomepageActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void accept(CardAdapter.Card card) {
        BaseHomepageActivity.showCardDialog(activity, card);
    }
}
