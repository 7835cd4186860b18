/*
 * Shortcut history for weather videos, stored under the weather_video id and linked to the youtube
 * menu entry. load reads and parses the saved JSON and returns a fresh default history when the
 * file is empty, unreadable or unparsable. toJson serializes the history with Moshi and returns an
 * empty string on failure.
 */
package hko.homepage3.common.model.shortcut.history;

import android.content.Context;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import unnamed.StringUtils;

public final class WeatherVideoShortcutHistory extends AbstractShortcutHistory {

    public WeatherVideoShortcutHistory() {
        super(DATA_ID_WEATHER_VIDEO);
    }

    public static WeatherVideoShortcutHistory load(Context context) {
        WeatherVideoShortcutHistory history = null;
        try {
            String json = getPromotionShortcutPath(context, DATA_ID_WEATHER_VIDEO).readText();
            if (StringUtils.isNotEmpty(json)) {
                Moshi moshi = new Moshi.Builder().build();
                JsonAdapter<WeatherVideoShortcutHistory> adapter = moshi.adapter(WeatherVideoShortcutHistory.class);
                history = adapter.fromJson(json);
            }
        } catch (Exception ignore) { }
        if (history == null) {
            history = new WeatherVideoShortcutHistory();
        }
        return history;
    }

    @Override
    public String getMenuId() {
        // The menu id differs from the data id, so the settings key written by update is not the
        // file name.
        return "youtube";
    }

    @Override
    public String toJson() {
        try {
            Moshi moshi = new Moshi.Builder().build();
            JsonAdapter<WeatherVideoShortcutHistory> adapter = moshi.adapter(WeatherVideoShortcutHistory.class);
            return adapter.toJson(this);
        } catch (Exception e) {
            return "";
        }
    }

}
