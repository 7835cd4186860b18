/*
 * Hosts a ViewPager2 of tab pages filled by FNDLWFPagerAdapter and keeps the selected page in step
 * with the activity-scoped BottomSheetViewModel. Swipes flow out through the page-change callback
 * into tabPosLiveData, while taps flow in from ContainerFragment.ON_TAB_CLICK through selectTab.
 * Each new view reads the stored position back and applies it, so the tab survives view
 * recreation. The callback registered in onViewCreated is removed in onDestroyView.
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
import androidx.viewpager2.widget.ViewPager2;

import dagger.hilt.android.AndroidEntryPoint;

import hko.homepage_v3.bottomsheet.adapter.FNDLWFPagerAdapter;
import hko.homepage_v3.bottomsheet.databind.TabBinding;
import hko.homepage_v3.bottomsheet.viewmodel.BottomSheetViewModel;

import base.Hilt_TabFragment;

@AndroidEntryPoint
public class TabFragment extends Hilt_TabFragment {

    public static final int DEFAULT_TAB_INDEX = 0;

    public TabBinding tabBinding;

    public FNDLWFPagerAdapter pagerAdapter;

    public ViewPager2.OnPageChangeCallback pageChangeCallback;

    @Nullable
    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        tabBinding = TabBinding.inflate(inflater, container, false);
        return tabBinding.getRoot();
    }

    @Override
    public void onDestroyView() {
        if (pageChangeCallback != null) {
            // Skipped when onViewCreated never ran, because the callback is only created there.
            tabBinding.viewPager.unregisterOnPageChangeCallback(pageChangeCallback);
        }
        super.onDestroyView();
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onViewCreated(@NonNull final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Scoped to the activity, so every fragment asking the same activity shares this instance
        // and its tab position.
        final BottomSheetViewModel viewModel = new ViewModelProvider(requireActivity()).get(BottomSheetViewModel.class);

        pagerAdapter = new FNDLWFPagerAdapter(this);
        tabBinding.viewPager.setAdapter(pagerAdapter);
        pageChangeCallback = new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(final int position) {
                super.onPageSelected(position);
                viewModel.tabPosLiveData.setValue(position);
            }
        };
        // Registered before the stored position is restored below, so that jump also reaches
        // tabPosLiveData.
        tabBinding.viewPager.registerOnPageChangeCallback(pageChangeCallback);

        // Tapped positions pass through the same bounds check in selectTab as the restored value.
        onViewCreatedDisposable.add(ContainerFragment.ON_TAB_CLICK.subscribe(pos -> selectTab(pos)));

        final Integer pos = viewModel.tabPosLiveData.getValue();
        selectTab(pos);
    }

    public final void selectTab(@Nullable final Integer pos) {
        // A null value (no tab stored yet), a negative value or a past-the-end value is ignored
        // and the pager stays where it is. Passing false makes the jump unanimated.
        if (pos != null && pos >= 0 && pos < pagerAdapter.getItemCount()) {
            tabBinding.viewPager.setCurrentItem(pos, false);
        }
    }
}
