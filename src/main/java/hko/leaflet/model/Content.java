package hko.leaflet.model;

import com.squareup.moshi.a;
import com.squareup.moshi.c;

import java.util.ArrayList;
import java.util.List;

import unnamed.AndroidUtils;
import unnamed.StringUtils3;
import unnamed.JsonName;

public final class Content extends AndroidUtils {
    /**
     * Never returns null: empty input or a parse failure gives an empty Content with no pages.
     */
    public static Content create(final String json) {
        Content content = null;
        try {
            if (StringUtils3.isNotEmpty(json)) {
                content = (Content) new c(new a()).a(Content.class).fromJson(json);
            }
        } catch (final Exception ignored) {

        }
        return content == null ? new Content() : content;
    }

    @JsonName(name = "pages")
    public final List<Page> pages;

    public Content() {
        super(10);
        this.pages = new ArrayList<Page>();
    }

    /**
     * Returns the alt text of the page at index, or null when the index is outside the page list.
     */
    public String get(final int index) {
        return (index >= 0 && index < this.pages.size()) ? this.pages.get(index).imgAlt : null;
    }

    // VO
    public static final class Page extends AndroidUtils {
        public Page() {
            super(10);
        }

        @JsonName(name = "img_alt")
        public String imgAlt;
    }
}
