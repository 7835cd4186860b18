package hko.homepage_v3.bottomsheet.databind;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import hko.CalleVo_v1_0.R;

public abstract class TabBinding extends ViewDataBinding {
  @NonNull
  public final ViewPager2 viewPager;

  public TabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewPager = viewPager;
  }

  public static TabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TabBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from the tab layout.
    return (TabBinding)bind(component, view, R.layout.homepage_v3_bottom_sheet_tab_layout);
  }

  @Deprecated
  @NonNull
  public static TabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return (TabBinding)inflateInternal(inflater, R.layout.homepage_v3_bottom_sheet_tab_layout, root, attachToRoot, component);
  }

  @NonNull
  public static TabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TabBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Returns an unattached tree. Because no parent is given, the root's XML layout parameters are
    // ignored.
    return (TabBinding)inflateInternal(inflater, R.layout.homepage_v3_bottom_sheet_tab_layout, null, false, component);
  }
}
