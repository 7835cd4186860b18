/*
 * Shows the saved locations as swipeable pages in a ViewPager2 driven by LocationAdapter, plus an
 * add-location button. TabLayoutMediator keeps a TabLayout in step with the pages. onViewCreated
 * builds all of this, then observes the activity's language and selected-locations sources,
 * passing this fragment to each observer.
 */
package hko.homepage_v3.location.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.tabs.TabLayoutMediator;

import dagger.hilt.android.AndroidEntryPoint;

import hko.homepage_v3.common.viewmodel.HomepageActivityViewModel;
import hko.homepage_v3.localweather.adapter.LocationAdapter;
import hko.homepage_v3.location.fragment.databind.LocationTabBinding;

import l6.SelectedLocationsObserver;
import androidx.lifecycle.ViewModelProvider;

import m7.LocationTabConfigurer;

import o7.AddLocationClickListener;

import s7.Hilt_LocationTabFragment;

import y6.LanguageChangeObserver;

@AndroidEntryPoint
public class LocationTabFragment extends Hilt_LocationTabFragment {

    public HomepageActivityViewModel activityViewModel;

    public LocationTabBinding binding;

    public LocationAdapter adapter;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {

        binding = LocationTabBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onViewCreated(@NonNull View view,
                              @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        activityViewModel = new ViewModelProvider(requireActivity()).get(HomepageActivityViewModel.class);

        adapter = new LocationAdapter(this, prefControl);

        // Keeps one page on each side of the current one created, so a neighbouring location is
        // already built when the user swipes to it.
        binding.viewPager.setOffscreenPageLimit(1);
        binding.viewPager.setAdapter(adapter);

        binding.addLocationBtn.setOnClickListener(new AddLocationClickListener(this, 1));

        // attach must come after setAdapter, because TabLayoutMediator throws
        // IllegalStateException when the pager has no adapter. LocationTabConfigurer is called to
        // set up each tab.
        new TabLayoutMediator(binding.tabLayout,
                binding.viewPager,
                new LocationTabConfigurer(this)
        ).attach();

        activityViewModel.langSource.observe(getViewLifecycleOwner(), new LanguageChangeObserver(this, 2));

        // Observes with the view lifecycle, so the observer stops when the view is destroyed even
        // if the fragment itself remains.
        activityViewModel.selectedLocationsSource.observe(getViewLifecycleOwner(), new SelectedLocationsObserver(this, 2));
    }
}
