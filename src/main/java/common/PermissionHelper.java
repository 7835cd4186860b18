/*
 * Checks runtime permissions for an activity and logs which permissions a request result refused.
 * It does not request or grant anything itself.
 */
package common;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import java.util.List;

public final class PermissionHelper {
    private PermissionHelper() {
    }

    /**
     * true when every permission of the list is granted (an empty list is).
     */
    public static boolean hasPermissions(Activity activity, List<String> permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Checks only the write permission; read access is not tested on its own.
     */
    public static boolean hasExternalStoragePermissions(Activity activity) {
        return ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Logs each permission of a request result that was not granted.
     */
    public static void onPermissionNotGrant(Activity activity, String[] permissions, int[] grantResults) {
        // Walks both arrays only as far as the shorter one, so a mismatched result never indexes
        // past either array. With empty arrays, nothing is logged.
        for (int i = 0; i < permissions.length && i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                MyLog.d("MY_OB_PERMISSION", activity.getClass().getSimpleName() + " not granted: " + permissions[i]);
            }
        }
    }
}
