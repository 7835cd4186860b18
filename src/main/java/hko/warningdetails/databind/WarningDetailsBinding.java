/*
 * Holds typed references to the four views of the warning details layout and offers two ways to
 * obtain them: inflate a new view tree from that layout, or bind to one already inflated.
 * Overloads without a component pass DataBindingUtil's default component to the overloads that
 * take one. Those overloads call into ViewDataBinding with the layout resource id.
 */
package hko.warningdetails.databind;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import hko.CalleVo_v1_0.R;

public abstract class WarningDetailsBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView content;

    @NonNull
    public final ScrollView contentLayout;

    @NonNull
    public final FragmentContainerView mapLayout;

    @NonNull
    public final AppCompatImageView reportedLandslide;

    /**
     * The root view and binding component go to ViewDataBinding, and each view argument is stored
     * as passed by the subclass.
     */
    public WarningDetailsBinding(Object _bindingComponent, View _root,
            int _localFieldCount, AppCompatTextView content, ScrollView contentLayout,
            FragmentContainerView mapLayout, AppCompatImageView reportedLandslide) {
        super(_bindingComponent, _root, _localFieldCount);
        this.content = content;
        this.contentLayout = contentLayout;
        this.mapLayout = mapLayout;
        this.reportedLandslide = reportedLandslide;
    }

    @NonNull
    public static WarningDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WarningDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static WarningDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, the new tree is not added to root; root may be null.
        return ViewDataBinding.<WarningDetailsBinding>inflateInternal(inflater, R.layout.warning_details_fragment_layout, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static WarningDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<WarningDetailsBinding>inflateInternal(inflater, R.layout.warning_details_fragment_layout, null, false, component);
    }

    public static WarningDetailsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static WarningDetailsBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when the view was inflated from the warning details layout.
        return (WarningDetailsBinding)bind(component, view, R.layout.warning_details_fragment_layout);
    }
}
