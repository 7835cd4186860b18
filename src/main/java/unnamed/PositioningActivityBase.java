package unnamed;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatToggleButton;

import common.location.vo.MyHKLocation;

import hk.gov.nordatia.android.maps.model.LatLng;

import hko.CalleVo_v1_0.R;
import hko._settings.PositioningActivity;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Base screen for choosing a location, either from the device fix or from a stored location; the
 * cast to PositioningActivity in onCreate means only that subclass can use it.
 */
public abstract class PositioningActivityBase extends StickerPackActivityBase {

    public WeatherViewModelState viewModel;

    public Option locationRequest;

    public PositioningMapFragment mapFragment;

    public MyHKLocation currentLocation;

    public AppCompatToggleButton toggleButton;

    public CallbackObserver locationDisposable;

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

    public Action locationService;

    public LocationProvider2 locationPreference;

    public LocationProvider locationRepository;

    public PositioningActivityBase() {
        super(1);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.abstract_setting_positioning);
        progressBarMode = "progress_bar_only";
        ViewModelStore viewModelStore = getViewModelStore();
        // This cast throws ClassCastException for any subclass other than PositioningActivity.
        PositioningActivity activity = (PositioningActivity) this;
        ViewModelProvider provider = new ViewModelProvider(
                viewModelStore,
                activity.getDefaultViewModelProviderFactory(),
                getDefaultViewModelCreationExtras()
        );
        KClass kClass = Reflection.kotlinClass(WeatherViewModelState.class);
        String canonicalName = kClass.getQualifiedName();
        if (canonicalName != null) {
            // Same key form the default ViewModelProvider builds, so this activity and others
            // asking by class get one shared instance.
            String str = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName;
            viewModel = (WeatherViewModelState) provider.get(kClass, str);

            // 添加地圖到這個 activity
            mapFragment = new PositioningMapFragment();
            FragmentShell supportFragmentManager = getSupportFragmentManager();
            FragmentTransactionRecord transaction = new FragmentTransactionRecord(supportFragmentManager);
            // The map fragment goes into R.id.map before any location is set, so later updates
            // have a map to draw on.
            transaction.addFragment(R.id.map, mapFragment, null, 1);
            transaction.commit();
            pageTitle = activity.localResource.getString("setting_positioning_title_");

            // 初始化狀態
            resumed.set(false);
            locationPending.set(false);
            activity.preferenceControl.isLocationServiceEnabled();
            currentLocation = activity.locationService2.getLocation();

            // 建立位置服務
            locationService = new Action();
            // resultCallback must exist before refreshLocation, onActivityResult or the toggle
            // listeners can run, since all of them read it.
            resultCallback = new LocationResultCallback(this, 3);

            // 建立位置請求
            Option request = new Option();
            // Priority value passed to the location repository in loadLocations.
            request.priority = 100;
            locationRequest = request;
            ((TextView) findViewById(R.id.current_location_desc)).setText(((PositioningActivity) this).localResource.getString("setting_positioning_use_location_service_"));

            // 定位開關
            toggleButton = (AppCompatToggleButton) findViewById(R.id.toggle_button);
            toggleButton.setOnClickListener(new ViewClickListener(this, 2));
            toggleButton.setOnCheckedChangeListener(new ToggleCheckedListener(this, 0));
            // setChecked runs after both listeners are attached, so restoring the saved preference
            // also fires the checked-change listener.
            toggleButton.setChecked(((PositioningActivity) this).preferenceControl.isLocationServiceEnabled());
            viewModel.errorState.observe(this, new LiveDataObserver(this, 5));

            // 顯示目前位置
            setCurrentLocation(((PositioningActivity) this).locationService2.getLocation());
            CompositeDisposable compositeDisposable = subscriptions;
            // Emits once the lower layout is first laid out; the subscription goes into
            // subscriptions so it is disposed with the others.
            Flowable visible = AppHelpers.observeLayoutFirst(findViewById(R.id.positioning_lower_layout));
            PositioningCallback callback = new PositioningCallback(this, 3);
            Action2 action2 = RxFunctions.emptyAction;
            CallbackObserver callbackObserver = new CallbackObserver(
                    callback,
                    RxFunctions.errorConsumer,
                    action2
            );
            visible.subscribe(callbackObserver);
            compositeDisposable.add(callbackObserver);

            // 檢查定位權限
            if (LocationPermissions.isGranted(this)) {
                refreshLocation();
                return;
            }
            AndroidUtils.requestPermissionsFiltered(
                    this,
                    new String[]{"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"},
                    1000
            );
            return;
        }
        // Reached only when the ViewModel class has no qualified name, and then none of the setup
        // above runs.
        Logger4.error("Local and anonymous classes can not be ViewModels");
    }

    @Override
    public void onDestroy() {
        // Toast length 1 is Toast.LENGTH_LONG.
        synchronized (this.locationPending) {
            if (this.locationPending.get()) {
                Toast.makeText(this, ((PositioningActivity) this).localResource.getString("setting_positioning_not_complete_"), 1).show();
            }
        }
        super.onDestroy();
    }

    // 設定目前位置
    public final void setCurrentLocation(MyHKLocation myHKLocation) {
        this.currentLocation = myHKLocation;
        updateLocationText(currentLocation.getLocationName(((PositioningActivity) this).preferenceControl));
        viewModel.loadingState.setValue(currentLocation);
    }

    // 更新位置文字
    public final void updateLocationText(String name) {
        TextView currentLocationText = (TextView) findViewById(R.id.current_location);
        String locationText = toggleButton.isChecked() ?
                ((PositioningActivity) this).localResource.getString("setting_positioning_current_location_") + name :
                ((PositioningActivity) this).localResource.getString("setting_positioning_selected_location_") + name;
        currentLocationText.setText(locationText);
    }

    // 向使用者需要開啟定位
    public final void showPermissionDialog() {
        AlertDialogBuilder2 builder = new AlertDialogBuilder2(this);
        String message = getString(R.string.location_permission_not_granted);
        AlertParams params = (AlertParams) builder.params;
        params.message = message;
        params.title = getString(R.string.base_location_service);
        builder.setNegativeButton(getString(R.string.base_setting), new SettingsClickListener(this, 0));
        builder.setPositiveButton(getString(R.string.base_ok), new DismissClickListener(1));
        Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        registerDialog(dialog);
        dialog.show();
    }

    // 依設定取得目前位置
    public final void refreshLocation() {
        try {
            if (((PositioningActivity) this).preferenceControl.isLocationServiceEnabled()) {
                if (LocationPermissions.isGranted(this)) {
                    LocationResultCallback locationResultCallback = resultCallback;
                    Action.requestLocation(this, locationResultCallback);
                    return;
                }
                showPermissionDialog();
                return;
            }
            loadLocationByLatLng(((PositioningActivity) this).locationService2.getLocation().getMapsLatLng());
        } catch (Exception unused) {
        }
    }

    // 取得裝置位置
    public final void loadLocations() {
        CompositeDisposable disposables = subscriptions;
        PositioningCallback startTask = new PositioningCallback(this, 0);
        ObservableFlow startFlow = new DeferredSource(startTask, 2).observeOn(AndroidSchedulers.mainThread());
        LocationSource locationFlowable = locationRepository.fetchLocation(locationRequest);
        Flowable flowable = new AndThenSource(0, startFlow, locationFlowable).observeOn(AndroidSchedulers.mainThread());
        CallbackObserver callbackObserver = new CallbackObserver(
                new PositioningCallback(this, 1),
                new PositioningCallback(this, 2),
                RxFunctions.emptyAction
        );
        flowable.subscribe(callbackObserver);
        disposables.add(callbackObserver);
    }

    // 重寫位置的請求結果
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LocationResultCallback locationResultCallback = resultCallback;
        // Only request code 1100 is handled; result -1 is Activity.RESULT_OK.
        if (requestCode != 1100) {
            return;
        }
        if (resultCode == -1) {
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
                CallbackObserver callbackObserver = locationDisposable;
                if (callbackObserver != null) {
                    DisposableHelper.dispose(callbackObserver);
                    locationDisposable = null;
                }
                ObservableFlow flow = prepareData().observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(IoScheduler.instance);
                BackgroundTask task = new BackgroundTask(2, this, currentLatLng);
                LocationFunction locationFunction = new LocationFunction(task, 1);
                Flowable flowable = new AndThenSource(0, flow, locationFunction).observeOn(AndroidSchedulers.mainThread());
                CallbackObserver locationDisposableNew = new CallbackObserver(new PositioningCallback(this, 4), RxFunctions.errorConsumer, RxFunctions.emptyAction);
                flowable.subscribe(locationDisposableNew);
                // Kept in locationDisposable so the next call can cancel it, and also in
                // subscriptions for teardown.
                locationDisposable = locationDisposableNew;
                subscriptions.add(locationDisposableNew);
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
