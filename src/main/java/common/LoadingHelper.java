package common;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.Toast;

/**
 * Small waits and messages of the older screens.
 */
public final class LoadingHelper {
    private LoadingHelper() {
    }

    /**
     * Waits on the calling (worker) thread; an interruption ends the wait early.
     */
    public static void Sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    public static void MessageBox(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void DialogBox(Context context, String message, String buttonText) {
        new AlertDialog.Builder(context).setMessage(message).setPositiveButton(buttonText, null).show();
    }
}
