package unnamed;

import android.content.DialogInterface;

import androidx.activity.result.ActivityResultCallback;

import hko.CalleVo_v1_0.calleVo_app_SplashScreen;
import hko.notification.NotificationUtils;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

/**
 * Callbacks of the splash screen; kind picks the step: 0 fetches the messaging token (io),
 * 1 opens the homepage after a failed start, 2 starts the permission flow, 3 takes the
 * notification permission answer, 4 opens the homepage with the start result, 5 records the
 * location disclosure as shown and asks for location, 6 closes the disclosure dialog.
 */
public final class SplashCallback implements Action, Consumer<Object>, ActivityResultCallback<Boolean>,
        DialogInterface.OnDismissListener, DialogInterface.OnClickListener {
    public final calleVo_app_SplashScreen splash;
    public final int kind;

    public SplashCallback(calleVo_app_SplashScreen splash, int kind) {
        this.splash = splash;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                FcmTokenFetcher.getFcmToken();
                return;
            default:
                splash.checkPermissionFlow();
        }
    }

    @Override
    public final void accept(Object value) {
        switch (kind) {
            case 1:
                // A failed location or load step still leaves the splash for the homepage.
                splash.openHomepage(false);
                return;
            default:
                splash.openHomepage(Boolean.TRUE.equals(value));
        }
    }

    @Override
    public final void onActivityResult(Boolean granted) {
        if (Boolean.TRUE.equals(granted)) {
            NotificationUtils.createDefaultChannel(splash);
        }
        splash.checkPermissionFlow();
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        // Stores 258 under the disclosure key before permissions are requested.
        splash.preferenceControl.setBackgroundLocationDisclosureNbr(258);
        splash.requestLocationPermissions();
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
