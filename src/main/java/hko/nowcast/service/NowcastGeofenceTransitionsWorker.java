/*
 * Handles geofence transitions for the rainfall nowcast alert in the background. enqueueOnceWork
 * serialises a geofencing event to JSON and schedules it as unique, network-bound work; doWork
 * parses it back, records the triggering location in preferences, and keeps only triggering fence
 * ids that are also stored in the settings. processTransition then acts only on an exit of the
 * fixed nowcast fence inside the rainfall service area, either posting the new position through
 * the subscription manager or resending the subscription. getGeofencingRequest builds the fence
 * that produces these events.
 */
package hko.nowcast.service;

import android.content.Context;

import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingRequest;
import com.google.android.gms.maps.model.LatLng;

import common.CommonLogic;
import common.analytics.firebase.FirebaseAnalyticsHelper;
import common.analytics.firebase.event.Event;
import common.location.vo.MyLatLng;
import common.location.vo.MyLatLngResult;
import common.preference.PreferenceControl;
import common.rxgeofence.vo.MyGeofence;
import common.rxgeofence.vo.MyGeofencingEvent;

import hko.common.location.vo.LatLngResult;
import hko.messaging.nowcast.vo.NowcastUpdateRequestOuterClass.NowcastUpdateRequest.Positioning;
import hko.nowcast.util.NowcastUtils;

import java.util.HashSet;
import java.util.Objects;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;

public final class NowcastGeofenceTransitionsWorker extends Worker {

    public final PreferenceControl settings;
    public final NowcastSubscriptionManager nowcastRepository;
    public final FirebaseAnalyticsHelper analytics;

    /**
     * Takes the settings and subscription manager besides the usual worker arguments, so
     * WorkManager can build it only through a factory that supplies them.
     */
    public NowcastGeofenceTransitionsWorker(Context context,
                                            WorkerParameters params,
                                            PreferenceControl settings,
                                            NowcastSubscriptionManager nowcastRepository
    ) {
        super(context, params);
        this.settings = settings;
        this.nowcastRepository = nowcastRepository;
        this.analytics = FirebaseAnalyticsHelper.getInstance(context, settings);
    }

    /**
     * One 500 m circular fence under the fixed nowcast id, triggered on exit (also when the device
     * is already outside); the transition check of processTransition matches that id.
     */
    public static GeofencingRequest getGeofencingRequest(LatLng currentLatLng) {
        // Notification responsiveness and loitering delay are both 300000 ms, five minutes;
        // loitering delay affects only dwell transitions, which this fence does not request.
        Geofence geofence = new Geofence.Builder()
                .setRequestId("geofence_request_id_nowcast")
                .setTransitionTypes(Geofence.GEOFENCE_TRANSITION_EXIT)
                .setCircularRegion(currentLatLng.latitude, currentLatLng.longitude, 500.0F)
                .setExpirationDuration(Geofence.NEVER_EXPIRE)
                .setNotificationResponsiveness(300000)
                .setLoiteringDelay(300000)
                .build();
        return new GeofencingRequest.Builder()
                .setInitialTrigger(GeofencingRequest.INITIAL_TRIGGER_EXIT)
                .addGeofence(geofence)
                .build();
    }

    public static void enqueueOnceWork(Context context, MyGeofencingEvent event) {
        try {
            // A connected network and no other requirement.
            OneTimeWorkRequest.Builder request = new OneTimeWorkRequest.Builder(NowcastGeofenceTransitionsWorker.class);
            Constraints constraints = new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build();
            request.setConstraints(constraints);

            // The event travels as a JSON string under the key that doWork reads back.
            Data inputData = new Data.Builder().putString("bundle_geofence_intent", event.toJson()).build();
            request.setInputData(inputData);

            request.addTag("NOWCAST_GEOFENCE_ONCE");
            // REPLACE makes a newer event cancel and supersede any pending or running work of this
            // name, so only the latest transition is handled; failures to enqueue are silently
            // dropped.
            WorkManager.getInstance(context).enqueueUniqueWork("NOWCAST_GEOFENCE_ONCE", ExistingWorkPolicy.REPLACE, request.build());
        } catch (Exception ignored) {
        }
    }

    @Override
    public final Result doWork() {
        try {
            MyGeofencingEvent event = MyGeofencingEvent.create(getInputData().getString("bundle_geofence_intent"));
            // A null event, or one reporting an error, ends as failure without touching the
            // settings.
            if (event == null) {
                return Result.failure();
            }
            if (event.hasError()) {
                event.getErrorCode();
                return Result.failure();
            }

            int geofenceTransition = event.getGeofenceTransition();
            Set<String> requestIdList = settings.getGeofenceIds();
            // Copied into a mutable set; with no stored ids the set is empty, no fence matches and
            // processTransition returns early.
            Set<String> nowcastGeofenceRequestIdSetSet = requestIdList == null ? new HashSet<>() : new HashSet<>(requestIdList);
            HashSet<String> triggeredGeofenceRequestIdSet = new HashSet<>();
            MyLatLngResult triggeringLatLngData = event.getTriggeringLocation();
            LatLngResult latLngData = new LatLngResult(triggeringLatLngData);
            // Stored before any transition check, so the latest triggering location is saved even
            // when the event is then ignored.
            settings.mainPreferences.set("nowcast_latlng_result", latLngData.toJson());
            Objects.toString(triggeringLatLngData);
            for (MyGeofence geofence : event.getTriggeringGeofences()) {
                String triggeringRequestId = geofence.getRequestId();
                // Only non-empty ids registered in the settings count, so the nowcast id must be
                // stored there for processTransition to act.
                if (!StringUtils.isEmpty(triggeringRequestId) && nowcastGeofenceRequestIdSetSet.contains(triggeringRequestId)) {
                    triggeredGeofenceRequestIdSet.add(triggeringRequestId);
                }
            }
            processTransition(event, geofenceTransition, triggeredGeofenceRequestIdSet);

        } catch (Exception ignored) {
        }
        // Reached also after a swallowed exception, so the work is never retried.
        return Result.success();
    }


    public final void processTransition(MyGeofencingEvent event,
                                   int transition,
                                   HashSet<String> triggeredGeofenceRequestIds
    ) {
        try {
            // The event's own location is used only with auto positioning on; otherwise, or when
            // that location is null, the fixed CommonLogic.HKO_LATLNG point is used.
            MyLatLng currentLatLng = this.settings.isRainfallNowcastNotiAutoPositioning() ? event.getTriggeringLocation().getLatLng() : null;
            if (currentLatLng == null) {
                currentLatLng = new MyLatLng(CommonLogic.HKO_LATLNG);
            }
            LatLng latLng = currentLatLng.toGoogleLatLng();
            // Value 2 is Geofence.GEOFENCE_TRANSITION_EXIT, matching the exit-only fence of
            // getGeofencingRequest; enter or dwell events, positions outside the service area and
            // other fences are ignored.
            if (!NowcastUtils.isOnRainfallServiceArea(latLng) || transition != 2 || !triggeredGeofenceRequestIds.contains("geofence_request_id_nowcast")) {
                return;
            }
            // The location is sent only when the service, the alert and auto location are all
            // enabled; otherwise the subscription is sent again.
            if (this.settings.isRainfallNowcastNotificationOn() && this.settings.isRainfallNowcastNotiAutoPositioning()) {
                // Analytics is logged only when a home page location name is stored; the update
                // below runs either way.
                String translatedLocation = settings.getHomePageLocationName();
                if (StringUtils.isNotEmpty(translatedLocation)) {
                    this.analytics.logRainfallNowcast(Event.RainfallForecast.REQUEST, translatedLocation);
                }
                // Blocks until the update is posted; the result is discarded.
                nowcastRepository.update(latLng, 0f, Positioning.Api.GEOFENCING_API);
                return;
            }
            nowcastRepository.subscribe();
        } catch (Exception ignored) {
        }
    }
}
