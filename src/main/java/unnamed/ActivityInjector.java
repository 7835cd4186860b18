/*
 * Fills the dependency fields of one of seven activity subclasses from a generated component,
 * choosing the target by the integer id given to the constructor. inject() switches on injectorId,
 * casts this to the matching activity and generatedComponent() to the matching component type,
 * then copies seven values out of that component's appComponent and fragmentComponent providers.
 * The injected flag lets the work run at most once per instance, and later calls return straight
 * away. Every branch assigns the same seven fields in the same order, so subclasses differ only in
 * the id they pass.
 */
package unnamed;

import hko._forecaster_blog.ForecasterBlog;
import hko.earthweather.RemarkActivity;
import hko.facebook.FacebookActivity;
import hko.callevo.gba.AboutGBAActivity;
import hko.callevo.rhr.RHRNotesActivity;
import hko.callevo.space_weather.SpaceWeatherActivity;
import hko.callevo.wwis.AboutWWISActivity;

/**
 * A subclass must be the very activity class that its id selects in inject(), because any other
 * pairing fails with ClassCastException at the cast of this.
 */
public abstract class ActivityInjector extends BaseActivity {

    /**
     * Selects the inject() branch: 0 AboutGBAActivity, 1 AboutWWISActivity, 2 FacebookActivity, 3
     * ForecasterBlog, 4 RHRNotesActivity, 5 RemarkActivity, and any other value, negative ones
     * included, SpaceWeatherActivity.
     */
    public final int injectorId;
    /**
     * Starts false. inject() sets it to true before assigning any field, so every later call
     * leaves the fields as they are.
     */
    public boolean injected;

    /**
     * The id is final, so the branch inject() takes never changes for this instance.
     */
    public ActivityInjector(int injectorId) {
        super();
        this.injectorId = injectorId;
    }

    /**
     * Final, so subclasses cannot replace the id dispatch. Each branch ends in its own return, so
     * no case falls through into the next.
     */
    @Override
    public final void inject() {
        switch (this.injectorId) {
            case 5:
                // On a second call the block is skipped and the method reaches the return below
                // without asking the providers again.
                if (!this.injected) {
                    // Set before the provider calls, so if one of them throws, the flag is already
                    // true and a retry does not run this block again.
                    this.injected = true;

                    // The component is cast twice: first to the component type the generated code
                    // supplies for this id, then to ActivityComponent, whose appComponent and
                    // fragmentComponent fields hold the providers.
                    ActivityComponent component = (ActivityComponent) ((RemarkComponent) this.generatedComponent());
                    RemarkActivity activity = (RemarkActivity) this;

                    // Settings, app config, content fetcher, precautions and map data come from
                    // appComponent providers. The disposables and the module dependency further
                    // down come from fragmentComponent.
                    activity.settings = (UserSettings) component.appComponent.settingsProvider.get();

                    activity.appConfig = (AppConfig) component.appComponent.appConfigProvider.get();

                    activity.contentFetcher = (ContentFetcher) component.appComponent.contentFetcherProvider.get();

                    activity.precautionRepository = (PrecautionRepository) component.appComponent.precautionProvider.get();

                    activity.disposables = (CompositeDisposable) component.fragmentComponent.compositeDisposableProvider.get();

                    activity.mapDataProvider = (MapDataProvider) component.appComponent.mapProvider.get();

                    activity.moduleDependency = (ModuleDependency) component.fragmentComponent.moduleProvider.get();
                    return;
                }
                return;
            // Same seven fields as case 5. Only the component and activity casts differ.
            case 0:
                if (!this.injected) {

                    this.injected = true;

                    ActivityComponent component = (ActivityComponent) ((AboutGbaComponent) this.generatedComponent());
                    AboutGBAActivity activity = (AboutGBAActivity) this;

                    activity.settings = (UserSettings) component.appComponent.settingsProvider.get();

                    activity.appConfig = (AppConfig) component.appComponent.appConfigProvider.get();

                    activity.contentFetcher = (ContentFetcher) component.appComponent.contentFetcherProvider.get();

                    activity.precautionRepository = (PrecautionRepository) component.appComponent.precautionProvider.get();

                    activity.disposables = (CompositeDisposable) component.fragmentComponent.compositeDisposableProvider.get();

                    activity.mapDataProvider = (MapDataProvider) component.appComponent.mapProvider.get();

                    activity.moduleDependency = (ModuleDependency) component.fragmentComponent.moduleProvider.get();

                    return;
                }
                return;
            // Identical to case 0 except for the AboutWwisComponent and AboutWWISActivity casts.
            case 1:
                if (!this.injected) {
                    this.injected = true;

                    ActivityComponent component = (ActivityComponent) ((AboutWwisComponent) this.generatedComponent());
                    AboutWWISActivity activity = (AboutWWISActivity) this;

                    activity.settings = (UserSettings) component.appComponent.settingsProvider.get();
                    activity.appConfig = (AppConfig) component.appComponent.appConfigProvider.get();
                    activity.contentFetcher = (ContentFetcher) component.appComponent.contentFetcherProvider.get();
                    activity.precautionRepository = (PrecautionRepository) component.appComponent.precautionProvider.get();
                    activity.disposables = (CompositeDisposable) component.fragmentComponent.compositeDisposableProvider.get();
                    activity.mapDataProvider = (MapDataProvider) component.appComponent.mapProvider.get();
                    activity.moduleDependency = (ModuleDependency) component.fragmentComponent.moduleProvider.get();

                    return;
                }
                return;
            // Identical to case 0 except for the FacebookComponent and FacebookActivity casts.
            case 2:
                if (!this.injected) {
                    this.injected = true;

                    ActivityComponent component = (ActivityComponent) ((FacebookComponent) this.generatedComponent());
                    FacebookActivity activity = (FacebookActivity) this;

                    activity.settings = (UserSettings) component.appComponent.settingsProvider.get();

                    activity.appConfig = (AppConfig) component.appComponent.appConfigProvider.get();

                    activity.contentFetcher = (ContentFetcher) component.appComponent.contentFetcherProvider.get();

                    activity.precautionRepository = (PrecautionRepository) component.appComponent.precautionProvider.get();

                    activity.disposables = (CompositeDisposable) component.fragmentComponent.compositeDisposableProvider.get();

                    activity.mapDataProvider = (MapDataProvider) component.appComponent.mapProvider.get();

                    activity.moduleDependency = (ModuleDependency) component.fragmentComponent.moduleProvider.get();

                    return;
                }
                return;
            // Identical to case 0 except for the ForecasterBlogComponent and ForecasterBlog casts.
            case 3:
                if (!this.injected) {
                    this.injected = true;

                    ActivityComponent component = (ActivityComponent) ((ForecasterBlogComponent) this.generatedComponent());
                    ForecasterBlog activity = (ForecasterBlog) this;

                    activity.settings = (UserSettings) component.appComponent.settingsProvider.get();

                    activity.appConfig = (AppConfig) component.appComponent.appConfigProvider.get();

                    activity.contentFetcher = (ContentFetcher) component.appComponent.contentFetcherProvider.get();

                    activity.precautionRepository = (PrecautionRepository) component.appComponent.precautionProvider.get();

                    activity.disposables = (CompositeDisposable) component.fragmentComponent.compositeDisposableProvider.get();

                    activity.mapDataProvider = (MapDataProvider) component.appComponent.mapProvider.get();

                    activity.moduleDependency = (ModuleDependency) component.fragmentComponent.moduleProvider.get();

                    return;
                }
                return;
            // Identical to case 0 except for the RhrNotesComponent and RHRNotesActivity casts.
            case 4:
                if (!this.injected) {
                    this.injected = true;

                    ActivityComponent component = (ActivityComponent) ((RhrNotesComponent) this.generatedComponent());
                    RHRNotesActivity activity = (RHRNotesActivity) this;

                    activity.settings = (UserSettings) component.appComponent.settingsProvider.get();
                    activity.appConfig = (AppConfig) component.appComponent.appConfigProvider.get();
                    activity.contentFetcher = (ContentFetcher) component.appComponent.contentFetcherProvider.get();
                    activity.precautionRepository = (PrecautionRepository) component.appComponent.precautionProvider.get();
                    activity.disposables = (CompositeDisposable) component.fragmentComponent.compositeDisposableProvider.get();
                    activity.mapDataProvider = (MapDataProvider) component.appComponent.mapProvider.get();
                    activity.moduleDependency = (ModuleDependency) component.fragmentComponent.moduleProvider.get();

                    return;
                }
                return;
            // Catch-all branch: any id outside 0 to 5 lands here and is treated as
            // SpaceWeatherActivity, so such a subclass fails at the cast if it is not one.
            default:
                if (!this.injected) {
                    this.injected = true;

                    ActivityComponent component = (ActivityComponent) ((SpaceWeatherComponent) this.generatedComponent());
                    SpaceWeatherActivity activity = (SpaceWeatherActivity) this;

                    activity.settings = (UserSettings) component.appComponent.settingsProvider.get();
                    activity.appConfig = (AppConfig) component.appComponent.appConfigProvider.get();
                    activity.contentFetcher = (ContentFetcher) component.appComponent.contentFetcherProvider.get();
                    activity.precautionRepository = (PrecautionRepository) component.appComponent.precautionProvider.get();
                    activity.disposables = (CompositeDisposable) component.fragmentComponent.compositeDisposableProvider.get();
                    activity.mapDataProvider = (MapDataProvider) component.appComponent.mapProvider.get();
                    activity.moduleDependency = (ModuleDependency) component.fragmentComponent.moduleProvider.get();

                    return;
                }
                return;
        }
    }

}
