/*
 * Holds one promotion shortcut entry: its kind from the Type enum, a title, a red-dot flag, a
 * last-read timestamp and an unread count, which getBadgeText turns into badge text. The three
 * constructors chain to the five-argument one, which fills a missing red-dot flag with false and a
 * missing count with 0.
 */
package hko.homepage_v3.localweather.model;

public class PromotionShortcut {

    public enum Type {
        CWOS,
        HKO_FB_PAGE,
        WEATHER_VIDEO,
        OBSERVATORY_BLOG,
        HKO_UPDATES,
        FORECASTER_BLOG,
        WHATS_NEW,
        NONE,
    }


    public Type type;

    public String title;

    public String dummy;

    public boolean showRedDot;

    public long lastReadTimestamp;

    public int count;

    /**
     * Cap for the badge text. It is static and not final, so any change to it applies to the
     * getBadgeText of every instance.
     */
    public static int MAX = 9;

    public Type getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public long getLastReadTimestamp() {
        return lastReadTimestamp;
    }

    public boolean isShowRedDot() {
        return showRedDot;
    }

    /**
     * Returns the count as capped text. With MAX at 9, a count of 5 gives "5" and 12 gives "9+". A
     * count of 0 or any negative count gives an empty string, so no badge number is shown.
     */
    public String getBadgeText() {
        if (count > 0) {
            if (count > MAX)
                return MAX+"+";
            else
                return String.valueOf(count);
        }
        else
            return "";
    }

    public int getCount() {
        return count;
    }

    public String getDummy() {
        return dummy;
    }

    public void setType(Type type) {
        this.type = type;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setLastReadTimestamp(long lastReadTimestamp) {
        this.lastReadTimestamp = lastReadTimestamp;
    }

    public void setShowRedDot(boolean showRedDot) {
        this.showRedDot = showRedDot;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setDummy(String dummy) {
        this.dummy = dummy;
    }

    public PromotionShortcut(Type type, String title, long lastReadTimestamp) {
        this(type, title, lastReadTimestamp, false);
    }

    public PromotionShortcut(Type type, String title, long lastReadTimestamp, boolean showRedDot) {
        this(type, title, lastReadTimestamp, showRedDot, 0);
    }

    public PromotionShortcut(Type type, String title, long lastReadTimestamp, boolean showRedDot, int count) {
        this.type = type;
        this.title = title;
        this.lastReadTimestamp = lastReadTimestamp;
        this.showRedDot = showRedDot;
        this.count = count;
    }

}
