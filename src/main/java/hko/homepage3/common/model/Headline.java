/*
 * Parses a JSON array of headline objects into Headline instances through Moshi, which fills the
 * code, content and update_time fields that the getters return. The static create method drops
 * null entries and entries whose content has no text. It never returns null: blank input, a parse
 * failure or a list with nothing left after filtering all give a new empty ArrayList.
 */
package hko.homepage3.common.model;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import unnamed.BaseModel;
import unnamed.StringUtils3;

public final class Headline extends BaseModel {

    @Json(name = "code")
            String code;

    @Json(name = "content")
            String content;

    @Json(name = "update_time")
            String updateTime;

    public Headline() {
        super();
    }

    /**
     * Moshi exceptions are swallowed, so malformed JSON gives the same result as empty input.
     * Example: [{"content":""},{"content":"Rain"}] gives a one-element list holding the second
     * entry.
     */
    public static List<Headline> create(String jsonString) {
        List<Headline> list = null;
        try {
            if (StringUtils3.hasText(jsonString)) {
                Moshi moshi = new Moshi.Builder().build();
                Type type = Types.newParameterizedType(List.class, Headline.class);
                JsonAdapter<List<Headline>> adapter = moshi.adapter(type);
                List<Headline> parsedHeadlines = adapter.fromJson(jsonString);
                if (parsedHeadlines != null) {
                    // Keep only headlines that have content
                    List<Headline> tempHeadlines = new ArrayList<>();
                    for (Headline headline : parsedHeadlines) {
                        if (headline != null && StringUtils3.hasText(headline.content)) {
                            tempHeadlines.add(headline);
                        }
                    }
                    // The filtered list becomes the result only when it is non-empty; otherwise
                    // list stays null and the return builds a fresh empty list, the same result as
                    // a parse failure.
                    if (!tempHeadlines.isEmpty()) {
                        list = tempHeadlines;
                    }
                }
            }
        } catch (Exception e) { }
        return (list != null) ? list : new ArrayList<Headline>();
    }

    public String getCode() {
        return code;
    }

    public String getContent() {
        return content;
    }

    public String getUpdateTime() {
        return updateTime;
    }

}
