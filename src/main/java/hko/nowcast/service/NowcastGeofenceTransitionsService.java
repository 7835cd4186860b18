/*
 * Handles geofence transitions for nowcast. It acts when the transition code is 2 and the
 * triggering geofences include the nowcast id. If nowcast push and nowcast location are both
 * enabled, it sends the triggering location to the location updater and registers a fresh 500 m
 * geofence centred on that location, waiting for the add to finish. If either setting is off, it
 * removes the geofences instead. buildGeofenceRequest checks the coordinates and wraps the single
 * geofence. Any exception in the handler is swallowed, so a failed event does nothing further.
 */
package hko.nowcast.service;

import android.content.Intent;

import appconfig.ContextProvider;

import common.rxgeofence.vo.MyGeofencingEvent;

import geofence.ParcelableGeofence;

import geofenceclient.GeofenceClient;

import geofenceservice.GeofenceTransitionsService;

import geofencevo.GeofenceResult;

import geofencing.GeofencingRequest;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import maps.LatLng;

import nowcastproto.LocationSource;

import preconditions.Preconditions;

import util.StringProvider;

public final class NowcastGeofenceTransitionsService extends GeofenceTransitionsService {

    public static final int DEFAULT_VALUE = 0;

    @Override
    public final void onHandleWork(Intent intent) {
        super.onHandleWork(intent);
    }

    @Override
    public final void onGeofenceEvent (
            MyGeofencingEvent myGeofencingEvent,
            int geofenceTransition,
            HashSet triggeringGeofences
    ) {
        try {
            // Must match the id that buildGeofenceRequest gives its geofence, or the containment
            // check below never passes.
            String nowcastGeofenceId = "geofence_request_id_nowcast";
            geofencevo.TriggeringLocation triggeringLocation = myGeofencingEvent.getTriggeringLocation();
            LatLng currentLocation = triggeringLocation.getLatLng();
            // With no location there is nothing to report or re-centre on, so the event is
            // dropped.
            if (currentLocation == null) return;
            // Shared by both branches below: one adds a geofence, the other removes geofences.
            GeofenceClient headlessClient = new GeofenceClient(this, this.settingsManager);
            if (geofenceTransition == 2 && triggeringGeofences.contains(nowcastGeofenceId)) {
                if (settingsManager.isNowcastPushEnabled() && settingsManager.isNowcastLocationEnabled()) {
                    locationupdate.LocationUpdater sender = new locationupdate.LocationUpdater(this, this.settingsManager, new StringProvider(this), new ContextProvider(this));
                    LatLng currentNowcastValueLatLng = triggeringLocation.getLatLng();
                    if (currentNowcastValueLatLng != null) {
                        // The fix is reported with its accuracy and tagged as coming from the
                        // geofencing source.
                        sender.updateLocation(currentNowcastValueLatLng, triggeringLocation.accuracy, LocationSource.GEOFENCING_API);
                    }

                    // The replacement geofence is centred on the point that fired this event, so
                    // the fence follows the user's latest reported position.
                    GeofencingRequest geofenceRequest = buildGeofenceRequest(currentLocation);
                    // Fallback result holding an exception, used when the observer yields null.
                    GeofenceResult invokeResponse = new GeofenceResult(new Exception("No Response"));

                    reactive.ReactiveSource temp = headlessClient.addGeofences(this, geofenceRequest, TimeUnit.SECONDS);
                    observers.BlockingObserver subscriber = new observers.BlockingObserver<GeofenceResult>();
                    temp.subscribeObserver(subscriber);
                    // Waits on this thread until the add call emits its result.
                    GeofenceResult item = (GeofenceResult) subscriber.blockingGet();
                    (item != null ? item:invokeResponse).toString();
                }
                else {
                    // Either setting being off removes the geofences rather than re-registering
                    // one.
                    headlessClient.removeGeofences(TimeUnit.SECONDS);
                }
            }
        }
        catch (Exception ignore) {}
    }

    /**
     * Returns a request with exactly one geofence, centred on the given point with a 500 m radius.
     * For example, (22.3, 114.2) passes both range checks, while a latitude of 91 fails the first
     * check.
     */
    public static GeofencingRequest buildGeofenceRequest(LatLng currentLatLng) {
        double currentLat = currentLatLng.latitude;
        double currentLon = currentLatLng.longitude;
        float currentRadius = 500.0F;
        // Latitude must lie within [-90, 90] and longitude within [-180, 180]; the negated
        // comparisons also reject NaN, since every comparison with NaN is false.
        Preconditions.checkArgument("Invalid latitude: " + currentLat, !(currentLat < -90.0D) && currentLat <= 90.0D);
        Preconditions.checkArgument("Invalid longitude: " + currentLon, !(currentLon < -180.0D) && currentLon <= 180.0D);
        ParcelableGeofence geofence = new ParcelableGeofence("geofence_request_id_nowcast", 2, (short) 1, currentLat, currentLon, currentRadius, -1L, 300000, 300000);
        String.format(Locale.ENGLISH, "Creating a geofence at %s with %.0f.", currentLatLng, currentRadius);
        ArrayList mGeofenceList = new ArrayList();
        mGeofenceList.add(geofence);
        // The list was just given one element, so this check always passes here.
        Preconditions.checkArgument("No geofence has been added to this request.", !mGeofenceList.isEmpty());
        return new GeofencingRequest(mGeofenceList, 2, "", null);
    }

}
