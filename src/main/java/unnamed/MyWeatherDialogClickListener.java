/*
 * Handles a dialog button click for MyWeatherObservationFragment, picking the work by the action
 * code fixed at construction; the which argument is ignored. Code 0 starts an asynchronous chain
 * built from the obsolete-reports deletion text and four ObservationAction callbacks, code 1
 * reloads the report list, and any other code opens a link read from stored preferences.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import hko.CalleVo_v1_0.R;

public final class MyWeatherDialogClickListener implements DialogInterface.OnClickListener {
    public final int action;
    public final MyWeatherObservationFragment owner;

    public MyWeatherDialogClickListener(MyWeatherObservationFragment owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int action = this.action;
        MyWeatherObservationFragment owner = this.owner;
        switch (action) {
            case 0:
                c73 obsoletedReportsText = c73.g(owner.resourceHelper
                        .getString(R.string.my_weather_observation_delete_obsoleted_reports));
                g42 scheduler = g24.b;
                // Two sources feed l40: one from the deletion text with g24.b and
                // ObservationAction 17, the other from n40 with ObservationAction 18 and the same
                // scheduler; m9.a() is applied to n40 and to the combined result.
                c73 obsoletedReportsCount_ = obsoletedReportsText
                        .m(scheduler).d(new ObservationAction(owner, 17));
                z50 compositeDisposable = owner.disposables;
                s40 reportListResponse = new n40(new ObservationAction(owner, 18), 2).e(m9.a()).a(scheduler);
                c73 responseHandler =
                        new l40(
                                0, reportListResponse, obsoletedReportsCount_)
                                .h(m9.a());
                ObservationAction onSuccess = new ObservationAction(owner, 19);
                j82 fuseableSource = new j82(
                        new ObservationAction(owner, 20),
                        ze5.g,
                        ze5.e
                );
                try {
                    // Subscribing can throw: a NullPointerException is rethrown as is, and any
                    // other Throwable is wrapped by CoreHelpers.wrapSubscribeError.
                    responseHandler.k(new j73(fuseableSource, onSuccess));
                } catch (NullPointerException nullPointerException) {
                    throw nullPointerException;
                } catch (Throwable th) {
                    throw CoreHelpers.wrapSubscribeError(th, th, "Actually not, but can't throw other exceptions due to RS", th);
                }
                // The observer is added to owner.disposables only after subscribing succeeds, so a
                // failed subscription never registers it.
                compositeDisposable.a(fuseableSource);
                break;
            case 1:
                Logger2 logger = MyWeatherObservationFragment.LOGGER;
                owner.loadReports(true);
                break;

            default:
                Logger2 logger1 = MyWeatherObservationFragment.LOGGER;
                try {
                    String url = owner.prefs.store.readString("cwos_facebook_link");
                    // Any failure reading the stored link, parsing it or passing the intent to
                    // owner.x0 is swallowed, leaving the click without effect.
                    owner.x0(new Intent("android.intent.action.VIEW", Uri.parse(url)));
                } catch (Exception e) {
                    // Ignored exception
                }
                break;
        }
    }
}
