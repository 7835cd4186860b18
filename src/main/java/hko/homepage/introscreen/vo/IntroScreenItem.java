/*
 * Describes one page of the intro screen, built from a remote IntroConfig screen, from a bundled
 * IntroScreen feature screen, or as a bare version or about page, and round-trips through JSON
 * with Moshi. The type id records where the item came from, and the layout id picks how it is
 * drawn; isConfig and isFeature test only the type id. The key comes from the config update time
 * or the build time, and cacheable is set only by the config constructor.
 */
package hko.homepage.introscreen.vo;

import com.squareup.moshi.Moshi;

import hko.about.vo.IntroScreen;
import hko.intro.vo.IntroConfig;

import com.squareup.moshi.Json;
import unnamed.StringUtils3;

public final class IntroScreenItem {
    public static final String LAYOUT_ID_IMAGE_1 = "image_1";
    public static final String LAYOUT_ID_BUTTON_1 = "button_1";
    public static final String LAYOUT_ID_VERSION = "version";
    public static final String LAYOUT_ID_ABOUT = "about";

    /**
     * Type ids are separate from layout ids: a feature item uses the image_1 layout, while version
     * and about share their strings with the matching layout ids.
     */
    public static final String TYPE_ID_CONFIG = "config";

    public static final String TYPE_ID_VERSION = "version";

    public static final String TYPE_ID_ABOUT = "about";

    public static final String TYPE_ID_FEATURE = "feature";

    private String layoutId;
    private String typeId;

    private String imgRes;
    private String imgUrl;
    private String bgRes;
    private String bgUrl;
    private String bgColor;
    private String imgLink;
    private String imgDeeplink;
    private String btnLink;
    private String btnDeeplink;
    private String btnTxt;
    private String btnBgColor;
    private String btnTxtColor;
    private String desc;
    private String key;
    private boolean cacheable;

    /**
     * Leaves every display field null, key null and cacheable false; version() and about() build
     * their items this way.
     */
    public IntroScreenItem(String typeId, String layoutId) {
        this.typeId = typeId;
        this.layoutId = layoutId;
    }

    public IntroScreenItem(IntroConfig introConfig, IntroConfig.Screen screen, boolean cacheable) {
        // The screen's type id is read as a layout name: "button_1" gives the button layout, and
        // any other value, including null (made empty first) or an unknown id, reaches image_1
        // through the default label; both cases get the config type.
        String typeId = StringUtils3.nullToEmpty(screen.getTypeId());
        switch (typeId) {
            case LAYOUT_ID_BUTTON_1: {
                this.layoutId = LAYOUT_ID_BUTTON_1;
                this.typeId = TYPE_ID_CONFIG;
                break;
            }
            default:
            case LAYOUT_ID_IMAGE_1: {
                this.layoutId = LAYOUT_ID_IMAGE_1;
                this.typeId = TYPE_ID_CONFIG;
                break;
            }
        }
        this.imgRes = screen.getImgRes();
        this.imgUrl = screen.getImgUrl();
        // Config screens carry no bundled background resource; only feature items set bgRes.
        this.bgRes = null;
        this.bgUrl = screen.getBgUrl();
        this.bgColor = screen.getBgColor();
        this.imgLink = screen.getImgLink();
        this.imgDeeplink = screen.getImgDeeplink();
        this.btnLink = screen.getBtnLink();
        this.btnDeeplink = screen.getBtnDeeplink();
        this.btnTxt = screen.getBtnTxt();
        this.btnBgColor = screen.getBtnBgColor();
        this.btnTxtColor = screen.getBtnTxtColor();
        this.desc = screen.getDesc();
        // All items built from one config share its update time as key; when that time is null or
        // empty, the current epoch milliseconds are used as a decimal string instead.
        this.key = StringUtils3.isEmpty(introConfig.getUpdateTime()) ? String.valueOf(System.currentTimeMillis()) : introConfig.getUpdateTime();
        this.cacheable = cacheable;
    }

    public static IntroScreenItem version() {
        return new IntroScreenItem(TYPE_ID_VERSION, LAYOUT_ID_VERSION);
    }

    public static IntroScreenItem about() {
        return new IntroScreenItem(TYPE_ID_ABOUT, LAYOUT_ID_ABOUT);
    }

    public static IntroScreenItem feature(IntroScreen.Screen screen) {
        // A feature item keeps only the bundled image, background, background colour and
        // description; every URL, link and button field is null. Its key is the build time in
        // epoch milliseconds.
        IntroScreenItem rtn = new IntroScreenItem(TYPE_ID_FEATURE, LAYOUT_ID_IMAGE_1);
        rtn.imgRes = screen.getImg();
        rtn.imgUrl = null;
        rtn.bgRes = screen.getBgImg();
        rtn.bgUrl = null;
        rtn.bgColor = screen.getBgColor();
        rtn.imgLink = null;
        rtn.imgDeeplink = null;
        rtn.btnLink = null;
        rtn.btnDeeplink = null;
        rtn.btnTxt = null;
        rtn.btnBgColor = null;
        rtn.btnTxtColor = null;
        rtn.desc = screen.getDesc();
        rtn.key = String.valueOf(System.currentTimeMillis());
        return rtn;
    }

    public static IntroScreenItem fromJson(String json) {
        try {
            // Null or empty json, malformed json and any Moshi exception all give null, so callers
            // must check the result.
            if (StringUtils3.isNotEmpty(json)) {
                Moshi moshi = new Moshi.Builder().build();
                return moshi.adapter(IntroScreenItem.class).fromJson(json);
            }
        } catch (Exception ignored) {
        }
        return null;
    }

    public String getTypeId() {
        return typeId;
    }

    public String getLayoutId() {
        return layoutId;
    }

    public boolean isCacheable() {
        return cacheable;
    }

    public String getKey() {
        return key;
    }

    public String getImgRes() {
        return imgRes;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getBgRes() {
        return bgRes;
    }

    public String getBgUrl() {
        return bgUrl;
    }

    public String getBgColor() {
        return bgColor;
    }

    public String getImgLink() {
        return imgLink;
    }

    public String getImgDeeplink() {
        return imgDeeplink;
    }

    public String getBtnLink() {
        return btnLink;
    }

    public String getBtnDeeplink() {
        return btnDeeplink;
    }

    public String getBtnTxt() {
        return btnTxt;
    }

    public String getBtnBgColor() {
        return btnBgColor;
    }

    public String getBtnTxtColor() {
        return btnTxtColor;
    }

    public String getDesc() {
        return desc;
    }

    @Json(ignore = true)
    public String toJson() {
        try {
            Moshi moshi = new Moshi.Builder().build();
            // A new Moshi instance is built on each call; any exception gives null here, unlike
            // IntroScreenItems.toJson, which gives "".
            return moshi.adapter(IntroScreenItem.class).toJson(this);
        } catch (Exception ignored) {

        }
        return null;
    }

    @Json(ignore = true)
    public boolean isConfig() {
        return TYPE_ID_CONFIG.equals(this.typeId);
    }

    @Json(ignore = true)
    public boolean isFeature() {
        return TYPE_ID_FEATURE.equals(this.typeId);
    }

}
