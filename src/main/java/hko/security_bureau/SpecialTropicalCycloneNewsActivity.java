/*
 * Shows special tropical cyclone news. After the base class's pre-download step completes, it
 * downloads JSON from a link stored in resources and parses it into a SpecialTCNews. It passes the
 * result to a TropicalCycloneNewsCallback, built with 0 for items and 1 for errors. showNews
 * either shows an updating placeholder or inflates one row per message and then registers a layout
 * listener. applyPaddingVisibility sizes and reveals the top and bottom padding views inside those
 * rows.
 */
package hko.security_bureau;

import android.os.Bundle;
import android.text.SpannedString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import hko.CalleVo_v1_0.R;
import hko.security_bureau.vo.SpecialTCNews;
import hko.security_bureau.vo.SpecialTCNewsMessage;

import common.CommonLogic;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import unnamed.DelegatingActivityBase;
import unnamed.TropicalCycloneNewsCallback;
import unnamed.TropicalCycloneNewsLayoutListener;

public final class SpecialTropicalCycloneNewsActivity extends DelegatingActivityBase {

    public static final int DEFAULT_STATE = 0;

    /**
     * These view fields are public so that the static helper below and the callback and listener
     * classes, which receive this activity, can reach them.
     */
    public View updatingLayout;
    public TextView updatingText;
    public String updatingMessage;
    public TextView titleView;
    public ViewGroup container;
    public ScrollView scrollView;

    public SpecialTropicalCycloneNewsActivity() {
        super(8);
    }

    /**
     * Each child of the container must hold views with both the paddingBottom and paddingTop ids,
     * since the results of findViewById are used without a null check. Both get the same height
     * and are made visible.
     */
    public static void applyPaddingVisibility(SpecialTropicalCycloneNewsActivity activity, int height) {
        for (int i = 0; i < activity.container.getChildCount(); ++i) {
            View v = activity.container.getChildAt(i).findViewById(R.id.paddingBottom);
            TropicalCycloneNewsLayoutListener.setHeight(v, height);
            v.setVisibility(View.VISIBLE);
            v = activity.container.getChildAt(i).findViewById(R.id.paddingTop);
            TropicalCycloneNewsLayoutListener.setHeight(v, height);
            v.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(R.layout.special_tropical_cyclone_news_layout);
        this.refreshButtonMode = REFRESH_BUTTON_PROGRESS_BAR_ONLY;
        this.pageName = this.localResReader.getResString("special_tropical_cyclone_news_title_");
        this.updatingMessage = this.localResReader.getResString("updating_");
        this.titleView = this.findViewById(R.id.title);
        this.scrollView = this.findViewById(R.id.scrollView);
        this.container = this.findViewById(R.id.container);
        this.updatingLayout = this.findViewById(R.id.updating_layout);
        this.updatingText = this.findViewById(R.id.updating);
        String link = this.localResReader.getResString("special_tropical_cyclone_news_link_");
        // SpecialTCNews.getInstance returns null for empty or unparsable text. RxJava's map does
        // not accept a null result, so a bad download ends the stream as an error and reaches the
        // second callback.
        Observable<SpecialTCNews> request = Observable.just(link).map(url -> SpecialTCNews.getInstance(this.downloadData.downloadText(url)));
        CompositeDisposable disposables = this.compositeDisposable;
        // The ready signal is subscribed on the main thread but passed on to the IO scheduler, so
        // the request work that follows it runs off the main thread.
        // the news request waits for the ready signal before it runs
        Observable<SpecialTCNews> newsObservable = this.preDownload().subscribeOn(AndroidSchedulers.mainThread()).observeOn(Schedulers.io())
                .andThen(request.firstOrError().toObservable()).observeOn(AndroidSchedulers.mainThread());
        // The first callback receives the parsed news and the second receives any error from the
        // download, the parse or the pre-download step.
        Disposable subscription = newsObservable.subscribe(new TropicalCycloneNewsCallback(this, 0), new TropicalCycloneNewsCallback(this, 1));
        disposables.add(subscription);
    }

    /**
     * A null or inactive feed shows only the header and the updating message and hides the scroll
     * view. An active feed appends one row per message to whatever the container already holds.
     */
    public final void showNews(SpecialTCNews news) {
        if (news == null || !news.isActive()) {
            this.titleView.setText(this.localResReader.getResString("special_tropical_cyclone_news_header_"));
            this.updatingText.setText(this.updatingMessage);
            this.titleView.setVisibility(View.VISIBLE);
            this.updatingLayout.setVisibility(View.VISIBLE);
            this.scrollView.setVisibility(View.GONE);
            return;
        }
        this.titleView.setText(this.localResReader.getResString("special_tropical_cyclone_news_header_"));
        // When the message list is null, no rows are added, but the layout listener is still
        // registered below.
        if (news.getMessages() != null) {
            LayoutInflater inflater = LayoutInflater.from(this);
            for (SpecialTCNewsMessage message : news.getMessages()) {
                View view = inflater.inflate(R.layout.special_tropical_cyclone_news_message_layout, this.container, false);
                this.container.addView(view);
                TextView titleText = (TextView)view.findViewById(R.id.title);
                TextView timestampText = (TextView)view.findViewById(R.id.timestamp);
                TextView contentText = (TextView)view.findViewById(R.id.content);
                // LinkMovementMethod lets taps on the anchors built below follow their links;
                // without it the HTML links would show but do nothing.
                titleText.setMovementMethod(LinkMovementMethod.getInstance());
                contentText.setMovementMethod(LinkMovementMethod.getInstance());
                // The title becomes an HTML anchor pointing at the message URL, so the title
                // itself is the link.
                titleText.setText(CommonLogic.fromHtml("<a href=\"" + message.getUrl() + "\">" + message.getTitle() + "</a>"));
                timestampText.setText(message.getTimestamp());
                // The plain message content is followed by a "see more" anchor to the same URL,
                // joined as one styled text.
                contentText.setText(TextUtils.concat(new SpannedString(message.getContent()), CommonLogic.fromHtml("<a href=\"" + message.getUrl() + "\">" + this.localResReader.getResString("see_more_") + "</a>")));
            }
        }
        ViewGroup containerView = this.container;
        try {
            // The listener receives both this activity and the container, so it can act on the
            // rows once they have been laid out. Any exception while registering it is swallowed.
            containerView.getViewTreeObserver().addOnGlobalLayoutListener(new TropicalCycloneNewsLayoutListener(this, containerView));
        }
        catch (Exception e) {
        }
    }
}
