package hko.nowcast.service;

import analytics.NowcastAnalytics;

import android.content.Context;
import android.os.Build;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import area.ServiceArea;

import checks.NowcastChecks;

import collections.CollectionUtils;
import collections.EmptySet;

import common.location.vo.MyLatLng;
import common.location.vo.MyLatLngResult;
import common.rxgeofence.vo.MyGeofence;
import common.rxgeofence.vo.MyGeofencingEvent;

import hko.common.location.vo.LatLngResult;

import j$.util.Objects;

import java.util.AbstractList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import logging.Logger;

import repository.NowcastRepository;

import result.FetchResult;

import settings.AppSettings;

import source.LocationSource;

import support.MultiProcessPreferences;

import text.TextChecks;

import work.Constraints;
import work.Data;
import work.OneTimeWorkRequest;
import work.OneTimeWorkRequestBuilder;
import work.WorkRequestBuilder;
import work.WorkResult;

import workimpl.WorkManagerImpl;

public final class NowcastGeofenceTransitionsWorker extends Worker {

    public final AppSettings settings;
    public final NowcastRepository nowcastRepository;
    public final NowcastAnalytics analytics;
    public final ServiceArea locationFilter;
    public final Logger logger;

    public NowcastGeofenceTransitionsWorker(Context context,
                                            WorkerParameters params,
                                            AppSettings settings,
                                            NowcastRepository nowcastRepository,
                                            NowcastAnalytics analytics,
                                            ServiceArea locationFilter,
                                            Logger logger
    ) {
        super(context, params);
        this.settings = settings;
        this.nowcastRepository = nowcastRepository;
        this.analytics = analytics;
        this.locationFilter = locationFilter;
        this.logger = logger;
    }

    public static void enqueueOnceWork(Context context, MyGeofencingEvent event) {
        try {
            // Network-type constraint 2 with no other requirements; the list of content URIs stays
            // empty on every API level.
            WorkRequestBuilder request = new OneTimeWorkRequestBuilder(NowcastGeofenceTransitionsWorker.class);
            LinkedHashSet uris = new LinkedHashSet<>();
            Set requiredEncodes = Build.VERSION.SDK_INT >= 24 ? CollectionUtils.toSet(uris) : EmptySet.INSTANCE;

            Constraints constraints = new Constraints(2, false, false, false, false, -1, -1, requiredEncodes);
            request.workSpec.constraints = constraints;

            Map<String, Object> map = new HashMap<>();
            map.put("bundle_geofence_intent", event.toJson());
            Data inputData = new Data(map);
            // Input Data has a size limit, so an oversized event JSON throws here and the
            // exception is swallowed, dropping the work.
            Data.validateSize(inputData);
            request.workSpec.input = inputData;

            request.tags.add("NOWCAST_GEOFENCE_ONCE");
            // Unique work name means a new geofence event is queued under the single name
            // NOWCAST_GEOFENCE_ONCE rather than running alongside another.
            WorkManagerImpl.getInstance(context).enqueueUnique("NOWCAST_GEOFENCE_ONCE", (OneTimeWorkRequest) request.build());
        } catch (Exception ignored) {
        }
    }

    /**
     * Always reports success after parsing, even when a step throws, so WorkManager never retries
     * an event that was parsed.
     */
    @Override
    public final WorkResult doWork() {
        try {
            MyGeofencingEvent event = MyGeofencingEvent.create(this.mWorkerParams.mInputData.getString("bundle_geofence_intent"));
            if (event == null) {
                return WorkResult.failure();
            }
            if (event.hasError()) {
                event.getErrorCode();
                return WorkResult.failure();
            }

            int geofenceTransition = event.getGeofenceTransition();
            MultiProcessPreferences preferences = settings.preferences;
            String prefsName = (String) preferences.name;
            AbstractList<String> storedRequestIds = MultiProcessPreferences.query((Context) preferences.context, prefsName, "getStringSet", "geofence_request_id_set")
                    .getStringArrayList("query_value");
            // A missing stored set counts as empty, so no triggered geofence matches.
            AbstractList<String> requestIdList = storedRequestIds == null ? new LinkedList<String>() : storedRequestIds;
            Set<String> nowcastGeofenceRequestIdSetSet = new HashSet<>(requestIdList);
            HashSet<String> triggeredGeofenceRequestIdSet = new HashSet<>();
            MyLatLngResult triggeringLatLngData = event.getTriggeringLocation();
            LatLngResult latLngData = new LatLngResult(triggeringLatLngData);
            // The triggering location is stored before any filtering, so it is saved even when no
            // fetch follows.
            settings.preferences.putString("nowcast_latlng_result", latLngData.toJson());
            Objects.toString(triggeringLatLngData);
            for (MyGeofence geofence : event.getTriggeringGeofences()) {
                String triggeringRequestId = geofence.getRequestId();
                // Only request ids the app registered itself are kept; empty ids are skipped.
                if (!TextChecks.isEmpty(triggeringRequestId) && nowcastGeofenceRequestIdSetSet.contains(triggeringRequestId)) {
                    triggeredGeofenceRequestIdSet.add(triggeringRequestId);
                }
            }
            processTransition(event, geofenceTransition, triggeredGeofenceRequestIdSet);

        } catch (Exception ignored) {
        }
        return WorkResult.success();
    }


    public final void processTransition(MyGeofencingEvent event,
                                   int transition,
                                   HashSet<String> triggeredGeofenceRequestIds
    ) {
        try {
            // With auto location off, the device location is ignored and the service area's
            // default point is used instead.
            MyLatLng currentLatLng = this.settings.isAutoLocationEnabled() ? event.getTriggeringLocation().getLatLng() : null;
            if (currentLatLng == null) {
                currentLatLng = this.locationFilter.getDefaultLatLng();
            }
            // Continues only for transition 2 on the nowcast geofence, with the location inside
            // the service area.
            if (!this.locationFilter.contains(currentLatLng) || transition != 2 || !triggeredGeofenceRequestIds.contains("geofence_request_id_nowcast")) {
                return;
            }
            // Location-specific fetch happens only when service, alert and auto location are all
            // enabled; otherwise the default fetch runs.
            if (NowcastChecks.isServiceEnabled(this.settings) && this.settings.isNowcastAlertEnabled() && this.settings.isAutoLocationEnabled()) {
                String translatedLocation = settings.getTranslatedLocation();
                if (TextChecks.isNotEmpty(translatedLocation)) {
                    this.analytics.logRequest(currentLatLng, LocationSource.GEOFENCING_API, translatedLocation);
                }
                TimeUnit timeUnit = TimeUnit.SECONDS;
                // Blocks until the fetch completes, falling back to a failed result when there is
                // no response; the result is then discarded.
                nowcastRepository.fetchForLocation(currentLatLng).awaitOrDefault(new FetchResult(new Exception("No Response"))).toString();
                return;
            }
            TimeUnit timeUnit = TimeUnit.SECONDS;
            nowcastRepository.fetchDefault().awaitOrDefault(new FetchResult(new Exception("No Response"))).toString();
        } catch (Exception ignored) {
        }
    }
}
