package unnamed;

import android.content.DialogInterface;

import hko.CalleVo_v1_0.CalleVoFragmentActivity;
import hko.CalleVo_v1_0.calleVo_app_SplashScreen;
import hko.nowcast.NowcastActivity;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    public final int mode;
    public final CalleVoFragmentActivity owner;

    public DialogDismissListener(CalleVoFragmentActivity themedBaseActivity, int mode) {
        this.mode = mode;
        this.owner = themedBaseActivity;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        switch (mode) {
            case 0:
                // Mode 0 requires the owner to be a NowcastActivity and any other mode a splash
                // screen; a wrong owner throws ClassCastException.
                NowcastActivity nowcastActivity = (NowcastActivity) owner;
                // Playback resumes after the dismiss only if data is ready and autoplay is on.
                if (nowcastActivity.viewModel.isReady() && nowcastActivity.autoPlay) {
                    nowcastActivity.startPlayback();
                    return;
                }
                return;
            default:
                calleVo_app_SplashScreen calleVoAppSplashScreen = (calleVo_app_SplashScreen) owner;
                int splashFlag = calleVo_app_SplashScreen.SPLASH_FLAG;
                // Stores 258 under the disclosure key before permissions are requested.
                calleVoAppSplashScreen.settings.store.put(258, "background_location_disclosure_number");
                calleVoAppSplashScreen.requestLocationPermissions();
                return;
        }
    }
}
