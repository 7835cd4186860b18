/*
 * Declares the views of the homepage_v3_promotion_shortcut_item layout and two bindable variables.
 * The views are a badge, an icon, a title, and red and white dot images; the variables are a
 * PromotionShortcut to display and a PromotionShortcutAdapter.PromotionShortcutHandler. Instances
 * come from the inflate overloads, which inflate that layout through
 * ViewDataBinding.inflateInternal, or from bind on an existing root; the overloads without a
 * component use DataBindingUtil's default. The variables are assigned through the abstract
 * setShortcut and setHandler, and the getters return the stored fields.
 */
package hko.homepage_v3.location_weather.databind;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hko.CalleVo_v1_0.R;
import hko.homepage_v3.localweather.adapter.PromotionShortcutAdapter;
import hko.homepage_v3.localweather.model.PromotionShortcut;

public abstract class PromotionShortcutBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout badgeLayout;

    @NonNull
    public final AppCompatTextView badgeText;

    @NonNull
    public final AppCompatTextView dummyView;

    @NonNull
    public final AppCompatImageView iconView;

    @NonNull
    public final LinearLayout layout;

    @NonNull
    public final AppCompatImageView redDot;

    @NonNull
    public final AppCompatTextView titleView;

    @NonNull
    public final AppCompatImageView whiteDot;

    /**
     * Like mShortcut, stays null until its setter is called; getHandler returns it as stored.
     */
    @Bindable
    public PromotionShortcutAdapter.PromotionShortcutHandler mHandler;

    @Bindable
    public PromotionShortcut mShortcut;

    /**
     * Each view is assigned once here and the fields are final, so they cannot be replaced later.
     */
    public PromotionShortcutBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout badgeLayout, AppCompatTextView badgeText, AppCompatTextView dummyView, AppCompatImageView iconView, LinearLayout layout, AppCompatImageView redDot, AppCompatTextView titleView, AppCompatImageView whiteDot) {    super(_bindingComponent, _root, _localFieldCount);
        this.badgeLayout = badgeLayout;
        this.badgeText = badgeText;
        this.dummyView = dummyView;
        this.iconView = iconView;
        this.layout = layout;
        this.redDot = redDot;
        this.titleView = titleView;
        this.whiteDot = whiteDot;
    }

    @NonNull
    public static PromotionShortcutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default binding component, then inflates homepage_v3_promotion_shortcut_item
        // under root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PromotionShortcutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the returned root is not attached to any hierarchy.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static PromotionShortcutBinding bind(@NonNull View view) {
        // view must come from homepage_v3_promotion_shortcut_item, the layout id that the overload
        // below passes to the lookup.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    @NonNull
    public static PromotionShortcutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // When attachToRoot is true the new tree is added to root; otherwise root only supplies
        // layout parameters.
        return (PromotionShortcutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.homepage_v3_promotion_shortcut_item, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static PromotionShortcutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (PromotionShortcutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.homepage_v3_promotion_shortcut_item, null, false, bindingComponent);
    }

    @Deprecated
    public static PromotionShortcutBinding bind(@NonNull View view, @Nullable Object keyComponent) {
        return (PromotionShortcutBinding)bind(keyComponent, view, R.layout.homepage_v3_promotion_shortcut_item);
    }

    /**
     * Abstract: the concrete binding decides how storing the handler leads to a view update.
     */
    public abstract void setHandler(@Nullable PromotionShortcutAdapter.PromotionShortcutHandler handler);

    @Nullable
    public PromotionShortcutAdapter.PromotionShortcutHandler getHandler() {
        return mHandler;
    }

    /**
     * Abstract like setHandler; writing mShortcut directly changes no view, so callers should use
     * this setter.
     */
    public abstract void setShortcut(@Nullable PromotionShortcut shortcut);

    @Nullable
    public PromotionShortcut getShortcut() {
        return mShortcut;
    }

}
