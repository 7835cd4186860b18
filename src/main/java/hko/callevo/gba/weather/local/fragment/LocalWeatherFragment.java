package hko.callevo.gba.weather.local.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import unnamed.ActivityComponent;
import unnamed.AppComponent;
import unnamed.AppConfig;
import unnamed.ComponentContextWrapper;
import unnamed.ContentFetcher;
import unnamed.ContextUnwrapper;
import unnamed.ContextUtils;
import unnamed.GbaLocationWeatherFragment;
import unnamed.LocalWeatherFragmentInjector;
import unnamed.MapDataSource;
import unnamed.PrecautionRepository;
import unnamed.StringUtils;
import unnamed.UserSettings;
import unnamed.ViewModelFactory;

/**
 * Fragment that takes its dependencies by field injection once attached, and serves a context
 * wrapped around the attach context.
 */
public final class LocalWeatherFragment extends GbaLocationWeatherFragment {
  public ComponentContextWrapper componentManager3;

  public boolean disableGetContext = false;

  public boolean injected3 = false;

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // A fragment instance may attach to only one activity; a second attach to a different one
    // fails the check instead of keeping a stale wrapper.
    ComponentContextWrapper dx = componentManager3;
    StringUtils.checkArgument(dx == null || ContextUnwrapper.unwrap(dx) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureComponentManager();
    inject();
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureComponentManager();
    inject();
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(new ComponentContextWrapper(inflater, this));
  }

  /**
   * Creates the wrapper once and reuses it on later attaches; the get-context flag is read from
   * the same first context.
   */
  public final void ensureComponentManager() {
    if (componentManager3 == null) {
      componentManager3 =
          new ComponentContextWrapper(super.getContext(), this);
      disableGetContext =
          ContextUtils.shouldDisableGetContext(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // Before attach this returns null like the base class, unless the flag says the wrapper should
    // still be built.
    if (super.getContext() == null && !disableGetContext) {
      return null;
    }
    ensureComponentManager();
    return componentManager3;
  }

  /**
   * Runs at most once per instance, so both onAttach overloads can call it without injecting
   * twice.
   */
  @Override
  public final void inject() {
    if (!injected3) {
      injected3 = true;
      ActivityComponent component = (ActivityComponent) (LocalWeatherFragmentInjector) generatedComponent();
      AppComponent appComponent = component.appComponent;
      viewModelFactory = (ViewModelFactory) appComponent.viewModelFactoryProvider.get();
      appConfig = (AppConfig) appComponent.appConfigProvider.get();
      // The map source and precaution repository are fetched but not kept in fields.
      MapDataSource mapDataSource = (MapDataSource) appComponent.mapDataSourceProvider.get();
      userSettings = (UserSettings) appComponent.userSettingsProvider.get();
      contentFetcher = (ContentFetcher) component.retainedComponent.contentFetcherProvider.get();
      PrecautionRepository precautionRepository = (PrecautionRepository) appComponent.precautionRepositoryProvider.get();
    }
  }

  @Override
  public final void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    gbaViewModel.locations.observe(getViewLifecycleOwner(), new SelectedLocationObserver(this));
  }
}
