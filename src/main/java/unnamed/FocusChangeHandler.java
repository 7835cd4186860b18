/*
 * One focus listener whose mode decides what target is. Mode 0 reapplies a SelectionHolder's
 * current state, mode 1 hides the soft keyboard once no field in an EditText array is focused, and
 * any other mode updates an ExposedDropdownMenuDelegate.
 */
package unnamed;

import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public final class FocusChangeHandler implements View.OnFocusChangeListener {
    public final int mode;
    public final Object target;

    public FocusChangeHandler(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        int mode = this.mode;
        Object listener = this.target;
        // Modes 0 and 1 ignore hasFocus, so they run on both gain and loss of focus; target must
        // have the type its mode casts to, or a ClassCastException follows.
        switch (mode) {
            case 0:
                SelectionHolder selectionHolder = (SelectionHolder) listener;
                selectionHolder.applyState(selectionHolder.currentState());
                return;
            case 1:
                EditText[] editTexts = (EditText[]) listener;
                for (EditText editText : editTexts) {
                    if (editText.hasFocus()) {
                        return;
                    }
                }
                // Hide the keyboard once none of the fields has focus
                InputMethodManager inputMethodManager = v.getContext().getSystemService(InputMethodManager.class);
                if (inputMethodManager != null) {
                    inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    return;
                }
                return;
            default:
                ExposedDropdownMenuDelegate delegate = (ExposedDropdownMenuDelegate) listener;
                delegate.focused = hasFocus;
                delegate.refreshState();
                // On loss of focus the delegate is also unchecked and dropdownTouched is cleared,
                // after refreshState has already seen the new focused value.
                if (!hasFocus) {
                    delegate.setChecked(false);
                    delegate.dropdownTouched = false;
                    return;
                }
                return;
        }
    }
}
