/*
 * Turns incoming Firebase Cloud Messaging messages into notifications or background work.
 * onMessageReceived identifies the sender with FCMLogic and drops anything neither from the active
 * HKO sender nor from a topic. It then routes topic messages to dispatchDataMessage, keyed by
 * source type, and HKO-sender messages to dispatchLegacyMessage, keyed by messageType. Each branch
 * checks PreferenceControl settings before sending through a notification builder or enqueuing a
 * worker. onNewToken stores each new push token, keeps the previous one when it differs, and
 * queues a subscription.
 */
package hko.fcm.core;

import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import common.LocalResourceReader;
import common.preference.PreferenceControl;
import common.preference.core.PreferenceProviderInterface;

import hko.fcm.vo.Message;
import hko.hko_news.HKONewsNotifyWorker;
import hko.notification.builder.AbstractNotificationBuilder;
import hko.notification.builder.CWOSNotificationBuilder;
import hko.notification.builder.NowcastNotificationBuilder;
import hko.notification.builder.SWTNotificationBuilder;
import hko.notification.builder.SpecialTCNewsNotificationBuilder;
import hko.notification.builder.TextNotificationBuilder;
import hko.notification.builder.WarningNotificationBuilder;
import hko.push.service.PushSubscribeWorker;
import hko.rainfallnowcast.LocspcHeavyRainAlertPositioningWorker;
import hko.vo.notification.CWOSNotification;
import hko.vo.notification.HSWWNotification;
import hko.vo.notification.LocallyFeltEQNotification;
import hko.vo.notification.NowcastNotification;
import hko.vo.notification.SWTNotification;
import hko.vo.notification.SpecialTCNewsNotification;
import hko.vo.notification.WarningNotification;

import java.util.List;
import java.util.Map;

import unnamed.StringUtils3;

public final class FCMListenerService extends FirebaseMessagingService {

    @Override
    public final void onMessageReceived(RemoteMessage message) {
        // The whole handling runs inside one try. Any failure here ends handling of this message
        // quietly; examples are a missing messageType, a parse error or a builder error.
        try {
            String from = message.getFrom();
            Map<String, String> data = message.getData();
            data.toString();

            // Both objects are built fresh for each message and shared by every builder used for
            // it.
            PreferenceControl settings = new PreferenceControl(this);
            LocalResourceReader localResReader = new LocalResourceReader(this);
            Message source = FCMLogic.identify(from);

            // Only messages from the active sender id or from a topic are handled. Anything else is
            // dropped silently.
            if (!FCMLogic.isFromActiveHKO(from) && !source.isTopic()) {
                return;
            }

            // Topic messages are checked first. Non-topic messages are handled only when they come
            // from the HKO sender itself.
            if (source.isTopic()) {
                dispatchDataMessage(settings, localResReader, source, data);
            } else if (Message.Type.HKO == source.type) {
                dispatchLegacyMessage(settings, localResReader, data);
            }
        } catch (Exception e) {
        }
    }

    public final void dispatchLegacyMessage(PreferenceControl settings, LocalResourceReader localResReader, Map<String, String> data) {
        // dataContent may be null here and is passed on unchanged, unlike in dispatchDataMessage.
        String dataType = data.get("messageType");
        String dataContent = data.get("dataContent");
        // A missing messageType throws, and the catch in onMessageReceived ends the handling.
        if (dataType == null) {
            throw new NullPointerException("messageType must not null");
        }

        // Matching is exact and case-sensitive, and the two keys differ in case ("message" vs
        // "Message"). Any other messageType is ignored.
        if (dataType.equals("Warning message")) {
            if (settings.isWarningNotificationOn()) {
                // One payload can yield several warnings; each is sent as its own notification.
                List<WarningNotification> warnings = WarningNotification.getInstance(dataType, dataContent, settings.getLanguage());
                AbstractNotificationBuilder<WarningNotification> sender = new WarningNotificationBuilder(this, settings, localResReader);
                for (WarningNotification warning : warnings) {
                    sender.send(warning);
                }
            }
        } else if (dataType.equals("Nowcast Message")) {
            // This branch checks no preference itself before building and sending.
            NowcastNotification not = new NowcastNotification(dataContent);
            AbstractNotificationBuilder<NowcastNotification> sender = new NowcastNotificationBuilder(this, settings, localResReader);
            sender.send(not);
        }
    }

    public final void dispatchDataMessage(PreferenceControl settings,
                                          LocalResourceReader localResReader,
                                          Message source,
                                          Map<String, String> data) {
        // A missing dataContent becomes an empty string, so no constructor below receives null.
        String dataContent = StringUtils3.nullToEmpty(data.get("dataContent"));
        // The switch uses the ordinal, so routing depends on the declaration order of
        // Message.Type. Reordering that enum changes which case handles which type.
        switch (source.type.ordinal()) {
            // news
            case 6:
                // News needs both the master warning switch and the news subscription. The raw
                // content goes to a worker rather than straight to a notification.
                if (settings.isWarningNotificationOn() && settings.getIsSubscribeHKONews())
                    HKONewsNotifyWorker.enqueue(this, dataContent);
                break;
            // special tropical cyclone news
            case 7: {
                // No master-switch check here; shouldSend decides from the settings.
                SpecialTCNewsNotification not = new SpecialTCNewsNotification(dataContent);
                if (not.shouldSend(settings)) {
                    AbstractNotificationBuilder<SpecialTCNewsNotification> sender = new SpecialTCNewsNotificationBuilder(this, settings, localResReader);
                    sender.send(not);
                }
            }
            break;
            // locally felt earthquake
            case 10: {
                // The earthquake preference defaults to true when unset. The HSWW one below
                // defaults to false, so a new install gets earthquake alerts but not HSWW alerts.
                boolean should = settings.isWarningNotificationOn() && settings.mainPreferences.getBoolean("is_subscribe_notification_locally_felt_earth_tremor", true);
                if (should) {
                    LocallyFeltEQNotification not = new LocallyFeltEQNotification(dataContent);
                    if (not.shouldSend(settings)) {
                        AbstractNotificationBuilder<LocallyFeltEQNotification> sender = new TextNotificationBuilder<>(this, settings, localResReader);
                        sender.send(not);
                    }
                }
            }
            break;
            // HSWW
            case 11: {
                boolean should = settings.isWarningNotificationOn() && settings.mainPreferences.getBoolean("is_subscribe_notification_hsww", false);
                if (should) {
                    HSWWNotification not = new HSWWNotification(dataContent);
                    if (not.shouldSend(settings)) {
                        AbstractNotificationBuilder<HSWWNotification> sender = new TextNotificationBuilder<>(this, settings, localResReader);
                        sender.send(not);
                    }
                }
            }
            break;
            // SWT
            case 5:
                if (settings.isWarningNotificationOn() && settings.isSubscribeNotificationSwt()) {
                    AbstractNotificationBuilder<SWTNotification> sender = new SWTNotificationBuilder(this, settings, localResReader);
                    // One payload can hold several SWT entries, each sent separately.
                    for (SWTNotification not : SWTNotification.getInstances(dataContent)) {
                        sender.send(not);
                    }
                }
                break;
            // CWOS
            case 9:
                boolean should = settings.isWarningNotificationOn() && settings.getIsSubscribeCWOS();
                if (should) {
                    // The list receives the settings and may be empty, in which case nothing is
                    // sent.
                    List<CWOSNotification> nots = CWOSNotification.isNeedPushAndUpdate(settings, dataContent);
                    AbstractNotificationBuilder<CWOSNotification> sender = new CWOSNotificationBuilder(this, settings, localResReader);
                    for (CWOSNotification not : nots) {
                        sender.send(not);
                    }
                }
                break;
            // HRA, handed over to a one-time worker
            case 8:
                // Only the HRA subscription is checked here, not the master warning switch.
                if (settings.isSubscribeLocspcHRA()) {
                    try {
                        // The positioning worker reads "data_content" and posts the alert for the
                        // device's district.
                        OneTimeWorkRequest.Builder request = new OneTimeWorkRequest.Builder(LocspcHeavyRainAlertPositioningWorker.class);
                        Constraints constraints = new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build();
                        request.setConstraints(constraints);
                        request.addTag("HRA_NOTIFY");
                        Data inputData = new Data.Builder().putString("data_content", dataContent).build();
                        request.setInputData(inputData);
                        OneTimeWorkRequest workRequest = request.build();
                        // APPEND_OR_REPLACE queues this request behind pending "HRA_NOTIFY" work,
                        // or replaces that chain if it failed or was cancelled. Alerts arriving
                        // close together therefore run in order instead of dropping each other.
                        // The CONNECTED constraint holds the work until a network is available.
                        WorkManager.getInstance(this).enqueueUniqueWork("HRA_NOTIFY", ExistingWorkPolicy.APPEND_OR_REPLACE, workRequest);
                    } catch (Exception e) {
                    }
                }
                break;
            // Any other source type, including an HKO-type topic, is ignored.
            default:
                break;
        }
    }

    @Override
    public final void onNewToken(String token) {
        PreferenceProviderInterface store = new PreferenceProviderInterface(this, "calleVo_cache");
        String existingToken = store.getString("GCM_Token", null);
        store.set("GCM_Token", token);
        // The old token is saved only when a different earlier one exists. A first token saves
        // nothing. If token A is delivered again, gcm_old_token is left as it was.
        if (existingToken != null && !existingToken.equals(token)) {
            store.set("gcm_old_token", existingToken);
        }
        // Queued on every call, even when the token is unchanged.
        PushSubscribeWorker.enqueueSubscribe(this, token);
    }
}
