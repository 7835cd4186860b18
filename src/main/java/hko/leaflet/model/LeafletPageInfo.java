/*
 * Describes one leaflet page image: its code, page number, language, base URL, name, alt text and
 * a creation timestamp. It derives a download URL and a local file name from these fields, and
 * converts to and from JSON through Moshi.
 */
package hko.leaflet.model;

import com.squareup.moshi.Moshi;

import unnamed.StringUtils3;

public final class LeafletPageInfo {

    public Long timestamp;

    public String code;

    public String url;

    public String pageName;

    public String lang;

    public String imgAlt;

    public int page;

    public LeafletPageInfo(final String code, final int page, final String pageName, final String url,
                           final String lang, final String imgAlt) {
        this.code = code;
        this.page = page;
        this.pageName = pageName;
        this.url = url;
        this.lang = lang;
        // Only this constructor stamps the time; an object from create holds whatever timestamp
        // the JSON had, possibly null.
        this.timestamp = System.currentTimeMillis();
        this.imgAlt = imgAlt;
    }

    public static LeafletPageInfo create(final String json) {
        try {
            if (StringUtils3.isNotEmpty(json)) {
                return new Moshi.Builder().build().adapter(LeafletPageInfo.class).fromJson(json);
            }
        } catch (Exception ignored) {
        }
        // Null for empty input or a parse failure.
        return null;
    }

    public String getDownloadFile() {
        // url "base/", code "A1", lang "B" and page 3 give "base/A1/B/p3.jpg". No separator is
        // inserted after url, so url must end with one.
        return this.url + this.code + "/" + this.lang + "/p" + this.page + ".jpg";
    }

    public String getPath() {
        // Code "A1" with page 3 gives "A1_p3.jpg". lang is not part of the name, so the same page
        // in two languages maps to one local file.
        return this.code + "_p" + this.page + ".jpg";
    }

    public String toJson() {
        try {
            return new Moshi.Builder().build().adapter(LeafletPageInfo.class).toJson(this);
        } catch (final Exception ignored) {
        }
        // Returns an empty string rather than null when serialization fails.
        return "";
    }
}
