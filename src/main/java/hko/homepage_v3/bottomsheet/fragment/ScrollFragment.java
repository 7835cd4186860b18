/*
 * Shows the three forecast sections (local forecast, nine-day forecast and extended outlook) in
 * one scroll view, adding each section's fragment as a child. On view creation it resets
 * BottomSheetViewModel's three readiness flags and wires section clicks and scroll changes. It
 * also listens to ContainerFragment.ON_TAB_CLICK and observes onScrollViewReady. scrollToSection
 * maps a TAB_POS value to the matching section.
 */
package hko.homepage_v3.bottomsheet.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.AndroidEntryPoint;

import f7.ScrollViewReadyObserver;

import hko.CalleVo_v1_0.R;
import hko.homepage_v3.bottomsheet.databind.ScrollBinding;
import hko.homepage_v3.bottomsheet.viewmodel.BottomSheetViewModel;

import j3.ScrollChangeListener;

import m7.BaseScrollFragment;
import m7.LocalWeatherClickListener;
import m7.TabClickConsumer;

import z6.ExtendedOutlookClickListener;
import z6.NdayClickListener;

@AndroidEntryPoint
public class ScrollFragment extends BaseScrollFragment {

    public static final int DEFAULT_POSITION = 0;
    public ScrollBinding binding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = ScrollBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        BottomSheetViewModel bottomSheetViewModel = new ViewModelProvider(requireActivity()).get(BottomSheetViewModel.class);
        // The flags are activity-scoped and would otherwise keep values from an earlier view.
        // Resetting them before ScrollViewReadyObserver is attached starts this view from a
        // not-ready state.
        bottomSheetViewModel.onLocalForecastReady.setValue(false);
        bottomSheetViewModel.onNDayUIReady.setValue(false);
        bottomSheetViewModel.onScrollViewReady.setValue(false);
        binding.lwfLayout.setOnClickListener(new LocalWeatherClickListener(this, 0));
        binding.ndayLayout.setOnClickListener(new NdayClickListener(this, 2));
        binding.extendedOutlookLayout.setOnClickListener(new ExtendedOutlookClickListener(this, 1));
        binding.scrollView.setOnScrollChangeListener(new ScrollChangeListener(this, bottomSheetViewModel));
        // The subject is static and shared with ContainerFragment. This subscription is held in
        // onViewCreatedDisposable.
        onViewCreatedDisposable.add(ContainerFragment.ON_TAB_CLICK.subscribe(new TabClickConsumer(this, 0)));
        bottomSheetViewModel.onScrollViewReady.observe(getViewLifecycleOwner(), new ScrollViewReadyObserver(this, bottomSheetViewModel, 1));
        // The fragment manager restores children after recreation, so they are added only when
        // lwf_container is empty. Without this check each view creation would stack duplicate
        // sections.
        if (getChildFragmentManager().findFragmentById(R.id.lwf_container) == null) {
            getChildFragmentManager().beginTransaction().add(R.id.lwf_container, new LocalWeatherForecastFragment()).add(R.id.nday_container, new NineDaysForecastFragment()).add(R.id.extended_outlook_container, new ExtendedOutlookFragment()).commit();
        }
    }

    /**
     * A null position, or any value outside 0 to 2, leaves the scroll position unchanged. Example:
     * TAB_POS_NDAY (1) scrolls to x 0 and y ndayLayout.getTop(), which is its offset within its
     * parent.
     */
    public final void scrollToSection(@Nullable Integer position) {
        if ((position != null)) {
            switch (position) {
                case ContainerFragment.TAB_POS_LF:
                    binding.scrollView.scrollTo(0, binding.lwfLayout.getTop());
                    break;
                case ContainerFragment.TAB_POS_NDAY:
                    binding.scrollView.scrollTo(0, binding.ndayLayout.getTop());
                    break;
                case ContainerFragment.TAB_POS_EO:
                    binding.scrollView.scrollTo(0, binding.extendedOutlookLayout.getTop());
                    break;
            }
        }
    }
}
