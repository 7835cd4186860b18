/*
 * Parses the bundled what's-new JSON into per-language lists of release entries, each a title with
 * change lines. It renders the entries for the user's language either as plain text or as styled
 * spannable text. getInstance builds the object. Both renderers then pick the list through
 * getContentItem, using the language from PreferenceControl, and lay it out the same way: the
 * title, one line per change, and a blank line between entries.
 */
package hko.about.vo;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

import com.squareup.moshi.Json;
import com.squareup.moshi.Moshi;

import common.LocalResourceReader;
import common.preference.PreferenceControl;

import hko.CalleVo_v1_0.R;

import java.util.List;

import common.ResourceHelper;

public final class WhatsNew {
    @Json(name = "content")
    Content content;

    public WhatsNew() {
    }

    /**
     * Returns null if reading or parsing fails, since the exception is dropped.
     */
    public static WhatsNew getInstance(Context context) {
        WhatsNew whatsNew = null;
        try {
            whatsNew = new Moshi.Builder().build().adapter(WhatsNew.class).fromJson(ResourceHelper.GetAllText(context, "text/about/WhatsNew.json"));
        } catch (Exception ignored) {
        }
        return whatsNew;
    }

    /**
     * Maps "tc" and "sc" to their lists and anything else to English. content and the chosen list
     * must be present in the JSON, because neither is checked for null here or by the callers.
     */
    private List<ContentItem> getContentItem(String lang) {
        List<ContentItem> list;

        switch (lang) {
            case "tc":
                list = content.getTc();
                break;
            case "sc":
                list = content.getSc();
                break;
            default:
                list = content.getEn();
                break;
        }

        return list;
    }

    /**
     * Separators go only between lines and between entries, so the result has no trailing newline.
     * For entries A with changes x and y, and B with change z, the output is "A\n- x\n- y\n\nB\n-
     * z".
     */
    @Json(ignore = true)
    public String getVersionText(PreferenceControl prefControl) {
        StringBuilder builder = new StringBuilder();

        List<ContentItem> items = getContentItem(prefControl.getLanguage());

        for (int i = 0; i < items.size(); i++) {
            ContentItem item = items.get(i);

            builder.append(item.getTitle());
            builder.append("\n");

            for (int j = 0; j < item.getChangelog().size(); j++) {
                builder.append(String.format("- %s", item.getChangelog().get(j)));
                if(j + 1 < item.getChangelog().size()){
                    builder.append("\n");
                }
            }

            if (i + 1 < items.size()) {
                builder.append("\n\n");
            }
        }

        return builder.toString();
    }

    /**
     * Builds the same layout as getVersionText, but with a bullet in place of the dash. Each piece
     * is its own SpannableString with a fixed colour and an absolute size, so its spans cover only
     * that piece and not the text appended after it.
     */
    @Json(ignore = true)
    public SpannableStringBuilder getIntroScreenText(Context context, LocalResourceReader localResReader ,PreferenceControl prefControl) {
        // getDimension returns device pixels, and the int cast drops any fraction.
        int px_16 = (int) context.getResources().getDimension(R.dimen.sp_16);
        int px_15 = (int) context.getResources().getDimension(R.dimen.sp_15);
        List<ContentItem> items = getContentItem(prefControl.getLanguage());
        int color;
        SpannableStringBuilder contentTextSpan = new SpannableStringBuilder();
        for (int i = 0; i < items.size(); i++) {
            ContentItem item = items.get(i);
            SpannableString titleSpan = new SpannableString(item.getTitle());
            color = Color.parseColor("#424242");
            titleSpan.setSpan(new ForegroundColorSpan(color), 0, titleSpan.length(), 0);
            titleSpan.setSpan(new AbsoluteSizeSpan(px_16), 0, titleSpan.length(), android.text.Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            contentTextSpan.append(titleSpan)
                    .append(("\n"));

            for (int j = 0; j < item.getChangelog().size(); j++) {
                SpannableString bulletSpan = new SpannableString("•");
                color = Color.parseColor("#f67634");

                bulletSpan.setSpan(new ForegroundColorSpan(color), 0, bulletSpan.length(), 0);
                bulletSpan.setSpan(new AbsoluteSizeSpan(px_15), 0, bulletSpan.length(), android.text.Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                contentTextSpan.append(bulletSpan);

                // The leading space separates the change text from the bullet, which is a separate
                // span so it can take its own colour.
                SpannableString changeLogSpan = new SpannableString(String.format(" %s", item.getChangelog().get(j)));
                color = Color.parseColor("#878384");
                changeLogSpan.setSpan(new ForegroundColorSpan(color), 0, changeLogSpan.length(), 0);
                changeLogSpan.setSpan(new AbsoluteSizeSpan(px_15), 0, changeLogSpan.length(), android.text.Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                contentTextSpan.append(changeLogSpan);

                if (j + 1 < item.getChangelog().size()) {
                    contentTextSpan.append("\n");
                }
            }

            if (i + 1 < items.size()) {
                contentTextSpan.append("\n\n");
            }
        }
        return contentTextSpan;
    }

    public static final class Content {
        List<ContentItem> en;
        List<ContentItem> tc;
        List<ContentItem> sc;

        public Content() {
        }

        public List<ContentItem> getEn() {
            return en;
        }

        public List<ContentItem> getSc() {
            return sc;
        }

        public List<ContentItem> getTc() {
            return tc;
        }

        public void setEn(List<ContentItem> en) {
            this.en = en;
        }

        public void setSc(List<ContentItem> sc) {
            this.sc = sc;
        }

        public void setTc(List<ContentItem> tc) {
            this.tc = tc;
        }
    }

    /**
     * One release entry: its heading and the change lines listed under it.
     */
    public static final class ContentItem {
        @Json(name = "title")
        String title;
        @Json(name = "changelog")
        List<String> changelog;

        public ContentItem() {
        }

        public List<String> getChangelog() {
            return changelog;
        }

        public String getTitle() {
            return title;
        }

        public void setChangelog(List<String> changelog) {
            this.changelog = changelog;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

}
