/*
 * Reads the intro-screen slides from a bundled JSON asset with Moshi and hands out the slide list
 * for one language. getInstance parses the asset straight into the fields. When the parsed visible
 * flag is false, it empties all three language lists, so get then yields an empty list instead of
 * slides. The list getters create an empty list on first access, so getInstance and get still work
 * when a language key is absent from the JSON.
 */
package hko.about.vo;

import android.content.Context;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.squareup.moshi.Json;
import com.squareup.moshi.Moshi;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import common.ResourceHelper;

public final class IntroScreen {
    @Json(name = "visible")
    private boolean visible;
    @Json(name = "tc")
    private List<Screen> tc;
    @Json(name = "sc")
    private List<Screen> sc;
    @Json(name = "en")
    private List<Screen> en;

    public IntroScreen() {
    }

    /**
     * Returns null when the asset can't be read or parsed, because any exception is swallowed, so
     * callers must check for null.
     */
    public static IntroScreen getInstance(Context context) {
        IntroScreen content = null;
        try {
            content = new Moshi.Builder().build().adapter(IntroScreen.class).fromJson(ResourceHelper.GetAllText(context, "text/about/IntroScreen.json"));
            if (content!=null && !content.isVisible()) {
                content.getEn().clear();
                content.getTc().clear();
                content.getSc().clear();
            }
        } catch (Exception ignored) {

        }

        return content;
    }

    /**
     * Any value other than "tc" or "sc" falls back to English, so "fr" returns the en list. lang
     * must not be null, since switching on a null string throws. The result is a fresh ArrayList,
     * so changing it leaves the stored list untouched.
     */
    @JsonIgnore
    public ArrayList<Screen> get(String lang) {
        List list;
        switch (lang) {
            case "tc":
                list = getTc();
                break;
            case "sc":
                list = getSc();
                break;
            default:
                list = getEn();
                break;
        }
        return new ArrayList<>(list);
    }

    /**
     * Replaces a missing list with an empty one so callers never get null.
     */
    public List<Screen> getEn() {
        if(en== null){
            en = new LinkedList<>();
        }
        return en;
    }

    public List<Screen> getSc() {
        if(sc== null){
            sc = new LinkedList<>();
        }
        return sc;
    }

    public List<Screen> getTc() {
        if(tc== null){
            tc = new LinkedList<>();
        }
        return tc;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setEn(List<Screen> en) {
        this.en = en;
    }

    public void setSc(List<Screen> sc) {
        this.sc = sc;
    }

    public void setTc(List<Screen> tc) {
        this.tc = tc;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public static final class Screen {
        @Json(name = "img")
        private String img;
        @Json(name = "desc")
        private String desc;
        @Json(name = "bg_img")
        private String bgImg;
        @Json(name = "bg_color")
        private String bgColor;

        public Screen() {
        }

        public String getBgColor() {
            return bgColor;
        }

        public String getBgImg() {
            return bgImg;
        }

        public String getDesc() {
            return desc;
        }

        public String getImg() {
            return img;
        }

        public void setBgColor(String bgColor) {
            this.bgColor = bgColor;
        }

        public void setBgImg(String bgImg) {
            this.bgImg = bgImg;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setImg(String img) {
            this.img = img;
        }
    }
}
