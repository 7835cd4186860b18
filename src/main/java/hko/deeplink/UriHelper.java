/*
 * Looks up a query parameter by name ignoring case and returns the value of the first matching
 * name, so key stationId finds ?StationID=X; no match, or an error such as an opaque Uri, gives
 * null after logging.
 */
package hko.deeplink;

import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import common.MyLog;

public final class UriHelper {

    @Nullable
    public static String getQueryInsensitiveParameter(@NonNull Uri uri, @NonNull String key)
    {
        String value = null;
        try
        {
            for (String name : uri.getQueryParameterNames()) {
                if (name.equalsIgnoreCase(key)) {
                    value = uri.getQueryParameter(name);
                    break;
                }
            }
        }
        catch (Exception ex)
        {
            MyLog.e("MY_OB_ERROR", "", ex);
        }

        return  value;
    }
}
