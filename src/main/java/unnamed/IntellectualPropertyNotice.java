/*
 * Gives AboutContentLoader a title from the app_settings_copyright string resource and a fixed
 * asset path to the notice's JSON content.
 */
package unnamed;

import android.content.Context;

import hko.CalleVo_v1_0.R;

public final class IntellectualPropertyNotice extends AboutContentLoader {
    @Override
    public final String getTitle(Context context) {
        return context.getString(R.string.app_settings_copyright);
    }

    @Override
    public final String getAssetPath(Context context) {
        return "text/about/IntellectualPropertyRightsNotice.json";
    }
}
