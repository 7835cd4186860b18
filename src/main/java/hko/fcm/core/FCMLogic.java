package hko.fcm.core;

import android.content.Context;
import android.os.Build;

import androidx.annotation.Nullable;

import common.CommonLogic;

import hko.fcm.vo.Message;

import org.apache.commons.lang3.StringUtils;

public final class FCMLogic {

    public static final String GCM_TOPIC_PREFIX = "/topics/";
    public static final String MESSAGE_TYPE_KEY = "messageType";
    public static final String DATA_CONTENT_KEY = "dataContent";

    /**
     * check if this android version support FCM
     *
     * @return true if this android version support FCM
     */
    public static boolean isAndroidVerSupportFCM(@Nullable Context context) {
        // FCM needs Android N (API 24) or later; with a null context the Play Services check is
        // skipped and only the version counts.
        boolean verCheck = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
        if (context != null) {
            return verCheck && CommonLogic.isPlayServiceInstalled(context);
        } else {
            return verCheck;
        }
    }

    public static boolean isNotSupportFCMWarningSWT(Context context) {
        return !isSupportFCMWarningSWT(context);
    }

    public static boolean isSupportFCMWarningSWT(Context context) {
        return isAndroidVerSupportFCM(context);
    }

    /**
     * Nowcast FCM needs Google Play Services when a context is given
     */
    public static boolean isSupportFCMNowcast(Context context) {
        // A null context gives true, so callers without a context assume support.
        if (context != null) {
            return CommonLogic.isPlayServiceInstalled(context);
        } else {
            return true;
        }
    }

    public static boolean isFromHKO(String senderId) {
        // production and debug Firebase sender ids
        return "YOUR_PROD_SENDER_ID".equals(senderId) ||
                "YOUR_DEBUG_SENDER_ID".equals(senderId);
    }

    /**
     * @return true if from the production sender id
     */
    public static boolean isFromProdHKO(String senderId) {
        return "YOUR_PROD_SENDER_ID".equals(senderId);
    }

    /**
     * @return if current app use debug FCMProjectId
     */
    public static boolean isDebug() {
        return false;
    }

    public static String getSenderId() {
        return isDebug() ? "YOUR_DEBUG_SENDER_ID" : "YOUR_PROD_SENDER_ID";
    }

    /**
     * @return true if the sender id matches the active Firebase account
     */
    public static boolean isFromActiveHKO(String senderId) {
        // With isDebug() false, only the production sender id is accepted.
        return isDebug() ? isFromHKO(senderId) : isFromProdHKO(senderId);
    }

    public static Message identify(String topic) {
        return identify(FCMTopicManager.getInstance(), topic);
    }

    public static Message identify(FCMTopicManager tm, String topic) {
        Message message = null;
        if (StringUtils.isNotEmpty(topic)) {
            // A topic equal to a sender id is a direct message, not a topic message, so it gets
            // the HKO type with no language.
            if (isFromHKO(topic)) {
                boolean isProd = isFromProdHKO(topic);
                message = new Message(Message.Type.HKO, Message.Lang.UNSPECIFIED, isProd);
            } else {
                // May return null when no known topic matches; the null case below turns that into
                // UNKNOWN.
                message = tm.identify(topic);
            }
        }

        // Never returns null: empty topics and unmatched topics both give an UNKNOWN message that
        // is not production.
        if (message == null) {
            message = new Message(Message.Type.UNKNOWN, Message.Lang.UNSPECIFIED, false);
        }
        return message;
    }
}
