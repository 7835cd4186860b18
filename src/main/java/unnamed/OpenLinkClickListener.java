/*
 * Opens a URL with a VIEW intent when the view is clicked, then stores the given date's epoch
 * milliseconds under a preference key. The activity is held through a weak reference, so the
 * listener does not keep it alive.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import java.lang.ref.WeakReference;
import java.util.Date;

public final class OpenLinkClickListener implements View.OnClickListener {
    public final String url;
    public final WeakReference activityRef;
    public final String prefKey;
    public final Date date;
    public final TaggedHolder2 preferences;

    public OpenLinkClickListener(Activity activity, String str, String str2, Date date) {
        this.url = str;
        this.activityRef = new WeakReference(activity);
        this.prefKey = str2;
        this.preferences = new TaggedHolder2(activity);
        this.date = date;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Any exception is swallowed, including the NullPointerException from a cleared activity
        // reference. The time is written only after startActivity returns, so a failed launch
        // records nothing.
        try {
            ((Activity) this.activityRef.get()).startActivity(new Intent("android.intent.action.VIEW", Uri.parse(this.url)));
            TaggedHolder2 prefs = this.preferences;
            String key = this.prefKey;
            long time = date.getTime();

            // The helper's secondary field is cast to an Editor, and apply commits the write
            // asynchronously.
            SharedPreferences.Editor editor = (SharedPreferences.Editor)prefs.secondary;
            editor.putLong(key, time);
            editor.apply();
        } catch (Exception ignored) {
        }
    }
}
