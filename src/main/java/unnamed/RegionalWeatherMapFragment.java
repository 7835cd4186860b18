/*
 * Draws one labelled marker per weather station on a map for the selected weather type, and opens
 * a station's time-series graph when its marker is tapped. onCreate prepares the formatter and
 * icon sizes, onViewCreated obtains the view model, and onMapReady builds the marker factory and
 * draws the first set. populateStations filters stations by zoom level and supported function,
 * turns each value into a coloured label bitmap, and records each marked station in stationsById,
 * which onMarkerClick reads back by id. update redraws only when the zoom crosses into another
 * level. clearMarkers empties the map and stationsById together.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.fasterxml.jackson.databind.ObjectMapper;

import hk.gov.nordatia.android.maps.model.LatLng;

import hko.CalleVo_v1_0.R;
import hko.regionalweather.RegionalWeatherActivity;
import hko.vo.jsonconfig.common.JSONAwsCollection;
import hko.vo.jsonconfig.common.JSONRegionalWeatherType;
import hko.vo.jsonconfig.common.JSONWeatherStation;

import j$.util.concurrent.ConcurrentHashMap;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

public final class RegionalWeatherMapFragment extends BaseMapFragment implements MapMarkerClickListener, Updatable {

    public static final int DEFAULT_FLAG = 0;
    /**
     * Maps station id to station for each marker currently on the map. Every read and write here
     * locks on the map itself, so clearing and adding do not interleave.
     */
    public final ConcurrentHashMap stationsById = new ConcurrentHashMap();

    public FileHandle markerIconLoader;
    public CompositeDisposable disposables;
    public WeatherValueFormatter regionalWeatherHelper;
    public LabelMarkerFactory labelFactory;

    public int labelWidthPx;
    public int hillIconHeightPx;
    public int hillIconWidthPx;

    public HashSet<String> specialStationIds;

    public MarkerRenderer markerRenderer;
    public MarkerFactory map;
    /**
     * The zoom level index used for the last draw. update compares against it to decide whether to
     * redraw.
     */
    public int lastLevelIndex = 0;

    public RegionalWeatherViewModel viewModel;

    public RegionalWeatherMapFragment() {
        super(8);
    }

    public final void clearMarkers() {
        try {
            // Pending loads are disposed first, so a running task cannot add markers after the map
            // is emptied. Failures are swallowed, so clearing never throws.
            this.disposables.f();

            this.map.removeAll();

            synchronized (this.stationsById) {
                this.stationsById.clear();
            }
        } catch (Exception ignored) {
        }
    }

    public final void addStationMarker(MarkerFactory map, JSONWeatherStation station, String shortText, String longText, int backgroundColor) {
        try {
            // A station with empty short text gets no marker and is not recorded in stationsById.
            if (!StringUtils3.isEmpty(shortText)) {
                if (this.labelFactory == null) {
                    this.labelFactory = new LabelMarkerFactory(this.getHostActivity());
                }

                this.labelFactory.setBackground(new ColorDrawable(backgroundColor));
                LabelMarkerFactory labelFactory = this.labelFactory;
                // A background with luminance 0.2 or above uses the light-background label style;
                // a darker one uses the dark-background style.
                int textAppearance = ColorUtils.calculateLuminance(backgroundColor)
                                >= 0.2D ? R.style.regionalWeatherMapLabel_light_bg
                                : R.style.regionalWeatherMapLabel_dark_bg;
                Context context = labelFactory.context;
                TextView textView = labelFactory.textView;
                if (textView != null) {
                    textView.setTextAppearance(context, textAppearance);
                }
                this.labelFactory.container.setPadding(3, 0, 3, 0);
                Bitmap labelMarker = this.labelFactory.createBitmap(shortText);

                // Special stations get a composite icon. The canvas is as large as the bigger of
                // the hill icon and the label in each dimension, the hill icon is drawn first and
                // the label over it, and both sources are recycled once copied.
                if (WeatherValueFormatter.isSpecialStation(station.getId())) {
                    Bitmap hillIcon = Check.decodeBitmap(this.getResources(),
                            R.drawable.hill_icon, this.hillIconWidthPx, this.hillIconHeightPx);

                    int width = (int) Math.ceil((double) Math.max(hillIcon.getWidth(), labelMarker.getWidth()));
                    int height = (int) Math.ceil((double) Math.max(hillIcon.getHeight(), labelMarker.getHeight()));
                    Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

                    Canvas canvas = new Canvas(bitmap);
                    Check.drawBitmap(canvas, hillIcon);
                    Check.drawBitmap(canvas, labelMarker);

                    labelMarker.recycle();
                    hillIcon.recycle();
                    labelMarker = bitmap;
                }

                // For special stations, the accessibility title gains a second line naming it a
                // hill station.
                String title = WeatherValueFormatter.isSpecialStation(station.getId()) ?
                        String.format("%1$s\n%2$s", longText, this.getString(R.string.accessibility_hill_station)) : longText;

                MarkerOptions options = new MarkerOptions();
                options.title = title;
                options.position = new LatLng(station.getLatitude(), station.getLongitude());
                options.anchorU = 0.5F;
                options.anchorV = 0.5F;
                options.icon = new BitmapDescriptor(labelMarker);

                Marker2 marker = map.createMarker(options);

                // The id on the marker is the key onMarkerClick uses to find the station again.
                marker.stationId = station.getId();

                synchronized (this.stationsById) {
                    this.stationsById.put(station.getId(), station);
                }
            }
        } catch (Exception ignored) {
        }
    }

    public final void populateStations(JSONAwsCollection weatherEvent, JSONRegionalWeatherType type) {
        // Nothing is drawn until the map view exists and data has arrived.
        if (this.mapView != null && (weatherEvent != null)) {
            this.clearMarkers();

            List<JSONWeatherStation> stationList = weatherEvent.getFullStationList();

            // Lookup from station id to that station's array of data strings for this type. It is
            // cleared after the loop.
            HashMap weatherDataById = this.regionalWeatherHelper.buildLookup(type);

            for (JSONWeatherStation currentStation : stationList) {
                // Levels are cumulative: a station shows if it appears in any leveled list whose
                // index is at most the current level. Example: at level 1, a station listed only
                // at index 2 is skipped until the zoom reaches level 2.
                int currentLevel = WeatherValueFormatter.findScaleIndex(type, this.mapView.getCameraPosition().zoom);
                // without a matching level every station is shown
                boolean includeStation = currentLevel == -1;

                if (currentLevel != -1) {
                    for (int i = 0; i < type.getLeveledStationList().size(); i++) {
                        if (i > currentLevel) {
                            break;
                        }

                        if (type.getLeveledStationList().get(i).contains(currentStation.getId())) {
                            includeStation = true;
                            break;
                        }
                    }
                }

                if (!includeStation) {
                    continue;
                }

                // A station must also list this type's id among its functions.
                if (!currentStation.getFunctionList().contains(type.getId())) {
                    continue;
                }

                MarkerFactory factory = this.map;

                try {
                    String[] weatherData = (String[]) weatherDataById.get(currentStation.getId());

                    if (weatherData != null) {
                        // getDataArrayPosition selects which column of the station's data row
                        // holds this type's value.
                        String value = weatherData[type.getDataArrayPosition()];

                        value = he4.e(value);

                        // visibility of 5000 or more is rounded down to the thousand
                        if (he4.b(value) && !"M".contentEquals(value) && type.getId().equals("visi")) {
                            try {
                                // Example: 7350 becomes 7000, 5400 becomes 5000 and 4800 stays
                                // 4800. An unparsable value is left as it was.
                                double visibility = Double.parseDouble(value);
                                if (visibility >= 6000.0) {
                                    visibility = Math.floor(visibility / 1000.0) * 1000.0;
                                } else if (visibility >= 5000.0) {
                                    visibility = 5000.0;
                                }
                                value = String.valueOf((int) visibility);
                            } catch (Exception ignored) {
                            }
                        }

                        // TEXT types are drawn only when he4.b accepts the value; other display
                        // types are drawn whatever the value.
                        if (!"TEXT".equals(type.getDisplayType()) || he4.b(value)) {
                            int backgroundColor = WeatherValueFormatter.toColor(type.getId(), value);
                            String shortText = this.regionalWeatherHelper.formatValue(type.getId(), value);
                            String longText = shortText;

                            // For visibility, the asterisk marks special stations on the label
                            // only, while the title keeps the plain text. For wind, both texts
                            // come from columns 2 and 1 of the data row.
                            if ("visi".equals(type.getId())) {
                                if (this.specialStationIds.contains(currentStation.getId())) {
                                    shortText = longText + "*";
                                }
                            } else if ("wind".equals(type.getId())) {
                                WindDescriptor descriptor = new WindDescriptor(this.getResources(),
                                        weatherData[2], weatherData[1]);

                                shortText = descriptor.shortText;
                                longText = descriptor.longText;
                            }

                            this.addStationMarker(factory, currentStation, shortText, longText, backgroundColor);
                        }
                    }
                } catch (Exception ignored) {
                }
            }

            weatherDataById.clear();
        }
    }

    public final void loadCollectionAsync(JSONRegionalWeatherType type) {
        try {
            // Nothing is scheduled while the view model has no collection.
            JSONAwsCollection collection = this.viewModel.closeComboFilter.getValue();

            if (collection != null) {

                this.clearMarkers();

                CompositeDisposable disposables = this.disposables;

                CollectionSupplier task = new CollectionSupplier(this, type, collection, 4);

                b83 observable = new Observable2(task, 1)
                        .m(g24.b)
                        .h(AndroidSchedulers.a());

                Preconditions2.checkPositive(16, "capacityHint");

                Observable3 pipeline = new q83(observable);

                ReloadConsumer onSuccess = new ReloadConsumer(this);

                d33 onCompleted = RxFunctions.DEFAULT_HANDLER;

                ConsumerPair reloadObservable = new ConsumerPair(onSuccess, onCompleted);

                pipeline.subscribe(reloadObservable);

                // The subscription is added to disposables, which clearMarkers and X both call f()
                // on, so either of them reaches this subscription.
                disposables.a(reloadObservable);
            }
        } catch (Exception ignored) {
        }
    }

    public final void addMarkerWithBitmap(MarkerFactory factory, JSONWeatherStation station, String title, Bitmap icon) {

        if (icon == null) {
            return;
        }

        try {
            MarkerOptions options = new MarkerOptions();
            options.title = title;
            options.position = new LatLng(station.getLatitude(), station.getLongitude());
            options.anchorU = 0.5F;
            options.anchorV = 0.5F;
            options.icon = new BitmapDescriptor(icon);

            Marker2 marker = factory.createMarker(options);

            marker.stationId = station.getId();

            synchronized (this.stationsById) {
                this.stationsById.put(station.getId(), station);
            }
        } catch (Exception ignored) {
        }
    }

    public final void reloadType(JSONRegionalWeatherType type) {
        if (type != null) {
            try {
                String displayType = type.getDisplayType();
                // This is a string switch: the case is chosen by hash code, then confirmed with
                // equals. Only TEXT types are drawn, from the view model's current collection;
                // IMAGE and every other type draw nothing.
                switch (displayType.hashCode()) {
                    case 2571565:
                        if (!"TEXT".equals(displayType)) {
                            break;
                        }

                        this.populateStations(this.viewModel.closeComboFilter.getValue(), type);
                        break;
                    case 69775675:

                        if ("IMAGE".equals(displayType)) {
                            // nothing is drawn for image types
                        }
                }
            } catch (Exception ignored) {
            }

        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.contextReady = true;

        this.regionalWeatherHelper = new WeatherValueFormatter(this.strings);

        this.disposables = new CompositeDisposable();

        ObjectMapper objectMapper = JsonUtils.MAPPER;

        // TypedValue unit 2 is scaled pixels, so these sizes are 70sp and 30sp converted to pixels
        // and follow the user's font scale.
        this.labelWidthPx = Math.round(TypedValue.applyDimension(2, 70.0F, this.getResources().getDisplayMetrics()));
        this.hillIconHeightPx = Math.round(TypedValue.applyDimension(2, 30.0F, this.getResources().getDisplayMetrics()));

        this.hillIconWidthPx = Math.round(TypedValue.applyDimension(2, 30.0F, this.getResources().getDisplayMetrics()));

        this.markerIconLoader = AppHelpers.getDefaultFile(this.context, "regionalweather/mapMarker/");

        // Stations whose visibility labels get a trailing asterisk in populateStations.
        this.specialStationIds = new HashSet(Arrays.asList("HongKongObservatory", "UrmstonRoad", "MaWan",
                "WesternAnchorage", "SLantau", "WLammaChandCheungChau", "VictoriaHarbour", "ELammaCh",
                "KowloonBay", "TathongPoint", "WaglanandPotoiIs"));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        HostActivity hostActivity = this.requireHostActivity();
        // The store and factory come from the host activity, and the key uses the standard
        // default-key format. The fragment therefore receives the instance kept in that store and
        // shares it with anything else reading it under the same key.
        ViewModelStore store = hostActivity.getViewModelStore();
        ViewModelFactory2 defaultFactory = hostActivity.getDefaultViewModelProviderFactory();
        CreationExtras extras = CoreHelpers.createExtras(hostActivity, store, defaultFactory);
        n54 provider = new n54(store, defaultFactory, extras);
        p10 viewModelClass = ClassUtils.getClassReference(RegionalWeatherViewModel.class);
        String key = viewModelClass.b();

        // A null key leads to the failure for local and anonymous classes instead of a view model.
        if (key != null) {
            this.viewModel = (RegionalWeatherViewModel) provider.D(viewModelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:" + key);
            this.labelFactory = new LabelMarkerFactory(hostActivity);
            this.inject(this);
        } else {
            Errors.fail("Local and anonymous classes can not be ViewModels");
        }
    }

    @Override
    public final void onMapReady(MapLayerManager map) {
        super.onMapReady(map);
        try {
            this.map = new MarkerFactory(new MapMarkerHost(this.mapView));

            this.map.mapListener = this;
            this.map.infoListener = this.markerRenderer;

            // Zoom is kept between 9 and 17, which bounds the zoom values findScaleIndex receives
            // here and in update.
            this.mapView.setMinZoom(9.0D);
            this.mapView.setMaxZoom(17.0D);

            this.mapView.coastlineOverlay = this;

            this.markerRenderer = new MarkerRenderer(this.getContext());

            JSONRegionalWeatherType type = this.viewModel.closeComboAdapter.getValue();
            // Recording the starting level before the first draw keeps update from redrawing until
            // the zoom level actually changes.
            this.lastLevelIndex = WeatherValueFormatter.findScaleIndex(type, this.mapView.getCameraPosition().zoom);

            this.reloadType(type);
        } catch (Exception ignored) {
        }
    }

    @Override
    public final void X() {
        // Pending loads are disposed before the base class handles X.
        this.disposables.f();
        super.X();
    }

    @Override
    public final void onDestroyView() {
        // Clearing here drops the markers and the station lookups along with the view.
        this.clearMarkers();
        super.onDestroyView();
    }

    @Override
    public final boolean onMarkerClick(Marker2 marker) {
        try {
            JSONRegionalWeatherType type = this.viewModel.closeComboAdapter.getValue();
            // Returns false only when no type is selected. Every other path returns true,
            // including no station, no graph data or a caught exception.
            if (type == null) {
                return false;
            }

            String markerStationId = marker.stationId;
            JSONWeatherStation station = null;

            if (TextChecks.isNotBlank(markerStationId)) {
                synchronized (this.stationsById) {
                    station = (JSONWeatherStation) this.stationsById.get(markerStationId);
                }
            }

            if (station != null) {
                HostActivity host = this.getHostActivity();
                if (host instanceof RegionalWeatherActivity) {
                    RegionalWeatherActivity activity = (RegionalWeatherActivity) host;
                    // The station's graph map is keyed by type id; a missing or empty series shows
                    // nothing.
                    String[] logData = (String[]) station.getGraphMap().get(type.getId());

                    String locationName = station.getName(this.localeHelper.getLanguage());

                    if (logData != null && logData.length != 0) {
                        activity.loadingState.setActive(true);
                        // The activity's loading state is switched on before the series is shown,
                        // with the base time read from its preferences under base_time_series_.
                        String baseTime = activity.preferences.get("base_time_series_");
                        activity.showTimeSeries(activity.binding.graphContainer, locationName,
                                Arrays.asList(logData), baseTime);
                    }
                }
            }
        } catch (Exception ignored) {
        }
        return true;
    }

    @Override
    public final void update() {
        try {
            JSONRegionalWeatherType type = this.viewModel.closeComboAdapter.getValue();

            int newLevelIndex = WeatherValueFormatter.findScaleIndex(type, this.mapView.getCameraPosition().zoom);

            // Example: zooming within one level leaves the index unchanged and skips the redraw,
            // while crossing into the next level reloads the type once.
            if (newLevelIndex != lastLevelIndex) {
                this.reloadType(type);
            }
            lastLevelIndex = newLevelIndex;
        } catch (Exception ignored) {
        }
    }
}
