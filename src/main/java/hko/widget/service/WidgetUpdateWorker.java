/*
 * A one-off WorkManager job that does the actual widget refresh: it finds a location, downloads
 * the widget data and redraws the widgets. canRefresh is the gate both workers share, passing only
 * when the user agreement is accepted and a widget exists. enqueueManualUpdate replaces any
 * pending job under the unique name WIDGET_MANUAL_UPDATE, so repeated requests collapse into the
 * latest one. Like the periodic worker, it needs a custom WorkerFactory to supply its helpers.
 */
package hko.widget.service;

import android.content.Context;

import androidx.work.Constraints;
import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import common.CommonLogic;
import common.LocalResourceReader;
import common.location.MyLocationManager;
import common.location.vo.MyLocation;
import common.preference.PreferenceControl;
import common.rxlocation.RxLocationHelper;
import common.rxlocation.RxLocationRequest;

import hko._widget.WidgetDataDLHelper;
import hko.widget.util.WidgetServiceUtils;

import java.security.SecureRandom;
import java.util.concurrent.TimeUnit;

public final class WidgetUpdateWorker extends Worker
{
    public final LocalResourceReader localResReader;
    public final PreferenceControl preferences;
    /**
     * Gives a fresh location fix when auto position is on. Otherwise refresh uses the location
     * stored in myLocationManager.
     */
    public final RxLocationHelper locationHelper;
    public final WidgetDataDLHelper widgetDataHelper;
    public final MyLocationManager myLocationManager;

    public WidgetUpdateWorker(Context context, WorkerParameters workerParams, LocalResourceReader localResReader, PreferenceControl preferences,
                              RxLocationHelper locationHelper, WidgetDataDLHelper widgetDataHelper, MyLocationManager myLocationManager) {
        super(context, workerParams);
        this.localResReader = localResReader;
        this.preferences = preferences;
        this.locationHelper = locationHelper;
        this.widgetDataHelper = widgetDataHelper;
        this.myLocationManager = myLocationManager;
    }

    public static boolean canRefresh(Context context, PreferenceControl settingsStore) {
        try {
            // Any exception in either check counts as not allowed.
            if (CommonLogic.isAgreementAccepted(settingsStore) && WidgetServiceUtils.isWidgetExist(context)) {
                return true;
            }
        }
        catch (final Exception ex) {}
        return false;
    }

    public static void enqueueManualUpdate(Context context, boolean waitRandomTime) {
        try {
            OneTimeWorkRequest.Builder builder = new OneTimeWorkRequest.Builder(WidgetUpdateWorker.class);
            builder.setConstraints(new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build());
            builder.addTag("WIDGET_MANUAL_UPDATE");
            if (waitRandomTime) {
                // Spread the update over up to one minute
                builder.setInitialDelay(new SecureRandom().nextInt(60000), TimeUnit.MILLISECONDS);
            }
            // REPLACE cancels a job still waiting out its delay, so the delay starts again from
            // this call.
            WorkManager.getInstance(context).enqueueUniqueWork("WIDGET_MANUAL_UPDATE", ExistingWorkPolicy.REPLACE, builder.build());
        }
        catch (final Exception ex) {}
    }

    public static void stop(Context context) {
        try {
            WorkManager.getInstance(context).cancelUniqueWork("WIDGET_MANUAL_UPDATE");
        }
        catch (final Exception ex) {}
    }

    @Override
    public final void onStopped() {
        final PreferenceControl preferences = this.preferences;
        try {
            final Context appContext = getApplicationContext();
            // When WorkManager stops the job, the widgets are redrawn with the refreshing flag
            // off, so they do not stay in the refreshing state set at the start of refresh.
            if (canRefresh(appContext, preferences)) {
                WidgetServiceUtils.refreshWidgetUI(appContext, preferences, false);
            }
        }
        catch (final Exception ex) {}
    }

    @Override
    public final Result doWork() {
        final Result failure = Result.failure();
        try {
            final Context appContext = getApplicationContext();
            // A refused gate returns failure, not retry, so WorkManager does not run this job
            // again.
            if (canRefresh(appContext, this.preferences)) {
                this.refresh(appContext);
                return Result.success();
            }
        }
        catch (final Exception ex) {}
        return failure;
    }

    /**
     * Shows the refreshing state, downloads the widget data for the current location and redraws
     * the widgets with it.
     */
    public final void refresh(Context context) {
        // The flag true marks the widgets as refreshing before the slow location and download
        // steps.
        WidgetServiceUtils.refreshWidgetUI(context, preferences, true);
        try {
            MyLocation location;
            if (preferences.isAutoPosition()) {
                RxLocationRequest request = new RxLocationRequest.Builder().setAuto(true).build();
                // blockingFirst blocks this worker thread until the first location arrives and
                // rethrows any error from the stream. The download is then skipped, and the
                // exception reaches doWork's catch after the finally block.
                location = locationHelper.getMyLocation(request, 30, TimeUnit.SECONDS).blockingFirst();
            } else {
                location = myLocationManager.getLocation();
            }
            widgetDataHelper.doInBackground(location);
            // accessDummyLink is called with the first dominated widget and the update interval in
            // minutes as text, for example "30".
            widgetDataHelper.accessDummyLink(WidgetServiceUtils.getFirstDominatedWidget(context), Integer.toString(preferences.getWidgetUpdateInterval()));
        }
        finally {
            // This runs even when the location or download step throws, so the refreshing flag is
            // cleared and the cache flushed on every path out of the try.
            WidgetServiceUtils.refreshWidgetUI(context, preferences, false);
            CommonLogic.flushCache();
        }
    }
}
