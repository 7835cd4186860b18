/*
 * Binding for homepage_v3_local_weather_layout that exposes 21 views. These are five
 * FragmentContainerViews for cards and four RecyclerViews for warnings, cards, shortcuts and
 * promotions. The rest are DateTimeView2 date and time views with lunar date and solar term text,
 * shortcut and photo images, and the layouts that group them. The constructor takes the views in
 * alphabetical order of field name, and a subclass must match that order. All inflate and bind
 * overloads use this layout, falling back to the default component when none is given.
 */
package hko.homepage_v3.localweather.fragment.databind;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import hko.CalleVo_v1_0.R;
import hko.component.DateTimeView2;

public abstract class LocationWeatherBinding extends ViewDataBinding {
  /**
   * A FragmentContainerView hosts fragments; this binding exposes only the container and adds
   * nothing to it.
   */
  @NonNull
  public final FragmentContainerView arwfCard;

  /**
   * This binding sets no adapter on any of the four RecyclerViews; it only holds the references.
   */
  @NonNull
  public final RecyclerView cardRecyclerview;

  /**
   * date and time use the DateTimeView2 type from hko.component, unlike the plain text views used
   * for lunarDate and solarTerm.
   */
  @NonNull
  public final DateTimeView2 date;

  @NonNull
  public final AppCompatImageView homepageShortcutChatbot;

  @NonNull
  public final AppCompatImageView homepageShortcutCwos;

  /**
   * leftLayout and rightLayout are the RelativeLayout groups, while topLayout and wrapper are
   * LinearLayouts.
   */
  @NonNull
  public final RelativeLayout leftLayout;

  @NonNull
  public final AppCompatTextView lunarDate;

  @NonNull
  public final FragmentContainerView nowcastCard;

  @NonNull
  public final RecyclerView promotionShortcutRecyclerview;

  /**
   * radarCard is one of five fragment containers, alongside arwfCard, nowcastCard, wxDetailCard
   * and wxInfoCard.
   */
  @NonNull
  public final FragmentContainerView radarCard;

  @NonNull
  public final RelativeLayout rightLayout;

  @NonNull
  public final RecyclerView shortcutRecyclerview;

  @NonNull
  public final AppCompatTextView solarTerm;

  @NonNull
  public final DateTimeView2 time;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final RecyclerView warningRecyclerview;

  @NonNull
  public final AppCompatImageView weatherPhoto;

  @NonNull
  public final AppCompatImageView weatherReportShortcut;

  @NonNull
  public final LinearLayout wrapper;

  @NonNull
  public final FragmentContainerView wxDetailCard;

  @NonNull
  public final FragmentContainerView wxInfoCard;

  /**
   * Order matters: a mismatch compiles whenever neighbouring types agree, so same-typed neighbours
   * such as wxDetailCard and wxInfoCard could be swapped without any error.
   */
  public LocationWeatherBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView arwfCard, RecyclerView cardRecyclerview, DateTimeView2 date,
      AppCompatImageView homepageShortcutChatbot, AppCompatImageView homepageShortcutCwos,
      RelativeLayout leftLayout, AppCompatTextView lunarDate, FragmentContainerView nowcastCard,
      RecyclerView promotionShortcutRecyclerview, FragmentContainerView radarCard,
      RelativeLayout rightLayout, RecyclerView shortcutRecyclerview, AppCompatTextView solarTerm,
      DateTimeView2 time, LinearLayout topLayout, RecyclerView warningRecyclerview,
      AppCompatImageView weatherPhoto, AppCompatImageView weatherReportShortcut,
      LinearLayout wrapper, FragmentContainerView wxDetailCard,
      FragmentContainerView wxInfoCard) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arwfCard = arwfCard;
    this.cardRecyclerview = cardRecyclerview;
    this.date = date;
    this.homepageShortcutChatbot = homepageShortcutChatbot;
    this.homepageShortcutCwos = homepageShortcutCwos;
    this.leftLayout = leftLayout;
    this.lunarDate = lunarDate;
    this.nowcastCard = nowcastCard;
    this.promotionShortcutRecyclerview = promotionShortcutRecyclerview;
    this.radarCard = radarCard;
    this.rightLayout = rightLayout;
    this.shortcutRecyclerview = shortcutRecyclerview;
    this.solarTerm = solarTerm;
    this.time = time;
    this.topLayout = topLayout;
    this.warningRecyclerview = warningRecyclerview;
    this.weatherPhoto = weatherPhoto;
    this.weatherReportShortcut = weatherReportShortcut;
    this.wrapper = wrapper;
    this.wxDetailCard = wxDetailCard;
    this.wxInfoCard = wxInfoCard;
  }

  @NonNull
  public static LocationWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LocationWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LocationWeatherBinding>inflateInternal(inflater, R.layout.homepage_v3_local_weather_layout, root, attachToRoot, component);
  }

  @NonNull
  public static LocationWeatherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LocationWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root comes back unattached and without parent layout
    // parameters.
    return ViewDataBinding.<LocationWeatherBinding>inflateInternal(inflater, R.layout.homepage_v3_local_weather_layout, null, false, component);
  }

  public static LocationWeatherBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LocationWeatherBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from homepage_v3_local_weather_layout.
    return (LocationWeatherBinding)bind(component, view, R.layout.homepage_v3_local_weather_layout);
  }
}
