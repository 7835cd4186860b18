/*
 * Fills a screen object's dependency fields, choosing the screen's concrete class from an integer
 * kind code. The constructor stores a target and its kind, and inject() casts the target according
 * to that kind. Most branches check the target's initialized flag and then set it. They get a
 * component from generatedComponent() and copy values from its application-level and network-level
 * providers into fields. Seven kinds hand the work to a method on the target itself. The kind must
 * match the target's runtime class, because every branch casts without checking first.
 */
package unnamed;

import hko.aviation.MyObersvatory_app_AviationLocationWeatherForecast;
import hko.aviation.MyObersvatory_app_AviationTAF;
import hko.aviation.MyObservartory_app_AviationSoaringAbout;
import hko.aviation.CalleVo_app_AvaitionLegend;
import hko.aviation.CalleVo_app_Aviation;
import hko.aviation.CalleVo_app_AviationAerodromeWarnings;
import hko.aviation.CalleVo_app_AviationMETARAndSPECI;
import hko.aviation.CalleVo_app_AviationSoaring;
import hko.hiking.HikingTrailWeatherServiceActivity;
import hko.hko_news.HKONewsActivity;
import hko.hkonews.HKOUpdatesActivity;
import hko.homepage.Homepage2Activity;
import hko.homepage_v3.HomepageActivity;
import hko.homepage_v3.management.LocationManageActivity;
import hko.leaflet.LeafletListPage;
import hko.leaflet.LeafletPage;
import hko.lightning.LightingLegendActivity;
import hko.lightning.LightningAgreementActivity;
import hko.lightning.LightningPositionActivity;
import hko.major_cities_forecast.MajorCitiesForecastActivity;
import hko.major_cities_forecast.MajorCitiesForecastRemarkActivity;
import hko.marineforecast.MarineForecastAbbreviationActivity;
import hko.marineforecast.MarineForecastActivity;
import hko.marineforecast.MarineForecastAgreement;
import hko.my_weather_observation.MyWeatherObservationActivity;
import hko.my_weather_observation.MyWeatherObservationAgreementActivity;
import hko.callevo.CalleVoMainActivity;
import hko.callevo.hko_blog.HKOBlogDetailsActivity;
import hko.callevo.hko_blog.HKOBlogZoomingActivity;
import hko.whatsnew.HKOWhatsNewActivity;

/**
 * Pairs one screen instance with the code that picks its injection branch. inject() may be called
 * more than once on the same instance; for guarded kinds the later calls return without touching
 * any field.
 */
public final class ActivityInjector3 implements Injector
{
    /**
     * Branch selector for inject(). Values 0 to 28 each name one screen class. Any other value,
     * negative or above 28, takes the default branch.
     */
    public final int kind;
    /**
     * Screen to fill. Its runtime class must be the one that kind selects, or the cast in inject()
     * throws ClassCastException before any field is set.
     */
    public final ActivityBase target;


    /**
     * Stores both values without checking that they agree. A mismatched pair only shows up when
     * inject() performs its cast.
     */
    public ActivityInjector3(ActivityBase target, int kind)
    {
        this.kind = kind;
        this.target = target;
    }


    // Injects the dependencies of the target, whose concrete type is selected by kind.
    @Override
    public final void inject()
    {
        // Copies both final fields into locals once, so the switch and every cast below use these
        // copies.
        int kind = this.kind;
        ActivityBase target = this.target;
        // Every case ends in return, so no branch falls through into the next. For example, kind
        // 29 or kind -1 matches no case and is handled as a MyWeatherObservationAgreementActivity
        // by default.
        switch (kind)
        {
            case 0:
            {
                // Kind 0: the blog details screen. It receives the base set of seven fields that
                // most guarded branches share.
                HKOBlogDetailsActivity activity = (HKOBlogDetailsActivity) target;
                // The initialized flag makes the field copying happen once per screen instance. A
                // second inject() on the same object skips the whole block and returns.
                if (!activity.initialized)
                {
                    // The flag is set before any provider is asked for a value. If a provider's
                    // get() throws, the flag stays true, and a later inject() will not retry the
                    // assignments.
                    activity.initialized = true;
                    // generatedComponent() must return an object that is both a
                    // HKOBlogDetailsActivityInjector and an ActivityComponent. The inner cast
                    // checks the first type and the outer cast checks the second; if either fails,
                    // ClassCastException is thrown after the flag is already set.
                    ActivityComponent component = (ActivityComponent) (HKOBlogDetailsActivityInjector) activity.generatedComponent();
                    // Five of the base fields come from this application-level component:
                    // settingsStore, localizedStrings, httpClientHelper, homepageDataLoader and
                    // idGenerator.
                    ApplicationComponent appComponent = component.applicationComponent;
                    activity.settingsStore = (SettingsStore) appComponent.settingsStoreProvider.get();
                    activity.localizedStrings = (LocalizedStrings) appComponent.localizedStringsProvider.get();
                    activity.httpClientHelper = (HttpClientHelper) appComponent.getHttpClientHelperProvider.get();
                    activity.homepageDataLoader = (HomepageDataLoader) appComponent.homepageDataLoaderProvider.get();
                    // disposables and moduleDependency are the only base fields read from this
                    // network sub-component. The other five still come from appComponent, so the
                    // reads alternate between the two components.
                    NetworkComponent networkComponent = component.networkComponent;
                    activity.disposables = (ActivityDisposables) networkComponent.disposablesProvider.get();
                    activity.idGenerator = (UniqueIdGenerator) appComponent.provideUniqueIdGeneratorProvider.get();
                    activity.moduleDependency = (ModuleDependency) networkComponent.moduleDependencyProvider.get();
                }
                // Returns whether or not the guard let the block run. Callers get no signal
                // telling a first injection apart from a skipped repeat.
                return;
            }
            case 1:
            {
                // Kind 1: the blog zoom screen. It has the same guard, the same seven fields and
                // the same component sources as kind 0. Only the marker type checked on the
                // component differs: HKOBlogZoomingActivityInjector.
                HKOBlogZoomingActivity activity = (HKOBlogZoomingActivity) target;
                if (!activity.initialized)
                {
                    // As in kind 0, the flag flips before the component is fetched, so a failed
                    // cast on the next line still leaves the screen marked as initialized.
                    activity.initialized = true;
                    ActivityComponent component = (ActivityComponent) (HKOBlogZoomingActivityInjector) activity.generatedComponent();
                    ApplicationComponent appComponent = component.applicationComponent;
                    activity.settingsStore = (SettingsStore) appComponent.settingsStoreProvider.get();
                    activity.localizedStrings = (LocalizedStrings) appComponent.localizedStringsProvider.get();
                    activity.httpClientHelper = (HttpClientHelper) appComponent.getHttpClientHelperProvider.get();
                    activity.homepageDataLoader = (HomepageDataLoader) appComponent.homepageDataLoaderProvider.get();
                    NetworkComponent networkComponent = component.networkComponent;
                    activity.disposables = (ActivityDisposables) networkComponent.disposablesProvider.get();
                    activity.idGenerator = (UniqueIdGenerator) appComponent.provideUniqueIdGeneratorProvider.get();
                    activity.moduleDependency = (ModuleDependency) networkComponent.moduleDependencyProvider.get();
                }
                return;
            }
            case 2:
            {
                // Kind 2: HKONewsActivity. It is handled like kinds 0 and 1, with
                // HKONewsActivityInjector as the marker cast.
                HKONewsActivity activity = (HKONewsActivity) target;
                if (!activity.initialized)
                {
                    activity.initialized = true;
                    ActivityComponent component = (ActivityComponent) (HKONewsActivityInjector) activity.generatedComponent();
                    ApplicationComponent appComponent = component.applicationComponent;
                    activity.settingsStore = (SettingsStore) appComponent.settingsStoreProvider.get();
                    activity.localizedStrings = (LocalizedStrings) appComponent.localizedStringsProvider.get();
                    activity.httpClientHelper = (HttpClientHelper) appComponent.getHttpClientHelperProvider.get();
                    activity.homepageDataLoader = (HomepageDataLoader) appComponent.homepageDataLoaderProvider.get();
                    NetworkComponent networkComponent = component.networkComponent;
                    activity.disposables = (ActivityDisposables) networkComponent.disposablesProvider.get();
                    activity.idGenerator = (UniqueIdGenerator) appComponent.provideUniqueIdGeneratorProvider.get();
                    activity.moduleDependency = (ModuleDependency) networkComponent.moduleDependencyProvider.get();
                }
                return;
            }
            // Kinds 3, 4 and 5 do no field work here; the target's own injectMembers() does it.
            // This switch keeps no flag for these screens, so every inject() call reaches
            // injectMembers() again.
            case 3:
                ((HKOUpdatesActivity) target).injectMembers();
                return;
            // Kind 4 delegates in the same way as kind 3, with no guard in this class.
            case 4:
                ((HKOWhatsNewActivity) target).injectMembers();
                return;
            // Kind 5, the hiking trail screen, also delegates without a guard here.
            case 5:
                ((HikingTrailWeatherServiceActivity) target).injectMembers();
                return;
            case 6:
            {
                // Kind 6: the older homepage screen. It receives the base seven fields and then
                // eleven more, 18 in all, which is the largest set in this switch.
                Homepage2Activity activity = (Homepage2Activity) target;
                if (!activity.initialized)
                {
                    activity.initialized = true;
                    // The marker cast here is Homepage2ActivityInjector. The component must also
                    // be an ActivityComponent, because the extra fields below read from its
                    // applicationComponent and networkComponent as well.
                    ActivityComponent component = (ActivityComponent) (Homepage2ActivityInjector) activity.generatedComponent();
                    ApplicationComponent appComponent = component.applicationComponent;
                    activity.settingsStore = (SettingsStore) appComponent.settingsStoreProvider.get();
                    activity.localizedStrings = (LocalizedStrings) appComponent.localizedStringsProvider.get();
                    activity.httpClientHelper = (HttpClientHelper) appComponent.getHttpClientHelperProvider.get();
                    activity.homepageDataLoader = (HomepageDataLoader) appComponent.homepageDataLoaderProvider.get();
                    NetworkComponent networkComponent = component.networkComponent;
                    activity.disposables = (ActivityDisposables) networkComponent.disposablesProvider.get();
                    activity.idGenerator = (UniqueIdGenerator) appComponent.provideUniqueIdGeneratorProvider.get();
                    activity.moduleDependency = (ModuleDependency) networkComponent.moduleDependencyProvider.get();
                    // The extra fields start here. deepLinkHandler, locationProvider2 and
                    // homepageModuleDependency are also set for kind 7; the fields after them are
                    // set only in this branch.
                    activity.deepLinkHandler = (DeepLinkHandler) appComponent.deepLinkHandlerProvider.get();
                    activity.locationProvider2 = (LocationProvider2) appComponent.locationProvider2Provider.get();
                    activity.homepageModuleDependency = (HomepageModuleDependency) networkComponent.homepageModuleDependencyProvider.get();
                    // localizedStrings2, settingsStore2, httpClientHelper2 and homepageDataLoader2
                    // each make a new get() call on the same provider as their unsuffixed twins.
                    // Whether both fields end up holding one object depends on how those providers
                    // are scoped.
                    activity.localizedStrings2 = (LocalizedStrings) appComponent.localizedStringsProvider.get();
                    activity.settingsStore2 = (SettingsStore) appComponent.settingsStoreProvider.get();
                    // locationProvider is filled from deviceLocationProviderProvider, a different
                    // source from locationProvider2Provider, which feeds the two LocationProvider2
                    // fields.
                    activity.locationProvider = (DeviceLocationProvider) appComponent.deviceLocationProviderProvider.get();
                    activity.httpClientHelper2 = (HttpClientHelper) appComponent.getHttpClientHelperProvider.get();
                    activity.homepageDataLoader2 = (HomepageDataLoader) appComponent.homepageDataLoaderProvider.get();
                    // locationProviderBackup is the second read of locationProvider2Provider in
                    // this branch, after locationProvider2 above.
                    activity.locationProviderBackup = (LocationProvider2) appComponent.locationProvider2Provider.get();
                    // shortcutBinder and homepageViewBinder come from the network sub-component,
                    // like homepageModuleDependency and the base disposables and moduleDependency.
                    activity.shortcutBinder = (ShortcutBinder) networkComponent.shortcutBinderProvider.get();
                    activity.homepageViewBinder = (HomepageViewBinder) networkComponent.provideHomepageViewBinderProvider.get();
                    WidgetUpdater widgetUpdater = (WidgetUpdater) appComponent.widgetUpdaterProvider.get();
                }
                return;
            }
            case 7:
            {
                // Kind 7: the current homepage. It receives the base seven fields plus four more,
                // drawn from providers that kind 6 also uses.
                HomepageActivity activity = (HomepageActivity) target;
                if (!activity.initialized)
                {
                    activity.initialized = true;
                    // Uses HomepageActivityInjector as the marker cast, not the
                    // Homepage2ActivityInjector of kind 6, even though the two branches share
                    // several field names.
                    ActivityComponent component = (ActivityComponent) (HomepageActivityInjector) activity.generatedComponent();
                    ApplicationComponent appComponent = component.applicationComponent;
                    activity.settingsStore = (SettingsStore) appComponent.settingsStoreProvider.get();
                    activity.localizedStrings = (LocalizedStrings) appComponent.localizedStringsProvider.get();
                    activity.httpClientHelper = (HttpClientHelper) appComponent.getHttpClientHelperProvider.get();
                    activity.homepageDataLoader = (HomepageDataLoader) appComponent.homepageDataLoaderProvider.get();
                    NetworkComponent networkComponent = component.networkComponent;
                    activity.disposables = (ActivityDisposables) networkComponent.disposablesProvider.get();
                    activity.idGenerator = (UniqueIdGenerator) appComponent.provideUniqueIdGeneratorProvider.get();
                    activity.moduleDependency = (ModuleDependency) networkComponent.moduleDependencyProvider.get();
                    // deepLinkHandler, locationProvider2 and homepageModuleDependency are read
                    // from the same providers, in the same order, as in kind 6.
                    activity.deepLinkHandler = (DeepLinkHandler) appComponent.deepLinkHandlerProvider.get();
                    activity.locationProvider2 = (LocationProvider2) appComponent.locationProvider2Provider.get();
                    activity.homepageModuleDependency = (HomepageModuleDependency) networkComponent.homepageModuleDependencyProvider.get();
                    // subscriptions is filled from deviceLocationProviderProvider, the same source
                    // kind 6 uses for its locationProvider field.
                    activity.subscriptions = (DeviceLocationProvider) appComponent.deviceLocationProviderProvider.get();
                    HomepageDataLoader dataLoader = (HomepageDataLoader) appComponent.homepageDataLoaderProvider.get();
                }
                return;
            }
            case 8:
            {
                // Kind 8: the leaflet list page. It receives the same base set as kind 0, under a
                // LeafletListPageInjector marker cast.
                LeafletListPage page = (LeafletListPage) target;
                // Same once-only guard as the activity branches; the page class must expose
                // initialized and generatedComponent() just as they do.
                if (!page.initialized)
                {
                    page.initialized = true;
                    ActivityComponent component = (ActivityComponent) (LeafletListPageInjector) page.generatedComponent();
                    ApplicationComponent appComponent = component.applicationComponent;
                    page.settingsStore = (SettingsStore) appComponent.settingsStoreProvider.get();
                    page.localizedStrings = (LocalizedStrings) appComponent.localizedStringsProvider.get();
                    page.httpClientHelper = (HttpClientHelper) appComponent.getHttpClientHelperProvider.get();
                    page.homepageDataLoader = (HomepageDataLoader) appComponent.homepageDataLoaderProvider.get();
                    NetworkComponent networkComponent = component.networkComponent;
                    page.disposables = (ActivityDisposables) networkComponent.disposablesProvider.get();
                    page.idGenerator = (UniqueIdGenerator) appComponent.provideUniqueIdGeneratorProvider.get();
                    page.moduleDependency = (ModuleDependency) networkComponent.moduleDependencyProvider.get();
                }
                return;
            }
            case 9:
            {
                // Kind 9: a single leaflet page, treated the same way as kind 8 with
                // LeafletPageInjector as its marker.
                LeafletPage page = (LeafletPage) target;
                if (!page.initialized)
                {
                    page.initialized = true;
                    ActivityComponent component = (ActivityComponent) (LeafletPageInjector) page.generatedComponent();
                    ApplicationComponent appComponent = component.applicationComponent;
                    page.settingsStore = (SettingsStore) appComponent.settingsStoreProvider.get();
                    page.localizedStrings = (LocalizedStrings) appComponent.localizedStringsProvider.get();
                    page.httpClientHelper = (HttpClientHelper) appComponent.getHttpClientHelperProvider.get();
                    page.homepageDataLoader = (HomepageDataLoader) appComponent.homepageDataLoaderProvider.get();
                    NetworkComponent networkComponent = component.networkComponent;
                    page.disposables = (ActivityDisposables) networkComponent.disposablesProvider.get();
                    page.idGenerator = (UniqueIdGenerator) appComponent.provideUniqueIdGeneratorProvider.get();
                    page.moduleDependency = (ModuleDependency) networkComponent.moduleDependencyProvider.get();
                }
                return;
            }
            case 10:
            {
                // Kind 10: the lightning legend screen. It gets the base seven fields, with
                // LightingLegendActivityInjector as the marker cast.
                LightingLegendActivity activity = (LightingLegendActivity) target;
                if (!activity.initialized)
                {
                    activity.initialized = true;
                    ActivityComponent component = (ActivityComponent) (LightingLegendActivityInjector) activity.generatedComponent();
                    ApplicationComponent appComponent = component.applicationComponent;
                    activity.settingsStore = (SettingsStore) appComponent.settingsStoreProvider.get();
                    activity.localizedStrings = (LocalizedStrings) appComponent.localizedStringsProvider.get();
                    activity.httpClientHelper = (HttpClientHelper) appComponent.getHttpClientHelperProvider.get();
                    activity.homepageDataLoader = (HomepageDataLoader) appComponent.homepageDataLoaderProvider.get();
                    NetworkComponent networkComponent = component.networkComponent;
                    activity.disposables = (ActivityDisposables) networkComponent.disposablesProvider.get();
                    activity.idGenerator = (UniqueIdGenerator) appComponent.provideUniqueIdGeneratorProvider.get();
                    activity.moduleDependency = (ModuleDependency) networkComponent.moduleDependencyProvider.get();
                }
                return;
            }
            // Kind 11 calls injectDependencies() on the agreement screen. As with the other
            // delegating kinds, this class sets no flag and no fields for it.
            case 11:
                ((LightningAgreementActivity) target).injectDependencies();
                return;
            case 12:
            {
                // Kind 12: the lightning position screen, with the base set only.
                LightningPositionActivity activity = (LightningPositionActivity) target;
                // For example, new ActivityInjector3(screen, 12).inject() casts screen to
                // LightningPositionActivity. On the first call initialized is false, so it becomes
                // true and seven fields are filled. On a second call this check fails and the
                // method returns at once.
                if (!activity.initialized)
                {
                    activity.initialized = true;
                    ActivityComponent component = (ActivityComponent) (LightningPositionActivityInjector) activity.generatedComponent();
                    ApplicationComponent appComponent = component.applicationComponent;
                    activity.settingsStore = (SettingsStore) appComponent.settingsStoreProvider.get();
                    activity.localizedStrings = (LocalizedStrings) appComponent.localizedStringsProvider.get();
                    activity.httpClientHelper = (HttpClientHelper) appComponent.getHttpClientHelperProvider.get();
                    activity.homepageDataLoader = (HomepageDataLoader) appComponent.homepageDataLoaderProvider.get();
                    NetworkComponent networkComponent = component.networkComponent;
                    activity.disposables = (ActivityDisposables) networkComponent.disposablesProvider.get();
                    activity.idGenerator = (UniqueIdGenerator) appComponent.provideUniqueIdGeneratorProvider.get();
                    activity.moduleDependency = (ModuleDependency) networkComponent.moduleDependencyProvider.get();
                }
                return;
            }
            case 13:
            {
                // Kind 13: the location management screen. Unlike kind 7, it gets only the base
                // seven fields.
                LocationManageActivity activity = (LocationManageActivity) target;
                if (!activity.initialized)
                {
                    activity.initialized = true;
                    ActivityComponent component = (ActivityComponent) (LocationManageActivityInjector) activity.generatedComponent();
                    ApplicationComponent appComponent = component.applicationComponent;
                    activity.settingsStore = (SettingsStore) appComponent.settingsStoreProvider.get();
                    activity.localizedStrings = (LocalizedStrings) appComponent.localizedStringsProvider.get();
                    activity.httpClientHelper = (HttpClientHelper) appComponent.getHttpClientHelperProvider.get();
                    activity.homepageDataLoader = (HomepageDataLoader) appComponent.homepageDataLoaderProvider.get();
                    NetworkComponent networkComponent = component.networkComponent;
                    activity.disposables = (ActivityDisposables) networkComponent.disposablesProvider.get();
                    activity.idGenerator = (UniqueIdGenerator) appComponent.provideUniqueIdGeneratorProvider.get();
                    activity.moduleDependency = (ModuleDependency) networkComponent.moduleDependencyProvider.get();
                }
                return;
            }
            case 14:
            {
                // Kind 14: the major cities forecast screen, with the base set.
                MajorCitiesForecastActivity activity = (MajorCitiesForecastActivity) target;
                if (!activity.initialized)
                {
                    activity.initialized = true;
                    ActivityComponent component = (ActivityComponent) (MajorCitiesForecastActivityInjector) activity.generatedComponent();
                    ApplicationComponent appComponent = component.applicationComponent;
                    activity.settingsStore = (SettingsStore) appComponent.settingsStoreProvider.get();
                    activity.localizedStrings = (LocalizedStrings) appComponent.localizedStringsProvider.get();
                    activity.httpClientHelper = (HttpClientHelper) appComponent.getHttpClientHelperProvider.get();
                    activity.homepageDataLoader = (HomepageDataLoader) appComponent.homepageDataLoaderProvider.get();
                    NetworkComponent networkComponent = component.networkComponent;
                    activity.disposables = (ActivityDisposables) networkComponent.disposablesProvider.get();
                    activity.idGenerator = (UniqueIdGenerator) appComponent.provideUniqueIdGeneratorProvider.get();
                    activity.moduleDependency = (ModuleDependency) networkComponent.moduleDependencyProvider.get();
                }
                return;
            }
            case 15:
            {
                // Kind 15: the remark screen. It is injected like kind 14, apart from its own
                // marker type, MajorCitiesForecastRemarkActivityInjector.
                MajorCitiesForecastRemarkActivity activity = (MajorCitiesForecastRemarkActivity) target;
                if (!activity.initialized)
                {
                    activity.initialized = true;
                    ActivityComponent component = (ActivityComponent) (MajorCitiesForecastRemarkActivityInjector) activity.generatedComponent();
                    ApplicationComponent appComponent = component.applicationComponent;
                    activity.settingsStore = (SettingsStore) appComponent.settingsStoreProvider.get();
                    activity.localizedStrings = (LocalizedStrings) appComponent.localizedStringsProvider.get();
                    activity.httpClientHelper = (HttpClientHelper) appComponent.getHttpClientHelperProvider.get();
                    activity.homepageDataLoader = (HomepageDataLoader) appComponent.homepageDataLoaderProvider.get();
                    NetworkComponent networkComponent = component.networkComponent;
                    activity.disposables = (ActivityDisposables) networkComponent.disposablesProvider.get();
                    activity.idGenerator = (UniqueIdGenerator) appComponent.provideUniqueIdGeneratorProvider.get();
                    activity.moduleDependency = (ModuleDependency) networkComponent.moduleDependencyProvider.get();
                }
                return;
            }
            case 16:
            {
                // Kind 16: the marine forecast abbreviation screen, with the base set only.
                MarineForecastAbbreviationActivity activity = (MarineForecastAbbreviationActivity) target;
                if (!activity.initialized)
                {
                    activity.initialized = true;
                    ActivityComponent component = (ActivityComponent) (MarineForecastAbbreviationActivityInjector) activity.generatedComponent();
                    ApplicationComponent appComponent = component.applicationComponent;
                    activity.settingsStore = (SettingsStore) appComponent.settingsStoreProvider.get();
                    activity.localizedStrings = (LocalizedStrings) appComponent.localizedStringsProvider.get();
                    activity.httpClientHelper = (HttpClientHelper) appComponent.getHttpClientHelperProvider.get();
                    activity.homepageDataLoader = (HomepageDataLoader) appComponent.homepageDataLoaderProvider.get();
                    NetworkComponent networkComponent = component.networkComponent;
                    activity.disposables = (ActivityDisposables) networkComponent.disposablesProvider.get();
                    activity.idGenerator = (UniqueIdGenerator) appComponent.provideUniqueIdGeneratorProvider.get();
                    activity.moduleDependency = (ModuleDependency) networkComponent.moduleDependencyProvider.get();
                }
                return;
            }
            case 17:
            {
                // Kind 17: the marine forecast screen. It gets the base set plus one extra field,
                // eight in all.
                MarineForecastActivity activity = (MarineForecastActivity) target;
                if (!activity.initialized)
                {
                    activity.initialized = true;
                    ActivityComponent component = (ActivityComponent) (MarineForecastActivityInjector) activity.generatedComponent();
                    ApplicationComponent appComponent = component.applicationComponent;
                    activity.settingsStore = (SettingsStore) appComponent.settingsStoreProvider.get();
                    activity.localizedStrings = (LocalizedStrings) appComponent.localizedStringsProvider.get();
                    activity.httpClientHelper = (HttpClientHelper) appComponent.getHttpClientHelperProvider.get();
                    activity.homepageDataLoader = (HomepageDataLoader) appComponent.homepageDataLoaderProvider.get();
                    NetworkComponent networkComponent = component.networkComponent;
                    activity.disposables = (ActivityDisposables) networkComponent.disposablesProvider.get();
                    activity.idGenerator = (UniqueIdGenerator) appComponent.provideUniqueIdGeneratorProvider.get();
                    activity.moduleDependency = (ModuleDependency) networkComponent.moduleDependencyProvider.get();
                    // loadSubscription takes a HttpClientHelper from getHttpClientHelperProvider,
                    // the same source as httpClientHelper above, through a separate get() call.
                    activity.loadSubscription = (HttpClientHelper) appComponent.getHttpClientHelperProvider.get();
                }
                return;
            }
            // Kind 18 delegates to the marine agreement screen's injectDependencies(), in the same
            // way as kind 11. No guard is kept here.
            case 18:
                ((MarineForecastAgreement) target).injectDependencies();
                return;
            case 19:
            {
                // Kind 19: the aviation location forecast. The steps are kind 0's base-set steps,
                // with AviationLocationWeatherForecastInjector as the marker.
                MyObersvatory_app_AviationLocationWeatherForecast forecast = (MyObersvatory_app_AviationLocationWeatherForecast) target;
                if (!forecast.initialized)
                {
                    forecast.initialized = true;
                    ActivityComponent component = (ActivityComponent) (AviationLocationWeatherForecastInjector) forecast.generatedComponent();
                    ApplicationComponent appComponent = component.applicationComponent;
                    forecast.settingsStore = (SettingsStore) appComponent.settingsStoreProvider.get();
                    forecast.localizedStrings = (LocalizedStrings) appComponent.localizedStringsProvider.get();
                    forecast.httpClientHelper = (HttpClientHelper) appComponent.getHttpClientHelperProvider.get();
                    forecast.homepageDataLoader = (HomepageDataLoader) appComponent.homepageDataLoaderProvider.get();
                    NetworkComponent networkComponent = component.networkComponent;
                    forecast.disposables = (ActivityDisposables) networkComponent.disposablesProvider.get();
                    forecast.idGenerator = (UniqueIdGenerator) appComponent.provideUniqueIdGeneratorProvider.get();
                    forecast.moduleDependency = (ModuleDependency) networkComponent.moduleDependencyProvider.get();
                }
                return;
            }
            case 20:
            {
                // Kind 20: the aviation TAF screen, with the base set and AviationTAFInjector as
                // the marker.
                MyObersvatory_app_AviationTAF taf = (MyObersvatory_app_AviationTAF) target;
                if (!taf.initialized)
                {
                    taf.initialized = true;
                    ActivityComponent component = (ActivityComponent) (AviationTAFInjector) taf.generatedComponent();
                    ApplicationComponent appComponent = component.applicationComponent;
                    taf.settingsStore = (SettingsStore) appComponent.settingsStoreProvider.get();
                    taf.localizedStrings = (LocalizedStrings) appComponent.localizedStringsProvider.get();
                    taf.httpClientHelper = (HttpClientHelper) appComponent.getHttpClientHelperProvider.get();
                    taf.homepageDataLoader = (HomepageDataLoader) appComponent.homepageDataLoaderProvider.get();
                    NetworkComponent networkComponent = component.networkComponent;
                    taf.disposables = (ActivityDisposables) networkComponent.disposablesProvider.get();
                    taf.idGenerator = (UniqueIdGenerator) appComponent.provideUniqueIdGeneratorProvider.get();
                    taf.moduleDependency = (ModuleDependency) networkComponent.moduleDependencyProvider.get();
                }
                return;
            }
            case 21:
            {
                // Kind 21: the soaring about screen, with the base set. The soaring screen of kind
                // 27 delegates instead.
                MyObservartory_app_AviationSoaringAbout about = (MyObservartory_app_AviationSoaringAbout) target;
                if (!about.initialized)
                {
                    about.initialized = true;
                    ActivityComponent component = (ActivityComponent) (AviationSoaringAboutInjector) about.generatedComponent();
                    ApplicationComponent appComponent = component.applicationComponent;
                    about.settingsStore = (SettingsStore) appComponent.settingsStoreProvider.get();
                    about.localizedStrings = (LocalizedStrings) appComponent.localizedStringsProvider.get();
                    about.httpClientHelper = (HttpClientHelper) appComponent.getHttpClientHelperProvider.get();
                    about.homepageDataLoader = (HomepageDataLoader) appComponent.homepageDataLoaderProvider.get();
                    NetworkComponent networkComponent = component.networkComponent;
                    about.disposables = (ActivityDisposables) networkComponent.disposablesProvider.get();
                    about.idGenerator = (UniqueIdGenerator) appComponent.provideUniqueIdGeneratorProvider.get();
                    about.moduleDependency = (ModuleDependency) networkComponent.moduleDependencyProvider.get();
                }
                return;
            }
            case 22:
            {
                // Kind 22: CalleVoMainActivity, with the base set and CalleVoMainActivityInjector
                // as the marker.
                CalleVoMainActivity activity = (CalleVoMainActivity) target;
                if (!activity.initialized)
                {
                    activity.initialized = true;
                    ActivityComponent component = (ActivityComponent) (CalleVoMainActivityInjector) activity.generatedComponent();
                    ApplicationComponent appComponent = component.applicationComponent;
                    activity.settingsStore = (SettingsStore) appComponent.settingsStoreProvider.get();
                    activity.localizedStrings = (LocalizedStrings) appComponent.localizedStringsProvider.get();
                    activity.httpClientHelper = (HttpClientHelper) appComponent.getHttpClientHelperProvider.get();
                    activity.homepageDataLoader = (HomepageDataLoader) appComponent.homepageDataLoaderProvider.get();
                    NetworkComponent networkComponent = component.networkComponent;
                    activity.disposables = (ActivityDisposables) networkComponent.disposablesProvider.get();
                    activity.idGenerator = (UniqueIdGenerator) appComponent.provideUniqueIdGeneratorProvider.get();
                    activity.moduleDependency = (ModuleDependency) networkComponent.moduleDependencyProvider.get();
                }
                return;
            }
            case 23:
            {
                // Kind 23: the aviation legend screen, with the base set and
                // AviationLegendInjector as the marker cast.
                CalleVo_app_AvaitionLegend legend = (CalleVo_app_AvaitionLegend) target;
                if (!legend.initialized)
                {
                    legend.initialized = true;
                    ActivityComponent component = (ActivityComponent) (AviationLegendInjector) legend.generatedComponent();
                    ApplicationComponent appComponent = component.applicationComponent;
                    legend.settingsStore = (SettingsStore) appComponent.settingsStoreProvider.get();
                    legend.localizedStrings = (LocalizedStrings) appComponent.localizedStringsProvider.get();
                    legend.httpClientHelper = (HttpClientHelper) appComponent.getHttpClientHelperProvider.get();
                    legend.homepageDataLoader = (HomepageDataLoader) appComponent.homepageDataLoaderProvider.get();
                    NetworkComponent networkComponent = component.networkComponent;
                    legend.disposables = (ActivityDisposables) networkComponent.disposablesProvider.get();
                    legend.idGenerator = (UniqueIdGenerator) appComponent.provideUniqueIdGeneratorProvider.get();
                    legend.moduleDependency = (ModuleDependency) networkComponent.moduleDependencyProvider.get();
                }
                return;
            }
            case 24:
            {
                // Kind 24: CalleVo_app_Aviation, with the base set and AviationInjector as the
                // marker.
                CalleVo_app_Aviation aviation = (CalleVo_app_Aviation) target;
                if (!aviation.initialized)
                {
                    aviation.initialized = true;
                    ActivityComponent component = (ActivityComponent) (AviationInjector) aviation.generatedComponent();
                    ApplicationComponent appComponent = component.applicationComponent;
                    aviation.settingsStore = (SettingsStore) appComponent.settingsStoreProvider.get();
                    aviation.localizedStrings = (LocalizedStrings) appComponent.localizedStringsProvider.get();
                    aviation.httpClientHelper = (HttpClientHelper) appComponent.getHttpClientHelperProvider.get();
                    aviation.homepageDataLoader = (HomepageDataLoader) appComponent.homepageDataLoaderProvider.get();
                    NetworkComponent networkComponent = component.networkComponent;
                    aviation.disposables = (ActivityDisposables) networkComponent.disposablesProvider.get();
                    aviation.idGenerator = (UniqueIdGenerator) appComponent.provideUniqueIdGeneratorProvider.get();
                    aviation.moduleDependency = (ModuleDependency) networkComponent.moduleDependencyProvider.get();
                }
                return;
            }
            case 25:
            {
                // Kind 25: the aerodrome warnings screen, with the base set and
                // AviationAerodromeWarningsInjector as the marker.
                CalleVo_app_AviationAerodromeWarnings warnings = (CalleVo_app_AviationAerodromeWarnings) target;
                if (!warnings.initialized)
                {
                    warnings.initialized = true;
                    ActivityComponent component = (ActivityComponent) (AviationAerodromeWarningsInjector) warnings.generatedComponent();
                    ApplicationComponent appComponent = component.applicationComponent;
                    warnings.settingsStore = (SettingsStore) appComponent.settingsStoreProvider.get();
                    warnings.localizedStrings = (LocalizedStrings) appComponent.localizedStringsProvider.get();
                    warnings.httpClientHelper = (HttpClientHelper) appComponent.getHttpClientHelperProvider.get();
                    warnings.homepageDataLoader = (HomepageDataLoader) appComponent.homepageDataLoaderProvider.get();
                    NetworkComponent networkComponent = component.networkComponent;
                    warnings.disposables = (ActivityDisposables) networkComponent.disposablesProvider.get();
                    warnings.idGenerator = (UniqueIdGenerator) appComponent.provideUniqueIdGeneratorProvider.get();
                    warnings.moduleDependency = (ModuleDependency) networkComponent.moduleDependencyProvider.get();
                }
                return;
            }
            case 26:
            {
                // Kind 26: the METAR and SPECI screen, with the base set and
                // AviationMETARAndSPECIInjector as the marker.
                CalleVo_app_AviationMETARAndSPECI speci = (CalleVo_app_AviationMETARAndSPECI) target;
                if (!speci.initialized)
                {
                    speci.initialized = true;
                    ActivityComponent component = (ActivityComponent) (AviationMETARAndSPECIInjector) speci.generatedComponent();
                    ApplicationComponent appComponent = component.applicationComponent;
                    speci.settingsStore = (SettingsStore) appComponent.settingsStoreProvider.get();
                    speci.localizedStrings = (LocalizedStrings) appComponent.localizedStringsProvider.get();
                    speci.httpClientHelper = (HttpClientHelper) appComponent.getHttpClientHelperProvider.get();
                    speci.homepageDataLoader = (HomepageDataLoader) appComponent.homepageDataLoaderProvider.get();
                    NetworkComponent networkComponent = component.networkComponent;
                    speci.disposables = (ActivityDisposables) networkComponent.disposablesProvider.get();
                    speci.idGenerator = (UniqueIdGenerator) appComponent.provideUniqueIdGeneratorProvider.get();
                    speci.moduleDependency = (ModuleDependency) networkComponent.moduleDependencyProvider.get();
                }
                return;
            }
            // Kind 27 delegates to injectMembers() on the soaring screen, so this switch does not
            // block repeat calls for it.
            case 27:
                ((CalleVo_app_AviationSoaring) target).injectMembers();
                return;
            case 28:
            {
                // Kind 28: the weather observation screen. It gets the base set plus three fields,
                // ten in all.
                MyWeatherObservationActivity activity = (MyWeatherObservationActivity) target;
                if (!activity.initialized)
                {
                    activity.initialized = true;
                    ActivityComponent component = (ActivityComponent) (MyWeatherObservationActivityInjector) activity.generatedComponent();
                    ApplicationComponent appComponent = component.applicationComponent;
                    activity.settingsStore = (SettingsStore) appComponent.settingsStoreProvider.get();
                    activity.localizedStrings = (LocalizedStrings) appComponent.localizedStringsProvider.get();
                    activity.httpClientHelper = (HttpClientHelper) appComponent.getHttpClientHelperProvider.get();
                    activity.homepageDataLoader = (HomepageDataLoader) appComponent.homepageDataLoaderProvider.get();
                    NetworkComponent networkComponent = component.networkComponent;
                    activity.disposables = (ActivityDisposables) networkComponent.disposablesProvider.get();
                    activity.idGenerator = (UniqueIdGenerator) appComponent.provideUniqueIdGeneratorProvider.get();
                    activity.moduleDependency = (ModuleDependency) networkComponent.moduleDependencyProvider.get();
                    // userPreferences, stringProvider and eventLogger repeat the settings, strings
                    // and HTTP helper provider reads made for the base fields, with one new get()
                    // call each.
                    activity.userPreferences = (SettingsStore) appComponent.settingsStoreProvider.get();
                    activity.stringProvider = (LocalizedStrings) appComponent.localizedStringsProvider.get();
                    activity.eventLogger = (HttpClientHelper) appComponent.getHttpClientHelperProvider.get();
                }
                return;
            }
            // Any kind not matched above, not only 29, reaches this branch. It casts to
            // MyWeatherObservationAgreementActivity and delegates, so a target of any other class
            // throws ClassCastException here.
            default:
                ((MyWeatherObservationAgreementActivity) target).injectDependencies();
                return;
        }
    }
}
