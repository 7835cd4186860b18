/*
 * One attach-state listener class serves several unrelated targets: kind decides both the type
 * target is cast to and what attaching or detaching does. The touch-exploration kinds add or
 * remove an accessibility touch-exploration listener as the view enters or leaves a window. Kind 2
 * waits for the first attach, unregisters itself and asks the view to reapply insets. Kind 0 and
 * any kind above 4 remove a global layout listener on detach and then unregister themselves. If
 * target does not have the type that kind expects, the callback fails with ClassCastException.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;
import android.view.accessibility.AccessibilityManager;

import com.google.android.material.behavior.HideBottomViewOnScrollBehavior;
import com.google.android.material.behavior.HideViewOnScrollBehavior;

import java.util.WeakHashMap;

public final class AttachStateListener2 implements View.OnAttachStateChangeListener {
    /**
     * Selects the branch and the type of target: 0 GlobalLayoutWatcher, 1 TouchExplorationHolder,
     * 2 View, 3 HideBottomViewOnScrollBehavior, 4 HideViewOnScrollBehavior, any other value
     * PopupLayoutWatcher.
     */
    public final int kind;
    public final Object target;

    public AttachStateListener2(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    private final void onAttachLegacy(View view) {
    }

    private final void onDetachLegacy(View view) {
    }

    private final void onAttachAnimation(View view) {
    }

    private final void onDetachAnimation(View view) {
    }

    private final void onAttachOverlay(View view) {
    }

    @Override // android.view.View.OnAttachStateChangeListener
    public final void onViewAttachedToWindow(View view) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                return;
            case 1:
                TouchExplorationHolder touchExplorationHolder = (TouchExplorationHolder) obj;
                AccessibilityManager accessibilityManager = touchExplorationHolder.accessibilityManager;
                // Registers only when both a listener and a manager exist and the holder reports
                // itself attached; the kind 1 detach branch removes the same listener again.
                if (touchExplorationHolder.touchExplorationListener != null && accessibilityManager != null && touchExplorationHolder.isAttachedToWindow()) {
                    accessibilityManager.addTouchExplorationStateChangeListener(touchExplorationHolder.touchExplorationListener);
                    return;
                }
                return;
            case 2:
                View view2 = (View) obj;
                // Removing itself first makes the listener one-shot, so later attaches of the same
                // view no longer request insets.
                view2.removeOnAttachStateChangeListener(this);
                WeakHashMap weakHashMap = ViewExtras.viewMap;
                view2.requestApplyInsets();
                return;
            default:
                return;
        }
    }

    @Override // android.view.View.OnAttachStateChangeListener
    public final void onViewDetachedFromWindow(View view) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 2:
                return;
            case 3:
                // Removes the behavior's stored listener from its accessibility manager and then
                // clears the field, so a second detach stops at the null check; kind 4 below does
                // the same for the other behavior type.
                TouchExplorationListener touchExplorationListener2 = ((HideBottomViewOnScrollBehavior) obj).h;
                if (touchExplorationListener2 == null) {
                    return;
                }
                AccessibilityManager accessibilityManager = ((HideBottomViewOnScrollBehavior) obj).g;
                if (accessibilityManager == null) {
                    return;
                }
                accessibilityManager.removeTouchExplorationStateChangeListener(touchExplorationListener2);
                ((HideBottomViewOnScrollBehavior) obj).h = null;
                return;
            case 4:
                TouchExplorationListener touchExplorationListener3 = ((HideViewOnScrollBehavior) obj).c;
                if (touchExplorationListener3 == null) {
                    return;
                }
                AccessibilityManager accessibilityManager2 = ((HideViewOnScrollBehavior) obj).b;
                if (accessibilityManager2 == null) {
                    return;
                }
                accessibilityManager2.removeTouchExplorationStateChangeListener(touchExplorationListener3);
                ((HideViewOnScrollBehavior) obj).c = null;
                return;
            case 1:
                // Unlike kinds 3 and 4, the holder keeps its listener after removal, so the next
                // attach through kind 1 can register it again.
                TouchExplorationHolder touchExplorationHolder = (TouchExplorationHolder) obj;
                AccessibilityManager.TouchExplorationStateChangeListener touchExplorationStateChangeListener = touchExplorationHolder.touchExplorationListener;
                if (touchExplorationStateChangeListener == null) {
                    return;
                }
                AccessibilityManager accessibilityManager3 = touchExplorationHolder.accessibilityManager;
                if (accessibilityManager3 == null) {
                    return;
                }
                accessibilityManager3.removeTouchExplorationStateChangeListener(touchExplorationStateChangeListener);
                return;
            case 0:
                GlobalLayoutWatcher globalLayoutWatcher = (GlobalLayoutWatcher) obj;
                ViewTreeObserver viewTreeObserver2 = globalLayoutWatcher.viewTreeObserver;
                if (viewTreeObserver2 != null) {
                    // Calling methods on a ViewTreeObserver that is no longer alive throws
                    // IllegalStateException, so the view's current observer is fetched and stored
                    // before the listener is removed.
                    if (!viewTreeObserver2.isAlive()) {
                        globalLayoutWatcher.viewTreeObserver = view.getViewTreeObserver();
                    }
                    globalLayoutWatcher.viewTreeObserver.removeGlobalOnLayoutListener(globalLayoutWatcher.globalLayoutListener);
                }
                // Unregisters itself even when no observer was stored, so this cleanup runs at
                // most once per registration.
                view.removeOnAttachStateChangeListener(this);
                return;
            default:
                // Reached for kind 5 and any other value not listed; the steps match kind 0, for a
                // PopupLayoutWatcher.
                PopupLayoutWatcher popupLayoutWatcher = (PopupLayoutWatcher) obj;
                ViewTreeObserver viewTreeObserver3 = popupLayoutWatcher.viewTreeObserver;
                if (viewTreeObserver3 != null) {
                    if (!viewTreeObserver3.isAlive()) {
                        popupLayoutWatcher.viewTreeObserver = view.getViewTreeObserver();
                    }
                    popupLayoutWatcher.viewTreeObserver.removeGlobalOnLayoutListener(popupLayoutWatcher.globalLayoutListener);
                }
                view.removeOnAttachStateChangeListener(this);
                return;
        }
    }
}
