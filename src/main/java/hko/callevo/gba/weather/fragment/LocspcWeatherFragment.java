/*
 * Drives a page that holds a nested warning navigation graph and works with the activity-scoped
 * GbaViewModel. onViewCreated stores the nested NavController, wires four buttons and observes the
 * view model's navigation and refresh events. loadWarningLinks fetches three description links and
 * the location list together, then passes the result to a RefreshConsumer on the main thread.
 * onResume reloads the list when the nested graph is on the add or container destination, and
 * onStart adds a five-minute timer. The auto-location flag survives recreation through arguments
 * and saved state.
 */
package hko.callevo.gba.weather.fragment;

import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import hko.CalleVo_v1_0.R;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.Scheduler;
import unnamed.FragmentDestinationTitleListener;
import unnamed.BaseFragment;
import unnamed.DescriptionLoader;
import unnamed.GbaViewModel;
import unnamed.LocationListCallable;
import unnamed.LocspcAutoLocationConsumer;
import unnamed.LocspcClickListener;
import unnamed.LocspcEventObserver;
import unnamed.LocspcNavigationCallback;
import unnamed.LocspcWeatherConsumer;
import unnamed.RefreshConsumer;
import unnamed.RefreshInfo;

public final class LocspcWeatherFragment extends BaseFragment {
   public View warningNavHostFragment;
   public NavController navController;
   public GbaViewModel viewModel;
   public Boolean autoLocationShown;
   public Boolean fromRequest;

   public LocspcWeatherFragment() {
      super(0);
   }

   /**
    * Builds one stream from four sources. Three are the description links, each loaded by
    * DescriptionLoader in its own mode (0, 1, 2) with forceRefresh passed on. The fourth is the
    * location list, read by LocationListCallable in mode 1.
    */
   public final void loadWarningLinks(RefreshInfo refreshInfo, boolean forceRefresh) {
      String titleLink = getString(R.string.gba_warning_title_link);
      Observable titleSource = new DescriptionLoader(this, downloadData, forceRefresh, 0).load(titleLink);
      String shortDescLink = getString(R.string.gba_wxicon_short_desc_link);
      Observable shortDescSource = new DescriptionLoader(this, downloadData, forceRefresh, 1).load(shortDescLink);
      String longDescLink = getString(R.string.gba_wxicon_long_desc_link);
      Observable longDescSource = new DescriptionLoader(this, downloadData, forceRefresh, 2).load(longDescLink);
      LocationListCallable callable = new LocationListCallable(this, 1);
      Observable locationSource = Observable.fromCallable(callable);
      Scheduler io = Schedulers.io();
      // The list is read on io and delivered to the navigation callback on the main thread.
      Observable locationOnMain = locationSource.subscribeOn(io).observeOn(AndroidSchedulers.mainThread());
      LocspcNavigationCallback callback = new LocspcNavigationCallback(this, 0);
      // After the navigation side effect, work moves back to io for the device's place before the
      // refresh consumer runs.
      Observable locationStream = locationOnMain.doOnNext(callback).observeOn(io).doOnNext(new LocspcAutoLocationConsumer(this, refreshInfo)).doOnNext(new RefreshConsumer(this, refreshInfo));
      CompositeDisposable disposables = this.compositeDisposable;
      // combineLatest waits until each of the four sources has emitted once, then emits again
      // whenever any of them emits. The combiner keeps only the location-stream value, so the
      // descriptions gate the result rather than feed it.
      Observable combined = Observable.combineLatest(titleSource, shortDescSource, longDescSource, locationStream, (a, b, c, d) -> d).subscribeOn(io).observeOn(AndroidSchedulers.mainThread());
      // A second RefreshConsumer with the same refreshInfo gets the combined value on the main
      // thread, after the one inside the location stream has already run on io.
      RefreshConsumer consumer = new RefreshConsumer(this, refreshInfo);
      // ON_ERROR_MISSING sends any error to RxJava's global error handler instead of a local one.
      disposables.add(combined.subscribe(consumer, Functions.ON_ERROR_MISSING));
   }

   @Override
   public final void onCreate(Bundle bundle) {
      super.onCreate(bundle);
      try {
         BaseBundle args = getArguments();
         int shown;
         if (args != null) {
            // Arguments take precedence, and saved state is read only when the arguments give 0.
            // For example, args 0 with saved 1 gives true; args -1 gives false without reading
            // saved state. On any exception the flag keeps its earlier value, which is null on a
            // new instance.
            shown = args.getInt("gba_is_auto_location_shown", 0);
         } else {
            shown = 0;
         }
         if (bundle != null && shown == 0) {
            shown = bundle.getInt("gba_is_auto_location_shown");
         }
         // 0 means not set; a positive value means shown.
         autoLocationShown = shown == 0 ? null : Boolean.valueOf(shown > 0);
      } catch (Exception e) {}
   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
      View root = inflater.inflate(R.layout.gba_fragment_locspc_weather_layout, group, false);
      warningNavHostFragment = root.findViewById(R.id.warning_nav_host_fragment);
      return root;
   }

   @Override
   public final void onResume() {
      super.onResume();
      try {
         // navController is set in onViewCreated, which runs before onResume; any exception here
         // is dropped.
         NavBackStackEntry entry = navController.getCurrentBackStackEntry();
         if (entry != null) {
            int destinationId = entry.getDestination().getId();
            // Only these two destinations trigger a reload. The list is read by callable mode 0 on
            // io and handled by callback mode 2 on the main thread.
            if (destinationId == R.id.locationAddFragment || destinationId == R.id.locationContainerFragment) {
               CompositeDisposable disposables = this.compositeDisposable;
               LocationListCallable callable = new LocationListCallable(this, 0);
               disposables.add(Observable.fromCallable(callable).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new LocspcNavigationCallback(this, 2), Functions.ON_ERROR_MISSING));
            }
         }
      } catch (Exception e) {}
   }

   @Override
   public final void onSaveInstanceState(Bundle bundle) {
      try {
         Boolean shown = autoLocationShown;
         // Nothing is written while the flag is null, so on restore getInt returns its default 0
         // and the flag stays unset. True is saved as 1 and false as 0.
         if (shown != null) {
            bundle.putInt("gba_is_auto_location_shown", shown.booleanValue() ? 1 : 0);
         }
      } catch (Exception e) {}
   }

   @Override
   public final void onStart() {
      super.onStart();
      // Refresh every five minutes while started.
      onStartDisposable.add(Observable.interval(5L, 5L, TimeUnit.MINUTES, Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).subscribe(new LocspcNavigationCallback(this, 3), Functions.ON_ERROR_MISSING));
   }

   @Override
   public final void onViewCreated(View view, Bundle bundle) {
      super.onViewCreated(view, bundle);
      viewModel = new ViewModelProvider(requireActivity()).get("gba_view_model_key", GbaViewModel.class);
      (navController = ((NavHostFragment) getChildFragmentManager().findFragmentById(R.id.warning_nav_host_fragment)).getNavController()).addOnDestinationChangedListener(new FragmentDestinationTitleListener(this, 2));
      // The four buttons share LocspcClickListener and are told apart by modes 0 to 3.
      view.findViewById(R.id.warning_see_less_btn).setOnClickListener(new LocspcClickListener(this, 0));
      view.findViewById(R.id.warning_see_more_btn).setOnClickListener(new LocspcClickListener(this, 1));
      view.findViewById(R.id.locspc_add_btn).setOnClickListener(new LocspcClickListener(this, 2));
      view.findViewById(R.id.locspc_settings_btn).setOnClickListener(new LocspcClickListener(this, 3));
      // Both navigation events go through LocspcEventObserver, mode 0 for add and mode 1 for
      // management. GBAFragment sets the add event to null when its view is destroyed.
      viewModel.navigationToLocationAddFragmentEvent.observe(getViewLifecycleOwner(), new LocspcEventObserver(this, 0));
      viewModel.navigationToLocationManagementFragmentEvent.observe(getViewLifecycleOwner(), new LocspcEventObserver(this, 1));
      // The GBA page's refreshes (the first one relayed by GBAFragment) reload its data.
      viewModel.refreshEvent.observe(getViewLifecycleOwner(), new LocspcWeatherConsumer(this, 1));
   }
}
