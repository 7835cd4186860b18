/*
 * Dialog fragment for privacy settings, with two buttons whose click listeners are told which
 * button they belong to and the dialog type. showPrivacyDialog looks for an existing instance
 * under the class's canonical name as tag, calls z0 on it when P() holds, and shows a new instance
 * carrying the type in its arguments. On attach, a context wrapper is created once and
 * dependencies are injected once from the singleton component. The component holder is created
 * lazily with double-checked locking. The layout inflater and view-model factory are routed
 * through the same wrapper.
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

public final class PrivacySettingDialog extends DialogFragmentBase implements DelegateOwner {
    public TwoButtonBinding binding;
    public int type;

    public static void showPrivacyDialog(HostActivity context, int dialogType) {
        // The canonical class name is used as the fragment tag both for lookup and when the new
        // dialog is passed to E0.
        androidx.fragment.app.b currentDialog = context.o().F(PrivacySettingDialog.class.getCanonicalName());
        if (currentDialog instanceof PrivacySettingDialog) {
            PrivacySettingDialog dialog = (PrivacySettingDialog) currentDialog;
            if (dialog.P()) {
                dialog.z0(false, false);
            }
        }
        PrivacySettingDialog dialog2 = new PrivacySettingDialog();
        Bundle bundle = new Bundle();
        // The key "type" must match the one j0 reads back.
        bundle.putInt("type", dialogType);
        dialog2.s0(bundle);
        dialog2.E0(context.o(), PrivacySettingDialog.class.getCanonicalName());
    }

    @Override
    public final View W(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int sdkVersion = TwoButtonBinding.sdkVersion;
        DataBinderMapperImpl mapper = DataBindingInflater.mapper;
        this.binding = (TwoButtonBinding) DataBindingInflater.inflate(inflater, R.layout.setting_privacy_dialog, container, false);
        return this.binding.root;
    }

    @Override
    public final void j0(View view, Bundle savedInstanceState) {
        super.j0(view, savedInstanceState);
        // Without an arguments bundle, type keeps its current value, which starts at 0.
        if (this.k != null) {
            this.type = this.k.getInt("type", 0);
        }
        // The listener index tells PrivacyClickListener which button was pressed: 0 for the first
        // and 1 for the second.
        this.binding.firstButton.setOnClickListener(new PrivacyClickListener(this, 0));
        this.binding.secondButton.setOnClickListener(new PrivacyClickListener(this, 1));
    }

    public final void inject() {
        // Both S and T call inject. The flag makes only the first call fetch settingsStore,
        // sharedResources and sharedServices.
        if (!injected) {
            injected = true;
            SingletonComponent singletonComponent = ((FragmentComponent) (PrivacySettingDialogInjector) getComponent()).singletonComponent;
            settingsStore = (SettingsStore) singletonComponent.settingsStoreProvider.get();
            sharedResources = (SharedResources) singletonComponent.sharedResourcesProvider.get();
            sharedServices = (SharedServices) singletonComponent.sharedServicesProvider.get();
        }
    }

    public boolean injected = false;
    public volatile FragmentComponentHolder componentHolder = null;
    public final Object componentLock = new Object();

    @Override
    public final Object getComponent() {
        // Double-checked locking. The volatile holder lets other threads see a fully built holder
        // without taking the lock.
        if (this.componentHolder == null) {
            synchronized (this.componentLock) {
                if (this.componentHolder == null) {
                    this.componentHolder = new FragmentComponentHolder(this);
                }
            }
        }
        return this.componentHolder.getComponent();
    }

    public ComponentContextWrapper componentManager;
    public boolean useComponentContext = false;
    public final void initComponentManager() {
        if (this.componentManager == null) {
            // Built only once and wraps the context from super.A() at that time.
            this.componentManager = new ComponentContextWrapper(super.A(), this);
            this.useComponentContext = ComponentContextFix.shouldUseComponentContext(super.A());
        }
    }
    @Override
    public final Context A() {
        // Returns null while there is no host context, unless the component context flag is set.
        if (super.A() == null && !this.useComponentContext) {
            return null;
        }
        initComponentManager();
        return this.componentManager;
    }
    @Override
    public final void S(Activity activity) {
        super.S(activity);
        // A non-null componentManager means an earlier attach. The check allows it only when the
        // wrapper unwraps to this same activity.
        Preconditions.checkState(this.componentManager == null || FragmentComponentHolder.unwrapContext(this.componentManager) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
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
        // Cloning with the wrapped context makes views inflated by this fragment see the component
        // context.
        return inflater.cloneInContext(new ComponentContextWrapper(inflater, this));
    }

    @Override
    public final ViewModelFactory k() {
        // Wraps the superclass factory with the fragment-level factory from ViewModelFactories.
        return ViewModelFactories.forFragment(this, super.k());
    }

}
