/*
 * Plain holder that pairs a menu item with an AlphaAnimation.
 */
package unnamed;

import android.view.animation.AlphaAnimation;

import hko.common.drawer.vo.AppMenu$Item;

public final class AppMenuItemHolder {
    public AppMenu$Item item;
    public AlphaAnimation fadeAnimation;

}
