/*
 * Holds an owner, an empty delegate array, and two drawable resource ids read once from
 * TextInputLayout attributes.
 */
package unnamed;

import android.content.res.TypedArray;
import android.util.SparseArray;

import com.google.android.material.R;

public final class EndIconResources {
    public final TouchExplorationHolder owner;
    public final SparseArray endIconDelegates;
    public final int endIconDrawableRes;
    public final int passwordToggleDrawableRes;

    public EndIconResources(TouchExplorationHolder owner, TaggedHolder attributes) {
        this.endIconDelegates = new SparseArray<>();
        this.owner = owner;
        int endIconAttr = R.styleable.TextInputLayout_endIconDrawable;
        TypedArray typedArray = (TypedArray)attributes.secondary;
        // getResourceId returns 0 when an attribute is absent, so 0 in either field means no
        // drawable was set. attributes.secondary must be a TypedArray or the cast fails.
        this.endIconDrawableRes = typedArray.getResourceId(endIconAttr, 0);
        this.passwordToggleDrawableRes = typedArray.getResourceId(R.styleable.TextInputLayout_passwordToggleDrawable, 0);
    }
}
