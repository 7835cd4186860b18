/*
 * Dialog fragment for the login and signup prompt, wired into a generated dependency component. On
 * attach it wraps its context in a FragmentContextWrapper and injects a preference controller and
 * a local resource helper once from the singleton component. getContext and the layout inflater
 * hand out wrapped contexts. onCreateView inflates the data-bound layout. onViewCreated then
 * fetches CwosReportViewModel from the host activity's store and gives the cancel, start now and
 * start browsing buttons listeners with modes 0, 1 and 2. The component manager is created lazily
 * with double-checked locking.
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

public final class LoginSignupDialogFragment extends BaseDialogFragment implements GeneratedComponentHolder {

    public FragmentContextWrapper componentContext;
    public volatile FragmentComponentManager componentManager;
    public CwosReportViewModel viewModel;
    public LoginSignupBinding binding;
    public boolean getContextFixDisabled = false;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    @Override
    public final Context getContext() {
        // Before attach, super.getContext() is null, and null is returned unless the fix-disabled
        // flag is already set. In that case a wrapper around the null base context is built and
        // returned.
        if (super.getContext() == null && !getContextFixDisabled) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    public final void initializeComponentContext() {
        // The wrapper is built only once and later calls reuse it. The fix-disabled flag is read
        // from the same base context at that moment.
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = new FragmentContextWrapper(context, this);
            getContextFixDisabled = ContextFixFlags.isFixDisabled(super.getContext());
        }
    }

    /**
     * The injected flag keeps injection to a single run, even though both onAttach overloads call
     * it.
     */
    public final void inject() {
        if (!injected) {
            injected = true;
            // Casting the generated component to the injector type and then to the implementation
            // reaches the singleton component. Its providers supply the two injected fields.
            SingletonComponentImpl component = ((FragmentComponentImpl) (LoginSignupDialogFragmentInjector) generatedComponent()).singletonComponent;
            preferenceController = (PreferenceController) component.preferenceControllerProvider.get();
            localResourceHelper = (LocalResourceHelper) component.localResourceHelperProvider.get();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        L = true;
        FragmentContextWrapper context = componentContext;
        // A repeat attach passes only when the existing wrapper resolves to this same activity.
        // Otherwise the state check fails with the given message.
        StateChecks.check(context == null || FragmentComponentManager.findActivity(context) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public final View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        int defaultPosition = LoginSignupBinding.DEFAULT_POSITION;
        DataBinderMapperImpl mapper = DataBindingUtils.mapper;
        // The binding is kept in a field because onViewCreated reads its buttons from it. Its root
        // is the view returned here.
        binding = (LoginSignupBinding) DataBindingUtils.inflate(inflater, R.layout.my_weather_observation_login_signup_dialog, container, false);
        return binding.root;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The cloned inflater carries its own wrapper around the base inflater, so views it
        // inflates see the fragment-bound context.
        return inflater.cloneInContext(new FragmentContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // The volatile field lets later calls skip the lock once the manager exists. The second
        // null check under the lock stops two racing threads from each creating a manager.
        if (componentManager == null) {
            Object lock;
            lock = componentManagerLock;
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        try {
            HostActivity activity = n0();
            ModelStore store = activity.getModelStore();
            ModelFactory factory = activity.getModelFactory();
            ModelExtras extras = activity.getModelExtras();
            ViewModelResolver provider = new ViewModelResolver(store, factory, extras);
            TypeRef type = KotlinClasses.of(CwosReportViewModel.class);
            String name = type.qualifiedName();
            // The model key is the default-key prefix plus the qualified class name. A class with
            // no qualified name is rejected, and the catch below ends setup.
            if (name == null) {
                throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
            }
            // The model comes from the activity's store under the default key, so any caller using
            // the same store and key gets this same instance.
            viewModel = (CwosReportViewModel) provider.get(type, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(name));

            // Each listener gets this fragment and a mode number. Modes 0, 1 and 2 go to cancel,
            // start now and start browsing, in that order.
            binding.cancel.setOnClickListener(new LoginSignupClickListener(this, 0));

            binding.startNow.setOnClickListener(new LoginSignupClickListener(this, 1));

            binding.startBrowsing.setOnClickListener(new LoginSignupClickListener(this, 2));
        } catch (Exception e) {
            // Setup failures are ignored; the dialog stays as inflated
        }
    }

    @Override
    public final ModelFactory getDefaultViewModelProviderFactory() {
        // The default factory is the superclass factory passed through ViewModelFactories for this
        // fragment.
        return ViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
