/*
 * Shortcut history for the observatory blog, stored under the observatorysblog id and linked to
 * the observatoryblog menu entry. load reads the saved JSON for that id and falls back to a new
 * default history when the text is empty or the read or parse fails. toJson serializes with Moshi
 * and returns an empty string when serialization throws.
 */
package hko.homepage3.common.model.shortcut.history;

import android.content.Context;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import unnamed.StringUtils;

public final class ObservatoryBlogShortcutHistory extends AbstractShortcutHistory {

    public ObservatoryBlogShortcutHistory() {
        super(DATA_ID_OBSERVATORYS_BLOG);
    }

    public static ObservatoryBlogShortcutHistory load(Context context) {
        ObservatoryBlogShortcutHistory history = null;
        try {
            String json = getPromotionShortcutPath(context, DATA_ID_OBSERVATORYS_BLOG).readText();
            if (StringUtils.isNotEmpty(json)) {
                Moshi moshi = new Moshi.Builder().build();
                JsonAdapter<ObservatoryBlogShortcutHistory> adapter = moshi.adapter(ObservatoryBlogShortcutHistory.class);
                history = adapter.fromJson(json);
            }
        } catch (Exception ignore) { }
        if (history == null) {
            history = new ObservatoryBlogShortcutHistory();
        }
        return history;
    }

    @Override
    public String getMenuId() {
        // This menu id has no "s" after "observatory", unlike the data id; update stores the menu
        // item under this spelling.
        return "observatoryblog";
    }

    @Override
    public String toJson() {
        try {
            Moshi moshi = new Moshi.Builder().build();
            JsonAdapter<ObservatoryBlogShortcutHistory> adapter = moshi.adapter(ObservatoryBlogShortcutHistory.class);
            return adapter.toJson(this);
        } catch (Exception e) {
            return "";
        }
    }

}
