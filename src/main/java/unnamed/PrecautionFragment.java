/*
 * Shows one precaution, with a title, an optional subtitle and a set of tips paged in a ViewPager2
 * with matching tabs. The precaution arrives as JSON text in the arguments under
 * bundle_precaution, is rebuilt in onCreate, and is written back under the same key in
 * onSaveInstanceState. onViewCreated wires the adapter, the page callback and the tab mediator
 * before filling the views. The page callback is registered in onViewCreated, registered again in
 * onResume and removed in onPause, and onResume also pushes the current page into the
 * activity-scoped PrecautionViewModel.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import unnamed.TabLayoutMediator;

import dagger.hilt.android.AndroidEntryPoint;

import hko.CalleVo_v1_0.R;
import hko.precaution.model.Precaution;

@AndroidEntryPoint
public final class PrecautionFragment extends BaseFragment {

    public PrecautionBinding binding;

    public Precaution precaution;
    public PageFragmentAdapter adapter;
    public CallbackDispatcher pageChangeListener;

    public PrecautionViewModel viewModel;

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            /* Load Precaution from bundle when necessary */
            String json = null;
            Bundle arguments = getArguments();
            if (arguments != null) {
                json = arguments.getString("bundle_precaution");
            }
            // The saved copy replaces the argument only when the arguments held non-empty text;
            // otherwise the argument value, possibly null, is used.
            if (savedInstanceState != null && StringUtils.isNotEmpty(json)) {
                json = savedInstanceState.getString("bundle_precaution");
            }
            // Any parse failure leaves precaution null, and onViewCreated then skips filling the
            // views.
            precaution = Precaution.create(json);
        } catch (Exception e) {
            return;
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.precaution_fragment_layout, container, false);
        return binding.getRoot();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The activity scope lets other parts of the activity observe pageState.
        viewModel = new ViewModelProvider(requireActivity()).get(PrecautionViewModel.class);

        /* Set up the page adapter */
        adapter = new PageFragmentAdapter(this);

        /* Set up the page change listener */
        pageChangeListener = new CallbackDispatcher(this, 7);

        /* Set up the view pager */
        binding.viewPager.setAdapter(adapter);
        binding.viewPager.registerOnPageChangeCallback(pageChangeListener);

        /* Set up the tab layout */
        new TabLayoutMediator(binding.tabLayout, binding.viewPager, new DispatchCallback(this, 14)).attach();

        // An exception partway through leaves in place the fields already set, for example a title
        // without tips.
        if (precaution != null) {
            try {
                /* Title */
                final String title = StringUtils.normalize(precaution.getTitle());
                // A blank title leaves the layout's default text.
                if (StringUtils.isNotBlank(title)) {
                    binding.titleView.setText(title);
                }

                /* Subtitle */
                final String subtitle = StringUtils.normalize(precaution.getSubtitle());
                final boolean hasSubtitle = StringUtils.isNotBlank(subtitle);
                if (hasSubtitle) {
                    binding.subtitleView.setText(subtitle);
                    binding.subtitleView.setVisibility(View.VISIBLE);
                } else {
                    binding.subtitleView.setVisibility(View.GONE);
                }

                /* Tips */
                adapter.load(precaution.getTips());
            } catch (Exception e) {
                // Do nothing
            }
        }
    }

    @Override
    public final void onSaveInstanceState(@NonNull Bundle outState) {
        try {
            // onCreate later passes this stored text to Precaution.create when the fragment is
            // recreated.
            if (precaution != null) {
                // Save the precaution information
                outState.putString("bundle_precaution", precaution.toString());
            }
        } catch (Exception e) {
            // Do nothing
        }
    }

    @Override
    public final void onResume() {
        super.onResume();

        if (pageChangeListener != null) {
            // Unregistering first keeps the callback from being registered twice, since
            // onViewCreated already registered it before the first onResume.
            binding.viewPager.unregisterOnPageChangeCallback(pageChangeListener);
            binding.viewPager.registerOnPageChangeCallback(pageChangeListener);
        }

        /* Update the page state */
        viewModel.pageState.setValue(binding.viewPager.getCurrentItem());
    }

    @Override
    public final void onPause() {
        if (pageChangeListener != null) {
            // The callback is removed in onPause and registered again in onResume.
            binding.viewPager.unregisterOnPageChangeCallback(pageChangeListener);
        }
        super.onPause();
    }

}
