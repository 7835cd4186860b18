/*
 * Wraps a platform AccessibilityNodeInfo.AccessibilityAction together with an integer id, an
 * optional argument class and an optional mapper. A static initializer builds entries for the
 * classic bit-flag ids and for the newer platform actions, and keeps some of them in public
 * constants. When a platform constant needs a newer SDK than the device has, the entry falls back
 * to an action built locally from the android.R.id value. Every constructor ends in the
 * five-argument one, which alone sets the fields. Equality, hashing and getId all defer to the
 * wrapped platform object.
 */
package unnamed;

import android.os.Build;
import android.view.accessibility.AccessibilityNodeInfo;

public final class AccessibilityActionCompat {
    /**
     * The constants hold only the entries that callers reference by name; the other entries built
     * in the static block are not stored in any field.
     */
    public static final AccessibilityActionCompat ACTION_CLEAR_FOCUS;
    public static final AccessibilityActionCompat ACTION_CLICK;
    public static final AccessibilityActionCompat ACTION_DISMISS;
    public static final AccessibilityActionCompat ACTION_EXPAND;
    public static final AccessibilityActionCompat ACTION_FOCUS;
    public static final AccessibilityActionCompat ACTION_SCROLL_BACKWARD;
    public static final AccessibilityActionCompat ACTION_SCROLL_DOWN;
    public static final AccessibilityActionCompat ACTION_SCROLL_FORWARD;
    public static final AccessibilityActionCompat ACTION_SCROLL_IN_DIRECTION;
    public static final AccessibilityActionCompat ACTION_SCROLL_TO_POSITION;
    public static final AccessibilityActionCompat ACTION_SCROLL_UP;
    /**
     * Held as Object but always a platform AccessibilityAction, because the constructor builds one
     * whenever none is passed; getId and toString cast it, and equals and hashCode compare it.
     */
    public final Object action;
    /**
     * The class passed alongside an action, such as ViewActionHandler for ids 256 and 512; it is
     * null for most entries in the static block.
     */
    public final Class argumentClass;
    /**
     * Only the five-argument constructor assigns this, and every call in the static block passes
     * null.
     */
    public final ActionMapper actionMapper;
    /**
     * The id given at construction; toString names the action from this, while getId asks the
     * platform object, so the two differ if a platform object with another id is supplied.
     */
    public final int actionId;

    static {
        // Null fallback for the last entry when the API-36 check fails, which makes the
        // constructor build an action from the literal id.
        AccessibilityNodeInfo.AccessibilityAction action = null;
        // The legacy actions use single-bit ids from 1 up to 2097152, and each is wrapped in a
        // freshly built platform action with no label.
        ACTION_FOCUS = new AccessibilityActionCompat(1, (String) null);
        ACTION_CLEAR_FOCUS = new AccessibilityActionCompat(2, (String) null);
        new AccessibilityActionCompat(4, (String) null);
        new AccessibilityActionCompat(8, (String) null);
        ACTION_CLICK = new AccessibilityActionCompat(16, (String) null);
        new AccessibilityActionCompat(32, (String) null);
        new AccessibilityActionCompat(64, (String) null);
        new AccessibilityActionCompat(128, (String) null);
        new AccessibilityActionCompat(256, ViewActionHandler.class);
        new AccessibilityActionCompat(512, ViewActionHandler.class);
        new AccessibilityActionCompat(1024, CursorActionHandler.class);
        new AccessibilityActionCompat(2048, CursorActionHandler.class);
        ACTION_SCROLL_FORWARD = new AccessibilityActionCompat(4096, (String) null);
        ACTION_SCROLL_BACKWARD = new AccessibilityActionCompat(8192, (String) null);
        new AccessibilityActionCompat(16384, (String) null);
        new AccessibilityActionCompat(32768, (String) null);
        new AccessibilityActionCompat(65536, (String) null);
        new AccessibilityActionCompat(131072, AbstractBaseView.class);
        ACTION_EXPAND = new AccessibilityActionCompat(262144, (String) null);
        new AccessibilityActionCompat(524288, (String) null);
        ACTION_DISMISS = new AccessibilityActionCompat(1048576, (String) null);
        new AccessibilityActionCompat(2097152, AbstractWarningBase.class);
        // From here on the platform's own action constants are reused, each paired with the
        // matching android.R.id value.
        new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_SHOW_ON_SCREEN, android.R.id.accessibilityActionShowOnScreen, null, null, null);
        ACTION_SCROLL_TO_POSITION = new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_TO_POSITION, android.R.id.accessibilityActionScrollToPosition, null, null, ScrollToPositionHandler.class);
        ACTION_SCROLL_UP = new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_UP, android.R.id.accessibilityActionScrollUp, null, null, null);
        new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_LEFT, android.R.id.accessibilityActionScrollLeft, null, null, null);
        ACTION_SCROLL_DOWN = new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_DOWN, android.R.id.accessibilityActionScrollDown, null, null, null);
        new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_RIGHT, android.R.id.accessibilityActionScrollRight, null, null, null);
        // Below the SDK level in the check the argument is null, so the constructor builds an
        // action from the resource id instead; on SDK 28, for example, PAGE_UP becomes a locally
        // built action.
        new AccessibilityActionCompat(Build.VERSION.SDK_INT >= 29 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_PAGE_UP : null, android.R.id.accessibilityActionPageUp, null, null, null);
        new AccessibilityActionCompat(Build.VERSION.SDK_INT >= 29 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_PAGE_DOWN : null, android.R.id.accessibilityActionPageDown, null, null, null);
        new AccessibilityActionCompat(Build.VERSION.SDK_INT >= 29 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_PAGE_LEFT : null, android.R.id.accessibilityActionPageLeft, null, null, null);
        new AccessibilityActionCompat(Build.VERSION.SDK_INT >= 29 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_PAGE_RIGHT : null, android.R.id.accessibilityActionPageRight, null, null, null);
        new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_CONTEXT_CLICK, android.R.id.accessibilityActionContextClick, null, null, null);
        new AccessibilityActionCompat(Build.VERSION.SDK_INT >= 24 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_SET_PROGRESS : null, android.R.id.accessibilityActionSetProgress, null, null, AbstractLifecycleHolder.class);
        new AccessibilityActionCompat(Build.VERSION.SDK_INT >= 26 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_MOVE_WINDOW : null, android.R.id.accessibilityActionMoveWindow, null, null, MoveWindowHandler.class);
        new AccessibilityActionCompat(Build.VERSION.SDK_INT >= 28 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_SHOW_TOOLTIP : null, android.R.id.accessibilityActionShowTooltip, null, null, null);
        new AccessibilityActionCompat(Build.VERSION.SDK_INT >= 28 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_HIDE_TOOLTIP : null, android.R.id.accessibilityActionHideTooltip, null, null, null);
        new AccessibilityActionCompat(Build.VERSION.SDK_INT >= 30 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_PRESS_AND_HOLD : null, android.R.id.accessibilityActionPressAndHold, null, null, null);
        new AccessibilityActionCompat(Build.VERSION.SDK_INT >= 30 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_IME_ENTER : null, android.R.id.accessibilityActionImeEnter, null, null, null);
        new AccessibilityActionCompat(Build.VERSION.SDK_INT >= 32 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_DRAG_START : null, android.R.id.accessibilityActionDragStart, null, null, null);
        new AccessibilityActionCompat(Build.VERSION.SDK_INT >= 32 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_DRAG_DROP : null, android.R.id.accessibilityActionDragDrop, null, null, null);
        new AccessibilityActionCompat(Build.VERSION.SDK_INT >= 32 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_DRAG_CANCEL : null, android.R.id.accessibilityActionDragCancel, null, null, null);
        new AccessibilityActionCompat(Build.VERSION.SDK_INT >= 33 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_SHOW_TEXT_SUGGESTIONS : null, android.R.id.accessibilityActionShowTextSuggestions, null, null, null);
        ACTION_SCROLL_IN_DIRECTION = new AccessibilityActionCompat(Build.VERSION.SDK_INT >= 34 ? PlatformCompat2.scrollInDirectionAction() : null, android.R.id.accessibilityActionScrollInDirection, null, null, null);
        // Read kept for class initialization.
        int cachedVersion = SdkVersionCache.value;
        // Both SDK_INT 36 or later and SdkVersions.getVersion() at or above 3600001 are required;
        // otherwise the null fallback makes the constructor build an action from the literal id.
        new AccessibilityActionCompat(Build.VERSION.SDK_INT >= 36 && SdkVersions.getVersion() >= 3600001 ? ActionCompatApi36.getAction() : action, 16908383, null, null, null);
    }

    /**
     * Builds a labelless action that carries an argument class.
     */
    public AccessibilityActionCompat(int i, Class cls) {
        this(null, i, null, null, cls);
    }

    /**
     * Returns the wrapped platform action's id, not the stored actionId.
     */
    public final int getId() {
        return ((AccessibilityNodeInfo.AccessibilityAction) this.action).getId();
    }

    /**
     * Builds an action with a label and no argument class.
     */
    public AccessibilityActionCompat(int i, String str) {
        this(null, i, str, null, null);
    }

    /**
     * A null obj makes this create a platform AccessibilityAction from the id and label; otherwise
     * obj is stored as given.
     */
    public AccessibilityActionCompat(Object obj, int i, CharSequence charSequence, ActionMapper actionMapper, Class cls) {
        this.actionId = i;
        this.actionMapper = actionMapper;
        if (obj == null) {
            this.action = new AccessibilityNodeInfo.AccessibilityAction(i, charSequence);
        } else {
            this.action = obj;
        }
        this.argumentClass = cls;
    }

    /**
     * Depends only on the wrapped platform action, so two wrappers with different argument classes
     * or mappers are equal when their actions are equal; hashCode uses the same field, which keeps
     * the two consistent.
     */
    public final boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof AccessibilityActionCompat)) {
            return false;
        }
        Object obj2 = ((AccessibilityActionCompat) obj).action;
        Object obj3 = this.action;
        if (obj3 == null) {
            if (obj2 != null) {
                return false;
            }
        } else if (!obj3.equals(obj2)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        Object obj = this.action;
        if (obj != null) {
            return obj.hashCode();
        }
        return 0;
    }

    /**
     * Prefers the name from AccessibilityActionNames; only when that name is ACTION_UNKNOWN and
     * the action has a label is the label shown, e.g. an unknown id labelled Archive prints
     * "AccessibilityActionCompat: Archive".
     */
    public final String toString() {
        String charSequence;
        StringBuilder sb = new StringBuilder("AccessibilityActionCompat: ");
        String actionToString = AccessibilityActionNames.actionToString(this.actionId);
        if (actionToString.equals("ACTION_UNKNOWN")) {
            Object obj = this.action;
            if (((AccessibilityNodeInfo.AccessibilityAction) obj).getLabel() != null) {
                charSequence = ((AccessibilityNodeInfo.AccessibilityAction) obj).getLabel().toString();
                return sb.append(charSequence).toString();
            }
        }
        // Reached for every known name and for unknown actions without a label, which print
        // ACTION_UNKNOWN.
        charSequence = actionToString;
        return sb.append(charSequence).toString();
    }
}
