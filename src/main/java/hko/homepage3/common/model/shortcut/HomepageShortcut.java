/*
 * HomepageShortcut describes one shortcut entry: an id plus its update time in two forms, a
 * datetime string and a numeric timestamp, each with a getter and setter. getInstance parses a
 * JSON array of these entries with Moshi. It always returns a list, using an empty LinkedList for
 * blank input, a parse failure or a null parse result.
 */
package hko.homepage3.common.model.shortcut;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import java.lang.reflect.Type;
import java.util.LinkedList;
import java.util.List;

import unnamed.BaseModel;
import unnamed.JsonField;
import unnamed.StringUtils;
import unnamed.TypeUtils;

public final class HomepageShortcut extends BaseModel {

    @JsonField(name = "id")
    String id;

    @JsonField(name = "updated_datetime")
    String updatedDatetime;

    /**
     * AbstractShortcutHistory.update compares this value with its stored lastReadTimestamp; a
     * value of 0 or less never marks a history unread.
     */
    @JsonField(name = "updated_timestamp")
    long updatedTimestamp;

    public HomepageShortcut() {
        super(10);
    }

    public String getId() {
        return id;
    }

    public String getUpdatedDatetime() {
        return updatedDatetime;
    }

    public long getUpdatedTimestamp() {
        return updatedTimestamp;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setUpdatedDatetime(String updatedDatetime) {
        this.updatedDatetime = updatedDatetime;
    }

    public void setUpdatedTimestamp(long updatedTimestamp) {
        this.updatedTimestamp = updatedTimestamp;
    }

    /**
     * Unlike Headline.create, this method does not filter entries, so null elements or entries
     * without an id are returned as parsed.
     */
    public static List<HomepageShortcut> getInstance(String jsonString) {
        List<HomepageShortcut> returnList = null;
        try {
            if (StringUtils.isNotEmpty(jsonString)) {
                Moshi moshi = new Moshi.Builder().build();
                Type type = TypeUtils.newParameterizedType(List.class, HomepageShortcut.class);
                JsonAdapter<List<HomepageShortcut>> adapter = moshi.adapter(type);
                returnList = adapter.fromJson(jsonString);
            }
        } catch (Exception ignore) { }
        if (returnList == null) {
            returnList = new LinkedList<>();
        }
        return returnList;
    }

}
