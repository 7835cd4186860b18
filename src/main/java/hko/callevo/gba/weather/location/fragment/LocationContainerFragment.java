/*
 * Hosts a tabbed pager of location pages with an action button beside it. onCreateView inflates
 * the layout and keeps its three views in fields, which onViewCreated then needs. onViewCreated
 * fetches the activity-scoped view model, installs the pager adapter, links the tabs to the pager
 * and starts observing page selection. onDestroyView removes the adapter again before the view is
 * torn down.
 */
package hko.callevo.gba.weather.location.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.ViewPager2;

import hko.CalleVo_v1_0.CalleVoBaseFragment;
import hko.CalleVo_v1_0.R;
import hko.callevo.gba.weather.fragment.ManageLocationsClickListener;

import unnamed.GbaViewModel;
import unnamed.GbaLocationPagerAdapter;
import unnamed.TabConfigurator;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

public final class LocationContainerFragment extends CalleVoBaseFragment {
  public ViewPager2 viewPager;
  public TabLayout tabLayout;
  public View actionButton;

  public GbaViewModel viewModel;

  public GbaLocationPagerAdapter pagerAdapter;

  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View root = inflater.inflate(R.layout.gba_fragment_location_container_layout, container, false);
    viewPager = root.findViewById(R.id.view_pager);
    tabLayout = root.findViewById(R.id.tab_layout);
    actionButton = root.findViewById(R.id.action_button);
    return root;
  }

  @Override
  public final void onDestroyView() {
    // The adapter is cleared so the pager drops its pages with the view; a new adapter is built in
    // the next onViewCreated.
    viewPager.setAdapter(null);
    super.onDestroyView();
  }

  @Override
  public final void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // The model is tied to the activity under a fixed key, so fragments in the same activity
    // asking with this key get the same instance.
    viewModel = new ViewModelProvider(requireActivity()).get("gba_view_model_key", GbaViewModel.class);

    pagerAdapter = new GbaLocationPagerAdapter(this, prefControl);
    // Keeps one page on each side of the current one built while off screen.
    viewPager.setOffscreenPageLimit(1);
    viewPager.setAdapter(pagerAdapter);
    actionButton.setOnClickListener(new ManageLocationsClickListener(this));

    TabLayoutMediator tabLayoutMediator = new TabLayoutMediator(tabLayout,
        viewPager, new TabConfigurator(this, 0));
                                  // Must come after setAdapter, because attaching the mediator
                                  // requires the pager to already have an adapter.
                                  tabLayoutMediator.attach();

    PageSelectionObserver onPageSelection = new PageSelectionObserver(this);
    // Bound to the view lifecycle, so the observer stops when the view is destroyed and is added
    // again on the next onViewCreated.
    viewModel.pageSelection.observe(getViewLifecycleOwner(), onPageSelection);
  }
}
