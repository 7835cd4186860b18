/*
 * Immutable pair that holds a Bookmark and an AppMenu$Item exactly as they were given to the
 * constructor.
 */
package unnamed;

import hko.common.drawer.vo.AppMenu$Item;
import hko.common.drawer.vo.Bookmark;

public final class BookmarkMenuEntry {
    public final Bookmark bookmark;
    public final AppMenu$Item menuItem;

    public BookmarkMenuEntry(Bookmark bookmark, AppMenu$Item menuItem) {
        super();
        this.bookmark = bookmark;
        this.menuItem = menuItem;
    }
}
