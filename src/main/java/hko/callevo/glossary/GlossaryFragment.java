/*
 * Shows the glossary as a three-page tabbed pager, driven by a view model shared through the
 * hosting activity. Once the view is inflated, onViewCreated fetches that view model and publishes
 * the screen name and title to the base fragment's main view model. It then copies the requested
 * section and item ids from the arguments into the view model, builds the pager and tabs, and
 * jumps without animation to the requested section's page.
 */
package hko.callevo.glossary;

import adapters.SectionPagerAdapter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.w0_2;

import base.BaseFragment;

import androidx.databinding.DataBindingUtil;

import androidx.fragment.app.FragmentActivity;

import glossary.GlossaryViewModel;

import hko.CalleVo_v1_0.R;

import layouts.GlossaryFragmentLayoutBinding;

import lifecycleutil.ViewModelExtras;

import naming.ClassNames;

import reflection.KotlinClass;
import reflection.Reflection;

import support.ViewModelResolver;

import com.google.android.material.tabs.TabLayoutMediator;

import ui.FragmentCallbacks;

import androidx.lifecycle.viewmodel.CreationExtras;

public final class GlossaryFragment extends BaseFragment {
    public GlossaryFragmentLayoutBinding binding;
    public GlossaryViewModel viewModel;

    public GlossaryFragment() {
        super(21);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to the container, because the fragment manager adds the
        // returned root itself.
        binding = (GlossaryFragmentLayoutBinding) DataBindingUtil.inflate(inflater, R.layout.glossary_fragment_layout, container, false);
        return binding.root;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentActivity activity = requireActivity();
        // The store and factory come from the activity, not the fragment, so this instance
        // outlives the fragment and is shared with anything else resolving it from the same
        // activity.
        ViewModelStore store = activity.getViewModelStore();
        w0_2 factory = activity.getDefaultViewModelProviderFactory();
        CreationExtras extras = ViewModelExtras.defaultExtras(activity, store, "store", factory, "factory");
        ViewModelResolver provider = new ViewModelResolver(store, factory, extras);
        KotlinClass modelClass = Reflection.getOrCreateKotlinClass(GlossaryViewModel.class);
        String qualifiedName = ClassNames.qualifiedName(modelClass);
        if (qualifiedName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        // The key follows the default-key format of ViewModelProvider, so the same instance comes
        // back as from a plain activity-scoped lookup of this class.
        viewModel = (GlossaryViewModel) provider.get(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName));
        mainViewModel.screenName.setValue("glossary");
        mainViewModel.title.setValue(getString(R.string.glossary_title));

        String sectionId = null;
        String id = null;
        if (this.arguments != null) {
            sectionId = this.arguments.getString("EXTRA_SECTION_ID");
            id = this.arguments.getString("EXTRA_ID");
        }
        // Both ids are set even when absent, so values left by an earlier visit are replaced with
        // null.
        this.viewModel.sectionId.setValue(sectionId);
        this.viewModel.itemId.setValue(id);

        SectionPagerAdapter adapter = new SectionPagerAdapter(getChildFragmentManager(), this.lifecycleRegistry, 3);
        binding.viewPager.setOffscreenPageLimit(1);
        // With swiping disabled, pages change only through the tabs or setCurrentItem.
        binding.viewPager.setUserInputEnabled(false);
        binding.viewPager.setAdapter(adapter);

        (new TabLayoutMediator(binding.tabLayout, binding.viewPager, new FragmentCallbacks(this, 29))).attach();

        binding.viewPager.setCurrentItem(GlossaryViewModel.pageIndexOf(sectionId), false);
    }
}
