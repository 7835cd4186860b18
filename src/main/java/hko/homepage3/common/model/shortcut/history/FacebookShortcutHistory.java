/*
 * Shortcut history for Facebook posts, stored under the facebook_post id and linked to the
 * facebook menu entry. load reads the saved JSON for that id. When the file is empty, unreadable
 * or unparsable it returns a fresh history with a zero timestamp, no unread flag and a zero count.
 * toJson serializes with Moshi and returns an empty string on failure.
 */
package hko.homepage3.common.model.shortcut.history;

import android.content.Context;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import unnamed.StringUtils;

public final class FacebookShortcutHistory extends AbstractShortcutHistory {

    public FacebookShortcutHistory() {
        super(DATA_ID_FACEBOOK_POST);
    }

    public static FacebookShortcutHistory load(Context context) {
        FacebookShortcutHistory history = null;
        try {
            String json = getPromotionShortcutPath(context, DATA_ID_FACEBOOK_POST).readText();
            if (StringUtils.isNotEmpty(json)) {
                Moshi moshi = new Moshi.Builder().build();
                JsonAdapter<FacebookShortcutHistory> adapter = moshi.adapter(FacebookShortcutHistory.class);
                history = adapter.fromJson(json);
            }
        } catch (Exception ignore) { }
        if (history == null) {
            history = new FacebookShortcutHistory();
        }
        return history;
    }

    @Override
    public String getMenuId() {
        // Because this menu id is non-empty, update writes a menu item to the settings store
        // whenever a newer shortcut arrives.
        return "facebook";
    }

    @Override
    public String toJson() {
        try {
            Moshi moshi = new Moshi.Builder().build();
            JsonAdapter<FacebookShortcutHistory> adapter = moshi.adapter(FacebookShortcutHistory.class);
            return adapter.toJson(this);
        } catch (Exception e) {
            return "";
        }
    }

}
