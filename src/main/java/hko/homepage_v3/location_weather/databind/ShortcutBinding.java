/*
 * Declares the icon and title views and the bindable handler and shortcut for the
 * homepage_v3_shortcut_item layout, along with static ways to get a binding for it. A subclass
 * supplies the setters that push values into the views. Every inflate and bind overload ends in
 * the library's inflateInternal or bind for that layout, and uses the default component when none
 * is given.
 */
package hko.homepage_v3.location_weather.databind;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hko.CalleVo_v1_0.R;
import hko.homepage_v3.localweather.adapter.ShortcutAdapter;

public abstract class ShortcutBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView iconView;
    @NonNull
    public final AppCompatTextView titleView;
    /**
     * Written by the subclass setters and read back by the getters below; both may be null.
     */
    @Bindable
    public ShortcutAdapter.ShortcutHandler mHandler;
    @Bindable
    public ShortcutAdapter.Shortcut mShortcut;

    /**
     * _localFieldCount is the number of observable fields tracked by the binding; the subclass
     * passes 0.
     */
    public ShortcutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageView iconView
        , AppCompatTextView titleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.titleView = titleView;
    }

    public abstract void setHandler(@Nullable ShortcutAdapter.ShortcutHandler handler);

    @Nullable
    public ShortcutAdapter.ShortcutHandler getHandler() {
        return mHandler;
    }

    public abstract void setShortcut(@Nullable ShortcutAdapter.Shortcut shortcut);

    @Nullable
    public ShortcutAdapter.Shortcut getShortcut() {
        return mShortcut;
    }


    @NonNull
    public static ShortcutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ShortcutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return inflateInternal(inflater, R.layout.homepage_v3_shortcut_item, root, attachToRoot, component);
    }

    @NonNull
    public static ShortcutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ShortcutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return inflateInternal(inflater, R.layout.homepage_v3_shortcut_item, null, false, component);
    }

    public static ShortcutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ShortcutBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a homepage_v3_shortcut_item layout, and the result is cast
        // to ShortcutBinding.
        return (ShortcutBinding)bind(component, view, R.layout.homepage_v3_shortcut_item);
    }
}
