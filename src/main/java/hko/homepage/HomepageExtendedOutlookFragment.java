/*
 * Homepage version of the extended outlook fragment. It supplies its own layout and reloads the
 * outlook image each time the activity-scoped HomepageViewModel reports an extended outlook
 * update. When the content is tapped, it logs the entry and then opens the weather forecast screen
 * on its EO tab.
 */
package hko.homepage;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import common.analytics.firebase.FirebaseAnalyticsHelper;

import hko.CalleVo_v1_0.R;
import hko.CalleVo_v1_0.WeatherForecastActivity;
import hko.homepage.viewmodel.HomepageViewModel;
import hko.weatherForecast.ExtendedOutlookFragment;

public final class HomepageExtendedOutlookFragment extends ExtendedOutlookFragment {
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Scoped to the activity, so this fragment shares the view model instance with anything
        // else in the same activity that requests it.
        HomepageViewModel viewModel = new ViewModelProvider(requireActivity()).get(HomepageViewModel.class);
        // Tied to the view lifecycle, so the observer is removed along with the view. The Long
        // value is not used; every emission just calls loadImage.
        viewModel.getExtendedOutlook().observe(this.getViewLifecycleOwner(), new Observer<Long>() {
            @Override
            public void onChanged(Long updateTime) {
                HomepageExtendedOutlookFragment.this.loadImage();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.homepage_extended_outlook_layout;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = this.buildUI(inflater, container);
        View containerView = rootView.findViewById(R.id.container);
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View clickedView) {
                // getActivity returns null once the fragment is detached, and a tap then does
                // nothing.
                FragmentActivity activity = HomepageExtendedOutlookFragment.this.getActivity();
                if (activity != null) {
                    FirebaseAnalyticsHelper.getInstance(activity).logHomepageEntry(activity, "WeatherForecastActivity.EO");
                    HomepageExtendedOutlookFragment.this.startActivity(WeatherForecastActivity.createTabIntent(activity, "EO"));
                }

            }
        };
        containerView.setOnClickListener(clickListener);
        return rootView;
    }
}
