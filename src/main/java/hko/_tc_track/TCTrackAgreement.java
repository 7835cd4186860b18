package hko._tc_track;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import hko.CalleVo_v1_0.calleVo_app_TcTrack;

import unnamed.ErrorConsumer;
import unnamed.IoScheduler;
import unnamed.ContextAvailableListener;
import unnamed.CallbackObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import unnamed.AgreementBaseActivity;
import unnamed.ContentFlowable;
import unnamed.ContentLoader;
import unnamed.RxFunctions;

public final class TCTrackAgreement extends AgreementBaseActivity {
    public static final int DEFAULT_FLAGS = 0;


    public TCTrackAgreement() {
        super(4);
        injected = false;
        addOnContextAvailableListener(new ContextAvailableListener(this, 22));
    }

    @Override
    public final void onPrepare() {
    }

    /**
     * Forwards the optional "uri" extra to the track screen and finishes this one; any failure is
     * swallowed and the agreement screen stays open.
     */
    public final void openTrackActivity() {
        try {
            Intent intent = getIntent();
            Intent targetIntent = new Intent(this, calleVo_app_TcTrack.class);
            if (intent != null) {
                targetIntent.putExtra("uri", (Parcelable) intent.getParcelableExtra("uri"));
            }
            startActivity(targetIntent);
            finish();
        } catch (Exception e) {
        }
    }

    @Override
    public void onAgreeClick(View view) {
        // The saved version 246 must match the threshold checked in onCreate.
        settingsStore.preferences.putInt(246, "calleVo.tc_agree_version_number");
        openTrackActivity();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        pageTitle = localizedStrings.getString("mainApp_mainMenu_storm_track_title_");
        // Jumps straight to the track screen only when the agreement was already accepted and the
        // screen was not opened in view-only mode.
        if (246 <= settingsStore.preferences.getInt(0, "calleVo.tc_agree_version_number") && !viewOnly) {
            openTrackActivity();
        } else {
            // Loads the agreement content on the IO scheduler and delivers it on the main thread;
            // the observer is added to disposables so it is disposed with the activity.
            CallbackObserver observer = new CallbackObserver(new ErrorConsumer(this, 5), RxFunctions.onErrorMissing, RxFunctions.emptyAction);
            new ContentFlowable(new ContentLoader(this, 1), 1).subscribeOn(IoScheduler.instance).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
            disposables.add(observer);
        }
    }
}
