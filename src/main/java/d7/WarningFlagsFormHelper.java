package d7;

import hko.fcm.core.FCMSubscriptionManager;

import okhttp3.FormBody;

/**
 * Form helper of the FCM registration: adds one warning flag to the form and gives the flag of a
 * second warning type, so each call fills two registration fields.
 */
public final class WarningFlagsFormHelper {

    public static String appendWarningFlags(FCMSubscriptionManager manager, String addedType, FormBody.Builder formBody, String addedKey, String returnedType) {
        formBody.add(addedKey, manager.flagFor(addedType));
        return manager.flagFor(returnedType);
    }
}
