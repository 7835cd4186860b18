/*
 * Holds typed references to five views of the bottom-sheet container layout: a divider, a fragment
 * container, a switch button, a tab layout and a top bar. It also offers static ways to obtain a
 * binding. Each overload without a component passes DataBindingUtil's default component to its
 * deprecated twin. That twin hands the layout resource id to the ViewDataBinding helpers and casts
 * the result. A concrete subclass fills the final fields in its constructor.
 */
package hko.homepage_v3.bottomsheet.databind;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import hko.CalleVo_v1_0.R;
import hko.component.CustomTabLayout;

public abstract class ContainerBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final FragmentContainerView fragment;

  @NonNull
  public final AppCompatImageView switchBtn;

  @NonNull
  public final CustomTabLayout tabLayout;

  @NonNull
  public final ConstraintLayout topLayout;

  /**
   * Takes views that the subclass has already looked up. The count of observed local fields goes
   * straight to ViewDataBinding.
   */
  public ContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, FragmentContainerView fragment, AppCompatImageView switchBtn,
      CustomTabLayout tabLayout, ConstraintLayout topLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.fragment = fragment;
    this.switchBtn = switchBtn;
    this.tabLayout = tabLayout;
    this.topLayout = topLayout;
  }

  public static ContainerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContainerBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing tree that must have been inflated from this layout. The cast assumes the
    // binding found for that layout id is a ContainerBinding.
    return (ContainerBinding)bind(component, view, R.layout.homepage_v3_bottom_sheet_container);
  }

  @Deprecated
  @NonNull
  public static ContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ContainerBinding)inflateInternal(inflater, R.layout.homepage_v3_bottom_sheet_container, root, attachToRoot, component);
  }

  @NonNull
  public static ContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the tree comes back unattached, and the root's
    // XML layout parameters are not applied.
    return (ContainerBinding)inflateInternal(inflater, R.layout.homepage_v3_bottom_sheet_container, null, false, component);
  }
}
