/*
 * A debug log entry serialised to and from JSON with Moshi, keyed by the @Json names on its
 * fields. The full constructor stamps a new id and the current time. getInstance parses an entry
 * and moves text stored under the spaced "message_ content" key into messageContent when that
 * field is empty. toJson builds a fresh Moshi adapter on each call and returns an empty string
 * when writing fails. The empty-text checks come from the inherited DateUtils helpers.
 */
package common.logger.vo;

import ids.IdGenerator;

import java.io.IOException;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import okio.Buffer;

import utils.DateUtils;

public final class DebugLog extends DateUtils {
    @Json(name = "create_time")
    long createdTime;
    @Json(name = "id")
    String id;
    /**
     * Bound to a separate JSON key from messageContent; getInstance copies it across when needed.
     */
    @Json(name = "message_ content")
    String messageContent2;
    @Json(name = "message_content")
    String messageContent;
    @Json(name = "request_id")
    String requestId;
    @Json(name = "request_type")
    String requestType;
    @Json(name = "tag")
    LogTag tag;

    public DebugLog() {
    }

    /**
     * Each entry gets a new id from IdGenerator and the current wall-clock time in milliseconds.
     */
    public DebugLog(LogTag tag, String requestId, String requestType, String messageContent) {
        this.tag = tag;
        this.requestId = requestId;
        this.id = IdGenerator.generateId();
        this.requestType = requestType;
        this.messageContent = messageContent;
        this.createdTime = System.currentTimeMillis();
    }

    /**
     * Returns null for empty input or a parse failure. For example, JSON with "message_content"
     * empty and "message_ content" set to "boot" yields messageContent "boot" and messageContent2
     * "". If messageContent already has text, or the legacy field is empty, the object is returned
     * unchanged.
     */
    public static DebugLog getInstance(String json) {
        Moshi.Builder builder;
        DebugLog debugLog = null;
        try {
            if (!DateUtils.isNotEmpty(json)) {
                return debugLog;
            }
            builder = new Moshi.Builder();
            Moshi moshi = builder.build();
            JsonAdapter adapter = moshi.adapter(DebugLog.class);
            debugLog = (DebugLog) adapter.fromJson(json);
        } catch (Exception e) {
            return debugLog;
        }
        try {
            if (debugLog == null) {
                return debugLog;
            }
            // move content stored under the legacy key to the current one
            if (!DateUtils.isEmpty(debugLog.messageContent) || !DateUtils.isNotEmpty(debugLog.messageContent2)) {
                return debugLog;
            }
            debugLog.messageContent = debugLog.messageContent2;
            debugLog.messageContent2 = "";
            return debugLog;
        } catch (Exception e) {
            return debugLog;
        }
    }

    public final long getCreatedTime() {
        return this.createdTime;
    }

    public final String getId() {
        return this.id;
    }

    public final String getMessageContent() {
        return this.messageContent;
    }

    public final String getMessageContent2() {
        return this.messageContent2;
    }

    public final String getRequestId() {
        return this.requestId;
    }

    public final String getRequestType() {
        return this.requestType;
    }

    public final LogTag getTag() {
        return this.tag;
    }

    public final void setCreatedTime(long createdTime) {
        this.createdTime = createdTime;
    }

    public final void setId(String id) {
        this.id = id;
    }

    public final void setMessageContent(String messageContent) {
        this.messageContent = messageContent;
    }

    public final void setMessageContent2(String messageContent2) {
        this.messageContent2 = messageContent2;
    }

    public final void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public final void setRequestType(String requestType) {
        this.requestType = requestType;
    }

    public final void setTag(LogTag logTag) {
        this.tag = logTag;
    }

    /**
     * The adapter writes into an in-memory okio Buffer, which is read back as UTF-8 text; an
     * Exception raised while building the adapter returns the empty string held in json.
     */
    public final String toJson() {
        Moshi.Builder builder;
        String json = "";
        try {
            builder = new Moshi.Builder();

            Moshi moshi = builder.build();
            JsonAdapter adapter = moshi.adapter(DebugLog.class);
            Buffer buffer = new Buffer();
            JsonWriter writer = JsonWriter.of(buffer);
            try {
                adapter.toJson(writer, this);
                return buffer.readUtf8();
            } catch (IOException e) {
                throw new AssertionError(e);
            }
        } catch (Exception e) {
            return json;
        }
    }
}
