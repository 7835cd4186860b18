package common;

import android.content.Context;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;

import org.apache.commons.lang3.StringUtils;

/**
 * The notification sound chosen in the settings, stored as a uri text.
 */
public final class RingtoneHelper {
    private RingtoneHelper() {
    }

    /**
     * The ringtone of the uri; null when the uri is empty or names no playable sound.
     */
    public static Ringtone getRingtone(Context context, String uriStr) {
        if (StringUtils.isEmpty(uriStr)) {
            return null;
        }
        try {
            return RingtoneManager.getRingtone(context, Uri.parse(uriStr));
        } catch (Exception e) {
            MyLog.e("MY_OB_ERROR", "", e);
            return null;
        }
    }

    /**
     * The sound's title to show; "" when there is none.
     */
    public static String getRingtoneName(Context context, String uriStr) {
        Ringtone ringtone = getRingtone(context, uriStr);
        return ringtone == null ? "" : StringUtils.defaultString(ringtone.getTitle(context));
    }
}
