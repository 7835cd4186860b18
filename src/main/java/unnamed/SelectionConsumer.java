/*
 * Receives a flagged value and, when the flag is true, passes the value to the host's menu updater
 * for type 0 or to its bookmark updater otherwise.
 */
package unnamed;

import hko.common.drawer.vo.AppMenuList;
import hko.common.drawer.vo.Bookmarks;

public final class SelectionConsumer implements Consumer3 {
    public final int type;
    public final DrawerHost host;
    
    public SelectionConsumer(final DrawerHost host, final int type) {
        this.type = type;
        this.host = host;
    }
    
    @Override
    public final void accept(final Object o) {
        final FlaggedValue flaggedValue = (FlaggedValue)o;
        switch (type) {
            case 0: {
                // A false flag drops the value. A null flag throws NullPointerException on
                // unboxing, and a value of the wrong type throws ClassCastException.
                if ((Boolean)flaggedValue.flag) {
                    this.host.menuUpdater.update((AppMenuList)flaggedValue.value);
                }
                return;
            }
            default: {
                if ((Boolean)flaggedValue.flag) {
                    this.host.bookmarkUpdater.update((Bookmarks)flaggedValue.value);
                }
                return;
            }
        }
    }
}
