/*
 * Describes one user guide page by its index and picks that page's picture and caption for the
 * device language. Moshi turns the item into JSON and back so it can be saved. The short language
 * code from resources selects the Simplified Chinese set, the Traditional Chinese set or the
 * English set of four images.
 */
package hko.my_weather_observation.main.viewmodel;

import android.content.Context;

import com.squareup.moshi.Moshi;

import hko.CalleVo_v1_0.R;

import unnamed.StringUtils3;

public final class UserGuidePageItem {
    /**
     * Zero-based page index into the four-entry image and caption tables; values outside 0 to 3
     * yield no image and an empty caption.
     */
    public int i;
    public Long timestamp;

    public UserGuidePageItem(int page) {
        this.i = page;
        this.timestamp = System.currentTimeMillis();
    }

    public static UserGuidePageItem create(String json) {
        try {
            if (StringUtils3.isNotBlank(json)) {
                return new Moshi.Builder().build().adapter(UserGuidePageItem.class).fromJson(json);
            }
        }
        catch (Exception e) {
            // Do nothing
        }
        return null;
    }

    public int getDrawable(Context context) {
        String language = context.getString(R.string.lang_short);

        int langIndex = -1;
        // The case labels are the hash codes of tc and sc. equals confirms each match, since
        // different strings can share a hash. Any other code leaves langIndex at -1 and falls
        // through to English.
        switch(language.hashCode()) {
            case 3695:
                if (language.equals("tc")) {
                    langIndex = 1;
                }
                break;
            case 3664:
                if (language.equals("sc")) {
                    langIndex = 0;
                }
                break;
            default:
                break;
        }

        final int[] guide;
        switch (langIndex) {
            case 0:
                guide = new int[]{R.drawable.cwos_guide_0_sc, R.drawable.cwos_guide_1_sc,
                        R.drawable.cwos_guide_2_sc, R.drawable.cwos_guide_3_sc};
                break;
            case 1:
                guide = new int[]{R.drawable.cwos_guide_0_tc, R.drawable.cwos_guide_1_tc,
                        R.drawable.cwos_guide_2_tc, R.drawable.cwos_guide_3_tc};
                break;
            default:
                guide = new int[]{R.drawable.cwos_guide_0_en, R.drawable.cwos_guide_1_en,
                R.drawable.cwos_guide_2_en, R.drawable.cwos_guide_3_en};
                break;
        }
        // Returns 0 for an out-of-range page, which is not a valid resource id.
        return i >= 0 && i < guide.length ? guide[i] : 0;
    }

    public String getNotes(Context context) {
        final int[] notesRes = {
            R.string.my_weather_observation_cwos_guide_0,
            R.string.my_weather_observation_cwos_guide_1,
            R.string.my_weather_observation_cwos_guide_2,
            R.string.my_weather_observation_cwos_guide_3
        };
        // Captions are the same for every language here, since the string resources themselves are
        // localized.
        return i >= 0 && i < notesRes.length ? context.getString(notesRes[i]) : "";
    }

    public String toJson() {
        try {
            return new Moshi.Builder().build().adapter(UserGuidePageItem.class).toJson(this);
        }
        catch (Exception e) {
            return "";
        }
    }
}
