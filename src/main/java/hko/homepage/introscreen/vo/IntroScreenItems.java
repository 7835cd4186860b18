/*
 * Bundles the intro screen items with the full update time and a show flag, and converts the whole
 * bundle to and from one JSON string with Moshi. Each nested IntroScreenItem is written and read
 * through its fields.
 */
package hko.homepage.introscreen.vo;

import com.squareup.moshi.Moshi;

import java.util.List;

import unnamed.StringUtils3;

public final class IntroScreenItems {
    private final List<IntroScreenItem> list;
    private final String fullUpdateTime;
    private final boolean canShow;

    public IntroScreenItems(List<IntroScreenItem> list, String fullUpdateTime, boolean canShow) {
        this.list = list;
        this.fullUpdateTime = fullUpdateTime;
        this.canShow = canShow;
    }

    public List<IntroScreenItem> getList() {
        return list;
    }

    public String getFullUpdateTime() {
        // A null time is reported as "", so callers can compare it without a null check.
        return StringUtils3.nullToEmpty(fullUpdateTime);
    }

    public boolean isCanShow() {
        return canShow;
    }

    public String toJson() {
        String rtn = null;
        try {
            Moshi moshi = new Moshi.Builder().build();
            rtn = moshi.adapter(IntroScreenItems.class).toJson(this);
        } catch (Exception ignored) {
        }
        // A serialization failure gives "" here, while create gives null for empty or unreadable
        // input.
        return StringUtils3.nullToEmpty(rtn);
    }

    public static IntroScreenItems create(String json) {
        try {
            if (StringUtils3.isNotEmpty(json)) {
                Moshi moshi = new Moshi.Builder().build();
                return moshi.adapter(IntroScreenItems.class).fromJson(json);
            }
        } catch (Exception ignored) {

        }
        return null;
    }
}
