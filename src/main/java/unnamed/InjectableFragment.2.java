/*
 * Fragment that wraps its base context in a dx4 once, copies its dependencies from the singleton
 * and activity components on first attach, and carries an HttpMethod in bundles under KEY. S and T
 * each build the wrapper and then inject, and both steps run only once, so repeated attach calls
 * change nothing. U reads callback from k or saved state, and g0 writes it back.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

public class InjectableFragment extends HiltFragment {
    public dx4 componentContext;
    // When set, A() returns the wrapper even while there is no host context.
    public boolean hasInjected = false;
    public boolean injected = false;

    /**
     * Stays null when neither k nor the saved state holds an HttpMethod under KEY.
     */
    public HttpMethod callback;

    private static final String KEY = "bundle_callback";

    /**
     * Produces arguments with HttpMethod.REPORT under KEY, the value U later reads into callback.
     */
    public static Bundle createArgs() {
        Bundle args = new Bundle();
        args.putSerializable(KEY, HttpMethod.REPORT);
        return args;
    }

    @Override
    public Context A() {
        // Returns null without building the wrapper only when super.A() is null and hasInjected is
        // false.
        if (super.A() == null && !hasInjected) {
            return null;
        }
        ensureContextWrapper();
        return componentContext;
    }

    @Override
    public void inject() {
        // Injects only once, whatever context the fragment is attached to later.
        if (!injected) {
            injected = true;
            // The disposable bag comes from the activity component, every other field from the
            // singleton component.
            FragmentComponentImpl component = (FragmentComponentImpl) (InjectableFragmentInjector) c();
            SingletonComponentImpl singletonComponent = component.singletonComponent;
            this.userSettings = (UserSettings) singletonComponent.userSettingsProvider.get();
            this.appConfig = (AppConfig) singletonComponent.appConfigProvider.get();
            this.precautionRepository = (PrecautionRepository) singletonComponent.precautionRepositoryProvider.get();
            this.contentFetcher = (ContentFetcher) singletonComponent.contentFetcherProvider.get();
            this.compositeDisposable = (DisposableBag) component.activityComponent.disposableBagProvider.get();
            this.mapDataProvider = (MapDataProvider) singletonComponent.mapDataProviderProvider.get();
            this.settingsRepository = (SettingsRepository) singletonComponent.settingsRepositoryProvider.get();
        }
    }

    public final void ensureContextWrapper() {
        if (componentContext == null) {
            Context newContext = super.A();
            componentContext = new dx4(newContext, this);
            // hasInjected is set only here, from super.A() at the time the wrapper is made, so it
            // is not recomputed later.
            hasInjected = dd5.u(super.A());
        }
    }

    @Override
    public void S(Activity activity) {
        super.S(activity);
        nr.c(
            componentContext == null
                || sg.d(componentContext) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be"
                + " retained.");
        ensureContextWrapper();
        inject();
    }

    @Override
    public void T(Context context) {
        super.T(context);
        ensureContextWrapper();
        inject();
    }

    @Override
    public void U(Bundle savedInstanceState) {
        super.U(savedInstanceState);

        // A value of another type throws ClassCastException, which is caught here, leaving
        // callback unchanged.
        try {
            if (k != null) {
                // A value found in k wins; saved state is read only when callback is still null
                // afterwards.
                callback = (HttpMethod) this.k.getSerializable(KEY);
            }

            // fall back to the saved state, if available
            if (savedInstanceState != null && callback == null) {
                callback = (HttpMethod) savedInstanceState.getSerializable(KEY);
            }
        } catch (Exception e) {
            // serialization errors are ignored
        }
    }

    @Override
    public LayoutInflater a0(Bundle savedInstanceState) {
        LayoutInflater inflater = super.a0(savedInstanceState);
        // A fresh dx4 is built from the base inflater on each call, separate from
        // componentContext.
        return inflater.cloneInContext(new dx4(inflater, this));
    }

    @Override
    public final void g0(Bundle outState) {
        try {
            // save current state for recovery upon lifecycle or configuration changes
            if (callback != null) {
                // With a null callback nothing is stored, so after recreation U finds no saved
                // value.
                outState.putSerializable(KEY, this.callback);
            }
        } catch (Exception e) {
            // serialization errors are ignored
        }
    }
}
