/*
 * Mutable holder pairing a drawer menu group and item with a visibility flag.
 */
package unnamed;

import hko.common.drawer.vo.AppMenu$Group;

public final class DrawerMenuItem {
    public boolean visible;
    public AppMenu$Group group;
    public AppMenuItem item;

    public DrawerMenuItem() {
        super();
    }
}
