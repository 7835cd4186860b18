/*
 * Base binding for one hourly row, the arwf_hourly_item layout. It exposes final references to
 * that row's text, icon, guideline, frame, linear and relative layout views and to three plain
 * timeline views. It also declares two bindable variables: an AdapterItem for the row and an
 * ARWFDataModel stored under the name viewmodel. The static factories follow the same pattern as
 * the other bindings: the short overloads pass the default component to deprecated overloads that
 * inflate or bind this layout id and cast to this type. Only the abstract setters can flag changes
 * for a concrete subclass; the getters simply return the stored fields.
 */
package hko.homepage_v3.arwf.databind;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hko.CalleVo_v1_0.R;
import hko.homepage_v3.arwf.detail.model.AdapterItem;
import hko.homepage_v3.arwf.detail.util.ARWFDataModel;

public abstract class HourlyForecastBinding extends ViewDataBinding{
@NonNull
public final AppCompatTextView datetime;

@NonNull
public final AppCompatTextView datetimeDummy;

@NonNull
public final Guideline guideline;

@NonNull
public final FrameLayout layout1;

@NonNull
public final LinearLayout layout2;

@NonNull
public final LinearLayout layout3;

@NonNull
public final AppCompatTextView rh;

@NonNull
public final AppCompatTextView rhDummy;

@NonNull
public final AppCompatImageView rhIco;

@NonNull
public final AppCompatTextView temp;

@NonNull
public final AppCompatTextView tempDummy;

@NonNull
public final FrameLayout tempLayout;

@NonNull
public final RelativeLayout timeline;

@NonNull
public final View timeline0Layout;

@NonNull
public final View timeline1Layout;

@NonNull
public final View timeline2Layout;

@NonNull
public final AppCompatTextView wind;

@NonNull
public final AppCompatTextView windDummy;

@NonNull
public final FrameLayout windLayout;

@NonNull
public final AppCompatTextView windUnit;

@NonNull
public final AppCompatImageView wxIcon;

/**
 * Public but should be set through setData, since a direct write marks nothing dirty and leaves
 * the row showing stale values.
 */
@Bindable
public AdapterItem mData;

/**
 * The variable here is named viewmodel, whereas DailyForecastBinding uses datamodel for the same
 * ARWFDataModel type, so callers must use setViewmodel on this binding.
 */
@Bindable
public ARWFDataModel mViewmodel;

/**
 * Parameters follow alphabetical order of the field names. A subclass must pass the views in
 * exactly this order, because several share the types AppCompatTextView, FrameLayout or View, and
 * a swap would compile yet wire the wrong view.
 */
public HourlyForecastBinding(Object _bindingComponent, View _root, int _localFieldCount
,AppCompatTextView datetime
,AppCompatTextView datetimeDummy
,Guideline guideline
,FrameLayout layout1
,LinearLayout layout2
,LinearLayout layout3
,AppCompatTextView rh
,AppCompatTextView rhDummy
,AppCompatImageView rhIco
,AppCompatTextView temp
,AppCompatTextView tempDummy
,FrameLayout tempLayout
,RelativeLayout timeline
,View timeline0Layout
,View timeline1Layout
,View timeline2Layout
,AppCompatTextView wind
,AppCompatTextView windDummy
,FrameLayout windLayout
,AppCompatTextView windUnit
,AppCompatImageView wxIcon
) {
super(_bindingComponent, _root, _localFieldCount);
this.datetime = datetime;
this.datetimeDummy = datetimeDummy;
this.guideline = guideline;
this.layout1 = layout1;
this.layout2 = layout2;
this.layout3 = layout3;
this.rh = rh;
this.rhDummy = rhDummy;
this.rhIco = rhIco;
this.temp = temp;
this.tempDummy = tempDummy;
this.tempLayout = tempLayout;
this.timeline = timeline;
this.timeline0Layout = timeline0Layout;
this.timeline1Layout = timeline1Layout;
this.timeline2Layout = timeline2Layout;
this.wind = wind;
this.windDummy = windDummy;
this.windLayout = windLayout;
this.windUnit = windUnit;
this.wxIcon = wxIcon;
}

/**
 * Use this for a row view that was already inflated from arwf_hourly_item, such as one that a list
 * adapter recycles; any other layout cannot produce this binding type.
 */
public static HourlyForecastBinding bind(@NonNull View view) {
return bind(view, DataBindingUtil.getDefaultComponent());
}
/**
 * With attachToRoot false the parent only supplies layout params, which suits list rows that the
 * list attaches to itself.
 */
@NonNull
public static HourlyForecastBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
boolean attachToRoot) {
return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
}
@Deprecated
public static HourlyForecastBinding bind(@NonNull View view, @Nullable Object component) {
return (HourlyForecastBinding)ViewDataBinding.bind(component, view, R.layout.arwf_hourly_item);
}
@Deprecated
@NonNull
public static HourlyForecastBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
boolean attachToRoot, @Nullable Object component) {
return (HourlyForecastBinding)ViewDataBinding.inflateInternal(inflater, R.layout.arwf_hourly_item, root, attachToRoot, component);
}
@NonNull
public static HourlyForecastBinding inflate(@NonNull LayoutInflater inflater) {
return inflate(inflater, DataBindingUtil.getDefaultComponent());
}
@Deprecated
@NonNull
public static HourlyForecastBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
return (HourlyForecastBinding)ViewDataBinding.inflateInternal(inflater, R.layout.arwf_hourly_item, null, false, component);
}

/**
 * Implementations must store the item, mark it dirty and request a rebind so that the row
 * refreshes on the next frame.
 */
public abstract void setData(@Nullable AdapterItem data);
@Nullable
public AdapterItem getData() {
return mData;
}

/**
 * Same contract as setData, applied to the ARWFDataModel the row reads its formatted values from.
 */
public abstract void setViewmodel(@Nullable ARWFDataModel viewmodel);
@Nullable
public ARWFDataModel getViewmodel() {
return mViewmodel;
}
}
