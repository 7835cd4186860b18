/*
 * Builds and holds the application's dependency graph with Dagger and Hilt: a root component keeps
 * lazily built, cached providers for preferences, local resources, download data and helpers,
 * location helpers and push subscription managers, plus factories that construct WorkManager
 * workers with those objects. Nested components for the activity-retained, activity, fragment,
 * view, view-model and service scopes are made through builders, and each keeps references to its
 * parents so its inject methods can reach the root's providers. Control starts at Builder, which
 * must receive an ApplicationContextModule; the constructor then wires every provider before any
 * get() runs. Activities and fragments receive their fields through inject methods that call the
 * matching MembersInjector setters with values from these providers.
 */
package hko.CalleVo_v1_0;

import android.app.Activity;
import android.app.Service;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.hilt.work.HiltWorkerFactory;
import androidx.hilt.work.HiltWrapper_WorkerFactoryModule;
import androidx.hilt.work.WorkerAssistedFactory;
import androidx.hilt.work.WorkerFactoryModule_ProvideFactoryFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.work.ListenableWorker;

import com.google.errorprone.annotations.CanIgnoreReturnValue;

import common.DownloadHelper;
import common.LocalResourceReader;
import common.location.MyLocationManager;
import common.preference.PreferenceControl;
import common.rxlocation.RxLocationHelper;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import hko._DND.DoNotDisturb;
import hko._forecaster_blog.ForecasterBlog;
import hko._leaflet.LeafletListPage;
import hko._leaflet.LeafletPage;
import hko._ongoing_notification.OngoingNotificationAutoUpdateWorker;
import hko._ongoing_notification.OngoingNotificationUpdateWorker;
import hko._settings.ContactUsActivity;
import hko._settings.LocSpecHeavyRainSettingActivity;
import hko._settings.NotificationSettingActivity;
import hko._settings.PositioningActivity;
import hko._settings.PositioningAgreementActivity;
import hko._settings.RainfallNowcastSettingActivity;
import hko._settings.RainfallPositioningAgreementActivity;
import hko._settings.Setting2Activity;
import hko._settings.SwitchSettingActivity;
import hko._tc_track.RemarkActivity;
import hko._tc_track.TCTrackAgreement;
import hko._weather_chart.WeatherChartNotePage;
import hko._weather_chart.WeatherChartPage;
import hko._widget.WidgetConfigurationActivity;
import hko._widget.WidgetConfigurationInSetting;
import hko._widget.WidgetDataDLHelper;
import hko.aviation.AviationWindTimeSeriesActivity;
import hko.aviation.MyObersvatory_app_AviationLocationWeatherForecast;
import hko.aviation.MyObersvatory_app_AviationTAF;
import hko.aviation.MyObservartory_app_AviationSoaringAbout;
import hko.aviation.CalleVo_app_AvaitionLegend;
import hko.aviation.CalleVo_app_Aviation;
import hko.aviation.CalleVo_app_AviationAerodromeWarnings;
import hko.aviation.CalleVo_app_AviationMETARAndSPECI;
import hko.aviation.CalleVo_app_AviationSoaring;
import hko.earthquake.EarthquakeActivity;
import hko.earthquake.EarthquakeActivity_MembersInjector;
import hko.earthquake.EarthquakeAgreementActivity;
import hko.earthquake.EarthquakeFilterActivity;
import hko.earthquake.EarthquakeLegendActivity;
import hko.earthweather.EarthWeatherActivity;
import hko.education.EducationActivity;
import hko.facebook.FacebookActivity;
import hko.fcm.core.FCMSubscriptionManager;
import hko.callevo.astrotide.AstroTideActivity;
import hko.callevo.hko_blog.HKOBlogActivity;
import hko.callevo.hko_blog.HKOBlogDetailsActivity;
import hko.callevo.hko_blog.HKOBlogZoomingActivity;
import hko.major_cities_forecast.MajorCitiesForecastActivity;
import hko.uv.UVForecastActivity;
import hko.hko_news.HKONewsActivity;
import hko.hko_news.HKONewsNotifyWorker;
import hko.homepage.ARWFActivity;
import hko.homepage.ARWFActivity_MembersInjector;
import hko.homepage.AddPageActivity;
import hko.homepage.Homepage2Activity;
import hko.homepage.Homepage2Activity_MembersInjector;
import hko.homepage.stationlist.AddPageOptionListActivity;
import hko.homepage_v3.BaseHomepageActivity_MembersInjector;
import hko.homepage_v3.HomepageActivity;
import hko.homepage_v3.HomepageActivity_MembersInjector;
import hko.homepage_v3.arwf.detail.fragment.DailyForecastFragment;
import hko.homepage_v3.bottomsheet.fragment.ContainerFragment;
import hko.homepage_v3.bottomsheet.fragment.ContainerFragment_MembersInjector;
import hko.homepage_v3.bottomsheet.fragment.ExtendedOutlookFragment;
import hko.homepage_v3.bottomsheet.fragment.LocalWeatherForecastFragment;
import hko.homepage_v3.bottomsheet.fragment.NineDaysForecastFragment;
import hko.homepage_v3.bottomsheet.fragment.ScrollFragment;
import hko.homepage_v3.bottomsheet.fragment.TabFragment;
import hko.homepage_v3.common.fragment.HomepageFragment_MembersInjector;
import hko.homepage_v3.common.fragment.MainFragment;
import hko.homepage_v3.common.fragment.MainFragment_MembersInjector;
import hko.homepage_v3.common.fragment.NowcastCardFragment;
import hko.homepage_v3.common.fragment.WxDetailCardFragment;
import hko.homepage_v3.common.fragment.WxInfoCardFragment;
import hko.homepage_v3.localweather.fragment.ARWFCardFragment;
import hko.homepage_v3.localweather.fragment.LocalWeatherFragment;
import hko.homepage_v3.localweather.fragment.LocalWeatherFragment_MembersInjector;
import hko.homepage_v3.localweather.fragment.RadarCardFragment;
import hko.homepage_v3.localweather.fragment.RadarFragment;
import hko.homepage_v3.localweather.fragment.RadarFragment_MembersInjector;
import hko.homepage_v3.location.fragment.LocationAddFragment;
import hko.homepage_v3.location.fragment.LocationFragment;
import hko.homepage_v3.location.fragment.LocationTabFragment;
import hko.homepage_v3.location.fragment.LocationWrapperFragment;
import hko.homepage_v3.location.fragment.NDaysAutoForecastCardFragment;
import hko.homepage_v3.location.fragment.NDaysAutoForecastImageFragment;
import hko.homepage_v3.management.LocationManageActivity;
import hko.lightning.LightingLegendActivity;
import hko.lightning.LightningAgreementActivity;
import hko.lightning.LightningPositionActivity;
import hko.marineforecast.MarineForecastAbbreviationActivity;
import hko.marineforecast.MarineForecastActivity;
import hko.marineforecast.MarineForecastActivity_MembersInjector;
import hko.marineforecast.MarineForecastAgreement;
import hko.module.ActivityModule_ProvideOnCreateHiltDisposableFactory;
import hko.module.AppModule;
import hko.module.AppModule_ProvideFCMSubscriptionManagerFactory;
import hko.module.AppModule_ProvideLocalResourceReaderFactory;
import hko.module.AppModule_ProvideMyLocationManagerFactory;
import hko.module.AppModule_ProvideNowcastSubscriptionManagerFactory;
import hko.module.AppModule_ProvidePreferenceControlFactory;
import hko.module.AppModule_ProvideRxLocationHelperFactory;
import hko.module.AppModule_ProvideWidgetDataDLHelperFactory;
import hko.module.DownloadModule;
import hko.module.DownloadModule_ProvideDownloadDataFactory;
import hko.module.DownloadModule_ProvideDownloadHelperFactory;
import hko.multidaysforecast.FNDRemarkActivity;
import hko.my_weather_observation.MyWeatherObservationActivity;
import hko.my_weather_observation.MyWeatherObservationAgreementActivity;
import hko.my_weather_observation.home.report.WeatherPhenomenaReportWebActivity;
import hko.nowcast.NowcastActivity;
import hko.nowcast.NowcastAgreementActivity;
import hko.nowcast.NowcastLegendActivity;
import hko.nowcast.NowcastRemarkActivity;
import hko.nowcast.service.NowcastGeofenceTransitionsWorker;
import hko.nowcast.service.NowcastSubscribeWorker;
import hko.nowcast.service.NowcastSubscriptionManager;
import hko.nowcast.service.NowcastUpdateWorker;
import hko.outdoor_photo.OutdoorPhotographyActivity;
import hko.photosharing.PhotoSharingActivity;
import hko.precaution.PrecautionActivity;
import hko.precaution.PrecautionActivity_MembersInjector;
import hko.push.service.PushPeriodicSubscribeWorker;
import hko.push.service.PushSubscribeWorker;
import hko.push.service.WarningSubscribeWorker;
import hko.radiation.RadiationActivity;
import hko.rainfallnowcast.LocspcHeavyRainAlertActivity;
import hko.rainfallnowcast.LocspcHeavyRainAlertPositioningWorker;
import hko.rainfallnowcast.RainfallNowcastSettingsMapPage;
import hko.regional_heavy_rain_thunderstorm.RegionalHeavyRainThunderstormActivity;
import hko.regionalweather.RegionalWeatherActivity;
import hko.regionalweather.RegionalWeatherAgreementActivity;
import hko.satellite.SatelliteActivity;
import hko.sccw.SCCWActivity;
import hko.sccw.SCCWAgreementActivity;
import hko.security_bureau.SpecialTropicalCycloneNewsActivity;
import hko.settings.about.AboutPreferenceActivity;
import hko.settings.other.OtherServicesPreferenceActivity;
import hko.sharethisapp.ShareThisAppActivity;
import hko.tourists.TouristsActivity;
import hko.warningdetails.WarningDetailsActivity;
import hko.warningdetails.WarningDetailsActivity_MembersInjector;
import hko.warningdetails.WarningDetailsMapFragment;
import hko.warningdetails.fragment.WarningDetailsFragment;
import hko.warningdetails.fragment.WarningDetailsFragment_MembersInjector;
import hko.weatherchitchat.WeatherChitChatActivity;
import hko.weatherphoto.WeatherPhotoActivity;
import hko.weatherphoto.WeatherPhotoDetailActivity;
import hko.webservice.WebServiceActivity;
import hko.whatsapp.WhatsAppStickerActivity;
import hko.whatsapp.WhatsAppStickerPackDetailsActivity;
import hko.widget.service.WidgetAutoUpdateWorker_AssistedFactory;
import hko.widget.service.WidgetAutoUpdateWorker_AssistedFactory_Impl;
import hko.widget.service.WidgetAutoUpdateWorker_Factory;
import hko.widget.service.WidgetRefreshUIWorker_AssistedFactory;
import hko.widget.service.WidgetRefreshUIWorker_AssistedFactory_Impl;
import hko.widget.service.WidgetRefreshUIWorker_Factory;
import hko.widget.service.WidgetUpdateWorker_AssistedFactory;
import hko.widget.service.WidgetUpdateWorker_AssistedFactory_Impl;
import hko.widget.service.WidgetUpdateWorker_Factory;
import hko.youtube.WeatherVideoActivity;

import io.reactivex.disposables.CompositeDisposable;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

import javax.inject.Provider;






import unnamed.FcmTokenFetcher;
import unnamed.PushTokenManager;
import unnamed.SettingsStore;


/**
 * Root component for the application's lifetime. It owns every root-level provider field, builds
 * the worker factory injected into CalleVoApplication, and hands out builders for the
 * activity-retained and service components; child components read its fields directly through
 * their singletonCImpl reference.
 */
@DaggerGenerated
public final class DaggerCalleVoApplication_HiltComponents_SingletonC extends CalleVoApplication_HiltComponents.SingletonC {
  /**
   * Every root binding with id 1 or 4 to 11 takes its Context from this module when its provider
   * first runs, so it must be assigned before any get() call.
   */
  public final ApplicationContextModule applicationContextModule;

  /**
   * Field initializers run before the constructor body, so this self reference is already set when
   * initialize passes it to each SwitchingProvider.
   */
  public final DaggerCalleVoApplication_HiltComponents_SingletonC singletonCImpl = this;

  /**
   * Wrapped in DoubleCheck, so all consumers share one PreferenceControl; every cached provider
   * below except LocalResourceReader and DownloadData depends on it, and so do all three widget
   * worker factories.
   */
  public Provider<PreferenceControl> providePreferenceControlProvider;

  /**
   * Built from the Context alone and cached; it feeds DownloadHelper, RxLocationHelper,
   * MyLocationManager, NowcastSubscriptionManager, the worker factory for id 3 and some worker
   * lambdas.
   */
  public Provider<LocalResourceReader> provideLocalResourceReaderProvider;

  /**
   * Built from the Context alone and cached; it is both a dependency of DownloadHelper and the two
   * subscription managers and a field set directly on several activities and fragments.
   */
  public Provider<DownloadData> provideDownloadDataProvider;

  /**
   * Cached DownloadHelper; building it first forces PreferenceControl, LocalResourceReader and
   * DownloadData to exist, and RxLocationHelper, WidgetDataDLHelper and MyLocationManager in turn
   * require it.
   */
  public Provider<DownloadHelper> provideDownloadHelperProvider;

  public Provider<RxLocationHelper> provideRxLocationHelperProvider;

  public Provider<WidgetDataDLHelper> provideWidgetDataDLHelperProvider;

  public Provider<MyLocationManager> provideMyLocationManagerProvider;

  /**
   * Holds the assisted factory for one widget worker; unlike the cached providers this one is not
   * wrapped in DoubleCheck, so each get() yields a new factory object.
   */
  public Provider<WidgetAutoUpdateWorker_AssistedFactory> widgetAutoUpdateWorkerProvider;

  public Provider<WidgetRefreshUIWorker_AssistedFactory> widgetRefreshUIWorkerProvider;

  public Provider<WidgetUpdateWorker_AssistedFactory> widgetUpdateWorkerProvider;

  /**
   * Cached FCMSubscriptionManager, built from Context, PreferenceControl and DownloadData; the
   * push-related worker lambdas in cases 19 to 21 all receive this one instance.
   */
  public Provider<FCMSubscriptionManager> provideFCMSubscriptionManagerProvider;

  /**
   * Cached NowcastSubscriptionManager; the worker lambdas in cases 14, 15, 16, 19 and 20 all
   * receive this same instance.
   */
  public Provider<NowcastSubscriptionManager> provideNowcastSubscriptionManagerProvider;

  /**
   * The providers from here down to warningSubscribeWorkerProvider each return a worker factory
   * lambda for ids 12 to 21; none is cached, so each get() yields a new lambda.
   */
  public Provider<WorkerAssistedFactory<HKONewsNotifyWorker>> hkoNewsNotifyWorkerProvider;

  public Provider<WorkerAssistedFactory<LocspcHeavyRainAlertPositioningWorker>> locspcHeavyRainAlertPositioningWorkerProvider;

  public Provider<WorkerAssistedFactory<NowcastGeofenceTransitionsWorker>> nowcastGeofenceTransitionsWorkerProvider;

  public Provider<WorkerAssistedFactory<NowcastSubscribeWorker>> nowcastSubscribeWorkerProvider;

  public Provider<WorkerAssistedFactory<NowcastUpdateWorker>> nowcastUpdateWorkerProvider;

  public Provider<WorkerAssistedFactory<OngoingNotificationAutoUpdateWorker>> ongoingNotificationAutoUpdateWorkerProvider;

  public Provider<WorkerAssistedFactory<OngoingNotificationUpdateWorker>> ongoingNotificationUpdateWorkerProvider;

  public Provider<WorkerAssistedFactory<PushPeriodicSubscribeWorker>> pushPeriodicSubscribeWorkerProvider;

  public Provider<WorkerAssistedFactory<PushSubscribeWorker>> pushSubscribeWorkerProvider;

  public Provider<WorkerAssistedFactory<WarningSubscribeWorker>> warningSubscribeWorkerProvider;

  /**
   * Stores the context module first because the providers created in initialize read it back when
   * they run.
   */
  public DaggerCalleVoApplication_HiltComponents_SingletonC(
      ApplicationContextModule applicationContextModuleParam) {
    this.applicationContextModule = applicationContextModuleParam;
    // Must run inside the constructor: the SwitchingProviders read this object's provider fields
    // lazily, and a get() before every field is assigned would see null.
    initialize(applicationContextModuleParam);

  }

  /**
   * Entry point for building the graph; Builder.build enforces the one required module.
   */
  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final ApplicationContextModule applicationContextModuleParam) {
    // DoubleCheck memoizes the SwitchingProvider: the first get() builds the object under
    // double-checked locking and later calls return that same instance. The number is the case
    // chosen in SwitchingProvider.get.
    this.providePreferenceControlProvider = DoubleCheck.provider(new SwitchingProvider<PreferenceControl>(singletonCImpl, 1));
    this.provideLocalResourceReaderProvider = DoubleCheck.provider(new SwitchingProvider<LocalResourceReader>(singletonCImpl, 4));
    this.provideDownloadDataProvider = DoubleCheck.provider(new SwitchingProvider<DownloadData>(singletonCImpl, 7));
    this.provideDownloadHelperProvider = DoubleCheck.provider(new SwitchingProvider<DownloadHelper>(singletonCImpl, 6));
    // RxLocationHelper (case 5) depends on DownloadHelper (case 6); the order of these assignments
    // does not matter because dependencies are fetched only when get() is called, after initialize
    // has finished.
    this.provideRxLocationHelperProvider = DoubleCheck.provider(new SwitchingProvider<RxLocationHelper>(singletonCImpl, 5));
    this.provideWidgetDataDLHelperProvider = DoubleCheck.provider(new SwitchingProvider<WidgetDataDLHelper>(singletonCImpl, 8));
    this.provideMyLocationManagerProvider = DoubleCheck.provider(new SwitchingProvider<MyLocationManager>(singletonCImpl, 9));
    // This and the next two fields are the values placed in the worker map; ids 0, 2 and 3 wrap
    // the widget worker factories around unresolved providers.
    this.widgetAutoUpdateWorkerProvider = new SwitchingProvider<>(singletonCImpl, 0);
    this.widgetRefreshUIWorkerProvider = new SwitchingProvider<>(singletonCImpl, 2);
    this.widgetUpdateWorkerProvider = new SwitchingProvider<>(singletonCImpl, 3);
    this.provideFCMSubscriptionManagerProvider = DoubleCheck.provider(new SwitchingProvider<FCMSubscriptionManager>(singletonCImpl, 10));
    this.provideNowcastSubscriptionManagerProvider = DoubleCheck.provider(new SwitchingProvider<NowcastSubscriptionManager>(singletonCImpl, 11));
    // The application's worker map (CalleVoApplication.initializeWorkManager) reads these.
    this.hkoNewsNotifyWorkerProvider = new SwitchingProvider<>(singletonCImpl, 12);
    // Each of these plain providers maps to one case from 13 to 21 in SwitchingProvider.get; the
    // dependencies a worker needs are looked up only when its lambda runs.
    this.locspcHeavyRainAlertPositioningWorkerProvider = new SwitchingProvider<>(singletonCImpl, 13);
    this.nowcastGeofenceTransitionsWorkerProvider = new SwitchingProvider<>(singletonCImpl, 14);
    this.nowcastSubscribeWorkerProvider = new SwitchingProvider<>(singletonCImpl, 15);
    this.nowcastUpdateWorkerProvider = new SwitchingProvider<>(singletonCImpl, 16);
    this.ongoingNotificationAutoUpdateWorkerProvider = new SwitchingProvider<>(singletonCImpl, 17);
    this.ongoingNotificationUpdateWorkerProvider = new SwitchingProvider<>(singletonCImpl, 18);
    this.pushPeriodicSubscribeWorkerProvider = new SwitchingProvider<>(singletonCImpl, 19);
    this.pushSubscribeWorkerProvider = new SwitchingProvider<>(singletonCImpl, 20);
    this.warningSubscribeWorkerProvider = new SwitchingProvider<>(singletonCImpl, 21);
  }

  @Override
  public void injectCalleVoApplication(CalleVoApplication calleVoApplication) {
    // Delegates to the private method that performs the field injection; the instance it returns
    // is ignored here.
    injectCalleVoApplication2(calleVoApplication);
  }

  /**
   * No module binds @DisableFragmentGetContextFix, so the set is empty.
   */
  @Override
  public Set<Boolean> getDisableFragmentGetContextFix() {
    return Collections.<Boolean>emptySet();
  }

  @Override
  public ActivityRetainedComponentBuilder retainedComponentBuilder() {
    // Each call returns a new builder, and each build from it makes a separate
    // ActivityRetainedComponentImpl with its own cached CompositeDisposable.
    return new ActivityRetainedComponentBuilderImpl(singletonCImpl);
  }

  @Override
  public ServiceComponentBuilder serviceComponentBuilder() {
    // Returns a new builder bound to this root; a Service must be supplied before build.
    return new ServiceComponentBuilderImpl(singletonCImpl);
  }

  @CanIgnoreReturnValue
  private CalleVoApplication injectCalleVoApplication2(
      CalleVoApplication instance) {
    // Builds a fresh HiltWorkerFactory from the worker map on every injection and sets it on the
    // application through its MembersInjector.
    CalleVoApplication_MembersInjector.injectWorkerFactory(instance, workerFactory());
    return instance;
  }

  @SuppressWarnings("unchecked")
  private Map<String, Provider<WorkerAssistedFactory<? extends ListenableWorker>>> mapOfStringAndProviderOfWorkerAssistedFactoryOf(
      ) {
    // Keys are fully qualified worker class names and must match them exactly, since a
    // HiltWorkerFactory finds a worker's factory by class name; the map is sized for its three
    // entries. The raw Provider casts are needed because, under Java generics, a Provider of a
    // concrete factory type is not a subtype of a Provider of WorkerAssistedFactory with a
    // wildcard.
    return MapBuilder.<String, Provider<WorkerAssistedFactory<? extends ListenableWorker>>>newMapBuilder(3).put("hko.widget.service.WidgetAutoUpdateWorker", (Provider) widgetAutoUpdateWorkerProvider).put("hko.widget.service.WidgetRefreshUIWorker", (Provider) widgetRefreshUIWorkerProvider).put("hko.widget.service.WidgetUpdateWorker", (Provider) widgetUpdateWorkerProvider).build();
  }

  private HiltWorkerFactory workerFactory() {
    // The map is rebuilt on each call, but its values are the same provider fields, so the
    // factories still come from the providers wired in initialize.
    return WorkerFactoryModule_ProvideFactoryFactory.provideFactory(mapOfStringAndProviderOfWorkerAssistedFactoryOf());
  }

  /**
   * One provider class that dispatches on id, so a single class stands in for all root bindings;
   * it reads the root's fields at get() time rather than at construction.
   */
  public static final class SwitchingProvider<T> implements Provider<T> {
    public final DaggerCalleVoApplication_HiltComponents_SingletonC singletonCImpl;

    /**
     * Selects the binding in get(); valid ids are 0 to 21.
     */
    public final int id;

    public SwitchingProvider(DaggerCalleVoApplication_HiltComponents_SingletonC singletonCImpl,
        int id) {
      this.singletonCImpl = singletonCImpl;
      this.id = id;
    }

    @SuppressWarnings("unchecked")
    @Override
    public T get() {
      // Each call runs its case again; caching, where wanted, comes from the DoubleCheck wrapper
      // in initialize, not from here. The cast to T is unchecked, so the id must match the
      // declared type of the provider field it was stored in.
      switch (id) {
        case 0: // hko.widget.service.WidgetAutoUpdateWorker_AssistedFactory
        // Passes the provider itself, not its value, so the worker factory fetches
        // PreferenceControl only when a worker is built.
        return (T) new WidgetAutoUpdateWorker_AssistedFactory_Impl(WidgetAutoUpdateWorker_Factory.create(singletonCImpl.providePreferenceControlProvider));

        case 1: // common.preference.PreferenceControl
        // Leaf binding: it needs only the application Context, so it can be built first in any
        // chain.
        return (T) AppModule_ProvidePreferenceControlFactory.providePreferenceControl(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

        case 2: // hko.widget.service.WidgetRefreshUIWorker_AssistedFactory
        return (T) new WidgetRefreshUIWorker_AssistedFactory_Impl(WidgetRefreshUIWorker_Factory.create(singletonCImpl.providePreferenceControlProvider));

        case 3: // hko.widget.service.WidgetUpdateWorker_AssistedFactory
        // Hands over five providers unresolved; none of LocalResourceReader, PreferenceControl,
        // RxLocationHelper, WidgetDataDLHelper or MyLocationManager is built until a widget update
        // worker is created.
        return (T) new WidgetUpdateWorker_AssistedFactory_Impl(WidgetUpdateWorker_Factory.create(singletonCImpl.provideLocalResourceReaderProvider, singletonCImpl.providePreferenceControlProvider, singletonCImpl.provideRxLocationHelperProvider, singletonCImpl.provideWidgetDataDLHelperProvider, singletonCImpl.provideMyLocationManagerProvider));

        case 4: // common.LocalResourceReader
        return (T) AppModule_ProvideLocalResourceReaderFactory.provideLocalResourceReader(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

        case 5: // common.rxlocation.RxLocationHelper
        // Example: the first RxLocationHelper request builds PreferenceControl (case 1),
        // LocalResourceReader (case 4), then DownloadHelper (case 6), which reuses cases 1 and 4
        // and builds DownloadData (case 7); a later request returns the cached helper without
        // running any case.
        return (T) AppModule_ProvideRxLocationHelperFactory.provideRxLocationHelper(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.providePreferenceControlProvider.get(), singletonCImpl.provideLocalResourceReaderProvider.get(), singletonCImpl.provideDownloadHelperProvider.get());

        case 6: // common.DownloadHelper
        // Resolves its three dependencies with get() at build time; because each is cached, the
        // helper shares the same PreferenceControl, LocalResourceReader and DownloadData as every
        // other consumer.
        return (T) DownloadModule_ProvideDownloadHelperFactory.provideDownloadHelper(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.providePreferenceControlProvider.get(), singletonCImpl.provideLocalResourceReaderProvider.get(), singletonCImpl.provideDownloadDataProvider.get());

        case 7: // hko.CalleVo_v1_0.DownloadData
        // Depends only on Context, so it never triggers other cases.
        return (T) DownloadModule_ProvideDownloadDataFactory.provideDownloadData(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

        case 8: // hko._widget.WidgetDataDLHelper
        // Requires DownloadHelper, so building it may also build DownloadData if no helper exists
        // yet.
        return (T) AppModule_ProvideWidgetDataDLHelperFactory.provideWidgetDataDLHelper(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.providePreferenceControlProvider.get(), singletonCImpl.provideDownloadHelperProvider.get());

        case 9: // common.location.MyLocationManager
        // Takes the same four inputs as RxLocationHelper in case 5, so whichever of the two is
        // built first creates the shared DownloadHelper.
        return (T) AppModule_ProvideMyLocationManagerFactory.provideMyLocationManager(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.providePreferenceControlProvider.get(), singletonCImpl.provideLocalResourceReaderProvider.get(), singletonCImpl.provideDownloadHelperProvider.get());

        case 10: // hko.fcm.core.FCMSubscriptionManager
        // Uses DownloadData directly rather than through DownloadHelper, so it does not force the
        // helper to exist.
        return (T) AppModule_ProvideFCMSubscriptionManagerFactory.provideFCMSubscriptionManager(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.providePreferenceControlProvider.get(), singletonCImpl.provideDownloadDataProvider.get());

        case 11: // hko.nowcast.service.NowcastSubscriptionManager
        // Also needs LocalResourceReader; the instance this case builds is cached and handed to
        // every nowcast and push worker lambda that asks for it.
        return (T) AppModule_ProvideNowcastSubscriptionManagerFactory.provideNowcastSubscriptionManager(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.providePreferenceControlProvider.get(), singletonCImpl.provideLocalResourceReaderProvider.get(), singletonCImpl.provideDownloadDataProvider.get());

        // Cases 12 to 21 hand WorkManager a factory that builds the worker with its dependencies
        // when the worker runs.
        case 12: // hko.hko_news.HKONewsNotifyWorker
        // Only the lambda is created here; the cached dependencies are fetched each time
        // WorkManager calls the lambda, with the worker's own Context and parameters passed
        // through.
        return (T) (WorkerAssistedFactory<HKONewsNotifyWorker>) (context, params) -> new HKONewsNotifyWorker(context, params, singletonCImpl.providePreferenceControlProvider.get(), singletonCImpl.provideLocalResourceReaderProvider.get(), singletonCImpl.provideDownloadDataProvider.get());

        case 13: // hko.rainfallnowcast.LocspcHeavyRainAlertPositioningWorker
        // Fetching RxLocationHelper inside the lambda can build DownloadHelper and DownloadData on
        // the first worker run if nothing earlier needed them.
        return (T) (WorkerAssistedFactory<LocspcHeavyRainAlertPositioningWorker>) (context, params) -> new LocspcHeavyRainAlertPositioningWorker(context, params, singletonCImpl.providePreferenceControlProvider.get(), singletonCImpl.provideLocalResourceReaderProvider.get(), singletonCImpl.provideRxLocationHelperProvider.get());

        case 14: // hko.nowcast.service.NowcastGeofenceTransitionsWorker
        return (T) (WorkerAssistedFactory<NowcastGeofenceTransitionsWorker>) (context, params) -> new NowcastGeofenceTransitionsWorker(context, params, singletonCImpl.providePreferenceControlProvider.get(), singletonCImpl.provideNowcastSubscriptionManagerProvider.get());

        case 15: // hko.nowcast.service.NowcastSubscribeWorker
        // FcmTokenFetcher is not a graph binding; a new one is made for every worker instance.
        return (T) (WorkerAssistedFactory<NowcastSubscribeWorker>) (context, params) -> new NowcastSubscribeWorker(context, params, singletonCImpl.provideNowcastSubscriptionManagerProvider.get(), new FcmTokenFetcher());

        case 16: // hko.nowcast.service.NowcastUpdateWorker
        return (T) (WorkerAssistedFactory<NowcastUpdateWorker>) (context, params) -> new NowcastUpdateWorker(context, params, singletonCImpl.providePreferenceControlProvider.get(), singletonCImpl.provideNowcastSubscriptionManagerProvider.get());

        case 17: // hko._ongoing_notification.OngoingNotificationAutoUpdateWorker
        // SettingsStore is built from the Context that WorkManager passes to the lambda, so each
        // worker gets its own store object.
        return (T) (WorkerAssistedFactory<OngoingNotificationAutoUpdateWorker>) (context, params) -> new OngoingNotificationAutoUpdateWorker(context, params, new SettingsStore(context));

        case 18: // hko._ongoing_notification.OngoingNotificationUpdateWorker
        return (T) (WorkerAssistedFactory<OngoingNotificationUpdateWorker>) (context, params) -> new OngoingNotificationUpdateWorker(context, params, new SettingsStore(context));

        case 19: // hko.push.service.PushPeriodicSubscribeWorker
        // PushTokenManager is assembled per worker from a new SettingsStore and the two cached
        // subscription managers; a separate FcmTokenFetcher is created as well.
        return (T) (WorkerAssistedFactory<PushPeriodicSubscribeWorker>) (context, params) -> new PushPeriodicSubscribeWorker(context, params, new PushTokenManager(new SettingsStore(context), singletonCImpl.provideFCMSubscriptionManagerProvider.get(), singletonCImpl.provideNowcastSubscriptionManagerProvider.get()), new FcmTokenFetcher());

        case 20: // hko.push.service.PushSubscribeWorker
        // Same PushTokenManager assembly as case 19, but the worker receives no token fetcher.
        return (T) (WorkerAssistedFactory<PushSubscribeWorker>) (context, params) -> new PushSubscribeWorker(context, params, new PushTokenManager(new SettingsStore(context), singletonCImpl.provideFCMSubscriptionManagerProvider.get(), singletonCImpl.provideNowcastSubscriptionManagerProvider.get()));

        case 21: // hko.push.service.WarningSubscribeWorker
        // Receives the cached FCMSubscriptionManager and a new FcmTokenFetcher.
        return (T) (WorkerAssistedFactory<WarningSubscribeWorker>) (context, params) -> new WarningSubscribeWorker(context, params, singletonCImpl.provideFCMSubscriptionManagerProvider.get(), new FcmTokenFetcher());

        // An id outside 0 to 21 means a provider field was created with a number no case handles;
        // failing here stops the unchecked cast from hiding it.
        default: throw new AssertionError(id);
      }
    }
  }

  /**
   * Builds activity-retained components; it needs no scope object, so build can be called
   * directly.
   */
  public static final class ActivityRetainedComponentBuilderImpl implements ActivityRetainedComponentBuilder {
    public final DaggerCalleVoApplication_HiltComponents_SingletonC singletonCImpl;

    public ActivityRetainedComponentBuilderImpl(
        DaggerCalleVoApplication_HiltComponents_SingletonC singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ActivityRetainedComponent build() {
      // Every build makes a new retained component, so state cached there, such as the
      // CompositeDisposable, belongs to that component, not to the whole application.
      return new ActivityRetainedComponentImpl(singletonCImpl);
    }
  }

  /**
   * Collects the Service before build; the setter rejects null at once, and build rejects a
   * builder whose setter was never called.
   */
  public static final class ServiceComponentBuilderImpl implements ServiceComponentBuilder {
    public final DaggerCalleVoApplication_HiltComponents_SingletonC singletonCImpl;

    public Service service;

    public ServiceComponentBuilderImpl(
        DaggerCalleVoApplication_HiltComponents_SingletonC singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ServiceComponentBuilder service(Service service) {
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public ServiceComponent build() {
      // Throws IllegalStateException if service() was never called.
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceComponentImpl(singletonCImpl, service);
    }
  }

  /**
   * Created by FragmentCImpl with the whole parent chain already fixed; only the View remains to
   * be supplied.
   */
  public static final class ViewWithFragmentComponentBuilderImpl implements ViewWithFragmentComponentBuilder {
    public final DaggerCalleVoApplication_HiltComponents_SingletonC singletonCImpl;

    public final ActivityRetainedComponentImpl activityRetainedCImpl;

    public final ActivityCImpl activityCImpl;

    public final FragmentCImpl fragmentCImpl;

    public View view;

    public ViewWithFragmentComponentBuilderImpl(
        DaggerCalleVoApplication_HiltComponents_SingletonC singletonCImpl,
        ActivityRetainedComponentImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }

    @Override
    public ViewWithFragmentComponentBuilder view(View view) {
      // Null is rejected here rather than at build.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public ViewWithFragmentComponent build() {
      // Fails with IllegalStateException if view() was never called.
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
    }
  }

  /**
   * Fragment-scoped component; it holds its parents so fragment injections can use root singletons
   * and the activity-retained CompositeDisposable.
   */
  public static final class FragmentCImpl extends CalleVoApplication_HiltComponents.FragmentC {
    public final DaggerCalleVoApplication_HiltComponents_SingletonC singletonCImpl;

    public final ActivityRetainedComponentImpl activityRetainedCImpl;

    public final ActivityCImpl activityCImpl;

    /**
     * Self reference so this component can be handed as the parent to view-with-fragment builders.
     */
    public final FragmentCImpl fragmentCImpl = this;

    public FragmentCImpl(DaggerCalleVoApplication_HiltComponents_SingletonC singletonCImpl,
        ActivityRetainedComponentImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        Fragment fragmentParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Fragments reuse their activity's ViewModel factory setup, so both scopes see the same
      // empty key set.
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      // A new builder per call, carrying this fragment component as its parent.
      return new ViewWithFragmentComponentBuilderImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }

    @Override
    public void injectContainerFragment(ContainerFragment containerFragment) {
      // Public inject methods with bodies delegate to a private method that calls the
      // MembersInjector setters and returns the instance.
      injectContainerFragment2(containerFragment);
    }

    @Override
    public void injectLocalWeatherFragment(LocalWeatherFragment localWeatherFragment) {
      injectLocalWeatherFragment2(localWeatherFragment);
    }

    @Override
    public void injectLocationFragment(LocationFragment locationFragment) {
      injectLocationFragment2(locationFragment);
    }

    @Override
    public void injectMainFragment(MainFragment mainFragment) {
      injectMainFragment2(mainFragment);
    }

    @Override
    public void injectRadarFragment(RadarFragment radarFragment) {
      injectRadarFragment2(radarFragment);
    }

    @Override
    public void injectWarningDetailsFragment(WarningDetailsFragment warningDetailsFragment) {
      injectWarningDetailsFragment2(warningDetailsFragment);
    }

    /**
     * From here through injectWxInfoCardFragment the methods are empty: those fragment types
     * receive no fields from this component.
     */
    @Override
    public void injectARWFCardFragment(ARWFCardFragment aRWFCardFragment) {
    }

    @Override
    public void injectDailyForecastFragment(DailyForecastFragment dailyForecastFragment) {
    }

    @Override
    public void injectExtendedOutlookFragment(ExtendedOutlookFragment extendedOutlookFragment) {
    }

    @Override
    public void injectLocalWeatherForecastFragment(
        LocalWeatherForecastFragment localWeatherForecastFragment) {
    }

    @Override
    public void injectLocationAddFragment(LocationAddFragment locationAddFragment) {
    }

    @Override
    public void injectLocationTabFragment(LocationTabFragment locationTabFragment) {
    }

    @Override
    public void injectLocationWrapperFragment(LocationWrapperFragment locationWrapperFragment) {
    }

    @Override
    public void injectNDaysAutoForecastCardFragment(
        NDaysAutoForecastCardFragment nDaysAutoForecastCardFragment) {
    }

    @Override
    public void injectNDaysAutoForecastImageFragment(
        NDaysAutoForecastImageFragment nDaysAutoForecastImageFragment) {
    }

    @Override
    public void injectNineDaysForecastFragment(
        NineDaysForecastFragment nineDaysForecastFragment) {
    }

    @Override
    public void injectNowcastCardFragment(NowcastCardFragment nowcastCardFragment) {
    }

    @Override
    public void injectRadarCardFragment(RadarCardFragment radarCardFragment) {
    }

    @Override
    public void injectScrollFragment(ScrollFragment scrollFragment) {
    }

    @Override
    public void injectTabFragment(TabFragment tabFragment) {
    }

    @Override
    public void injectWarningDetailsMapFragment(
        WarningDetailsMapFragment warningDetailsMapFragment) {
    }

    @Override
    public void injectWxDetailCardFragment(WxDetailCardFragment wxDetailCardFragment) {
    }

    @Override
    public void injectWxInfoCardFragment(WxInfoCardFragment wxInfoCardFragment) {
    }

    @CanIgnoreReturnValue
    private ContainerFragment injectContainerFragment2(ContainerFragment instance) {
      // DownloadData and DownloadHelper come from cached root providers, so the fragment shares
      // them with every other consumer.
      ContainerFragment_MembersInjector.injectDownloadData(instance, singletonCImpl.provideDownloadDataProvider.get());
      ContainerFragment_MembersInjector.injectDownloadHelper(instance, singletonCImpl.provideDownloadHelperProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private LocalWeatherFragment injectLocalWeatherFragment2(LocalWeatherFragment instance) {
      // The HomepageFragment member setters run first, then LocalWeatherFragment's own; because
      // the providers are cached, both DownloadHelper setters receive one object and both
      // CompositeDisposable setters receive the retained component's single disposable.
      HomepageFragment_MembersInjector.injectDownloadHelper(instance, singletonCImpl.provideDownloadHelperProvider.get());
      HomepageFragment_MembersInjector.injectDownloadData(instance, singletonCImpl.provideDownloadDataProvider.get());
      HomepageFragment_MembersInjector.injectOnCreateHiltDisposable(instance, activityRetainedCImpl.provideOnCreateHiltDisposableProvider.get());
      LocalWeatherFragment_MembersInjector.injectMyLocationManager(instance, singletonCImpl.provideMyLocationManagerProvider.get());
      LocalWeatherFragment_MembersInjector.injectDownloadHelper(instance, singletonCImpl.provideDownloadHelperProvider.get());
      LocalWeatherFragment_MembersInjector.injectOnCreateHiltDisposable(instance, activityRetainedCImpl.provideOnCreateHiltDisposableProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private LocationFragment injectLocationFragment2(LocationFragment instance) {
      // Only the HomepageFragment members are set for LocationFragment.
      HomepageFragment_MembersInjector.injectDownloadHelper(instance, singletonCImpl.provideDownloadHelperProvider.get());
      HomepageFragment_MembersInjector.injectDownloadData(instance, singletonCImpl.provideDownloadDataProvider.get());
      HomepageFragment_MembersInjector.injectOnCreateHiltDisposable(instance, activityRetainedCImpl.provideOnCreateHiltDisposableProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private MainFragment injectMainFragment2(MainFragment instance) {
      // The CompositeDisposable comes from the activity-retained component, so it is shared with
      // the activity and the other fragments injected under the same retained component.
      MainFragment_MembersInjector.injectOnCreateHiltDisposable(instance, activityRetainedCImpl.provideOnCreateHiltDisposableProvider.get());
      MainFragment_MembersInjector.injectDownloadHelper(instance, singletonCImpl.provideDownloadHelperProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private RadarFragment injectRadarFragment2(RadarFragment instance) {
      // Only DownloadData is set, from the cached root provider.
      RadarFragment_MembersInjector.injectDownloadData(instance, singletonCImpl.provideDownloadDataProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private WarningDetailsFragment injectWarningDetailsFragment2(WarningDetailsFragment instance) {
      // Sets DownloadHelper and DownloadData from the root and the retained CompositeDisposable
      // from the parent component.
      WarningDetailsFragment_MembersInjector.injectDownloadHelper(instance, singletonCImpl.provideDownloadHelperProvider.get());
      WarningDetailsFragment_MembersInjector.injectDownloadData(instance, singletonCImpl.provideDownloadDataProvider.get());
      WarningDetailsFragment_MembersInjector.injectOnCreateHiltDisposable(instance, activityRetainedCImpl.provideOnCreateHiltDisposableProvider.get());
      return instance;
    }
  }

  /**
   * Has no members; views built under a fragment get no bindings from it.
   */
  public static final class ViewWithFragmentCImpl extends CalleVoApplication_HiltComponents.ViewWithFragmentC {
    public ViewWithFragmentCImpl(
        DaggerCalleVoApplication_HiltComponents_SingletonC singletonCImpl,
        ActivityRetainedComponentImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl, View viewParam) {
    }
  }

  /**
   * Has no members either; ViewCBuilder.build returns it.
   */
  public static final class ViewCImpl extends CalleVoApplication_HiltComponents.ViewC {
    public ViewCImpl(DaggerCalleVoApplication_HiltComponents_SingletonC singletonCImpl,
        ActivityRetainedComponentImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        View viewParam) {
    }
  }

  /**
   * Activity-scoped component; it creates the fragment, view and view-model builders and injects
   * the activities listed below.
   */
  public static final class ActivityCImpl extends CalleVoApplication_HiltComponents.ActivityC {
    public final DaggerCalleVoApplication_HiltComponents_SingletonC singletonCImpl;

    public final ActivityRetainedComponentImpl activityRetainedCImpl;

    /**
     * Self reference passed as the parent when creating fragment and view builders.
     */
    public final ActivityCImpl activityCImpl = this;

    public ActivityCImpl(DaggerCalleVoApplication_HiltComponents_SingletonC singletonCImpl,
        ActivityRetainedComponentImpl activityRetainedCImpl, Activity activityParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;


    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Builds a new internal factory on every call, pairing the view-model keys with a fresh
      // ViewModelCBuilder tied to this retained component.
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
    }

    @Override
    public Set<String> getViewModelKeys() {
      // Empty because no view models are bound in this graph; it pairs with the empty map in
      // ViewModelCImpl.getHiltViewModelMap.
      return Collections.<String>emptySet();
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      // Returns a new builder each time; its build then needs a SavedStateHandle.
      return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      // New builder per call; a Fragment must be supplied before build.
      return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      // New builder per call; a View must be supplied before build.
      return new ViewCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    /**
     * Each inject method with a body forwards to its private counterpart near the end of this
     * class.
     */
    @Override
    public void injectARWFActivity(ARWFActivity arWFActivity) {
      injectARWFActivity2(arWFActivity);
    }

    @Override
    public void injectEarthquakeActivity(EarthquakeActivity earthquakeActivity) {
      injectEarthquakeActivity2(earthquakeActivity);
    }

    @Override
    public void injectHomepage2Activity(Homepage2Activity homepage2Activity) {
      injectHomepage2Activity2(homepage2Activity);
    }

    @Override
    public void injectHomepageActivity(HomepageActivity homepageActivity) {
      injectHomepageActivity2(homepageActivity);
    }

    @Override
    public void injectMarineForecastActivity(MarineForecastActivity marineForecastActivity) {
      injectMarineForecastActivity2(marineForecastActivity);
    }

    @Override
    public void injectPrecautionActivity(PrecautionActivity precautionActivity) {
      injectPrecautionActivity2(precautionActivity);
    }

    @Override
    public void injectWarningDetailsActivity(WarningDetailsActivity warningDetailsActivity) {
      injectWarningDetailsActivity2(warningDetailsActivity);
    }

    /**
     * From here through injectWeatherPhotoActivity the methods are empty: those activity types get
     * no fields from this component.
     */
    @Override
    public void injectAstroTideActivity(
        AstroTideActivity astroTideActivity) {
    }

    @Override
    public void injectHKOBlogActivity(
        HKOBlogActivity hKOBlogActivity) {
    }

    @Override
    public void injectHKOBlogDetailsActivity(
        HKOBlogDetailsActivity hKOBlogDetailsActivity) {
    }

    @Override
    public void injectHKOBlogZoomingActivity(
        HKOBlogZoomingActivity hKOBlogZoomingActivity) {
    }

    @Override
    public void injectcalleVo_app_ImageZoom(
        calleVo_app_ImageZoom calleVo_app_ImageZoom) {
    }

    @Override
    public void injectMajorCitiesForecastActivity(
        MajorCitiesForecastActivity majorCitiesForecastActivity) {
    }

    @Override
    public void injectcalleVo_app_RadarLightningAnimation(
        calleVo_app_RadarLightningAnimation calleVo_app_RadarLightningAnimation) {
    }

    @Override
    public void injectcalleVo_app_RadarLightningMenu(
        calleVo_app_RadarLightningMenu calleVo_app_RadarLightningMenu) {
    }

    @Override
    public void injectcalleVo_app_RadarMenu(calleVo_app_RadarMenu calleVo_app_RadarMenu) {
    }

    @Override
    public void injectcalleVo_app_RadiationDescription(
        calleVo_app_RadiationDescription calleVo_app_RadiationDescription) {
    }

    @Override
    public void injectcalleVo_app_RadiationLegend(
        calleVo_app_RadiationLegend calleVo_app_RadiationLegend) {
    }

    @Override
    public void injectcalleVo_app_RainfallMap(
        calleVo_app_RainfallMap calleVo_app_RainfallMap) {
    }

    @Override
    public void injectcalleVo_app_Setting_About(
        calleVo_app_Setting_About calleVo_app_Setting_About) {
    }

    @Override
    public void injectcalleVo_app_SplashScreen(
        calleVo_app_SplashScreen calleVo_app_SplashScreen) {
    }

    @Override
    public void injectcalleVo_app_TcTrack(calleVo_app_TcTrack calleVo_app_TcTrack) {
    }

    @Override
    public void injectUVForecastActivity(
        UVForecastActivity uVForecastActivity) {
    }

    @Override
    public void injectcalleVo_app_WarningDetails(
        calleVo_app_WarningDetails calleVo_app_WarningDetails) {
    }

    @Override
    public void injectcalleVo_app_WarningInfo(
        calleVo_app_WarningInfo calleVo_app_WarningInfo) {
    }

    @Override
    public void injectcalleVo_app_WarningSetting(
        calleVo_app_WarningSetting calleVo_app_WarningSetting) {
    }

    @Override
    public void injectcalleVo_app_WarningSummary(
        calleVo_app_WarningSummary calleVo_app_WarningSummary) {
    }

    @Override
    public void injectcalleVo_app_radiationAgreement(
        calleVo_app_radiationAgreement calleVo_app_radiationAgreement) {
    }

    @Override
    public void injectCalleVo_app_Aviation(CalleVo_app_Aviation calleVo_app_Aviation) {
    }

    @Override
    public void injectCalleVo_app_AviationSoaring(
        CalleVo_app_AviationSoaring calleVo_app_AviationSoaring) {
    }

    @Override
    public void injectAviationWindTimeSeriesActivity(
        AviationWindTimeSeriesActivity aviationWindTimeSeriesActivity) {
    }

    @Override
    public void injectMyObersvatory_app_AviationTAF(
        MyObersvatory_app_AviationTAF myObersvatory_app_AviationTAF) {
    }

    @Override
    public void injectCalleVo_app_AviationMETARAndSPECI(
        CalleVo_app_AviationMETARAndSPECI calleVo_app_AviationMETARAndSPECI) {
    }

    @Override
    public void injectCalleVo_app_AviationAerodromeWarnings(
        CalleVo_app_AviationAerodromeWarnings calleVo_app_AviationAerodromeWarnings) {
    }

    @Override
    public void injectMyObservartory_app_AviationSoaringAbout(
        MyObservartory_app_AviationSoaringAbout myObservartory_app_AviationSoaringAbout) {
    }

    @Override
    public void injectMyObersvatory_app_AviationLocationWeatherForecast(
        MyObersvatory_app_AviationLocationWeatherForecast myObersvatory_app_AviationLocationWeatherForecast) {
    }

    @Override
    public void injectCalleVo_app_AvaitionLegend(
        CalleVo_app_AvaitionLegend calleVo_app_AvaitionLegend) {
    }

    @Override
    public void injectAboutPreferenceActivity(AboutPreferenceActivity aboutPreferenceActivity) {
    }

    @Override
    public void injectOtherServicesPreferenceActivity(
        OtherServicesPreferenceActivity otherServicesPreferenceActivity) {
    }

    @Override
    public void injectNotificationSettingActivity(
        NotificationSettingActivity notificationSettingActivity) {
    }

    @Override
    public void injectRainfallNowcastSettingActivity(
        RainfallNowcastSettingActivity rainfallNowcastSettingActivity) {
    }

    @Override
    public void injectNowcastActivity(NowcastActivity nowcastActivity) {
    }

    @Override
    public void injectNowcastAgreementActivity(
        NowcastAgreementActivity nowcastAgreementActivity) {
    }

    @Override
    public void injectNowcastLegendActivity(NowcastLegendActivity nowcastLegendActivity) {
    }

    @Override
    public void injectNowcastRemarkActivity(NowcastRemarkActivity nowcastRemarkActivity) {
    }

    @Override
    public void injectContactUsActivity(ContactUsActivity contactUsActivity) {
    }

    @Override
    public void injectPositioningActivity(PositioningActivity positioningActivity) {
    }

    @Override
    public void injectEarthquakeLegendActivity(
        EarthquakeLegendActivity earthquakeLegendActivity) {
    }

    @Override
    public void injectSetting2Activity(Setting2Activity setting2Activity) {
    }

    @Override
    public void injectForecasterBlog(ForecasterBlog forecasterBlog) {
    }

    @Override
    public void injectMarineForecastAgreement(MarineForecastAgreement marineForecastAgreement) {
    }

    @Override
    public void injectDoNotDisturb(DoNotDisturb doNotDisturb) {
    }

    @Override
    public void injectLocSpecHeavyRainSettingActivity(
        LocSpecHeavyRainSettingActivity locSpecHeavyRainSettingActivity) {
    }

    @Override
    public void injectLocspcHeavyRainAlertActivity(
        LocspcHeavyRainAlertActivity locspcHeavyRainAlertActivity) {
    }

    @Override
    public void injectTCTrackAgreement(TCTrackAgreement tCTrackAgreement) {
    }

    @Override
    public void injectLeafletListPage(LeafletListPage leafletListPage) {
    }

    @Override
    public void injectRainfallNowcastSettingsMapPage(
        RainfallNowcastSettingsMapPage rainfallNowcastSettingsMapPage) {
    }

    @Override
    public void injectLocationManageActivity(LocationManageActivity locationManageActivity) {
    }

    @Override
    public void injectMarineForecastAbbreviationActivity(
        MarineForecastAbbreviationActivity marineForecastAbbreviationActivity) {
    }

    @Override
    public void injectEducationActivity(EducationActivity educationActivity) {
    }

    @Override
    public void injectTouristsActivity(TouristsActivity touristsActivity) {
    }

    @Override
    public void injectLightningAgreementActivity(
        LightningAgreementActivity lightningAgreementActivity) {
    }

    @Override
    public void injectLightingLegendActivity(LightingLegendActivity lightingLegendActivity) {
    }

    @Override
    public void injectGenericWebViewActivity(GenericWebViewActivity genericWebViewActivity) {
    }

    @Override
    public void injectMyWeatherObservationActivity(
        MyWeatherObservationActivity myWeatherObservationActivity) {
    }

    @Override
    public void injectWeatherPhenomenaReportWebActivity(
        WeatherPhenomenaReportWebActivity weatherPhenomenaReportWebActivity) {
    }

    @Override
    public void injectMyWeatherObservationAgreementActivity(
        MyWeatherObservationAgreementActivity myWeatherObservationAgreementActivity) {
    }

    @Override
    public void injectOutdoorPhotographyActivity(
        OutdoorPhotographyActivity outdoorPhotographyActivity) {
    }

    @Override
    public void injectSatelliteActivity(SatelliteActivity satelliteActivity) {
    }

    @Override
    public void injectURLSchemeRoutingActivity(
        URLSchemeRoutingActivity uRLSchemeRoutingActivity) {
    }

    @Override
    public void injectRadiationActivity(RadiationActivity radiationActivity) {
    }

    @Override
    public void injectEarthquakeFilterActivity(
        EarthquakeFilterActivity earthquakeFilterActivity) {
    }

    @Override
    public void injectFNDRemarkActivity(FNDRemarkActivity fNDRemarkActivity) {
    }

    @Override
    public void injectLightningPositionActivity(
        LightningPositionActivity lightningPositionActivity) {
    }

    @Override
    public void injectWebServiceActivity(WebServiceActivity webServiceActivity) {
    }

    @Override
    public void injectEarthquakeAgreementActivity(
        EarthquakeAgreementActivity earthquakeAgreementActivity) {
    }

    @Override
    public void injectRegionalWeatherActivity(RegionalWeatherActivity regionalWeatherActivity) {
    }

    @Override
    public void injectRegionalWeatherAgreementActivity(
        RegionalWeatherAgreementActivity regionalWeatherAgreementActivity) {
    }

    @Override
    public void injectPhotoSharingActivity(PhotoSharingActivity photoSharingActivity) {
    }

    @Override
    public void injectRadarAnimationActivity(RadarAnimationActivity radarAnimationActivity) {
    }

    @Override
    public void injectSwitchSettingActivity(SwitchSettingActivity switchSettingActivity) {
    }

    @Override
    public void injectRegionalHeavyRainThunderstormActivity(
        RegionalHeavyRainThunderstormActivity regionalHeavyRainThunderstormActivity) {
    }

    @Override
    public void injectSimpleWebViewActivity(SimpleWebViewActivity simpleWebViewActivity) {
    }

    @Override
    public void injectCalleVoBaseActivity(CalleVoBaseActivity calleVoBaseActivity) {
    }

    @Override
    public void injectSpecialTropicalCycloneNewsActivity(
        SpecialTropicalCycloneNewsActivity specialTropicalCycloneNewsActivity) {
    }

    @Override
    public void injectWeatherVideoActivity(WeatherVideoActivity weatherVideoActivity) {
    }

    @Override
    public void injectWeatherPhotoDetailActivity(
        WeatherPhotoDetailActivity weatherPhotoDetailActivity) {
    }

    @Override
    public void injectGenericRemarksActivity(GenericRemarksActivity genericRemarksActivity) {
    }

    @Override
    public void injectWeatherChartPage(WeatherChartPage weatherChartPage) {
    }

    @Override
    public void injectWeatherChartNotePage(WeatherChartNotePage weatherChartNotePage) {
    }

    @Override
    public void injectWeatherChitChatActivity(WeatherChitChatActivity weatherChitChatActivity) {
    }

    @Override
    public void injectWeatherForecastActivity(WeatherForecastActivity weatherForecastActivity) {
    }

    @Override
    public void injectWeatherForecastRemarksActivity(
        WeatherForecastRemarksActivity weatherForecastRemarksActivity) {
    }

    @Override
    public void injectSCCWAgreementActivity(SCCWAgreementActivity sCCWAgreementActivity) {
    }

    @Override
    public void injectSCCWActivity(SCCWActivity sCCWActivity) {
    }

    @Override
    public void injectLeafletPage(LeafletPage leafletPage) {
    }

    @Override
    public void injectGenericAgreementActivity(GenericAgreementActivity genericAgreementActivity) {
    }

    @Override
    public void injectWhatsAppStickerActivity(WhatsAppStickerActivity whatsAppStickerActivity) {
    }

    @Override
    public void injectWhatsAppStickerPackDetailsActivity(
        WhatsAppStickerPackDetailsActivity whatsAppStickerPackDetailsActivity) {
    }

    @Override
    public void injectFacebookActivity(FacebookActivity facebookActivity) {
    }

    @Override
    public void injectShareThisAppActivity(ShareThisAppActivity shareThisAppActivity) {
    }

    @Override
    public void injectWidgetConfigurationActivity(
        WidgetConfigurationActivity widgetConfigurationActivity) {
    }

    @Override
    public void injectEarthWeatherActivity(EarthWeatherActivity earthWeatherActivity) {
    }

    @Override
    public void injectWidgetConfigurationInSetting(
        WidgetConfigurationInSetting widgetConfigurationInSetting) {
    }

    @Override
    public void injectAddPageOptionListActivity(
        AddPageOptionListActivity addPageOptionListActivity) {
    }

    @Override
    public void injectAddPageActivity(AddPageActivity addPageActivity) {
    }

    @Override
    public void injectHKONewsActivity(HKONewsActivity hKONewsActivity) {
    }

    @Override
    public void injectPositioningAgreementActivity(
        PositioningAgreementActivity positioningAgreementActivity) {
    }

    @Override
    public void injectRainfallPositioningAgreementActivity(
        RainfallPositioningAgreementActivity rainfallPositioningAgreementActivity) {
    }

    /**
     * Overload for hko.earthweather.RemarkActivity; the one for the imported
     * hko._tc_track.RemarkActivity follows, and Java picks between them by parameter type.
     */
    @Override
    public void injectRemarkActivity(hko.earthweather.RemarkActivity remarkActivity) {
    }

    /**
     * Overload for the map screen's ContactUsActivity, separate from the one taking the imported
     * hko._settings.ContactUsActivity.
     */
    @Override
    public void injectContactUsActivity(
        hko.my_weather_observation.home.map.ContactUsActivity contactUsActivity) {
    }

    @Override
    public void injectRemarkActivity(RemarkActivity remarkActivity) {
    }

    @Override
    public void injectAgreementPage(AgreementPage agreementPage) {
    }

    @Override
    public void injectWeatherPhotoActivity(WeatherPhotoActivity weatherPhotoActivity) {
    }

    @CanIgnoreReturnValue
    private ARWFActivity injectARWFActivity2(ARWFActivity instance) {
      // Sets only DownloadData, taken from the cached root provider.
      ARWFActivity_MembersInjector.injectDownloadData(instance, singletonCImpl.provideDownloadDataProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private EarthquakeActivity injectEarthquakeActivity2(EarthquakeActivity instance) {
      // DownloadHelper is set before DownloadData; both are cached, so the order changes no
      // values.
      EarthquakeActivity_MembersInjector.injectDownloadHelper(instance, singletonCImpl.provideDownloadHelperProvider.get());
      EarthquakeActivity_MembersInjector.injectDownloadData(instance, singletonCImpl.provideDownloadDataProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private Homepage2Activity injectHomepage2Activity2(Homepage2Activity instance) {
      // Base-class members go first: the retained CompositeDisposable is set through
      // BaseHomepageActivity's injector before the subclass's DownloadData.
      BaseHomepageActivity_MembersInjector.injectOnCreateHiltDisposable(instance, activityRetainedCImpl.provideOnCreateHiltDisposableProvider.get());
      Homepage2Activity_MembersInjector.injectDownloadData(instance, singletonCImpl.provideDownloadDataProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private HomepageActivity injectHomepageActivity2(HomepageActivity instance) {
      // As in injectHomepage2Activity2 the base CompositeDisposable comes first, then the location
      // helper, DownloadHelper and MyLocationManager; the first RxLocationHelper get may build
      // DownloadHelper, which the next line then reuses.
      BaseHomepageActivity_MembersInjector.injectOnCreateHiltDisposable(instance, activityRetainedCImpl.provideOnCreateHiltDisposableProvider.get());
      HomepageActivity_MembersInjector.injectLocationHelper(instance, singletonCImpl.provideRxLocationHelperProvider.get());
      HomepageActivity_MembersInjector.injectDownloadHelper(instance, singletonCImpl.provideDownloadHelperProvider.get());
      HomepageActivity_MembersInjector.injectMyLocationManager(instance, singletonCImpl.provideMyLocationManagerProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private MarineForecastActivity injectMarineForecastActivity2(
        MarineForecastActivity instance) {
      // Sets only DownloadData.
      MarineForecastActivity_MembersInjector.injectDownloadData(instance, singletonCImpl.provideDownloadDataProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private PrecautionActivity injectPrecautionActivity2(PrecautionActivity instance) {
      // Sets DownloadData and DownloadHelper from the cached root providers.
      PrecautionActivity_MembersInjector.injectDownloadData(instance, singletonCImpl.provideDownloadDataProvider.get());
      PrecautionActivity_MembersInjector.injectDownloadHelper(instance, singletonCImpl.provideDownloadHelperProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private WarningDetailsActivity injectWarningDetailsActivity2(WarningDetailsActivity instance) {
      // Shares the retained CompositeDisposable with fragments injected under the same retained
      // component, such as WarningDetailsFragment.
      WarningDetailsActivity_MembersInjector.injectOnCreateHiltDisposable(instance, activityRetainedCImpl.provideOnCreateHiltDisposableProvider.get());
      WarningDetailsActivity_MembersInjector.injectDownloadHelper(instance, singletonCImpl.provideDownloadHelperProvider.get());
      return instance;
    }
  }

  /**
   * Collects the SavedStateHandle and lifecycle for one view model before building its component.
   */
  public static final class ViewModelCBuilder implements ViewModelComponentBuilder {
    public final DaggerCalleVoApplication_HiltComponents_SingletonC singletonCImpl;

    public final ActivityRetainedComponentImpl activityRetainedCImpl;

    public SavedStateHandle savedStateHandle;

    public ViewModelLifecycle viewModelLifecycle;

    public ViewModelCBuilder(
        DaggerCalleVoApplication_HiltComponents_SingletonC singletonCImpl,
        ActivityRetainedComponentImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
      // Null is rejected at once.
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    @Override
    public ViewModelComponent build() {
      // Only savedStateHandle is required; build fails with IllegalStateException if it is
      // missing.
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle);
    }
  }

  /**
   * Component that in Hilt outlives an activity's configuration changes; it caches one
   * ActivityRetainedLifecycle and one CompositeDisposable for all activities and fragments built
   * beneath it.
   */
  public static final class ActivityRetainedComponentImpl extends CalleVoApplication_HiltComponents.ActivityRetainedC {
    public final DaggerCalleVoApplication_HiltComponents_SingletonC singletonCImpl;

    public final ActivityRetainedComponentImpl activityRetainedCImpl = this;

    public Provider<ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider;

    /**
     * Cached, so every injection site under this component receives the same CompositeDisposable;
     * disposing it affects all of them.
     */
    public Provider<CompositeDisposable> provideOnCreateHiltDisposableProvider;

    public ActivityRetainedComponentImpl(
        DaggerCalleVoApplication_HiltComponents_SingletonC singletonCImpl) {
      this.singletonCImpl = singletonCImpl;

      // Runs in the constructor so both provider fields exist before activityComponentBuilder or
      // getActivityRetainedLifecycle is called.
      initialize();

    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // Wrapped in DoubleCheck, so getActivityRetainedLifecycle returns one lifecycle for the life
      // of this component.
      this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(singletonCImpl, activityRetainedCImpl, 0));
      this.provideOnCreateHiltDisposableProvider = DoubleCheck.provider(new SwitchingProvider<CompositeDisposable>(singletonCImpl, activityRetainedCImpl, 1));
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      // New activity builder per call, carrying this retained component as its parent.
      return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return provideActivityRetainedLifecycleProvider.get();
    }

    /**
     * Local provider with its own id space, separate from the root's: 0 is the lifecycle and 1 the
     * disposable. It keeps only the id because neither binding needs another object.
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
      public final int id;

      public SwitchingProvider(DaggerCalleVoApplication_HiltComponents_SingletonC singletonCImpl,
          ActivityRetainedComponentImpl activityRetainedCImpl, int id) {
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // dagger.hilt.android.ActivityRetainedLifecycle
          return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

          case 1: // io.reactivex.disposables.CompositeDisposable
          return (T) ActivityModule_ProvideOnCreateHiltDisposableFactory.provideOnCreateHiltDisposable();

          // Any other id fails fast.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Collects the Activity before build; both parents are fixed at construction.
   */
  public static final class ActivityCBuilder implements ActivityComponentBuilder {
    public final DaggerCalleVoApplication_HiltComponents_SingletonC singletonCImpl;

    public final ActivityRetainedComponentImpl activityRetainedCImpl;

    public Activity activity;

    public ActivityCBuilder(
        DaggerCalleVoApplication_HiltComponents_SingletonC singletonCImpl,
        ActivityRetainedComponentImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityComponentBuilder activity(Activity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public ActivityComponent build() {
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      // Fails if activity() was never called; otherwise creates the activity component.
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
    }
  }

  /**
   * View-model component with no bindings.
   */
  public static final class ViewModelCImpl extends CalleVoApplication_HiltComponents.ViewModelC {
    public ViewModelCImpl(
        DaggerCalleVoApplication_HiltComponents_SingletonC singletonCImpl,
        ActivityRetainedComponentImpl activityRetainedCImpl,
        SavedStateHandle savedStateHandleParam) {
    }

    @Override
    public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
      // Empty map, so no ViewModel is created through this component.
      return Collections.<String, Provider<ViewModel>>emptyMap();
    }
  }

  /**
   * Collects the View before building a ViewCImpl under the given activity.
   */
  public static final class ViewCBuilder implements ViewComponentBuilder {
    public final DaggerCalleVoApplication_HiltComponents_SingletonC singletonCImpl;

    public final ActivityRetainedComponentImpl activityRetainedCImpl;

    public final ActivityCImpl activityCImpl;

    public View view;

    public ViewCBuilder(DaggerCalleVoApplication_HiltComponents_SingletonC singletonCImpl,
        ActivityRetainedComponentImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public ViewComponentBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public ViewComponent build() {
      // Fails with IllegalStateException if view() was never called.
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view);
    }
  }

  /**
   * Service component with no members; services get no injected fields from this graph.
   */
  public static final class ServiceComponentImpl extends CalleVoApplication_HiltComponents.ServiceC {
    public ServiceComponentImpl(
        DaggerCalleVoApplication_HiltComponents_SingletonC singletonCImpl, Service service) {
    }
  }

  /**
   * Collects the Fragment before building a FragmentCImpl under the given activity.
   */
  public static final class FragmentCBuilder implements FragmentComponentBuilder {
    public final DaggerCalleVoApplication_HiltComponents_SingletonC singletonCImpl;

    public final ActivityRetainedComponentImpl activityRetainedCImpl;

    public final ActivityCImpl activityCImpl;

    public Fragment fragment;

    public FragmentCBuilder(
        DaggerCalleVoApplication_HiltComponents_SingletonC singletonCImpl,
        ActivityRetainedComponentImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentComponentBuilder fragment(Fragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public FragmentComponent build() {
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      // Fails with IllegalStateException if fragment() was never called.
      return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  /**
   * Builder for the root component; applicationContextModule is the only required input.
   */
  public static final class Builder {
    public ApplicationContextModule applicationContextModule;

    public Builder() {
    }

    @Deprecated
    public Builder appModule(AppModule appModule) {
      // Marked deprecated; it checks the argument for null and discards it, because AppModule
      // bindings are called through static factory methods that need no module instance.
      Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      // Required: supplies the Context for every root binding. Null is rejected here.
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    public CalleVoApplication_HiltComponents.SingletonC build() {
      // Throws IllegalStateException if applicationContextModule was never set; otherwise runs the
      // constructor, which wires all providers.
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      return new DaggerCalleVoApplication_HiltComponents_SingletonC(applicationContextModule);
    }

    @Deprecated
    public Builder downloadModule(DownloadModule downloadModule) {
      // Same as appModule: null-checked, then discarded.
      Preconditions.checkNotNull(downloadModule);
      return this;
    }

    @Deprecated
    public Builder hiltWrapper_WorkerFactoryModule(
        HiltWrapper_WorkerFactoryModule hiltWrapper_WorkerFactoryModule) {
      // Null-checked and discarded; the worker factory is built by WorkerFactoryModule's static
      // provideFactory instead.
      Preconditions.checkNotNull(hiltWrapper_WorkerFactoryModule);
      return this;
    }
  }
}
