package hko.nowcast;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import unnamed.ActivityCallback;
import unnamed.AgreementBaseActivity;
import unnamed.Action;
import unnamed.Action2;
import unnamed.AndroidSchedulers;
import unnamed.CallbackObserver;
import unnamed.CompositeDisposable;
import unnamed.ContentLoadTask;
import unnamed.DispatchCallback;
import unnamed.Flowable;
import unnamed.IoScheduler;
import unnamed.LoadObservable;
import unnamed.RxFunctions;

public final class NowcastAgreementActivity extends AgreementBaseActivity {

    public static final int DEFAULT_STATE;

    static {
        DEFAULT_STATE = 0;
    }

    public NowcastAgreementActivity() {
        super(3);
        injectionDone = false;
        addContextAvailableListener(new ActivityCallback(this, 1));
    }

    public final void launchNowcast() {
        Intent intent = new Intent(this, NowcastActivity.class);
        Intent intent2 = this.getIntent();
        // Forwards the location extra only when present, so the nowcast screen gets the same
        // coordinates.
        if (intent2 != null && intent2.hasExtra("bundle_lat_lng")) {
            intent.putExtra("bundle_lat_lng",
                            intent2.getStringExtra("bundle_lat_lng"));
        }

        startActivity(intent);
        // Finishing removes the agreement screen from the back stack.
        this.finish();
    }

    // Stores the accepted agreement version and opens the nowcast.
    @Override
    public void onAgreeClick(View view) {
        // Stores 246 under the key that onCreate compares against.
        settings.preferences.putInt(246,
                           "nowcast_agreement_version_number");
        this.launchNowcast();
    }

    // Opens the nowcast directly if the current agreement was accepted, otherwise loads the agreement content.
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        title = strings.getString("rainfall_lightning_nowcast_title_");
        // Skips the agreement only when the stored version is at least 246 and a forced display is
        // not requested; the default of 0 always shows it.
        if (246 <=
            settings.preferences.getInt(0,
                                       "nowcast_agreement_version_number")
            && !forceShowAgreement) {
            this.launchNowcast();
        } else {
            CompositeDisposable disposables = this.disposables;
            ContentLoadTask loadTask = new ContentLoadTask(this, 19);
            // Loading runs on the IO scheduler and results are delivered on the main thread.
            Flowable flowable = new LoadObservable(loadTask, 1)
                                    .subscribeOn(IoScheduler.INSTANCE)
                                    .observeOn(AndroidSchedulers.mainThread());
            DispatchCallback dispatchCallback = new DispatchCallback(this, 13);
            Action action = RxFunctions.DEFAULT_ERROR_HANDLER;
            Action2 completeAction = RxFunctions.EMPTY_ACTION;
            CallbackObserver callbackObserver = new CallbackObserver(
                dispatchCallback, action, completeAction);
            flowable.subscribe(callbackObserver);
            // Adding the observer to the disposables ties the subscription to this activity's
            // disposables.
            disposables.add(callbackObserver);
        }
    }
}
