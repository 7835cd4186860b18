/*
 * Binding for the homepage_v3_arwf layout that holds its LinearLayout container and its WebView.
 * Every inflate overload ends in inflateInternal with that layout id, and bind wraps a view
 * already inflated from it. The overloads that take no component use DataBindingUtil's default.
 */
package hko.homepage_v3.localweather.fragment.databind;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hko.CalleVo_v1_0.R;

public abstract class AWRFCardBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout arwfContainer;

  @NonNull
  public final WebView webView;

  /**
   * Subclasses pass in the views already found in the layout; the fields are final, so these
   * references stay fixed for the binding's life.
   */
  public AWRFCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout arwfContainer, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arwfContainer = arwfContainer;
    this.webView = webView;
  }

  @NonNull
  public static AWRFCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AWRFCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AWRFCardBinding>inflateInternal(inflater, R.layout.homepage_v3_arwf, root, attachToRoot, component);
  }

  @NonNull
  public static AWRFCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AWRFCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes no parent, so the view is returned unattached.
    return ViewDataBinding.<AWRFCardBinding>inflateInternal(inflater, R.layout.homepage_v3_arwf, null, false, component);
  }

  public static AWRFCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AWRFCardBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from homepage_v3_arwf.
    return (AWRFCardBinding)bind(component, view, R.layout.homepage_v3_arwf);
  }
}
