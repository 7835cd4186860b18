/*
 * Parses a JSON payload holding a list of messages, each with an id and content. create never
 * returns null: empty input, failing input or input that parses to null all give an instance with
 * an empty list.
 */
package hko.callevo.notification.vo;

import com.squareup.moshi.Moshi;

import java.util.LinkedList;
import java.util.List;

import com.squareup.moshi.Json;
import unnamed.StringUtils3;

public final class SWTPayload {
    @Json(name = "content_array")
    public List<SWTMessage> contentArray;

    public static final class SWTMessage {
        @Json(name = "content")
        public String content;

        @Json(name = "id")
        public String id;

        public SWTMessage() {
        }
    }

    public SWTPayload() {
        this.contentArray = new LinkedList();
    }

    public static SWTPayload create(String json) {
        try {
            if (StringUtils3.isNotEmpty(json)) {
                SWTPayload payload = new Moshi.Builder().build().adapter(SWTPayload.class).fromJson(json);
                // Moshi returns null for the JSON literal null, so an empty payload is returned
                // instead.
                if (payload == null) {
                    return new SWTPayload();
                }
                // A missing content_array key leaves the field null, so it is reset to an empty
                // list and callers need no null check.
                if (payload.contentArray == null) {
                    payload.contentArray = new LinkedList();
                }
                return payload;
            }
        } catch (Exception ignored) {
        }
        return new SWTPayload();
    }
}
