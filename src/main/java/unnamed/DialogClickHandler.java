/*
 * Handles dialog button clicks for the homepage, and kind chooses what a click does. Kind 0 treats
 * the clicked index as a language choice. Any other kind stores a fixed value under the mobile
 * service not found dialog key and then dismisses the dialog.
 */
package unnamed;

import android.content.DialogInterface;

import hko.homepage_v3.BaseHomepageActivity;
import hko.push.service.PushSubscribeWorker;

public final class DialogClickHandler implements DialogInterface.OnClickListener {
    public final int kind;
    public final BaseHomepageActivity homepage;

    public DialogClickHandler(final BaseHomepageActivity homepage, final int kind) {
        this.kind = kind;
        this.homepage = homepage;
    }

    @Override
    public final void onClick(final DialogInterface dialogInterface, final int n) {
        switch (this.kind) {
            case 0: {
                final String[] array = {"tc", "en", "sc"};
                boolean b = false;
                // Indexes 0, 1 and 2 map to tc, en and sc. Any other value, such as a negative
                // button code, leaves b false, so nothing changes.
                if (n >= 0 && n < 3) {
                    final String s = array[n];
                    // b2 is true only when the chosen code differs from the stored language, so
                    // picking the current language does no work.
                    final boolean b2 = this.homepage.settings.getLanguage().contentEquals(s) ^ true;
                    if (b2) {
                        SettingsStore settings2 = this.homepage.settings;
                        // The new language is saved first. The push subscription is then requeued
                        // with the stored token, and the locale is applied last.
                        settings2.preferences.putString("lang", s);
                        PushSubscribeWorker.enqueueSubscribe(this.homepage, this.homepage.settings.getPushToken());
                        AnimationHelper.setLocale(this.homepage, s);
                    }
                    b = b2;
                }
                if (!b) {
                    return;
                }
                // The refresh signal is published only after a real language change.
                ActivityBase.dataRefreshSubject.onNext(Boolean.TRUE);
                return;
            }
            default: {
                SettingsStore settings = this.homepage.settings;
                if (settings != null) {
                    settings.preferences.putInt(246, "mobile_service_not_found_dialog");
                }
                if (dialogInterface != null) {
                    dialogInterface.dismiss();
                }
                return;
            }
        }
    }
}
