package hko.callevo.gba.location.management.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;
import androidx.recyclerview.widget.LinearLayoutManager;

import hko.CalleVo_v1_0.R;

import unnamed.BindingUtil;
import unnamed.ClassReferences;
import unnamed.CompletableCreator;
import unnamed.DisposableBag;
import unnamed.ExtrasHelper;
import unnamed.FragmentCallback;
import unnamed.GbaViewModel;
import unnamed.HostActivity;
import unnamed.InjectableFragment;
import unnamed.LocationBackCallback;
import unnamed.LocationListObserver;
import unnamed.LocationManagementAdapter;
import unnamed.LocationManagementBinding;
import io.reactivex.android.schedulers.AndroidSchedulers;
import unnamed.ModelExtras;
import unnamed.ModelFactory;
import unnamed.ModelProvider;
import unnamed.ModelStore;
import unnamed.RxCompletable;
import io.reactivex.schedulers.Schedulers;
import unnamed.SearchQueryListener;
import unnamed.SubscriberAdapter;

/**
 * Lists saved locations with search and drag support backed by the shared view model.
 */
public final class LocationManagementFragment extends InjectableFragment {
   public LocationManagementAdapter adapter;
   public LocationManagementBinding binding;

   public LocationManagementFragment() {
      super(5);
   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
      int bindingId = LocationManagementBinding.BINDING_ID;
      DataBinderMapperImpl mapper = BindingUtil.mapper;
      return (binding = (LocationManagementBinding) BindingUtil.inflate(inflater, R.layout.gba_fragment_location_management_layout, group, false)).root;
   }

   @Override
   public final void onViewCreated(View view, Bundle bundle) {
      super.onViewCreated(view, bundle);
      HostActivity activity = requireActivity();
      ModelStore store = activity.getViewModelStore();
      ModelFactory factory = activity.getDefaultViewModelProviderFactory();
      ModelExtras extras = ExtrasHelper.getExtras(activity, store, factory);
      GbaViewModel gbaViewModel = (GbaViewModel) new ModelProvider(store, factory, extras).get(ClassReferences.of(GbaViewModel.class), "gba_view_model_key");
      // The same manager instance goes to both the adapter and the recycler view; they must match.
      LinearLayoutManager manager = new LinearLayoutManager(1);
      adapter = new LocationManagementAdapter(this, binding.locationRecyclerView, manager, new FragmentCallback(this, 26));
      binding.locationSearchView.setQueryHint(appConfig.getString("base_search_"));
      binding.locationSearchView.setOnQueryTextListener(new SearchQueryListener(this, 25));
      // The touch helper is attached before the adapter is set, so drag and swipe are active from
      // the first bind.
      adapter.touchHelper.attachToRecyclerView(binding.locationRecyclerView);
      binding.locationRecyclerView.setLayoutManager(manager);
      binding.locationRecyclerView.setAdapter(adapter);
      // Tied to the view lifecycle so the back callback goes away with the view.
      activity.getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), new LocationBackCallback(this));
      LocationManagementAdapter locationAdapter = adapter;
      // The subscription is added to the adapter's fragment bag so it is disposed with that
      // fragment.
      DisposableBag disposables = locationAdapter.fragment.disposables;
      LocationListObserver loader = new LocationListObserver(locationAdapter, 0);
      // Load the location list off the main thread, then deliver on the main thread.
      RxCompletable completable = new CompletableCreator(loader, 2).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
      LocationListObserver onLoaded = new LocationListObserver(locationAdapter, 1);
      // The loaded list is delivered through the second observer once the completable finishes on
      // the main thread.
      SubscriberAdapter observer = new SubscriberAdapter(onLoaded);
      completable.subscribe(observer);
      disposables.add(observer);
   }
}
