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

import io.reactivex.android.schedulers.AndroidSchedulers;
import unnamed.CompositeDisposable;
import unnamed.ConsumerPair;
import unnamed.ContainerLayoutListener;
import unnamed.DelegatingActivityBase;
import unnamed.IoScheduler;
import unnamed.JsonMapper2;
import unnamed.MappedObservable;
import unnamed.MultiTaskRunner;
import unnamed.Observable3;
import unnamed.ObservableFlow;
import unnamed.ObservableMerge;
import unnamed.SingleCreator;
import unnamed.TaskDispatcher2;
import unnamed.TropicalCycloneNewsCallback;
import unnamed.WidgetUtils;

/**
 * Lists the special tropical cyclone news messages, or shows a header and "updating" text when
 * there is no active news.
 */
public final class SpecialTropicalCycloneNewsActivity extends DelegatingActivityBase {

    public static final int DEFAULT_STATE = 0;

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
     * Gives each message view's top and bottom padding views the given height and makes them
     * visible. Each child of the container must hold both padding views, or findViewById returns
     * null and the height call receives null.
     */
    public static void applyPaddingVisibility(SpecialTropicalCycloneNewsActivity activity, int height) {
        for (int i = 0; i < activity.container.getChildCount(); ++i) {
            View v = activity.container.getChildAt(i).findViewById(R.id.paddingBottom);
            WidgetUtils.setHeight(v, height);
            v.setVisibility(View.VISIBLE);
            v = activity.container.getChildAt(i).findViewById(R.id.paddingTop);
            WidgetUtils.setHeight(v, height);
            v.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(R.layout.special_tropical_cyclone_news_layout);
        this.loadingIndicatorMode = "progress_bar_only";
        this.pageTitle = this.appConfig.getLocalizedString("special_tropical_cyclone_news_title_");
        this.updatingMessage = this.appConfig.getLocalizedString("updating_");
        this.titleView = this.findViewById(R.id.title);
        this.scrollView = this.findViewById(R.id.scrollView);
        this.container = this.findViewById(R.id.container);
        this.updatingLayout = this.findViewById(R.id.updating_layout);
        this.updatingText = this.findViewById(R.id.updating);
        String link = this.appConfig.getLocalizedString("special_tropical_cyclone_news_link_");
        // The request starts from the localized link, so the fetched address follows the app
        // language.
        MappedObservable request = new MappedObservable(Observable3.just(link), new MultiTaskRunner(link, 15, this), 1);
        CompositeDisposable disposables = this.compositeDisposable;
        // The ready signal is subscribed on the main thread but passed on to the IO scheduler, so
        // the request work that follows it runs off the main thread.
        ObservableFlow readySignal = this.getReadyObservable().subscribeOn(AndroidSchedulers.mainThread()).observeOn(IoScheduler.IO);
        TaskDispatcher2 dispatcher = new TaskDispatcher2(request, 10);
        // the news request waits for the ready signal before it runs
        Observable3 newsObservable = new ObservableMerge(new SingleCreator(dispatcher, 1), readySignal).observeOn(AndroidSchedulers.mainThread());
        // The first callback gets the news result and the second gets errors; both run on the main
        // thread.
        ConsumerPair observer = new ConsumerPair(new TropicalCycloneNewsCallback(this, 0), new TropicalCycloneNewsCallback(this, 1));
        newsObservable.subscribe(observer);
        disposables.add(observer);
    }

    /**
     * A null or inactive result shows the header and the "updating" text and hides the list.
     * Message views are added to the container without clearing it first, so each call appends to
     * what is already shown.
     */
    public final void showNews(SpecialTCNews news) {
        if (news == null || !news.isActive()) {
            this.titleView.setText(this.appConfig.getLocalizedString("special_tropical_cyclone_news_header_"));
            this.updatingText.setText(this.updatingMessage);
            this.titleView.setVisibility(View.VISIBLE);
            this.updatingLayout.setVisibility(View.VISIBLE);
            this.scrollView.setVisibility(View.GONE);
            return;
        }
        this.titleView.setText(this.appConfig.getLocalizedString("special_tropical_cyclone_news_header_"));
        // When messages is null, only the title changes and no message views are added.
        if (news.getMessages() != null) {
            LayoutInflater inflater = LayoutInflater.from(this);
            for (SpecialTCNewsMessage message : news.getMessages()) {
                View view = inflater.inflate(R.layout.special_tropical_cyclone_news_message_layout, this.container, false);
                this.container.addView(view);
                TextView titleText = (TextView)view.findViewById(R.id.title);
                TextView timestampText = (TextView)view.findViewById(R.id.timestamp);
                TextView contentText = (TextView)view.findViewById(R.id.content);
                titleText.setMovementMethod(LinkMovementMethod.getInstance());
                contentText.setMovementMethod(LinkMovementMethod.getInstance());
                // The title and the "see more" text are both links to the message URL; the
                // movement methods set above let the links take taps.
                titleText.setText(JsonMapper2.fromHtml("<a href=\"" + message.getUrl() + "\">" + message.getTitle() + "</a>"));
                timestampText.setText(message.getTimestamp());
                // The content is kept as plain text, and only the appended "see more" link is
                // parsed as HTML.
                contentText.setText(TextUtils.concat(new SpannedString(message.getContent()), JsonMapper2.fromHtml("<a href=\"" + message.getUrl() + "\">" + this.appConfig.getLocalizedString("see_more_") + "</a>")));
            }
        }
        ViewGroup containerView = this.container;
        try {
            // Listens for the layout pass after the new views are added, when their sizes can be
            // measured.
            containerView.getViewTreeObserver().addOnGlobalLayoutListener(new ContainerLayoutListener(this, containerView));
        }
        catch (Exception e) {
        }
    }
}
