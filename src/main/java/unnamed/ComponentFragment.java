/*
 * Fragment base that hands out a ComponentContextWrapper around its base context and injects
 * dependencies into itself once S or T gives it an Activity or Context. S and T each create the
 * wrapper if it is absent and then call inject. The injected flag turns any later inject call into
 * a no-op. inject needs the runtime object to be an AddCityFragment, and its generated component
 * to be both an AddCityFragmentInjector and an ActivityComponent.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import hko.callevo.wwis.fragment.AddCityFragment;

public abstract class ComponentFragment extends BaseFragment {

    public ComponentContextWrapper componentManager;
    public boolean disableGetContext = false;
    public boolean injected = false;

    @Override
    public final Context A() {
        // Returns null only when the base context is null and disableGetContext is false.
        // Otherwise it returns the lazily built wrapper, even when the base context is null.
        if (super.A() == null && !disableGetContext) {
            return null;
        } else {
            initComponentManager();
            return this.componentManager;
        }
    }

    public final void initComponentManager() {
        if (componentManager == null) {
            Context context = super.A();
            componentManager = new ComponentContextWrapper(context, this);
            // disableGetContext is computed once, from the base context present when the wrapper
            // is first built.
            disableGetContext = ContextUtils.shouldDisableGetContext(super.A());
        }
    }

    @Override
    public final void S(Activity activity) {
        super.S(activity);
        ComponentContextWrapper wrapper = this.componentManager;
        // Fails with this message when a wrapper already exists but unwraps to a different
        // activity than the one now passed in.
        StringUtils.checkState(wrapper == null || ContextUnwrapper.unwrapActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentManager();
        inject();
    }

    @Override
    public final void T(Context context) {
        super.T(context);
        initComponentManager();
        inject();
    }

    @Override
    public final LayoutInflater a0(Bundle bundle) {
        LayoutInflater inflater = super.a0(bundle);
        // Each call wraps the inflater in a new ComponentContextWrapper rather than reusing
        // componentManager.
        return inflater.cloneInContext(new ComponentContextWrapper(inflater, this));
    }

    @Override
    public final void inject() {
        if (!injected) {
            injected = true;
            AddCityFragmentInjector injector = (AddCityFragmentInjector) generatedComponent();
            BaseFragment cityDetailFragment = (AddCityFragment) this;
            ActivityComponent component = (ActivityComponent) injector;
            AppComponent appComponent = component.appComponent;

            cityDetailFragment.viewModelFactory = (UserSettings) appComponent.userSettingsProvider.get();
            cityDetailFragment.savedStateFactory = (AppConfig) appComponent.appConfigProvider.get();
            appComponent.dataLoaderProvider.get();
            cityDetailFragment.resourceLoader = (ResourceLoader) appComponent.resourceLoaderProvider.get();
            cityDetailFragment.activityDisposables = (DisposableContainer) component.parentComponent.disposableContainerProvider.get();

            MapDataProvider mapDataProvider = (MapDataProvider) appComponent.mapDataProviderProvider.get();
        }
    }
}
