/*
 * Agreement gate for the TC track screen. If version 246 or later was accepted and the screen is
 * not display-only, it goes straight to calleVo_app_TcTrack and forwards the uri extra. Otherwise
 * it loads the notes text off the main thread and shows it. Agreeing records 246 and opens the
 * track screen.
 */
package hko._tc_track;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import hko.CalleVo_v1_0.calleVo_app_TcTrack;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;

import unnamed.AgreementActivity;
import unnamed.TCTrackNotesLoader;

public final class TCTrackAgreement extends AgreementActivity {
    public static final int DEFAULT_FLAGS = 0;


    /**
     * Copies the incoming uri extra, which may be null, to the track activity and then finishes
     * this screen. Any failure is swallowed before finish runs, which leaves this screen open.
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
        preferenceControl.mainPreferences.set("calleVo.tc_agree_version_number", 246);
        openTrackActivity();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        pageName = localResReader.getResString("mainApp_mainMenu_storm_track_title_");
        // Display-only mode always shows the notes, even after the agreement was accepted.
        if (246 <= preferenceControl.mainPreferences.getInt("calleVo.tc_agree_version_number", 0) && !displayOnly) {
            openTrackActivity();
        } else {
            // Loads the agreement content on the IO scheduler and delivers it on the main thread;
            // the subscription is added to disposables so it is disposed with the activity.
            Disposable subscription = Observable.fromCallable(new TCTrackNotesLoader(this)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(text -> binding.disclaimerText.setText((CharSequence) text), Functions.ON_ERROR_MISSING);
            onCreateDisposable.add(subscription);
        }
    }
}
