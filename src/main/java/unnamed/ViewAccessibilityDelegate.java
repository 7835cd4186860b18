/*
 * Customizes the accessibility information of a view, with the mode given at construction choosing
 * the behavior. Most modes hand node setup to AccessibilityUtils.initializeNodeInfo with
 * Button.class; modes 1, 5, 11, 12, 13 and 24 run the platform delegate and then adjust one part
 * of the node: an extra action id, the parent, collection info, scrollability or visibility. Only
 * mode 17 also changes events and actions, presenting a NestedScrollView as a ScrollView, offering
 * scroll actions that fit its position and scrolling one page per action. Every other mode leaves
 * events and actions to the base class.
 */
package unnamed;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.core.widget.NestedScrollView;
import androidx.drawerlayout.widget.DrawerLayout;

import java.util.WeakHashMap;

public final class ViewAccessibilityDelegate extends AccessibilityDelegateBase {
    /**
     * Read by every override; any value outside the listed cases takes the same path as the plain
     * Button.class modes.
     */
    public final int mode;

    public ViewAccessibilityDelegate(int i) {
        this.mode = i;
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View view, AccessibilityHost accessibilityNodeInfoCompat) {
        switch (this.mode) {
            case 0:
                // This Button.class setup is shared by the default and by every mode written the
                // same way; those modes behave identically.
                AccessibilityUtils.initializeNodeInfo(this.platformDelegate, view, accessibilityNodeInfoCompat.node, Button.class, accessibilityNodeInfoCompat);
                return;
            case 1:
                // Mode 1 keeps the platform node and adds action id 32 through the compat wrapper.
                this.platformDelegate.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfoCompat.node);
                accessibilityNodeInfoCompat.addActionId(32);
                return;
            case 2:
                AccessibilityUtils.initializeNodeInfo(this.platformDelegate, view, accessibilityNodeInfoCompat.node, Button.class, accessibilityNodeInfoCompat);
                return;
            case 3:
                AccessibilityUtils.initializeNodeInfo(this.platformDelegate, view, accessibilityNodeInfoCompat.node, Button.class, accessibilityNodeInfoCompat);
                return;
            case 4:
                AccessibilityUtils.initializeNodeInfo(this.platformDelegate, view, accessibilityNodeInfoCompat.node, Button.class, accessibilityNodeInfoCompat);
                return;
            case 5:
                // The platform delegate fills the node first, so a cleared parent replaces
                // whatever parent it set; for any other importance value the node stays as filled.
                AccessibilityNodeInfo accessibilityNodeInfo2 = accessibilityNodeInfoCompat.node;
                this.platformDelegate.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfo2);
                int[] iArr = DrawerLayout.G;
                WeakHashMap weakHashMap = ViewHelper.viewMap;
                // Children hidden from accessibility get no parent.
                if (view.getImportantForAccessibility() == 4 || view.getImportantForAccessibility() == 2) {
                    accessibilityNodeInfo2.setParent(null);
                    return;
                }
                return;
            case 6:
                AccessibilityUtils.initializeNodeInfo(this.platformDelegate, view, accessibilityNodeInfoCompat.node, Button.class, accessibilityNodeInfoCompat);
                return;
            case 7:
                AccessibilityUtils.initializeNodeInfo(this.platformDelegate, view, accessibilityNodeInfoCompat.node, Button.class, accessibilityNodeInfoCompat);
                return;
            case 8:
                AccessibilityUtils.initializeNodeInfo(this.platformDelegate, view, accessibilityNodeInfoCompat.node, Button.class, accessibilityNodeInfoCompat);
                return;
            case 9:
                AccessibilityUtils.initializeNodeInfo(this.platformDelegate, view, accessibilityNodeInfoCompat.node, Button.class, accessibilityNodeInfoCompat);
                return;
            case 10:
                AccessibilityUtils.initializeNodeInfo(this.platformDelegate, view, accessibilityNodeInfoCompat.node, Button.class, accessibilityNodeInfoCompat);
                return;
            case 11:
                AccessibilityNodeInfo accessibilityNodeInfo3 = accessibilityNodeInfoCompat.node;
                this.platformDelegate.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfo3);
                // Modes 11 and 13 drop any collection info the platform set, so the node reports
                // no row or column counts.
                accessibilityNodeInfo3.setCollectionInfo(null);
                return;
            case 12:
                this.platformDelegate.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfoCompat.node);
                // Mode 12 marks the node not scrollable, overriding whatever the delegate
                // reported.
                accessibilityNodeInfoCompat.setScrollable(false);
                return;
            case 13:
                AccessibilityNodeInfo accessibilityNodeInfo4 = accessibilityNodeInfoCompat.node;
                this.platformDelegate.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfo4);
                accessibilityNodeInfo4.setCollectionInfo(null);
                return;
            case 14:
                AccessibilityUtils.initializeNodeInfo(this.platformDelegate, view, accessibilityNodeInfoCompat.node, Button.class, accessibilityNodeInfoCompat);
                return;
            case 15:
                AccessibilityUtils.initializeNodeInfo(this.platformDelegate, view, accessibilityNodeInfoCompat.node, Button.class, accessibilityNodeInfoCompat);
                return;
            case 16:
                AccessibilityUtils.initializeNodeInfo(this.platformDelegate, view, accessibilityNodeInfoCompat.node, Button.class, accessibilityNodeInfoCompat);
                return;
            case 17:
                this.platformDelegate.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfoCompat.node);
                // Mode 17 requires a NestedScrollView; on any other view this cast throws
                // ClassCastException.
                NestedScrollView nestedScrollView = (NestedScrollView) view;
                // The node reports ScrollView's class name rather than the view's own.
                accessibilityNodeInfoCompat.setClassName(ScrollView.class.getName());
                // A disabled view, or one with no scroll range, gets no scroll actions and keeps
                // the scrollable state the delegate set.
                if (nestedScrollView.isEnabled()) {
                    int scrollRange = nestedScrollView.getScrollRange();
                    if (scrollRange > 0) {
                        accessibilityNodeInfoCompat.setScrollable(true);
                        // Backward actions need room above and forward ones room below; with range
                        // 500, scrollY 0 adds only forward and down, 500 only backward and up, and
                        // 200 all four.
                        if (nestedScrollView.getScrollY() > 0) {
                            accessibilityNodeInfoCompat.addAction(NodeAction.ACTION_SCROLL_BACKWARD);
                            accessibilityNodeInfoCompat.addAction(NodeAction.ACTION_SCROLL_UP);
                        }
                        if (nestedScrollView.getScrollY() < scrollRange) {
                            accessibilityNodeInfoCompat.addAction(NodeAction.ACTION_SCROLL_FORWARD);
                            accessibilityNodeInfoCompat.addAction(NodeAction.ACTION_SCROLL_DOWN);
                        }
                    }
                }
                return;
            case 18:
                AccessibilityUtils.initializeNodeInfo(this.platformDelegate, view, accessibilityNodeInfoCompat.node, Button.class, accessibilityNodeInfoCompat);
                return;
            case 19:
                AccessibilityUtils.initializeNodeInfo(this.platformDelegate, view, accessibilityNodeInfoCompat.node, Button.class, accessibilityNodeInfoCompat);
                return;
            case 20:
                AccessibilityUtils.initializeNodeInfo(this.platformDelegate, view, accessibilityNodeInfoCompat.node, Button.class, accessibilityNodeInfoCompat);
                return;
            case 21:
                AccessibilityUtils.initializeNodeInfo(this.platformDelegate, view, accessibilityNodeInfoCompat.node, Button.class, accessibilityNodeInfoCompat);
                return;
            case 22:
                AccessibilityUtils.initializeNodeInfo(this.platformDelegate, view, accessibilityNodeInfoCompat.node, Button.class, accessibilityNodeInfoCompat);
                return;
            case 23:
                AccessibilityUtils.initializeNodeInfo(this.platformDelegate, view, accessibilityNodeInfoCompat.node, Button.class, accessibilityNodeInfoCompat);
                return;
            case 24:
                AccessibilityNodeInfo accessibilityNodeInfo5 = accessibilityNodeInfoCompat.node;
                this.platformDelegate.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfo5);
                // Mode 24 keeps the platform node but reports it as not visible to the user.
                accessibilityNodeInfo5.setVisibleToUser(false);
                return;
            case 25:
                AccessibilityUtils.initializeNodeInfo(this.platformDelegate, view, accessibilityNodeInfoCompat.node, Button.class, accessibilityNodeInfoCompat);
                return;
            case 26:
                AccessibilityUtils.initializeNodeInfo(this.platformDelegate, view, accessibilityNodeInfoCompat.node, Button.class, accessibilityNodeInfoCompat);
                return;
            case 27:
                AccessibilityUtils.initializeNodeInfo(this.platformDelegate, view, accessibilityNodeInfoCompat.node, Button.class, accessibilityNodeInfoCompat);
                return;
            case 28:
                AccessibilityUtils.initializeNodeInfo(this.platformDelegate, view, accessibilityNodeInfoCompat.node, Button.class, accessibilityNodeInfoCompat);
                return;
            default:
                AccessibilityUtils.initializeNodeInfo(this.platformDelegate, view, accessibilityNodeInfoCompat.node, Button.class, accessibilityNodeInfoCompat);
                return;
        }
    }

    @Override
    public void onInitializeAccessibilityEvent(View view, AccessibilityEvent accessibilityEvent) {
        switch (this.mode) {
            case 17:
                // The base class fills the event first; these lines then overwrite the class name
                // and the scroll fields.
                super.onInitializeAccessibilityEvent(view, accessibilityEvent);
                NestedScrollView nestedScrollView = (NestedScrollView) view;
                accessibilityEvent.setClassName(ScrollView.class.getName());
                // Scrollable here depends only on the scroll range, without the enabled check the
                // node info applies.
                accessibilityEvent.setScrollable(nestedScrollView.getScrollRange() > 0);
                accessibilityEvent.setScrollX(nestedScrollView.getScrollX());
                accessibilityEvent.setScrollY(nestedScrollView.getScrollY());
                accessibilityEvent.setMaxScrollX(nestedScrollView.getScrollX());
                // The maximum vertical scroll is the scroll range, the same bound the scroll
                // actions clamp to.
                accessibilityEvent.setMaxScrollY(nestedScrollView.getScrollRange());
                break;
            default:
                super.onInitializeAccessibilityEvent(view, accessibilityEvent);
                break;
        }
    }

    @Override
    public boolean performAccessibilityAction(View view, int i, Bundle bundle) {
        switch (this.mode) {
            case 17:
                // Actions the base class handles win; only unhandled ones reach the scroll logic.
                if (super.performAccessibilityAction(view, i, bundle)) {
                    return true;
                }
                NestedScrollView nestedScrollView = (NestedScrollView) view;
                if (!nestedScrollView.isEnabled()) {
                    return false;
                }
                // The page height starts as the view's height but becomes the visible rectangle's
                // height when the view has an identity matrix and part of it is on screen, so a
                // clipped view pages by the part that shows.
                int iHeight = nestedScrollView.getHeight();
                Rect rect = new Rect();
                if (nestedScrollView.getMatrix().isIdentity() && nestedScrollView.getGlobalVisibleRect(rect)) {
                    iHeight = rect.height();
                }
                // Action 4096 skips this block and goes straight to the downward scroll; 8192 and
                // the scroll-up id scroll upward; the scroll-down id falls through to the downward
                // code; anything else returns false.
                if (i != 4096) {
                    if (i == 8192 || i == android.R.id.accessibilityActionScrollUp) {
                        // A page is the height minus top and bottom padding, and the target stops
                        // at 0. Example: height 800, padding 50 and 50, scrollY 1000 give page 700
                        // and target 300.
                        int viewportHeight = iHeight - nestedScrollView.getPaddingBottom() - nestedScrollView.getPaddingTop();
                        int iMax = Math.max(nestedScrollView.getScrollY() - viewportHeight, 0);
                        // When scrollY already equals the target, as at scrollY 0, false reports
                        // that nothing was done.
                        if (iMax == nestedScrollView.getScrollY()) {
                            return false;
                        }
                        int scrollX = 0 - nestedScrollView.getScrollX();
                        // u receives deltas from the current position: minus scrollX horizontally
                        // and target minus scrollY vertically, -700 in the example.
                        nestedScrollView.u(scrollX, iMax - nestedScrollView.getScrollY(), true);
                        return true;
                    }
                    if (i != android.R.id.accessibilityActionScrollDown) {
                        return false;
                    }
                }
                int viewportHeight2 = iHeight - nestedScrollView.getPaddingBottom() - nestedScrollView.getPaddingTop();
                // The downward target stops at the scroll range. Example: page 700, scrollY 1000,
                // range 1500 give min(1700, 1500) = 1500, a delta of 500; at scrollY 1500 the
                // target equals scrollY and false is returned.
                int iMin = Math.min(nestedScrollView.getScrollY() + viewportHeight2, nestedScrollView.getScrollRange());
                if (iMin == nestedScrollView.getScrollY()) {
                    return false;
                }
                int scrollX2 = 0 - nestedScrollView.getScrollX();
                nestedScrollView.u(scrollX2, iMin - nestedScrollView.getScrollY(), true);
                return true;
            default:
                return super.performAccessibilityAction(view, i, bundle);
        }
    }
}
