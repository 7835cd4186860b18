package unnamed;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatToggleButton;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.maps.model.LatLng;

import common.CommonLogic;
import common.location.MyLocationManager;
import common.location.vo.MyLocation;
import common.rxlocation.RxLocationHelper;
import common.rxlocation.RxLocationRequest;

import hko.CalleVo_v1_0.HKOMapActivity;
import hko.CalleVo_v1_0.R;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Base screen for choosing a location, either from the device fix or from a stored location. The
 * hooks below default to the app's positioning setting (PositioningActivity); the rainfall nowcast
 * location page overrides them.
 */
public abstract class PositioningActivityBase extends HKOMapActivity {

    /**
     * loadingState holds the shown location (the map moves its marker there), errorState the
     * position tapped on the map and dataState the map zoom.
     */
    public WeatherViewModelState viewModel;

    public RxLocationRequest locationRequest;

    public PositioningMapFragment mapFragment;

    public MyLocation currentLocation;

    public AppCompatToggleButton toggleButton;

    public Disposable locationDisposable;

    public LocationResultCallback resultCallback;

    /**
     * Read and written under its own monitor in onResume and onPause so the foreground flag
     * changes are serialized.
     */
    public final AtomicBoolean resumed = new AtomicBoolean();

    /**
     * Set while a location lookup is still running; onDestroy reads it to warn that the setting
     * was not saved.
     */
    public final AtomicBoolean locationPending = new AtomicBoolean();

    public RxLocationHelper locationRepository;

    public MyLocationManager locationManager;

    /**
     * The agreement screen that the notes, map disclaimer and map copyright menu items open in
     * display-only mode.
     */
    public abstract Intent getAgreementIntent();

    public String getSettingsTitle() {
        return localResReader.getResString("setting_positioning_title_");
    }

    /**
     * The toggle's state: on is the device location, off the location picked on the map.
     */
    public boolean isMobileLocationAvailable() {
        return preferenceControl.isAutoPosition();
    }

    public void onUseMobileLocationChanged(boolean flag) {
        preferenceControl.setAutoPositionInd(flag);
    }

    public MyLocation getCurrentLocation() {
        return locationManager.getLocation();
    }

    /**
     * A device location was found.
     */
    public void onMobileLocationSelected(MyLocation location) {
    }

    /**
     * The location to keep while the toggle is off: the picked one, or the shown one when the
     * toggle is switched off.
     */
    public void onCustomLocationSelected(MyLocation location) {
        preferenceControl.setAppManualLocationResult(location.toJson());
    }

    @Override
    public void setPermissions() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.abstract_setting_positioning);
        refreshButtonMode = REFRESH_BUTTON_PROGRESS_BAR_ONLY;
        locationManager = new MyLocationManager(this, preferenceControl, localResReader);
        locationRepository = new RxLocationHelper(this);
        // One instance per activity, shared with the map fragment, which asks the same provider.
        viewModel = new ViewModelProvider(this).get(WeatherViewModelState.class);

        // 添加地圖到這個 activity
        mapFragment = new PositioningMapFragment();
        // The map fragment goes into R.id.map before any location is set, so later updates
        // have a map to draw on.
        getSupportFragmentManager().beginTransaction().add(R.id.map, mapFragment).commit();
        pageName = getSettingsTitle();

        // 初始化狀態
        resumed.set(false);
        locationPending.set(false);
        currentLocation = getCurrentLocation();

        // resultCallback must exist before refreshLocation, onActivityResult or the toggle
        // listeners can run, since all of them read it.
        resultCallback = new LocationResultCallback(this, 3);

        // 建立位置請求
        RxLocationRequest request = new RxLocationRequest();
        // Priority value passed to the location repository in loadLocations.
        request.priority = 100;
        locationRequest = request;
        ((TextView) findViewById(R.id.current_location_desc)).setText(localResReader.getResString("setting_positioning_use_location_service_"));

        // 定位開關
        toggleButton = (AppCompatToggleButton) findViewById(R.id.toggle_button);
        toggleButton.setOnClickListener(v -> onToggleClick());
        // The checked state is the positioning setting: on is the device location, off the
        // location picked on the map.
        toggleButton.setOnCheckedChangeListener((buttonView, isChecked) -> onUseMobileLocationChanged(isChecked));
        // setChecked runs after both listeners are attached, so restoring the saved preference
        // also fires the checked-change listener.
        toggleButton.setChecked(isMobileLocationAvailable());
        viewModel.errorState.observe(this, tapped -> onMapTapped((LatLng) tapped));

        // 顯示目前位置
        setCurrentLocation(getCurrentLocation());
        // Once the lower layout is first laid out, the map keeps its height as room at the
        // bottom.
        View lowerLayout = findViewById(R.id.positioning_lower_layout);
        lowerLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                lowerLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                int height = lowerLayout.getHeight();
                mapFragment.getMapAsync(map -> map.setPadding(0, 0, 0, height));
            }
        });

        // 檢查定位權限
        if (isLocationPermissionGranted()) {
            refreshLocation();
            return;
        }
        ActivityCompat.requestPermissions(
                this,
                new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION},
                1000
        );
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(0, 10, 57, localResReader.getResString("notes_")).setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER);
        menu.add(0, 20, 58, localResReader.getResString("map_disclaimer_")).setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER);
        menu.add(0, 30, 59, localResReader.getResString("map_copyright_")).setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        Intent intent = getAgreementIntent();
        intent.putExtra("display_only", true);
        int itemId = menuItem.getItemId();
        if (itemId == 10) {
            startActivity(intent);
        } else if (itemId == 20) {
            intent.putExtra("maps_disclaimer", true);
            startActivity(intent);
        } else if (itemId == 30) {
            intent.putExtra("maps_copyright", true);
            startActivity(intent);
        }
        return super.onOptionsItemSelected(menuItem);
    }

    // 定位開關被按下
    public final void onToggleClick() {
        try {
            // Switch on: location is refreshed if permission is already held. Otherwise
            // both location permissions are requested with request code 1000.
            if (toggleButton.isChecked()) {
                if (isLocationPermissionGranted()) {
                    refreshLocation();
                } else {
                    String[] permissions = {
                            Manifest.permission.ACCESS_COARSE_LOCATION,
                            Manifest.permission.ACCESS_FINE_LOCATION
                    };
                    ActivityCompat.requestPermissions(this, permissions, 1000);
                }
            } else {
                // Cancelling updates and clearing the pending flag form one step for any
                // code that synchronizes on the same flag.
                synchronized (locationPending) {
                    locationRepository.stopLocationUpdate();
                    locationPending.set(false);
                }

                // The marker bounces to show where the picked location is.
                PositioningMapFragment.PRIMARY_EVENTS.onNext(Boolean.TRUE);
                Toast.makeText(this, localResReader.getResString("setting_positioning_long_press_explain_"), Toast.LENGTH_SHORT).show();
                // The current location is stored as the manual location before it is applied
                // again.
                onCustomLocationSelected(currentLocation);
                setCurrentLocation(currentLocation);
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * A tap is handled only while the toggle is off. A null point or one outside Hong Kong shows
     * the outside-Hong-Kong toast and doesn't load anything.
     */
    public final void onMapTapped(LatLng latLng) {
        if (!toggleButton.isChecked()) {
            if (latLng != null && CommonLogic.isInsideHK(latLng)) {
                loadLocationByLatLng(latLng);
            } else {
                Toast.makeText(this, localResReader.getResString("setting_positioning_outside_hk_msg_"), Toast.LENGTH_SHORT).show();
            }
        }
    }

    public final boolean isLocationPermissionGranted() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public void onDestroy() {
        synchronized (this.locationPending) {
            if (this.locationPending.get()) {
                Toast.makeText(this, localResReader.getResString("setting_positioning_not_complete_"), Toast.LENGTH_LONG).show();
            }
        }
        super.onDestroy();
    }

    // 設定目前位置
    public final void setCurrentLocation(MyLocation myHKLocation) {
        this.currentLocation = myHKLocation;
        updateLocationText(currentLocation.getLocationName(preferenceControl));
        viewModel.loadingState.setValue(currentLocation);
    }

    // 更新位置文字
    public final void updateLocationText(String name) {
        TextView currentLocationText = (TextView) findViewById(R.id.current_location);
        String locationText = toggleButton.isChecked() ?
                localResReader.getResString("setting_positioning_current_location_") + name :
                localResReader.getResString("setting_positioning_selected_location_") + name;
        currentLocationText.setText(locationText);
    }

    // 向使用者需要開啟定位
    public final void showPermissionDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        String message = getString(R.string.location_permission_not_granted);
        builder.setMessage(message);
        builder.setTitle(getString(R.string.base_location_service));
        builder.setNegativeButton(getString(R.string.base_setting), new SettingsClickListener(this, 0));
        // OK only closes the dialog.
        builder.setPositiveButton(getString(R.string.base_ok), null);
        Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        addAutoDismiss(dialog);
        dialog.show();
    }

    // 依設定取得目前位置
    public final void refreshLocation() {
        try {
            if (isMobileLocationAvailable()) {
                if (isLocationPermissionGranted()) {
                    LocationResultCallback locationResultCallback = resultCallback;
                    // The device location settings are checked first; a setting that can be
                    // switched on opens the system dialog (request code 1100).
                    ResolutionListener listener = new ResolutionListener(this, locationResultCallback);
                    LocationSettingsRequest settingsRequest = new LocationSettingsRequest.Builder()
                            .addLocationRequest(LocationRequest.create().setPriority(locationRequest.priority))
                            .build();
                    LocationServices.getSettingsClient(this).checkLocationSettings(settingsRequest)
                            .addOnSuccessListener(this, listener)
                            .addOnFailureListener(this, listener);
                    return;
                }
                showPermissionDialog();
                return;
            }
            loadLocationByLatLng(getCurrentLocation().getGoogleLatLng());
        } catch (Exception unused) {
        }
    }

    // 取得裝置位置
    public final void loadLocations() {
        // The progress bar is shown first; the located position then becomes the current
        // location, and an error only ends the lookup.
        Observable<MyLocation> flowable = preDownload().observeOn(AndroidSchedulers.mainThread())
                .andThen(locationRepository.getMyLocation(locationRequest, 30, TimeUnit.SECONDS))
                .observeOn(AndroidSchedulers.mainThread());
        onCreateDisposable.add(flowable.subscribe(location -> {
            synchronized (locationPending) {
                locationPending.set(false);
            }
            onMobileLocationSelected(location);
            setCurrentLocation(location);
            doPostDownloadProcess();
        }, throwable -> {
            synchronized (locationPending) {
                locationPending.set(false);
            }
            doPostDownloadProcess();
        }));
    }

    // 重寫位置的請求結果
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LocationResultCallback locationResultCallback = resultCallback;
        // Only request code 1100 is handled.
        if (requestCode != 1100) {
            return;
        }
        if (resultCode == Activity.RESULT_OK) {
            locationResultCallback.onResolved();
        } else {
            locationResultCallback.onNotResolved();
        }
    }

    // 權限請求結果
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            // The result arrays are not read; refreshLocation checks the permission again itself.
            case 1000:
                refreshLocation();
                return;
            default:
                return;
        }
    }

    /**
     * A null LatLng is ignored. Any earlier lookup is disposed first, so only the newest
     * coordinates deliver a result.
     */
    public final void loadLocationByLatLng(LatLng currentLatLng) {
        if (currentLatLng != null) {
            try {
                Disposable previous = locationDisposable;
                if (previous != null) {
                    previous.dispose();
                    locationDisposable = null;
                }
                // The name of the picked position is looked up in the background; the result is
                // saved as the manual location and shown.
                Observable<MyLocation> flowable = preDownload().observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .andThen(Observable.fromCallable(() -> locationManager.downloadLocation(currentLatLng)).subscribeOn(Schedulers.io()))
                        .observeOn(AndroidSchedulers.mainThread());
                Disposable locationDisposableNew = flowable.subscribe(location -> {
                    onCustomLocationSelected(location);
                    setCurrentLocation(location);
                    doPostDownloadProcess();
                }, throwable -> doPostDownloadProcess());
                // Kept in locationDisposable so the next call can cancel it, and also in
                // onCreateDisposable for teardown.
                locationDisposable = locationDisposableNew;
                onCreateDisposable.add(locationDisposableNew);
            } catch (Exception e) {
            }
        }
    }

    // 標記為前景
    @Override
    public final void onResume() {
        super.onResume();
        synchronized (this.resumed) {
            this.resumed.set(true);
        }
    }

    // 標記為背景
    @Override
    public final void onPause() {
        super.onPause();
        synchronized (this.resumed) {
            this.resumed.set(false);
        }
    }
}
