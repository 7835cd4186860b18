/*
 * Holds a menu entry's new and highlight flags, the time the status was created in epoch
 * milliseconds, and the app version it was saved under, all read and written through Moshi.
 * MainMenuItem embeds it, and isValid lets callers ignore flags saved by a different app version.
 */
package hko.vo.mainmenu;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import java.util.Date;

import common.CommonLogic;

public final class MenuStatus {

    @Json(name = "isHighlight")
    boolean isHighlight;

    @Json(name = "isNew")
    boolean isNew;

    @Json(name = "timestamp")
    long timestamp;

    @Json(name = "version")
    String version;

    public MenuStatus(){
        this("",0,false,false);
    }

    public MenuStatus(String version,boolean isNew,boolean isHighlight){
        // The timestamp is the current time in epoch milliseconds.
        this(version,new Date().getTime(),isNew,isHighlight);
    }

    private MenuStatus(String version, long timestamp, boolean isNew, boolean isHighlight){
        this.isNew = isNew;
        this.isHighlight = isHighlight;
        this.timestamp = timestamp;
        this.version = version;
    }

    /**
     * Copies all four fields; a null argument throws NullPointerException.
     */
    public MenuStatus(MenuStatus ms){
        this.isNew = ms.isNew;
        this.isHighlight = ms.isHighlight;
        this.timestamp = ms.timestamp;
        this.version = ms.version;
    }

    /**
     * Returns null when parsing fails.
     */
    public static MenuStatus getInstance(String json) {

        try {
            Moshi.Builder mb = new Moshi.Builder();
            Moshi moshi = mb.build();

            JsonAdapter<MenuStatus> a = moshi.adapter(MenuStatus.class);
            MenuStatus r = a.fromJson(json);

            return r;
        } catch (Exception e) {

        }

            return null;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getVersion() {
        return version;
    }

    public boolean isHighlight() {
        return isHighlight;
    }

    public boolean isNew() {
        return isNew;
    }

    /**
     * True only when a version is present and equals CommonLogic.getAppVersion() character for
     * character; a status saved under any other version is invalid.
     */
    public boolean isValid(){
        return (version!=null && CommonLogic.getAppVersion().contentEquals(version));
    }

    public void setHighlight(boolean highlight) {
        isHighlight = highlight;
    }

    public void setNew(boolean neew) {
        isNew = neew;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
