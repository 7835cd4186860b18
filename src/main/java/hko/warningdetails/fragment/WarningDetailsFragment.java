/*
 * Shows one warning's details as a pager page. The page index from its arguments or saved state
 * selects an item from the activity-wide view model, and each download time posted there triggers
 * loadDetails. loadDetails reads the cached text or downloads it on an IO thread, then posts the
 * result to the fragment's own view model. onDetailsUpdate sets the text and visibility and
 * attaches the map fragment the first time polygons arrive. Map readiness is reported back to the
 * fragment view model, whose detailsOnMapReady stream drives onDetailsOnMapReady to redraw the
 * outline and thunderstorm region layers.
 */
package hko.warningdetails.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import c9.Hilt_WarningDetailsFragment;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.maps.android.SphericalUtil;
import com.google.maps.android.data.geojson.GeoJsonFeature;
import com.google.maps.android.data.geojson.GeoJsonLayer;
import com.google.maps.android.data.geojson.GeoJsonPolygonStyle;

import common.CommonLogic;
import common.DownloadHelper;
import common.StorageHelper;
import common.ViewHelper;
import common.vm.MyObservatoryViewModel;

import dagger.hilt.android.AndroidEntryPoint;

import hko.CalleVo_v1_0.DownloadData;
import hko.CalleVo_v1_0.R;
import hko.vo.Path;
import hko.vo.ThunderStormWarning;
import hko.warningdetails.WarningDetailsUtils;
import hko.warningdetails.adapter.WarningDetailsItem;
import hko.warningdetails.databind.WarningDetailsBinding;
import hko.warningdetails.viewmodel.WarningDetailsFragmentViewModel;
import hko.warningdetails.viewmodel.WarningDetailsViewModel;
import hko.warningdetails.vo.VHotDetailsData;
import hko.warningdetails.vo.WarningDetailsData;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONException;
import org.json.JSONObject;

@AndroidEntryPoint
public class WarningDetailsFragment extends Hilt_WarningDetailsFragment implements OnMapReadyCallback, GoogleMap.OnMapLoadedCallback {
    public static final int DISPLAY_DETAIL = 0;
    public static final int DISPLAY_UPDATING = 1;

    @Inject
    public DownloadHelper downloadHelper;
    @Inject
    public DownloadData downloadData;
    @Inject
    public CompositeDisposable onCreateHiltDisposable;

    public MyObservatoryViewModel sharedViewModel;
    public WarningDetailsViewModel viewModel;
    public WarningDetailsFragmentViewModel fragmentViewModel;
    public WarningDetailsBinding binding;

    public SupportMapFragment mapFragment;
    public GoogleMap googleMap;
    /**
     * These are the layers currently drawn on the map, kept so the next update can remove them
     * before adding new ones.
     */
    public GeoJsonLayer warningLayer, secondaryLayer;

    public Path cachePath;
    public int index;

    /**
     * The adapter calls this with the page position. onCreate and onSaveInstanceState read and
     * write the same key.
     */
    public static Bundle createBundle(int index) {
        Bundle bundle = new Bundle();
        bundle.putInt("bundle_index", index);
        return bundle;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        if (args != null)
            index = args.getInt("bundle_index", -1);
        // Saved state is consulted only when the arguments held no usable index. With no arguments
        // at all, index keeps its default of 0 and this fallback is skipped.
        if (index < 0 && savedInstanceState != null)
            index = savedInstanceState.getInt("bundle_index", -1);

        // reference to the cache folder "warningDetails"
        cachePath = StorageHelper.getInternalCachePath(context, "warningDetails");
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        try {
            outState.putInt("bundle_index", index);
        } catch (Exception ignored) {
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        binding = WarningDetailsBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The two activity-scoped view models are shared by all pages, while the fragment view
        // model below belongs to this page only.
        sharedViewModel = new ViewModelProvider(requireActivity()).get(MyObservatoryViewModel.class);
        viewModel = new ViewModelProvider(requireActivity()).get(WarningDetailsViewModel.class);
        fragmentViewModel = new ViewModelProvider(this).get(WarningDetailsFragmentViewModel.class);
        fragmentViewModel.preMapAsync();

        // Both observers follow the view lifecycle, so they stop when the view is destroyed, even
        // if the fragment lives on.
        fragmentViewModel.details.observe(getViewLifecycleOwner(), this::onDetailsUpdate);
        fragmentViewModel.detailsOnMapReady.observe(getViewLifecycleOwner(), this::onDetailsOnMapReady);

        // Camera centred between the corners of Hong Kong
        mapFragment = SupportMapFragment.newInstance(new GoogleMapOptions()
                .camera(new CameraPosition.Builder().target(SphericalUtil.interpolate(
                        WarningDetailsUtils.HK_BOTTOM_LEFT, WarningDetailsUtils.HK_TOP_RIGHT, 0.5
                )).zoom(9.5f).build()
                )
        );

        // The icon image is picked by the current language. The click opens the landslide link,
        // and any failure to start an activity for it is ignored.
        binding.reportedLandslide.setContentDescription(localResReader.getResString("reported_landslides_"));
        binding.reportedLandslide.setImageResource(localResReader.getDrawableIdIgnoreLang("reported_landslide_" + prefControl.getLanguage()));
        binding.reportedLandslide.setOnClickListener(v -> {
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(localResReader.getResString("warning_details_landslide_link_"))));
            } catch (Exception e) {
                // ignore
            }
        });

        // Each download time from the activity reloads this page's details
        viewModel.downloadSource.observe(getViewLifecycleOwner(), this::loadDetails);

        // Layout size changes flow into mapDimension below, and the view model's
        // mapDimensionOnMapReady stream hands them back here to size the map view.
        fragmentViewModel.mapDimensionOnMapReady.observe(getViewLifecycleOwner(), dimension -> WarningDetailsUtils.onMapDimensionUpdate(googleMap, dimension));
        // The subscriber runs on the main thread because LiveData.setValue must be called there.
        onViewCreatedDisposable.add(ViewHelper.onDimensionUpdate(binding.mapLayout, true)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(dimension -> fragmentViewModel.mapDimension.setValue(dimension)));
    }

    /**
     * Downloads the details of this page's warning once per download time; a page already
     * updated for that time reads them from its cache file.
     */
    public final void loadDetails(Long time) {
        // Nothing is fetched until an item exists at this index and a download time has been
        // posted.
        final WarningDetailsItem item = viewModel.getWarningDetailsItem(index);
        if (item == null || time == null) {
            return;
        }
        final String code = item.getWarning().getId();
        // The data link is looked up per warning code. For example, code ts reads the resource
        // warning_ts_data_link_.
        final String url = localResReader.getResString("warning_" + code + "_data_link_");
        // This is computed on the main thread before the background work starts, so the task uses
        // the state as of this time value.
        final boolean isUpdated = viewModel.isUpdated(url, time);
        onViewCreatedDisposable.add(Observable.fromCallable(() -> {
                    // Each warning code has its own file in the cache folder, so pages do not
                    // overwrite each other's text.
                    Path cacheFile = cachePath.getPath(code);
                    String content;
                    if (isUpdated) {
                        content = cacheFile.loadJson();
                    } else {
                        content = downloadData.downloadText(url);
                        // A failed download leaves the previous cache file untouched, and
                        // trimToEmpty below turns the null content into an empty string.
                        if (content != null) {
                            cacheFile.write(cacheFile.getFile(), content);
                        }
                    }
                    WarningDetailsData data = new WarningDetailsData();
                    data.setCode(code);
                    data.setStatus(item.getStatus());
                    data.setWarningDetailsData(StringUtils.trimToEmpty(content));
                    if ("vhot".equals(code)) {
                        VHotDetailsData vHotDetailsData = VHotDetailsData.getInstance(context);
                        if (vHotDetailsData != null) {
                            data.setVHotDetails(vHotDetailsData.getContent().getText(prefControl.getLanguage()));
                        }
                    }
                    if ("ts".equals(code)) {
                        // Only the thunderstorm page gets GeoJSON, which is what makes
                        // onDetailsUpdate show the map.
                        data.setGeoJson(WarningDetailsUtils.getThunderStormPolygons(context));
                        // The regions in force, whose polygon the map fills.
                        data.setThunderStormWarning(ThunderStormWarning.getInstance(downloadData.downloadText(localResReader.getResString("thunderstorm_wts_region_data_source_"))));
                    }
                    return data;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {
                    // The URL is marked updated for this time only on success. An error skips both
                    // this and the display update.
                    viewModel.update(url, time);
                    fragmentViewModel.details.setValue(data);
                }, throwable -> {
                }));
    }

    /**
     * Shows the details text; the landslide icon only on the landslip page, and the map only
     * where the details carry polygons.
     */
    public final void onDetailsUpdate(WarningDetailsData data) {
        if (data == null) {
            return;
        }
        binding.reportedLandslide.setVisibility("landslip".equals(data.getCode()) ? View.VISIBLE : View.GONE);
        boolean hasMap = data.getGeoJson() != null;
        // the map fragment is attached only once
        if (hasMap && !mapFragment.isAdded()) {
            // The transaction puts the map into the container view. getMapAsync later calls
            // onMapReady on the main thread.
            getChildFragmentManager().beginTransaction().replace(R.id.map_layout, mapFragment).commit();
            mapFragment.getMapAsync(this);
        }
        binding.mapLayout.setVisibility(hasMap ? View.VISIBLE : View.GONE);
        // The vhot page prefers its separately loaded text. Any other code, or vhot without that
        // text, shows the downloaded details parsed as HTML.
        if ("vhot".equals(data.getCode()) && data.getVHotDetails() != null) {
            binding.content.setText(CommonLogic.fromHtml(data.getVHotDetails()));
        } else {
            binding.content.setText(CommonLogic.fromHtml(data.getWarningDetailsData()));
        }
    }

    /**
     * Draws the outline of Hong Kong and, with a thunderstorm warning, its region once the map
     * is ready.
     */
    public final void onDetailsOnMapReady(WarningDetailsData data) {
        // Returns early until the map exists and the details carry polygons.
        if (data == null || googleMap == null || data.getGeoJson() == null) {
            return;
        }
        try {
            // Old layers are removed first so repeated updates do not stack outlines on the map.
            if (warningLayer != null) {
                warningLayer.removeLayerFromMap();
            }
            if (secondaryLayer != null) {
                secondaryLayer.removeLayerFromMap();
            }
            warningLayer = createLayerExcludingDefaultPolygon(googleMap, data.getGeoJson());
            warningLayer.addLayerToMap();
            // The second, filled layer is added only when a thunderstorm region was loaded.
            if (data.getThunderStormWarning() != null) {
                secondaryLayer = createLayerExcludingPolygon(data.getThunderStormWarning(), googleMap, data.getGeoJson());
                secondaryLayer.addLayerToMap();
            }
        } catch (JSONException e) {
            // ignore
        }
    }

    /**
     * Parses the full GeoJSON and strips it down to the single Hong Kong outline polygon, drawn as
     * a black border with a transparent fill. Features are collected first and removed afterwards,
     * so the feature collection is not changed while it is being iterated. Throws JSONException
     * when the string is not valid JSON.
     */
    public final GeoJsonLayer createLayerExcludingDefaultPolygon(GoogleMap googleMap, String geoJsonString) throws JSONException {
        List<GeoJsonFeature> featuresToRemove = new LinkedList<>();

        GeoJsonLayer layer = new GeoJsonLayer(googleMap, new JSONObject(geoJsonString));
        GeoJsonPolygonStyle polygonStyle = layer.getDefaultPolygonStyle();
        // 1.5 dp is converted to pixels so the stroke keeps the same physical width on any screen
        // density.
        polygonStyle.setStrokeWidth(CommonLogic.dipToPixels(context, 1.5f));
        polygonStyle.setStrokeColor(Color.BLACK);
        polygonStyle.setFillColor(Color.TRANSPARENT);

        // Keep only polygon "93", remove every other feature
        for (GeoJsonFeature feature : layer.getFeatures()) {
            if (!WarningDetailsUtils.THUNDERSTORM_HK_POLYGONID.equals(feature.getProperty("polygon_id")))
                featuresToRemove.add(feature);
        }
        for (GeoJsonFeature feature : featuresToRemove) {
            layer.removeFeature(feature);
        }

        return layer;
    }

    /**
     * Does the same filtering as the outline layer, but keeps only the polygon whose polygon_id
     * matches the warning's region, with a fill at alpha 127 of 255. A feature without a
     * polygon_id never matches and is removed.
     */
    public final GeoJsonLayer createLayerExcludingPolygon(ThunderStormWarning warning, GoogleMap googleMap, String geoJsonString) throws JSONException {
        final String warningPolygonId = warning.getPolygonId();
        List<GeoJsonFeature> featuresToRemove = new LinkedList<>();

        GeoJsonLayer layer = new GeoJsonLayer(googleMap, new JSONObject(geoJsonString));
        GeoJsonPolygonStyle polygonStyle = layer.getDefaultPolygonStyle();
        polygonStyle.setStrokeWidth(CommonLogic.dipToPixels(context, 1.5f));
        polygonStyle.setStrokeColor(Color.BLACK);
        polygonStyle.setFillColor(Color.argb(127, 255, 228, 76));

        // Keep only the warning's polygon, remove every other feature
        for (GeoJsonFeature feature : layer.getFeatures()) {
            if (!warningPolygonId.equals(feature.getProperty("polygon_id")))
                featuresToRemove.add(feature);
        }
        for (GeoJsonFeature feature : featuresToRemove) {
            layer.removeFeature(feature);
        }

        return layer;
    }

    @Override
    public void onMapReady(@NonNull GoogleMap googleMap) {
        // The map is stored for onDetailsOnMapReady and the dimension updates, which draw on it.
        WarningDetailsFragment.this.googleMap = googleMap;
        googleMap.getUiSettings().setCompassEnabled(false);
        // Gestures are turned off, so the page shows a fixed view around the initial camera.
        googleMap.getUiSettings().setAllGesturesEnabled(false);
        googleMap.setOnMapLoadedCallback(this);
        // Readiness here and full loading in onMapLoaded are each reported as a flag in the
        // fragment view model.
        fragmentViewModel.onMapReady.setValue(Boolean.TRUE);
    }

    @Override
    public void onMapLoaded() {
        fragmentViewModel.onMapLoaded.setValue(Boolean.TRUE);
    }
}
