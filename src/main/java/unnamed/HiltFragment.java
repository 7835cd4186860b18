/*
 * Fragment base that wires dependency injection and a VoiceBotState view model. On attach it wraps
 * the base context in a HiltContextWrapper and, once only, copies dependencies from the
 * component's application and activity parts into inherited fields. After the view is created it
 * fetches the view model under the default-key format and builds ProviderSettings from the key the
 * model resolves; onResume rebuilds them. getContext and the layout inflater both hand out wrapped
 * contexts.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

public abstract class HiltFragment extends BaseFragment2 {

    public HiltContextWrapper componentContext;
    public VoiceBotState viewModel;
    public ProviderSettings providerSettings;
    public boolean contextInjected = false;
    public boolean injected = false;

    @Override
    public Context getContext() {
        // With no base context, null is returned unless contextInjected was set earlier; in that
        // case the wrapper built before is returned.
        if(super.getContext() == null && !contextInjected) {
            return null;
        }
        ensureComponentContext();
        return componentContext;
    }

    @Override
    public void inject() {
        // Both onAttach overloads call inject, so this flag keeps the field copying to a single
        // run per instance.
        if(!injected) {
            injected = true;
            ComponentHolder holder = (ComponentHolder)((HiltFragmentEntryPoint)generatedComponent());
            ApplicationComponent appComponent = holder.applicationComponent;
            this.settingsStore = (SettingsStore)appComponent.settingsStoreProvider.get();
            this.localizedStrings = (LocalizedStrings)appComponent.localizedStringsProvider.get();
            this.precautionRepository = (PrecautionRepository)appComponent.precautionRepositoryProvider.get();
            this.httpClientHelper = (HttpClientHelper)appComponent.httpClientHelperProvider.get();
            this.disposableGroup = (DisposableGroup)holder.activityComponent.disposableGroupProvider.get();
            this.uniqueIdGenerator = (UniqueIdGenerator)appComponent.uniqueIdGeneratorProvider.get();
            this.settingsRepository = (SettingsRepository)appComponent.settingsRepositoryProvider.get();
        }
    }

    public final void ensureComponentContext() {
        if(this.componentContext == null) {
            Context context = super.getContext();
            this.componentContext = new HiltContextWrapper(context, this);
            // Read once, when the wrapper is created; getContext relies on it when the base
            // context is null.
            this.contextInjected = Check.isContextFixEnabled(super.getContext());
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        HiltContextWrapper wrapper = componentContext;
        // Fails if the fragment, still holding a wrapper, is attached to a different activity than
        // the one that wrapper belongs to.
        StringUtils3.checkState(wrapper == null || HiltComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureComponentContext();
        this.inject();
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.ensureComponentContext();
        this.inject();
    }

    @Override
    public void onResume() {
        HostActivity activity = requireActivity();
        // Settings are rebuilt on every resume from the view model's key, falling back to the
        // default key when no view model is available.
        String id = this.viewModel != null ? this.viewModel.resolveKey(this.settingsStore) : this.settingsStore.getDefaultKey();
        this.providerSettings = new ProviderSettings(activity, id);
        super.onResume();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater with a HiltContextWrapper, so views inflated here get a wrapped
        // context instead of the plain host context.
        return inflater.cloneInContext(new HiltContextWrapper(inflater, this));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        HostActivity activity = requireActivity();
        ModelStore store = activity.getModelStore();
        ModelFactory factory = activity.getModelFactory();
        ModelExtras extras = CoreHelpers.defaultExtras(activity, store, factory);
        ModelProvider provider = new ModelProvider(store, factory, extras);

        // getQualifiedName returns null for local and anonymous classes, which cannot act as
        // view-model keys; that case goes to the else branch.
        ClassHandle modelClass = ClassUtils.kotlinClass(VoiceBotState.class);
        String name = modelClass.getQualifiedName();


        if(name != null) {
            // Uses the same key format as the default view-model provider, so a default-key lookup
            // on this store returns the same instance.
            this.viewModel = (VoiceBotState)provider.get(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:" + name);
            String id = viewModel.resolveKey(this.settingsStore);
            this.providerSettings = new ProviderSettings(activity, id);
        }
        else {
            Logger4.illegalArgument("Local and anonymous classes can not be ViewModels");
        }
    }
}
