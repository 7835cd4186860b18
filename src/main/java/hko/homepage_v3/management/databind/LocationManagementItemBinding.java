/*
 * Declares the view handles and bindable inputs for one row of the location management list. A row
 * has three title sections and a location line with add and remove buttons. It also has an add
 * area, a drag handle and an arrow icon. Three values drive the row: the list adapter, the row's
 * item and its position. The static methods inflate the row layout or attach to it, using the
 * default binding component when none is given. The setters are abstract, so the concrete binding
 * decides what each change marks for redrawing.
 */
package hko.homepage_v3.management.databind;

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

import hko.CalleVo_v1_0.R;
import hko.homepage_v3.management.adapter.LocationManageAdapter;
import hko.homepage_v3.management.adapter.LocationManageAdapterItem;

public abstract class LocationManagementItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView addBtn;

  @NonNull
  public final LinearLayout addedTitleLayout;

  @NonNull
  public final AppCompatTextView addedTitleView;

  @NonNull
  public final AppCompatImageView arrow;

  @NonNull
  public final LinearLayout districtTitleLayout;

  @NonNull
  public final AppCompatTextView districtTitleView;

  @NonNull
  public final AppCompatImageView dragHandle;

  @NonNull
  public final LinearLayout locationAddLayout;

  @NonNull
  public final AppCompatTextView locationView;

  @NonNull
  public final AppCompatImageView removeBtn;

  @NonNull
  public final LinearLayout searchTitleLayout;

  @NonNull
  public final AppCompatTextView searchTitleView;

  /**
   * Read on each binding pass for the title texts, the per-row strings, the arrow icon and the
   * background colour, and it receives arrow clicks. While it is null those values stay at their
   * defaults and clicks are ignored.
   */
  @Bindable
  public LocationManageAdapter mAdapter;

  /**
   * The row's item, whose header, selected and unselected flags decide which titles, buttons and
   * handle are shown.
   */
  @Bindable
  public LocationManageAdapterItem mData;

  /**
   * Held so callers can read it back through getPosition.
   */
  @Bindable
  public Integer mPosition;

  public LocationManagementItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView addBtn, LinearLayout addedTitleLayout,
      AppCompatTextView addedTitleView, AppCompatImageView arrow, LinearLayout districtTitleLayout,
      AppCompatTextView districtTitleView, AppCompatImageView dragHandle,
      LinearLayout locationAddLayout, AppCompatTextView locationView, AppCompatImageView removeBtn,
      LinearLayout searchTitleLayout, AppCompatTextView searchTitleView) {
    // The twelve views arrive in a fixed order that subclasses must keep; swapping two arguments
    // of the same type would bind the wrong view without any error.
    super(_bindingComponent, _root, _localFieldCount);
    this.addBtn = addBtn;
    this.addedTitleLayout = addedTitleLayout;
    this.addedTitleView = addedTitleView;
    this.arrow = arrow;
    this.districtTitleLayout = districtTitleLayout;
    this.districtTitleView = districtTitleView;
    this.dragHandle = dragHandle;
    this.locationAddLayout = locationAddLayout;
    this.locationView = locationView;
    this.removeBtn = removeBtn;
    this.searchTitleLayout = searchTitleLayout;
    this.searchTitleView = searchTitleView;
  }

  /**
   * Attaches to a row view that is already inflated, using the default binding component.
   */
  public static LocationManagementItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LocationManagementItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (LocationManagementItemBinding)bind(component, view, R.layout.location_management_item_layout);
  }

  @NonNull
  public static LocationManagementItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LocationManagementItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a parent and attachToRoot false, the row receives the parent's layout parameters but is
    // not added, as list rows usually need.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LocationManagementItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (LocationManagementItemBinding)inflateInternal(inflater, R.layout.location_management_item_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LocationManagementItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates a row with no parent, so it gets no layout parameters from a container.
    return (LocationManagementItemBinding)inflateInternal(inflater, R.layout.location_management_item_layout, null, false, component);
  }

  @Nullable
  public LocationManageAdapter getAdapter() {
    // Each getter returns the field's current value, which is null until a setter or direct
    // assignment fills it.
    return mAdapter;
  }

  @Nullable
  public LocationManageAdapterItem getData() {
    return mData;
  }

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  /**
   * Implementations decide whether a change marks views dirty. In the concrete binding, the
   * adapter and item setters do so and request a rebind.
   */
  public abstract void setAdapter(@Nullable LocationManageAdapter adapter);

  public abstract void setData(@Nullable LocationManageAdapterItem data);

  public abstract void setPosition(@Nullable Integer position);
}
