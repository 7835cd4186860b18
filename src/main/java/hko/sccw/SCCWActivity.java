/*
 * Sets up the shared web-view screen: it sets the page title, logs an analytics entry and enables
 * cookies. It then measures the web view once, after its first layout pass, and pushes that size
 * into a replay subject. An SCCWPageLoader subscribed to the subject receives the size on the main
 * thread. The subscription lives in the activity's composite disposable.
 */
package hko.sccw;

import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.webkit.CookieManager;

import common.CommonLogic;
import common.analytics.firebase.FirebaseAnalyticsHelper;
import common.image.Dimension;

import hko.CalleVo_v1_0.GenericWebViewActivity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.subjects.ReplaySubject;

import unnamed.SCCWPageLoader;

/**
 * Screen that shows the page in the shared web view base, with a size stream driving the content.
 */
public final class SCCWActivity extends GenericWebViewActivity {

    public static final int DEFAULT_STATE = 0;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.pageName = this.localResReader.getResString("fishermen_page_title_");
        FirebaseAnalyticsHelper.getInstance(this, preferenceControl).logEntry("sccw");
        CookieManager.getInstance().setAcceptCookie(true);
        CompositeDisposable disposables = this.compositeDisposable;
        final View contentView = this.webView;
        // A replay subject keeps emitted sizes for a subscriber that arrives later, so a size
        // emitted before the subscribe call below still reaches the loader; the null-view case
        // emits before that call.
        final ReplaySubject<Dimension> decoder = ReplaySubject.create(1);
        try {
            if (contentView != null) {
                contentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // The listener removes itself before emitting, so only the first layout
                        // pass sends a size; otherwise every later relayout would push another
                        // size to the loader.
                        CommonLogic.removeOnGlobalLayoutListener(contentView.getViewTreeObserver(), this);
                        decoder.onNext(new Dimension(contentView.getWidth(), contentView.getHeight()));
                    }
                });
                contentView.invalidate();
            } else {
                // no view to measure, emit an unknown size
                decoder.onNext(new Dimension(-1.0f, -1.0f));
            }
        } catch (Exception e) {
        }
        Observable<Dimension> observable = decoder.subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread());
        // Errors have no handler here, so RxJava reports them as unhandled through its plugin
        // hook, and completion does nothing.
        Disposable subscription = observable.subscribe(new SCCWPageLoader(this), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION);
        // Adding the subscription to the activity's disposables ends the subscription together with
        // the activity.
        disposables.add(subscription);
    }
}
