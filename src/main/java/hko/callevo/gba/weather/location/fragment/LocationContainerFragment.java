package hko.callevo.gba.weather.location.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import hko.CalleVo_v1_0.R;

import unnamed.BindingUtils;
import unnamed.ClickListener;
import unnamed.GbaFragmentLocationContainerLayoutBinding;
import unnamed.GbaViewModel;
import unnamed.InjectableFragment;
import unnamed.LocationPagerAdapter;
import unnamed.SwitchConsumer;
import unnamed.TabConfigurator;
import com.google.android.material.tabs.TabLayoutMediator;

/**
 * Hosts the pager of location pages with tabs; the shared view model comes from the activity, not
 * this fragment.
 */
public final class LocationContainerFragment extends InjectableFragment {
  public GbaFragmentLocationContainerLayoutBinding binding;

  public GbaViewModel viewModel;

  public LocationPagerAdapter pagerAdapter;

  public LocationContainerFragment() {
    super(4);
  }

  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    binding = (GbaFragmentLocationContainerLayoutBinding) BindingUtils.inflate(inflater,
        R.layout.gba_fragment_location_container_layout, container, false);

    return binding.root;
  }

  @Override
  public final void onDestroyView() {
    // Clears the adapter before the view goes away, so the pager no longer points at the adapter
    // after the view is destroyed.
    binding.viewPager.setAdapter(null);
    super.onDestroyView();
  }

  @Override
  public final void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // Uses the activity's store and a fixed key, so every fragment asking with this key gets the
    // same view model instance.
    viewModel = new ViewModelProvider(requireActivity()).get("gba_view_model_key", GbaViewModel.class);

    pagerAdapter = new LocationPagerAdapter(this, viewModelFactory);
    // Keeps one page on each side of the current one alive.
    binding.viewPager.setOffscreenPageLimit(1);
    binding.viewPager.setAdapter(pagerAdapter);
    binding.actionButton.setOnClickListener(new ClickListener(this, 24));

    // The mediator needs the adapter already set on the pager, so it is attached after setAdapter.
    TabLayoutMediator tabLayoutMediator = new TabLayoutMediator(binding.tabLayout,
        binding.viewPager, new TabConfigurator(this, 0));
                                  tabLayoutMediator.attach();

    // Observed with the view lifecycle owner so the observer stops when the view is destroyed.
    viewModel.pageSelection.observe(getViewLifecycleOwner(), new SwitchConsumer(this, 1));
  }
}
