/*
 * Gives typed access to the radar image view of the homepage_v3_radar_layout layout and creates
 * bindings for it. The inflate overloads inflate that layout through
 * ViewDataBinding.inflateInternal, and bind wraps a view tree that is already inflated. The short
 * overloads forward to the deprecated ones, passing DataBindingUtil's default component.
 */
package hko.homepage_v3.location.fragment.databind;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hko.CalleVo_v1_0.R;

public abstract class RadarBinding extends ViewDataBinding {


    /**
     * Assigned once in the constructor and declared non-null, so callers can use it right after
     * inflate or bind.
     */
    @NonNull
    public final AppCompatImageView radarImage;

    public RadarBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView radarImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.radarImage = radarImage;
    }

    @NonNull
    public static RadarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards with the app-wide default binding component, which is null if none has been
        // set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RadarBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // to a hierarchy.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * view must be the root of a tree inflated from homepage_v3_radar_layout, because that layout
     * id is the one the overload below passes to the lookup.
     */
    public static RadarBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    @NonNull
    public static RadarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // root supplies layout parameters and, when attachToRoot is true, becomes the parent of
        // the inflated view.
        return (RadarBinding)ViewDataBinding.inflateInternal(inflater, R.layout.homepage_v3_radar_layout, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static RadarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (RadarBinding)ViewDataBinding.inflateInternal(inflater, R.layout.homepage_v3_radar_layout, null, false, bindingComponent);
    }

    @Deprecated
    public static RadarBinding bind(@NonNull View view, @Nullable Object keyComponent) {
        return (RadarBinding)bind(keyComponent, view, R.layout.homepage_v3_radar_layout);
    }
}
