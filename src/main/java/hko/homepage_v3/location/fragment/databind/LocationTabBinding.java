/*
 * Typed view binding for the homepage_v3_location_tab_layout layout, holding final references to
 * an add-location button, a TabLayout and a ViewPager2. Every static inflate and bind method ends
 * in one of the three deprecated overloads that take an explicit binding component, and the
 * shorter forms pass DataBindingUtil's default component. The views are passed in once through the
 * constructor, for example by LocationTabBindingImpl.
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
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import hko.CalleVo_v1_0.R;

public abstract class LocationTabBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView addLocationBtn;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * _localFieldCount is the number of observable fields the binding watches;
   * LocationTabBindingImpl passes 0.
   */
  public LocationTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView addLocationBtn, TabLayout tabLayout, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addLocationBtn = addLocationBtn;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  /**
   * Inflates and binds in one step; with attachToRoot false the parent only supplies layout
   * parameters.
   */
  @NonNull
  public static LocationTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LocationTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds to a view already inflated from this layout instead of inflating a new one.
   */
  public static LocationTabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LocationTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LocationTabBinding>inflateInternal(inflater, R.layout.homepage_v3_location_tab_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LocationTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LocationTabBinding>inflateInternal(inflater, R.layout.homepage_v3_location_tab_layout, null, false, component);
  }

  @Deprecated
  public static LocationTabBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind returns a plain ViewDataBinding, hence the cast.
    return (LocationTabBinding)bind(component, view, R.layout.homepage_v3_location_tab_layout);
  }
}
