/*
 * Receives geofence transition broadcasts delivered through the PendingIntent built by
 * getPendingIntent and hands each valid event to a one-off nowcast worker. onReceive first calls
 * ensureInjected, which runs its block once per receiver instance using double-checked locking on
 * the volatile flag. It then filters on the action, wraps the play-services event in a
 * serializable form and enqueues it.
 */
package common.rxgeofence.transition;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.location.GeofencingEvent;

import common.rxgeofence.vo.MyGeofencingEvent;

import hko.nowcast.service.NowcastGeofenceTransitionsWorker;

/**
 * Receives geofence transition broadcasts and forwards them to the nowcast worker.
 */
public final class GeofenceBroadcastReceiver extends BroadcastReceiver {

    public final static int DEFAULT_VALUE = 0;

    public volatile boolean initialized = false;
    public final Object lock = new Object();

    public final void ensureInjected(final Context context, final Intent intent) {

        if (!initialized) {

            synchronized (lock) {

                // The second check, done under the lock, stops two threads that both saw false
                // from both running the initialization.
                if (!initialized) {

                    initialized = true;
                }
            }
        }
    }

    /**
     * Broadcast of this receiver with the given action, for the geofencing client to send
     * transitions to; mutable so the client can add the event to it.
     */
    public static PendingIntent getPendingIntent(final Context context, final String action) {
        final Intent intent = new Intent(context, GeofenceBroadcastReceiver.class);
        intent.setAction(action);
        // Request code 0 with FLAG_UPDATE_CURRENT means calls with the same action return the same
        // PendingIntent rather than creating new ones.
        return PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
    }

    @Override
    public final void onReceive(Context context, Intent intent) {

        ensureInjected(context, intent);

        // Any exception is swallowed, so a malformed broadcast is dropped instead of crashing the
        // receiver.
        try {

            String action = null;

            if (intent != null) {

                action = intent.getAction();
            }

            // Only this action is handled, so getPendingIntent must be called with the same string
            // or its transitions are ignored.
            if ("hko.CalleVo.GEOFENCE_BROADCAST".equals(action)) {

                final GeofencingEvent geofencingEvent = GeofencingEvent.fromIntent(intent);

                // A null event means the intent carried no geofencing data, and nothing is
                // enqueued.
                if (geofencingEvent != null) {

                    NowcastGeofenceTransitionsWorker.enqueueOnceWork(context, new MyGeofencingEvent(geofencingEvent));
                }
            }

        } catch (Exception e) {

        }
    }
}
