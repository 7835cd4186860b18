package hko.fcm.core;

import android.os.Build;

import com.google.firebase.messaging.FirebaseMessagingService;

import common.NotificationHelper;

import hko.fcm.service.FCMSubscribeWorker;
import hko.hko_news.HKONewsNotifyWorker;
import hko.vo.notification.CWOSNotification;
import hko.vo.notification.HSWWNotification;
import hko.vo.notification.LocallyFeltEQNotification;
import hko.vo.notification.NowcastNotification;
import hko.vo.notification.SWTNotification;
import hko.vo.notification.SpecialTCNewsNotification;
import hko.vo.notification.WarningNotification;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import topic.TopicInfo;

import push.TopicParser;

import oa.v_2;

import ol.p_2;

import settings.SettingsManager;

import prefs.PreferenceStore;

import sender.CWOSSender;
import sender.HSWWSender;
import sender.LocallyFeltSender;
import sender.NotificationSender;
import sender.NowcastSender;
import sender.SWTSender;
import sender.SpecialTCSender;
import sender.WarningSender;

import y1.d_2;

import util.StringUtils;

import z1.a0_2;

public final class FCMListenerService extends FirebaseMessagingService {

    @Override
    public final void d(v_2 message) {
        try {
            // The sender is read from the raw "from" extra and then parsed as a topic.
            String from = message.b.getString("from");
            Map<String, String> data = message.e();
            // The result is discarded, but this throws if data is null, and the outer catch then
            // swallows it.
            data.toString();

            SettingsManager settings = new SettingsManager(this);
            NotificationHelper helper = new NotificationHelper(this);
            TopicInfo raw = TopicParser.parse(from);

            // Only messages from the fixed sender id or from a topic are handled. Anything else is
            // dropped silently.
            if (!"YOUR_GCM_SENDER_ID".equals(from) && !raw.isTopic()) {
                return;
            }

            // Topic messages are checked first. Non-topic messages are handled only when the
            // parsed type is 2.
            if (raw.isTopic()) {
                dispatchDataMessage(settings, helper, raw, data);
            } else if (2 == raw.type) {
                dispatchLegacyMessage(settings, helper, data);
            }
        } catch (Exception e) {
        }
    }

    public final void dispatchLegacyMessage(SettingsManager settings, NotificationHelper helper, Map<String, String> data) {
        String dataType = data.get("messageType");
        String dataContent = data.get("dataContent");
        // A missing messageType throws, and the catch in d ends the handling.
        if (dataType == null) {
            throw new NullPointerException("messageType must not null");
        }

        if (dataType.equals("Warning message")) {
            // Warning messages depend only on the global notification switch. Nowcast messages
            // below are sent with no switch checked here.
            if (settings.isNotificationEnabled()) {
                List<WarningNotification> warnings = WarningNotification.getInstance(dataType, dataContent, settings.getWarningConfig());
                NotificationSender<WarningNotification> sender = new WarningSender(this, helper, settings);
                for (WarningNotification warning : warnings) {
                    sender.send(warning);
                }
            }
        } else if (dataType.equals("Nowcast Message")) {
            NowcastNotification not = new NowcastNotification(dataContent);
            NotificationSender<NowcastNotification> sender = new NowcastSender(this, helper, settings);
            sender.send(not);
        }
    }

    public final void dispatchDataMessage(SettingsManager settings,
                                          NotificationHelper helper,
                                          TopicInfo raw,
                                          Map<String, String> data) {
        // Null content becomes an empty string, so the notification constructors below never get
        // null.
        String dataContent = StringUtils.nullToEmpty(data.get("dataContent"));
        switch (t.g_2.b(raw.type)) {
            // news
            case 6:
                if (settings.isNotificationEnabled() && settings.isNewsNotificationEnabled())
                    HKONewsNotifyWorker.enqueue(this, dataContent);
                break;
            // special tropical cyclone news
            case 7: {
                SpecialTCNewsNotification not = new SpecialTCNewsNotification(dataContent);
                if (not.shouldSend(settings)) {
                    NotificationSender<SpecialTCNewsNotification> sender = new SpecialTCSender(this, helper, settings);
                    sender.send(not);
                }
            }
            break;
            // locally felt earthquake
            case 10: {
                boolean should = settings.isNotificationEnabled() && settings.isLocallyFeltEqNotificationEnabled();
                if (should) {
                    LocallyFeltEQNotification not = new LocallyFeltEQNotification(dataContent);
                    if (not.shouldSend(settings)) {
                        NotificationSender<LocallyFeltEQNotification> sender = new LocallyFeltSender(this, helper, settings);
                        sender.send(not);
                    }
                }
            }
            break;
            // HSWW
            case 11: {
                boolean should = settings.isNotificationEnabled() && settings.isHswwNotificationEnabled();
                if (should) {
                    HSWWNotification not = new HSWWNotification(dataContent);
                    if (not.shouldSend(settings)) {
                        NotificationSender<HSWWNotification> sender = new HSWWSender(this, helper, settings);
                        sender.send(not);
                    }
                }
            }
            break;
            // SWT
            case 5:
                if (settings.isNotificationEnabled() && settings.isSwtNotificationEnabled()) {
                    NotificationSender<SWTNotification> sender = new SWTSender(this, helper, settings);
                    for (SWTNotification not : SWTNotification.getInstances(dataContent)) {
                        sender.send(not);
                    }
                }
                break;
            // CWOS
            case 9:
                boolean should = settings.isNotificationEnabled() && settings.isCwosNotificationEnabled();
                if (should) {
                    // This call both decides which notifications to push and updates the stored
                    // state, so it runs only when the CWOS switch is on.
                    List<CWOSNotification> nots = CWOSNotification.isNeedPushAndUpdate(settings, dataContent);
                    NotificationSender<CWOSNotification> sender = new CWOSSender(this, helper, settings);
                    for (CWOSNotification not : nots) {
                        sender.send(not);
                    }
                }
                break;
            // HRA, handed over to a one-time worker
            case 8:
                // HRA checks only its own switch, not the global notification switch that the
                // other cases require.
                if (settings.isHraNotificationEnabled()) {
                    try {
                        y1.r_2.a_2 request = new y1.l_2.a_2(HKONewsNotifyWorker.class);
                        LinkedHashSet set = new LinkedHashSet<>();
                        Set triggers = Build.VERSION.SDK_INT >= 24 ? ol.l_2.o0(set) : p_2.b;
                        y1.b_2 constraints = new y1.b_2(2, false, false, false, false, -1L, -1L, triggers);
                        request.c.j = constraints;
                        request.d.add("HRA_NOTIFY");
                        HashMap inputMap = new HashMap<>();
                        inputMap.put("data_content", dataContent);
                        androidx.work.b_2 inputData = new androidx.work.b_2(inputMap);
                        androidx.work.b_2.j(inputData);
                        request.c.e = inputData;
                        y1.l_2 workRequest = (y1.l_2) request.b();
                        // APPEND_OR_REPLACE chains a new HRA job after one that is already queued
                        // under the same name, instead of dropping it.
                        a0_2.f(this).b("HRA_NOTIFY", d_2.APPEND_OR_REPLACE, workRequest);
                    } catch (Exception e) {
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public final void e(String token) {
        PreferenceStore store = new PreferenceStore(7, this, "calleVo_cache");
        String existingToken = store.getString("GCM_Token", null);
        store.putString("GCM_Token", token);
        // The previous token is kept only when it differs from the new one, so the subscribe
        // worker can act on both.
        if (existingToken != null && !existingToken.equals(token)) {
            store.putString("gcm_old_token", existingToken);
        }
        // A new token always triggers a resubscription, without the random delay.
        FCMSubscribeWorker.scheduleOneTime(this, false);
    }
}
