package common.json;

import android.text.Spanned;

import androidx.core.text.HtmlCompat;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * A page read from a JSON asset: {"title": {"en": …, "tc": …, "sc": …}, "content": {"en": …, …}},
 * the content of each language being HTML.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class SimpleJsonAsset {
    @JsonProperty("title")
    protected Text title;
    @JsonProperty("content")
    protected HtmlText content;
    // Absent in the asset, it reads false.
    @JsonProperty("isNew")
    protected boolean isNew;

    public Text getTitle() {
        return title;
    }

    public HtmlText getContent() {
        return content;
    }

    /**
     * Whether the page is marked new (its title is shown bold).
     */
    public boolean isNew() {
        return isNew;
    }

    /**
     * A text in the three languages whose values are HTML.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static final class HtmlText extends Text {

        public Spanned getHtmlParagraph(String lang) {
            return getHtmlParagraph(lang, false);
        }

        /**
         * The language's HTML as styled text; with keepLineBreaks each line break of the text
         * also breaks the shown line.
         */
        public Spanned getHtmlParagraph(String lang, boolean keepLineBreaks) {
            String text = getText(lang);
            if (text == null) {
                text = "";
            }
            if (keepLineBreaks) {
                text = text.replace("\n", "<br>");
            }
            return HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY);
        }
    }
}
