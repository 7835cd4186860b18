/*
 * Hosts the GBA nested navigation graph and links it to the activity-scoped GbaViewModel, shared
 * under the key gba_view_model_key. Once the view exists, it titles destinations through a
 * listener and relays each entryCache value into refreshEvent for the pages that observe it.
 */
package hko.callevo.gba.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;

import hko.CalleVo_v1_0.CalleVoBaseFragment;
import hko.CalleVo_v1_0.R;

import unnamed.FragmentDestinationTitleListener;
import unnamed.GbaViewModel;

public final class GBAFragment extends CalleVoBaseFragment {
   public FragmentContainerView gbaNavHostFragment;
   public GbaViewModel viewModel;

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
      View root = inflater.inflate(R.layout.gba_fragment_layout, group, false);
      gbaNavHostFragment = root.findViewById(R.id.gba_nav_host_fragment);
      return root;
   }

   @Override
   public final void onDestroyView() {
      // Clears the pending navigation event before the view goes, since LiveData replays its last
      // value to new observers, and a rebuilt view would otherwise receive the old event again.
      viewModel.navigationToLocationAddFragmentEvent.setValue(null);
      super.onDestroyView();
   }

   @Override
   public final void onViewCreated(View view, Bundle bundle) {
      super.onViewCreated(view, bundle);
      viewModel = new ViewModelProvider(requireActivity()).get("gba_view_model_key", GbaViewModel.class);
      ((NavHostFragment) gbaNavHostFragment.getFragment()).getNavController().addOnDestinationChangedListener(new FragmentDestinationTitleListener(this, 1));
      // Each entryCache value is forwarded unchanged, and only while this view's lifecycle is
      // active.
      viewModel.entryCache.observe(getViewLifecycleOwner(), refreshInfo -> viewModel.refreshEvent.setValue(refreshInfo));
   }
}
