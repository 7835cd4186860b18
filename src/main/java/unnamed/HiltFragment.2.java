/*
 * Fragment base that wraps its context in a ComponentContextWrapper, builds a component holder
 * lazily and injects its dependencies from it once. It also keeps five disposable sets that its
 * lifecycle overrides clear, and fetches two view models from the host activity when its view is
 * ready. S and T both call initComponentManager and then inject; the injected flag makes the
 * second call do nothing. U creates the disposable sets, so the clearing overrides X, Y, Z, d0 and
 * i0 rely on U having run first.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

abstract public class HiltFragment extends androidx.fragment.app.b implements DelegateOwner {
    /**
     * Built once in initComponentManager. A returns it in place of the base context, and S checks
     * it against the attaching activity.
     */
    public ComponentContextWrapper componentManager;

    /**
     * Set from ContextUtils.isHiltContext on the base context. A uses it to return null when the
     * base context is null.
     */
    public boolean hasContext = false;

    public Context appContext;

    /**
     * Volatile so the double-checked locking in componentManager() publishes a fully built holder.
     */
    public volatile ContextUnwrapper generatedComponentManager;
    public final Object lock = new Object();
    /**
     * Guards inject so dependencies are fetched only once.
     */
    public boolean injected = false;
    public CompositeDisposable activityDisposables;
    public UserSettings viewModelFactory;
    public LocalizedStrings savedStateFactory;
    public ContentFetcher preferences;

    /**
     * Filled in j0 only if the class's qualified name is available.
     */
    public SharedViewModel sharedViewModel;

    public LocalViewModel localViewModel;

    /**
     * Each of the five sets is recreated in U and cleared by one lifecycle override.
     */
    public CompositeDisposable createDisposables;
    public CompositeDisposable startDisposables;
    public CompositeDisposable resumeDisposables;
    public CompositeDisposable pauseDisposables;
    public CompositeDisposable destroyDisposables;

    @Override
    public Context A() {
        // Null is returned only when the base context is null and hasContext is false; in every
        // other case the wrapper is built if needed and returned.
        if (super.A() == null && !hasContext) {
            return null;
        }
        initComponentManager();
        return componentManager;
    }

    @Override
    public void S(Activity activity) {
        L = true;
        ComponentContextWrapper contextWrapper = componentManager;
        // A wrapper built earlier must unwrap to this same activity; attaching again to a
        // different activity makes the check fail with this message.
        StringUtils.check(contextWrapper == null || ContextUnwrapper.unwrap(contextWrapper) == activity, "onAttach called multiple times with different Context! " + "Hilt Fragments should not be retained.");
        initComponentManager();
        inject();
    }

    @Override
    public void T(Context context) {
        super.T(context);
        initComponentManager();
        // Injection happens before appContext is stored.
        inject();
        this.appContext = context;
    }

    @Override
    public void U(Bundle savedInstanceState) {
        super.U(savedInstanceState);
        this.createDisposables = new CompositeDisposable();
        this.startDisposables = new CompositeDisposable();
        this.resumeDisposables = new CompositeDisposable();
        this.pauseDisposables = new CompositeDisposable();
        this.destroyDisposables = new CompositeDisposable();
    }

    @Override
    public final void X() {
        // Stop clears the start set, as the other callbacks clear theirs.
        this.startDisposables.clear();
        L = true;
    }

    @Override
    public void Y() {
        this.resumeDisposables.clear();
        L = true;
    }

    @Override
    public final void Z() {
        this.createDisposables.clear();
        L = true;
    }

    @Override
    public LayoutInflater a0(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.a0(savedInstanceState);
        // The clone's context is a ComponentContextWrapper built from the inflater and this
        // fragment.
        return layoutInflater.cloneInContext(new ComponentContextWrapper(layoutInflater, this));
    }

    @Override
    public final Object componentManager() {
        // Double-checked locking: the lock is taken only while no holder exists, and
        // generatedComponent() is asked for again on every call.
        if (this.generatedComponentManager == null) {
            Object lock = this.lock;
            synchronized (lock) {
                if (this.generatedComponentManager == null) {
                    this.generatedComponentManager = new ContextUnwrapper(this);
                }
            }
        }
        return this.generatedComponentManager.generatedComponent();
    }

    @Override
    public void d0() {
        this.pauseDisposables.clear();
        L = true;
    }

    @Override
    public void i0() {
        destroyDisposables.clear();
        L = true;
    }

    @Override
    public void j0(View view, Bundle savedInstanceState) {
        String qualifiedName;
        TypeReference localClass1;
        HostActivity2 hostActivity = this.n0();
        ViewModelStore2 vm_store = hostActivity.getViewModelStore();
        ViewModelFactory2 factory1 = hostActivity.getDefaultViewModelProviderFactory();
        // Both view models are fetched through a provider built from the activity's store and its
        // default factory. Each is keyed by the default-key prefix plus the class's qualified
        // name, so one class always maps to one key.
        ViewModelExtras extras = CoreHelpers.create(hostActivity, vm_store, factory1);
        ViewModelFetcher moduleViewModelProvider = new ViewModelFetcher(vm_store, factory1, extras);
        TypeReference localClass = Rules.of(SharedViewModel.class);
        if ((qualifiedName = localClass.getQualifiedName()) != null) {
            this.sharedViewModel = (SharedViewModel) moduleViewModelProvider.get(localClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName));
            // A new provider is built from fresh store and factory lookups before the second
            // fetch.
            vm_store = hostActivity.getViewModelStore();
            factory1 = hostActivity.getDefaultViewModelProviderFactory();
            extras = CoreHelpers.create(hostActivity, vm_store, factory1);
            moduleViewModelProvider = new ViewModelFetcher(vm_store, factory1, extras);
            localClass1 = Rules.of(LocalViewModel.class);
            if ((qualifiedName = localClass1.getQualifiedName()) != null) {
                this.localViewModel = (LocalViewModel) moduleViewModelProvider.get(localClass1, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName));
            } else {
                Log2.error("Local and anonymous classes can not be ViewModels");
            }
        } else {
            // If the first class has no qualified name, the error is logged and neither view model
            // is fetched.
            Log2.error("Local and anonymous classes can not be ViewModels");
        }
    }

    @Override
    public final ViewModelFactory2 k() {
        // The factory from super.k() is passed through ActivityHelper.createFactory.
        return ActivityHelper.createFactory(this, super.k());
    }

    public final void initComponentManager() {
        Context context;
        if (this.componentManager == null) {
            // The wrapper and hasContext are computed only while componentManager is null, so
            // later calls keep the first base context.
            context = super.A();
            this.componentManager = new ComponentContextWrapper(context, this);
            this.hasContext = ContextUtils.isHiltContext(super.A());
        }
    }

    public void inject() {
        if (!this.injected) {
            this.injected = true;
            // The component must be an ActivityComponent, or the cast throws.
            ActivityComponent component = (ActivityComponent) (GeneratedComponent) this.componentManager();
            this.viewModelFactory = component.appComponent.settingsProvider.get();
            this.savedStateFactory = component.appComponent.stringsProvider.get();
            ContentRepository repository = component.appComponent.repositoryProvider.get();
            this.preferences = component.appComponent.fetcherProvider.get();
            this.activityDisposables = component.holder.disposables.get();
            MapDataProvider mapDataProvider = component.appComponent.mapProvider.get();
        }
    }
}
