/*
 * Implemented by views that show a menu item, which take its data and return it.
 */
package unnamed;

public interface MenuItemView {
    void setMenuItemData(MenuItemImpl itemData);

    MenuItemImpl getItemData();
}
