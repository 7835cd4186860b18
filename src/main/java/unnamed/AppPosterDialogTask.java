/*
 * Operation that shows a poster dialog built from a JSON string, and only when that string is
 * non-empty. apply looks up any fragment already held under the tag AppPosterDialog, then creates
 * a new AppPosterDialogFragment carrying the JSON and hands it over under the same tag. Every
 * exception in apply is caught and dropped, so a failure shows nothing and raises nothing.
 */
package unnamed;

import android.os.Bundle;

public final class AppPosterDialogTask extends Operation {
    public final String json;

    public AppPosterDialogTask(String str) {
        this.json = str;
    }

    @Override
    public final boolean isEnabled() {
        return StringUtils3.isNotNullOrEmpty(this.json);
    }

    @Override
    public final void apply(BaseActivity baseActivity, SettingsStore settingsStore) {
        String str = this.json;
        try {
            if (StringUtils3.isNotNullOrEmpty(str)) {
                try {
                    // A failure while dealing with the earlier dialog is ignored, so the new one
                    // is still created.
                    androidx.fragment.app.b existing = baseActivity.o().F("AppPosterDialog");
                    if (existing instanceof AppPosterDialogFragment) {
                        ((AppPosterDialogFragment) existing).z0(false, false);
                    }
                } catch (Exception unused) {
                }
                AppPosterDialogFragment appPosterDialogFragment = new AppPosterDialogFragment();
                Bundle bundle = new Bundle();
                // The JSON goes to the fragment in a Bundle under the key extra_json.
                bundle.putString("extra_json", str);
                appPosterDialogFragment.s0(bundle);
                appPosterDialogFragment.E0(baseActivity.o(), "AppPosterDialog");
            }
        } catch (Exception unused2) {
        }
    }
}
