/*
 * Maps four view accessibility properties onto the TagIterator get, set and compare calls, with
 * kind choosing which one: 0 screen-reader focusable, 1 pane title, 2 state description, any other
 * value heading. The constructor calls super(0) and then copies its arguments into the inherited
 * fields unchanged.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

public final class ViewProperty extends TagIterator {
    public final int kind;

    public ViewProperty(int position, Class collection, int expectedModCount, int lastReturned, int kind) {
        super(0);
        this.kind = kind;
        this.position = position;
        this.collection = collection;
        this.expectedModCount = expectedModCount;
        this.lastReturned = lastReturned;
    }

    @Override
    public final Object getTagValue(View view) {
        switch (kind) {
            case 0:
                return ViewCompatBoolean.isScreenReaderFocusable(view);
            case 1:
                return ViewCompatBoolean.getAccessibilityPaneTitle(view);
            case 2:
                return ViewStateCompat.getStateDescription(view);
            default:
                return ViewCompatBoolean.isAccessibilityHeading(view);
        }
    }

    @Override
    public final void setTagValue(View view, Object value) {
        switch (kind) {
            case 0:
                // value must be a Boolean for kind 0 and the default kind, and a CharSequence for
                // kinds 1 and 2; any other type throws ClassCastException.
                ViewCompatBoolean.setScreenReaderFocusable(view, (Boolean) value);
                return;
            case 1:
                ViewCompatBoolean.setAccessibilityPaneTitle(view, (CharSequence) value);
                return;
            case 2:
                ViewStateCompat.setStateDescription(view, (CharSequence) value);
                return;
            default:
                ViewCompatBoolean.setAccessibilityHeading(view, (Boolean) value);
                return;
        }
    }

    /**
     * Returns true when the two values differ, not when they match.
     */
    @Override
    public final boolean matchesTag(Object obj, Object obj2) {
        int i = kind;
        switch (i) {
            case 0: {
                Boolean bool = (Boolean) obj;
                Boolean bool2 = (Boolean) obj2;
                // null counts as false, so (null, FALSE) compares equal and returns false, while
                // (null, TRUE) returns true.
                boolean same = (bool != null ? bool.booleanValue() : false) == (bool2 != null ? bool2.booleanValue() : false);
                return !same;
            }
            case 1:
                // TextUtils.equals treats two nulls as equal but null and "" as different, so
                // (null, "") returns true.
                return !TextUtils.equals((CharSequence) obj, (CharSequence) obj2);
            case 2:
                return !TextUtils.equals((CharSequence) obj, (CharSequence) obj2);
            default: {
                Boolean bool3 = (Boolean) obj;
                Boolean bool4 = (Boolean) obj2;
                boolean same = (bool3 != null ? bool3.booleanValue() : false) == (bool4 != null ? bool4.booleanValue() : false);
                return !same;
            }
        }
    }
}
