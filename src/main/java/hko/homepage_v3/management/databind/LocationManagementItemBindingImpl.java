/*
 * Binds one location list row to its adapter and item. The setters record which input changed as a
 * bit in mDirtyFlags and request a rebind. executeBindings later takes those bits and recomputes
 * only the views that depend on the changed inputs. The item's flags decide visibility, while the
 * adapter supplies texts, the arrow icon and its description, the background colour and whether
 * the add area shows. A tap on the district title comes back through a numbered click callback and
 * is forwarded to the adapter with the current item.
 */
package hko.homepage_v3.management.databind;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Implements the listener for its own click callback, so the click handler reads this row's
 * current adapter and item fields.
 */
public class LocationManagementItemBindingImpl extends LocationManagementItemBinding implements hko.CalleVo_v1_0.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // With no id table, mapBindings fills all thirteen slots from the tagged views of the row
        // layout; the constructor then clears those tags.
        sViewsWithIds = null;
    }
    /**
     * The row's root view, whose background is set from the adapter's colour.
     */
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    /**
     * Created once per binding with source id 1, so taps on the view it is attached to arrive in
     * _internalCallbackOnClick.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback7;

    public LocationManagementItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 is the root and slots 1 to 12 are the views passed to the superclass constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private LocationManagementItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order must match the layout. For example, slot 11 becomes addBtn, slot 12
        // removeBtn and slot 1 addedTitleLayout.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        // The tags served only to locate the views, so each is reset to null once the view is held
        // by a field.
        this.addBtn.setTag(null);
        this.addedTitleLayout.setTag(null);
        this.addedTitleView.setTag(null);
        this.arrow.setTag(null);
        this.districtTitleLayout.setTag(null);
        this.districtTitleView.setTag(null);
        this.dragHandle.setTag(null);
        this.locationAddLayout.setTag(null);
        this.locationView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.removeBtn.setTag(null);
        this.searchTitleLayout.setTag(null);
        this.searchTitleView.setTag(null);
        // Tying the binding to the root view lets a later bind call on that view find this
        // instance.
        setRootTag(root);
        // Wraps this binding with source id 1. It is attached to the district title only during a
        // full rebind.
        mCallback7 = new hko.CalleVo_v1_0.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-rebind bit. It matches every mask tested in executeBindings
                // (0xa, 0xc, 0xe and 0x8), so the next pass refreshes every view and attaches the
                // click listener.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a setter or invalidateAll has run since the last binding pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable ids map as 6 to position, 3 to item and 1 to adapter; the item and adapter
        // setters notify with the same ids 3 and 1. Any other id changes nothing and returns
        // false.
        if (6 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (3 == variableId) {
            setData((hko.homepage_v3.management.adapter.LocationManageAdapterItem) variable);
        }
        else if (1 == variableId) {
            setAdapter((hko.homepage_v3.management.adapter.LocationManageAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPosition(@Nullable java.lang.Integer Position) {
        // Only stores the value: it sets no dirty bit and requests no rebind.
        this.mPosition = Position;
    }
    @Override
    public void setData(@Nullable hko.homepage_v3.management.adapter.LocationManageAdapterItem Data) {
        this.mData = Data;
        synchronized(this) {
            // Bit 0x2 selects the item-only visibility work (mask 0xa) and the work that needs
            // both adapter and item (mask 0xe).
            mDirtyFlags |= 0x2L;
        }
        // Property id 3 is the item's id from setVariable, so observers of that property learn of
        // the change.
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setAdapter(@Nullable hko.homepage_v3.management.adapter.LocationManageAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            // Bit 0x4 selects the title texts (mask 0xc) and the adapter-and-item work (mask 0xe),
            // but not the visibilities that depend on the item alone.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // The bits are copied and cleared under the lock, so a setter running during this pass
        // sets new bits and triggers another pass rather than being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults apply when a source is null. With a null item every flag stays false;
        // with a null adapter the texts stay null and the numeric values stay 0.
        int adapterLocationAddViewVisibility = 0;
        int adapterArrowDrawable = 0;
        int addBtnVisibility = 0;
        int searchTitleVisibility = 0;
        boolean dataIsSearchResultHeader = false;
        int addedTitleVisibility = 0;
        java.lang.String adapterLocationAddedText = null;
        int adapterBackgroundColor = 0;
        int selectedItemVisibility = 0;
        int districtTitleVisibility = 0;
        hko.homepage_v3.management.adapter.LocationManageAdapterItem data = mData;
        hko.homepage_v3.management.adapter.LocationManageAdapter adapter = mAdapter;
        java.lang.String adapterArrowDesc = null;
        java.lang.String adapterSearchResultText = null;
        java.lang.String adapterLocation = null;
        java.lang.String adapterDistrict = null;
        boolean dataIsAddedHeader = false;
        boolean dataIsSelected = false;
        boolean adapterIsLocationAddLayoutVisibleData = false;
        boolean dataIsItemUnselected = false;
        boolean dataIsDistrictHeader = false;

        // Item section, run when the item changed or on a full rebind. For example, a selected
        // item makes the drag handle and remove button VISIBLE, while the add button follows the
        // separate unselected flag. A null item sets the three titles to GONE and the handle and
        // buttons to INVISIBLE.
        if ((dirtyFlags & 0xaL) != 0) {


                if (data != null) {
                    // read data.addedHeader
                    dataIsAddedHeader = data.isAddedHeader();
                    // read data.districtHeader
                    dataIsDistrictHeader = data.isDistrictHeader();
                    // read data.selected
                    dataIsSelected = data.isItemSelected();
                    // read data.searchResultHeader
                    dataIsSearchResultHeader = data.isSearchResultHeader();
                    // read data.unselected
                    dataIsItemUnselected = data.isItemUnselected();
                }
            if((dirtyFlags & 0xaL) != 0) {
                if(dataIsAddedHeader) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0xaL) != 0) {
                if(dataIsDistrictHeader) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            if((dirtyFlags & 0xaL) != 0) {
                if(dataIsSelected) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
            if((dirtyFlags & 0xaL) != 0) {
                if(dataIsSearchResultHeader) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0xaL) != 0) {
                if(dataIsItemUnselected) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }

                // read (data.addedHeader) ? View.VISIBLE : View.GONE
                addedTitleVisibility = ((dataIsAddedHeader) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read (data.districtHeader) ? View.VISIBLE : View.GONE
                districtTitleVisibility = ((dataIsDistrictHeader) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read (data.selected) ? View.VISIBLE : View.INVISIBLE
                selectedItemVisibility = ((dataIsSelected) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                // read (data.searchResultHeader) ? View.VISIBLE : View.GONE
                searchTitleVisibility = ((dataIsSearchResultHeader) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read (data.unselected) ? View.VISIBLE : View.INVISIBLE
                addBtnVisibility = ((dataIsItemUnselected) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        // Adapter-only section, run when the adapter changed or on a full rebind; with a null
        // adapter both title texts stay null.
        if ((dirtyFlags & 0xcL) != 0) {



                if (adapter != null) {
                    // read adapter.locationAddedText
                    adapterLocationAddedText = adapter.getLocationAddedText();
                    // read adapter.searchResultText
                    adapterSearchResultText = adapter.getSearchResultText();
                }
        }
        // Work that needs both inputs runs when either one changed. The item is passed to the
        // adapter's methods even when it is null.
        if ((dirtyFlags & 0xeL) != 0) {



                if (adapter != null) {
                    // read adapter.getArrowDesc(data)
                    adapterArrowDesc = adapter.getArrowDesc(data);
                    // read adapter.isLocationAddLayoutVisible(data)
                    adapterIsLocationAddLayoutVisibleData = adapter.isLocationAddLayoutVisible(data);
                    // read adapter.getLocation(data)
                    adapterLocation = adapter.getLocation(data);
                    // read adapter.getDistrict(data)
                    adapterDistrict = adapter.getDistrict(data);
                    // read adapter.getArrowDrawable(data)
                    adapterArrowDrawable = adapter.getArrowDrawable(data);
                    // read adapter.getBackgroundColor(data)
                    adapterBackgroundColor = adapter.getBackgroundColor(data);
                }
            if((dirtyFlags & 0xeL) != 0) {
                if(adapterIsLocationAddLayoutVisibleData) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
                // read (adapter.isLocationAddLayoutVisible(data)) ? View.VISIBLE : View.GONE
                adapterLocationAddViewVisibility = ((adapterIsLocationAddLayoutVisibleData) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Headers use GONE so they take no space when hidden, while the buttons and handle use
        // INVISIBLE so the row keeps its layout.
        if ((dirtyFlags & 0xaL) != 0) {
            this.addBtn.setVisibility(addBtnVisibility);
            this.addedTitleLayout.setVisibility(addedTitleVisibility);
            this.districtTitleLayout.setVisibility(districtTitleVisibility);
            // The drag handle and remove button share one visibility, so the two always appear or
            // hide together.
            this.dragHandle.setVisibility(selectedItemVisibility);
            this.removeBtn.setVisibility(selectedItemVisibility);
            this.searchTitleLayout.setVisibility(searchTitleVisibility);
        }
        // The listener object never changes, so it is attached only on a full rebind and not on
        // every item or adapter change.
        if ((dirtyFlags & 0x8L) != 0) {
            this.districtTitleLayout.setOnClickListener(mCallback7);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // The content description is set only when the build SDK level is at least 4; the
            // icon, texts, add-area visibility and background are set regardless.
            if (getBuildSdkInt() >= 4) {
                this.arrow.setContentDescription(adapterArrowDesc);
            }
            this.arrow.setImageResource(adapterArrowDrawable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.districtTitleView, adapterDistrict);
            this.locationAddLayout.setVisibility(adapterLocationAddViewVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.locationView, adapterLocation);
            // The colour integer is wrapped in a drawable before becoming the background; with a
            // null adapter the colour passed is 0.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, androidx.databinding.adapters.Converters.convertColorToDrawable(adapterBackgroundColor));
        }
        // Written under the same mask (0xc) as the section that read these texts, so an item
        // change alone leaves the titles untouched.
        if ((dirtyFlags & 0xcL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addedTitleView, adapterLocationAddedText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.searchTitleView, adapterSearchResultText);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        hko.homepage_v3.management.adapter.LocationManageAdapter adapter = mAdapter;
        hko.homepage_v3.management.adapter.LocationManageAdapterItem data = mData;
        boolean adapterJavaLangObjectNull = false;
        adapterJavaLangObjectNull = (adapter) != (null);
        if (adapterJavaLangObjectNull) {
            adapter.onArrowClick(data);
        }
    }
    // dirty flags: 0x2 data, 0x4 adapter, 0x8 full rebind
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
