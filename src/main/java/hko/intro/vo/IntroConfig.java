/*
 * Maps one JSON document onto a Java object through Moshi: two update-time strings, a Screens
 * object and a list of sequence strings. The nested Screens class holds three lists of Screen
 * objects under the keys en, sc and tc. Screen is a flat set of string fields. create and toJson
 * each build a new Moshi adapter on every call, so no parser state is shared between calls. On
 * empty input or any exception they return null instead of throwing.
 */
package hko.intro.vo;

import com.squareup.moshi.Moshi;

import java.util.List;

import unnamed.StringUtils3;
import com.squareup.moshi.Json;

public final class IntroConfig {

    @Json(name = "full_update_time")
    String fullUpdateTime;

    @Json(name = "update_time")
    String updateTime;

    @Json(name = "screens")
    Screens screens;

    @Json(name = "sequences")
    List<String> sequences;

    public IntroConfig() {
    }

    /**
     * Callers must check for null: it comes back for input that StringUtils3.isNotEmpty rejects,
     * for any exception from Moshi, and when the JSON text is the literal null.
     */
    public static IntroConfig create(final String json) {
        try {
            if (StringUtils3.isNotEmpty(json)) {
                return new Moshi.Builder().build().adapter(IntroConfig.class).fromJson(json);
            }
        } catch (Exception ignored) {
        }
        return null;
    }

    public String getFullUpdateTime() {
        return fullUpdateTime;
    }

    public Screens getScreenList() {
        return screens;
    }

    public List<String> getSequences() {
        return sequences;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    /**
     * Returns null if serialization throws, whereas LeafletPageInfo.toJson returns an empty string
     * in the same case.
     */
    public String toJson() {
        try {
            return new Moshi.Builder().build().adapter(IntroConfig.class).toJson(this);
        } catch (Exception ignored) {
        }
        return null;
    }

    // VO
    public static final class Screen {

        @Json(name = "type_id")
        String typeId;

        @Json(name = "bg_color")
        String bgColor;

        @Json(name = "bg_url")
        String bgUrl;

        @Json(name = "btn_bg_color")
        String btnBgColor;

        @Json(name = "btn_deeplink")
        String btnDeeplink;

        @Json(name = "btn_link")
        String btnLink;

        @Json(name = "btn_txt")
        String btnTxt;

        @Json(name = "btn_txt_color")
        String btnTxtColor;

        @Json(name = "desc")
        String desc;

        @Json(name = "img_deeplink")
        String imgDeeplink;

        @Json(name = "img_link")
        String imgLink;

        @Json(name = "img_res")
        String imgRes;

        @Json(name = "img_url")
        String imgUrl;

        /**
         * Moshi assigns parsed values straight to the fields. A Screen built here by hand
         * therefore has a typeId and null in every other field.
         */
        public Screen(final String typeId) {
            this.typeId = typeId;
        }

        public String getBgColor() {
            return bgColor;
        }

        public String getBgUrl() {
            return bgUrl;
        }

        public String getBtnBgColor() {
            return btnBgColor;
        }

        public String getBtnDeeplink() {
            return btnDeeplink;
        }

        public String getBtnLink() {
            return btnLink;
        }

        public String getBtnTxt() {
            return btnTxt;
        }

        public String getBtnTxtColor() {
            return btnTxtColor;
        }

        public String getDesc() {
            return desc;
        }

        public String getImgDeeplink() {
            return imgDeeplink;
        }

        public String getImgLink() {
            return imgLink;
        }

        public String getImgRes() {
            return imgRes;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getTypeId() {
            return typeId;
        }
    }

    // VO
    public static final class Screens {

        /**
         * A list stays null when its key is absent from the JSON, so readers of getEn, getSc and
         * getTc must allow for null as well as empty.
         */
        @Json(name = "en")
        List<Screen> en;

        @Json(name = "sc")
        List<Screen> sc;

        @Json(name = "tc")
        List<Screen> tc;

        public Screens() {
        }

        public List<Screen> getEn() {
            return en;
        }

        public List<Screen> getSc() {
            return sc;
        }

        public List<Screen> getTc() {
            return tc;
        }
    }
}
