/*
 * Subclasses supply a tracker, a category, a name and a URL for a given Context. getAboutTask
 * normalizes that URL and tracks it in a session built from the mobile services tag and the label
 * "about".
 */
package unnamed;

import android.content.Context;

import hko.CalleVo_v1_0.R;

public abstract class AboutTaskProvider {
    public abstract ChoreographerHost getTracker(Context context);

    public abstract String getCategory(Context context);

    public abstract String getName(Context context);

    public abstract String getUrl(Context context);

    public final FileHandle getAboutTask(Context context) {
        String url = UrlUtils.normalize(getUrl(context));
        return AppHelpers.createSession(context, context.getResources().getString(R.string.mobile_services_tag), "about").track(url);
    }
}
