package unnamed;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.navigation.NavBackStackEntry;

import common.CommonLogic;
import common.location.MyLocationManager;
import common.location.vo.MyLocation;
import common.rxlocation.RxLocationHelper;
import common.rxlocation.RxLocationRequest;

import hko.CalleVo_v1_0.R;
import hko.callevo.gba.weather.fragment.LocspcWeatherFragment;
import hko.callevo.gba.weather.model.GBAPageLocation;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

/**
 * The auto location step of a GBA page load (LocspcLocationLoader, DeferredRequestSupplier kind 1 and
 * TaskDispatcher kind 15) on the built location helpers: finds the device's GBA place and posts it as the
 * local weather screen's location. The helpers place a device in Hong Kong only (810000, the place
 * toGbaLocation falls back to); the GBA polygon lookup of the other places exists in no file.
 */
public final class LocspcAutoLocationConsumer implements Consumer<Object> {
    public final LocspcWeatherFragment fragment;
    public final RefreshInfo refreshInfo;

    public LocspcAutoLocationConsumer(LocspcWeatherFragment fragment, RefreshInfo refreshInfo) {
        this.fragment = fragment;
        this.refreshInfo = refreshInfo;
    }

    @Override
    public void accept(Object value) {
        GbaPageLocator locator = (GbaPageLocator) value;
        Context context = fragment.context;
        boolean locationAvailable;
        // Location is used only if auto location is on, coarse or fine permission is granted, and
        // location is enabled on the device.
        if (fragment.prefControl.isAutoPosition()) {
            locationAvailable = (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) && CommonLogic.isLocationEnabled(context);
        } else {
            locationAvailable = false;
        }
        Boolean autoLocationShown = fragment.autoLocationShown;
        // an explicit false turns the location lookup off
        boolean useLocation = autoLocationShown == null || autoLocationShown ? locationAvailable : false;
        MyLocation location = null;
        try {
            if (useLocation) {
                // Manual refreshes ask for high accuracy and all others for balanced power.
                RxLocationRequest request = new RxLocationRequest.Builder().setAuto(true).build();
                request.setPriority(refreshInfo.refreshStatus == RefreshStatus.MANUAL ? RxLocationRequest.PRIORITY_HIGH_ACCURACY : RxLocationRequest.PRIORITY_BALANCED_POWER_ACCURACY);
                location = new RxLocationHelper(context).getMyLocation(request, 15, TimeUnit.SECONDS).blockingFirst();
            } else {
                // Without a request, the last saved location result is reused.
                location = new MyLocationManager(context).getAutoLocation();
            }
        } catch (Exception e) {}
        GBAPageLocation pageLocation = locator.getPageLocation("810000", location != null && location.isFromRequest());
        AndroidSchedulers.mainThread().scheduleDirect(() -> show(pageLocation, autoLocationShown));
    }

    /**
     * A null forward means the location came from a request. Only a request-sourced location is
     * published and navigated to the local weather screen; otherwise fromRequest is set to FALSE.
     */
    public void show(GBAPageLocation location, Boolean forward) {
        if (location == null) {
            return;
        }
        if (forward == null) {
            if (location.isFromRequest()) {
                fragment.fromRequest = Boolean.TRUE;
                fragment.viewModel.locations.setValue(location);
                NavBackStackEntry entry = fragment.navController.getCurrentBackStackEntry();
                if (entry != null) {
                    int destinationId = entry.getDestination().getId();
                    if (destinationId == R.id.locationAddFragment) {
                        fragment.navController.navigate(R.id.action_locationAddFragment_to_localWeatherFragment, null);
                    } else if (destinationId == R.id.locationContainerFragment) {
                        fragment.navController.navigate(R.id.action_locationContainerFragment_to_localWeatherFragment, null);
                    }
                }
            } else {
                fragment.fromRequest = Boolean.FALSE;
            }
        } else if (forward) {
            fragment.viewModel.locations.setValue(location);
        }
    }
}
