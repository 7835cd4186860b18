/*
 * Holds a fixed, ordered list of six topic kinds and uses it in two directions. Incoming topic
 * strings are mapped to a Message by stripping the "/topics/" prefix, reading the language suffix,
 * and checking each kind's production list before its test list. Subscribe and unsubscribe calls
 * block on Firebase and only log failures. syncAll reads the stored language once, and for each
 * kind either keeps only the current-language variant or removes all three variants.
 */
package hko.fcm.core;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.tasks.Tasks;
import com.google.firebase.messaging.FirebaseMessaging;

import common.MyLog;
import common.preference.PreferenceControl;

import hko.fcm.vo.CWOSFollowUpTopic;
import hko.fcm.vo.HKONewsTopic;
import hko.fcm.vo.LocspcHeavyRainAlertTopic;
import hko.fcm.vo.Message;
import hko.fcm.vo.PostOfTheDayTopic;
import hko.fcm.vo.SWTTopic;
import hko.fcm.vo.SpecialTCNewsTopic;
import hko.fcm.vo.Topic;

import java.util.ArrayList;
import java.util.List;

public final class FCMTopicManager {

    public final FirebaseMessaging firebaseMessaging;
    /**
     * Order matters: identify returns the first kind whose lists contain the topic.
     */
    public final List<Topic> topics;


    public FCMTopicManager() {
        this(FirebaseMessaging.getInstance());
    }

    public FCMTopicManager(FirebaseMessaging instance) {
        firebaseMessaging = instance;
        // Each instance builds its own list, and getInstance always creates a new instance.
        topics = new ArrayList<>();
        topics.add(new SWTTopic());
        topics.add(new PostOfTheDayTopic());
        topics.add(new HKONewsTopic());
        topics.add(new SpecialTCNewsTopic());
        topics.add(new LocspcHeavyRainAlertTopic());
        topics.add(new CWOSFollowUpTopic());
    }

    public static FCMTopicManager getInstance() {
        return new FCMTopicManager();
    }

    public static FCMTopicManager getInstance(FirebaseMessaging firebaseMessaging) {
        return new FCMTopicManager(firebaseMessaging);
    }

    /**
     * The suffix check is case-sensitive. "x.sc" gives SC, while "x.SC" gives UNSPECIFIED; a null
     * topic throws.
     */
    public static Message.Lang identifyLang(String topic) {
        if (topic.endsWith(".tc")) {
            return Message.Lang.TC;
        } else if (topic.endsWith(".en")) {
            return Message.Lang.EN;
        } else if (topic.endsWith(".sc")) {
            return Message.Lang.SC;
        } else {
            return Message.Lang.UNSPECIFIED;
        }
    }

    public static String identifyTopic(@NonNull String topic) {
        String fcmHeader = "/topics/";
        if (topic.startsWith(fcmHeader)) {
            // replace removes every occurrence, not just the leading one, so "/topics/a/topics/b"
            // becomes "ab".
            return topic.replace(fcmHeader, "");
        }
        return topic;
    }

    /**
     * Subscribe topic to FCM
     *
     * @param topic @NonNull String
     */
    public final void subscribeTopic(@NonNull final String topic) {
        // Blocks until Firebase completes. Failures are logged and swallowed, so callers cannot
        // tell whether the subscription took effect.
        try {
            Tasks.await(firebaseMessaging.subscribeToTopic(topic));
        } catch (Exception e) {
            MyLog.e("MY_OB_ERROR", "", e);
        }
    }

    /**
     * Unsubscribe topic to FCM
     *
     * @param topic @NonNull String
     */
    public final void unsubscribeTopic(@NonNull final String topic) {
        try {
            Tasks.await(firebaseMessaging.unsubscribeFromTopic(topic));
        } catch (Exception e) {
            MyLog.e("MY_OB_ERROR", "", e);
        }
    }

    @Nullable
    public Message identify(String topic) {
        // The prefix is stripped first, so language and membership checks see the bare name.
        topic = identifyTopic(topic);
        Message.Lang lang = identifyLang(topic);
        for (Topic t : this.topics) {
            // true marks a production match and false a test match; production is checked first
            // within each kind.
            if (t.getAll().contains(topic)) {
                return t.toMessage(lang, true);
            } else if (t.getTestAll().contains(topic)) {
                return t.toMessage(lang, false);
            }
        }
        // No kind matched; FCMLogic.identify replaces this null with an UNKNOWN message.
        return null;
    }

    public void subscribe(Topic topic, String lang) {
        // "en" and any unrecognised language fall through to the English variant; a null lang
        // throws.
        switch (lang) {
            case "tc":
                subscribeTopic(topic.getActiveTC());
                break;
            case "sc":
                subscribeTopic(topic.getActiveSC());
                break;
            case "en":
            default:
                subscribeTopic(topic.getActiveEN());
                break;
        }
    }

    /**
     * Removes the two variants other than lang. An unrecognised lang removes nothing, even though
     * subscribe would add English for it.
     */
    public void unsubscribe(Topic topic, @NonNull String lang) {
        switch (lang) {
            case "sc":
                unsubscribeTopic(topic.getActiveEN());
                unsubscribeTopic(topic.getActiveTC());
                break;
            case "en":
                unsubscribeTopic(topic.getActiveTC());
                unsubscribeTopic(topic.getActiveSC());
                break;
            case "tc":
                unsubscribeTopic(topic.getActiveEN());
                unsubscribeTopic(topic.getActiveSC());
                break;
            default:
                break;
        }
    }

    /**
     * Removes the three production variants; test variants are left in place.
     */
    public void unsubscribe(Topic topic) {
        unsubscribeTopic(topic.getActiveEN());
        unsubscribeTopic(topic.getActiveTC());
        unsubscribeTopic(topic.getActiveSC());
    }

    public void unsubscribeTest(Topic topic) {
        unsubscribeTopic(topic.getTestEN());
        unsubscribeTopic(topic.getTestTC());
        unsubscribeTopic(topic.getTestSC());
    }

    public void unsubscribeAll() {
        for (Topic topic : this.topics) {
            unsubscribe(topic);
        }
    }

    /**
     * Removes the test variants of every kind; production subscriptions are untouched.
     */
    public void unsubscribeAllTest() {
        for (Topic topic : this.topics) {
            unsubscribeTest(topic);
        }
    }

    /**
     * Sync all
     */
    public void syncAll(PreferenceControl preferenceControl) {
        // The language is read once and applied to every kind.
        String currentLang = preferenceControl.getLanguage();
        for (Topic topic : this.topics) {
            if (topic.isPrefSubscribed(preferenceControl)) {
                // Unsubscribing first leaves only the current-language variant after a language
                // change. For example, with "tc", EN and SC are removed and TC is added. Each kind
                // costs three blocking calls, so a full sync makes 18 sequential awaits.
                unsubscribe(topic, currentLang);
                subscribe(topic, currentLang);
            } else {
                unsubscribe(topic);
            }
        }
    }
}
