/*
 * Shows a cancelable alert asking the user to update WhatsApp, with an OK button and a Play Store
 * link button handled by ButtonListener codes 0 and 1. Hilt setup runs in onAttach: the fragment's
 * context is wrapped once, then inject fills fields from the application component exactly once.
 * The component manager is created lazily under a lock. getContext and the layout inflater both
 * hand out Hilt-wrapped contexts. openPlayStore opens a link in the Play Store app and shows a
 * toast when that app is missing.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.Toast;

public final class WhatsAppUpdateDialogFragment extends DialogFragmentBase implements DelegateOwner {

    public HiltContextWrapper contextWrapper;

    public volatile HiltComponentManager componentManager;

    public LocalizedStrings strings;

    public boolean contextWrapped = false;

    public final Object componentManagerLock = new Object();

    public boolean injected = false;

    @Override
    public final Context getContext() {
        // Returns null only when there is no base context and no wrapped context was recorded;
        // otherwise it returns the wrapper, building it on first use.
        if (super.getContext() == null && !this.contextWrapped) {
            return null;
        }
        initializeContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        AlertDialogBuilder2 baseStepDialog = new AlertDialogBuilder2(requireActivity());
        // Relies on strings having been set by inject during onAttach.
        String string = this.strings.getString("add_pack_fail_prompt_update_whatsapp_");
        AlertParams params = (AlertParams) baseStepDialog.params;
        params.message = string;
        params.cancelable = true;
        baseStepDialog.setPositiveButton(this.strings.getString("mainApp_ok_str_"), new ButtonListener(this, 0));
        baseStepDialog.setNegativeButton(this.strings.getString("add_pack_fail_prompt_update_play_link_"), new ButtonListener(this, 1));
        return baseStepDialog.create();
    }

    public final void initializeContextWrapper() {
        // Built only once, so later calls keep the first wrapper even if the base context changes.
        if (this.contextWrapper == null) {
            this.contextWrapper = new HiltContextWrapper(super.getContext(), this);
            this.contextWrapped = ContextChecks.isWrappedContext(super.getContext());
        }
    }

    public final void inject() {
        // The flag keeps injection to a single run, since Fragment.onAttach(Context) also calls
        // onAttach(Activity) and both paths call inject.
        if (!this.injected) {
            this.injected = true;
            ApplicationComponent applicationComponent = ((ComponentHolder) ((FragmentInjector) generatedComponent())).applicationComponent;
            this.settings = (SettingsStore) applicationComponent.settingsProvider.get();
            this.config = (LocalizedStrings) applicationComponent.configProvider.get();
            this.httpHelper = (HttpClientHelper) applicationComponent.httpHelperProvider.get();
            // strings and config both come from configProvider.
            this.strings = (LocalizedStrings) applicationComponent.configProvider.get();
        }
    }

    public final void openPlayStore(String link) {
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setData(Uri.parse(link));
        // Restricting the intent to the Play Store package makes devices without that app raise
        // ActivityNotFoundException, which is reported with a long toast instead.
        intent.setPackage("com.android.vending");
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException unused) {
            Toast.makeText(requireContext(), this.strings.getString("cannot_find_play_store_"), 1).show();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        this.called = true;
        HiltContextWrapper wrapper = this.contextWrapper;
        // The first attach, before any wrapper exists, always passes; re-attaching to a different
        // activity fails this check.
        boolean sameActivity = wrapper == null || HiltComponentManager.unwrapActivity(wrapper) == activity;
        StringUtils3.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeContextWrapper();
        inject();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeContextWrapper();
        inject();
    }

    @Override
    public final LayoutInflater onCreateLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onCreateLayoutInflater(bundle);
        // Inflated views get a context wrapped with this fragment, for Hilt.
        return inflater.cloneInContext(new HiltContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            // Double-checked locking on the volatile field creates the manager at most once across
            // threads.
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new HiltComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final ViewModelFactory2 getViewModelFactory() {
        return ActivityHelper.wrapFactory(this, super.getViewModelFactory());
    }
}
