/*
 * Holds typed references to the twelve views of the homepage_v3_nine_days_forecast_item layout, so
 * the adapter can set text, images and descriptions without looking views up. The static inflate
 * overloads create the layout and its binding through ViewDataBinding.inflateInternal. bind
 * attaches a binding to a view already inflated from that layout. Overloads without a component
 * argument pass DataBindingUtil's default component, and the constructor only stores the views it
 * is given after handing the rest to ViewDataBinding.
 */
package hko.homepage_v3.bottomsheet.adapter.databind;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hko.CalleVo_v1_0.R;

/**
 * Abstract, with NineDaysForecastBindingImpl supplying the views in this constructor's order.
 */
public abstract class NineDaysForecastBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatTextView date;
    @NonNull
    public final RelativeLayout leftPart;
    @NonNull
    public final LinearLayout mainContentContainer;
    @NonNull
    public final LinearLayout middlePart;
    @NonNull
    public final AppCompatImageView psrIcon;
    @NonNull
    public final AppCompatTextView psrTxt;
    @NonNull
    public final AppCompatTextView psrTxtDummy;
    @NonNull
    public final AppCompatTextView psrTxtDummy2;
    @NonNull
    public final AppCompatTextView rh;
    @NonNull
    public final LinearLayout rightPart;
    @NonNull
    public final AppCompatTextView temperature;
    @NonNull
    public final AppCompatImageView weatherIcon;

    /**
     * The parameters after _localFieldCount are assigned one-to-one to the final fields. A
     * subclass must therefore pass the views in exactly this order, each of the declared type, or
     * the adapter will write into the wrong view.
     */
    public NineDaysForecastBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   AppCompatTextView date, RelativeLayout leftPart,
                                   LinearLayout mainContentContainer, LinearLayout middlePart,
                                   AppCompatImageView psrIcon, AppCompatTextView psrTxt,
                                   AppCompatTextView psrTxtDummy, AppCompatTextView psrTxtDummy2,
                                   AppCompatTextView rh, LinearLayout rightPart,
                                   AppCompatTextView temperature, AppCompatImageView weatherIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.date = date;
        this.leftPart = leftPart;
        this.mainContentContainer = mainContentContainer;
        this.middlePart = middlePart;
        this.psrIcon = psrIcon;
        this.psrTxt = psrTxt;
        this.psrTxtDummy = psrTxtDummy;
        this.psrTxtDummy2 = psrTxtDummy2;
        this.rh = rh;
        this.rightPart = rightPart;
        this.temperature = temperature;
        this.weatherIcon = weatherIcon;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container.
     */
    @NonNull
    public static NineDaysForecastBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static NineDaysForecastBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<NineDaysForecastBinding>inflateInternal(inflater, R.layout.homepage_v3_nine_days_forecast_item, null, false, component);
    }

    /**
     * The adapter uses this overload with attachToRoot false, because RecyclerView attaches row
     * views itself.
     */
    @NonNull
    public static NineDaysForecastBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static NineDaysForecastBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<NineDaysForecastBinding>inflateInternal(inflater, R.layout.homepage_v3_nine_days_forecast_item, root, attachToRoot, component);
    }

    /**
     * Expects a view inflated from homepage_v3_nine_days_forecast_item, since the cast relies on
     * the binding that the data binding library creates for that layout id.
     */
    public static NineDaysForecastBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static NineDaysForecastBinding bind(@NonNull View view, @Nullable Object component) {
        return (NineDaysForecastBinding)bind(component, view, R.layout.homepage_v3_nine_days_forecast_item);
    }
}
