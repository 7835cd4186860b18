/*
 * Builds the styled label for a menu search result. The item's name in the given locale gets the
 * base colour, and each case-insensitive occurrence of the query is recoloured and made bold. When
 * the query does not occur at all, the whole name gets the match colour. Without a name or query
 * the text is left unstyled.
 */
package unnamed;

import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

import hko.common.drawer.vo.AppMenu$Item;

public final class MenuItemHighlight {
    public AppMenu$Item item;
    public SpannableString text;

    public MenuItemHighlight(HighlightColors colors, AppMenu$Item item, String locale, String query) {
        applyHighlight(colors, item, locale, query);
    }

    public final void applyHighlight(HighlightColors colors, AppMenu$Item item, String str, String query) {
        if (item == null) {
            // A null item yields empty text, and the item field is then also set to null.
            this.text = new SpannableString("");
        } else {
            String name = item.getName(str);

            if (name == null) {
                name = "";
            }

            this.text = new SpannableString(name);
            if (StringUtils.hasText(name) && StringUtils.hasText(query)) {
                int indexOf = name.toLowerCase().indexOf(query.toLowerCase());
                if (indexOf == -1) {
                    // The flag value 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so these spans do not
                    // grow when text is inserted at their edges.
                    this.text.setSpan(new ForegroundColorSpan(colors.matchColor), 0, name.length(), 33);
                } else {
                    this.text.setSpan(new ForegroundColorSpan(colors.baseColor), 0, name.length(), 33);
                    String lowerCase = name.toLowerCase();
                    String lowerCase2 = query.toLowerCase();
                    int length = lowerCase2.length();
                    int i = 0;
                    // Mark every occurrence of the query, case-insensitively
                    while (i < name.length() && (indexOf = lowerCase.indexOf(lowerCase2, i)) >= 0) {
                        this.text.setSpan(new ForegroundColorSpan(colors.matchColor), indexOf, indexOf + length, 33);
                        // StyleSpan(1) is Typeface.BOLD.
                        this.text.setSpan(new StyleSpan(1), indexOf, indexOf + length, 33);

                        // Advancing by one rather than by the query length marks overlapping
                        // matches; "aaa" with query "aa" marks ranges 0-2 and 1-3.
                        i = indexOf + 1;
                    }
                }
            }
        }
        this.item = item;
    }
}
