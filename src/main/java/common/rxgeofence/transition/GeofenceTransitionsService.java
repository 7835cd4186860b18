/*
 * Turns a geofence transition, delivered as a JSON string extra, into a filtered set of request
 * ids that is handed to a subclass. onHandleWork first decodes the event and stops early if it is
 * null or carries an error code. It then stores the triggering position as the app's automatic
 * location and as a nowcast lat/lng result, and keeps only the triggering ids that are non-empty
 * and are also among the ids saved in preferences. Any exception along this path, including one
 * thrown from handleWork, is logged and swallowed, so the service never fails the job.
 */
package common.rxgeofence.transition;

import static common.rxgeofence.vo.Constants.BUNDLE_GEOFENCE_INTENT;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.core.app.JobIntentService;

import com.google.android.gms.maps.model.LatLng;

import common.MyLog;
import common.location.NowcastLatLngResultManager;
import common.location.vo.MyLatLng;
import common.preference.PreferenceControl;
import common.rxgeofence.vo.MyGeofence;
import common.rxgeofence.vo.MyGeofencingEvent;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;

public abstract class GeofenceTransitionsService extends JobIntentService {

    /**
     * Recreated at the start of every onHandleWork call, before anything else reads it, so
     * subclasses can use it inside handleWork.
     */
    public PreferenceControl prefControl;

    @Override
    public void onHandleWork(@NonNull Intent intent) {
        try {
            prefControl = new PreferenceControl(this);
            MyLog log = new MyLog("RxGeofence", this, "onHandleWork");

            String jsonString = intent.getStringExtra(BUNDLE_GEOFENCE_INTENT);

            MyGeofencingEvent event = MyGeofencingEvent.create(jsonString);
            if (event == null) {
                log.debug("GeofencingEvent is null.");
                return;
            } else if (event.hasError()) {
                log.debug("Error code: " + event.getErrorCode());
                return;
            }

            int geofenceTransition = event.getGeofenceTransition();
            // The set of registered ids read from preferences; it decides which triggering
            // geofences are reported below.
            Set<String> geofenceIds = prefControl.getGeofenceIds();
            Set<String> triggerGeofenceRequestId = new HashSet<>();

            // The automatic location preference is overwritten only when the event carries a
            // position; otherwise the earlier value stays in place.
            LatLng triggerLatLng = event.getTriggeringLocation().getGoogleLatLng();
            if (triggerLatLng != null)
                prefControl.setAppAutoLatLng(new MyLatLng(triggerLatLng).toJson());

            NowcastLatLngResultManager nlrManager = new NowcastLatLngResultManager(prefControl);
            nlrManager.setLatLngResult(triggerLatLng, true, event.getTriggeringLocation().getUpdateTime());

            log.debug("Received transition location, latLng = " + triggerLatLng);

            List<MyGeofence> triggeringGeofences = event.getTriggeringGeofences();
            for (MyGeofence triggeringGeofence: triggeringGeofences) {
                String requestId = triggeringGeofence.getRequestId();
                log.debug("Received transitions, requestId: " + requestId + ", geofenceTransition: " + geofenceTransition);

                // Null or empty ids are dropped without logging, while unknown ids are logged just
                // below.
                if(StringUtils.isEmpty(requestId))
                    continue;

                // Only ids that were registered survive. Because the result is a HashSet, two
                // triggering geofences with the same id produce a single entry.
                if(!geofenceIds.contains(requestId)) {
                    log.debug("This request is not in the list. requestId = " + requestId);
                    continue;
                }

                triggerGeofenceRequestId.add(requestId);
            }

            // Called even when no id matched, in which case the set is empty but the event and
            // transition type are still passed on.
            handleWork(event, geofenceTransition, triggerGeofenceRequestId);
        } catch (Exception e) {
            MyLog.e("MY_OB_ERROR", "", e);
        }
    }

    /**
     *
     * @param event Geofencing event.
     * @param geofenceTransition One of the transition types:
     *                          Geofence.GEOFENCE_TRANSITION_ENTER
     *                          Geofence.GEOFENCE_TRANSITION_EXIT
     *                          Geofence.GEOFENCE_TRANSITION_DWELL
     * @param triggeringGeofenceRequestId Geofence request ids that triggered the transition.
     */
    public abstract void handleWork(@NonNull MyGeofencingEvent event, int geofenceTransition, @NonNull Set<String> triggeringGeofenceRequestId);

}
