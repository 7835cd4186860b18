/*
 * Fragment with Hilt-style injection. On attach through S or T it creates a dx4 context wrapper
 * once and injects its dependencies once from the fragment component. A() returns that wrapper,
 * and a0 clones the layout inflater into a dx4 context. W inflates the homepage3_nowcast binding,
 * and j0 then sets the click handler and insets and observes two view model streams with owner
 * I().
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;

import hko.CalleVo_v1_0.R;

public final class NowcastFragment2 extends SearchHistoryHolder {
    public dx4 componentContextWrapper;
    public Homepage3NowcastBinding binding;
    public boolean contextInjected = false;
    public boolean injected = false;

    @Override
    public final Context A() {
        // Returns null only when the base context is null and no injected context was recorded;
        // otherwise the wrapper is created if needed and returned.
        if (super.A() == null && !this.contextInjected) {
            return null;
        }
        ensureComponentContext();
        return this.componentContextWrapper;
    }

    @Override
    public final void inject() {
        // Both attach callbacks call inject, so this flag keeps fields from being injected twice.
        if (!this.injected) {
            this.injected = true;
            // c() must return the generated fragment component, or the cast throws
            // ClassCastException.
            FragmentComponentImpl component = (FragmentComponentImpl) (NowcastFragmentInjector) c();
            SingletonComponentImpl singleton = component.singletonComponent;
            this.userSettings = (SettingsStore) singleton.settingsStoreProvider.get();
            this.appConfig = (LocalizedStrings) singleton.localizedStringsProvider.get();
            this.precautionRepository = (HomepageDataLoader) singleton.dataLoaderProvider.get();
            this.httpClientHelper = (HttpClientHelper) singleton.httpClientHelperProvider.get();
            this.compositeDisposable = (z50) component.retainedComponent.compositeDisposableProvider.get();
            this.uniqueIdGenerator = (UniqueIdGenerator) singleton.uniqueIdGeneratorProvider.get();
            this.settingsRepository = (SettingsRepository) singleton.settingsRepositoryProvider.get();
        }
    }

    public final void ensureComponentContext() {
        // Built once; contextInjected takes the value of dd5.u on the base context at that moment.
        if (this.componentContextWrapper == null) {
            Context context = super.A();
            this.componentContextWrapper = new dx4(context, this);
            this.contextInjected = dd5.u(super.A());
        }
    }

    @Override
    public final void S(Activity activity) {
        super.S(activity);
        dx4 contextWrapper = this.componentContextWrapper;
        // nr.c fails with the shown message unless no wrapper exists yet or sg.d of the wrapper is
        // the activity being attached.
        nr.c(contextWrapper == null || sg.d(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        inject();
    }

    @Override
    public final void T(Context context) {
        super.T(context);
        ensureComponentContext();
        inject();
    }

    @Override
    public final View W(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        int bindingId = Homepage3NowcastBinding.INIT_ID;
        DataBinderMapperImpl mapper = de0.a;
        // Keeps the binding for j0 and returns its j field as the fragment's view.
        return (this.binding = (Homepage3NowcastBinding) de0.a(layoutInflater, R.layout.homepage3_nowcast, viewGroup, false)).j;
    }

    @Override
    public final LayoutInflater a0(Bundle bundle) {
        LayoutInflater layoutInflater = super.a0(bundle);
        // Views inflated through this inflater get a dx4 context built from the inflater and this
        // fragment.
        return layoutInflater.cloneInContext(new dx4(layoutInflater, this));
    }

    @Override
    public final void j0(View view, Bundle bundle) {
        super.j0(view, bundle);
        ViewClickHandler clickHandler = new ViewClickHandler(this, 4);
        // binding is set in W, which runs before j0.
        this.binding.clickTarget.setOnClickListener(clickHandler);
        cx4.n(this.binding.insetsView, new InsetsHandler(18));
        // Both observers live for owner I(), as NowcastObserver kinds 0 and 1.
        this.viewModel.primaryData.e(I(), new NowcastObserver(this, 0));
        this.viewModel.secondaryData.e(I(), new NowcastObserver(this, 1));
    }
}
