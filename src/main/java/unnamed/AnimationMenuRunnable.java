/*
 * Runnable with four untyped payload slots that does one of two jobs, chosen by kind, which is set
 * by the constructor that built it. Kind 0 comes from the menu constructor: it closes an already
 * open submenu and then opens the hovered item's submenu through the menu model. Kind 1 comes from
 * the view constructor: it applies a transition to a view and then starts a value animator.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

public final class AnimationMenuRunnable implements Runnable {
    /**
     * Set to 0 by the menu constructor and 1 by the view constructor; run casts the slots by this
     * value, so a slot holding another type fails with ClassCastException.
     */
    public final int kind;
    public final Object third;
    public final Object second;
    public final Object first;
    public final Object fourth;

    public AnimationMenuRunnable(PopupHoverListener fourth, SubMenuHolder first, MenuItemEntry second, MenuModel third) {
        this.kind = 0;
        this.fourth = fourth;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object fourth = this.fourth;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0:
                {
                    CascadingPopup popup = (CascadingPopup) ((PopupHoverListener) fourth).popup;
                    MenuItemEntry item = (MenuItemEntry) second;
                    SubMenuHolder holder = (SubMenuHolder) first;
                    // Close the previously shown submenu before opening the hovered item's one.
                    if (holder != null) {
                        // The flag is raised only around the close call and reset right after it,
                        // so later closes of the popup run with it cleared.
                        popup.closeImmediately = true;
                        holder.menu.close(false);
                        popup.closeImmediately = false;
                    }
                    // A disabled item, or one with no submenu, only causes the old submenu to
                    // close.
                    if (item.isEnabled() && item.hasSubMenu()) {
                        ((MenuModel) third).performItemAction(item, null, 4);
                    }
                    return;
                }
            default:
                // The transition is applied to the view before the animator is started.
                AnimatorHelper.applyTransition((View) first, (TransitionDelegateHolder) second, (StateRegistry) third);
                ((ValueAnimator) fourth).start();
                return;
        }
    }

    public AnimationMenuRunnable(View first, TransitionDelegateHolder second, StateRegistry third, ValueAnimator fourth) {
        this.kind = 1;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }
}
