/*
 * Shortcut history for the forecaster blog, stored under the forecaster_blog id and linked to the
 * forecastersblog menu entry. load parses the saved JSON for that id with Moshi and returns a new
 * history when the text is empty or parsing fails. toJson serializes the same fields and returns
 * an empty string when Moshi throws.
 */
package hko.homepage3.common.model.shortcut.history;

import android.content.Context;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import unnamed.StringUtils;

public final class ForecasterBlogShortcutHistory extends AbstractShortcutHistory {

    public ForecasterBlogShortcutHistory() {
        super(DATA_ID_FORECASTER_BLOG);
    }

    public static ForecasterBlogShortcutHistory load(Context context) {
        ForecasterBlogShortcutHistory history = null;
        // This read is outside the try block, so an exception from readText reaches the caller. A
        // parse failure is still absorbed and gives a fresh history.
        String json = getPromotionShortcutPath(context, DATA_ID_FORECASTER_BLOG).readText();
        try {
            if (StringUtils.isNotEmpty(json)) {
                Moshi moshi = new Moshi.Builder().build();
                JsonAdapter<ForecasterBlogShortcutHistory> adapter = moshi.adapter(ForecasterBlogShortcutHistory.class);
                history = adapter.fromJson(json);
            }
        } catch (Exception ignore) { }
        if (history == null) {
            history = new ForecasterBlogShortcutHistory();
        }
        return history;
    }

    @Override
    public String getMenuId() {
        // A newer shortcut in update therefore also stores a menu item under this id.
        return "forecastersblog";
    }

    @Override
    public String toJson() {
        try {
            Moshi moshi = new Moshi.Builder().build();
            JsonAdapter<ForecasterBlogShortcutHistory> adapter = moshi.adapter(ForecasterBlogShortcutHistory.class);
            return adapter.toJson(this);
        } catch (Exception e) {
            return "";
        }
    }

}
