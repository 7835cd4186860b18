/*
 * Shortcut history for the what's-new item, stored under the whatsnew id with no linked menu
 * entry. load parses the saved JSON and returns a fresh history with zero timestamp, no unread
 * flag and zero count when the file is empty, unreadable or unparsable. toJson serializes with
 * Moshi and returns an empty string if that throws.
 */
package hko.homepage3.common.model.shortcut.history;

import android.content.Context;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import unnamed.StringUtils;

public final class WhatsnewShortcutHistory extends AbstractShortcutHistory {

    public WhatsnewShortcutHistory() {
        super(DATA_ID_WHATSNEW);
    }

    public static WhatsnewShortcutHistory load(Context context) {
        WhatsnewShortcutHistory history = null;
        try {
            String json = getPromotionShortcutPath(context, DATA_ID_WHATSNEW).readText();
            if (StringUtils.isNotEmpty(json)) {
                Moshi moshi = new Moshi.Builder().build();
                JsonAdapter<WhatsnewShortcutHistory> adapter = moshi.adapter(WhatsnewShortcutHistory.class);
                history = adapter.fromJson(json);
            }
        } catch (Exception ignore) { }
        if (history == null) {
            history = new WhatsnewShortcutHistory();
        }
        return history;
    }

    @Override
    public String getMenuId() {
        // An empty menu id means update changes only the stored timestamp and unread flag and
        // writes nothing to the settings store.
        return "";
    }

    @Override
    public String toJson() {
        try {
            Moshi moshi = new Moshi.Builder().build();
            JsonAdapter<WhatsnewShortcutHistory> adapter = moshi.adapter(WhatsnewShortcutHistory.class);
            return adapter.toJson(this);
        } catch (Exception e) {
            return "";
        }
    }

}
