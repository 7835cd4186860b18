/*
 * Settings screen. It gets a SettingsViewModel from the activity's view model store and fills it
 * with the user's general, display and notification settings. It can also select a tab passed in
 * the launch intent, and on first creation it adds a SettingsFragment to the fragment container.
 * newIntent builds the intent that carries that tab index.
 */
package hko.settings;

import android.content.Intent;
import android.os.Bundle;

import hko.CalleVo_v1_0.R;

import unnamed.ActivityContext;
import unnamed.BackStackTransaction;
import unnamed.ClassReference;
import unnamed.ClassReferenceFactory;
import unnamed.ComponentContainer;
import unnamed.DelegatingActivityBase2;
import unnamed.ErrorThrowingHelper;
import unnamed.FragmentInstantiator;
import unnamed.Log2;
import unnamed.SettingsFragment;
import unnamed.SettingsViewModel;

public final class AppSettingsActivity extends DelegatingActivityBase2 {

    public AppSettingsActivity() {
        super(3);
    }

    /**
     * The tab index goes under "bundle_tag_idx", the key that onCreate reads back and then
     * removes.
     */
    public static Intent newIntent(ActivityContext context, int i) {
        Intent intent = new Intent(context, AppSettingsActivity.class);
        intent.putExtra("bundle_tag_idx", i);
        return intent;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(R.layout.base_fragment_container);
        this.pageTitle = this.getString(R.string.app_settings);
        // The store, default factory and creation extras give the same inputs a ViewModelProvider
        // uses, so the model is scoped to this activity.
        ComponentContainer provider = new ComponentContainer(this.getViewModelStore(), this.getDefaultViewModelProviderFactory(), this.getDefaultViewModelCreationExtras());
        ClassReference modelClass = ClassReferenceFactory.create(SettingsViewModel.class);
        String qualifiedName = modelClass.getQualifiedName();
        // If the class has no qualified name, the method logs and returns before setting any
        // values or adding the fragment.
        if (qualifiedName == null) {
            Log2.error("Local and anonymous classes can not be ViewModels");
            return;
        }
        // The key uses the androidx ViewModelProvider default-key format, so a default lookup of
        // SettingsViewModel on this store returns this same instance.
        SettingsViewModel viewModel = (SettingsViewModel)provider.get(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:" + qualifiedName);
        // These values are reset on every onCreate, including after recreation, which replaces
        // whatever the model held before.
        viewModel.generalSettings.setValue(this.userSettings.getGeneralSettings());
        viewModel.displaySettings.setValue(this.userSettings.getDisplaySettings());
        viewModel.notificationSettings.setValue(this.userSettings.getNotificationSettings());
        Intent intent = this.getIntent();
        int tabIndex;
        if (intent != null) {
            // The value -1 means no tab was requested. For example, newIntent(context, 2) sets
            // selectedIndex to 2; once the extra is removed, a later recreation reads -1 and keeps
            // the model's current index.
            tabIndex = intent.getIntExtra("bundle_tag_idx", -1);
            // consume the extra so it is not applied again
            intent.removeExtra("bundle_tag_idx");
        }
        else {
            tabIndex = -1;
        }
        if (tabIndex != -1) {
            viewModel.selectedIndex.setValue(tabIndex);
        }
        // Only on first creation: after recreation the fragment manager restores the fragment
        // itself, and adding it again would create a second one.
        if (bundle == null) {
            BackStackTransaction transaction = new BackStackTransaction(this.getSupportFragmentManager());
            transaction.reorderingAllowed = true;
            int fragment = R.id.fragment;
            FragmentInstantiator instantiator = transaction.fragmentFactory;
            // A missing fragment factory or class loader ends in a failure call instead of a
            // commit, so the fragment is added only when both are present.
            if (instantiator != null) {
                if (transaction.classLoader != null) {
                    transaction.addOperation(fragment, instantiator.instantiate(SettingsFragment.class.getName()), null, 1);
                    transaction.commit();
                    return;
                }
                ErrorThrowingHelper.fail("The FragmentManager must be attached to itshost to create a Fragment");
                return;
            }
            ErrorThrowingHelper.fail("Creating a Fragment requires that this FragmentTransaction was built with FragmentManager.beginTransaction()");
        }
    }
}
