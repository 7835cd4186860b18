/*
 * Holds a list entry's fixed level, label and detail, plus mutable items, title and count.
 */
package unnamed;

import java.util.List;

public final class ListEntry
{
    public final String detail;
    public final int level;
    public final String label;
    public List items;
    public String title;
    public int count;
    
    public ListEntry(final int level, final String label, final String detail) {
        this.level = level;
        this.label = label;
        this.detail = detail;
    }
    
    /**
     * Converts a zero-based index to one-based text: 0 gives "1".
     */
    public static String displayNumber(final int n) {
        return String.valueOf(n + 1);
    }

    public final String itemCountText()
    {
        // An unset item list shows as empty text rather than as 0.
        if (this.items != null)
        {
            return String.valueOf(this.items.size());
        }
        return "";
    }
}
