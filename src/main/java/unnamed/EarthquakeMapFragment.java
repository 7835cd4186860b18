/*
 * Shows earthquakes as markers on a map, with a popup of details for each marker. When the view is
 * created, it looks up the view model, draws the marker icons into PNG files in the cache
 * directory and subscribes to three static loggers. When the map is ready, it builds two marker
 * controllers and loads the markers. Each feed update from the view model replaces the earthquake
 * list and runs loadEarthquakes again. That method rebuilds every marker, keeps markerEarthquakes
 * so getInfoWindow can fill the tooltip, and restarts the periodic subscription held in
 * disposables. Every clear-and-add on disposables happens while holding its lock.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import hk.gov.nordatia.android.maps.model.LatLng;

import hko.CalleVo_v1_0.R;
import hko.vo.LocallyFeltEarthquake;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Serves as both the info-window adapter and the marker click listener, but only for
 * magnitudeMarkers; latestMarkers gets its own MarkerRenderer.
 */
public final class EarthquakeMapFragment extends BaseFragment implements MapInfoWindowAdapter, MapMarkerClickListener
{

    /**
     * Set in onViewCreated; stays null if the view-model key cannot be built, and loadEarthquakes
     * then fails inside its catch.
     */
    public EarthquakeViewModel viewModel;

    /**
     * Both controllers are created in onMapReady on one shared layer adapter; until then they are
     * null, and any load that runs earlier is dropped by the catch in loadEarthquakes.
     */
    public MapController magnitudeMarkers;
    public MapController latestMarkers;

    /**
     * Static, so every instance shares it; it must be set before createIcons writes files and
     * before markers decode them.
     */
    public static String cacheDirectory;
    /**
     * Pieces of the cache file names, for example eq_circle_5, eq_circle_redBorder and
     * eq_circle_3_redBorder.
     */
    public static final String circlePrefix = "eq_circle_";
    public static final String redBorderName = "redBorder";
    public static final String redBorderSuffix = "_redBorder";
    public static final String localFeltSuffix = "localFelt";

    /**
     * Maps each marker from createMarker back to its earthquake; a failed createMarker returns
     * null, so a null key can appear, which HashMap accepts.
     */
    public HashMap<MapState, Earthquake> markerEarthquakes;
    /**
     * Cleared on each load; holds only the markers of locally felt earthquakes.
     */
    public final LinkedList<MapState> localFeltMarkers = new LinkedList<>();

    public View tooltipView;

    /**
     * The earthquake sorted last in the most recent non-empty load; an empty list leaves the
     * previous value in place.
     */
    public Earthquake latestEarthquake;
    public MapState latestMarker;

    public boolean firstLoad = true;
    public int defaultZoom = 4;

    // Camera target once markers are loaded
    public LatLng hongKongCenter = new LatLng(22.302288, 114.174146);

    public final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Static, so all instances share them; onViewCreated subscribes them with consumer codes 0, 1
     * and 2.
     */
    public static final MapLogger redBorderSubject = new MapLogger();
    public static final MapLogger localFeltSubject = new MapLogger();
    public static final MapLogger eqShowSubject = new MapLogger();

    public List<Earthquake> earthquakes;
    public SimpleDateFormat dateFormat;

    /**
     * Clamp range for icon levels; levels 5 to 8 also index EarthquakeFormatter.COLORS as 0 to 3.
     */
    public static final Integer maxMagnitudeLevel = 8;
    public static final Integer minMagnitudeLevel = 5;

    public EarthquakeMapFragment() {
        super(0);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        markerEarthquakes = new HashMap<>();
        dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm 'HKT'", Locale.ENGLISH);
        hasOptionsMenu = false;
        menuVisible = true;
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        // Inflated once with no parent and reused for every marker's info window, so getInfoWindow
        // must reset every field it sets.
        tooltipView = inflater.inflate(R.layout.earthquake_map_tooltip, null, false);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onStop()
    {
        // Clears under the same lock that scheduleUpdates and loadEarthquakes use, so a reload
        // running at the same moment cannot re-add a subscription halfway through.
        synchronized (disposables) {
            disposables.clear();
        }
        super.onStop();
    }

    @Override
    public void onDestroyView()
    {
        synchronized (disposables) {
            disposables.clear();
        }
        super.onDestroyView();
    }

    @Override
    public void onResume()
    {
        super.onResume();
        synchronized (disposables) {
            // Holds the lock because scheduleUpdates clears and then adds, and those two steps
            // must not interleave with a reload.
            scheduleUpdates();
        }
    }

    public final void scheduleUpdates() {
        // Clearing first keeps at most one timer subscription alive after repeated resumes or
        // reloads.
        disposables.clear();
        // Builds a timer with 0 and 120 ms on the computation scheduler; each tick is handed on
        // the main thread to consumer code 4.
        disposables.add(Timer.timer(0, 120L, TimeUnit.MILLISECONDS, Schedulers.COMPUTATION).observeOn(
                AndroidSchedulers.mainThread()).subscribe(
                new EarthquakeMapConsumer(this, 4),
                RingtoneHelper.ON_ERROR,
                RingtoneHelper.ON_COMPLETE
        ));
    }

    public final void loadEarthquakes() {
        try {
            // Removes every old marker and mapping before rebuilding, so stale markers never
            // resolve to an earthquake in getInfoWindow.
            magnitudeMarkers.clear();
            latestMarkers.clear();
            markerEarthquakes.clear();

            // Reads the eq_show_HK preference, which defaults to false when unset.
            setEqShowHk(appSettings.preferences.getBoolean("eq_show_HK", false));

            if (earthquakes != null) {
                // Whatever element ends up last under comparator 6 is the one the loop records as
                // latestEarthquake.
                Collections.sort(earthquakes, new FieldSortComparator(6));

                localFeltMarkers.clear();
                boolean highlight = false;
                String id = "";

                final LocallyFeltEarthquake locallyFelt = viewModel.get_locally_felt_earthquakes().getValue();

                // A locally felt event that isDisplay accepts switches to highlight mode and
                // supplies the event id to match against.
                if (locallyFelt != null && locallyFelt.isDisplay(appSettings)) {
                    highlight = true;
                    id = StringUtils.nullToEmpty(locallyFelt.getEvid());
                }

                Earthquake highlightedEarthquake = null;
                // One pass creates every marker, finds the earthquake whose id equals the felt id,
                // and takes the last element as the latest.
                for (int i = 0; i < earthquakes.size(); i++) {
                    Earthquake earthquake = earthquakes.get(i);
                    MapState marker = createMarker(earthquake);
                    markerEarthquakes.put(marker, earthquake);

                    // A comparison happens only when hasText accepts the felt id; earthquake ids
                    // are null-guarded with nullToEmpty.
                    if (StringUtils.hasText(id) && id.contentEquals(StringUtils.nullToEmpty(earthquake.getId()))) {
                        highlightedEarthquake = earthquake;
                    }

                    if (i == earthquakes.size() - 1) {
                        latestEarthquake = earthquake;
                    }
                }

                // Without a displayable felt event, the latest earthquake is shown. In highlight
                // mode with no matching id, nothing is shown.
                if (!highlight) {
                    if (latestEarthquake != null) {
                        highlightedEarthquake = latestEarthquake;
                    }
                }

                if (highlightedEarthquake != null) {
                    showEarthquake(highlightedEarthquake);
                }

                if (latestEarthquake != null) {
                    // Adds the red latest-event marker and restarts the timer under the lock, so
                    // only one subscription survives each reload.
                    synchronized (disposables) {
                        disposables.clear();
                        addLatestMarker(latestEarthquake.getLatLng());
                        scheduleUpdates();
                    }
                }
            }
        } catch (Exception ignored) {}
    }

    /**
     * For example, magnitude 6.7 gives intValue 6 and eq_circle_6; 4.2 is clamped up to
     * eq_circle_5, and 9.1 down to eq_circle_8. A null magnitude throws here, and the caller's
     * catch turns that into a null marker.
     */
    private String getIconName(Earthquake earthquake) {
        String iconName = circlePrefix + Math.max(minMagnitudeLevel, Math.min(maxMagnitudeLevel, earthquake.getMagnitude().intValue()));

        if (earthquake.isLocalFelt()) {
            iconName = circlePrefix + localFeltSuffix;
        }
        return iconName;
    }

    public final MapState createMarker(final Earthquake earthquake) {
        MapState marker = null;
        try {
            String iconName = getIconName(earthquake);
            String iconFileName = cacheDirectory + File.separator + iconName;
            String magStr = "";
            boolean locallyFelt = false;
            // The title uses the lower bound of the magnitude band: 6.7 falls in range_6, while
            // anything below 5 or a null magnitude leaves an empty title.
            if (earthquake.getMagnitude() != null) {
                float magnitude = earthquake.getMagnitude().floatValue();
                if (magnitude >= 8) {
                    magStr = getString(R.string.earthquake_magnitude_range_8);
                } else if (magnitude >= 7) {
                    magStr = getString(R.string.earthquake_magnitude_range_7);
                } else if (magnitude >= 6) {
                    magStr = getString(R.string.earthquake_magnitude_range_6);
                } else if (magnitude >= 5) {
                    magStr = getString(R.string.earthquake_magnitude_range_5);
                }
            }
            BitmapDescriptor icon;
            if (earthquake.isLocalFelt()) {
                // Locally felt events use eqLocalFelt.png written by createIcons, whatever the
                // magnitude level. Their title gets the felt text on a second line, or starts with
                // a newline when magStr is empty.
                iconFileName = cacheDirectory + File.separator + "eqLocalFelt.png";
                Bitmap bitmap = BitmapFactory.decodeFile(iconFileName);
                icon = new BitmapDescriptor(bitmap);
                magStr = String.format("%1$s\n%2$s", magStr, getString(R.string.earthquake_felt_in_hk));
                locallyFelt = true;
            } else {
                Bitmap bitmap = BitmapFactory.decodeFile(iconFileName);
                icon = new BitmapDescriptor(bitmap);
            }
            // Centred on the epicentre with z-index 1, so it draws above the latest-event ring,
            // which has z-index 0.
            marker = magnitudeMarkers.createMarker(new MarkerOptions()
                .setPosition(earthquake.getLatLng())
                .setTitle(magStr)
                .setIcon(icon)
                .setAnchor(0.5F, 0.5F)
                .setZIndex(1.0F)
            );
            if (locallyFelt) {
                localFeltMarkers.add(marker);
            }
        } catch (Exception ignored) {}
        return marker;
    }

    public final void addLatestMarker(LatLng latLng) {
        try {
            // Decodes the red ring icon drawn by createIcons; the marker sits at the same centred
            // anchor as the magnitude marker but beneath it.
            String iconName = cacheDirectory + File.separator + circlePrefix + redBorderName;
            Bitmap bitmap = BitmapFactory.decodeFile(iconName);
            latestMarker = latestMarkers.createMarker(new MarkerOptions()
                .setIcon(new BitmapDescriptor(bitmap))
                .setTitle(getString(R.string.earthquake_latest_event))
                .setPosition(latLng)
                .setZIndex(0.0F)
                .setAnchor(0.5F, 0.5F));
        } catch (Exception ignored) {}
    }

    private void createIcons() {
        // Base icon size in pixels: the dp_6 dimension, rescaled for the host activity.
        int size = Math.round(getResources().getDimension(R.dimen.dp_6));
        size = JsonMapper2.getScaledSize(getHostActivity(), size);

        // magnitude levels
        final float borderW = 0.04F * size;

        Paint magnitudeFillPaint = new Paint();
        magnitudeFillPaint.setAntiAlias(true);
        magnitudeFillPaint.setStyle(Paint.Style.FILL);

        Paint magnitudeStrokePaint = new Paint();
        magnitudeStrokePaint.setAntiAlias(true);
        magnitudeStrokePaint.setStyle(Paint.Style.STROKE);
        magnitudeStrokePaint.setStrokeWidth(borderW);
        magnitudeStrokePaint.setColor(Color.BLACK);

        for (int i = minMagnitudeLevel; i <= maxMagnitudeLevel; i++) {
            String iconName = circlePrefix + i;
            iconName = ArrayUtils.joinPath(new StringBuilder().append(cacheDirectory), File.separator, iconName);
            File icon = new File(iconName);

            // Continuing size 40: the bitmap is ceil(43.2) = 44 px square, the centre is (40 +
            // 1.6) / 2 = 20.8 and the radius is 20. The 1.6 stroke spans 0 to 41.6, which stays
            // inside the bitmap.
            double width = size + (borderW * 2);
            double height = size + (borderW * 2);
            Bitmap bitmap = Bitmap.createBitmap(
                (int)Math.ceil(width), (int)Math.ceil(height), Bitmap.Config.ARGB_4444);
            // Level i picks colour index i minus 5, so levels 5 to 8 read entries 0 to 3.
            magnitudeFillPaint.setColor(EarthquakeFormatter.COLORS[i - minMagnitudeLevel]);
            Canvas canvas = new Canvas(bitmap);
            canvas.drawColor(Color.TRANSPARENT);
            float x = (size + borderW) / 2;
            float y = (size + borderW) / 2;
            float radius = size / 2F;
            canvas.drawCircle(x, y, radius, magnitudeFillPaint);
            canvas.drawCircle(x, y, radius, magnitudeStrokePaint);
            try {
                // PNG is lossless, so the quality value 50 has no effect.
                bitmap.compress(Bitmap.CompressFormat.PNG, 50, new FileOutputStream(icon));
            } catch (FileNotFoundException ignored) {}
        }

        // Red border
        final float redBorderW = borderW * 4.0F;

        Paint redFillPaint = new Paint();
        redFillPaint.setAntiAlias(true);
        redFillPaint.setStyle(Paint.Style.STROKE);
        redFillPaint.setStrokeWidth(redBorderW);
        redFillPaint.setColor(Color.RED);

        String redBorderName_ = circlePrefix + redBorderName;
        String iconName = ArrayUtils.joinPath(new StringBuilder().append(cacheDirectory), File.separator, redBorderName_);
        File icon = new File(iconName);

        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_4444);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.TRANSPARENT);
        float x = size / 2F;
        float y = size / 2F;
        float radius = (size - redBorderW) / 2F;
        canvas.drawCircle(x, y, radius, redFillPaint);
        try {
            bitmap.compress(Bitmap.CompressFormat.PNG, 50, new FileOutputStream(icon));
        } catch (FileNotFoundException ignored) {}

        // Expanding red border
        final int pulseDivisions = 8;
        final float pulseSize = 0.2F;

        // Eight rings, each 20% of size larger than the last. For size 40, frame 0 is 40 + 8 = 48
        // px and frame 7 is 40 + 64 = 104 px, saved as eq_circle_0_redBorder up to
        // eq_circle_7_redBorder.
        for (int i = 0; i < pulseDivisions; i++) {
            File f;
            float percentSize = (pulseSize * size * (i + 1));
            int expandedSize = (int) percentSize + size;
            if (expandedSize <= 0) {
                expandedSize = size;
            }
            Paint redBorderFillPaint = new Paint();
            redBorderFillPaint.setAntiAlias(true);
            redBorderFillPaint.setStyle(Paint.Style.STROKE);
            redBorderFillPaint.setStrokeWidth(redBorderW);
            redBorderFillPaint.setColor(Color.RED);
            Bitmap expandingBitmap = Bitmap.createBitmap(expandedSize, expandedSize, Bitmap.Config.ARGB_4444);
            Canvas canvas2 = new Canvas(expandingBitmap);
            canvas2.drawColor(Color.TRANSPARENT);
            float x2 = expandedSize / 2F;
            float y2 = expandedSize / 2F;
            // The radius is inset by half the stroke width on each side, so the thick ring touches
            // the edge of the enlarged bitmap without being clipped.
            float radius2 = (expandedSize - redBorderW) / 2F;
            canvas2.drawCircle(x2, y2, radius2, redFillPaint);
            String name = ArrayUtils.joinPath(new StringBuilder().append(cacheDirectory), File.separator, circlePrefix + i + redBorderSuffix);
            f = new File(name);
            try {
                expandingBitmap.compress(Bitmap.CompressFormat.PNG, 50, new FileOutputStream(f));
            } catch (FileNotFoundException ignored) {}
        }

        // Locally Felt
        try (FileOutputStream out = new FileOutputStream(cacheDirectory + File.separator + "eqLocalFelt.png")) {
            // The drawable is scaled to the same size square as the circles, and
            // try-with-resources closes the stream even when decoding fails.
            Bitmap bmp = BitmapFactory.decodeResource(getResources(), hko.CalleVo_v1_0.R.drawable.eq_localfelt);
            bmp = Bitmap.createScaledBitmap(bmp, size, size, true);
            bmp.compress(Bitmap.CompressFormat.PNG, 50, out);
        } catch (Exception ignored) {}

        // Locally Felt (White)
        try (FileOutputStream out = new FileOutputStream(cacheDirectory + File.separator + "eqLocalFeltW.png")) {
            // The white variant is scaled and saved in the same way under eqLocalFeltW.png.
            Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.drawable.eq_localfelt_w);
            bmp = Bitmap.createScaledBitmap(bmp, size, size, true);
            bmp.compress(Bitmap.CompressFormat.PNG, 50, out);
        } catch (Exception ignored) {}
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        final HostActivity2 hostActivity = getHostActivity();

        // Resolves the view model from the host activity's store, factory and creation extras, so
        // it is shared with the activity; the key is the default-key prefix followed by the
        // qualified class name.
        final ViewModelStore store = hostActivity.getViewModelStore();
        final ViewModelFactory2 factory = hostActivity.getDefaultViewModelProviderFactory();
        final CreationExtras extras = CoreHelpers.defaultCreationExtras(hostActivity, store, factory);
        ComponentContainer container = new ComponentContainer(store, factory, extras);

        ClassReference vmClass = Rules.classReferenceOf(EarthquakeViewModel.class);
        String vmKey = vmClass.getQualifiedName();
        // With no qualified name, the method returns before observing the feed, creating icons or
        // subscribing the loggers.
        if (vmKey == null) {
            Log2.error("Local and anonymous classes can not be ViewModels");
            return;
        }

        viewModel = (EarthquakeViewModel)container.get(vmClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(vmKey));
        // Observed with the view's lifecycle owner. Each emission replaces the list and reloads,
        // but before onMapReady the controllers are null and the load is dropped in its catch.
        viewModel.get_earthquake_feed().observe(getViewLifecycleOwner(), earthquakes -> {
            this.earthquakes = earthquakes;
            loadEarthquakes();
        });

        AppServices.getInstance();

        // Must come before createIcons, which writes every icon under this path.
        cacheDirectory = hostActivity.getCacheDir().getAbsolutePath();
        createIcons();

        // These three subscriptions live in viewDisposables; each logger's events reach its
        // consumer code on the main thread.
        viewDisposables.add(eqShowSubject.observeOn(AndroidSchedulers.mainThread()).subscribe(
            new EarthquakeMapConsumer(this, 0 ),
            RingtoneHelper.ON_ERROR,
            RingtoneHelper.ON_COMPLETE)
        );
        viewDisposables.add(redBorderSubject.observeOn(AndroidSchedulers.mainThread()).subscribe(
            new EarthquakeMapConsumer(this, 1),
            RingtoneHelper.ON_ERROR,
            RingtoneHelper.ON_COMPLETE
        ));
        viewDisposables.add(localFeltSubject.observeOn(AndroidSchedulers.mainThread()).subscribe(
            new EarthquakeMapConsumer(this, 2),
            RingtoneHelper.ON_ERROR,
            RingtoneHelper.ON_COMPLETE
        ));

        inject(this);
    }

    @Override
    public void onMapReady(MapPresenter mapPresenter) {
        super.onMapReady(mapPresenter);
        // Zoom is limited to the range 2 to 8, and the camera first animates to the default centre
        // at zoom 5.
        this.mapPresenter.setMinZoom(2.0);
        this.mapPresenter.setMaxZoom(8.0);

        CameraUpdate cameraUpdate = new CameraUpdate(JsonMapper2.DEFAULT_CENTER, 5.0);
        this.mapPresenter.animateCamera(cameraUpdate);

        MapLayerAdapter layerAdapter = new MapLayerAdapter(mapPresenter);

        // Only magnitudeMarkers reports clicks and info windows to this fragment; latestMarkers
        // renders its info through MarkerRenderer.
        magnitudeMarkers = new MapController(layerAdapter);
        magnitudeMarkers.setMapListener(this);
        magnitudeMarkers.setInfoListener(this);

        latestMarkers = new MapController(layerAdapter);
        latestMarkers.setInfoListener(new MarkerRenderer(getContext()));

        // Runs after both controllers exist, so the marker calls in loadEarthquakes can succeed
        // from this point on.
        loadEarthquakes();

        // The camera moves to hongKongCenter only when the load produced at least one mapping.
        if (!markerEarthquakes.isEmpty()) {
            this.mapPresenter.moveCamera(CameraUpdates.forLatLng(hongKongCenter));
        }
    }

    @Override
    public View getInfoContents(MapState marker)
    {
        // Returns null because getInfoWindow supplies the whole window.
        return null;
    }

    @Override
    public View getInfoWindow(MapState marker)
    {
        try {
            Earthquake earthquake = markerEarthquakes.get(marker);
            // A marker with no mapping gets the reused tooltip unchanged from the previous fill.
            // Magnitudes are truncated to one decimal place: 6.78 shows as 6.7 and 5 as 5.0.
            if (earthquake != null) {
                ((TextView)tooltipView.findViewById(R.id.hkt)).setText(stringResolver.getString("earthquake_hkt_") + ": ");
                ((TextView)tooltipView.findViewById(R.id.magnitude)).setText(stringResolver.getString("earthquake_magnitude_") + ":");
                ((TextView)tooltipView.findViewById(R.id.latlng)).setText(stringResolver.getString("earthquake_latlng_") + ":");
                ((TextView)tooltipView.findViewById(R.id.location)).setText(stringResolver.getString("earthquake_location_") + ":");
                ((TextView)tooltipView.findViewById(R.id.hkt_content)).setText(dateFormat.format(earthquake.getTime()));
                ((TextView)tooltipView.findViewById(R.id.magnitude_content)).setText(earthquake.getMagnitude().setScale(1, BigDecimal.ROUND_DOWN).toPlainString());
                TextView latLng = tooltipView.findViewById(R.id.latlng_content);
                latLng.setText(EarthquakeFormatter.formatLatLng(earthquake.getLatLng()));
                // The accessibility description is built separately from the visible formatted
                // text.
                latLng.setContentDescription(ContentDescriptionUtils.getContentDescription(getResources(), earthquake.getLatLng()));
                ((TextView)tooltipView.findViewById(R.id.location_content)).setText(earthquake.getLocation());
                final TextView localFelt_str = tooltipView.findViewById(R.id.local_felt_string);
                final View local_felt_header = tooltipView.findViewById(R.id.local_felt_container);
                // The felt section must be shown, or cleared and hidden, on every fill because the
                // tooltip view is shared between markers.
                if (earthquake.isLocalFelt()) {
                    local_felt_header.setVisibility(View.VISIBLE);
                    String localFeltInfo = EarthquakeFormatter.formatLocalFelt(resourceHelper, stringResolver, earthquake.getLocalFeltInfo());
                    localFelt_str.setText(localFeltInfo);
                } else {
                    localFelt_str.setText("");
                    local_felt_header.setVisibility(View.GONE);
                }
            }
            return tooltipView;
        } catch(Exception ignored) {
            return null;
        }
    }

    @Override
    public boolean onMarkerClick(MapState marker) {
        // Hides the info window and centres the camera on the clicked marker.
        marker.hideInfoWindow();
        mapPresenter.moveCamera(CameraUpdates.forLatLng(marker.getPosition()));
        return true;
    }

    public final void showEarthquake(Earthquake earthquake) {
        try {
            if (mapPresenter != null) {
                // Skipped until the map presenter exists. Otherwise background task 7 runs on the
                // IO scheduler, and its result reaches consumer code 3 on the main thread, tracked
                // in showDisposables.
                showDisposables.add(new Observable2(new BackgroundTask(7, this, earthquake), 1)
                    .subscribeOn(Schedulers.IO)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new ConsumerObserver(
                                    new EarthquakeMapConsumer(this, 3),
                                    RingtoneHelper.ON_ERROR,
                                    RingtoneHelper.ON_COMPLETE
                    ))
                );
            }
        } catch (Exception ignored) {}
    }

}
