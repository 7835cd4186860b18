/*
 * Holds a fragment and its refresh info for two steps of a reactive refresh. apply decides whether
 * the device location may be used and returns a subscription to a chain that builds the request on
 * the IO scheduler, maps it through the page locator and delivers on the main thread. accept
 * publishes the refresh info to the view model's live data, saving it to saved state first when
 * the value is true.
 */
package unnamed;

import android.content.Context;

import hko.callevo.gba.weather.fragment.LocspcWeatherFragment;

public final class LocspcLocationLoader implements Transformer2, Consumer3 {
   public final LocspcWeatherFragment fragment;
   public final RefreshInfo updateTime;

   public LocspcLocationLoader(LocspcWeatherFragment fragment, RefreshInfo updateTime) {
      this.fragment = fragment;
      this.updateTime = updateTime;
   }

   @Override
   public void accept(Object value) {
      boolean save = (Boolean)value;
      LocspcWeatherFragment fragment = this.fragment;
      RefreshInfo updateTime = this.updateTime;
      if (save) {
         // Saved under a fixed key so the time can be restored later. It is skipped when the value
         // is false, but the live data below is still updated.
         fragment.viewModel.saveState("locspc_update_time_key", updateTime);
      }

      fragment.viewModel.updateTimeData.setValue(updateTime);
   }

   @Override
   public Object apply(Object value) {
      GbaPageLocator locator = (GbaPageLocator)value;
      LocspcWeatherFragment fragment = this.fragment;
      boolean locationAvailable;
      if (fragment.preferenceControl.isAutoLocationEnabled()) {
         Context context = fragment.context;
         // Location counts as available only when either location permission check returns 0 and
         // location services are enabled.
         locationAvailable = (AndroidUtils.getPermissionStatus(context, "android.permission.ACCESS_COARSE_LOCATION") == 0 || AndroidUtils.getPermissionStatus(context, "android.permission.ACCESS_FINE_LOCATION") == 0) && AlertDialogBuilder.isLocationEnabled(fragment.context);
      } else {
         locationAvailable = false;
      }

      Boolean autoLocationShown = fragment.autoLocationShown;
      // an explicit false turns the location lookup off
      boolean useLocation = autoLocationShown == null || autoLocationShown ? locationAvailable : false;

      // The success handler also receives the original flag, including null.
      return new ObserverSubscription((new Observable2(new DeferredRequestSupplier(fragment, useLocation, this.updateTime), 1)).subscribeOn(IoScheduler.IO).observeOn(IoScheduler.IO).map(new DispatchCallback(locator, 2)).observeOn(AndroidSchedulers.mainThread()), new TaskDispatcher(15, fragment, autoLocationShown), RxFunctions.EMPTY_ACTION);
   }
}
