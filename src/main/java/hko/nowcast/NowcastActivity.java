package hko.nowcast;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.gms.maps.model.LatLng;

import common.location.vo.MyLatLng;
import common.location.vo.MyLocation;

import hko.nowcast.vm.NowcastViewModel;

import unnamed.DelegatingActivityBase;

/**
 * Nowcast screen: the rainfall and lightning nowcast map of one location. The location comes in
 * the intent (getIntent) and changes when the map is tapped inside Hong Kong (refresh).
 */
public final class NowcastActivity extends DelegatingActivityBase {
    public static final String EXTRA_LATLNG = "nowcast_latlng";
    private static final String STATE_CONTAINER_ID = "nowcast_container_id";

    private int containerId;

    public NowcastViewModel viewModel;
    public NowcastMapFragment mapFragment;
    public LatLng latLng;

    /**
     * The 2 passed to the base constructor picks this screen's injector.
     */
    public NowcastActivity() {super(2);}

    public static Intent getIntent(Context context, MyLatLng latLng) {
        Intent intent = new Intent(context, NowcastActivity.class);
        if (latLng != null) {
            intent.putExtra(EXTRA_LATLNG, latLng.toJson());
        }
        return intent;
    }

    public static Intent getIntent(Context context, MyLocation myLocation) {
        return getIntent(context, myLocation != null ? myLocation.getLatLng() : null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        containerId = savedInstanceState != null
                ? savedInstanceState.getInt(STATE_CONTAINER_ID, View.generateViewId())
                : View.generateViewId();
        container.setId(containerId);
        setContentView(container);
        pageName = localResReader.getResString("rainfall_lightning_nowcast_title_");
        refreshButtonMode = REFRESH_BUTTON_ALWAYS_SHOW;

        viewModel = new ViewModelProvider(this).get(NowcastViewModel.class);
        viewModel.getIsRainfallShowLiveData().setValue(true);
        viewModel.getIsLightningShowLiveData().setValue(true);

        MyLatLng myLatLng = MyLatLng.create(getIntent().getStringExtra(EXTRA_LATLNG));
        latLng = myLatLng != null ? myLatLng.toGoogleLatLng() : preferenceControl.getLatLng();

        if (savedInstanceState == null) {
            mapFragment = new NowcastMapFragment();
            getSupportFragmentManager().beginTransaction().replace(container.getId(), mapFragment).commitNow();
        } else {
            mapFragment = (NowcastMapFragment) getSupportFragmentManager().findFragmentById(container.getId());
        }
        mapFragment.getReplaySubject().onNext(new Integer[0]);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(STATE_CONTAINER_ID, containerId);
    }

    @Override
    public void onStart() {
        super.onStart();
        refresh(latLng);
    }

    /**
     * The refresh item: shows the nowcast of the current location again.
     */
    @Override
    public void refresh() {
        refresh(latLng);
    }

    /**
     * Shows the nowcast of another location (a tap on the map inside Hong Kong).
     */
    public void refresh(LatLng latLng) {
        if (latLng == null) {
            return;
        }
        this.latLng = latLng;
        // Called once the fragment's own onMapReady has set its map.
        mapFragment.getMapAsync(googleMap -> mapFragment.setCurrentMarker(latLng));
    }
}
