/*
 * Toggles a text transformation and an input filter on one TextView together. When enabled, the
 * current transformation is wrapped and this helper's TextInputFilter is appended; when disabled,
 * the wrapper is peeled off and every TextInputFilter is removed. setActiveState stores the flag
 * and reapplies both to the view.
 */
package unnamed;

import android.text.InputFilter;
import android.text.method.PasswordTransformationMethod;
import android.text.method.TransformationMethod;
import android.util.SparseArray;
import android.widget.TextView;

public final class TextViewTransformHelper extends AssetReader {

    public final TextView textView;
    public boolean enabled;
    public final TextInputFilter filter;

    public TextViewTransformHelper(TextView textView) {
        super();
        this.textView = textView;
        enabled = true;
        filter = new TextInputFilter(textView);
    }

    @Override
    public final InputFilter[] applyInputFilters(InputFilter[] filters) {
        if (!enabled) {
            // Removing the filter
            // First, check if the array contain any instance of TextInputFilter
            SparseArray<Object> indexes = new SparseArray<>(1);
            for (int i = 0; i < filters.length; i++) {
                InputFilter inputFilter = filters[i];
                if (inputFilter instanceof TextInputFilter) indexes.put(i, inputFilter);
            }
            // If no, simply return
            if (indexes.size() == 0) return filters;

            // If yes, build a new array to return
            int length = filters.length;
            InputFilter[] newFilters = new InputFilter[filters.length - indexes.size()];
            int pos = 0;
            for (int i = 0; i < length; i++) {
                // Only copy the filter that is not TextInputFilter
                if (indexes.indexOfKey(i) >= 0) continue;
                newFilters[pos++] = filters[i];
            }
            return newFilters;
        }

        // Checking if the filter is already enabled
        int length = filters.length;
        for (int i = 0; i < length; i++) {
            // Presence is checked by identity with this helper's own filter, so another
            // TextInputFilter instance does not count and this one is still appended.
            if (filters[i] == filter) return filters;
        }

        // Append the filter
        InputFilter[] newFilters = new InputFilter[filters.length + 1];
        System.arraycopy(filters, 0, newFilters, 0, length);
        newFilters[length] = filter;
        return newFilters;
    }

    @Override
    public final boolean isEnabledState() {
        return enabled;
    }

    @Override
    public final void setCheckedState(boolean checked) {
        // Only true reapplies the transformation; false leaves the view untouched.
        if (checked) textView.setTransformationMethod(setTransformationMethod(textView.getTransformationMethod()));
    }

    @Override
    public final void setActiveState(boolean active) {
        enabled = active;
        textView.setTransformationMethod(setTransformationMethod(textView.getTransformationMethod()));
        textView.setFilters(applyInputFilters(textView.getFilters()));
    }

    @Override
    public final TransformationMethod setTransformationMethod(TransformationMethod method) {
        if(this.enabled) {
            // Password transformations are left unwrapped, and an already wrapped method is
            // returned as is, so wrappers never nest.
            if (method instanceof TransformationWrapper) return method;
            else if (method instanceof PasswordTransformationMethod) return method;
            else return new TransformationWrapper(method);
        } else {
            // Unwraps one level; any other method is returned unchanged.
            return method instanceof TransformationWrapper ? ((TransformationWrapper)method).wrapped : method;
        }
    }
}
