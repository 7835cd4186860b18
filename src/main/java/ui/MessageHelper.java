package ui;

import android.content.Context;
import android.widget.Toast;

import common.LocalResourceReader;

/**
 * Shows the localized string of a key as a toast; duration is Toast.LENGTH_SHORT (0) or LENGTH_LONG (1).
 */
public final class MessageHelper {
    public static void showMessage(LocalResourceReader localResReader, String key, Context context, int duration) {
        Toast.makeText(context, localResReader.getResString(key), duration).show();
    }
}
