package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

public final class InjectableFragment2 extends GbaLocationWeatherFragment {

    public HiltContextWrapper hiltContext;
    public int bundlePos;
    public boolean contextReady = false, injected7 = false;

    @Override
    public final Context getContext() {
        // Returns null only before attach. After that it always returns the wrapper, built on
        // first use.
        if (super.getContext() == null && (!contextReady)) {
            return null;
        }
        ensureComponentContext();
        return hiltContext;
    }

    public final void ensureComponentContext() {
        if(hiltContext == null) {
            // Created once per instance; later calls keep the first wrapper even if attached to
            // another context.
            hiltContext = new HiltContextWrapper(super.getContext(), this);
            contextReady = HiltUtils.isHiltContext(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Guards against being re-attached to a different Activity while still holding the old
        // wrapper.
        Preconditions.checkState(hiltContext == null || ContextUnwrapper.unwrap(hiltContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        // inject
        inject();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        // inject
        inject();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Position from the arguments, else from the saved state
        try {
            BaseBundle arguments = this.getArguments();
            int argumentPos;
            if (arguments != null) {
                argumentPos = arguments.getInt("bundle_pos", -1);
            } else {
                argumentPos = -1;
            }
            // Argument wins when it is 0 or more. Otherwise the saved value is used, and a missing
            // value (-1) is clamped to 0. Example: no arguments and saved 3 gives 3.
            this.bundlePos = Math.max(0, savedInstanceState != null && argumentPos < 0 ?
                    savedInstanceState.getInt("bundle_pos", -1)
                    : argumentPos
            );
        } catch (Exception e) {
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views get a wrapper around the inflater, so views see the fragment's component
        // context.
        return layoutInflater.cloneInContext(
                new HiltContextWrapper(
                        layoutInflater,
                        this
                )
        );
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        try {
            // Writes the position back under the key onCreate reads, so it survives recreation.
            outState.putInt("bundle_pos", bundlePos);
        } catch (Exception e) {
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        gbaViewModel.statusLiveData
                .observe(
                        getViewLifecycleOwner(),
                        new SwitchConsumer(
                                this,
                                4
                        )
                );
    }

    @Override
    public final void inject() {
        if(!injected7) {
            injected7 = true;
            ComponentManager component = (ComponentManager) this.generatedComponent();
            ApplicationComponent dataComponent = component.applicationComponent;
            this.settings = (SettingsStore) dataComponent.settingsStore.get();
            this.localizedStrings = (LocalizedStrings) dataComponent.localizedStrings.get();
            // Provided but not stored by this fragment
            HomepageDataLoader homepageDataLoader = (HomepageDataLoader) dataComponent.homepageDataLoader.get();
            this.httpClientHelper = (HttpClientHelper) dataComponent.httpClientHelper.get();
            this.compositeDisposable = (CompositeDisposable) component.activityComponent.compositeDisposable.get();
            // Provided but not stored by this fragment
            UniqueIdGenerator uniqueIdGenerator = (UniqueIdGenerator) dataComponent.uniqueIdGenerator.get();
        }
    }
}
