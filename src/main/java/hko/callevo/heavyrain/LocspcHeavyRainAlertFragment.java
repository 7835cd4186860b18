/*
 * Heavy rain alert screen built from a data-bound layout, with a share item added to the host
 * activity's menu. On view creation it sets the tracking names, localized texts and a button
 * handler. It then merges two sources and delivers their results to a callback on the main thread.
 * Selecting the share item builds a separate chain whose result also comes back on the main
 * thread. Every subscription is kept in the inherited disposables container. shareVisible decides
 * whether the share item shows, and it is applied when the menu closes.
 */
package hko.callevo.heavyrain;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import hko.CalleVo_v1_0.R;

import unnamed.AndroidSchedulers;
import unnamed.CallbackObserver;
import unnamed.ClickHandler2;
import unnamed.ContentBinding;
import androidx.databinding.DataBindingUtil;
import unnamed.FlatMapObservable;
import unnamed.Flowable;
import unnamed.HeavyRainAlertLoader;
import unnamed.HeavyRainCallback;
import unnamed.HiltInjectedFragmentBase;
import unnamed.IoScheduler;
import unnamed.LocationProvider2;
import unnamed.MenuProvider;
import unnamed.ObservableCreator;
import unnamed.ObservableFlow;
import unnamed.ObservableMerge;
import unnamed.RxFunctions;
import unnamed.SingleFromCallable;
import unnamed.SingleObservable;

public final class LocspcHeavyRainAlertFragment extends HiltInjectedFragmentBase
        implements MenuProvider {

    /**
     * Applied to the share item only in onMenuClosed, so changing it takes effect when the menu
     * next closes.
     */
    public boolean shareVisible;

    /**
     * Created in onCreateMenu and dereferenced in onMenuClosed, so the menu must have been created
     * before it closes.
     */
    public MenuItem shareItem;

    /**
     * Inflated in onCreateView. The Fragment lifecycle runs that before onViewCreated, which reads
     * its views.
     */
    public ContentBinding binding;
    public LocationProvider2 resultHolder;

    public LocspcHeavyRainAlertFragment() {
        super(18);
    }

    @Override
    public final View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = (ContentBinding) DataBindingUtil.inflate(
                inflater, R.layout.locspc_heavy_rain_layout, container, false);
        return binding.root;
    }

    @Override
    public final void onCreateMenu(Menu menu, MenuInflater inflater) {
        // Item id 11000 is the value matched in onMenuItemSelected. A change here must be made
        // there too.
        shareItem = menu.add(Menu.NONE, 11000, 10,
                localizedStrings.get("label_share_"));
        shareItem.setIcon(R.drawable.baseline_share_white);
        // SHOW_AS_ACTION_ALWAYS places the share icon in the app bar instead of the overflow menu.
        shareItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
    }

    @Override
    public final void onPrepareMenu(Menu menu) {
    }

    @Override
    public final void onMenuClosed(Menu menu) {
        shareItem.setVisible(shareVisible);
    }

    @Override
    public final boolean onMenuItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The loader with code 0 runs on the main thread. Its result is observed on io and
            // passed to the flat-map stage with callback 0. The outcome returns to the main thread
            // for callback 1, and errors go to ON_ERROR_MISSING.
            case 11000:
                // Load on the main thread, prepare the share on the io thread
                SingleObservable loaded = new SingleFromCallable(new HeavyRainAlertLoader(this, 0), 1)
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .observeOn(IoScheduler.IO);
                Flowable shared = new FlatMapObservable(loaded, new HeavyRainCallback(this, 0), 2)
                        .observeOn(AndroidSchedulers.mainThread());
                CallbackObserver observer = new CallbackObserver(
                        new HeavyRainCallback(this, 1),
                        RxFunctions.ON_ERROR_MISSING,
                        RxFunctions.EMPTY_ACTION);
                shared.subscribe(observer);
                // The observer is kept with this fragment's other subscriptions in disposables.
                disposables.add(observer);
                return true;
            // Returning false reports the item as unhandled, so other menu providers or the
            // activity can still act on it.
            default:
                return false;
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Passing the view lifecycle owner removes this menu provider when the view is destroyed,
        // so no menu item outlives the view.
        requireActivity().addMenuProvider(this, getViewLifecycleOwner());

        tracker.screenTracker.set("locspcheavyrainalert");
        tracker.titleTracker.set(getString(R.string.locspc_heavy_rain_title));

        binding.mainLayout.setContentDescription(
                localizedStrings.get("warningsetting_locspc_hra_title_"));
        // Builds the subtitle as the localized "unit" label, a colon, and the localized rainfall
        // unit.
        binding.subtitleView.setText(
                localizedStrings.get("unit_") + ": " +
                        localizedStrings.get("rainfall_rain_unit_"));
        binding.button.setOnClickListener(new ClickHandler2(this, 28));

        // This source is subscribed on the main thread and its items are observed on io before
        // they join the merge below.
        ObservableFlow updates = new ObservableCreator(new HeavyRainCallback(this, 2), 2)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(IoScheduler.IO);
        SingleFromCallable loader = new SingleFromCallable(new HeavyRainAlertLoader(this, 1), 1);
        // Items from both the update source and the loader with code 1 reach callback 3 on the
        // main thread.
        Flowable merged = new ObservableMerge(0, updates, loader)
                .observeOn(AndroidSchedulers.mainThread());
        CallbackObserver observer = new CallbackObserver(
                new HeavyRainCallback(this, 3),
                RxFunctions.ON_ERROR_MISSING,
                RxFunctions.EMPTY_ACTION);
        merged.subscribe(observer);
        // Kept in disposables together with the share subscription.
        disposables.add(observer);
    }
}
