/*
 * Shows a map limited to Hong Kong and lets a tap pick a location that is shared through an
 * activity-scoped QuestionViewModel. onViewCreated fetches the view model and starts loading the
 * map. onMapReady sets the zoom limits, registers the fragment with the presenter, builds the
 * marker controller and observes the view model's location. A tap inside Hong Kong writes the
 * point back into that same LiveData, so the observer sees taps as well as values set elsewhere. A
 * tap outside only shows a toast.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import common.location.vo.MyLatLng;

import hk.gov.nordatia.android.maps.model.LatLng;

/**
 * The fragment that contains the Hong Kong map
 */
public final class HkMapFragment extends BaseMapFragment implements MapTapListener {

    /* Default map mode */
    public static final int DEFAULT_MODE;

    /* General */
    public MapLayer mapLayer;
    public LocationProvider hongKongBounds;
    public MapController markerManager;

    /* ViewModels */
    public QuestionViewModel viewModel;

    static {
        DEFAULT_MODE = 0;
    }

    public HkMapFragment() {
        super(3);
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // This flag is switched on in onCreate, before onViewCreated starts loading the map.
        USE_POINT_ANNOTATION = true;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The view model is scoped to the activity, so other fragments of the same activity share
        // the selected location.
        viewModel = new ViewModelProvider(requireActivity()).get(QuestionViewModel.class);

        loadMap(this);
    }

    @Override
    public final void onMapReady(@NonNull MapPresenter presenter) {
        super.onMapReady(presenter);

        /* Adjust zoom bounds */
        presenter.setMinZoom(9.0);
        presenter.setMaxZoom(17.0);

        /* Register this fragment with the presenter */
        presenter.sourceProvider = this;

        /* Initialise the MarkerManager */
        markerManager = new MapController(new MapOverlayFactory(presenter));

        /* Initialise Information Listener */
        try {
            // If no context is attached, requireContext throws, and the marker controller is left
            // without an info listener.
            markerManager.infoListener = new MarkerRenderer(requireContext());
        } catch (Exception e) {
            // Do nothing
        }

        /* Observe the selected location */
        try {
            LiveData<MyLatLng> mutableLiveData = viewModel.locationData;
            LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
            // The observer is bound to the view lifecycle, so updates stop when the view is
            // destroyed while the fragment lives on.
            mutableLiveData.observe(viewLifecycleOwner, new SwitchConsumer(this, 3));
        } catch (Exception e) {
            // Do nothing
        }
    }

    @Override
    public final void onMapTap(LatLng latLng) {
        FragmentActivity activity = getActivity();
        // Taps that arrive after the fragment is detached are ignored.
        if (activity != null) {
            MyLatLng myLatLng = new MyLatLng(latLng);
            if (hongKongBounds.isWithinHongKong(myLatLng)) {
                QuestionViewModel viewModel2 = viewModel;
                // viewModel stays null until onViewCreated has run.
                if (viewModel2 != null) {
                    viewModel2.locationData.setValue(myLatLng);
                }
            } else {
                String outside = strings.get("cwos_map_outside_hk_");
                Toast.makeText(activity, outside, Toast.LENGTH_SHORT).show();
            }
        }
    }

}
