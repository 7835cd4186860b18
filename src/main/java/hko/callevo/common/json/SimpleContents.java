/*
 * Models a list of text items parsed from JSON with Moshi and renders them as one styled
 * Spannable. Each Content item has text, an optional group name used for numbering, an optional
 * newline count, and HTML, bold and italic flags. getText walks the items in order, renders each
 * as HTML or adds StyleSpans, and puts between items the number of newlines that findNewLineCount
 * picks. update, prepend and append merge other lists in. loadText chains a download, an internal
 * "maps/notes" cache and rendering.
 */
package hko.callevo.common.json;

import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;

import com.squareup.moshi.Moshi;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import android.content.Context;

import common.CommonLogic;
import common.StorageHelper;

import hko.CalleVo_v1_0.DownloadData;
import hko.vo.Path;
import unnamed.StringUtils3;
import com.squareup.moshi.Json;

public class SimpleContents {
    /**
     * Default newline count for items without their own, kept as a string and parsed by
     * getNewLineCount.
     */
    @Json(name = "newLine")
    public String newLine;

    @Json(name = "contents")
    public List<Content> contents = new LinkedList<>();

    public SimpleContents() {
    }

    public static final class Content {
        @Json(name = "text")
        String text;

        @Json(name = "group")
        String group;

        @Json(name = "newLine")
        String newLine;

        public Content() {
        }

        @Json(ignore = true)
        public Integer getNewLineCount() {
            try {
                String s = StringUtils3.nullToEmpty(this.newLine);
                if(StringUtils3.isNotEmpty(s)) {
                    // "3" gives 3; a non-numeric value such as "two" throws NumberFormatException,
                    // which is caught, so the result is null.
                    return Integer.parseInt(this.newLine);
                }
            } catch (Exception ignore) {
            }
            return null;
        }

        @Json(name = "isHtml")
        Boolean isHtml;

        @Json(name = "isBold")
        Boolean isBold;

        @Json(name = "isItalic")
        Boolean isItalic;

        public boolean isGrouped() {
            return StringUtils3.isNotEmpty(this.group);
        }

        // Content is treated as HTML unless explicitly disabled
        @Json(ignore = true)
        public boolean isHtml() {
            // A missing flag counts as HTML, so only an explicit false renders the text as plain.
            return Boolean.TRUE.equals(this.isHtml) || isHtml == null;
        }

        @Json(ignore = true)
        public boolean isBold() {
            return Boolean.TRUE.equals(this.isBold);
        }

        @Json(ignore = true)
        public boolean isItalic() {
            return Boolean.TRUE.equals(this.isItalic);
        }
    }

    public static SimpleContents create(String json) {
        try {
            if (StringUtils3.isNotEmpty(json)) {
                Moshi.Builder builder = new Moshi.Builder();
                return builder.build().adapter(SimpleContents.class).fromJson(json);
            }
        } catch (Exception ignore) {
        }
        return null;
    }

    /**
     * The notes pages of the map screens: contents JSON from url, kept in maps/notes/cacheName for
     * when nothing is loaded; the text, or empty text when neither gives contents.
     */
    public static CharSequence loadText(Context context, DownloadData downloadData, String url, String cacheName) {
        try {
            Path cache = StorageHelper.getInternalPath(context, "maps/notes", cacheName);
            String json = downloadData.downloadText(url);
            // Use the stored copy when nothing was loaded, otherwise store the new content.
            if (StringUtils3.isBlank(StringUtils3.nullToEmpty(json))) {
                json = cache.loadJson();
            } else {
                cache.write(cache.getFile(), json);
            }
            // create returns null for empty or malformed JSON, which leads to the empty result
            // below.
            SimpleContents contents = SimpleContents.create(json);
            if (contents != null) {
                return contents.getText();
            }
        } catch (Exception ignore) {
        }
        // Reached when parsing gives null or any step throws.
        return new SpannableString("");
    }

    @Json(ignore = true)
    public void update(SimpleContents contents) {
        if (contents != null) {
            // Replaces rather than merges; a null argument leaves the current items as they are.
            this.contents.clear();
            this.contents.addAll(contents.contents);
        }
    }

    @Json(ignore = true)
    public int size() {
        return contents.size();
    }

    @Json(ignore = true)
    public boolean isEmpty() {
        return contents.isEmpty();
    }

    @Json(ignore = true)
    public void prepend(SimpleContents contents) {
        if (contents != null) {
            // Inserts the other list's items at the front, keeping their order.
            this.contents.addAll(0, contents.contents);
        }
    }

    @Json(ignore = true)
    public void append(SimpleContents contents) {
        if (contents != null) {
            this.contents.addAll(contents.contents);
        }
    }

    @Json(ignore = true)
    public Integer getNewLineCount() {
        try {
            String s = StringUtils3.nullToEmpty(newLine);
            if(StringUtils3.isNotEmpty(s)) {
                return Integer.parseInt(newLine);
            }
        } catch (Exception ignore) {
        }
        return null;
    }

    // The content's own setting wins, then this object's, then a default of 2
    @Json(ignore = true)
    public Integer findNewLineCount(Content content) {
        Integer newLineCount = null;
        try {
            if(content != null) {
                newLineCount = content.getNewLineCount();
            }

            if(newLineCount == null) {
                newLineCount = getNewLineCount();
            }
        } catch (Exception ignore) {
        }
        // Example: an item with newLine "1" gives 1; an item without one under an object with "3"
        // gives 3; both missing or non-numeric give 2.
        return newLineCount == null ? 2 : newLineCount;
    }

    @Json(ignore = true)
    public SpannableStringBuilder getText() {
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        int sz = contents.size();
        Map<String, Integer> grouping = new HashMap<>();
        for(int i = 0; i < sz; i++) {
            Content qq = contents.get(i);
            String text = StringUtils3.nullToEmpty(qq.text);
            if (qq.isGrouped()) {
                // Number items consecutively within each group
                Integer count = grouping.get(qq.group);
                // Counters are kept per group name. Items in groups "a", "b", "a" are numbered 1,
                // 1, 2; ungrouped items neither get a number nor advance any counter.
                count = count == null ? 1 : count + 1;
                grouping.put(qq.group, count);
                // The number prefix is added before the styling below, so it is bolded or
                // italicised with the text.
                text = String.format(Locale.ENGLISH, "%d. %s", count, text);
            }
            boolean isBold = qq.isBold();

            if (qq.isHtml()) {
                if (isBold) {
                    text = String.format(Locale.ENGLISH, "<b>%s</b>", text);
                }
                if (qq.isItalic()) {
                    // Italic wraps outside bold, so a bold italic item becomes
                    // "<i><b>text</b></i>". The text itself is parsed as HTML, so any markup in it
                    // takes effect.
                    text = String.format(Locale.ENGLISH, "<i>%s</i>", text);
                }
                ssb.append(CommonLogic.fromHtml(text));
            } else {
                SpannableString spanString = new SpannableString(text);
                // Plain items get one StyleSpan over their whole length; SPAN_EXCLUSIVE_EXCLUSIVE
                // keeps text appended later from picking up the style.
                if (isBold && qq.isItalic()) {
                    spanString.setSpan(new StyleSpan(Typeface.BOLD_ITALIC), 0, spanString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else if (isBold) {
                    spanString.setSpan(new StyleSpan(Typeface.BOLD), 0, spanString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else if (qq.isItalic()) {
                    spanString.setSpan(new StyleSpan(Typeface.ITALIC), 0, spanString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                ssb.append(spanString);
            }

            // Newlines go only between items, never after the last one, and the count comes from
            // the item just written. Three items at the default count give "A\n\nB\n\nC".
            if(i + 1 < sz) {
                int nCount = findNewLineCount(qq);
                for(int j = 0; j < nCount; j++) {
                    ssb.append("\n");
                }
            }
        }
        grouping.clear();
        return ssb;
    }
}
