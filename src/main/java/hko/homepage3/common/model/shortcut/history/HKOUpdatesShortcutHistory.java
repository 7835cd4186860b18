/*
 * Shortcut history for updates, stored under the hko_updates id with no linked menu entry. load
 * reads and parses the saved JSON. It falls back to a fresh history with zero timestamp, no unread
 * flag and zero count when the file is empty, unreadable or unparsable. toJson serializes with
 * Moshi and returns an empty string on failure.
 */
package hko.homepage3.common.model.shortcut.history;

import android.content.Context;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import unnamed.StringUtils;

public final class HKOUpdatesShortcutHistory extends AbstractShortcutHistory {

    public HKOUpdatesShortcutHistory() {
        super(DATA_ID_HKO_UPDATES);
    }

    public static HKOUpdatesShortcutHistory load(Context context) {
        HKOUpdatesShortcutHistory history = null;
        try {
            String json = getPromotionShortcutPath(context, DATA_ID_HKO_UPDATES).readText();
            if (StringUtils.isNotEmpty(json)) {
                Moshi moshi = new Moshi.Builder().build();
                JsonAdapter<HKOUpdatesShortcutHistory> adapter = moshi.adapter(HKOUpdatesShortcutHistory.class);
                history = adapter.fromJson(json);
            }
        } catch (Exception ignore) { }
        if (history == null) {
            history = new HKOUpdatesShortcutHistory();
        }
        return history;
    }

    @Override
    public String getMenuId() {
        // The empty menu id makes update skip the settings-store write, so a newer shortcut
        // changes only the timestamp and the unread flag.
        return "";
    }

    @Override
    public String toJson() {
        try {
            Moshi moshi = new Moshi.Builder().build();
            JsonAdapter<HKOUpdatesShortcutHistory> adapter = moshi.adapter(HKOUpdatesShortcutHistory.class);
            return adapter.toJson(this);
        } catch (Exception e) {
            return "";
        }
    }

}
