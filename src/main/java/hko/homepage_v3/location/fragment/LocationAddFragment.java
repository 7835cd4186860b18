/*
 * Shows the add-location screen. onCreateView inflates its binding. onViewCreated observes the
 * language through the activity-scoped HomepageActivityViewModel and attaches an
 * OpenPageClickListener to the add button.
 */
package hko.homepage_v3.location.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import dagger.hilt.android.AndroidEntryPoint;

import f7.OpenPageClickListener;

import hko.homepage_v3.common.viewmodel.HomepageActivityViewModel;
import hko.homepage_v3.location.databind.LocationAddBinding;

import l6.HomepageSourceObserver;
import androidx.lifecycle.ViewModelProvider;

import s7.Hilt_LocationAddFragment;

@AndroidEntryPoint
public class LocationAddFragment extends Hilt_LocationAddFragment {

    public LocationAddBinding binding;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager attaches the returned root itself.
        // binding must be set here, before onViewCreated reads addLocationBtn.
        binding = LocationAddBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view,
                              @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Scoped to the activity, so this fragment sees the same langSource instance as the other
        // fragments in that activity.
        HomepageActivityViewModel homepageActivityViewModel = new ViewModelProvider(requireActivity()).get(HomepageActivityViewModel.class);
        homepageActivityViewModel.langSource.observe(getViewLifecycleOwner(), new HomepageSourceObserver(this, 4));

        binding.addLocationBtn.setOnClickListener(new OpenPageClickListener(this, 3));
    }
}
