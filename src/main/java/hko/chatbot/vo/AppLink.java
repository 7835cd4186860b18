/*
 * Holds the parts of a chatbot link: the parsed Uri plus the fields AppLinkBuilder fills in after
 * reading it. isValid decides, by the link type, which of those fields must be non-null before the
 * link can be acted on.
 */
package hko.chatbot.vo;

import android.net.Uri;

import androidx.annotation.Nullable;

import common.MyLog;

import hko.vo.jsonconfig.JSONMenuItem;

import org.apache.commons.lang3.StringUtils;

/**
 * Link parsed from a chatbot message, e.g.
 * locspc://autoforecast?stationId=SKG (the stationId key is matched case-insensitively)
 * locspc://&lt;chatbotId&gt;
 */
public final class AppLink {

    /**
     * Kind of locspc link: the builder picks AUTO_FORECAST for the authority autoforecast and
     * LOCSPC for any other authority.
     */
    public enum Type
    {
        LOCSPC,
        AUTO_FORECAST
    }

    public Uri       uri;
    public Type      type;
    public String    function;
    public JSONMenuItem item;
    public Class<?>  aClass;
    public String    stationName;
    public String    stationId;

    /**
     * Trims the text first, so a null string becomes empty before parsing; if parsing throws, the
     * error is logged and uri stays null, which makes the builder return early.
     */
    public AppLink(String appLink)
    {
        try
        {
            appLink = StringUtils.trimToEmpty(appLink);
            this.uri = Uri.parse(appLink);
        }
        catch (Exception ex)
        {
            MyLog.e("MY_OB_ERROR", "", ex);
        }
    }

    public Class<?> getAClass() {
        return aClass;
    }

    public String getFunction() {
        return function;
    }

    public JSONMenuItem getItem() {
        return item;
    }

    public String getStationId() {
        return stationId;
    }

    public String getStationName() {
        return stationName;
    }

    public Type getType() {
        return type;
    }

    @Nullable
    public Uri getUri() {
        return uri;
    }

    /**
     * A link with no type is never valid; AUTO_FORECAST needs function, station name and station
     * id, while LOCSPC needs function, target class and menu item.
     */
    public boolean isValid() {
        boolean isValid = false;

        if(type != null) {
            switch (type) {
                case AUTO_FORECAST:
                    isValid = this.function != null &&
                            this.stationName != null &&
                            this.stationId != null;
                    break;

                case LOCSPC:
                    isValid = this.function != null &&
                            this.aClass != null &&
                            this.item != null;
                    break;
            }
        }

        return isValid;
    }

    public void setAClass(Class<?> aClass) {
        this.aClass = aClass;
    }

    public void setFunction(String function) {
        this.function = function;
    }

    public void setItem(JSONMenuItem item) {
        this.item = item;
    }

    public void setStationId(String stationId) {
        this.stationId = stationId;
    }

    public void setStationName(String stationName) {
        this.stationName = stationName;
    }

    public void setType(Type type) {
        this.type = type;
    }

    public void setUri(Uri uri) {
        this.uri = uri;
    }
}
