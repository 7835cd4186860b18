/*
 * Inflates the drawer layout through data binding and keeps the binding. Once the view exists, it
 * gets a DrawerViewModel from the host activity's ViewModelStore, so the model is shared at
 * activity scope. It then wires the four buttons and an accessibility delegate, subscribes to the
 * shared static stream on the main thread, and observes the selection. onViewCreated dereferences
 * the binding that onCreateView sets, so it depends on Android calling them in that order.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;

import hko.CalleVo_v1_0.R;

public final class DrawerFragment extends HiltInjectedFragmentBase {

    /**
     * Static, so one instance is shared by every DrawerFragment, and each view creation adds
     * another subscription to it.
     */
    public static final Logger2 FACTORY = new Logger2();

    public WeatherButtonsHolder binding;

    public ViewTracker tracker;

    public DrawerViewModel viewModel;

    public DrawerAdapter adapter;

    public DrawerFragment() {
        super(9);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Reading these static fields initialises their classes before inflating
        int sdkInt = WeatherButtonsHolder.SDK_INT;
        DataBinderMapperImpl mapper = DataBindingHelper.mapper;
        // The false argument leaves attaching the root to the fragment machinery; the field is
        // assigned before the root is returned.
        return (binding = (WeatherButtonsHolder) DataBindingHelper.inflate(layoutInflater, R.layout.drawer_fragment_layout, viewGroup, false)).root;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        HostActivity fragmentActivity = requireActivity();
        ViewModelStore viewModelStore = fragmentActivity.getViewModelStore();
        ViewModelFactory2 ModelFactory = fragmentActivity.getDefaultViewModelProviderFactory();
        // The default creation extras are built from the activity's own store and factory, so the
        // model is scoped to the activity and not to this fragment.
        CreationExtras creationExtras = CoreHelpers.defaultCreationExtras(fragmentActivity, viewModelStore, ModelFactory);
        ViewModelProvider viewModelProvider = new ViewModelProvider(viewModelStore, ModelFactory, creationExtras);
        ClassReference kClass = ClassUtils.kotlinClass(DrawerViewModel.class);
        String canonicalName = kClass.getQualifiedName();
        // A local or anonymous class has no qualified name, so there would be no key to store it
        // under; that case fails instead.
        if (canonicalName != null) {
            // This key has the same form as the provider's default key, so code asking for
            // DrawerViewModel in the same activity store by default gets this same instance.
            viewModel = (DrawerViewModel) viewModelProvider.get(kClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(canonicalName));
            adapter = new DrawerAdapter();
            ViewTracker tracker = new ViewTracker();
            this.tracker = tracker;
            this.binding.menuButton.setOnClickListener(new NavigationClickListener3(1));
            this.binding.firstPageButton.setOnClickListener(new NavigationClickListener2(this, fragmentActivity, 0));
            this.binding.toggleButton.setOnClickListener(new FragmentClickListener(this, 9));
            this.binding.secondPageButton.setOnClickListener(new NavigationClickListener2(this, fragmentActivity, 1));

            ToggleAccessibilityDelegate accessibilityDelegate = new ToggleAccessibilityDelegate(this);
            ViewCompat.setAccessibilityDelegate(this.binding.toggleButton, accessibilityDelegate);
            CompositeDisposable disposables = this.disposables;
            CallbackObserver observer = new CallbackObserver(new Listener(this, 16), RxFunctions.DEFAULT_ERROR_HANDLER, RxFunctions.EMPTY_ACTION);
            FACTORY.subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
            // The observer goes into the fragment's disposables so it can be disposed along with
            // the others held there.
            disposables.add(observer);
            viewModel.selection.observe(getViewLifecycleOwner(), new SelectionObserver(1, this, fragmentActivity));
            // Set after the observer is registered, so every new view starts with selection 0 even
            // if the shared model held another value.
            viewModel.selection.setValue(0);
        } else {
            Logger4.fail("Local and anonymous classes can not be ViewModels");
        }
    }
}
