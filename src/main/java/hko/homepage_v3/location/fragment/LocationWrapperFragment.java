/*
 * Inflates a wrapper layout and, once its view exists, connects it to the activity-scoped
 * HomepageActivityViewModel. The bottom sheet height source feeds an observer that is given the
 * inner fragment container, and the selected locations source feeds an observer that is given this
 * fragment. Both observers are bound to the view lifecycle, so they are removed when the view is
 * destroyed and registered again on each new view.
 */
package hko.homepage_v3.location.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import dagger.hilt.android.AndroidEntryPoint;

import hko.CalleVo_v1_0.R;
import hko.homepage_v3.common.viewmodel.HomepageActivityViewModel;

import androidx.lifecycle.ViewModelProvider;
import l6.HomepageSourceObserver;

import o7.PickedLocationObserver;

import s7.Hilt_LocationWrapperFragment;

@AndroidEntryPoint
public class LocationWrapperFragment extends Hilt_LocationWrapperFragment {
  public static final int DEFAULT_VALUE = 0;
  public HomepageActivityViewModel homepageViewModel;

  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // attachToRoot is false because the fragment manager attaches the returned view itself.
    return inflater.inflate(R.layout.homepage_v3_location_wrapper_layout, container, /* attachToRoot= */false);
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Keyed to the activity, so this fragment gets the same view model instance as the activity
    // and its other fragments.
    homepageViewModel = new ViewModelProvider(requireActivity()).get(HomepageActivityViewModel.class);
    View fragmentContainer = view.findViewById(R.id.fragment_container);
    homepageViewModel.bottomSheetHeightSource.observe(
        getViewLifecycleOwner(),
        new HomepageSourceObserver(
            fragmentContainer, 5
        )
    );
    homepageViewModel.selectedLocationsSource.observe(getViewLifecycleOwner(), new PickedLocationObserver(this, 2));
  }
}
