/*
 * Parses a JSON object with a "pages" array, each entry holding an img_alt string. create never
 * returns null: empty or unparsable input gives a Content with an empty page list. get reads one
 * page's alt text by index.
 */
package hko.leaflet.model;

import com.squareup.moshi.Moshi;

import java.util.ArrayList;
import java.util.List;

import unnamed.StringUtils3;
import com.squareup.moshi.Json;

public final class Content {
    public static Content create(final String json) {
        Content content = null;
        try {
            if (StringUtils3.isNotEmpty(json)) {
                content = new Moshi.Builder().build().adapter(Content.class).fromJson(json);
            }
        } catch (final Exception ignored) {

        }
        // Falls back to the no-arg constructor, so callers can call get without a null check.
        return content == null ? new Content() : content;
    }

    @Json(name = "pages")
    public final List<Page> pages;

    public Content() {
        this.pages = new ArrayList<Page>();
    }

    public String get(final int index) {
        // With two pages, get(0) and get(1) return alt text, while get(2) and get(-1) return null
        // instead of throwing.
        return (index >= 0 && index < this.pages.size()) ? this.pages.get(index).imgAlt : null;
    }

    // VO
    public static final class Page {
        public Page() {
        }

        @Json(name = "img_alt")
        public String imgAlt;
    }
}
