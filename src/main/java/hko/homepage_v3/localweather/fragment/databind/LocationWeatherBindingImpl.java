/*
 * Concrete binding for the local weather layout, with no variables or observed fields. A static
 * table gives each of the 21 id-carrying views a slot. mapBindings fills a 22-slot array whose
 * slot 0 is the root, and the constructor hands the slots to the parent in that class's field
 * order. After that only a single dirty flag is kept, set by invalidateAll and cleared by
 * executeBindings.
 */
package hko.homepage_v3.localweather.fragment.databind;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import hko.CalleVo_v1_0.R;

public class LocationWeatherBindingImpl extends LocationWeatherBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot numbers follow this table's order from 1 to 21 and need not match the parent's
        // parameter order; for example arwf_card is slot 17 but is the first argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.wrapper, 1);
        sViewsWithIds.put(R.id.left_layout, 2);
        sViewsWithIds.put(R.id.homepage_shortcut_chatbot, 3);
        sViewsWithIds.put(R.id.top_layout, 4);
        sViewsWithIds.put(R.id.date, 5);
        sViewsWithIds.put(R.id.lunar_date, 6);
        sViewsWithIds.put(R.id.time, 7);
        sViewsWithIds.put(R.id.solar_term, 8);
        sViewsWithIds.put(R.id.right_layout, 9);
        sViewsWithIds.put(R.id.homepage_shortcut_cwos, 10);
        sViewsWithIds.put(R.id.warning_recyclerview, 11);
        sViewsWithIds.put(R.id.card_recyclerview, 12);
        sViewsWithIds.put(R.id.weather_photo, 13);
        sViewsWithIds.put(R.id.weather_report_shortcut, 14);
        sViewsWithIds.put(R.id.shortcut_recyclerview, 15);
        sViewsWithIds.put(R.id.wx_info_card, 16);
        sViewsWithIds.put(R.id.arwf_card, 17);
        sViewsWithIds.put(R.id.wx_detail_card, 18);
        sViewsWithIds.put(R.id.nowcast_card, 19);
        sViewsWithIds.put(R.id.radar_card, 20);
        sViewsWithIds.put(R.id.promotion_shortcut_recyclerview, 21);
    }

    public LocationWeatherBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 slots: the root in slot 0 plus the 21 mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, null, sViewsWithIds));
    }
    private LocationWeatherBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument picks its slot by id, for example bindings[17] for arwfCard and
        // bindings[16] for wxInfoCard. The root in slot 0 is cast to CoordinatorLayout, so the
        // layout's root must be one, and its tag is cleared before setRootTag.
        super(bindingComponent, root, 0
            , (androidx.fragment.app.FragmentContainerView) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (hko.component.DateTimeView2) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (android.widget.RelativeLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.fragment.app.FragmentContainerView) bindings[19]
            , (androidx.recyclerview.widget.RecyclerView) bindings[21]
            , (androidx.fragment.app.FragmentContainerView) bindings[20]
            , (android.widget.RelativeLayout) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (hko.component.DateTimeView2) bindings[7]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.fragment.app.FragmentContainerView) bindings[18]
            , (androidx.fragment.app.FragmentContainerView) bindings[16]
            );
        ((androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Runs after the all-ones field initializer, so the flags become 0x1 and a rebind is
        // requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending only while the flag set by invalidateAll has not yet been cleared by
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed local fields, no field change ever asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There is nothing to bind, so this only clears the flags.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
