/*
 * Receives Firebase Cloud Messaging callbacks. Each incoming message first stamps the server time
 * into settings. It is then parsed by sender into an AlertInfo and routed by type to a
 * TaggedHolder: alert types go to handleNotification and type 2 goes to its onMessageReceived. A
 * new token is stored, a previous different token is kept under "gcm_old_token", and a background
 * subscribe is queued. Exceptions are swallowed, so a failing step ends the callback silently.
 */
package hko.push.core;

import android.content.Context;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import hko.push.service.PushSubscribeWorker;

import java.util.HashMap;
import java.util.Map;

import common.LocalResourceReader;

import unnamed.AlertInfo;
import unnamed.AlertInfoParser;
import unnamed.ProviderSettings;
import unnamed.SettingsStore;
import unnamed.TaggedHolder;

import util.EnumOrdinals;

public final class FCMListenerService extends FirebaseMessagingService {

    public FCMListenerService() {
    }

    @Override
    public final void onMessageReceived(RemoteMessage remoteMessage) {
        try {
            Context context = this;
            SettingsStore pushSettings = getPushSettings();
            LocalResourceReader localizedStrings = new LocalResourceReader(this);
            TaggedHolder listener = new TaggedHolder(context, pushSettings, localizedStrings, 9);
            try {
                // This step has its own try, so a failure to read or store the timestamp does not
                // stop the message from being handled.
                long timestamp = pushSettings.getServerTimeMillis();
                pushSettings.prefs.setLong("notification_timestamp_key", timestamp);
            }
            catch (Exception ignored) {
            }
            String from = remoteMessage.getFrom();
            Map<String, String> data = remoteMessage.getData();
            data.toString();
            AlertInfo alertInfo = new AlertInfoParser(5, false).parse(from);
            // Messages from other senders are only handled when they carry an alert type
            if (!"YOUR_FCM_SENDER_ID".equals(from) &&
                    !isAlertType(alertInfo.type)) {
                return;
            }
            if (isAlertType(alertInfo.type)) {
                // Both handlers receive a fresh HashMap copy of the message data rather than the
                // message's own map.
                listener.handleNotification(alertInfo, new HashMap<>(data));
            } else if (2 == alertInfo.type) {
                listener.onMessageReceived(new HashMap<>(data));
            }
        }
        catch (Exception ignored) {
        }
    }

    /**
     * Type 0 is rejected before the ordinal lookup; any other type is accepted only when
     * EnumOrdinals maps it to an ordinal from 4 to 11 inclusive.
     */
    private static boolean isAlertType(int type) {
        if (type == 0) {
            return false;
        }
        switch (EnumOrdinals.ordinal(type)) {
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
                return true;
            default:
                return false;
        }
    }

    @Override
    public final void onNewToken(String token) {
        try {
            SettingsStore pushSettings = getPushSettings();
            ProviderSettings providerSettings = pushSettings.cachePrefs;
            // The old token is read before the overwrite so the comparison sees the previous
            // value; when no token was stored before, nothing is saved as old.
            String oldToken = pushSettings.getGcmToken();
            providerSettings.setString("GCM_Token", token);
            if (oldToken != null && !oldToken.equals(token)) {
                providerSettings.setString("gcm_old_token", oldToken);
            }

            // Subscribe with the new token in the background
            PushSubscribeWorker.enqueueSubscribe(getApplicationContext(), token);
        }
        catch (Exception e) {
        }
    }

    /**
     * Built directly: the app's component provides no settings store.
     */
    public final SettingsStore getPushSettings() {
        return new SettingsStore(this);
    }

    public interface Listener {
    }

}
