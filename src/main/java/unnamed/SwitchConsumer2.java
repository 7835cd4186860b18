/*
 * Pushes emitted values into fragment and activity UI code through a handler chosen by an integer
 * kind fixed at construction. The handlers resize views, rebind city weather summaries, steer
 * navigation between the city screens, sort and show earthquake lists and maps, and render
 * localized labels, HTML guides and forecast icons. Some handlers start background loads and add
 * their observers to the target's subscription container. accept switches on kind and casts
 * target, and refreshList holds the earthquake-list handler. Many branches catch and drop
 * exceptions, so a failure leaves the views partly updated instead of reaching the caller.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.text.Html;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.maps.model.LatLng;

import hko.CalleVo_v1_0.R;
import hko.homepage_v3.HomepageActivity;
import hko.my_weather_observation.common.model.Config;
import hko.my_weather_observation.common.model.WeatherPhenomenon;
import hko.callevo.glossary.model.GlossaryModel;
import hko.callevo.wwis.fragment.CityManagementFragment;
import hko.callevo.wwis.fragment.ContainerFragment;
import hko.callevo.wwis.fragment.FavouriteCitiesFragment;
import hko.vo.LocalWeatherForecast;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * Routes a value to one of many unrelated handlers chosen by kind, with target cast to the type
 * that handler expects. A kind and target that don't match fail with a ClassCastException when
 * accept runs, not when the consumer is built. Any kind not listed does nothing.
 */
public final class SwitchConsumer2 implements Consumer4 {
    /**
     * Selects the branch in accept; handlers exist for 1 to 5, 8 to 18, 20, 21 and 23 to 26.
     */
    public final int kind;
    /**
     * The object each branch acts on; its required type depends on kind and is checked only by the
     * cast inside accept.
     */
    public final Object target;

    /**
     * Takes the target first and the kind second.
     */
    public SwitchConsumer2(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    /**
     * Sorts the earthquake list in place with the comparator picked by the stored "eq_sort_option"
     * preference, tells the fragment the list has loaded, refills the adapter and reattaches it to
     * the list view. A null list skips sorting and leaves the adapter empty. Any exception drops
     * the remaining steps silently.
     */
    private final void refreshList(Object obj) {
        EarthquakeListFragment listFragment = (EarthquakeListFragment) target;
        List list = (List) obj;
        try {
            if (list != null) {
                // Collections.sort reorders the caller's list itself, so whoever emitted it also
                // sees the sorted order.
                Collections.sort(list, (Comparator) listFragment.sortComparators.get(listFragment.preferences.store.getInt(0, "eq_sort_option")));
            }
            listFragment.onListLoaded();
            EarthquakeListAdapter adapter = listFragment.adapter;
            try {
                // Clearing and refilling under the lock on items stops other code that locks the
                // same list from seeing it half-filled.
                synchronized (adapter.items) {
                    adapter.items.clear();
                    if (list != null) {
                        adapter.items.addAll(list);
                    }
                }
                adapter.notifyDataSetChanged();
            } catch (Exception e) {
            }
            // Runs even when the adapter update above failed, because that update has its own
            // catch.
            listFragment.listView.setAdapter(listFragment.adapter);
        } catch (Exception e) {
        }
    }

    @Override
    public final void accept(Object obj) {
        // Each case casts target and obj to the types its handler needs and then returns; a kind
        // with no case falls through and does nothing.
        switch (kind) {
            case 1: {
                // Sets the layout view's height to the emitted value; kinds 8 and 25 do the same
                // for their fragments' image views.
                HeightFragment heightFragment = (HeightFragment) target;
                Integer height = (Integer) obj;
                WidgetUtils.setHeight(heightFragment.layout.view, height);
                return;
            }
            case 2: {
                // Null data is ignored. Otherwise the data goes into the summary binding first,
                // and then the title, dividers, description, subtitle, extra rows and detail
                // adapter are updated from it.
                WwisCityFragment wwisCityFragment = (WwisCityFragment) target;
                CityUiData cityUiData = (CityUiData) obj;
                if (cityUiData != null) {
                    try {
                        // Set the binding's data and request a rebind
                        WeatherSummaryBinding summaryBinding = (WeatherSummaryBinding) wwisCityFragment.binding;
                        summaryBinding.data = cityUiData;
                        synchronized (summaryBinding) {
                            // The dirty bit is set while holding the binding's monitor, so it is
                            // not mixed with other code that locks the same binding.
                            summaryBinding.dirtyFlags |= 1L;
                        }
                        summaryBinding.u0(3);
                        summaryBinding.H0();
                        wwisCityFragment.binding.z0();
                        wwisCityFragment.binding.titleText.setText(cityUiData.title);
                        int dividerVisibility;
                        // Only the exact string "1" shows both dividers (VISIBLE, 0); any other
                        // value, null included, hides them (GONE, 8). For example, dividerFlag "0"
                        // gives 8.
                        if ("1".equals(cityUiData.dividerFlag)) {
                            dividerVisibility = 0;
                        } else {
                            dividerVisibility = 8;
                        }
                        wwisCityFragment.binding.dividerTop.setVisibility(dividerVisibility);
                        wwisCityFragment.binding.dividerBottom.setVisibility(dividerVisibility);
                        try {
                            SpannableString spannableString = new SpannableString(cityUiData.description);
                            Context context = wwisCityFragment.context;
                            String link = cityUiData.descriptionLink;
                            // The span covers the whole description, from 0 to its length; flag 33
                            // is SPAN_INCLUSIVE_INCLUSIVE. If this step fails, only the
                            // description is skipped and the steps after it still run.
                            spannableString.setSpan(new ClickableColorSpan(R.color.white, context, link), 0, spannableString.length(), 33);
                            wwisCityFragment.binding.descriptionView.setText(spannableString);
                        } catch (Exception e) {
                        }
                        wwisCityFragment.binding.subtitleView.setText(cityUiData.subtitle);
                        // The extra rows start as GONE (8) and are shown only when extraFlag is
                        // exactly "1".
                        int extraVisibility = 8;
                        if ("1".equals(cityUiData.extraFlag)) {
                            extraVisibility = 0;
                        }
                        wwisCityFragment.binding.extraTop.setVisibility(extraVisibility);
                        wwisCityFragment.binding.extraBottom.setVisibility(extraVisibility);
                        wwisCityFragment.cityAdapter.setCityInfo(cityUiData.details);
                    } catch (Exception e) {
                    }
                }
                return;
            }
            case 3:
                ((Logger) target).onNext((Integer) obj);
                return;
            case 4: {
                SearchFragment searchFragment = (SearchFragment) target;
                // 0 collapses the search view and clears its action view; any other value expands
                // it. Unboxing a null obj here throws before the try is entered.
                if (((Integer) obj).intValue() == 0) {
                    try {
                        // Collapsing is skipped while the search menu item is still null.
                        if (searchFragment.searchMenuItem != null) {
                            searchFragment.collapseSearch();
                            searchFragment.searchMenuItem.setActionView(null);
                        }
                    } catch (Exception e) {
                    }
                } else {
                    searchFragment.expandSearch();
                }
                return;
            }
            case 5: {
                PositioningActivityBase positioningActivityBase = (PositioningActivityBase) target;
                // A location is only handled while the toggle is unchecked (see onMapTapped).
                positioningActivityBase.onMapTapped((LatLng) obj);
                return;
            }
            case 8: {
                IntroScreenButtonFragment introScreenButtonFragment = (IntroScreenButtonFragment) target;
                Integer height = (Integer) obj;
                WidgetUtils.setHeight(introScreenButtonFragment.binding.imageView, height);
                return;
            }
            case 9: {
                SwitchableFragment switchableFragment = (SwitchableFragment) target;
                Boolean visible = (Boolean) obj;
                View view = switchableFragment.targetView;
                // The default is INVISIBLE (4), which keeps the view's layout space. The view
                // becomes VISIBLE (0) only when the emitted flag is true and the view model's
                // state is true or not yet set. For example, visible=true with state=false gives
                // 4.
                int visibility = 4;
                if (visible) {
                    Boolean state = (Boolean) switchableFragment.viewModel.state.d();
                    if (state == null || state) {
                        visibility = 0;
                    }
                }
                view.setVisibility(visibility);
                return;
            }
            case 10: {
                CityManagementFragment cityManagementFragment = (CityManagementFragment) target;
                WWISData wWISData = (WWISData) obj;
                if (wWISData != null) {
                    // For non-null data, wraps CityManagementTask variant 0 in an async source,
                    // subscribes an observer built on variant 1, and adds that observer to
                    // openDialogs with the fragment's other subscriptions.
                    z50 disposables = cityManagementFragment.openDialogs;
                    CityManagementTask task = new CityManagementTask(cityManagementFragment, wWISData, 0);
                    h40 completable = new n40(task, 2).e(m9.a());
                    CityManagementTask callback = new CityManagementTask(cityManagementFragment, wWISData, 1);
                    yv observer = new yv(callback);
                    completable.c(observer);
                    disposables.a(observer);
                }
                return;
            }
            case 11: {
                ContainerFragment containerFragment = (ContainerFragment) target;
                WWISData wWISData = (WWISData) obj;
                if (wWISData != null) {
                    List favouriteCities = wWISData.favouriteCities;
                    CityInfo cityInfo = wWISData.city;
                    v03 navController = containerFragment.navController;
                    // If navController or binding is unset, p22.X is called with the field's name
                    // and the branch ends by throwing.
                    if (navController == null) {
                        p22.X("navController");
                        throw null;
                    }
                    // Nothing is navigated when there is no current destination.
                    q03 destination = navController.b.f();
                    if (destination != null) {
                        ButtonsBinding buttonsBinding = containerFragment.binding;
                        if (buttonsBinding == null) {
                            p22.X("binding");
                            throw null;
                        }
                        View secondaryButton = buttonsBinding.secondaryButton;
                        // wWISData.city, its cityId and favouriteCities are dereferenced without
                        // null checks, so they must be set here.
                        String cityId = cityInfo.cityId;
                        // The secondary button shows (0) only when a city id is present and is
                        // GONE (8) when the id is empty.
                        secondaryButton.setVisibility(cityId.length() != 0 ? 0 : 8);
                        int destinationId = destination.f.c;
                        // From the entry screen, a set city id leads to the city screen. With no
                        // id, an empty favourites list leads to add-city and a non-empty one leads
                        // to favourites. For example, cityId "" with two favourites navigates to
                        // favouriteCitiesFragment.
                        if (destinationId == R.id.entryFragment) {
                            if (cityId.length() == 0) {
                                boolean empty = favouriteCities.isEmpty();
                                v03 controller = containerFragment.navController;
                                if (empty) {
                                    if (controller == null) {
                                        p22.X("navController");
                                        throw null;
                                    }
                                    controller.b(R.id.action_entryFragment_to_addCityFragment, null);
                                } else {
                                    if (controller == null) {
                                        p22.X("navController");
                                        throw null;
                                    }
                                    controller.b(R.id.action_entryFragment_to_favouriteCitiesFragment, null);
                                }
                            } else {
                                v03 controller = containerFragment.navController;
                                if (controller == null) {
                                    p22.X("navController");
                                    throw null;
                                }
                                controller.b(R.id.action_entryFragment_to_locpscCityFragment, null);
                            }
                        } else if (destinationId == R.id.favouriteCitiesFragment) {
                            // On the favourites screen, the user is sent to add-city only once the
                            // favourites list is empty.
                            if (favouriteCities.isEmpty()) {
                                v03 controller = containerFragment.navController;
                                if (controller == null) {
                                    p22.X("navController");
                                    throw null;
                                }
                                controller.b(R.id.action_favouriteCitiesFragment_to_addCityFragment, null);
                            }
                        } else if (destinationId == R.id.locpscCityFragment && cityId.length() == 0) {
                            boolean empty = favouriteCities.isEmpty();
                            v03 controller = containerFragment.navController;
                            if (empty) {
                                if (controller == null) {
                                    p22.X("navController");
                                    throw null;
                                }
                                controller.b(R.id.action_locpscCityFragment_to_addCityFragment, null);
                            } else {
                                if (controller == null) {
                                    p22.X("navController");
                                    throw null;
                                }
                                controller.b(R.id.action_locpscCityFragment_to_favouriteCitiesFragment, null);
                            }
                        }
                    }
                }
                return;
            }
            case 12:
                refreshList(obj);
                return;
            case 13: {
                EarthquakeMapFragment earthquakeMapFragment = (EarthquakeMapFragment) target;
                // The list is stored before the map check, so it is kept even when the map is not
                // ready yet.
                earthquakeMapFragment.earthquakes = (List) obj;
                try {
                    if (earthquakeMapFragment.map != null) {
                        earthquakeMapFragment.loadEarthquakes();
                        // The camera is moved to hongKongCenter only when loading produced at
                        // least one marker.
                        if (!earthquakeMapFragment.markerEarthquakes.isEmpty()) {
                            earthquakeMapFragment.map.moveCamera(CameraUpdates.newLatLng(earthquakeMapFragment.hongKongCenter));
                        }
                    }
                } catch (Exception e) {
                }
                return;
            }
            case 14: {
                LocationLabelFragment locationLabelFragment = (LocationLabelFragment) target;
                LocationLabels locationLabels = (LocationLabels) obj;
                try {
                    LocalizedName localizedName = locationLabels.names;
                    String name;
                    if (localizedName != null) {
                        // Pick the name matching the app's language
                        Context context = locationLabelFragment.context;
                        String langShort = context.getString(R.string.lang_short);
                        // Only "tc" and "sc" select their own variants; every other language code
                        // falls back to the English name.
                        switch (langShort) {
                            case "tc":
                                name = localizedName.tc;
                                break;
                            case "sc":
                                name = localizedName.sc;
                                break;
                            default:
                                name = localizedName.en;
                                break;
                        }
                    } else {
                        name = null;
                    }
                    CharSequence message;
                    // A missing or empty name leaves message null, and the view then gets an empty
                    // string.
                    if (name != null && name.length() != 0) {
                        // The owner's ordinal picks the message template, 0 or 1. Any other
                        // ordinal throws bn, which the outer catch drops, so the label keeps its
                        // old text.
                        int ordinal = locationLabels.owner.ordinal();
                        String text;
                        if (ordinal == 0) {
                            text = locationLabelFragment.G(new Object[]{name}, R.string.gba_entry_pop_up_message);
                        } else if (ordinal == 1) {
                            text = locationLabelFragment.G(new Object[]{name}, R.string.wwis_entry_pop_up_message);
                        } else {
                            throw new bn();
                        }
                        // start marks where the bold span begins, and the span runs for
                        // name.length() characters. For example, start 5 with a 4-character name
                        // bolds 5 to 9. StyleSpan(1) is bold and flag 18 is
                        // SPAN_INCLUSIVE_EXCLUSIVE.
                        int start = ke4.P0(text, name, 0, 6);
                        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(text);
                        message = spannableStringBuilder;
                        spannableStringBuilder.setSpan(new StyleSpan(1), start, name.length() + start, 18);
                    } else {
                        message = null;
                    }
                    LocationLabelBinding binding = locationLabelFragment.binding;
                    if (binding == null) {
                        p22.X("binding");
                        throw null;
                    }
                    binding.messageView.setText(message == null ? "" : message);
                } catch (Exception e) {
                }
                return;
            }
            case 15: {
                RefreshFragment refreshFragment = (RefreshFragment) target;
                Boolean visible = (Boolean) obj;
                try {
                    // The content is refreshed whatever the boolean is, and errors are dropped.
                    refreshFragment.refreshContent();
                } catch (Exception e) {
                }
                return;
            }
            case 16: {
                ExtendedOutlookFragment extendedOutlookFragment = (ExtendedOutlookFragment) target;
                Boolean visible = (Boolean) obj;
                try {
                    // Starts three separate loads built from OutlookTask variants 9, 1 and 3, each
                    // subscribed on g24.b and observed on m9.a(). Their results go to variants 0,
                    // 2 and 4, and all three share one error handler and one completion handler.
                    // Each observer is added to disposables. An exception while wiring one load
                    // stops the later ones from starting.
                    z50 disposables = extendedOutlookFragment.disposables;
                    c73 single = new e73(new OutlookTask(extendedOutlookFragment, 9), 0);
                    g42 ioScheduler = g24.b;
                    c73 observed = single.m(ioScheduler).h(m9.a());
                    d33 onError = ze5.g;
                    ky0 onComplete = ze5.e;
                    j82 observer = new j82(new OutlookTask(extendedOutlookFragment, 0), onError, onComplete);
                    observed.k(observer);
                    disposables.a(observer);
                    z50 disposables2 = extendedOutlookFragment.disposables;
                    c73 observed2 = new e73(new OutlookTask(extendedOutlookFragment, 1), 0).m(ioScheduler).h(m9.a());
                    j82 observer2 = new j82(new OutlookTask(extendedOutlookFragment, 2), onError, onComplete);
                    observed2.k(observer2);
                    disposables2.a(observer2);
                    z50 disposables3 = extendedOutlookFragment.disposables;
                    c73 observed3 = new e73(new OutlookTask(extendedOutlookFragment, 3), 0).m(ioScheduler).h(m9.a());
                    j82 observer3 = new j82(new OutlookTask(extendedOutlookFragment, 4), onError, onComplete);
                    observed3.k(observer3);
                    disposables3.a(observer3);
                } catch (Exception e) {
                }
                return;
            }
            case 17: {
                FavouriteCitiesFragment favouriteCitiesFragment = (FavouriteCitiesFragment) target;
                WWISData wWISData = (WWISData) obj;
                if (wWISData != null) {
                    // Null data does nothing. Otherwise BackgroundTask code 8 runs through the
                    // same subscribe-and-observe chain, its result goes to
                    // FavouriteCitiesCallback, and the observer is kept in openDialogs.
                    z50 disposables = favouriteCitiesFragment.openDialogs;
                    BackgroundTask task = new BackgroundTask(8, favouriteCitiesFragment, wWISData);
                    c73 single = new s73(task, 1).m(g24.b).h(m9.a());
                    FavouriteCitiesCallback callback = new FavouriteCitiesCallback(favouriteCitiesFragment);
                    j82 observer = new j82(callback, ze5.g, ze5.e);
                    single.k(observer);
                    disposables.a(observer);
                }
                return;
            }
            case 18: {
                WwisCityFragment wwisCityFragment = (WwisCityPageFragment) target;
                WWISData wWISData = (WWISData) obj;
                int position = wwisCityFragment.savedPosition;
                SchemaInfo schemaInfo = null;
                if (wWISData != null) {
                    List favouriteCities = wWISData.favouriteCities;
                    // A valid index into favourites uses that city's id with auto-location off. -1
                    // uses the current city with its own isAutoLocated flag. Any other position,
                    // or null data, leaves schemaInfo null. For example, position 2 with three
                    // favourites picks the third favourite's id.
                    if (position >= 0 && position < favouriteCities.size()) {
                        String cityId = ((City) favouriteCities.get(position)).id;
                        schemaInfo = new SchemaInfo(cityId, 0, false);
                    } else if (position == -1) {
                        CityInfo cityInfo = wWISData.city;
                        schemaInfo = new SchemaInfo(cityInfo.cityId, 0, cityInfo.isAutoLocated);
                    }
                }
                // loadCityData is called in every case, even when the data or schemaInfo is null.
                wwisCityFragment.loadCityData(wWISData, schemaInfo);
                return;
            }
            case 20: {
                PhenomenonFragment phenomenonFragment = (PhenomenonFragment) target;
                WeatherPhenomenon weatherPhenomenon = (WeatherPhenomenon) obj;
                if (weatherPhenomenon != null) {
                    try {
                        phenomenonFragment.nameView.setText(weatherPhenomenon.getName());
                        TextView textView = phenomenonFragment.guideView;
                        String guideContent = weatherPhenomenon.getGuideContent();
                        qc1 activity = phenomenonFragment.y();
                        TextView imageTarget = phenomenonFragment.guideView;
                        // Images are limited to 60% of the screen width
                        int maxWidth = (int) (Resources.getSystem().getDisplayMetrics().widthPixels * 0.6);
                        HtmlImageGetter htmlImageGetter = new HtmlImageGetter();
                        // Holding the activity weakly means a pending image fetch does not keep
                        // the activity reachable.
                        htmlImageGetter.activityRef = new WeakReference<>(activity);
                        htmlImageGetter.textView = imageTarget;
                        htmlImageGetter.maxWidth = maxWidth;
                        // API 24 and later use the Compat path; older versions use the
                        // three-argument Html.fromHtml with no tag handler.
                        textView.setText(Build.VERSION.SDK_INT >= 24 ? Compat.fromHtmlWithGetter(guideContent, htmlImageGetter)
                                : Html.fromHtml(guideContent, htmlImageGetter, null));
                        // LinkMovementMethod makes the links in the rendered HTML respond to taps.
                        phenomenonFragment.guideView.setMovementMethod(LinkMovementMethod.getInstance());
                    } catch (Exception e) {
                    }
                }
                return;
            }
            case 21: {
                GuideJoinFragment guideJoinFragment = (GuideJoinFragment) target;
                Config config = (Config) obj;
                if (config != null) {
                    // Null config leaves the guide text as it was; this branch has no catch, so
                    // errors reach the caller.
                    guideJoinFragment.guideText.setText(n30.h(config.getGuideJoinCWOS()));
                }
                return;
            }
            case 23: {
                HostActivity hostActivity = (HomepageActivity) target;
                Integer value = (Integer) obj;
                Logger logger = HomepageActivity.LOGGER;
                // Makes the activity rebuild its options menu.
                hostActivity.invalidateOptionsMenu();
                return;
            }
            case 24: {
                RefreshFragment refreshFragment = (RefreshableFragment20) target;
                Long time = (Long) obj;
                refreshFragment.refreshContent();
                return;
            }
            case 25: {
                IntroImageFragment introImageFragment = (IntroImageFragment) target;
                Integer height = (Integer) obj;
                WidgetUtils.setHeight(introImageFragment.binding.imageView, height);
                return;
            }
            case 26: {
                ForecastFragment forecastFragment = (ForecastFragment) target;
                ForecastGlossaryHolder forecastGlossaryHolder = (ForecastGlossaryHolder) obj;
                String iconDesc = "";
                try {
                    // A null holder gives null forecast and glossary. If there is no forecast or
                    // no binding, nothing is updated.
                    LocalWeatherForecast localWeatherForecast = forecastGlossaryHolder == null ? null : forecastGlossaryHolder.forecast;
                    GlossaryModel glossaryModel = forecastGlossaryHolder == null ? null : forecastGlossaryHolder.glossary;
                    if (forecastFragment.binding != null && localWeatherForecast != null) {
                        String nextIconDesc;
                        // With at least two icon ids, the first is always shown. The second icon
                        // and both arrows appear only when the second id is neither "0" nor empty.
                        // With fewer than two ids, the arrows are hidden (INVISIBLE, 4) and the
                        // main icon is left unchanged.
                        if (localWeatherForecast.getIconIdList().size() >= 2) {
                            forecastFragment.iconView.setImageResource(forecastFragment.localizer.getDrawableId(forecastFragment.preferences.getWeatherIconPrefix() + (String) localWeatherForecast.getIconIdList().get(0)));
                            String firstIconDesc = p22.F(forecastFragment.localizer, (String) localWeatherForecast.getIconIdList().get(0));
                            if (!((String) localWeatherForecast.getIconIdList().get(1)).equals("0")
                                    && !((String) localWeatherForecast.getIconIdList().get(1)).equals("")) {
                                forecastFragment.arrowLeft.setImageResource(R.drawable.arrow_horz);
                                forecastFragment.arrowLeft.setVisibility(0);
                                forecastFragment.arrowRight.setVisibility(0);
                                forecastFragment.arrowRight.setImageResource(forecastFragment.localizer.getDrawableId(forecastFragment.preferences.getWeatherIconPrefix() + (String) localWeatherForecast.getIconIdList().get(1)));
                                iconDesc = p22.F(forecastFragment.localizer, (String) localWeatherForecast.getIconIdList().get(1));
                            } else {
                                forecastFragment.arrowLeft.setVisibility(4);
                                forecastFragment.arrowRight.setVisibility(4);
                            }
                            // Swaps the two values so iconDesc holds the first icon's description
                            // and nextIconDesc the second's, or "". For example, ids ["50","0"]
                            // make iconDesc the description of "50" and leave nextIconDesc "".
                            nextIconDesc = iconDesc;
                            iconDesc = firstIconDesc;
                        } else {
                            forecastFragment.arrowLeft.setVisibility(4);
                            forecastFragment.arrowRight.setVisibility(4);
                            nextIconDesc = "";
                        }
                        // The content description on descriptionView combines both icon
                        // descriptions.
                        forecastFragment.descriptionView.setContentDescription(ContentDescriptionUtils.describeIcons(forecastFragment.localizer, iconDesc, nextIconDesc));
                        String forecastDescParagraph = localWeatherForecast.toForecastDescParagraph(true);
                        SpannableString highlighted = null;
                        // Glossary highlighting is optional: a missing glossary, a null result or
                        // an exception inside applyGlossary falls back to the plain paragraph.
                        if (glossaryModel != null) {
                            try {
                                highlighted = glossaryModel.applyGlossary(forecastDescParagraph, forecastFragment);
                            } catch (Exception e) {
                            }
                        }
                        SpannableString text = highlighted == null ? new SpannableString(forecastDescParagraph) : highlighted;
                        forecastFragment.textView.setText(text);
                    }
                } catch (Exception e) {
                }
                return;
            }
        }
    }
}
