/*
 * Runs the setup step chosen by an integer kind against one activity that extends
 * ThemedBaseActivity, through the Injector interface. Kind 0 installs the appcompat delegate as
 * the layout inflater's factory, consumes its restored state and builds the sub-decor. Most other
 * kinds cast the target to one concrete activity class and, guarded by that activity's injected
 * flag, copy providers from the app component and fragment component reached through
 * generatedComponent() into its fields. The remaining kinds hand the work to the activity's own
 * injectDependencies or performInjection. Kind and target are fixed at construction, and inject
 * checks neither, so a mismatched pair only fails when its cast runs.
 */
package unnamed;

import android.view.LayoutInflater;

import hko.CalleVo_v1_0.AgreementPage;
import hko.CalleVo_v1_0.GenericRemarksActivity;
import hko._DND.DoNotDisturb;
import hko._forecaster_blog.ForecasterBlog;
import hko.arwf.ARWFRemarkActivity;
import hko.aviation.AviationWindTimeSeriesActivity;
import hko.aviationsports.AviationSportsActivity;
import hko.common.drawer.bookmark.BookmarkActivity;
import hko.earthquake.EarthquakeActivity;
import hko.earthquake.EarthquakeAgreementActivity;
import hko.earthquake.EarthquakeFilterActivity;
import hko.earthquake.EarthquakeLegendActivity;
import hko.earthweather.EarthWeatherActivity;
import hko.education.EducationActivity;
import hko.facebook.FacebookActivity;
import hko.homepage.ARWFActivity;
import hko.multidaysforecast.FNDRemarkActivity;
import hko.my_weather_observation.home.map.ContactUsActivity;
import hko.callevo.astrotide.AstroTideActivity;
import hko.callevo.astrotide.AstroTideRemarksActivity;
import hko.callevo.gba.AboutGBAActivity;
import hko.callevo.hko_blog.HKOBlogActivity;
import hko.callevo.wwis.AboutWWISActivity;
import hko.settings.AppSettingsActivity;
import hko.settings.about.AboutChatbotActivity;
import hko.settings.about.AboutHSWWActivity;

public final class ActivityInjector2 implements Injector {
    /**
     * Selects the branch inject runs. Values 0 to 28 have their own cases; any other value,
     * negative ones included, falls to the default HKOBlogActivity branch. The value must match
     * the runtime class of target, because every branch casts without checking and a mismatch
     * throws ClassCastException.
     */
    public final int kind;
    /**
     * The activity the chosen branch configures. It is typed only as ThemedBaseActivity, so the
     * concrete class is known only through kind.
     */
    public final ThemedBaseActivity target;

    /**
     * Stores the pair as given with no validation, so an activity paired with the wrong kind is
     * only detected when inject performs its cast.
     */
    public ActivityInjector2(ThemedBaseActivity themedBaseActivity, int i) {
        this.kind = i;
        this.target = themedBaseActivity;
    }

    /**
     * Each call runs exactly one branch and then returns. This object keeps no state between
     * calls, so repeat protection comes from the target activity's own injected flag in the
     * field-filling branches, or from whatever the delegated methods do. For example, calling
     * inject twice with kind 1 fills the ARWFActivity fields once and returns at once the second
     * time.
     */
    @Override // unnamed.Injector
    public final void inject() {
        int i = this.kind;
        ThemedBaseActivity themedBaseActivity = this.target;
        switch (i) {
            case 0:
                // Looks up the delegate once and uses it through two types: as
                // ActivityDelegateImpl for its context and as the Factory2 that is installed, and
                // as ActivityDelegate for installSubDecor. The target's delegate must really be an
                // ActivityDelegateImpl or the cast throws.
                ActivityDelegate delegate = (ActivityDelegate) themedBaseActivity.getDelegate();
                ActivityDelegateImpl delegateImpl = (ActivityDelegateImpl) delegate;
                // The inflater comes from the delegate's context, not the activity, so the factory
                // is installed on the inflater that context hands out.
                LayoutInflater from = LayoutInflater.from(delegateImpl.context);
                // A LayoutInflater takes only one factory, and setFactory2 throws
                // IllegalStateException once one is set. So the delegate is installed only when no
                // factory is present yet.
                if (from.getFactory() == null) {
                    from.setFactory2(delegateImpl);
                } else {
                    // When another factory is already in place it is left untouched, and the
                    // delegate does not take part in view creation for this inflater.
                    from.getFactory2();
                }
                ((StateRegistry) themedBaseActivity.savedStateController.registry).consumeRestoredState("androidx:appcompat");
                // Builds the sub-decor only after the saved state registered under
                // "androidx:appcompat" has been consumed in the step just before, so that state is
                // taken from the registry before the decor is set up.
                delegate.installSubDecor();
                return;
            case 1:
                // The cast fixes kind 1 to ARWFActivity; any other class here throws
                // ClassCastException.
                ARWFActivity aRWFActivity = (ARWFActivity) themedBaseActivity;
                // The injected flag is set before any provider is read. A second call, or a call
                // after another path has injected this activity, skips the whole block. A provider
                // that throws partway still leaves the flag true, with the later fields unset.
                if (!aRWFActivity.injected) {
                    aRWFActivity.injected = true;
                    // The generated component is cast to ActivityComponent, which exposes both the
                    // app-level and the fragment-level component used below.
                    ActivityComponent component = (ActivityComponent) (ARWFActivityInjector) aRWFActivity.generatedComponent();
                    AppComponent appComponent = component.appComponent;
                    // Settings, strings, HTTP client, homepage loader and id generator come from
                    // app-level providers. Disposables and module dependency come from the
                    // fragment-level component read further down. This split is repeated in every
                    // full-injection branch.
                    aRWFActivity.settings = (SettingsStore) appComponent.settingsStore.get();
                    aRWFActivity.strings = (LocalizedStrings) appComponent.localizedStrings.get();
                    aRWFActivity.httpClient = (HttpClientHelper) appComponent.httpClient.get();
                    aRWFActivity.homepageDataLoader = (HomepageDataLoader) appComponent.homepageDataLoader.get();
                    FragmentComponent fragmentComponent = component.fragmentComponent;
                    aRWFActivity.disposables = (DisposableGroup) fragmentComponent.disposables.get();
                    aRWFActivity.idGenerator = (UniqueIdGenerator) appComponent.idGenerator.get();
                    aRWFActivity.moduleDependency = (ModuleDependency) fragmentComponent.moduleDependency.get();
                    // Only this branch also fills pageStore, which receives the date formatter
                    // provider's object.
                    aRWFActivity.pageStore = (LocalizedDateFormatter) appComponent.dateFormatter.get();
                    return;
                }
                return;
            case 2:
                ARWFRemarkActivity aRWFRemarkActivity = (ARWFRemarkActivity) themedBaseActivity;
                // Same guarded pattern and the same seven fields as kind 1, without pageStore.
                if (!aRWFRemarkActivity.injected) {
                    aRWFRemarkActivity.injected = true;
                    ActivityComponent component2 = (ActivityComponent) (ARWFRemarkActivityInjector) aRWFRemarkActivity.generatedComponent();
                    AppComponent appComponent2 = component2.appComponent;
                    aRWFRemarkActivity.settings = (SettingsStore) appComponent2.settingsStore.get();
                    aRWFRemarkActivity.strings = (LocalizedStrings) appComponent2.localizedStrings.get();
                    aRWFRemarkActivity.httpClient = (HttpClientHelper) appComponent2.httpClient.get();
                    aRWFRemarkActivity.homepageDataLoader = (HomepageDataLoader) appComponent2.homepageDataLoader.get();
                    FragmentComponent fragmentComponent2 = component2.fragmentComponent;
                    aRWFRemarkActivity.disposables = (DisposableGroup) fragmentComponent2.disposables.get();
                    aRWFRemarkActivity.idGenerator = (UniqueIdGenerator) appComponent2.idGenerator.get();
                    aRWFRemarkActivity.moduleDependency = (ModuleDependency) fragmentComponent2.moduleDependency.get();
                    return;
                }
                return;
            case 3:
                AboutChatbotActivity aboutChatbotActivity = (AboutChatbotActivity) themedBaseActivity;
                // Same seven-field injection as kind 2, applied to AboutChatbotActivity.
                if (!aboutChatbotActivity.injected) {
                    aboutChatbotActivity.injected = true;
                    ActivityComponent component3 = (ActivityComponent) (AboutChatbotActivityInjector) aboutChatbotActivity.generatedComponent();
                    AppComponent appComponent3 = component3.appComponent;
                    aboutChatbotActivity.settings = (SettingsStore) appComponent3.settingsStore.get();
                    aboutChatbotActivity.strings = (LocalizedStrings) appComponent3.localizedStrings.get();
                    aboutChatbotActivity.httpClient = (HttpClientHelper) appComponent3.httpClient.get();
                    aboutChatbotActivity.homepageDataLoader = (HomepageDataLoader) appComponent3.homepageDataLoader.get();
                    FragmentComponent fragmentComponent3 = component3.fragmentComponent;
                    aboutChatbotActivity.disposables = (DisposableGroup) fragmentComponent3.disposables.get();
                    aboutChatbotActivity.idGenerator = (UniqueIdGenerator) appComponent3.idGenerator.get();
                    aboutChatbotActivity.moduleDependency = (ModuleDependency) fragmentComponent3.moduleDependency.get();
                    return;
                }
                return;
            case 4:
                ((AboutGBAActivity) themedBaseActivity).injectDependencies();
                return;
            case 5:
                AboutHSWWActivity aboutHSWWActivity = (AboutHSWWActivity) themedBaseActivity;
                // Kind 5 repeats the seven-field pattern for AboutHSWWActivity.
                if (!aboutHSWWActivity.injected) {
                    aboutHSWWActivity.injected = true;
                    ActivityComponent component4 = (ActivityComponent) (AboutHSWWActivityInjector) aboutHSWWActivity.generatedComponent();
                    AppComponent appComponent4 = component4.appComponent;
                    aboutHSWWActivity.settings = (SettingsStore) appComponent4.settingsStore.get();
                    aboutHSWWActivity.strings = (LocalizedStrings) appComponent4.localizedStrings.get();
                    aboutHSWWActivity.httpClient = (HttpClientHelper) appComponent4.httpClient.get();
                    aboutHSWWActivity.homepageDataLoader = (HomepageDataLoader) appComponent4.homepageDataLoader.get();
                    FragmentComponent fragmentComponent4 = component4.fragmentComponent;
                    aboutHSWWActivity.disposables = (DisposableGroup) fragmentComponent4.disposables.get();
                    aboutHSWWActivity.idGenerator = (UniqueIdGenerator) appComponent4.idGenerator.get();
                    aboutHSWWActivity.moduleDependency = (ModuleDependency) fragmentComponent4.moduleDependency.get();
                    return;
                }
                return;
            case 6:
                ((AboutWWISActivity) themedBaseActivity).injectDependencies();
                return;
            case 7:
                AgreementPage agreementPage = (AgreementPage) themedBaseActivity;
                // Kind 7 reads only the app component and never the fragment component, filling
                // four fields. settings and appSettings each call settingsStore.get(), and strings
                // and localizer each call localizedStrings.get(). Whether each pair ends up with
                // the same instance depends on how those providers are scoped.
                if (!agreementPage.injected) {
                    agreementPage.injected = true;
                    AppComponent appComponent5 = ((ActivityComponent) (AgreementPageInjector) agreementPage.generatedComponent()).appComponent;
                    agreementPage.settings = (SettingsStore) appComponent5.settingsStore.get();
                    agreementPage.strings = (LocalizedStrings) appComponent5.localizedStrings.get();
                    agreementPage.localizer = (LocalizedStrings) appComponent5.localizedStrings.get();
                    agreementPage.appSettings = (SettingsStore) appComponent5.settingsStore.get();
                    return;
                }
                return;
            case 8:
                AppSettingsActivity appSettingsActivity = (AppSettingsActivity) themedBaseActivity;
                // Kind 8 repeats the seven-field pattern for AppSettingsActivity.
                if (!appSettingsActivity.injected) {
                    appSettingsActivity.injected = true;
                    ActivityComponent component5 = (ActivityComponent) (AppSettingsActivityInjector) appSettingsActivity.generatedComponent();
                    AppComponent appComponent6 = component5.appComponent;
                    appSettingsActivity.settings = (SettingsStore) appComponent6.settingsStore.get();
                    appSettingsActivity.strings = (LocalizedStrings) appComponent6.localizedStrings.get();
                    appSettingsActivity.httpClient = (HttpClientHelper) appComponent6.httpClient.get();
                    appSettingsActivity.homepageDataLoader = (HomepageDataLoader) appComponent6.homepageDataLoader.get();
                    FragmentComponent fragmentComponent5 = component5.fragmentComponent;
                    appSettingsActivity.disposables = (DisposableGroup) fragmentComponent5.disposables.get();
                    appSettingsActivity.idGenerator = (UniqueIdGenerator) appComponent6.idGenerator.get();
                    appSettingsActivity.moduleDependency = (ModuleDependency) fragmentComponent5.moduleDependency.get();
                    return;
                }
                return;
            case 9:
                AstroTideActivity astroTideActivity = (AstroTideActivity) themedBaseActivity;
                // Kind 9 repeats the seven-field pattern for AstroTideActivity.
                if (!astroTideActivity.injected) {
                    astroTideActivity.injected = true;
                    ActivityComponent component6 = (ActivityComponent) (AstroTideActivityInjector) astroTideActivity.generatedComponent();
                    AppComponent appComponent7 = component6.appComponent;
                    astroTideActivity.settings = (SettingsStore) appComponent7.settingsStore.get();
                    astroTideActivity.strings = (LocalizedStrings) appComponent7.localizedStrings.get();
                    astroTideActivity.httpClient = (HttpClientHelper) appComponent7.httpClient.get();
                    astroTideActivity.homepageDataLoader = (HomepageDataLoader) appComponent7.homepageDataLoader.get();
                    FragmentComponent fragmentComponent6 = component6.fragmentComponent;
                    astroTideActivity.disposables = (DisposableGroup) fragmentComponent6.disposables.get();
                    astroTideActivity.idGenerator = (UniqueIdGenerator) appComponent7.idGenerator.get();
                    astroTideActivity.moduleDependency = (ModuleDependency) fragmentComponent6.moduleDependency.get();
                    return;
                }
                return;
            case 10:
                AstroTideRemarksActivity astroTideRemarksActivity = (AstroTideRemarksActivity) themedBaseActivity;
                // Kind 10 fills the seven common fields plus one more taken from the fragment
                // component.
                if (!astroTideRemarksActivity.injected) {
                    astroTideRemarksActivity.injected = true;
                    ActivityComponent component7 = (ActivityComponent) (AstroTideRemarksActivityInjector) astroTideRemarksActivity.generatedComponent();
                    AppComponent appComponent8 = component7.appComponent;
                    astroTideRemarksActivity.settings = (SettingsStore) appComponent8.settingsStore.get();
                    astroTideRemarksActivity.strings = (LocalizedStrings) appComponent8.localizedStrings.get();
                    astroTideRemarksActivity.httpClient = (HttpClientHelper) appComponent8.httpClient.get();
                    astroTideRemarksActivity.homepageDataLoader = (HomepageDataLoader) appComponent8.homepageDataLoader.get();
                    FragmentComponent fragmentComponent7 = component7.fragmentComponent;
                    astroTideRemarksActivity.disposables = (DisposableGroup) fragmentComponent7.disposables.get();
                    astroTideRemarksActivity.idGenerator = (UniqueIdGenerator) appComponent8.idGenerator.get();
                    astroTideRemarksActivity.moduleDependency = (ModuleDependency) fragmentComponent7.moduleDependency.get();
                    // Only this branch reads deepLinkResolver; it comes from the fragment
                    // component, not the app component.
                    astroTideRemarksActivity.deepLinkResolver = (DeepLinkResolver) fragmentComponent7.deepLinkResolver.get();
                    return;
                }
                return;
            case 11:
                ((AviationSportsActivity) themedBaseActivity).injectDependencies();
                return;
            case 12:
                AviationWindTimeSeriesActivity aviationWindTimeSeriesActivity = (AviationWindTimeSeriesActivity) themedBaseActivity;
                // Kind 12 repeats the seven-field pattern for AviationWindTimeSeriesActivity.
                if (!aviationWindTimeSeriesActivity.injected) {
                    aviationWindTimeSeriesActivity.injected = true;
                    ActivityComponent component8 = (ActivityComponent) (AviationWindTimeSeriesActivityInjector) aviationWindTimeSeriesActivity.generatedComponent();
                    AppComponent appComponent9 = component8.appComponent;
                    aviationWindTimeSeriesActivity.settings = (SettingsStore) appComponent9.settingsStore.get();
                    aviationWindTimeSeriesActivity.strings = (LocalizedStrings) appComponent9.localizedStrings.get();
                    aviationWindTimeSeriesActivity.httpClient = (HttpClientHelper) appComponent9.httpClient.get();
                    aviationWindTimeSeriesActivity.homepageDataLoader = (HomepageDataLoader) appComponent9.homepageDataLoader.get();
                    FragmentComponent fragmentComponent8 = component8.fragmentComponent;
                    aviationWindTimeSeriesActivity.disposables = (DisposableGroup) fragmentComponent8.disposables.get();
                    aviationWindTimeSeriesActivity.idGenerator = (UniqueIdGenerator) appComponent9.idGenerator.get();
                    aviationWindTimeSeriesActivity.moduleDependency = (ModuleDependency) fragmentComponent8.moduleDependency.get();
                    return;
                }
                return;
            case 13:
                ((BaseActivity) themedBaseActivity).injectDependencies();
                return;
            case 14:
                BookmarkActivity bookmarkActivity = (BookmarkActivity) themedBaseActivity;
                // Kind 14 repeats the seven-field pattern for BookmarkActivity.
                if (!bookmarkActivity.injected) {
                    bookmarkActivity.injected = true;
                    ActivityComponent component9 = (ActivityComponent) (BookmarkActivityInjector) bookmarkActivity.generatedComponent();
                    AppComponent appComponent10 = component9.appComponent;
                    bookmarkActivity.settings = (SettingsStore) appComponent10.settingsStore.get();
                    bookmarkActivity.strings = (LocalizedStrings) appComponent10.localizedStrings.get();
                    bookmarkActivity.httpClient = (HttpClientHelper) appComponent10.httpClient.get();
                    bookmarkActivity.homepageDataLoader = (HomepageDataLoader) appComponent10.homepageDataLoader.get();
                    FragmentComponent fragmentComponent9 = component9.fragmentComponent;
                    bookmarkActivity.disposables = (DisposableGroup) fragmentComponent9.disposables.get();
                    bookmarkActivity.idGenerator = (UniqueIdGenerator) appComponent10.idGenerator.get();
                    bookmarkActivity.moduleDependency = (ModuleDependency) fragmentComponent9.moduleDependency.get();
                    return;
                }
                return;
            case 15:
                ((ContactUsActivity) themedBaseActivity).injectDependencies();
                return;
            case 16:
                ((hko._settings.ContactUsActivity) themedBaseActivity).injectDependencies();
                return;
            case 17:
                DoNotDisturb doNotDisturb = (DoNotDisturb) themedBaseActivity;
                // Kind 17 fills the seven common fields and then one extra text field.
                if (!doNotDisturb.injected) {
                    doNotDisturb.injected = true;
                    ActivityComponent component10 = (ActivityComponent) (DoNotDisturbInjector) doNotDisturb.generatedComponent();
                    AppComponent appComponent11 = component10.appComponent;
                    doNotDisturb.settings = (SettingsStore) appComponent11.settingsStore.get();
                    doNotDisturb.strings = (LocalizedStrings) appComponent11.localizedStrings.get();
                    doNotDisturb.httpClient = (HttpClientHelper) appComponent11.httpClient.get();
                    doNotDisturb.homepageDataLoader = (HomepageDataLoader) appComponent11.homepageDataLoader.get();
                    FragmentComponent fragmentComponent10 = component10.fragmentComponent;
                    doNotDisturb.disposables = (DisposableGroup) fragmentComponent10.disposables.get();
                    doNotDisturb.idGenerator = (UniqueIdGenerator) appComponent11.idGenerator.get();
                    doNotDisturb.moduleDependency = (ModuleDependency) fragmentComponent10.moduleDependency.get();
                    SettingsStore settingsStore = (SettingsStore) appComponent11.settingsStore.get();
                    // textResources receives a further localizedStrings.get() result, separate
                    // from the strings field set above.
                    doNotDisturb.textResources = (LocalizedStrings) appComponent11.localizedStrings.get();
                    return;
                }
                return;
            case 18:
                EarthWeatherActivity earthWeatherActivity = (EarthWeatherActivity) themedBaseActivity;
                // Kind 18 fills the seven common fields plus two more.
                if (!earthWeatherActivity.injected) {
                    earthWeatherActivity.injected = true;
                    ActivityComponent component11 = (ActivityComponent) (EarthWeatherActivityInjector) earthWeatherActivity.generatedComponent();
                    AppComponent appComponent12 = component11.appComponent;
                    earthWeatherActivity.settings = (SettingsStore) appComponent12.settingsStore.get();
                    earthWeatherActivity.strings = (LocalizedStrings) appComponent12.localizedStrings.get();
                    earthWeatherActivity.httpClient = (HttpClientHelper) appComponent12.httpClient.get();
                    earthWeatherActivity.homepageDataLoader = (HomepageDataLoader) appComponent12.homepageDataLoader.get();
                    FragmentComponent fragmentComponent11 = component11.fragmentComponent;
                    earthWeatherActivity.disposables = (DisposableGroup) fragmentComponent11.disposables.get();
                    earthWeatherActivity.idGenerator = (UniqueIdGenerator) appComponent12.idGenerator.get();
                    earthWeatherActivity.moduleDependency = (ModuleDependency) fragmentComponent11.moduleDependency.get();
                    // earthWeatherSettings and translator come from the same settingsStore and
                    // localizedStrings providers already used for settings and strings.
                    earthWeatherActivity.earthWeatherSettings = (SettingsStore) appComponent12.settingsStore.get();
                    earthWeatherActivity.translator = (LocalizedStrings) appComponent12.localizedStrings.get();
                    return;
                }
                return;
            case 19:
                EarthquakeActivity earthquakeActivity = (EarthquakeActivity) themedBaseActivity;
                // Kind 19 fills the seven common fields plus two more.
                if (!earthquakeActivity.injected) {
                    earthquakeActivity.injected = true;
                    ActivityComponent component12 = (ActivityComponent) (EarthquakeActivityInjector) earthquakeActivity.generatedComponent();
                    AppComponent appComponent13 = component12.appComponent;
                    earthquakeActivity.settings = (SettingsStore) appComponent13.settingsStore.get();
                    earthquakeActivity.strings = (LocalizedStrings) appComponent13.localizedStrings.get();
                    earthquakeActivity.httpClient = (HttpClientHelper) appComponent13.httpClient.get();
                    earthquakeActivity.homepageDataLoader = (HomepageDataLoader) appComponent13.homepageDataLoader.get();
                    FragmentComponent fragmentComponent12 = component12.fragmentComponent;
                    earthquakeActivity.disposables = (DisposableGroup) fragmentComponent12.disposables.get();
                    earthquakeActivity.idGenerator = (UniqueIdGenerator) appComponent13.idGenerator.get();
                    earthquakeActivity.moduleDependency = (ModuleDependency) fragmentComponent12.moduleDependency.get();
                    // compositeDisposable is given the homepage loader provider's object and
                    // disposableCache the HTTP client provider's object, matching the declared
                    // casts, not what the field names suggest.
                    earthquakeActivity.compositeDisposable = (HomepageDataLoader) appComponent13.homepageDataLoader.get();
                    earthquakeActivity.disposableCache = (HttpClientHelper) appComponent13.httpClient.get();
                    return;
                }
                return;
            case 20:
                ((EarthquakeAgreementActivity) themedBaseActivity).performInjection();
                return;
            case 21:
                EarthquakeFilterActivity earthquakeFilterActivity = (EarthquakeFilterActivity) themedBaseActivity;
                // Kind 21 repeats the seven-field pattern for EarthquakeFilterActivity.
                if (!earthquakeFilterActivity.injected) {
                    earthquakeFilterActivity.injected = true;
                    ActivityComponent component13 = (ActivityComponent) (EarthquakeFilterActivityInjector) earthquakeFilterActivity.generatedComponent();
                    AppComponent appComponent14 = component13.appComponent;
                    earthquakeFilterActivity.settings = (SettingsStore) appComponent14.settingsStore.get();
                    earthquakeFilterActivity.strings = (LocalizedStrings) appComponent14.localizedStrings.get();
                    earthquakeFilterActivity.httpClient = (HttpClientHelper) appComponent14.httpClient.get();
                    earthquakeFilterActivity.homepageDataLoader = (HomepageDataLoader) appComponent14.homepageDataLoader.get();
                    FragmentComponent fragmentComponent13 = component13.fragmentComponent;
                    earthquakeFilterActivity.disposables = (DisposableGroup) fragmentComponent13.disposables.get();
                    earthquakeFilterActivity.idGenerator = (UniqueIdGenerator) appComponent14.idGenerator.get();
                    earthquakeFilterActivity.moduleDependency = (ModuleDependency) fragmentComponent13.moduleDependency.get();
                    return;
                }
                return;
            case 22:
                ((EarthquakeLegendActivity) themedBaseActivity).injectDependencies();
                return;
            case 23:
                ((EducationActivity) themedBaseActivity).injectDependencies();
                return;
            case 24:
                ((FNDRemarkActivity) themedBaseActivity).injectDependencies();
                return;
            case 25:
                ((FacebookActivity) themedBaseActivity).injectDependencies();
                return;
            case 26:
                ((ForecasterBlog) themedBaseActivity).injectDependencies();
                return;
            case 27:
                ((AgreementActivity) themedBaseActivity).performInjection();
                return;
            case 28:
                GenericRemarksActivity genericRemarksActivity = (GenericRemarksActivity) themedBaseActivity;
                // Kind 28 repeats the seven-field pattern for GenericRemarksActivity.
                if (!genericRemarksActivity.injected) {
                    genericRemarksActivity.injected = true;
                    ActivityComponent component14 = (ActivityComponent) (GenericRemarksActivityInjector) genericRemarksActivity.generatedComponent();
                    AppComponent appComponent15 = component14.appComponent;
                    genericRemarksActivity.settings = (SettingsStore) appComponent15.settingsStore.get();
                    genericRemarksActivity.strings = (LocalizedStrings) appComponent15.localizedStrings.get();
                    genericRemarksActivity.httpClient = (HttpClientHelper) appComponent15.httpClient.get();
                    genericRemarksActivity.homepageDataLoader = (HomepageDataLoader) appComponent15.homepageDataLoader.get();
                    FragmentComponent fragmentComponent14 = component14.fragmentComponent;
                    genericRemarksActivity.disposables = (DisposableGroup) fragmentComponent14.disposables.get();
                    genericRemarksActivity.idGenerator = (UniqueIdGenerator) appComponent15.idGenerator.get();
                    genericRemarksActivity.moduleDependency = (ModuleDependency) fragmentComponent14.moduleDependency.get();
                    return;
                }
                return;
            default:
                // Reached for every kind not listed above. Any such value treats the target as
                // HKOBlogActivity, so an unexpected kind shows up as a ClassCastException here.
                HKOBlogActivity hKOBlogActivity = (HKOBlogActivity) themedBaseActivity;
                if (!hKOBlogActivity.injected) {
                    hKOBlogActivity.injected = true;
                    ActivityComponent component15 = (ActivityComponent) (HKOBlogActivityInjector) hKOBlogActivity.generatedComponent();
                    AppComponent appComponent16 = component15.appComponent;
                    hKOBlogActivity.settings = (SettingsStore) appComponent16.settingsStore.get();
                    hKOBlogActivity.strings = (LocalizedStrings) appComponent16.localizedStrings.get();
                    hKOBlogActivity.httpClient = (HttpClientHelper) appComponent16.httpClient.get();
                    hKOBlogActivity.homepageDataLoader = (HomepageDataLoader) appComponent16.homepageDataLoader.get();
                    FragmentComponent fragmentComponent15 = component15.fragmentComponent;
                    hKOBlogActivity.disposables = (DisposableGroup) fragmentComponent15.disposables.get();
                    hKOBlogActivity.idGenerator = (UniqueIdGenerator) appComponent16.idGenerator.get();
                    hKOBlogActivity.moduleDependency = (ModuleDependency) fragmentComponent15.moduleDependency.get();
                    return;
                }
                return;
        }
    }
}
