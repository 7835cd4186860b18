package hko.callevo.gba.weather.fragment;

import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;
import androidx.navigation.fragment.NavHostFragment;

import hko.CalleVo_v1_0.R;

import java.util.concurrent.TimeUnit;

import unnamed.BackPressedCallback;
import unnamed.BackStackEntry;
import unnamed.BaseFragment;
import unnamed.BindingUtil;
import unnamed.BufferHint;
import unnamed.CallableObservable;
import unnamed.ClassReferences;
import unnamed.DescriptionLoader;
import unnamed.DisposableBag;
import unnamed.DoOnObservable;
import unnamed.ExtrasHelper;
import unnamed.GbaViewModel;
import unnamed.HostActivity;
import unnamed.LocationProvider;
import unnamed.LocationSettings;
import unnamed.LocspcCallable;
import unnamed.LocspcClickListener;
import unnamed.LocspcEventObserver;
import unnamed.LocspcNavigationCallback;
import unnamed.LocspcWeatherBinding;
import io.reactivex.android.schedulers.AndroidSchedulers;
import unnamed.ModelExtras;
import unnamed.ModelFactory;
import unnamed.ModelProvider;
import unnamed.ModelStore;
import unnamed.NavigationController;
import unnamed.ObservableOptions;
import unnamed.ObserveOnObservable;
import unnamed.RefreshConsumer;
import unnamed.RefreshInfo;
import unnamed.ResourceOption;
import unnamed.ResourceOptions;
import unnamed.RxAction;
import unnamed.RxFunctions;
import unnamed.RxMappers;
import unnamed.RxObservable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.Scheduler;

public final class LocspcWeatherFragment extends BaseFragment {
   public LocationProvider locationProvider;
   public LocationSettings locationSettings;
   public LocspcWeatherBinding warningBinding;
   public NavigationController navigationState;
   public GbaViewModel viewModel;
   public Boolean autoLocationShown;

   public LocspcWeatherFragment() {
      super(0);
   }

   /**
    * Fetches title, short and long description texts in parallel with the location lookup and
    * combines them into one refresh. forceRefresh is passed to every loader.
    */
   public final void loadWarningLinks(RefreshInfo refreshInfo, boolean forceRefresh) {
      ResourceOption option = ResourceOptions.forModule(dataStore, "gba");
      String titleLink = getString(R.string.gba_warning_title_link);
      DoOnObservable titleSource = new DescriptionLoader(this, contentFetcher, forceRefresh, 0).load(titleLink, option);
      String shortDescLink = getString(R.string.gba_wxicon_short_desc_link);
      DoOnObservable shortDescSource = new DescriptionLoader(this, contentFetcher, forceRefresh, 1).load(shortDescLink, option);
      String longDescLink = getString(R.string.gba_wxicon_long_desc_link);
      DoOnObservable longDescSource = new DescriptionLoader(this, contentFetcher, forceRefresh, 2).load(longDescLink, option);
      LocspcCallable callable = new LocspcCallable(this, 1);
      RxObservable locationSource = new CallableObservable(callable, 1);
      Scheduler io = Schedulers.io();
      // The location lookup runs on the io scheduler, and its navigation callback runs on the main
      // thread.
      ObserveOnObservable locationOnMain = locationSource.subscribeOn(io).observeOn(AndroidSchedulers.mainThread());
      LocspcNavigationCallback callback = new LocspcNavigationCallback(this, 0);
      RxAction emptyAction = RxFunctions.EMPTY_ACTION;
      // After the navigation side effect, work moves back to io before the refresh consumer runs.
      RxObservable locationStream = new DoOnObservable(locationOnMain, callback, emptyAction).observeOn(io).doOnNext(new RefreshConsumer(this, refreshInfo));
      DisposableBag disposables = this.disposables;
      new BufferHint(16);
      ObservableOptions options = new ObservableOptions();
      // The combined result fires only once all four sources have emitted, and it is delivered on
      // the main thread.
      ObserveOnObservable combined = RxObservable.combine(RxMappers.COMBINER, options, titleSource, shortDescSource, longDescSource, locationStream).subscribeOn(io).observeOn(AndroidSchedulers.mainThread());
      RefreshConsumer consumer = new RefreshConsumer(this, refreshInfo);
      // Added to the fragment bag so a pending load is cancelled with the fragment.
      disposables.add(new DoOnObservable(combined, consumer, emptyAction).subscribe());
   }

   /**
    * Arguments take priority; the saved state is consulted only when the arguments give 0.
    * Failures leave autoLocationShown null.
    */
   @Override
   public final void onCreate(Bundle bundle) {
      super.onCreate(bundle);
      try {
         BaseBundle args = this.arguments;
         int shown;
         if (args != null) {
            shown = args.getInt("gba_is_auto_location_shown", 0);
         } else {
            shown = 0;
         }
         // Saved state is used only when the arguments give no value, such as after process
         // recreation.
         if (bundle != null && shown == 0) {
            shown = bundle.getInt("gba_is_auto_location_shown");
         }
         // 0 means not set; a positive value means shown.
         autoLocationShown = shown == 0 ? null : Boolean.valueOf(shown > 0);
      } catch (Exception e) {}
   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
      int bindingId = LocspcWeatherBinding.BINDING_ID;
      DataBinderMapperImpl mapper = BindingUtil.mapper;
      return (warningBinding = (LocspcWeatherBinding) BindingUtil.inflate(inflater, R.layout.gba_fragment_locspc_weather_layout, group, false)).root;
   }

   @Override
   public final void onResume() {
      // Sets the called flag directly instead of calling super.onResume.
      mCalled = true;
      try {
         BackStackEntry entry = navigationState.currentEntry.getValue();
         if (entry != null) {
            int destinationId = entry.destination.id;
            // Refetches location only while the nested graph is on the add or container screen.
            if (destinationId == R.id.locationAddFragment || destinationId == R.id.locationContainerFragment) {
               DisposableBag disposables = this.disposables;
               LocspcCallable callable = new LocspcCallable(this, 0);
               disposables.add(new CallableObservable(callable, 1).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new LocspcNavigationCallback(this, 2), RxFunctions.ERROR_CONSUMER, RxFunctions.EMPTY_ACTION));
            }
         }
      } catch (Exception e) {}
   }

   @Override
   public final void onSaveInstanceState(Bundle bundle) {
      try {
         Boolean shown = autoLocationShown;
         if (shown != null) {
            // Saved as 1 or 0, but onCreate treats 0 as unset, so a saved false is read back as
            // null. Null is not saved at all.
            bundle.putInt("gba_is_auto_location_shown", shown.booleanValue() ? 1 : 0);
         }
      } catch (Exception e) {}
   }

   @Override
   public final void onStart() {
      mCalled = true;
      // Refresh every five minutes while started.
      timerDisposables.add(RxObservable.interval(5L, 5L, TimeUnit.MINUTES, Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).subscribe(new LocspcNavigationCallback(this, 3), RxFunctions.ERROR_CONSUMER, RxFunctions.EMPTY_ACTION));
   }

   @Override
   public final void onViewCreated(View view, Bundle bundle) {
      super.onViewCreated(view, bundle);
      HostActivity activity = requireActivity();
      ModelStore store = activity.getViewModelStore();
      ModelFactory factory = activity.getDefaultViewModelProviderFactory();
      ModelExtras extras = ExtrasHelper.getExtras(activity, store, factory);
      // Same activity-scoped key as the other GBA fragments, so they share state.
      viewModel = (GbaViewModel) new ModelProvider(store, factory, extras).get(ClassReferences.of(GbaViewModel.class), "gba_view_model_key");
      (navigationState = ((NavHostFragment) warningBinding.warningNavHostFragment.getFragment()).y0()).addDestinationListener(new BackPressedCallback(this, 2));
      warningBinding.warningSeeLessBtn.setOnClickListener(new LocspcClickListener(this, 0));
      warningBinding.warningSeeMoreBtn.setOnClickListener(new LocspcClickListener(this, 1));
      warningBinding.locspcAddBtn.setOnClickListener(new LocspcClickListener(this, 2));
      warningBinding.locspcSettingsBtn.setOnClickListener(new LocspcClickListener(this, 3));
      // Both navigation events are observed on the view lifecycle, matching the event cleared in
      // GBAFragment.onDestroyView.
      viewModel.navigationToLocationAddFragmentEvent.observe(getViewLifecycleOwner(), new LocspcEventObserver(this, 0));
      viewModel.navigationToLocationManagementFragmentEvent.observe(getViewLifecycleOwner(), new LocspcEventObserver(this, 1));
   }
}
