/*
 * Base binding for arwf_fragment_layout. It exposes final references to the layout's text, icon,
 * container and list views, plus two bindable variables: an ARWFUIData and an ARWFDataModel. The
 * static factories follow the same pattern as ARWFBinding: the short forms pass the default
 * component to deprecated overloads that inflate or bind this layout id and cast. The setters are
 * abstract so that the concrete class can mark its dirty bits and request a rebind; the getters
 * only return the stored fields. The displayed text is computed by the ARWFDataModel from the
 * ARWFUIData.
 */
package hko.homepage_v3.arwf.databind;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import hko.CalleVo_v1_0.R;
import hko.homepage_v3.arwf.detail.model.ARWFUIData;
import hko.homepage_v3.arwf.detail.util.ARWFDataModel;

public abstract class DailyForecastBinding extends ViewDataBinding{
@NonNull
public final AppCompatImageView chanceOfRainIco;

@NonNull
public final AppCompatTextView chanceOfRainLbl;

@NonNull
public final AppCompatTextView chanceOfRainVal;

@NonNull
public final LinearLayout left;

@NonNull
public final AppCompatTextView location;

/**
 * Not bound to any expression in DailyForecastBindingImpl, so its contents must be supplied by the
 * code that owns this binding.
 */
@NonNull
public final RecyclerView recyclerView;

@NonNull
public final LinearLayout right;

@NonNull
public final AppCompatTextView temperature;

/**
 * Public but should be written through setData; assigning it directly sets no dirty bit, so the
 * views keep showing the old values until something else triggers a rebind.
 */
@Bindable
public ARWFUIData mData;

/**
 * Same rule as mData: write it through setDatamodel, because the ARWFDataModel computes every
 * bound string and a direct assignment would not refresh the views.
 */
@Bindable
public ARWFDataModel mDatamodel;

/**
 * Views arrive in alphabetical order of their field names; the subclass must pass them in exactly
 * this order, since swapping two AppCompatTextView arguments would still compile but wire the
 * wrong views.
 */
public DailyForecastBinding(Object _bindingComponent, View _root, int _localFieldCount
,AppCompatImageView chanceOfRainIco
,AppCompatTextView chanceOfRainLbl
,AppCompatTextView chanceOfRainVal
,LinearLayout left
,AppCompatTextView location
,RecyclerView recyclerView
,LinearLayout right
,AppCompatTextView temperature
) {
super(_bindingComponent, _root, _localFieldCount);
this.chanceOfRainIco = chanceOfRainIco;
this.chanceOfRainLbl = chanceOfRainLbl;
this.chanceOfRainVal = chanceOfRainVal;
this.left = left;
this.location = location;
this.recyclerView = recyclerView;
this.right = right;
this.temperature = temperature;
}

public static DailyForecastBinding bind(@NonNull View view) {
return bind(view, DataBindingUtil.getDefaultComponent());
}
@NonNull
public static DailyForecastBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
boolean attachToRoot) {
return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
}
@Deprecated
public static DailyForecastBinding bind(@NonNull View view, @Nullable Object component) {
return (DailyForecastBinding)ViewDataBinding.bind(component, view, R.layout.arwf_fragment_layout);
}
@Deprecated
@NonNull
public static DailyForecastBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
boolean attachToRoot, @Nullable Object component) {
return (DailyForecastBinding)ViewDataBinding.inflateInternal(inflater, R.layout.arwf_fragment_layout, root, attachToRoot, component);
}
@NonNull
public static DailyForecastBinding inflate(@NonNull LayoutInflater inflater) {
return inflate(inflater, DataBindingUtil.getDefaultComponent());
}
@Deprecated
@NonNull
public static DailyForecastBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
return (DailyForecastBinding)ViewDataBinding.inflateInternal(inflater, R.layout.arwf_fragment_layout, null, false, component);
}

/**
 * Implementations must store the value, flag the change and schedule a rebind;
 * DailyForecastBindingImpl does this with bit 0.
 */
public abstract void setData(@Nullable ARWFUIData data);
@Nullable
public ARWFUIData getData() {
return mData;
}

public abstract void setDatamodel(@Nullable ARWFDataModel datamodel);
@Nullable
public ARWFDataModel getDatamodel() {
return mDatamodel;
}
}
