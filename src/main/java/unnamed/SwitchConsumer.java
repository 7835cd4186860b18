/*
 * Routes one incoming value to one of many handlers, chosen by the caseIndex fixed at
 * construction, and casts target and the value to the types that branch expects. Several branches
 * start background work in the same way. They wrap a task in an observable, subscribe on
 * Schedulers.b, observe on AndroidSchedulers.a(), and add the observer to a disposable bag held by
 * target. Other branches write straight into live values, views, adapters or fragment
 * transactions. Branch 19 draws a regional weather map into a new bitmap, one station at a time.
 * Branch 20 moves a step-based report dialog to the screen for each step.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.View;

import common.location.vo.MyHKLocation;
import common.location.vo.MyLatLng;

import hk.gov.nordatia.android.maps.model.LatLng;

import hko.CalleVo_v1_0.R;
import hko.chatbot.MovableChatbotButton;
import hko.chatbot.vo.status.ChatbotStatus;
import hko.common.drawer.vo.AppMenuList;
import hko.homepage3.bottomsheet.view.CustomDraggableBottomSheetBehaviour;
import hko.my_weather_observation.MyWeatherObservationActivity;
import hko.my_weather_observation.common.model.Config;
import hko.my_weather_observation.common.model.WeatherPhenomenon;
import hko.my_weather_observation.home.report.WeatherPhenomenaReportWebActivity;
import hko.callevo.gba.weather.model.GBAPageLocation;
import hko.callevo.wwis.WWISFragment;
import hko.vo.MultipleDaysForecast;
import hko.vo.jsonconfig.common.JSONAwsCollection;
import hko.vo.jsonconfig.common.JSONRegionalWeatherType;
import hko.vo.jsonconfig.common.JSONWeatherStation;
import hko.vo.regionalweather.RegionalWeatherStaticMapFunction;
import hko.vo.regionalweather.RegionalWeatherStaticMapStation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * Consumer shared by many callbacks; {@link #caseIndex} selects which handler
 * receives the value and {@link #target} is the object that handler works on.
 */
public final class SwitchConsumer implements Consumer4 {
    /**
     * The object the selected branch casts and acts on, so its required type depends on caseIndex;
     * for example, caseIndex 5 expects a View and caseIndex 16 expects a TimeHolder.
     */
    public final Object target;
    /**
     * Selects the branch in accept. Values 0, 2 to 17 and 19 to 22 have their own cases. Every
     * other value, including 1 and 18, reaches the default branch, which casts target to
     * WWISFragment.
     */
    public final int caseIndex;

    /**
     * Neither argument is checked here. A target that does not match its caseIndex only fails
     * later, as a ClassCastException inside accept.
     */
    public SwitchConsumer(Object target, int caseIndex) {
        this.caseIndex = caseIndex;
        this.target = target;
    }

    /**
     * The expected type of val also depends on the branch. Many branches ignore a null val, but
     * branch 0 stores it, branch 16 replaces it with the current time, and branch 12 never reads
     * val.
     */
    @Override
    public final void accept(Object val) {
        switch (caseIndex) {
            case 0: {
                SearchHistoryHolder searchHistoryHolder = (SearchHistoryHolder) target;
                // The query goes into viewModel.patt unchanged, null included, because this branch
                // has no null check.
                String query = (String) val;
                searchHistoryHolder.viewModel.patt.setValue(query);
                return;
            }
            case 2: {
                HomepageBottomSheetFragment hbSheetFragment = (HomepageBottomSheetFragment) target;
                MyLatLng latLng = (MyLatLng) val;
                // A null location does nothing, and the action button keeps its current enabled
                // state.
                if (latLng != null) {
                    // The button is disabled before the background task is created. Nothing in
                    // this branch enables it again; the result goes to
                    // FragmentCallback(hbSheetFragment, 29).
                    hbSheetFragment.binding.actionButton.setEnabled(false);
                    // IndexedTask(14, fragment, latLng) is the work run when the observable is
                    // subscribed. Its result reaches FragmentCallback and any error reaches
                    // RingtoneHelper.ON_ERROR.
                    RxObservable source = new CallableObservable(new IndexedTask(14, hbSheetFragment, latLng), 1);
                    DisposableBag disposables = hbSheetFragment.pendingDisposables;
                    RxObservable result = source
                            .subscribeOn(Schedulers.b)
                            .observeOn(AndroidSchedulers.a());
                    ConsumerObserver observer = new ConsumerObserver(
                            new FragmentCallback(hbSheetFragment, 29),
                            RingtoneHelper.ON_ERROR,
                            RingtoneHelper.EMPTY_ACTION);
                    result.subscribe(observer);
                    // The observer is added to the fragment's pendingDisposables, which ties this
                    // subscription to the lifetime of that bag.
                    disposables.add(observer);
                }
                return;
            }
            case 3: {
                MapFragmentHolder mapFragmentHolder = (MapFragmentHolder) target;
                MyLatLng latLng = (MyLatLng) val;
                if (latLng != null) {
                    // The location is converted once to the maps LatLng type, which
                    // MarkerIconTarget receives together with the loaded icon.
                    LatLng unwrapped = latLng.toMapsLatLng();
                    // When mapFragmentHolder.y() yields null, no icon request is built and no
                    // marker target is created.
                    Context ctx = mapFragmentHolder.y();
                    if (ctx != null) {
                        int iconResId = R.drawable.location_star_blue;
                        // The icon's base size is ten percent of the screen width in pixels; for
                        // example, a 1080-pixel-wide screen gives 108.
                        int height = (int) (ctx.getResources().getDisplayMetrics().widthPixels * 0.1);
                        Drawable iconDrawable = ctx.getDrawable(iconResId);
                        iconDrawable.getClass();
                        int intW = iconDrawable.getIntrinsicWidth();
                        // The ratio is the drawable's intrinsic height divided by its width, so
                        // the second size keeps the icon's shape. For example, an intrinsic 40 by
                        // 60 icon gives 1.5, and with 108 that gives 162.
                        double ratio = iconDrawable.getIntrinsicHeight() * 1.0 / intW;
                        GlideRequest glide = com.bumptech.glide.a.e(mapFragmentHolder)
                                .c()
                                .a(((RequestOptions) new RequestOptions()
                                        .e(DiskCacheStrategy.c))
                                        .j((int) Math.ceil((float) height),
                                                (int) Math.ceil((float) (int) (ratio * height))))
                                .E(iconResId);
                        // The request is handed to MarkerIconTarget together with the converted
                        // position, with ImageListener.MAIN_EXECUTOR passed as the executor.
                        glide.B(new MarkerIconTarget(mapFragmentHolder, unwrapped), null, glide,
                                ImageListener.MAIN_EXECUTOR);
                    }
                } else {
                    // With a null location no icon request is made.
                    int i = MapFragmentHolder.MARKER_STATE;
                }
                return;
            }
            case 4: {
                QuestionViewModel questionViewModel = (QuestionViewModel) target;
                List locations = (List) val;
                if (locations != null) {
                    // pageIndex selects which list entry belongs to this question page. A null
                    // list, an index outside 0 to size-1, or a null entry leaves the selection
                    // unchanged.
                    int index = questionViewModel.pageIndex;
                    if (index >= 0 && index < locations.size()) {
                        GBAPageLocation location = (GBAPageLocation) locations.get(questionViewModel.pageIndex);
                        if (location != null) {
                            GBAPageLocation current =
                                    (GBAPageLocation) questionViewModel.pageViewModel.selectedLocation.getValue();
                            // The location is written only when it differs by equals from the
                            // current value, so an equal location is not set a second time.
                            if (current == null || !current.equals(location)) {
                                questionViewModel.pageViewModel.selectedLocation.setValue(location);
                            }
                        }
                    }
                }
                return;
            }
            case 5: {
                View view = (View) target;
                Integer bottomPadding = (Integer) val;
                // Only the bottom padding is replaced; left, top and right are read back and kept.
                // A null value leaves the view as it is.
                if (bottomPadding != null) {
                    view.setPadding(
                            view.getPaddingLeft(),
                            view.getPaddingTop(),
                            view.getPaddingRight(),
                            bottomPadding
                    );
                }
                return;
            }
            case 6: {
                ListFragmentBase listFragment = (WWISFragment2) target;
                List items = (List) val;
                DisposableBag disposables = listFragment.disposables;
                // IndexedTask(15, listFragment, items) runs the work, with items passed unchanged,
                // possibly null. Its result goes to ItemAction(listFragment, 1) and the observer
                // joins the fragment's disposables.
                RxObservable result = new CallableObservable(new IndexedTask(15, listFragment, items), 1)
                        .subscribeOn(Schedulers.b)
                        .observeOn(AndroidSchedulers.a());
                ConsumerObserver observer = new ConsumerObserver(
                        new ItemAction(listFragment, 1),
                        RingtoneHelper.ON_ERROR,
                        RingtoneHelper.EMPTY_ACTION);
                result.subscribe(observer);
                disposables.add(observer);
                return;
            }
            case 7: {
                CustomDraggableBottomSheetBehaviour hbSheetBehaviour = (CustomDraggableBottomSheetBehaviour) target;
                Integer height = (Integer) val;
                StaticHandle handle = BottomSheetHost.HANDLE;
                // A null height is ignored, and any exception from hbSheetBehaviour.L is
                // swallowed, so a failure here has no visible effect.
                if (height != null) {
                    try {
                        hbSheetBehaviour.L(height);
                    } catch (Exception e) {
                    }
                }
                return;
            }
            case 8: {
                MapFragmentBase mapFragment = (WeatherMapFragment) target;
                MapUpdate update = (MapUpdate) val;
                int state = WeatherMapFragment.MAP_STATE;
                MapPresenter mapPresenter = mapFragment.presenter;
                // Both the presenter and the update must be present. update.enabled chooses
                // between adding and removing update.item; for example, enabled false removes that
                // item from the presenter.
                if (mapPresenter != null && update != null) {
                    boolean enabled = update.enabled;
                    LatLngHolder item = update.item;
                    if (enabled) {
                        mapPresenter.add(item);
                    } else {
                        mapPresenter.remove(item);
                    }
                }
                return;
            }
            case 9: {
                DrawerHolder drawerHolder = (DrawerHolder) target;
                AppMenuList menuList = (AppMenuList) val;
                DrawerMenuAdapter menuAdapter = drawerHolder.menuAdapter;
                menuAdapter.getClass();
                // SearchAction(28, menuAdapter, menuList) runs as a completable on Schedulers.b.
                // When it completes, SubscriberAdapter calls ItemAction(menuAdapter, 10) on
                // AndroidSchedulers.a().
                RxCompletable completable = new CompletableFromAction(new SearchAction(28, menuAdapter, menuList), 2)
                        .subscribeOn(Schedulers.b)
                        .observeOn(AndroidSchedulers.a());
                completable.subscribe(new SubscriberAdapter(new ItemAction(menuAdapter, 10)));
                return;
            }
            case 10: {
                MovableChatbotButton button = (MovableChatbotButton) target;
                ChatbotStatus status = (ChatbotStatus) val;
                // A non-null status calls updateState(1); a null status leaves the button
                // unchanged.
                if (status != null) {
                    button.updateState(1);
                } else {
                    button.getClass();
                }
                return;
            }
            case 11: {
                CityFragmentBase cityFragment = (WwisCityFragment) target;
                CityData cityData = (CityData) val;
                // selectedCityIndex decides what is shown. An index inside the list gives that
                // city's id with located set to false, -1 gives the current city with its own
                // located flag, and any other index gives null. For example, index 2 with five
                // cities uses cities.get(2).id.
                int index = cityFragment.selectedCityIndex;
                CityInfoHolder cityInfo;
                if (cityData != null) {
                    List cities = cityData.cities;
                    if (index >= 0 && index < cities.size()) {
                        cityInfo = new CityInfoHolder(((CityItem) cities.get(index)).id, 0, false);
                    } else if (index == -1) {
                        CurrentCity currentCity = cityData.currentCity;
                        cityInfo = new CityInfoHolder(currentCity.id, 0, currentCity.located);
                    } else {
                        cityInfo = null;
                    }
                } else {
                    cityInfo = null;
                }
                // showCity runs even when cityData is null, and then receives a null cityInfo as
                // well.
                cityFragment.showCity(cityData, cityInfo);
                return;
            }
            case 12: {
                // The value is not read. Each call creates a new ObservationDialog and passes
                // activity.o() and the class's canonical name to E0. Any exception is swallowed.
                HostActivity activity = (MyWeatherObservationActivity) target;
                StaticHandle handle = MyWeatherObservationActivity.HANDLE;
                try {
                    new ObservationDialog().E0(activity.o(), ObservationDialog.class.getCanonicalName());
                } catch (Exception e) {
                }
                return;
            }
            case 13: {
                MultipleDaysHolder multipleDaysHolder = (MultipleDaysHolder) target;
                MultipleDaysForecast multipleDaysForecast = (MultipleDaysForecast) val;
                try {
                    // Nothing is updated unless both the content view and the forecast exist.
                    // Remarks and outlook pass through StringHelper.orEmpty, while the general
                    // situation is set directly.
                    if (multipleDaysHolder.contentView != null && multipleDaysForecast != null) {
                        multipleDaysHolder.generalSituationText.setMovementMethod(new ScrollingMovementMethod());
                        multipleDaysHolder.generalSituationText.setText(multipleDaysForecast.generalSituation);
                        multipleDaysHolder.remarksText.setText(StringHelper.orEmpty(multipleDaysForecast.remarks));
                        multipleDaysHolder.outlookText.setText(StringHelper.orEmpty(multipleDaysForecast.outlook));
                        // Each call builds a new NdayForecastAdapter from the holder's context,
                        // prefs, resources and options. An exception at an earlier step leaves the
                        // texts already set in place.
                        NdayForecastAdapter adapter = new NdayForecastAdapter(multipleDaysHolder.hostContext,
                                multipleDaysHolder.prefs, multipleDaysHolder.localResource,
                                multipleDaysHolder.forecastOptions, multipleDaysForecast);
                        multipleDaysHolder.forecastList.setAdapter(adapter);
                    }
                } catch (Exception e) {
                }
                return;
            }
            case 14: {
                NineDaysForecastFragment nineDayFragment = (NineDaysForecastFragment) target;
                MultipleDaysForecast multipleDaysForecast = (MultipleDaysForecast) val;
                try {
                    DisposableBag disposables = nineDayFragment.disposables;
                    // The forecast is wrapped in DataFunction and mapped by
                    // MapFunction(nineDayFragment) before the hop to AndroidSchedulers.a(). The
                    // map step therefore runs on the subscribeOn scheduler, and a second
                    // MapFunction receives the mapped result.
                    RxObservable result = RxObservable.of(new DataFunction(multipleDaysForecast))
                            .subscribeOn(Schedulers.b)
                            .map(new MapFunction(nineDayFragment))
                            .observeOn(AndroidSchedulers.a());
                    ConsumerObserver observer = new ConsumerObserver(
                            new MapFunction(nineDayFragment),
                            RingtoneHelper.ON_ERROR,
                            RingtoneHelper.EMPTY_ACTION);
                    result.subscribe(observer);
                    disposables.add(observer);
                } catch (Exception e) {
                }
                return;
            }
            case 15: {
                ForecastLoader forecastLoader = (ForecastLoader) target;
                MultipleDaysForecast forecast = (MultipleDaysForecast) val;
                // When no forecast arrives, one is loaded from the host context with the current
                // language code. If that load throws, the branch stops without rendering.
                if (forecast == null) {
                    try {
                        forecast = ImageListener.loadForecast(forecastLoader.hostContext,
                                forecastLoader.prefs.getLanguageCode());
                    } catch (Exception e) {
                        return;
                    }
                }
                // A forecast that is still null after the fallback is not rendered.
                if (forecast != null) {
                    try {
                        // Rendering needs the object from forecastLoader.y(); when that is null,
                        // the container is left as it was.
                        HostActivity activity = forecastLoader.y();
                        if (activity != null) {
                            forecastLoader.forecastRenderer.render(activity, forecastLoader.forecastContainer, forecast);
                        }
                    } catch (Exception e) {
                    }
                }
                return;
            }
            case 16: {
                TimeHolder timeHolder = (TimeHolder) target;
                Long time = (Long) val;
                // A null time is replaced by System.currentTimeMillis(), so each call stores a new
                // TimeValue even without input.
                timeHolder.time.setValue(new TimeValue(time != null ?
                        time.longValue() :
                        System.currentTimeMillis()));
                return;
            }
            case 17: {
                PreferenceHolder preferenceHolder = (PreferenceHolder) target;
                String value = (String) val;
                DisposableBag disposables = preferenceHolder.loadDisposables;
                // IndexedTask(21, preferenceHolder, value) does the work with the string
                // unchanged. Its result goes to NameHolder(preferenceHolder, 5), and the observer
                // is kept in loadDisposables.
                RxObservable result = new CallableObservable(new IndexedTask(21, preferenceHolder, value), 1)
                        .subscribeOn(Schedulers.b)
                        .observeOn(AndroidSchedulers.a());
                ConsumerObserver observer = new ConsumerObserver(
                        new NameHolder(preferenceHolder, 5),
                        RingtoneHelper.ON_ERROR,
                        RingtoneHelper.EMPTY_ACTION);
                result.subscribe(observer);
                disposables.add(observer);
                return;
            }
            case 19: {
                RegionalWeatherStaticMapFragment mapFragment = (RegionalWeatherStaticMapFragment) target;
                JSONAwsCollection collection = (JSONAwsCollection) val;
                // A null collection draws nothing. The branch builds an ARGB_8888 bitmap, places
                // each station's value and name, and shows the bitmap in mapImage. An exception
                // during setup ends the branch silently, while an exception for one station skips
                // only that station.
                if (collection != null) {
                    JSONRegionalWeatherType rwType;
                    RegionalWeatherStaticMapFunction function;
                    ChannelCallback channels;
                    HashMap rwValues;
                    HashSet<String> stationIdsParametizedOnVisi;
                    HashMap<String, List<JSONWeatherStation>> stationsById;
                    int bmpWidth;
                    int heightIdk;
                    Bitmap bmp;
                    Canvas bmpCanvas;
                    int heightIdk4;
                    HashMap weatherMapStations;
                    LinkedList<DrawableText> texts;
                    String language;
                    Iterator<String> stations;
                    boolean hasVisibilityNote;
                    try {
                        // A negative selectedTypeIndex means no weather type is selected, so
                        // nothing is drawn.
                        if (mapFragment.selectedTypeIndex < 0) {
                            return;
                        }

                        List<JSONRegionalWeatherType> enbldTypes = collection.getEnableRegionalWeatherTypeList();
                        int modNum = mapFragment.selectedTypeIndex;
                        int eTypeSize = enbldTypes.size();
                        if (eTypeSize > 0) {
                            // The selected index is lowered by one and wrapped against the number
                            // of enabled types by RegionalWeatherHelper.wrapIndex. With an empty
                            // list no shift happens, the bounds check below fails, rwType is null
                            // and the branch returns.
                            modNum--;
                            modNum = RegionalWeatherHelper.wrapIndex(modNum, eTypeSize);
                        }
                        if (modNum >= 0 && modNum < enbldTypes.size()) {
                            rwType = enbldTypes.get(modNum);
                        } else {
                            rwType = null;
                        }

                        if (rwType == null) {
                            return;
                        }

                        ObservableValue functionsLive = mapFragment.mapViewModel.functions;
                        // A missing functions map is treated as an empty one, so the lookup gives
                        // null and the branch returns.
                        function = (RegionalWeatherStaticMapFunction) (functionsLive.getValue() != null
                                ? (HashMap) functionsLive.getValue()
                                : new HashMap()).get(rwType.getId());
                        if (function == null) {
                            return;
                        }
                        // The mapSize value supplies the base map's width and height, which every
                        // station position is scaled by. Without it nothing can be placed.
                        channels = (ChannelCallback) mapFragment.mapViewModel.mapSize.getValue();
                        if (channels == null) {
                            return;
                        }

                        rwValues = mapFragment.valueFormatter.getValues(rwType);
                        // On the visibility map, stations with these ids get an asterisk added to
                        // their name during the loop below.
                        stationIdsParametizedOnVisi = new HashSet<>(Arrays.asList(new String[]{
                                "HongKongObservatory",
                                "UrmstonRoad",
                                "MaWan",
                                "WesternAnchorage",
                                "SLantau",
                                "WLammaChandCheungChau",
                                "VictoriaHarbour",
                                "ELammaCh",
                                "KowloonBay",
                                "TathongPoint",
                                "WaglanandPotoiIs"
                        }));

                        // group stations sharing the same id
                        stationsById = new HashMap<>();
                        // Stations with the same id stay in list order, so the first entry in each
                        // group is the first station of that id in the full list.
                        for (JSONWeatherStation jsonStation : collection.getFullStationList()) {
                            String stationKey = jsonStation.getId();
                            List<JSONWeatherStation> sameIdStations =
                                    stationsById.containsKey(stationKey) ? stationsById.get(stationKey) : null;
                            if (sameIdStations == null) {
                                sameIdStations = new LinkedList<>();
                            }

                            sameIdStations.add(jsonStation);
                            stationsById.put(jsonStation.getId(), sameIdStations);
                        }

                        // bitmap width is capped; height keeps the base map's aspect ratio
                        bmpWidth = Math.min(Resources.getSystem().getDisplayMetrics().widthPixels,
                                Integer.parseInt(mapFragment.localResource.appConfig.get("bitmap_max_width_for_sharing")));
                        // The height keeps the base map's aspect ratio. For example, a 1080-pixel
                        // screen with a configured maximum of 720 gives width 720, and a 1000 by
                        // 800 base map then gives height 576. A missing or non-numeric config
                        // value throws in parseInt, and the branch returns.
                        heightIdk = (int) (channels.height * 1.0 / channels.width * bmpWidth);
                        bmp = Bitmap.createBitmap(bmpWidth, heightIdk, Bitmap.Config.ARGB_8888);
                        bmpCanvas = new Canvas(bmp);
                        String sampleText = mapFragment.localResource.getString("regional_weather_static_word_sample_");
                        // Value text is sized against 3.2 percent of the bitmap height, and the
                        // stroke width is a quarter of that. For example, height 576 gives 18 and
                        // a stroke of 4, since 4.5 is truncated.
                        int heightIdk2 = (int) (heightIdk * 0.032);
                        float wordSize = DateTimePickerDialog.fitTextSize(heightIdk2, sampleText);
                        mapFragment.strokePaint.setStrokeWidth((int) (heightIdk2 * 0.25));
                        mapFragment.strokePaint.setTextSize(wordSize);
                        mapFragment.valuePaint.setTextSize(wordSize);
                        // Station labels use a smaller band of 2.6 percent of the height; 576
                        // gives 14 after truncation.
                        mapFragment.labelPaint.setTextSize(DateTimePickerDialog.fitTextSize((int) (heightIdk * 0.026), sampleText));

                        Rect rect = new Rect();
                        // The sample text's bounds are measured once with the label paint. Their
                        // height is passed to every drawStationName call.
                        mapFragment.labelPaint.getTextBounds(sampleText, 0, sampleText.length(), rect);

                        heightIdk4 = rect.height();
                        // weatherMapStations maps station ids to their placement on the base map.
                        // If it is null, each lookup throws, every station is skipped, and an
                        // empty bitmap is still shown.
                        weatherMapStations = (HashMap) mapFragment.mapViewModel.stations.getValue();
                        texts = new LinkedList<>();
                        language = mapFragment.prefs.getLanguage();
                        // Stations are visited in the order function.getStations() returns them,
                        // and that order is also the drawing order of the value texts.
                        stations = function.getStations().iterator();
                        hasVisibilityNote = false;
                    } catch (Exception e) {
                        return;
                    }

                    // Station names are drawn on the canvas during the loop, while value texts are
                    // only collected and drawn after it. Every value therefore ends up painted
                    // over any overlapping name.
                    while (true) {
                        String stationId;
                        try {
                            // Once the stations are exhausted, the collected texts are drawn, the
                            // visibility note is added when needed, and the bitmap goes into
                            // mapImage with the type name in the user's language as its content
                            // description.
                            if (!stations.hasNext()) {
                                for (DrawableText text : texts) {
                                    text.draw(bmpCanvas);
                                }
                                if ("visi".equals(rwType.getId()) && hasVisibilityNote) {
                                    mapFragment.drawVisibilityNote(bmpCanvas);
                                }

                                mapFragment.binding.mapImage.setContentDescription(rwType.getName(mapFragment.prefs.getLanguage()));
                                mapFragment.binding.mapImage.setImageBitmap(bmp);
                                mapFragment.binding.mapImage.invalidate();
                                rwValues.clear();
                                stationIdsParametizedOnVisi.clear();
                                stationsById.clear();
                                texts.clear();
                                return;
                            }
                            stationId = stations.next();
                        } catch (Exception e) {
                            return;
                        }

                        // a failure while handling one station only skips that station
                        RegionalWeatherStaticMapStation station;
                        float left;
                        try {
                            // A station with no placement on the base map is skipped.
                            station = (RegionalWeatherStaticMapStation) weatherMapStations.get(stationId);
                            if (station == null) {
                                continue;
                            }
                            left = station.getLeft();
                        } catch (Exception e) {
                            continue;
                        }

                        float stationX;
                        float stationY;
                        JSONWeatherStation firstStation;
                        Iterator<JSONWeatherStation> stationIterator;
                        try {
                            // Base-map coordinates are scaled to the bitmap. For example, left 500
                            // on a 1000-wide map with a 720-wide bitmap gives x 360; y is scaled
                            // the same way with the heights.
                            stationX = left / channels.width * bmpWidth;
                            stationY = station.getTop() / channels.height * heightIdk;
                            // The station group for this id comes from the full station list. A
                            // station id absent from that list is skipped.
                            List<JSONWeatherStation> functions = stationsById.get(stationId);
                            if (functions == null) {
                                continue;
                            }
                            firstStation = functions.get(0);
                            stationIterator = functions.iterator();
                        } catch (Exception e) {
                            continue;
                        }

                        // prefer a station that provides this weather type, else the first one
                        JSONWeatherStation matchedStation = firstStation;
                        try {
                            while (stationIterator.hasNext()) {
                                JSONWeatherStation candidate = stationIterator.next();
                                // A candidate matches when its function list contains this
                                // function's regional weather type id. The loop stops at the first
                                // match.
                                if (candidate.getFunctionList().contains(function.getRegionalWeatherTypeId())) {
                                    matchedStation = candidate;
                                    break;
                                }
                            }
                        } catch (Exception e) {
                            continue;
                        }

                        String name;
                        String[] values;
                        String rawValue;
                        String valueIdk;
                        try {
                            // Names are tried in order: the label for this weather type, then the
                            // station's own name, then the matched station's name, each in the
                            // current language.
                            RegionalWeatherStaticMapStation.Label label =
                                    (RegionalWeatherStaticMapStation.Label) station.getLabelsMap().get(rwType.getId());
                            if (label != null) {
                                name = label.getStationName(language);
                            } else {
                                name = null;
                            }

                            if (name == null) {
                                name = station.getStationName(language);
                            }

                            if (name == null) {
                                name = matchedStation.getName(language);
                            }

                            // The station's value array is indexed by the type's data array
                            // position. An array that is too short gives a null raw value. No
                            // array at all leaves the display value null, and the empty check
                            // below then skips the station.
                            values = (String[]) rwValues.get(stationId);
                            if (values != null) {
                                String formatted;
                                if (values.length > rwType.getDataArrayPosition()) {
                                    rawValue = values[rwType.getDataArrayPosition()];
                                    formatted = mapFragment.valueFormatter.format(rwType.getId(), rawValue);
                                } else {
                                    rawValue = null;
                                    formatted = null;
                                }
                                valueIdk = StringHelper.orEmpty(formatted);
                            } else {
                                rawValue = null;
                                valueIdk = null;
                            }

                            // Types displayed as TEXT need a non-blank raw value; every other
                            // display type passes this check.
                            if (!("TEXT".equals(rwType.getDisplayType()) ? TextChecks.isNotBlank(rawValue) : true)) {
                                continue;
                            }

                            // On the visibility map, listed stations are starred. The note flag
                            // becomes true at the first raw value that
                            // WeatherValueFormatter.needsVisibilityNote accepts, and stays true
                            // after that.
                            if ("visi".equals(rwType.getId())) {
                                if (stationIdsParametizedOnVisi.contains(stationId)) {
                                    name = name + "*";
                                }

                                if (!hasVisibilityNote && rawValue != null) {
                                    hasVisibilityNote = WeatherValueFormatter.needsVisibilityNote(rawValue);
                                }
                            }
                        } catch (Exception e) {
                            continue;
                        }

                        Paint paint;
                        try {
                            // A station with an empty value is skipped entirely, so its name is
                            // not drawn either.
                            if (StringHelper.isEmpty(valueIdk)) {
                                continue;
                            }
                            // The shared value paint is copied so that a per-station colour does
                            // not change it. Only the last fallback uses the shared paint
                            // unchanged.
                            paint = new Paint(mapFragment.valuePaint);
                            if (WeatherValueFormatter.isSpecialValue(valueIdk)) {
                                paint.setColor(Color.argb(255, 0, 0, 0));
                            } else if (rwType.getId().equals("tempdiff")) {
                                int red = 0;
                                int green = 0;
                                int blue = 0;
                                try {
                                    double parsed = Double.parseDouble(valueIdk.replaceAll("\\*", ""));
                                    if (parsed > 0.0) {
                                        red = 189;
                                        green = 11;
                                        blue = 47;
                                    } else if (parsed == 0.0) {
                                        red = 61;
                                        green = 188;
                                        blue = 33;
                                    } else {
                                        red = 38;
                                        green = 22;
                                        blue = 162;
                                    }
                                } catch (Exception ignored) {
                                }
                                paint.setColor(Color.argb(255, red, green, blue));
                            } else if (function.getValueColor() != null) {
                                // The function's own colour string is parsed with
                                // Color.parseColor. A string it rejects throws, and the station is
                                // skipped.
                                paint.setColor(Color.parseColor(function.getValueColor()));
                            } else {
                                paint = mapFragment.valuePaint;
                            }
                        } catch (Exception e) {
                            continue;
                        }

                        boolean isWind;
                        try {
                            isWind = rwType.getId().equals("wind");
                        } catch (Exception e) {
                            continue;
                        }

                        // Wind always reads direction from index 2 and speed from index 1,
                        // whatever the data array position. A shorter or missing array skips the
                        // station.
                        if (isWind) {
                            String direction;
                            String speed;
                            try {
                                direction = values[2];
                                speed = values[1];
                            } catch (Exception e) {
                                continue;
                            }
                            try {
                                // The wind marker joins the texts drawn after the loop. The
                                // station name is placed against the marker's bounds, and a
                                // failure here only drops this station's output.
                                DrawableText windMarker = mapFragment.createWindMarker(bmpCanvas, function, direction,
                                        speed, paint, stationX, stationY);
                                texts.add(windMarker);
                                mapFragment.drawStationName(bmpCanvas, rwType, station, name, stationX, stationY,
                                        heightIdk4, windMarker.getBounds());
                            } catch (Exception e) {
                            }
                            continue;
                        }

                        try {
                            // Other types draw the value as a TextDrawable with the chosen paint
                            // and the shared stroke paint. The name is placed using that text's
                            // bounds.
                            TextDrawable textDrawable = new TextDrawable(valueIdk, stationX, stationY, paint,
                                    mapFragment.strokePaint);
                            texts.add(textDrawable);
                            mapFragment.drawStationName(bmpCanvas, rwType, station, name, stationX, stationY,
                                    heightIdk4, textDrawable.getBounds());
                        } catch (Exception e) {
                        }
                    }
                }
                return;
            }
            case 20: {
                ReportDialog reportDialog = (ReportDialog) target;
                PhenomenonAction action = (PhenomenonAction) val;
                // A null action, an action code of 0 or a null phenomenon does nothing. Otherwise
                // the step returned by AndroidUtils.indexOf(actionCode) picks the screen, and
                // steps outside 1 to 9 do nothing.
                if (action != null) {
                    WeatherPhenomenon weatherPhenomenon = action.phenomenon;
                    int phenoActionCode = action.actionCode;
                    if (phenoActionCode != 0 && weatherPhenomenon != null) {
                        switch (AndroidUtils.indexOf(phenoActionCode)) {
                            case 1: {
                                // Step 1 shows EmailReportFragment for an email-type phenomenon,
                                // GuideFragment when guide content is non-blank, and
                                // HomepageBottomSheetFragment otherwise. Each choice replaces the
                                // content of R.id.fragment, tagged with the fragment's canonical
                                // class name.
                                if (weatherPhenomenon != null && weatherPhenomenon.isEmailReportType()) {
                                    androidx.fragment.app.e manager = reportDialog.fragmentManager;
                                    TransactionRecord fragTransaction = InternalUtils.newTransaction(manager, manager);
                                    int containerId = R.id.fragment;
                                    Bundle bundle = ReportArgs.create();
                                    FragmentCreator creator = manager.K();
                                    ClassLoader.getSystemClassLoader();
                                    androidx.fragment.app.b fragment =
                                            creator.instantiate(EmailReportFragment.class.getCanonicalName());
                                    fragment.s0(bundle);
                                    fragTransaction.replace(containerId, fragment,
                                            EmailReportFragment.class.getCanonicalName());
                                    fragTransaction.commit(false, true);
                                    break;
                                }
                                if (weatherPhenomenon.getGuideContent() != null
                                        && !TextChecks.isBlank(weatherPhenomenon.getGuideContent())) {
                                    androidx.fragment.app.e manager = reportDialog.fragmentManager;
                                    TransactionRecord fragTransaction = InternalUtils.newTransaction(manager, manager);
                                    int containerId = R.id.fragment;
                                    FragmentCreator creator = manager.K();
                                    ClassLoader.getSystemClassLoader();
                                    fragTransaction.replace(containerId,
                                            creator.instantiate(GuideFragment.class.getCanonicalName()),
                                            GuideFragment.class.getCanonicalName());
                                    fragTransaction.commit(false, true);
                                    break;
                                }
                                androidx.fragment.app.e manager = reportDialog.fragmentManager;
                                TransactionRecord fragTransaction = InternalUtils.newTransaction(manager, manager);
                                int containerId = R.id.fragment;
                                Bundle bundle = ReportArgs.create();
                                FragmentCreator creator = manager.K();
                                ClassLoader.getSystemClassLoader();
                                androidx.fragment.app.b fragment =
                                        creator.instantiate(HomepageBottomSheetFragment.class.getCanonicalName());
                                fragment.s0(bundle);
                                fragTransaction.replace(containerId, fragment,
                                        HomepageBottomSheetFragment.class.getCanonicalName());
                                fragTransaction.commit(false, true);
                                break;
                            }
                            // Step 2 always shows HomepageBottomSheetFragment with fresh
                            // ReportArgs in the same container.
                            case 2: {
                                androidx.fragment.app.e manager = reportDialog.fragmentManager;
                                TransactionRecord fragTransaction = InternalUtils.newTransaction(manager, manager);
                                int containerId = R.id.fragment;
                                Bundle bundle = ReportArgs.create();
                                FragmentCreator creator = manager.K();
                                ClassLoader.getSystemClassLoader();
                                androidx.fragment.app.b fragment =
                                        creator.instantiate(HomepageBottomSheetFragment.class.getCanonicalName());
                                fragment.s0(bundle);
                                fragTransaction.replace(containerId, fragment,
                                        HomepageBottomSheetFragment.class.getCanonicalName());
                                fragTransaction.commit(false, true);
                                break;
                            }
                            // Step 3 shows ReportDetailFragment with fresh ReportArgs.
                            case 3: {
                                androidx.fragment.app.e manager = reportDialog.fragmentManager;
                                TransactionRecord fragTransaction = InternalUtils.newTransaction(manager, manager);
                                int containerId = R.id.fragment;
                                Bundle bundle = ReportArgs.create();
                                FragmentCreator creator = manager.K();
                                ClassLoader.getSystemClassLoader();
                                androidx.fragment.app.b fragment =
                                        creator.instantiate(ReportDetailFragment.class.getCanonicalName());
                                fragment.s0(bundle);
                                fragTransaction.replace(containerId, fragment,
                                        ReportDetailFragment.class.getCanonicalName());
                                fragTransaction.commit(false, true);
                                break;
                            }
                            case 4: {
                                // Step 4 shows QuestionFragment only when the phenomenon has at
                                // least one question. Otherwise the view model moves straight to
                                // step 7.
                                if (weatherPhenomenon.getQuestions() != null && weatherPhenomenon.getQuestions().size() > 0) {
                                    androidx.fragment.app.e manager = reportDialog.fragmentManager;
                                    TransactionRecord fragTransaction = InternalUtils.newTransaction(manager, manager);
                                    int containerId = R.id.fragment;
                                    FragmentCreator creator = manager.K();
                                    ClassLoader.getSystemClassLoader();
                                    fragTransaction.replace(containerId,
                                            creator.instantiate(QuestionFragment.class.getCanonicalName()),
                                            QuestionFragment.class.getCanonicalName());
                                    fragTransaction.commit(false, true);
                                    break;
                                }
                                reportDialog.reportViewModel.goToStep(7);
                                break;
                            }
                            // Step 5 shows ReportConfirmFragment without arguments.
                            case 5: {
                                androidx.fragment.app.e manager = reportDialog.fragmentManager;
                                TransactionRecord fragTransaction = InternalUtils.newTransaction(manager, manager);
                                int containerId = R.id.fragment;
                                FragmentCreator creator = manager.K();
                                ClassLoader.getSystemClassLoader();
                                fragTransaction.replace(containerId,
                                        creator.instantiate(ReportConfirmFragment.class.getCanonicalName()),
                                        ReportConfirmFragment.class.getCanonicalName());
                                fragTransaction.commit(false, true);
                                break;
                            }
                            case 6: {
                                // Step 6 moves email-type reports to step 10. Other reports go to
                                // step 9 when the user preference is enabled and to step 6 when it
                                // is not.
                                if (weatherPhenomenon != null && weatherPhenomenon.isEmailReportType()) {
                                    reportDialog.reportViewModel.goToStep(10);
                                    break;
                                }
                                boolean enabled = reportDialog.userPrefs.isEnabled();
                                ReportViewModel reportViewModel = reportDialog.reportViewModel;
                                if (enabled) {
                                    reportViewModel.goToStep(9);
                                    break;
                                }
                                reportViewModel.goToStep(6);
                                break;
                            }
                            case 7: {
                                // Step 7 emits TRUE on
                                // MyWeatherObservationActivity.completionSubject before calling y0
                                // on the dialog.
                                MyWeatherObservationActivity.completionSubject.onNext(Boolean.TRUE);
                                reportDialog.y0();
                                break;
                            }
                            case 8: {
                                // Step 8 first resets actions to an action with a null phenomenon;
                                // if that value reaches this branch again it changes nothing. It
                                // then publishes the view model's result on
                                // WeatherMapFragment2.resultSubject and calls y0.
                                reportDialog.reportViewModel.actions.setValue(new PhenomenonAction(null, 1));
                                WeatherMapFragment2.resultSubject.onNext(reportDialog.reportViewModel.getResult());
                                reportDialog.y0();
                                break;
                            }
                            case 9: {
                                reportDialog.reportViewModel.actions.setValue(new PhenomenonAction(null, 1));
                                try {
                                    // Step 9 builds the web report intent from the chosen
                                    // location, the report time and the language, and passes it to
                                    // x0 only when y() is non-null. An exception is swallowed, and
                                    // y0 runs in every case.
                                    HostActivity activity = reportDialog.y();
                                    if (activity != null) {
                                        reportDialog.x0(WeatherPhenomenaReportWebActivity.createIntent(activity,
                                                (MyHKLocation) reportDialog.reportViewModel.location.getValue(),
                                                (Date) reportDialog.reportViewModel.reportTime.getValue(),
                                                reportDialog.userPrefs.getLanguage()));
                                    }
                                } catch (Exception e) {
                                }

                                reportDialog.y0();
                                break;
                            }
                            default:
                                break;
                        }
                    }
                }
                return;
            }
            case 21: {
                ConfigFragment configFragment = (ConfigFragment) target;
                Config config = (Config) val;
                if (config != null) {
                    ConfigAdapter adapter = configFragment.adapter;
                    List<WeatherPhenomenon> phenomena = config.getWeatherPhenomenonList();
                    ArrayList items = adapter.items;
                    // A config without a phenomenon list keeps the adapter's old items. Otherwise
                    // the items are replaced in place before adapter.f() is called.
                    if (phenomena != null) {
                        items.clear();
                        items.addAll(phenomena);
                        adapter.f();
                    }
                }
                return;
            }
            case 22: {
                ColorHolder colorHolder = (ColorHolder) target;
                // The value goes to WidgetUtils.applyValue unchecked, so a null Integer is passed
                // through as it is.
                WidgetUtils.applyValue(colorHolder.binding.colorView, (Integer) val);
                return;
            }
            default: {
                WWISFragment fragment = (WWISFragment) target;
                RefreshInfo refreshInfo = (RefreshInfo) val;
                // A null refresh value does nothing. Otherwise the fragment's data is reloaded
                // from four repository calls plus the refresh payload.
                if (refreshInfo != null) {
                    // PayloadHolder(1, fragment, refreshInfo) supplies the refresh payload as the
                    // last input to the combiner.
                    SupplierObservable payload = new SupplierObservable(new PayloadHolder(1, fragment, refreshInfo), 1);
                    DisposableBag disposables = fragment.resumeDisposables;
                    // The order is the reverse of the other branches. The preparing action
                    // WwisCallback(fragment, 0) is subscribed on AndroidSchedulers.a(), and later
                    // steps continue on Schedulers.b.
                    RxCompletableSource prepare = new CompletableFromAction(new WwisCallback(fragment, 0), 2)
                            .subscribeOn(AndroidSchedulers.a())
                            .observeOn(Schedulers.b);
                    WwisRepository repository = fragment.wwisRepository;
                    if (repository == null) {
                        // A repository that was never set makes NullChecks.throwUninitialized fail
                        // with the field name before any request is built.
                        NullChecks.throwUninitialized("wwisRepository");
                        throw null;
                    }
                    CallableObservable repoCall0 = new CallableObservable(new RepoCall(repository, 0), 1);
                    if (repository == null) {
                        NullChecks.throwUninitialized("wwisRepository");
                        throw null;
                    }
                    CallableObservable repoCall2 = new CallableObservable(new RepoCall(repository, 2), 1);
                    if (repository == null) {
                        NullChecks.throwUninitialized("wwisRepository");
                        throw null;
                    }
                    CallableObservable repoCall3 = new CallableObservable(new RepoCall(repository, 3), 1);
                    if (repository == null) {
                        NullChecks.throwUninitialized("wwisRepository");
                        throw null;
                    }
                    CallableObservable repoCall1 = new CallableObservable(new RepoCall(repository, 1), 1);
                    // ZipCallback(26, fragment, refreshInfo) receives the inputs in argument
                    // order: repository calls 0, 2, 3 and 1, then the payload. Reordering them
                    // changes what the combiner sees.
                    FunctionAdapter combiner = new FunctionAdapter(new ZipCallback(26, fragment, refreshInfo), 28);
                    RxObservable combined = RxObservable.combine(FunctionDefaults.IDENTITY, combiner,
                            repoCall0, repoCall2, repoCall3, repoCall1, payload);
                    // The preparing completable and the combined requests are joined in
                    // ChainedObservable, and the result is delivered on AndroidSchedulers.a().
                    RxObservable result = new ChainedObservable(0, prepare, combined).observeOn(AndroidSchedulers.a());
                    WwisCallback onFinish = new WwisCallback(fragment, 1);
                    ConsumerObserver observer = new ConsumerObserver(
                            new ResultConsumer(fragment, 19),
                            RingtoneHelper.ON_ERROR,
                            RingtoneHelper.EMPTY_ACTION);
                    try {
                        // CallbackObserver wraps the result observer together with
                        // WwisCallback(fragment, 1). A NullPointerException from subscribe is
                        // rethrown unchanged, and any other Throwable is passed to
                        // InternalUtils.toNullPointer and its result is thrown.
                        result.subscribe(new CallbackObserver(observer, onFinish));
                    } catch (NullPointerException e) {
                        throw e;
                    } catch (Throwable e) {
                        throw InternalUtils.toNullPointer(e, e,
                                "Actually not, but can't throw other exceptions due to RS", e);
                    }
                    // The observer is kept in resumeDisposables, so this refresh subscription
                    // belongs to that bag.
                    disposables.add(observer);
                }
                return;
            }
        }
    }
}
