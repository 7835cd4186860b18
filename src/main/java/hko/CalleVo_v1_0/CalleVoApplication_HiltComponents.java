/*
 * Declares the dependency-injection component tree for the application: a root singleton
 * component, subcomponents for retained activity state, services, activities, view models,
 * fragments and views, and the holder modules that link each parent to its children. Each holder
 * module names one subcomponent, and listing that module in a parent's modules makes the
 * subcomponent a child of that parent, so the child can use every binding of its ancestors. The
 * chain runs singleton, then activity-retained, then activity, then fragment, then
 * view-with-fragment, with services under the root, view models under activity-retained and plain
 * views under activity. Screens get field injection by having their injector interfaces listed on
 * the activity or fragment component.
 */
package hko.CalleVo_v1_0;

import androidx.hilt.work.HiltWrapper_WorkerFactoryModule;

import dagger.Component;
import dagger.Module;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.android.scopes.ActivityScoped;
import dagger.hilt.android.scopes.FragmentScoped;
import dagger.hilt.android.scopes.ServiceScoped;
import dagger.hilt.android.scopes.ViewModelScoped;
import dagger.hilt.android.scopes.ViewScoped;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.migration.DisableInstallInCheck;

import hko._DND.DoNotDisturb_GeneratedInjector;
import hko._forecaster_blog.ForecasterBlog_GeneratedInjector;
import hko._leaflet.LeafletListPage_GeneratedInjector;
import hko._leaflet.LeafletPage_GeneratedInjector;
import hko._settings.ContactUsActivity_GeneratedInjector;
import hko._settings.LocSpecHeavyRainSettingActivity_GeneratedInjector;
import hko._settings.NotificationSettingActivity_GeneratedInjector;
import hko._settings.PositioningActivity_GeneratedInjector;
import hko._settings.PositioningAgreementActivity_GeneratedInjector;
import hko._settings.RainfallNowcastSettingActivity_GeneratedInjector;
import hko._settings.RainfallPositioningAgreementActivity_GeneratedInjector;
import hko._settings.Setting2Activity_GeneratedInjector;
import hko._settings.SwitchSettingActivity_GeneratedInjector;
import hko._tc_track.RemarkActivity_GeneratedInjector;
import hko._tc_track.TCTrackAgreement_GeneratedInjector;
import hko._weather_chart.WeatherChartNotePage_GeneratedInjector;
import hko._weather_chart.WeatherChartPage_GeneratedInjector;
import hko._widget.WidgetConfigurationActivity_GeneratedInjector;
import hko._widget.WidgetConfigurationInSetting_GeneratedInjector;
import hko.aviation.AviationWindTimeSeriesActivity_GeneratedInjector;
import hko.aviation.MyObersvatory_app_AviationLocationWeatherForecast_GeneratedInjector;
import hko.aviation.MyObersvatory_app_AviationTAF_GeneratedInjector;
import hko.aviation.MyObservartory_app_AviationSoaringAbout_GeneratedInjector;
import hko.aviation.CalleVo_app_AvaitionLegend_GeneratedInjector;
import hko.aviation.CalleVo_app_AviationAerodromeWarnings_GeneratedInjector;
import hko.aviation.CalleVo_app_AviationMETARAndSPECI_GeneratedInjector;
import hko.aviation.CalleVo_app_AviationSoaring_GeneratedInjector;
import hko.aviation.CalleVo_app_Aviation_GeneratedInjector;
import hko.earthquake.EarthquakeActivity_GeneratedInjector;
import hko.earthquake.EarthquakeAgreementActivity_GeneratedInjector;
import hko.earthquake.EarthquakeFilterActivity_GeneratedInjector;
import hko.earthquake.EarthquakeLegendActivity_GeneratedInjector;
import hko.earthweather.EarthWeatherActivity_GeneratedInjector;
import hko.education.EducationActivity_GeneratedInjector;
import hko.facebook.FacebookActivity_GeneratedInjector;
import hko.hko_news.HKONewsActivity_GeneratedInjector;
import hko.homepage.ARWFActivity_GeneratedInjector;
import hko.homepage.AddPageActivity_GeneratedInjector;
import hko.homepage.Homepage2Activity_GeneratedInjector;
import hko.homepage.stationlist.AddPageOptionListActivity_GeneratedInjector;
import hko.homepage_v3.HomepageActivity_GeneratedInjector;
import hko.homepage_v3.arwf.detail.fragment.DailyForecastFragment_GeneratedInjector;
import hko.homepage_v3.bottomsheet.fragment.ContainerFragment_GeneratedInjector;
import hko.homepage_v3.bottomsheet.fragment.ExtendedOutlookFragment_GeneratedInjector;
import hko.homepage_v3.bottomsheet.fragment.LocalWeatherForecastFragment_GeneratedInjector;
import hko.homepage_v3.bottomsheet.fragment.NineDaysForecastFragment_GeneratedInjector;
import hko.homepage_v3.bottomsheet.fragment.ScrollFragment_GeneratedInjector;
import hko.homepage_v3.bottomsheet.fragment.TabFragment_GeneratedInjector;
import hko.homepage_v3.common.fragment.MainFragment_GeneratedInjector;
import hko.homepage_v3.common.fragment.NowcastCardFragment_GeneratedInjector;
import hko.homepage_v3.common.fragment.WxDetailCardFragment_GeneratedInjector;
import hko.homepage_v3.common.fragment.WxInfoCardFragment_GeneratedInjector;
import hko.homepage_v3.localweather.fragment.ARWFCardFragment_GeneratedInjector;
import hko.homepage_v3.localweather.fragment.LocalWeatherFragment_GeneratedInjector;
import hko.homepage_v3.localweather.fragment.RadarCardFragment_GeneratedInjector;
import hko.homepage_v3.localweather.fragment.RadarFragment_GeneratedInjector;
import hko.homepage_v3.location.fragment.LocationAddFragment_GeneratedInjector;
import hko.homepage_v3.location.fragment.LocationFragment_GeneratedInjector;
import hko.homepage_v3.location.fragment.LocationTabFragment_GeneratedInjector;
import hko.homepage_v3.location.fragment.LocationWrapperFragment_GeneratedInjector;
import hko.homepage_v3.location.fragment.NDaysAutoForecastCardFragment_GeneratedInjector;
import hko.homepage_v3.location.fragment.NDaysAutoForecastImageFragment_GeneratedInjector;
import hko.homepage_v3.management.LocationManageActivity_GeneratedInjector;
import hko.lightning.LightingLegendActivity_GeneratedInjector;
import hko.lightning.LightningAgreementActivity_GeneratedInjector;
import hko.lightning.LightningPositionActivity_GeneratedInjector;
import hko.marineforecast.MarineForecastAbbreviationActivity_GeneratedInjector;
import hko.marineforecast.MarineForecastActivity_GeneratedInjector;
import hko.marineforecast.MarineForecastAgreement_GeneratedInjector;
import hko.module.ActivityModule;
import hko.module.AppModule;
import hko.module.DownloadModule;
import hko.multidaysforecast.FNDRemarkActivity_GeneratedInjector;
import hko.my_weather_observation.MyWeatherObservationActivity_GeneratedInjector;
import hko.my_weather_observation.MyWeatherObservationAgreementActivity_GeneratedInjector;
import hko.my_weather_observation.home.report.WeatherPhenomenaReportWebActivity_GeneratedInjector;
import hko.nowcast.NowcastActivity_GeneratedInjector;
import hko.nowcast.NowcastAgreementActivity_GeneratedInjector;
import hko.nowcast.NowcastLegendActivity_GeneratedInjector;
import hko.nowcast.NowcastRemarkActivity_GeneratedInjector;
import hko.outdoor_photo.OutdoorPhotographyActivity_GeneratedInjector;
import hko.photosharing.PhotoSharingActivity_GeneratedInjector;
import hko.precaution.PrecautionActivity_GeneratedInjector;
import hko.callevo.astrotide.AstroTideActivity_GeneratedInjector;
import hko.callevo.hko_blog.HKOBlogActivity_GeneratedInjector;
import hko.callevo.hko_blog.HKOBlogDetailsActivity_GeneratedInjector;
import hko.callevo.hko_blog.HKOBlogZoomingActivity_GeneratedInjector;
import hko.major_cities_forecast.MajorCitiesForecastActivity_GeneratedInjector;
import hko.uv.UVForecastActivity_GeneratedInjector;
import hko.radiation.RadiationActivity_GeneratedInjector;
import hko.rainfallnowcast.LocspcHeavyRainAlertActivity_GeneratedInjector;
import hko.rainfallnowcast.RainfallNowcastSettingsMapPage_GeneratedInjector;
import hko.regional_heavy_rain_thunderstorm.RegionalHeavyRainThunderstormActivity_GeneratedInjector;
import hko.regionalweather.RegionalWeatherActivity_GeneratedInjector;
import hko.regionalweather.RegionalWeatherAgreementActivity_GeneratedInjector;
import hko.satellite.SatelliteActivity_GeneratedInjector;
import hko.sccw.SCCWActivity_GeneratedInjector;
import hko.sccw.SCCWAgreementActivity_GeneratedInjector;
import hko.security_bureau.SpecialTropicalCycloneNewsActivity_GeneratedInjector;
import hko.settings.about.AboutPreferenceActivity_GeneratedInjector;
import hko.settings.other.OtherServicesPreferenceActivity_GeneratedInjector;
import hko.sharethisapp.ShareThisAppActivity_GeneratedInjector;
import hko.tourists.TouristsActivity_GeneratedInjector;
import hko.warningdetails.WarningDetailsActivity_GeneratedInjector;
import hko.warningdetails.WarningDetailsMapFragment_GeneratedInjector;
import hko.warningdetails.fragment.WarningDetailsFragment_GeneratedInjector;
import hko.weatherchitchat.WeatherChitChatActivity_GeneratedInjector;
import hko.weatherphoto.WeatherPhotoActivity_GeneratedInjector;
import hko.weatherphoto.WeatherPhotoDetailActivity_GeneratedInjector;
import hko.webservice.WebServiceActivity_GeneratedInjector;
import hko.whatsapp.WhatsAppStickerActivity_GeneratedInjector;
import hko.whatsapp.WhatsAppStickerPackDetailsActivity_GeneratedInjector;
import hko.widget.service.WidgetAutoUpdateWorker_HiltModule;
import hko.widget.service.WidgetRefreshUIWorker_HiltModule;
import hko.widget.service.WidgetUpdateWorker_HiltModule;
import hko.youtube.WeatherVideoActivity_GeneratedInjector;

import java.util.Set;

import javax.inject.Singleton;

/**
 * Only a namespace: the outer class holds no state and has no members of its own, and every nested
 * type is used through its annotations rather than called directly.
 */
public final class CalleVoApplication_HiltComponents {
  @Module(
      subcomponents = ServiceC.class
  )
  @DisableInstallInCheck
  public interface ServiceSubcomponentModule {
  }

  /**
   * Listed by SingletonC, making ActivityRetainedC a child of the root; that component lives
   * across configuration changes, so the ActivityC instances created beneath it can share its
   * bindings.
   */
  @Module(
      subcomponents = ActivityRetainedC.class
  )
  @DisableInstallInCheck
  public interface ActivityRetainedSubcomponentModule {
  }

  /**
   * Listed by ActivityRetainedC, so each ActivityC is built from, and can read the bindings of,
   * the retained component above it.
   */
  @Module(
      subcomponents = ActivityC.class
  )
  @DisableInstallInCheck
  public interface ActivitySubcomponentModule {
  }

  /**
   * Listed by ActivityRetainedC rather than by ActivityC, so ViewModelC is a sibling of ActivityC;
   * activities can still reach its builder because a child component can use any binding its
   * ancestors expose.
   */
  @Module(
      subcomponents = ViewModelC.class
  )
  @DisableInstallInCheck
  public interface ViewModelModule {
  }

  /**
   * Listed by ActivityC, placing ViewC under the activity for views that are not tied to a
   * fragment.
   */
  @Module(
      subcomponents = ViewC.class
  )
  @DisableInstallInCheck
  public interface ViewModule {
  }

  /**
   * Listed by ActivityC, so a FragmentC is created per fragment inside an activity and sees
   * activity-scoped bindings.
   */
  @Module(
      subcomponents = FragmentC.class
  )
  @DisableInstallInCheck
  public interface FragmentModule {
  }

  /**
   * Listed by FragmentC, which puts ViewWithFragmentC under a fragment; views built there see
   * fragment bindings, which views in ViewC cannot.
   */
  @Module(
      subcomponents = ViewWithFragmentC.class
  )
  @DisableInstallInCheck
  public interface ViewWithFragmentModule {
  }

  @Subcomponent
  @ServiceScoped
  public abstract static class ServiceC implements ServiceComponent, GeneratedComponent {
  }

  /**
   * Component that outlives single activity instances. ActivityModule is installed here, one level
   * above ActivityC, so its bindings are shared by all activities under this component and cannot
   * use bindings that exist only in ActivityC. The two entry points let the framework managers
   * fetch the activity component builder and the retained lifecycle object from a given instance.
   */
  @Subcomponent(
      modules = {
          ActivityModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          ActivitySubcomponentModule.class,
          ViewModelModule.class
      }
  )
  @ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedComponent {
  }

  /**
   * Per-activity component. HiltWrapper_ActivityModule supplies the Activity itself and the
   * default view-model factory module supplies the factories, while the entry points let the
   * fragment and view managers build children and let the view-model factory obtain its builder
   * and keys. Each injector interface adds one inject method for one screen class, so a new screen
   * gets its fields from this graph only once its injector is added to this list. Two injectors
   * share the name RemarkActivity and two share ContactUsActivity, which is why the second of each
   * is written with its full package.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
          FragmentModule.class,
          ViewModule.class
      }
  )
  @ActivityScoped
  public abstract static class ActivityC implements ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint, GeneratedComponent, AgreementPage_GeneratedInjector,
      GenericAgreementActivity_GeneratedInjector, GenericRemarksActivity_GeneratedInjector,
      GenericWebViewActivity_GeneratedInjector, CalleVoBaseActivity_GeneratedInjector,
      RadarAnimationActivity_GeneratedInjector, SimpleWebViewActivity_GeneratedInjector,
      URLSchemeRoutingActivity_GeneratedInjector, WeatherForecastActivity_GeneratedInjector,
      WeatherForecastRemarksActivity_GeneratedInjector, AstroTideActivity_GeneratedInjector,
      HKOBlogDetailsActivity_GeneratedInjector,
      HKOBlogZoomingActivity_GeneratedInjector, HKOBlogActivity_GeneratedInjector,
      calleVo_app_ImageZoom_GeneratedInjector, MajorCitiesForecastActivity_GeneratedInjector,
      calleVo_app_RadarLightningAnimation_GeneratedInjector,
      calleVo_app_RadarLightningMenu_GeneratedInjector, calleVo_app_RadarMenu_GeneratedInjector,
      calleVo_app_RadiationDescription_GeneratedInjector,
      calleVo_app_RadiationLegend_GeneratedInjector, calleVo_app_RainfallMap_GeneratedInjector,
      calleVo_app_Setting_About_GeneratedInjector, calleVo_app_SplashScreen_GeneratedInjector,
      calleVo_app_TcTrack_GeneratedInjector, UVForecastActivity_GeneratedInjector,
      calleVo_app_WarningDetails_GeneratedInjector, calleVo_app_WarningInfo_GeneratedInjector,
      calleVo_app_WarningSetting_GeneratedInjector, calleVo_app_WarningSummary_GeneratedInjector,
      calleVo_app_radiationAgreement_GeneratedInjector, DoNotDisturb_GeneratedInjector,
      ForecasterBlog_GeneratedInjector, LeafletListPage_GeneratedInjector, LeafletPage_GeneratedInjector,
      ContactUsActivity_GeneratedInjector, LocSpecHeavyRainSettingActivity_GeneratedInjector,
      NotificationSettingActivity_GeneratedInjector, PositioningActivity_GeneratedInjector,
      PositioningAgreementActivity_GeneratedInjector, RainfallNowcastSettingActivity_GeneratedInjector,
      RainfallPositioningAgreementActivity_GeneratedInjector, Setting2Activity_GeneratedInjector,
      SwitchSettingActivity_GeneratedInjector, RemarkActivity_GeneratedInjector,
      TCTrackAgreement_GeneratedInjector, WeatherChartNotePage_GeneratedInjector,
      WeatherChartPage_GeneratedInjector, WidgetConfigurationActivity_GeneratedInjector,
      WidgetConfigurationInSetting_GeneratedInjector, AviationWindTimeSeriesActivity_GeneratedInjector,
      MyObersvatory_app_AviationLocationWeatherForecast_GeneratedInjector,
      MyObersvatory_app_AviationTAF_GeneratedInjector, MyObservartory_app_AviationSoaringAbout_GeneratedInjector,
      CalleVo_app_AvaitionLegend_GeneratedInjector,
      CalleVo_app_AviationAerodromeWarnings_GeneratedInjector,
      CalleVo_app_AviationMETARAndSPECI_GeneratedInjector,
      CalleVo_app_AviationSoaring_GeneratedInjector, CalleVo_app_Aviation_GeneratedInjector,
      EarthquakeActivity_GeneratedInjector, EarthquakeAgreementActivity_GeneratedInjector,
      EarthquakeFilterActivity_GeneratedInjector, EarthquakeLegendActivity_GeneratedInjector,
      EarthWeatherActivity_GeneratedInjector, hko.earthweather.RemarkActivity_GeneratedInjector,
      EducationActivity_GeneratedInjector, FacebookActivity_GeneratedInjector, HKONewsActivity_GeneratedInjector,
      ARWFActivity_GeneratedInjector, AddPageActivity_GeneratedInjector, Homepage2Activity_GeneratedInjector,
      AddPageOptionListActivity_GeneratedInjector, HomepageActivity_GeneratedInjector,
      LocationManageActivity_GeneratedInjector, LightingLegendActivity_GeneratedInjector,
      LightningAgreementActivity_GeneratedInjector, LightningPositionActivity_GeneratedInjector,
      MarineForecastAbbreviationActivity_GeneratedInjector, MarineForecastActivity_GeneratedInjector,
      MarineForecastAgreement_GeneratedInjector, FNDRemarkActivity_GeneratedInjector,
      MyWeatherObservationActivity_GeneratedInjector, MyWeatherObservationAgreementActivity_GeneratedInjector,
      hko.my_weather_observation.home.map.ContactUsActivity_GeneratedInjector,
      WeatherPhenomenaReportWebActivity_GeneratedInjector, NowcastActivity_GeneratedInjector,
      NowcastAgreementActivity_GeneratedInjector, NowcastLegendActivity_GeneratedInjector,
      NowcastRemarkActivity_GeneratedInjector, OutdoorPhotographyActivity_GeneratedInjector,
      PhotoSharingActivity_GeneratedInjector, PrecautionActivity_GeneratedInjector,
      RadiationActivity_GeneratedInjector, LocspcHeavyRainAlertActivity_GeneratedInjector,
      RainfallNowcastSettingsMapPage_GeneratedInjector, RegionalHeavyRainThunderstormActivity_GeneratedInjector,
      RegionalWeatherActivity_GeneratedInjector, RegionalWeatherAgreementActivity_GeneratedInjector,
      SatelliteActivity_GeneratedInjector, SCCWActivity_GeneratedInjector,
      SCCWAgreementActivity_GeneratedInjector, SpecialTropicalCycloneNewsActivity_GeneratedInjector,
      AboutPreferenceActivity_GeneratedInjector, OtherServicesPreferenceActivity_GeneratedInjector,
      ShareThisAppActivity_GeneratedInjector, TouristsActivity_GeneratedInjector,
      WarningDetailsActivity_GeneratedInjector, WeatherChitChatActivity_GeneratedInjector,
      WeatherPhotoActivity_GeneratedInjector, WeatherPhotoDetailActivity_GeneratedInjector,
      WebServiceActivity_GeneratedInjector, WhatsAppStickerActivity_GeneratedInjector,
      WhatsAppStickerPackDetailsActivity_GeneratedInjector, WeatherVideoActivity_GeneratedInjector {
    // Gives the view-model factory a way to build ViewModelC from an activity. The builder is
    // bound in ActivityRetainedC, which ActivityC can read as its child, so each view model gets a
    // component under the retained scope rather than one tied to a single activity instance.
    @Override
    public abstract ViewModelComponentBuilder getViewModelComponentBuilder();

    // Returns the names of the view-model classes bound into the Hilt view-model map. The factory
    // checks a requested class against this set to decide whether to create it through ViewModelC
    // or hand it to the default factory, so an empty set means no view model is built through this
    // graph.
    @Override
    @HiltViewModelMap.KeySet
    public abstract Set<String> getViewModelKeys();
  }

  @Subcomponent(
      modules = HiltWrapper_HiltViewModelFactory_ViewModelModule.class
  )
  @ViewModelScoped
  public abstract static class ViewModelC implements ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
  }

  @Subcomponent
  @ViewScoped
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
  }

  /**
   * Per-fragment component: fragment-scoped bindings exist once per fragment, the default
   * view-model factories entry point lets fragments get their factory, and the view-with-fragment
   * builder entry point lets views inside the fragment build ViewWithFragmentC. As with ActivityC,
   * a fragment class gets its fields injected from here only once its injector interface is added
   * to the implements list.
   */
  @Subcomponent(
      modules = ViewWithFragmentModule.class
  )
  @FragmentScoped
  public abstract static class FragmentC implements FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint, ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, GeneratedComponent, ARWFCardFragment_GeneratedInjector, LocalWeatherForecastFragment_GeneratedInjector, MainFragment_GeneratedInjector, NowcastCardFragment_GeneratedInjector, WxDetailCardFragment_GeneratedInjector, WxInfoCardFragment_GeneratedInjector, RadarCardFragment_GeneratedInjector, TabFragment_GeneratedInjector, DailyForecastFragment_GeneratedInjector, NineDaysForecastFragment_GeneratedInjector, LocalWeatherFragment_GeneratedInjector, RadarFragment_GeneratedInjector, WarningDetailsFragment_GeneratedInjector, ScrollFragment_GeneratedInjector, WarningDetailsMapFragment_GeneratedInjector, NDaysAutoForecastImageFragment_GeneratedInjector, NDaysAutoForecastCardFragment_GeneratedInjector, ExtendedOutlookFragment_GeneratedInjector, LocationFragment_GeneratedInjector, LocationTabFragment_GeneratedInjector, LocationAddFragment_GeneratedInjector, LocationWrapperFragment_GeneratedInjector, ContainerFragment_GeneratedInjector {
  }

  @Subcomponent
  @ViewScoped
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent, GeneratedComponent {
  }

  @Component(
      modules = {
          AppModule.class,
          ApplicationContextModule.class,
          DownloadModule.class,
          HiltWrapper_WorkerFactoryModule.class,
          ActivityRetainedSubcomponentModule.class,
          ServiceSubcomponentModule.class,
          WidgetAutoUpdateWorker_HiltModule.class,
          WidgetRefreshUIWorker_HiltModule.class,
          WidgetUpdateWorker_HiltModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint, SingletonComponent, GeneratedComponent,
      CalleVoApplication_GeneratedInjector {
  }
}
