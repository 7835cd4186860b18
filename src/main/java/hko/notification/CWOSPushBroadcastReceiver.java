package hko.notification;

import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.widget.Toast;

import common.LocalResourceReader;

import java.util.Objects;

import unnamed.StringUtils3;

public final class CWOSPushBroadcastReceiver extends BroadcastReceiver {

    // Provides localized strings.
    public LocalResourceReader stringProvider;
    // Use initialization flag and locking for controlled setup.
    public volatile        boolean  initialized = false;
    public final           Object   lock        = new Object();

    /**
     * Use lazy initialization and double-checked locking to set up dependencies only once.
     */
    public final void ensureInitialized(Context context, Intent intent) {
        if (!initialized) {
            synchronized (lock) {
                if (!initialized) {
                    // Runs at most once per receiver instance; the volatile flag is set only after
                    // the string provider is assigned.
                    stringProvider = new LocalResourceReader(context);

                    // Mark the receiver as initialized after setup is complete.
                    initialized = true;
                }
            }
        }
    }

    /**
     * Copies the message of a copy action to the clipboard.
     *
     * @param context The receiver's context.
     * @param intent  The received intent with the message data.
     */
    @Override
    public final void onReceive(Context context, Intent intent) {
        ensureInitialized(context, intent);
        try {
            // Any other action, or a null intent, is ignored.
            if (intent != null && "hko.CalleVo.cwos.action.COPY".equals(intent.getAction())) {
                String message = intent.getStringExtra("message");
                // Access the system clipboard to set the text from the notification.
                ClipboardManager cpManager =
                    (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                // Empty or missing messages are not copied, and nothing is shown.
                if (StringUtils3.hasText(message) && cpManager != null) {
                    // Create a ClipData object for the clipboard with the message text.
                    ClipData clipData = ClipData.newPlainText("", message);
                    Objects.requireNonNull(clipData);
                    cpManager.setPrimaryClip(clipData);
                    // Display a toast message indicating the copy action.
                    String tip = stringProvider.getResString("copy_response_");
                    // The toast is shown only below API 33; from API 33 on, no toast is shown
                    // after the copy.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                        Toast.makeText(context, tip, Toast.LENGTH_LONG).show();
                    }
                }
            }
        } catch (Exception ignored) {
        }
    }
}
