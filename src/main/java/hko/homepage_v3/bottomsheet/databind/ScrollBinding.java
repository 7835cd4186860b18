package hko.homepage_v3.bottomsheet.databind;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import hko.CalleVo_v1_0.R;

public abstract class ScrollBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final FragmentContainerView extendedOutlookContainer;

  @NonNull
  public final LinearLayout extendedOutlookLayout;

  @NonNull
  public final FragmentContainerView lwfContainer;

  @NonNull
  public final LinearLayout lwfLayout;

  @NonNull
  public final FragmentContainerView ndayContainer;

  @NonNull
  public final LinearLayout ndayLayout;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Parameters follow the alphabetical order of the fields, not the layout order, so a subclass
   * must match each argument to its field by position. Swapping two FragmentContainerView
   * arguments would still compile, but fragments would go into the wrong section.
   */
  public ScrollBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, View divider1, View divider2,
      FragmentContainerView extendedOutlookContainer, LinearLayout extendedOutlookLayout,
      FragmentContainerView lwfContainer, LinearLayout lwfLayout,
      FragmentContainerView ndayContainer, LinearLayout ndayLayout, NestedScrollView scrollView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.extendedOutlookContainer = extendedOutlookContainer;
    this.extendedOutlookLayout = extendedOutlookLayout;
    this.lwfContainer = lwfContainer;
    this.lwfLayout = lwfLayout;
    this.ndayContainer = ndayContainer;
    this.ndayLayout = ndayLayout;
    this.scrollView = scrollView;
  }

  public static ScrollBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ScrollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ScrollBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view already inflated from the scroll layout. The cast relies on the binding found
    // for that layout id being a ScrollBinding.
    return (ScrollBinding)bind(component, view, R.layout.homepage_v3_bottom_sheet_scroll_layout);
  }

  @Deprecated
  @NonNull
  public static ScrollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ScrollBinding)inflateInternal(inflater, R.layout.homepage_v3_bottom_sheet_scroll_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ScrollBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ScrollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root
    // itself.
    return (ScrollBinding)inflateInternal(inflater, R.layout.homepage_v3_bottom_sheet_scroll_layout, null, false, component);
  }
}
