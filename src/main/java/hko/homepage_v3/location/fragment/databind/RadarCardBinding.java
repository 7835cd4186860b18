/*
 * Holds typed references to the title, nested scroll host, tab strip and ViewPager2 of the
 * homepage_v3_radar_card_layout layout, and builds bindings for it. Each inflate variant inflates
 * that layout through ViewDataBinding.inflateInternal, and bind wraps an existing root view. The
 * shorter overloads supply DataBindingUtil's default component and delegate to the deprecated
 * overloads, which take it explicitly.
 */
package hko.homepage_v3.location.fragment.databind;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import hko.CalleVo_v1_0.R;
import hko.component.NestedScrollableHost;

public abstract class RadarCardBinding extends ViewDataBinding {


    @NonNull
    public final AppCompatTextView radarTitle;

    @NonNull
    public final NestedScrollableHost scrollHost;

    @NonNull
    public final TabLayout tabLayout;

    /**
     * This class does not connect viewPager to tabLayout; it only stores both views.
     */
    @NonNull
    public final ViewPager2 viewPager;

    /**
     * _localFieldCount is the number of observable fields the subclass tracks;
     * RadarCardBindingImpl passes 0.
     */
    public RadarCardBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView radarTitle, NestedScrollableHost scrollHost, TabLayout tabLayout, ViewPager2 viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.radarTitle = radarTitle;
        this.scrollHost = scrollHost;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @NonNull
    public static RadarCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Returns the binding for the new view tree, whose root view is available from getRoot.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RadarCardBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so no parent layout parameters are
        // applied and the caller must add the root to a hierarchy.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static RadarCardBinding bind(@NonNull View view) {
        // Needs a view inflated from homepage_v3_radar_card_layout, since that is the layout id
        // the overload below passes to the lookup.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    @NonNull
    public static RadarCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // When attachToRoot is true the inflated tree is added to root; otherwise root only
        // supplies layout parameters.
        return (RadarCardBinding)ViewDataBinding.inflateInternal(inflater, R.layout.homepage_v3_radar_card_layout, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static RadarCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (RadarCardBinding)ViewDataBinding.inflateInternal(inflater, R.layout.homepage_v3_radar_card_layout, null, false, bindingComponent);
    }

    @Deprecated
    public static RadarCardBinding bind(@NonNull View view, @Nullable Object keyComponent) {
        return (RadarCardBinding)bind(keyComponent, view, R.layout.homepage_v3_radar_card_layout);
    }
}
