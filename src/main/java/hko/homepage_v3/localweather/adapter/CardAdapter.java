/*
 * Shows the homepage alert cards in a RecyclerView and builds them from tropical cyclone,
 * earthquake, tsunami, precaution headline and announcement data. Builder.build turns the raw data
 * into a list of Card objects, refresh hands that list to the adapter on the main thread, and
 * onBindViewHolder fills each card view and sizes it so the next card peeks in when there are two
 * or more. A precaution headline (SWT) card with several headlines gets a 6-second timer while the
 * adapter is resumed; each timer is kept both on its card and in a shared CompositeDisposable, so
 * onPause can stop them all and onResume rebind to start them again. Taps go through CardHandler,
 * which opens a screen or link, or posts the card to a homepage dialog stream.
 */
package hko.homepage_v3.localweather.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import common.AccessibilityUtils;
import common.LocalResourceReader;
import common.preference.PreferenceControl;

import hko.CalleVo_v1_0.CalleVoBaseFragment;
import hko.CalleVo_v1_0.R;
import hko.earthquake.EarthquakeAgreementActivity;
import hko.homepage.HomepageUIBuilder2;
import hko.homepage_v3.BaseHomepageActivity;
import hko.homepage_v3.localweather.fragment.LocalWeatherFragment;
import hko.homepage_v3.location_weather.databind.CardBinding;
import hko.precaution.PrecautionActivity;
import hko.vo.HKOAnnouncement;
import hko.vo.LocallyFeltEarthquake;
import hko.vo.TsunamiInfo;
import hko.vo.Warning;
import hko.vo.jsoncontent.JSONTCPart2;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import l6.CardListRefreshedAction;

import org.apache.commons.lang3.StringUtils;

import q7.CardRotationMapper;
import q7.RefreshCardsAction;

public class CardAdapter extends RecyclerView.Adapter<CardAdapter.CardViewHolder> {

    public final LayoutInflater layoutInflater;

    public final LocalResourceReader resourceReader;

    public final List<Card> cards;

    public final CardHandler handler;

    public final CompositeDisposable disposables;

    public final Animation fadeInAnimation;

    public final Animation fadeOutAnimation;

    /**
     * Pixels taken off the parent width when sizing cards if there are two or more; stays 0 if the
     * dimension lookup fails.
     */
    public int sideMargin;

    /**
     * Set once a rotating card has been bound; onPause and onResume rebind only when it is true.
     */
    public boolean rotationActive;

    /**
     * Rotation timers start on bind only while this is true; onPause clears it and onResume sets
     * it.
     */
    public boolean resumed;

    /**
     * Text put in contentDummyView on every card; null is shown as empty.
     */
    public String dummyContent;

    public CardAdapter(LocalWeatherFragment localWeatherFragment) {
        this.layoutInflater = localWeatherFragment.getLayoutInflater();
        this.resourceReader = localWeatherFragment.getLocalResourceReader();
        this.cards = new ArrayList<>();
        this.handler = new CardHandler(localWeatherFragment);
        this.disposables = new CompositeDisposable();

        // fade in animation
        this.fadeInAnimation = new AlphaAnimation(0.0f, 1.0f);
        // Linear 300 ms fade; fill before and after keep the view at the start alpha until the
        // animation runs and at the end alpha once it ends.
        this.fadeInAnimation.setInterpolator(new LinearInterpolator());
        this.fadeInAnimation.setDuration(300);
        this.fadeInAnimation.setFillBefore(true);
        this.fadeInAnimation.setFillAfter(true);

        // fade out animation
        this.fadeOutAnimation = new AlphaAnimation(1.0f, 0.0f);
        this.fadeOutAnimation.setInterpolator(new LinearInterpolator());
        this.fadeOutAnimation.setDuration(300);
        this.fadeOutAnimation.setFillBefore(true);
        this.fadeOutAnimation.setFillAfter(true);

        // A failed lookup leaves sideMargin at 0, so with two or more cards each takes the full
        // parent width.
        try {
            Context context = layoutInflater.getContext();
            this.sideMargin = (int) context.getResources().getDimension(R.dimen.dp_64);
        } catch (final Exception ignore) {}
    }

    @Override
    public int getItemCount() {
        return cards.size();
    }

    @SuppressLint( "NotifyDataSetChanged" )
    public void onPause() {
        resumed = false;
        // Clearing the composite disposes every rotation timer; with resumed now false, the rebind
        // below redraws the cards without starting new ones.
        disposables.clear();
        if (rotationActive)
            notifyDataSetChanged();
    }

    @SuppressLint( "NotifyDataSetChanged" )
    public void onResume() {
        // Set before the rebind so onBindViewHolder starts the rotation timers again.
        resumed = true;
        if (rotationActive)
            notifyDataSetChanged();
    }

    /**
     * The card list is replaced and the change applied together on the main thread.
     */
    @SuppressLint( "NotifyDataSetChanged" )
    public Disposable refresh(@Nullable final List<Card> cards) {
        // subscribeOn makes the action run on the main thread; disposing the returned Disposable
        // before it runs cancels it.
        return Completable.fromAction(new RefreshCardsAction(this,cards))
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new CardListRefreshedAction(this, 2));
    }

    @Override
    public void onBindViewHolder(@NonNull CardViewHolder holder, int position) {
        ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
        if (layoutParams != null && holder.parent != null) {
            int width = holder.parent.getWidth();
            int cardWidth = width - sideMargin;
            // Example with a parent 1080 wide and sideMargin 160: cardWidth 920 is above 540, so
            // with two or more cards each is 920 wide and the next shows at the edge; with one
            // card, or a parent not yet laid out (width 0 gives a negative cardWidth), the card
            // fills the parent.
            if (cardWidth > 0 && cardWidth > Math.ceil(width / 2f) && cards.size() >= 2)
                layoutParams.width = cardWidth;
            else
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            holder.itemView.setLayoutParams(layoutParams);
        }
        holder.itemView.invalidate();

        Card card = cards.get(position);
        String shortContent;
        // A TC track card shows its short text, which uses single line breaks, and falls back to
        // the full text when that is empty; every other type shows its content. The content
        // description still carries the full text.
        if (card.getType() == Card.Type.TC_TRACK) {
            shortContent = card.getShortContent();
            if (StringUtils.isEmpty(shortContent))
                shortContent = card.getContent();
        } else
            shortContent = card.getContent();
        holder.binding.contentView.setText(shortContent);
        holder.binding.contentLayout.setContentDescription(card.getContent());
        // getCurrContentIndex(0) gives "1", so on each bind the badge shows the first item; its
        // description counts it against the list size, which is empty text when the card has no
        // list.
        holder.binding.badgeText.setText(card.getCurrContentIndex(0));
        holder.binding.badgeLayout.setContentDescription(AccessibilityUtils.getCounting(resourceReader, card.getCurrContentIndex(0), card.getContentListSize()));
        holder.binding.setCard(cards.get(position));
        holder.binding.contentDummyView.setText(StringUtils.trimToEmpty(dummyContent));
        // Applies the binding at once so the views hold this card's data before any timer tick.
        holder.binding.executePendingBindings();
        // Stops any timer left on this card by an earlier bind, so a rebound card never runs two
        // at once.
        card.dispose();
        // Only an SWT card with two or more headlines rotates, and only while resumed.
        if (resumed && card.isContentIdxVisible() && Card.Type.SWT == card.getType()) {
            rotationActive = true;
            // Ticks every 6 seconds on the main thread, each tick going through CardRotationMapper
            // with this card and holder. The disposable is kept on the card so the next bind can
            // stop it, and in the composite so onPause can.
            Disposable disposable = Observable.interval(6, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .flatMap(new CardRotationMapper(this, card, holder))
                    .subscribe();
            card.setDisposable(disposable);
            disposables.add(disposable);
            // While its text changes on its own, the content view is hidden from accessibility
            // services; otherwise it is exposed.
            ViewCompat.setImportantForAccessibility(holder.binding.contentView, ViewCompat.IMPORTANT_FOR_ACCESSIBILITY_NO);
        } else
            ViewCompat.setImportantForAccessibility(holder.binding.contentView, ViewCompat.IMPORTANT_FOR_ACCESSIBILITY_YES);
    }

    @NonNull
    @Override
    public CardViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        CardBinding binding = CardBinding.inflate(layoutInflater, parent, false);
        // The handler is set once per view holder and receives taps for whatever card is bound to
        // it later.
        binding.setHandler(handler);
        return new CardViewHolder(parent, binding);
    }

    /**
     * One card's data: content is the text shown, contentList holds every headline of a rotating
     * card, and disposable is the card's current rotation timer.
     */
    public static class Card {

        public enum Type {
            TC_TRACK,
            SWT,
            AHKO,
            TSUNAMI_INFO,
            LOCALLY_FELT_EARTHQUAKE,
            NONE
        }

        public Type type;

        public String title;

        public String content;

        public String shortContent;

        public String url;

        public List<String> contentList;

        public int contentIndex;

        public Disposable disposable;

        public Card(@NonNull final Type type, @NonNull final String title, @NonNull final String content) {
            this.type = type;
            this.title = title;
            this.content = content;
        }

        /**
         * Synchronised with setDisposable so the timer cannot be swapped while it is being
         * disposed; errors while disposing are ignored.
         */
        public synchronized void dispose() {
            try {
                if (disposable != null && !disposable.isDisposed())
                    disposable.dispose();
            } catch (Exception ignore) {}
        }

        @NonNull
        public String getContent() {
            return content;
        }

        @Nullable
        public List<String> getContentList() {
            return contentList;
        }

        /**
         * Returned as text for the badge description; empty when there is no list.
         */
        public String getContentListSize() {
            return contentList != null ? String.valueOf(contentList.size()) : "";
        }

        /**
         * Turns a 0-based index into the 1-based number shown: 0 gives "1", 2 gives "3".
         */
        public String getCurrContentIndex(final int i) {
            return String.valueOf(i + 1);
        }

        /**
         * LOCALLY_FELT_EARTHQUAKE and NONE have no icon here and return 0.
         */
        public int getDrawable() {
            switch (type) {
                case TC_TRACK:
                    return R.drawable.homepage_card_tc_track;
                case SWT:
                    return R.drawable.homepage_card_swt;
                case AHKO:
                    return R.drawable.homepage_card_ahko;
                case TSUNAMI_INFO:
                    return R.drawable.homepage_card_tsunami;
            }
            return 0;
        }

        public String getShortContent() {
            return shortContent;
        }

        @NonNull
        public String getTitle() {
            return title;
        }

        @NonNull
        public Type getType() {
            return type;
        }

        public String getUrl() {
            return url;
        }

        /**
         * One headline or none means no badge and no rotation.
         */
        public boolean isContentIdxVisible() {
            return contentList != null && contentList.size() >= 2;
        }

        public void setContent(@NonNull String content) {
            this.content = content;
        }

        public void setContentList(List<String> contentList) {
            this.contentList = contentList;
        }

        /**
         * Disposes the old timer before storing the new one, so replacing a timer always stops the
         * previous one.
         */
        public synchronized void setDisposable(Disposable disposable) {
            dispose();
            this.disposable = disposable;
        }

        public void setShortContent(String shortContent) {
            this.shortContent = shortContent;
        }

        public void setTitle(@NonNull String title) {
            this.title = title;
        }

        public void setType(@NonNull Type type) {
            this.type = type;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    /**
     * Builds the card list, using the resource reader for fixed titles and the preferences for the
     * earthquake display check.
     */
    public static class Builder {

        public final LocalResourceReader resourceReader;

        public final PreferenceControl prefControl;

        public Builder(@NonNull final CalleVoBaseFragment fragment) {
            this.resourceReader = fragment.getLocalResourceReader();
            this.prefControl = fragment.getPrefControl();
        }

        /**
         * Cards come out in a fixed order: TC track, locally-felt earthquake, tsunami, precaution
         * headlines, announcement. Each section sits in its own try, so bad or missing data for
         * one source drops only that card; any argument may be null, and the result may be empty
         * but is never null.
         */
        public List<Card> build(@Nullable final List<Warning> warningList, @Nullable final JSONTCPart2 tcPart2,
                                @Nullable final String precautionHeadlines, @Nullable final HKOAnnouncement hkoAnnouncement,
                                @Nullable final LocallyFeltEarthquake locallyFeltEarthquake, @Nullable final TsunamiInfo tsunamiInfo) {
            List<Card> list = new ArrayList<>();

            // tc track
            if (warningList != null && tcPart2 != null) {
                try {
                    // Skipped when the TC data is flagged not to display or fails the validity
                    // check against the warnings.
                    if (tcPart2.getTCPart2Display() && HomepageUIBuilder2.isTCPart2Valid(tcPart2, warningList)) {
                        StringBuilder content = new StringBuilder();
                        StringBuilder shortContent = new StringBuilder();
                        // consideration
                        if (tcPart2.getContent().getConsideration().isDisplay()) {
                            for (String string : tcPart2.getContent().getConsideration().getValue()) {
                                content.append(string).append("\n");
                                shortContent.append(string).append("\n");
                            }
                        }
                        // info
                        if (tcPart2.getContent().getInfo().isDisplay()) {
                            // Info items are split by a blank line in the full text but by a
                            // single break in the short text: items "A" and "B" give "A\n\nB" and
                            // "A\nB".
                            for (int i = 0; i < tcPart2.getContent().getInfo().getValue().size(); i++) {
                                content.append(tcPart2.getContent().getInfo().getValue().get(i));
                                shortContent.append(tcPart2.getContent().getInfo().getValue().get(i));
                                if (i + 1 < tcPart2.getContent().getInfo().getValue().size()) {
                                    content.append("\n\n");
                                    shortContent.append("\n");
                                }
                            }
                        }
                        // winds info
                        if (tcPart2.getContent().getWindsInfo().isDisplay()) {
                            for (String string : tcPart2.getContent().getWindsInfo().getValue()) {
                                content.append(string).append("\n");
                                shortContent.append(string).append("\n");
                            }
                        }
                        // winds highlight
                        if (tcPart2.getContent().getWindsHighlight().isDisplay()) {
                            for (String string : tcPart2.getContent().getWindsHighlight().getValue()) {
                                content.append(string).append("\n");
                                shortContent.append(string).append("\n");
                            }
                        }
                        // tide info
                        if (tcPart2.getContent().getTideInfo().isDisplay()) {
                            for (String string : tcPart2.getContent().getTideInfo().getValue()) {
                                content.append(string).append("\n");
                                shortContent.append(string).append("\n");
                            }
                        }
                        // Both texts are trimmed, and the card is added only when the full text is
                        // not empty, under a fixed title from resources.
                        String text = StringUtils.trimToEmpty(content.toString());
                        if (StringUtils.isNotEmpty(text)) {
                            Card card = new Card(Card.Type.TC_TRACK, resourceReader.getResString("tc_part2_topic_"), text);
                            card.setShortContent(StringUtils.trimToEmpty(shortContent.toString()));
                            list.add(card);
                        }
                    }
                } catch (final Exception ignore) {}
            }

            // locally-felt earthquake
            try {
                // Shown only when it reports itself displayable under the user's preferences and
                // both name and content are non-empty after trimming.
                if (locallyFeltEarthquake != null && locallyFeltEarthquake.isDisplay(prefControl)) {
                    String title = StringUtils.trimToEmpty(locallyFeltEarthquake.getName());
                    String content = StringUtils.trimToEmpty(locallyFeltEarthquake.getContent());
                    if (StringUtils.isNotEmpty(title) && StringUtils.isNotEmpty(content))
                        list.add(new Card(Card.Type.LOCALLY_FELT_EARTHQUAKE, title, content));
                }
            } catch (final Exception ignore) {}

            // tsunami info
            try {
                // Shown only when it reports itself displayable and both title and content are
                // non-empty after trimming.
                if (tsunamiInfo != null && tsunamiInfo.isDisplay()) {
                    String title = StringUtils.trimToEmpty(tsunamiInfo.getTitle());
                    String content = StringUtils.trimToEmpty(tsunamiInfo.getContent());
                    if (StringUtils.isNotEmpty(title) && StringUtils.isNotEmpty(content))
                        list.add(new Card(Card.Type.TSUNAMI_INFO, title, content));
                }
            } catch (final Exception ignore) {}

            // precaution headlines / swt
            try {
                // Line breaks are removed before splitting, so "####" alone separates headlines.
                // Example: "A\r\n####B####" becomes "A####B####", splits into "A" and "B", and
                // gives a card whose content is "A" with a two-item list. Empty pieces, as in
                // "A########B", are dropped; null or blank input yields no items and no card.
                String contents = StringUtils.trimToEmpty(precautionHeadlines);
                contents = StringUtils.trimToEmpty(contents.replace("\r", ""));
                contents = StringUtils.trimToEmpty(contents.replace("\n", ""));
                String[] items = contents.split("####");
                List<String> contentList = new ArrayList<>();
                for (String s : items) {
                    s = StringUtils.trimToEmpty(s);
                    if (StringUtils.isNotEmpty(s))
                        contentList.add(s);
                }
                if (contentList.size() > 0) {
                    Card card = new Card(Card.Type.SWT, resourceReader.getResString("precaution_headlines_name_"), contentList.get(0));
                    card.setContentList(contentList);
                    list.add(card);
                }
            } catch (final Exception ignore) {}

            // hko announcement
            try {
                // Added only with both title and content; the announcement's target becomes the
                // card's link.
                if (hkoAnnouncement != null) {
                    String title = StringUtils.trimToEmpty(hkoAnnouncement.getTitle());
                    String content = StringUtils.trimToEmpty(hkoAnnouncement.getContent());
                    if (StringUtils.isNotEmpty(title) && StringUtils.isNotEmpty(content)) {
                        Card card = new Card(Card.Type.AHKO, title, content);
                        card.setUrl(hkoAnnouncement.getTarget());
                        list.add(card);
                    }
                }
            } catch (final Exception ignore) {}

            return list;
        }
    }

    /**
     * Receives taps on a card from the data binding and acts by card type.
     */
    public static class CardHandler {
        public final Fragment fragment;

        public CardHandler(@NonNull final Fragment fragment) {
            this.fragment = fragment;
        }

        /**
         * Does nothing when the fragment has no activity or the card is null, and swallows errors
         * such as no app being able to open the link. AHKO opens its link only when it is
         * non-empty; SWT and earthquake cards start their own screens; NONE is ignored.
         */
        public void onClick(@Nullable final Card card) {
            try {
                Activity activity = fragment.getActivity();
                if (activity != null && card != null) {
                    Card.Type type = card.getType();
                    switch (type) {
                        case AHKO:
                            String url = card.getUrl();
                            if (StringUtils.isNotEmpty(url)) {
                                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                                activity.startActivity(intent);
                            }
                            break;
                        case SWT:
                            Intent intent = new Intent(activity, PrecautionActivity.class);
                            activity.startActivity(intent);
                            break;
                        case LOCALLY_FELT_EARTHQUAKE:
                            intent = new Intent(activity, EarthquakeAgreementActivity.class);
                            activity.startActivity(intent);
                            break;
                        case TC_TRACK:
                            // TC track and tsunami cards open nothing here; the card is posted to
                            // a static stream on BaseHomepageActivity.
                            BaseHomepageActivity.DISPLAY_TC_DIALOG.onNext(card);
                            break;
                        case TSUNAMI_INFO:
                            BaseHomepageActivity.DISPLAY_TSUNAMI_INFO_DIALOG.onNext(card);
                            break;
                    }
                }
            } catch (final Exception ignore) {}
        }
    }

    public static class CardViewHolder extends RecyclerView.ViewHolder {

        public CardBinding binding;

        /**
         * Kept so onBindViewHolder can size the card against the width of the RecyclerView it sits
         * in.
         */
        public ViewGroup parent;

        public CardViewHolder(ViewGroup parent, CardBinding binding) {
            super(binding.getRoot());
            this.parent = parent;
            this.binding = binding;
        }
    }
}
