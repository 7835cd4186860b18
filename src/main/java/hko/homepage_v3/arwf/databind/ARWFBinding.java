/*
 * Holds typed references to the tab strip and the page pager of the arwf_main_layout layout, and
 * offers static factories that inflate that layout or bind an existing view from it. The short
 * overloads pass the default binding component to the deprecated overloads. Those ask
 * ViewDataBinding to build the concrete binding for the layout id and cast the result to this
 * type. The two view fields are final and are set once by the constructor, so they stay valid for
 * the life of the binding.
 */
package hko.homepage_v3.arwf.databind;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import hko.CalleVo_v1_0.R;

public abstract class ARWFBinding extends ViewDataBinding{
@NonNull
public final TabLayout tabLayout;

@NonNull
public final ViewPager2 viewPager;

/**
 * _localFieldCount is the number of observable fields the subclass tracks; ARWFBindingImpl passes
 * 0 because this layout binds no expressions.
 */
public ARWFBinding(Object _bindingComponent, View _root, int _localFieldCount
,TabLayout tabLayout
,ViewPager2 viewPager
) {
super(_bindingComponent, _root, _localFieldCount);
this.tabLayout = tabLayout;
this.viewPager = viewPager;
}

/**
 * The view must be the root of an inflated arwf_main_layout, otherwise the cast to ARWFBinding in
 * the component overload cannot succeed.
 */
public static ARWFBinding bind(@NonNull View view) {
return bind(view, DataBindingUtil.getDefaultComponent());
}
@NonNull
public static ARWFBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
boolean attachToRoot) {
return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
}
@Deprecated
public static ARWFBinding bind(@NonNull View view, @Nullable Object component) {
return (ARWFBinding)ViewDataBinding.bind(component, view, R.layout.arwf_main_layout);
}
@Deprecated
@NonNull
public static ARWFBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
boolean attachToRoot, @Nullable Object component) {
return (ARWFBinding)ViewDataBinding.inflateInternal(inflater, R.layout.arwf_main_layout, root, attachToRoot, component);
}
/**
 * Inflates without a parent, so no layout params from a container are applied and the view starts
 * detached; the caller must add it to a parent itself.
 */
@NonNull
public static ARWFBinding inflate(@NonNull LayoutInflater inflater) {
return inflate(inflater, DataBindingUtil.getDefaultComponent());
}
@Deprecated
@NonNull
public static ARWFBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
return (ARWFBinding)ViewDataBinding.inflateInternal(inflater, R.layout.arwf_main_layout, null, false, component);
}
}
