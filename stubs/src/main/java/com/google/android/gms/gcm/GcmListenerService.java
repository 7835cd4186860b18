package com.google.android.gms.gcm;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

/**
 * Stand-in for Google Cloud Messaging's GcmListenerService (play-services-gcm is not served):
 * a plain service whose subclasses receive messages through onMessageReceived. No message is
 * delivered by this stand-in.
 */
public abstract class GcmListenerService extends Service {

    public void onMessageReceived(String from, Bundle data) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
