package hko.callevo.gba.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;
import androidx.navigation.fragment.NavHostFragment;

import hko.CalleVo_v1_0.R;

import unnamed.BackPressedCallback;
import unnamed.BindingUtil;
import unnamed.ClassReferences;
import unnamed.ExtrasHelper;
import unnamed.GbaFragmentBinding;
import unnamed.GbaStateObserver;
import unnamed.GbaViewModel;
import unnamed.HostActivity;
import unnamed.InjectableFragment;
import unnamed.ModelExtras;
import unnamed.ModelFactory;
import unnamed.ModelProvider;
import unnamed.ModelStore;

/**
 * Hosts the nested navigation graph and relays state to the view model shared with the activity.
 */
public final class GBAFragment extends InjectableFragment {
   public GbaFragmentBinding binding;
   public GbaViewModel viewModel;

   public GBAFragment() {
      super(2);
   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
      int bindingId = GbaFragmentBinding.BINDING_ID;
      DataBinderMapperImpl mapper = BindingUtil.mapper;
      return (binding = (GbaFragmentBinding) BindingUtil.inflate(inflater, R.layout.gba_fragment_layout, group, false)).root;
   }

   @Override
   public final void onDestroyView() {
      // Clears the pending add-location event so a new view does not replay it after recreation.
      viewModel.navigationToLocationAddFragmentEvent.setValue(null);
      super.onDestroyView();
   }

   @Override
   public final void onViewCreated(View view, Bundle bundle) {
      super.onViewCreated(view, bundle);
      HostActivity activity = requireActivity();
      ModelStore store = activity.getViewModelStore();
      ModelFactory factory = activity.getDefaultViewModelProviderFactory();
      ModelExtras extras = ExtrasHelper.getExtras(activity, store, factory);
      // Scoped to the activity under a fixed key, so sibling fragments using the same key get the
      // same instance.
      viewModel = (GbaViewModel) new ModelProvider(store, factory, extras).get(ClassReferences.of(GbaViewModel.class), "gba_view_model_key");
      ((NavHostFragment) binding.gbaNavHostFragment.getFragment()).y0().addDestinationListener(new BackPressedCallback(this, 1));
      // Observed with the view lifecycle so the observer is removed when the view is destroyed.
      sharedState.changes.observe(getViewLifecycleOwner(), new GbaStateObserver(this, 19));
   }
}
