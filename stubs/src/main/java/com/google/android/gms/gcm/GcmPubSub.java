package com.google.android.gms.gcm;

import android.content.Context;
import android.os.Bundle;

import java.io.IOException;

/**
 * Stand-in for Google Cloud Messaging's GcmPubSub (play-services-gcm is not served): topic
 * subscription calls are accepted and do nothing, since no GCM service is reached.
 */
public class GcmPubSub {
    private static GcmPubSub instance;

    public static synchronized GcmPubSub getInstance(Context context) {
        if (instance == null) {
            instance = new GcmPubSub();
        }
        return instance;
    }

    public void subscribe(String registrationToken, String topic, Bundle extras) throws IOException {
    }

    public void unsubscribe(String registrationToken, String topic) throws IOException {
    }
}
