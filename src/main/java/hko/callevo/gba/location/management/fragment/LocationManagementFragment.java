/*
 * Lists saved locations in a RecyclerView with search filtering, a touch helper from the adapter
 * and a back-press callback. The adapter owns the filter, the touch helper and the list loading,
 * and onViewCreated wires them to the fragment's views. The location list is loaded on an io
 * thread and handed back on the main thread. Its subscription goes into the compositeDisposable
 * held by the adapter's fragment.
 */
package hko.callevo.gba.location.management.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import hko.CalleVo_v1_0.CalleVoBaseFragment;
import hko.CalleVo_v1_0.R;

import io.reactivex.Completable;
import io.reactivex.disposables.CompositeDisposable;
import unnamed.GbaViewModel;
import unnamed.LocationBackCallback;
import unnamed.LocationListLoader;
import unnamed.LocationManagementAdapter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public final class LocationManagementFragment extends CalleVoBaseFragment {
   public LocationManagementAdapter adapter;
   public RecyclerView locationRecyclerView;
   public SearchView locationSearchView;

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
      View root = inflater.inflate(R.layout.gba_fragment_location_management_layout, group, false);
      locationRecyclerView = root.findViewById(R.id.recycler_view);
      locationSearchView = root.findViewById(R.id.search_view);
      return root;
   }

   @Override
   public final void onViewCreated(View view, Bundle bundle) {
      super.onViewCreated(view, bundle);
      FragmentActivity activity = requireActivity();
      GbaViewModel gbaViewModel = new ViewModelProvider(activity).get("gba_view_model_key", GbaViewModel.class);
      LinearLayoutManager manager = new LinearLayoutManager(requireContext());
      // The adapter gets the same layout manager instance that is set on the RecyclerView below.
      adapter = new LocationManagementAdapter(this, locationRecyclerView, manager, new LocationDialogClickListener(this));
      locationSearchView.setQueryHint(localResReader.getResString("base_search_"));
      locationSearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
         @Override
         public boolean onQueryTextSubmit(String text) {
            // Both submitting and each text change run the adapter's filter; returning false
            // leaves the SearchView's default handling in place.
            adapter.filter.filter(text);
            return false;
         }

         @Override
         public boolean onQueryTextChange(String text) {
            adapter.filter.filter(text);
            return false;
         }
      });
      // The touch helper must be attached to this RecyclerView for its gestures to reach the list.
      adapter.touchHelper.attachToRecyclerView(locationRecyclerView);
      locationRecyclerView.setLayoutManager(manager);
      locationRecyclerView.setAdapter(adapter);
      // Bound to the view lifecycle, so the callback is removed when the view is destroyed and
      // added again for each new view.
      activity.getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), new LocationBackCallback(this));
      LocationManagementAdapter locationAdapter = adapter;
      CompositeDisposable disposables = locationAdapter.fragment.compositeDisposable;
      // The two loaders differ only by mode: mode 0 runs as the action, and mode 1 is the
      // completion handler. Both act on the same adapter.
      LocationListLoader loader = new LocationListLoader(locationAdapter, 0);
      LocationListLoader onLoaded = new LocationListLoader(locationAdapter, 1);
      // Load the location list off the main thread, then deliver the loaded list through the second
      // observer on the main thread.
      disposables.add(Completable.fromAction(loader).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(onLoaded));
   }
}
