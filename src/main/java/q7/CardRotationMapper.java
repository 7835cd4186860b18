/*
 * Advances a card's rotating content by one item on each timer tick. The index kept on the card
 * moves on, and the content text, the badge number and the badge's spoken count are all updated
 * from it. The tick is emitted again so the stream goes on.
 */
package q7;

import common.AccessibilityUtils;

import hko.homepage_v3.localweather.adapter.CardAdapter;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.List;

/**
 * One step of a rotating card (every 6 s, on the main thread): the card shows its next content item, the badge its
 * number.
 */
public final class CardRotationMapper implements Function<Long, ObservableSource<Long>> {
    public final CardAdapter adapter;
    public final CardAdapter.Card card;
    public final CardAdapter.CardViewHolder holder;

    public CardRotationMapper(CardAdapter adapter, CardAdapter.Card card, CardAdapter.CardViewHolder holder) {
        this.adapter = adapter;
        this.card = card;
        this.holder = holder;
    }

    @Override
    public ObservableSource<Long> apply(Long tick) {
        List<String> contentList = card.getContentList();
        // A null or empty list leaves the views as they are, but the tick is still passed on.
        if (contentList != null && !contentList.isEmpty()) {
            // Wraps around: with 3 items, index 2 becomes (2+1)%3 = 0, the first item again. The
            // index lives on the card, so it carries over from one tick to the next.
            card.contentIndex = (card.contentIndex + 1) % contentList.size();
            holder.binding.contentView.setText(contentList.get(card.contentIndex));
            holder.binding.badgeText.setText(card.getCurrContentIndex(card.contentIndex));
            holder.binding.badgeLayout.setContentDescription(AccessibilityUtils.getCounting(adapter.resourceReader,
                    card.getCurrContentIndex(card.contentIndex), card.getContentListSize()));
        }
        return Observable.just(tick);
    }
}
