/*
 * Keeps the read state of each promotion shortcut: last read timestamp, unread flag and a count.
 * Each history is stored as one JSON file per id under homepage/promotion_shortcut. Subclasses fix
 * the id and supply a menu id and their own toJson, and save writes that JSON to the file for the
 * id. update compares a freshly fetched HomepageShortcut with the stored timestamp; when the
 * shortcut is newer it flags the history unread and writes a MainMenuItem entry to the settings
 * store. update does not save, so callers must call save afterwards to keep the new state on disk.
 */
package hko.homepage3.common.model.shortcut.history;

import android.content.Context;

import hko.homepage3.common.model.shortcut.HomepageShortcut;
import hko.vo.mainmenu.MainMenuItem;

import lombok.Getter;
import lombok.Setter;

import unnamed.AppHelpers;
import unnamed.BaseModel;
import unnamed.FileHandle;
import unnamed.JsonField;
import unnamed.SettingsStore;
import unnamed.StringUtils3;

public abstract class AbstractShortcutHistory extends BaseModel {

    @JsonField(name = "id") @Getter @Setter
    String id;

    @JsonField(name = "lastReadTimestamp") @Getter @Setter
    long lastReadTimestamp;

    @JsonField(name = "isUnread") @Getter @Setter
    boolean isUnread;

    @JsonField(name = "count") @Getter @Setter
    int count;

    /**
     * Each data id is also a file name, so a subclass's state lives in a file named after its id
     * with .json appended.
     */
    public static final String DATA_ID_FACEBOOK_POST = "facebook_post";

    public static final String DATA_ID_FORECASTER_BLOG = "forecaster_blog";

    public static final String DATA_ID_HKO_UPDATES = "hko_updates";

    public static final String DATA_ID_OBSERVATORYS_BLOG = "observatorysblog";

    public static final String DATA_ID_WEATHER_VIDEO = "weather_video";

    public static final String DATA_ID_WHATSNEW = "whatsnew";

    public AbstractShortcutHistory(String id, long lastReadTimestamp, boolean isUnread, int count) {
        super(10);
        this.id = id;
        this.lastReadTimestamp = lastReadTimestamp;
        this.isUnread = isUnread;
        this.count = count;
    }

    public AbstractShortcutHistory(String id) {
        this(id, 0L, false, 0);
    }

    /**
     * load uses this path while save builds the same path inline, so the two must be changed
     * together if the folder names change.
     */
    public static FileHandle getPromotionShortcutPath(Context context, String id) {
        return AppHelpers.getNestedFile(context,"homepage","promotion_shortcut").child(id + ".json");
    }

    @JsonField(ignore = true)
    public abstract String getMenuId();

    @JsonField(ignore = true)
    public abstract String toJson();

    /**
     * Write failures are swallowed and the caller gets no signal that the state was not written.
     */
    public void save(Context context) {
        try {
            AppHelpers.getNestedFile(context, "homepage", "promotion_shortcut")
                    .child(getId() + ".json")
                    .write(toJson());
        } catch (Exception ignore) { }
    }

    /**
     * Marks the history unread only when the shortcut has a positive timestamp that is newer than
     * the last one read, or when nothing has been read yet. Example: with 100 stored, an incoming
     * 150 sets the timestamp to 150, sets unread and returns true; a second call with 150 returns
     * false. An empty menu id, as in two subclasses, skips the settings write.
     */
    public boolean update(SettingsStore store, HomepageShortcut shortcut) {
        boolean isUpdated = false;
        if (shortcut.getUpdatedTimestamp() > 0 &&
                (lastReadTimestamp <= 0 || shortcut.getUpdatedTimestamp() > lastReadTimestamp)) {
            setLastReadTimestamp(shortcut.getUpdatedTimestamp());
            setUnread(true);
            isUpdated = true;
        }
        if (isUpdated) {
            String menuId = getMenuId();
            if (StringUtils3.hasText(menuId)) {
                MainMenuItem menuItem = new MainMenuItem(menuId,true, false);
                store.putString(menuItem.getId(), menuItem.toJson());
            }
        }
        return isUpdated;
    }

}
