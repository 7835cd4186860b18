/*
 * Dismiss listener shared by two activities, with the action chosen by mode. In mode 0 the owner
 * is treated as the nowcast screen, and playback resumes if it should. Every other mode treats the
 * owner as the splash screen and hands the dismissal to its callback.
 */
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
                // The cast requires mode 0 to be built with a NowcastActivity owner; any other
                // owner throws ClassCastException here.
                NowcastActivity nowcastActivity = (NowcastActivity) owner;
                // Playback starts only when the view model is ready and auto-play is on; otherwise
                // dismissing does nothing.
                if (nowcastActivity.viewModel.isReady() && nowcastActivity.autoPlay) {
                    nowcastActivity.startPlayback();
                    return;
                }
                return;
            default:
                // The splash's dismiss step (store 258 as the disclosure number, then ask for the
                // location permissions) is SplashCallback kind 5.
                new SplashCallback((calleVo_app_SplashScreen) owner, 5).onDismiss(dialogInterface);
                return;
        }
    }
}
