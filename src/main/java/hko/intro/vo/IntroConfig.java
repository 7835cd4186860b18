package hko.intro.vo;

import com.squareup.moshi.a;
import com.squareup.moshi.c;

import java.util.List;

import unnamed.AndroidUtils;
import unnamed.StringUtils3;
import unnamed.JsonName;

public final class IntroConfig extends AndroidUtils {

    @JsonName(name = "full_update_time")
    String fullUpdateTime;

    @JsonName(name = "update_time")
    String updateTime;

    @JsonName(name = "screens")
    Screens screens;

    @JsonName(name = "sequences")
    List<String> sequences;

    public IntroConfig() {
        super(10);
    }

    /**
     * Parses intro config JSON. Returns null for null or empty input and for any parse failure, so
     * callers must null-check.
     */
    public static IntroConfig create(final String json) {
        try {
            if (StringUtils3.isNotEmpty(json)) {
                return (IntroConfig) new c(new a()).a(IntroConfig.class).fromJson(json);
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
     * Serializes this config back to JSON; returns null instead of throwing if serialization
     * fails.
     */
    public String toJson() {
        try {
            return new c(new a()).a(IntroConfig.class).toJson(this);
        } catch (Exception ignored) {
        }
        return null;
    }

    // VO
    public static final class Screen extends AndroidUtils {

        @JsonName(name = "type_id")
        String typeId;

        @JsonName(name = "bg_color")
        String bgColor;

        @JsonName(name = "bg_url")
        String bgUrl;

        @JsonName(name = "btn_bg_color")
        String btnBgColor;

        @JsonName(name = "btn_deeplink")
        String btnDeeplink;

        @JsonName(name = "btn_link")
        String btnLink;

        @JsonName(name = "btn_txt")
        String btnTxt;

        @JsonName(name = "btn_txt_color")
        String btnTxtColor;

        @JsonName(name = "desc")
        String desc;

        @JsonName(name = "img_deeplink")
        String imgDeeplink;

        @JsonName(name = "img_link")
        String imgLink;

        @JsonName(name = "img_res")
        String imgRes;

        @JsonName(name = "img_url")
        String imgUrl;

        /**
         * The type id is set here; every other field is left null until filled from JSON.
         */
        public Screen(final String typeId) {
            super(10);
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
    public static final class Screens extends AndroidUtils {

        @JsonName(name = "en")
        List<Screen> en;

        @JsonName(name = "sc")
        List<Screen> sc;

        @JsonName(name = "tc")
        List<Screen> tc;

        public Screens() {
            super(10);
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
