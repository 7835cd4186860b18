/*
 * Gives typed access to the two views of the location management screen, a search box and a list.
 * It also supplies static entry points that either inflate that layout or attach to a view already
 * inflated from it. Every overload passes the same layout resource to the base class's bind or
 * inflateInternal. When no binding component is given, the overload uses the default one. The
 * result is cast to this type.
 */
package hko.homepage_v3.management.databind;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import hko.CalleVo_v1_0.R;

public abstract class LocationManagementBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SearchView searchView;

  /**
   * Both view references are fixed at construction, so a subclass must locate the views in the
   * inflated tree before calling this.
   */
  public LocationManagementBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, SearchView searchView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.searchView = searchView;
  }

  /**
   * Expects the root of the location management layout, since the layout id passed by the overload
   * below decides which binding is built for the view.
   */
  public static LocationManagementBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LocationManagementBinding bind(@NonNull View view, @Nullable Object component) {
    return (LocationManagementBinding)bind(component, view, R.layout.location_management_layout);
  }

  @NonNull
  public static LocationManagementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LocationManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing the parent with attachToRoot false lets the parent's layout parameters apply without
    // adding the view to it yet.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LocationManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (LocationManagementBinding)inflateInternal(inflater, R.layout.location_management_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LocationManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must place the returned root
    // view in a hierarchy itself.
    return (LocationManagementBinding)inflateInternal(inflater, R.layout.location_management_layout, null, false, component);
  }
}
