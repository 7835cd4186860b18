/*
 * Holds one advice item, made of an id, its text and an optional code, and converts it to and from
 * JSON with Moshi; the two-argument constructor leaves the code null.
 */
package hko.precaution.model;

import com.squareup.moshi.Moshi;

import unnamed.StringUtils3;

public final class Tip {

    private final String id;

    private final String content;

    private final String code;

    public Tip(String id, String content) {
        this(id, content, null);
    }

    public Tip(String id, String content, String code) {
        this.id = id;
        this.content = content;
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    public String getContent() {
        return content;
    }

    public String getId() {
        return id;
    }

    /**
     * A serialization failure yields an empty string, and create below returns null on empty input
     * or a parse error, following the same pattern as Precaution.
     */
    public String toJson() {
        try {
            Moshi moshi = new Moshi.Builder().build();
            return moshi.adapter(Tip.class).toJson(this);
        }
        catch (Exception e) {
            return "";
        }
    }

    public static Tip create(String json) {
        try {
            if (StringUtils3.isNotEmpty(json)) {
                Moshi moshi = new Moshi.Builder().build();
                return moshi.adapter(Tip.class).fromJson(json);
            }
            return null;
        }
        catch (Exception e) {
            return null;
        }
    }

}
