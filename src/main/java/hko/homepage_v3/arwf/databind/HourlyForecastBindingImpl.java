/*
 * Binds one hourly forecast row: it holds two inputs, a row item and a shared view model, and
 * pushes text, icon, content descriptions and timeline visibility into the row's views. Each
 * setter stores its input, raises its bit in mDirtyFlags under a lock on this object and asks for
 * a rebind. executeBindings later takes and clears the bits and refreshes only the view groups
 * those bits cover. Bit 0x1 stands for the item, 0x2 for the view model and 0x4 for a full
 * refresh, which the constructor raises through invalidateAll so that the first pass fills every
 * view.
 */
package hko.homepage_v3.arwf.databind;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import hko.CalleVo_v1_0.R;

public class HourlyForecastBindingImpl extends HourlyForecastBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps the ids of the views that carry no binding expression to slots 13 to 21 of the
        // 22-slot array that mapBindings fills; slots 0 to 12 are left for the views this binding
        // writes to.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.timeline_0_layout, 13);
        sViewsWithIds.put(R.id.timeline_1_layout, 14);
        sViewsWithIds.put(R.id.timeline_2_layout, 15);
        sViewsWithIds.put(R.id.guideline, 16);
        sViewsWithIds.put(R.id.layout1, 17);
        sViewsWithIds.put(R.id.layout2, 18);
        sViewsWithIds.put(R.id.temp_layout, 19);
        sViewsWithIds.put(R.id.wind_layout, 20);
        sViewsWithIds.put(R.id.layout3, 21);
    }

    public HourlyForecastBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects all 22 views in one pass, then hands the array to the private constructor so
        // the superclass fields can be set from it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, null, sViewsWithIds));
    }
    private HourlyForecastBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order matters: each cast must match the view at that index and the superclass
        // parameter it feeds, so adding a view means keeping sViewsWithIds, the array size and
        // this list in step; the 0 is the count of watched observable fields, matching
        // onFieldChange.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[16]
            , (android.widget.FrameLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (android.widget.FrameLayout) bindings[19]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (android.widget.FrameLayout) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            );
        // Clears the tags that mapBindings used to find the bound views, now that those views are
        // held in fields.
        this.datetime.setTag(null);
        this.datetimeDummy.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.rh.setTag(null);
        this.rhDummy.setTag(null);
        this.rhIco.setTag(null);
        this.temp.setTag(null);
        this.tempDummy.setTag(null);
        this.timeline.setTag(null);
        this.wind.setTag(null);
        this.windDummy.setTag(null);
        this.windUnit.setTag(null);
        this.wxIcon.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x4 alone already matches every mask in executeBindings
                // (0x5, 0x6, 0x7), so any item or view model bits are covered.
                mDirtyFlags = 0x4L;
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
        boolean variableSet = true;
        // Id 3 routes to setData and id 8 to setViewmodel, the same ids the setters pass to
        // notifyPropertyChanged; any other id returns false so the caller can tell the variable
        // was not applied.
        if (3 == variableId) {
            setData((hko.homepage_v3.arwf.detail.model.AdapterItem) variable);
        }
        else if (8 == variableId) {
            setViewmodel((hko.homepage_v3.arwf.detail.util.ARWFDataModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable hko.homepage_v3.arwf.detail.model.AdapterItem Data) {
        // The field is written before the bit is raised, so a pass that sees bit 0x1 reads the new
        // item; a null item is allowed, hides the timelines and passes null to the view model
        // getters.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        // requestRebind only schedules a pass, so several setter calls before it runs merge into
        // one executeBindings run with the union of their bits.
        super.requestRebind();
    }
    @Override
    public void setViewmodel(@Nullable hko.homepage_v3.arwf.detail.util.ARWFDataModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so changes inside the item or view model show only
        // after a setter is called again or invalidateAll runs.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Read-and-clear under the lock: a setter that runs during this pass raises its bit again
        // and gets a later pass of its own instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String rhMetData = null;
        hko.homepage_v3.arwf.detail.util.ARWFDataModel viewmodel = mViewmodel;
        java.lang.String tempData = null;
        java.lang.String windData = null;
        java.lang.String timeData = null;
        java.lang.String wxIconDesc = null;
        int timeline1Visibility = 0;
        java.lang.String viewmodelGetWindUnit = null;
        java.lang.String viewmodelGetRHDesc = null;
        java.lang.String viewmodelGetWindDummy = null;
        int timeline2Visibility = 0;
        java.lang.String viewmodelGetTimeDummy = null;
        java.lang.String viewmodelGetTempDummy = null;
        java.lang.String viewmodelGetRhDummy = null;
        int timeline0Visibility = 0;
        int wxIconIntValue = 0;
        hko.homepage_v3.arwf.detail.model.AdapterItem data = mData;

        // Mask 0x5 means item or full refresh, since the timeline strips depend only on the item;
        // setData alone leaves bits 0x1, so this block and both 0x7 blocks run while the 0x6
        // blocks skip and the dummy texts stay as they were.
        if ((dirtyFlags & 0x5L) != 0) {



                    // read data.showTimeline1
                    timeline1Visibility = ((data != null) ? (data.isShowTimeline1()) : (false))
                ? (android.view.View.VISIBLE)
                : (android.view.View.INVISIBLE);
                    // read data.showTimeline0
                    timeline0Visibility = ((data != null) ? (data.isShowTimeline0()) : (false))
                ? (android.view.View.VISIBLE)
                : (android.view.View.INVISIBLE);
                    // read data.showTimeline2
                    timeline2Visibility = ((data != null) ? (data.isShowTimeline2()) : (false))
                ? (android.view.View.VISIBLE)
                : (android.view.View.INVISIBLE);
        }
        // Mask 0x7: the per-hour values need both inputs, so a change to either redoes them; with
        // a null view model the locals stay null and 0, which clears the four texts and sets image
        // resource 0.
        if ((dirtyFlags & 0x7L) != 0) {



                if(viewmodel != null) {
                    // read viewmodel.getRH(data)
                    rhMetData = viewmodel.getRH(data);
                    // read viewmodel.getTemp(data)
                    tempData = viewmodel.getTemp(data);
                    // read viewmodel.getWxIconDesc(data)
                    wxIconDesc = viewmodel.getWxIconDesc(data);
                    // read viewmodel.getWxIcon(data)
                    wxIconIntValue = viewmodel.getWxIcon(data);
                    // read viewmodel.getTime(data)
                    timeData = viewmodel.getTime(data);
                    // read viewmodel.getWind(data)
                    windData = viewmodel.getWind(data);
                }
        }
        // Mask 0x6: these strings come from the view model alone and take no item, so a new item
        // does not recompute them.
        if ((dirtyFlags & 0x6L) != 0) {

                if (viewmodel != null) {
                    // read viewmodel.getWindUnit()
                    viewmodelGetWindUnit = viewmodel.getWindUnit();
                    // read viewmodel.getWindDummy()
                    viewmodelGetWindDummy = viewmodel.getWindDummy();
                    // read viewmodel.getTempDummy()
                    viewmodelGetTempDummy = viewmodel.getTempDummy();
                    // read viewmodel.getRhDummy()
                    viewmodelGetRhDummy = viewmodel.getRhDummy();
                    // read viewmodel.getRHDesc()
                    viewmodelGetRHDesc = viewmodel.getRHDesc();
                    // read viewmodel.getTimeDummy()
                    viewmodelGetTimeDummy = viewmodel.getTimeDummy();
                }
            }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.datetime, timeData);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rh, rhMetData);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.temp, tempData);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.wind, windData);
            this.wxIcon.setImageResource(wxIconIntValue);
            // setContentDescription exists from API level 4, so this check only excludes very old
            // platforms.
            if (getBuildSdkInt() >= 4) {
                this.wxIcon.setContentDescription(wxIconDesc);
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.datetimeDummy, viewmodelGetTimeDummy);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rhDummy, viewmodelGetRhDummy);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tempDummy, viewmodelGetTempDummy);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.windDummy, viewmodelGetWindDummy);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.windUnit, viewmodelGetWindUnit);
            if (getBuildSdkInt() >= 4) {
                this.rhIco.setContentDescription(viewmodelGetRHDesc);
            }
        }
        // INVISIBLE rather than GONE keeps each strip's space, so rows with and without a timeline
        // stay aligned.
        if ((dirtyFlags & 0x5L) != 0) {

            this.timeline0Layout.setVisibility(timeline0Visibility);
            this.timeline1Layout.setVisibility(timeline1Visibility);
            this.timeline2Layout.setVisibility(timeline2Visibility);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): viewmodel
        flag 2 (0x4L): null
    flag mapping end*/
}
