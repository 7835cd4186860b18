/*
 * Concrete binding for the main layout: it locates the tab and pager views by id and, having no
 * variables, tracks only one invalidation bit. The constructor lets mapBindings fill a three-slot
 * array, clears the root's tag, tags the root with this binding and then schedules a first rebind.
 * executeBindings has no expressions to evaluate, so it only clears the flag.
 */
package hko.homepage_v3.arwf.databind;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import hko.CalleVo_v1_0.R;

public class ARWFBindingImpl extends ARWFBinding {

@Nullable
public static final SparseIntArray sViewsWithIds;
static {
// Slot indices in the mapBindings array: slot 0 is the root ConstraintLayout, and slots 1 and 2
// are the views found by id. This is why the array size is 3.
sViewsWithIds = new SparseIntArray();
sViewsWithIds.put(R.id.tab_layout, 1);
sViewsWithIds.put(R.id.view_pager, 2);
}

public ARWFBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
}
private ARWFBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
super(bindingComponent, root, 0
, (TabLayout) bindings[1]
, (ViewPager2) bindings[2]
);
((ConstraintLayout) bindings[0]).setTag(null);
// Storing this binding on the root lets a later bind() call on the same view return this instance
// instead of building a new one.
setRootTag(root);
invalidateAll();
}

@Override
public void invalidateAll() {
synchronized(this) {
// Bit 0 is the only flag this binding uses, so any invalidation sets exactly 1.
mDirtyFlags = 1L;
}
requestRebind();
}

@Override
public boolean hasPendingBindings() {
synchronized(this) {
if (mDirtyFlags != 0) {
return true;
}
}
return false;
}

@Override
public boolean setVariable(int variableId, @Nullable Object variable)  {
// Reports success for every id even though nothing is stored, so a caller cannot detect an unknown
// variable here.
boolean variableSet = true;
return variableSet;
}

@Override
public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
return false;
}

@Override
public void executeBindings() {
synchronized(this) {
mDirtyFlags = 0;
}
}
// dirty flag
public long mDirtyFlags = 0xffffffffffffffffL;
}
