/*
 * Loads the enabled regional weather types, downloads their readings off the main thread, and
 * shows one type at a time. Types appear either through the map fragment under the tabs row or
 * through a ViewPager2 of static pages under staticTabs. pageIndex is the shared cursor: tab
 * selection, page selection, menu preparation and the mode toggle all read or write it, so both
 * modes stay on the same type. onCreate fills the ViewModel with bundled station and function
 * tables, then handleIntentData picks the starting type and starts the load, and onDataLoaded
 * rebuilds the tabs and selects that type.
 */
package hko.regionalweather;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.fasterxml.jackson.core.type.TypeReference;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import common.CommonLogic;
import common.ResourceHelper;
import common.image.Dimension;

import hko.CalleVo_v1_0.R;
import hko.CalleVo_v1_0.SimpleWebViewActivity;
import hko.vo.jsonconfig.common.JSONAwsCollection;
import hko.vo.jsonconfig.common.JSONRegionalWeatherType;
import hko.vo.regionalweather.RegionalWeatherStaticMapFunction;
import hko.vo.regionalweather.RegionalWeatherStaticMapStation;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import unnamed.BaseActivity;
import unnamed.StringUtils3;

/**
 * Regional weather: the readings of one weather type at a time over Hong Kong, either on the map
 * (RegionalMapFragment, mode 0) or on the static terrain picture (one RegionalWeatherStaticMapFragment
 * page per type, mode 1). Tapping a station opens its graphs over the map; back closes them.
 */
public final class RegionalWeatherActivity extends BaseActivity {

    /**
     * Starting value of pageIndex before any data arrives; onDataLoaded replaces it with the index
     * of the requested type.
     */
    public static final int DEFAULT_PAGE = 0;

    /**
     * Obtained through ViewModelProvider, so it holds the loaded collection, the selected type,
     * the static tables and the terrain size for the pages and the map fragment to read.
     */
    public RegionalWeatherViewModel viewModel;
    public RegionalMapFragment mapFragment;
    public TypePagerAdapter typePagerAdapter;
    public ViewPager2.OnPageChangeCallback pageChangeListener;

    public View gisLayout;
    public View staticLayout;
    public TabLayout tabs;
    public TabLayout staticTabs;
    public ViewPager2 staticPager;
    public WebView webView;
    public View visiLabel;
    public TextView titleView;
    public TextView windText;
    public TextView rainfallText;
    public View detailLayout;

    /**
     * Stays false until onDataLoaded runs; onPrepareOptionsMenu shows the share item only when
     * this is true.
     */
    public boolean shareAvailable;

    /**
     * Index into getTypes() of the type on screen. Both the map tabs and the static pager write
     * it, so switching modes keeps the same type.
     */
    public int pageIndex;

    /**
     * Created in onCreateOptionsMenu; onPrepareOptionsMenu and onOptionsItemSelected use them only
     * after that.
     */
    public MenuItem mapToggleItem;
    public MenuItem shareMenuItem;
    public MenuItem temperatureItem;
    public MenuItem rhItem;
    public MenuItem maxTempItem;
    public MenuItem minTempItem;
    public MenuItem yesMaxTempItem;
    public MenuItem yesMinTempItem;
    public MenuItem tempDiffItem;
    public MenuItem hkhiItem;
    public MenuItem grassTempItem;
    public MenuItem windItem;
    public MenuItem gustItem;
    public MenuItem visiItem;
    public MenuItem mslpressureItem;

    /**
     * Intercepts back only while the station graphs are showing, so a normal back press still
     * leaves the screen.
     */
    public OnBackPressedCallback backCallback;

    /**
     * Read only by applyWeatherType: visiLabel appears when this is true and the type is "visi";
     * otherwise it stays hidden.
     */
    public boolean visiLabelVisible;

    /**
     * One static map page per enabled type, in the order of the tabs.
     */
    public final class TypePagerAdapter extends FragmentStateAdapter {
        public TypePagerAdapter() {
            // Binding to the activity ties the page fragments to the activity's fragment manager
            // and lifecycle.
            super(RegionalWeatherActivity.this);
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            Fragment fragment = new RegionalWeatherStaticMapFragment();
            Bundle args = new Bundle();
            JSONRegionalWeatherType type = getTypeAt(position);
            // The page learns its type only through this argument; a position outside the list
            // gives a null id.
            args.putString("bundle_type_id", type == null ? null : type.getId());
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public int getItemCount() {
            // Zero until the collection is loaded, so the pager starts empty and fills when
            // onDataLoaded calls notifyDataSetChanged.
            return getTypes().size();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.regional_weather_v3);

        // Fields inherited from BaseActivity: the refresh control shows only a progress bar, and
        // the page name comes from the localized resources.
        refreshButtonMode = REFRESH_BUTTON_PROGRESS_BAR_ONLY;
        pageName = localResReader.getResString("mainApp_mainMenu_regional_weather_");

        viewModel = new ViewModelProvider(this).get(RegionalWeatherViewModel.class);
        // The type list is still empty here, so this index only becomes meaningful after
        // onDataLoaded.
        pageIndex = DEFAULT_PAGE;

        gisLayout = findViewById(R.id.gis_layout);
        staticLayout = findViewById(R.id.static_layout);
        tabs = findViewById(R.id.tabs);
        staticTabs = findViewById(R.id.static_tabs);
        staticPager = findViewById(R.id.static_pager);
        webView = findViewById(R.id.webview);
        visiLabel = findViewById(R.id.visi_label);
        titleView = findViewById(R.id.title_view);
        windText = findViewById(R.id.wind_text);
        rainfallText = findViewById(R.id.rainfall_text);
        detailLayout = findViewById(R.id.detail_layout);

        // Static map stations keyed by station id
        HashMap<String, RegionalWeatherStaticMapStation> stationMap = new HashMap<>();
        List<RegionalWeatherStaticMapStation> stations = null;
        try {
            // A missing or malformed resource is swallowed, leaving stations null and storing an
            // empty map, so later lookups simply find nothing.
            String json = ResourceHelper.GetAllText(this, "text/regional_weather/regional_weather_static_map_station");
            stations = CommonLogic.JSON_MAPPER.readValue(json, new TypeReference<List<RegionalWeatherStaticMapStation>>() {
            });
        } catch (Exception ex) {
            // ignore
        }
        if (stations != null) {
            for (RegionalWeatherStaticMapStation station : stations) {
                // Ids are map keys, so if two stations share an id, the later one in the file
                // wins.
                stationMap.put(station.getStationId(), station);
            }
        }
        viewModel.setStaticMapStations(stationMap);

        // Static map functions keyed by regional weather type id
        HashMap<String, RegionalWeatherStaticMapFunction> functionMap = new HashMap<>();
        List<RegionalWeatherStaticMapFunction> functions = null;
        try {
            String json = ResourceHelper.GetAllText(this, "text/regional_weather/regional_weather_static_map_function");
            functions = CommonLogic.JSON_MAPPER.readValue(json, new TypeReference<List<RegionalWeatherStaticMapFunction>>() {
            });
        } catch (Exception ex) {
            // ignore
        }
        if (functions != null) {
            for (RegionalWeatherStaticMapFunction function : functions) {
                // Keyed by type id for updateTypeHeader, which takes the title text and header
                // colour from here; a later duplicate replaces an earlier one.
                functionMap.put(function.getRegionalWeatherTypeId(), function);
            }
        }
        viewModel.setStaticMapFunctions(functionMap);

        // Read only the size of the terrain image
        BitmapFactory.Options options = new BitmapFactory.Options();
        // With inJustDecodeBounds set, decodeResource allocates no pixels and only fills outWidth
        // and outHeight, which become the terrain size in the ViewModel.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(getResources(), R.drawable.hk_terrain, options);
        viewModel.getTerrainImgSize().setValue(new Dimension(options.outWidth, options.outHeight));

        mapFragment = new RegionalMapFragment();
        // The map fragment goes into the R.id.map container; its drawing is driven from
        // applyWeatherType.
        getSupportFragmentManager().beginTransaction().add(R.id.map, mapFragment, null).commit();

        // The graphs page is laid over the map, so the web view gets the translucentBlack3
        // background instead of an opaque one.
        webView.setBackgroundColor(Color.TRANSPARENT);
        webView.setBackgroundResource(R.color.translucentBlack3);
        // The page built in displayWebView contains only text and images, so no script support is
        // needed.
        webView.getSettings().setJavaScriptEnabled(false);

        WebSettings settings = webView.getSettings();
        // A wide viewport with overview mode fits the full-width graphs to the screen at first,
        // and the zoom settings let the user pinch into them.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);

        StringUtils3.setupWebView(this, webView);
        // Kept hidden until displayWebView has content to show.
        webView.setVisibility(View.GONE);

        visiLabel.setVisibility(View.GONE);

        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                // Positions outside the current type list are ignored and pageIndex stays
                // unchanged; otherwise the map mode switches to that type.
                if (position >= 0 && position < getTypes().size()) {
                    pageIndex = position;
                    applyWeatherType(getTypeAt(position));
                }
            }

            // Unselecting needs no work, because the next onTabSelected sets everything.
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            // Reselecting does nothing, which is why onOptionsItemSelected calls applyWeatherType
            // itself when the tab is already selected.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        typePagerAdapter = new TypePagerAdapter();
        staticPager.setAdapter(typePagerAdapter);
        // The mediator builds one static tab per pager page, labelled with the type name. It must
        // attach after setAdapter, because attach needs an adapter.
        new TabLayoutMediator(staticTabs, staticPager,
                (tab, position) -> tab.setText(typeName(getTypeAt(position)))).attach();
        pageChangeListener = new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                pageIndex = position;
                updateTypeHeader(getTypeAt(position));
                invalidateOptionsMenu();
            }
        };
        staticPager.registerOnPageChangeCallback(pageChangeListener);

        // Back closes the station graphs first (enabled only while they show).
        backCallback = new OnBackPressedCallback(false) {
            @Override
            public void handleOnBackPressed() {
                // The callback turns itself off before hiding the graphs, so the next back press
                // goes to the default handling.
                setEnabled(false);
                if (webView.getVisibility() == View.VISIBLE) {
                    webView.setVisibility(View.GONE);
                }
            }
        };
        getOnBackPressedDispatcher().addCallback(this, backCallback);

        // The stored mode decides the first layout: 1 shows the static pages, any other value
        // shows the map.
        setLoadingVisibility(preferenceControl.getRegionalWeatherLastAccess());

        // The starting type comes from the launching intent; the data load begins here.
        handleIntentData(getIntent());
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // The new intent's data is handled first; setIntent then makes later getIntent calls
        // return it.
        handleIntentData(intent);
        setIntent(intent);
    }

    public final List<JSONRegionalWeatherType> getTypes() {
        // The LiveData is read on each call, so callers always see the current collection and get
        // a fresh empty list before it loads.
        JSONAwsCollection collection = viewModel.getJsonAwsCollection().getValue();
        return collection == null ? new ArrayList<>() : collection.getEnableRegionalWeatherTypeList();
    }

    public final JSONRegionalWeatherType getTypeAt(int position) {
        List<JSONRegionalWeatherType> enabledTypes = getTypes();
        // Returns null for any out-of-range index, including every index before the data loads;
        // the callers check for null.
        if (position >= 0 && position < enabledTypes.size()) {
            return enabledTypes.get(position);
        }
        return null;
    }

    public final String typeName(JSONRegionalWeatherType type) {
        // The lang_short resource picks which localized name is shown; a null type gives an empty
        // label.
        return type == null ? "" : type.getName(getString(R.string.lang_short));
    }

    public final void applyWeatherType(JSONRegionalWeatherType type) {
        // Nothing happens before the collection loads or for a null type; after that, any
        // exception quietly stops the remaining steps.
        if (viewModel.getJsonAwsCollection().getValue() == null || type == null) {
            return;
        }
        try {
            viewModel.getJsonRegionalWeatherType().setValue(type);
            bindTypeDetails(type);
            invalidateOptionsMenu();

            if (mapFragment != null) {
                // The map's zoomed station is reset before redrawing, so the new type starts from
                // the default station index.
                mapFragment.resetCurrentZoomStationIndex();
                mapFragment.refreshDraw(type);
            }

            // The visibility label is shown only for the "visi" type, and then only while
            // visiLabelVisible is set.
            if (!"visi".equals(type.getId())) {
                visiLabel.setVisibility(View.GONE);
            } else if (visiLabelVisible) {
                visiLabel.setVisibility(View.VISIBLE);
            } else {
                visiLabel.setVisibility(View.GONE);
            }
            updateTypeHeader(type);
        } catch (Exception ex) {
            // ignore
        }
    }

    public final void updateTypeHeader(JSONRegionalWeatherType type) {
        if (viewModel.getJsonAwsCollection().getValue() == null || type == null) {
            return;
        }
        try {
            // Also records the type, since the static pager calls this without going through
            // applyWeatherType.
            viewModel.getJsonRegionalWeatherType().setValue(type);
            String lang = getString(R.string.lang_short);
            String title = null;
            HashMap<String, RegionalWeatherStaticMapFunction> hashMap = viewModel.getStaticMapFunctions();
            // A static map function for the type supplies both the header background colour and
            // the localized title.
            if (hashMap.containsKey(type.getId())) {
                RegionalWeatherStaticMapFunction map = hashMap.get(type.getId());
                if (map != null) {
                    // parseColor throws on a malformed colour string; the outer catch then skips
                    // the title and the dates.
                    detailLayout.setBackgroundColor(android.graphics.Color.parseColor(map.getTitleBGColor()));
                    title = map.getTitle(lang);
                }
            }

            // Without a function title, the header is name plus unit, for example "Temperature"
            // and "°C" giving "Temperature (°C)" in English, with no space in other languages; an
            // empty unit adds nothing.
            if (title == null) {
                String unit = type.getUnit();
                if (!StringUtils3.isEmpty(unit)) {
                    if ("en".equals(lang)) {
                        unit = " (" + type.getUnit() + ")";
                    } else {
                        unit = "(" + type.getUnit() + ")";
                    }
                }
                title = type.getName(lang) + unit;
            }

            titleView.setText(title);

            // Both dates use a fixed English 24-hour year-month-day hour:minute pattern; a missing
            // date gives an empty string.
            String dateString1 = type.getUpdateDate() != null
                    ? new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ENGLISH).format(type.getUpdateDate()) : "";
            String dateString2 = type.getUpdateDate2() != null
                    ? new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ENGLISH).format(type.getUpdateDate2()) : "";

            // For "visi" the first date goes to rainfallText and the starred second date to
            // windText, so a missing second date shows only "*". Other types show one date and
            // clear rainfallText.
            if ("visi".equals(type.getId())) {
                rainfallText.setText(dateString1);
                windText.setText(dateString2 + "*");
            } else {
                windText.setText(dateString1);
                rainfallText.setText("");
            }
        } catch (Exception ex) {
            // ignore
        }
    }

    /**
     * Opens the station's graphs (one image per link) over the map, titled with the station name.
     */
    public final void displayWebView(String[] urls, String station) {
        // A null or empty link list leaves the current view unchanged.
        if (urls == null || urls.length == 0) {
            return;
        }
        // Builds a small page: an optional white station title, then each link as a full-width
        // centred image, in the order given.
        StringBuilder html = new StringBuilder("<html><body style='margin:0;text-align:center'>");
        if (station != null) {
            html.append("<p style='color:white'>").append(station).append("</p>");
        }
        for (String url : urls) {
            html.append("<img style='width:100%' src='").append(url).append("'/>");
        }
        html.append("</body></html>");
        // With no base URL, the image links need to be absolute to load.
        webView.loadDataWithBaseURL(null, html.toString(), "text/html", "utf-8", null);
        webView.setVisibility(View.VISIBLE);
        // Turning the callback on lets the next back press close the graphs instead of the screen.
        backCallback.setEnabled(true);
    }

    public final void handleIntentData(Intent intent) {
        String data = null;
        try {
            // The launch data is read from the "data" query parameter of a Uri in the "uri" extra;
            // a missing extra or any error leaves data null.
            Uri uri = intent != null ? (Uri) intent.getParcelableExtra("uri") : null;
            if (uri != null) {
                data = uri.getQueryParameter("data");
            }
        } catch (Exception ex) {
            // ignore
        }

        // Used when no data is given or the key is unknown.
        String id = "temperature";
        if (data != null) {
            try {
                // Keys are stored lowercase and the input is lowercased before lookup, so the
                // match ignores case: "marDepVisibility" or "MARDEPVISIBILITY" both become
                // "mardepvisibility" and select "visi".
                HashMap<String, String> typeIdByKey = new HashMap<>();
                typeIdByKey.put("temperature", "temperature");
                typeIdByKey.put("rh", "RH");
                typeIdByKey.put("todayMaxTemp".toLowerCase(), "maxtemp");
                typeIdByKey.put("todayMinTemp".toLowerCase(), "mintemp");
                typeIdByKey.put("yesterdayMaxTemp".toLowerCase(), "yesmaxtemp");
                typeIdByKey.put("yesterdayMinTemp".toLowerCase(), "yesmintemp");
                typeIdByKey.put("chTemp".toLowerCase(), "tempdiff");
                typeIdByKey.put("wind", "wind");
                typeIdByKey.put("gust", "gust");
                typeIdByKey.put("marDepVisibility".toLowerCase(), "visi");
                typeIdByKey.put("hkhi", "hkhi");
                typeIdByKey.put("grassTemp".toLowerCase(), "grasstemp");
                typeIdByKey.put("mslp", "mslpressure");
                String typeId = typeIdByKey.get(data.toLowerCase());
                if (typeId != null) {
                    id = typeId;
                }
            } catch (Exception ex) {
                // ignore
            }
        }

        // A final copy, because the lambda below cannot capture the reassigned id.
        final String selectedId = id;
        doPreDownloadProcess();
        // The station list and types come from the app's assets; each type's readings are then
        // downloaded on the IO scheduler, and the screen is filled on the main thread.
        onCreateDisposable.add(Single.fromCallable(() -> {
                    // A null station list becomes an empty collection, so onDataLoaded and
                    // getTypes always receive a usable object.
                    JSONAwsCollection collection = CommonLogic.getWeatherStationList(this);
                    if (collection == null) {
                        collection = new JSONAwsCollection();
                    }
                    // A copy of the enabled type list is passed for downloading, and the results
                    // are cached in the regional weather cache file.
                    RegionalWeatherUtils.downloadData(this,
                            new ArrayList<>(collection.getEnableRegionalWeatherTypeList()),
                            RegionalWeatherUtils.getRegionalWeatherCacheFile(this).getFile().getAbsolutePath());
                    return collection;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(collection -> onDataLoaded(collection, selectedId), throwable -> doPostDownloadProcess()));
    }

    public final void onDataLoaded(JSONAwsCollection collection, String selectedId) {
        // The collection is stored before any tab or page work, because getTypes, the adapter and
        // the listeners all read it.
        doPostDownloadProcess();
        viewModel.getJsonAwsCollection().setValue(collection);
        List<JSONRegionalWeatherType> types = getTypes();
        // Falls back to 0 when no type matches. Example: types temperature, RH, visi with
        // selectedId "visi" give 2. If ids repeat, the last match wins.
        int selected = 0;
        tabs.removeAllTabs();
        for (int i = 0; i < types.size(); i++) {
            // Tabs are added unselected so the listener does not fire while the list is still
            // being rebuilt.
            tabs.addTab(tabs.newTab().setText(typeName(types.get(i))), false);
            if (types.get(i).getId().equals(selectedId)) {
                selected = i;
            }
        }
        // The pager count changes only now, after the collection has been stored.
        typePagerAdapter.notifyDataSetChanged();
        // The readings are in: the screen can be shared from now on.
        shareAvailable = true;
        // Set before selecting, because the listeners and onPrepareOptionsMenu read pageIndex.
        pageIndex = selected;
        TabLayout.Tab tab = tabs.getTabAt(selected);
        if (tab != null) {
            // Selecting fires the tab listener, and moving the pager fires onPageSelected, but
            // neither fires when the position is already current, so the two direct calls below
            // make sure the type is shown.
            tab.select();
        }
        staticPager.setCurrentItem(selected, false);
        applyWeatherType(getTypeAt(selected));
        updateTypeHeader(getTypeAt(selected));
    }

    /**
     * 1 shows the static-map pages and hides the map. Any other value does the reverse. Views are
     * hidden with INVISIBLE, not GONE, so they keep their layout space.
     */
    public final void setLoadingVisibility(int show) {
        if (show == 1) {
            gisLayout.setVisibility(View.INVISIBLE);
            staticLayout.setVisibility(View.VISIBLE);
        } else {
            gisLayout.setVisibility(View.VISIBLE);
            staticLayout.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The web view is resumed and paused together with the activity through StringUtils3.
        StringUtils3.resumeWebView(webView);
    }

    @Override
    public final void onPause() {
        super.onPause();
        StringUtils3.pauseWebView(webView);
    }

    /**
     * A "visi" type shows the two-date layout only when both dates are present. Otherwise that
     * layout is hidden, and the single date view is hidden as well.
     */
    public final void bindTypeDetails(JSONRegionalWeatherType type) {
        if (type != null) {
            // Views are looked up on every call rather than cached in fields.
            ImageView legendImageView = findViewById(R.id.legend_img);
            String legendTitle = localResReader.getResString("base_legend_");
            legendImageView.setContentDescription(legendTitle);

            TextView txtUpdateDate = findViewById(R.id.update_date);
            ViewGroup visibilityLabelLayout = findViewById(R.id.visibility_label_layout);

            String dateStr1 = "";
            String dateStr2 = "";

            DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ENGLISH);
            // A formatting error leaves the first date empty instead of stopping the binding.
            try {
                if (type.getUpdateDate() != null) {
                    dateStr1 = df.format(type.getUpdateDate());
                }
            } catch (Exception ex) {
                dateStr1 = "";
            }

            // Picks one date layout per type: "visi" uses the two-date group with the second date
            // starred, and every other type uses the single date view.
            switch (type.getId()) {
                case "visi":
                    if (type.getUpdateDate2() != null) {
                        dateStr2 = df.format(type.getUpdateDate2());
                        dateStr2 = dateStr2 + "*";
                    }
                    if (StringUtils3.isEmpty(dateStr1) || StringUtils3.isEmpty(dateStr2)) {
                        visibilityLabelLayout.setVisibility(View.GONE);
                    } else {
                        TextView date1 = (TextView) visibilityLabelLayout
                                .findViewById(R.id.update_date1);
                        TextView date2 = (TextView) visibilityLabelLayout
                                .findViewById(R.id.update_date2);
                        date1.setText(dateStr1);
                        date2.setText(dateStr2);
                        date1.setTextColor(Color.BLACK);
                        date2.setTextColor(Color.BLACK);
                        visibilityLabelLayout.setVisibility(View.VISIBLE);
                    }
                    txtUpdateDate.setVisibility(View.GONE);
                    break;
                default:
                    txtUpdateDate.setText(dateStr1);
                    txtUpdateDate.setTextColor(Color.BLACK);
                    txtUpdateDate.setVisibility(View.VISIBLE);
                    visibilityLabelLayout.setVisibility(View.GONE);
                    break;
            }

            TextView unitTextView = findViewById(R.id.unit_str);
            unitTextView.setTextColor(Color.BLACK);
            if (StringUtils3.isEmpty(type.getUnit())) {
                unitTextView.setText("");
            } else {
                // The unit appears in parentheses without a leading space; the raw unit is used as
                // the spoken description.
                unitTextView.setText("(" + type.getUnit() + ")");
            }
            unitTextView.setContentDescription(type.getUnit());

            // All temperature-like types share temp_legend. Types without a case, such as hkhi and
            // mslpressure, get no legend image; return and break end the method the same way here.
            switch (type.getId()) {
                case "grasstemp":
                    legendImageView.setImageResource(R.drawable.temp_legend);
                    return;

                case "maxtemp":
                    legendImageView.setImageResource(R.drawable.temp_legend);
                    return;

                case "mintemp":
                    legendImageView.setImageResource(R.drawable.temp_legend);
                    return;

                case "gust":
                    legendImageView.setImageResource(R.drawable.rw_gust_legend);
                    return;

                case "RH":
                    legendImageView.setImageResource(R.drawable.rh_legend);
                    return;

                case "temperature":
                    legendImageView.setImageResource(R.drawable.temp_legend);
                    return;

                case "wind":
                    legendImageView.setImageResource(R.drawable.rw_wind_legend);
                    return;

                case "tempdiff":
                    legendImageView.setImageResource(R.drawable.temp_diff_legend_black);
                    return;

                case "visi":
                    legendImageView.setImageResource(R.drawable.vis_legend);
                    return;

                case "yesmaxtemp":
                    legendImageView.setImageResource(R.drawable.temp_legend);
                    return;

                case "yesmintemp":
                    legendImageView.setImageResource(R.drawable.temp_legend);
                    return;

                default:
                    legendImageView.setImageDrawable(null);
                    break;
            }
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // The mode toggle uses showAsAction 2 (always on the action bar); onPrepareOptionsMenu
        // fills its title and icon.
        mapToggleItem = menu.add(0, 12350, 60, "");
        mapToggleItem.setShowAsAction(2);

        // All remark items go to the overflow (action 0) with the same title and order, and
        // onPrepareOptionsMenu hides all but one.
        int action = 0;
        int order = 56;

        String remark = localResReader.getResString("remark_");

        temperatureItem = menu.add(0, 12351, order, remark);
        temperatureItem.setShowAsAction(action);

        rhItem = menu.add(0, 12352, order, remark);
        rhItem.setShowAsAction(action);

        maxTempItem = menu.add(0, 12353, order, remark);
        maxTempItem.setShowAsAction(action);

        minTempItem = menu.add(0, 12354, order, remark);
        minTempItem.setShowAsAction(action);

        yesMaxTempItem = menu.add(0, 12355, order, remark);
        yesMaxTempItem.setShowAsAction(action);

        yesMinTempItem = menu.add(0, 12356, order, remark);
        yesMinTempItem.setShowAsAction(action);

        tempDiffItem = menu.add(0, 12357, order, remark);
        tempDiffItem.setShowAsAction(action);

        hkhiItem = menu.add(0, 12347, order, remark);
        hkhiItem.setShowAsAction(action);

        grassTempItem = menu.add(0, 12349, order, remark);
        grassTempItem.setShowAsAction(action);

        windItem = menu.add(0, 12358, order, remark);
        windItem.setShowAsAction(action);

        gustItem = menu.add(0, 12359, order, remark);
        gustItem.setShowAsAction(action);

        visiItem = menu.add(0, 12346, order, remark);
        visiItem.setShowAsAction(action);

        mslpressureItem = menu.add(0, 12380, order, remark);
        mslpressureItem.setShowAsAction(action);

        // Order 50 sorts before the remark items at 56 in the overflow.
        shareMenuItem = menu.add(0, 90002, 50,
                localResReader.getResString("label_share_"));
        shareMenuItem.setIcon(R.drawable.baseline_share_white);
        shareMenuItem.setShowAsAction(0);

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final boolean onPrepareOptionsMenu(Menu menu) {
        // The toggle names the other mode: map mode (0) offers the static map and static mode (1)
        // offers the map; any other stored value leaves the title unchanged.
        int mode = preferenceControl.getRegionalWeatherLastAccess();
        if (mode == 0) {
            mapToggleItem.setTitle(localResReader.getResString("menu_to_static_"));
            mapToggleItem.setIcon(R.drawable.icon_map);
        } else if (mode == 1) {
            mapToggleItem.setTitle(localResReader.getResString("menu_to_gis_"));
            mapToggleItem.setIcon(R.drawable.icon_map_interactive);
        }

        MenuItem[] items = new MenuItem[]{
                temperatureItem,
                rhItem,
                maxTempItem,
                minTempItem,
                yesMaxTempItem,
                yesMinTempItem,
                tempDiffItem,
                hkhiItem,
                grassTempItem,
                windItem,
                gustItem,
                visiItem,
                mslpressureItem
        };

        // Maps type ids to the remark item ids used in onCreateOptionsMenu; the ids must stay in
        // step with remarkTypeById in onOptionsItemSelected.
        HashMap<String, Integer> idTypeMap = new HashMap<>();
        idTypeMap.put("temperature", 12351);
        idTypeMap.put("RH", 12352);
        idTypeMap.put("maxtemp", 12353);
        idTypeMap.put("mintemp", 12354);
        idTypeMap.put("yesmaxtemp", 12355);
        idTypeMap.put("yesmintemp", 12356);
        idTypeMap.put("tempdiff", 12357);
        idTypeMap.put("hkhi", 12347);
        idTypeMap.put("grasstemp", 12349);
        idTypeMap.put("wind", 12358);
        idTypeMap.put("gust", 12359);
        idTypeMap.put("visi", 12346);
        idTypeMap.put("mslpressure", 12380);

        // A null current type or an id missing from the map hides every remark item.
        JSONRegionalWeatherType currentType = getTypeAt(pageIndex);
        Integer visibleId = null;
        if (currentType != null) {
            visibleId = idTypeMap.get(currentType.getId());
        }

        for (MenuItem item2 : items) {
            item2.setVisible(
                    visibleId != null && item2.getItemId() == visibleId
            );
        }

        // Share shows only after the data load and when the current type has a non-empty source
        // string.
        shareMenuItem.setVisible(
                shareAvailable && currentType != null
                        && !StringUtils3.isEmpty(currentType.getSourceString())
        );

        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The base class sees every item first, and its result is what this method returns.
        boolean handled = super.onOptionsItemSelected(item);

        int id = item.getItemId();
        if (id != 12350) {
            if (id == 90002) {
                try {
                    shareScreen();
                } catch (Exception ex) {
                    // ignore
                }
            }
        } else {
            int current = preferenceControl.getRegionalWeatherLastAccess();
            // floorMod toggles 0 and 1, and any other stored value lands on 0 or 1: 5 gives 6 mod
            // 2 = 0 (map) and -1 gives 0 mod 2 = 0.
            int next = Math.floorMod(current + 1, 2);

            preferenceControl.setRegionalWeatherLastAccess(next);

            // Carries the same type into the new mode. Moving the pager or selecting a tab fires
            // its listener. When the target is already current no callback fires, so the header or
            // type is applied directly.
            int oldIndex = pageIndex;
            if (next == 1) {
                if (staticPager.getCurrentItem() != oldIndex) {
                    staticPager.setCurrentItem(oldIndex, false);
                } else {
                    updateTypeHeader(getTypeAt(oldIndex));
                }
            } else {
                TabLayout.Tab tab = tabs.getTabAt(oldIndex);
                if (tab != null && !tab.isSelected()) {
                    tab.select();
                } else {
                    applyWeatherType(getTypeAt(oldIndex));
                }
            }
            setLoadingVisibility(next);
            // The toggle's title and icon depend on the mode just stored.
            invalidateOptionsMenu();  // the toggle reads the other mode's word
        }

        try {

            // Remark page types by menu id; some differ from the type ids, such as "temp" for
            // "temperature" and "rh" for "RH".
            HashMap<Integer, String> remarkTypeById = new HashMap<>();
            remarkTypeById.put(12351, "temp");
            remarkTypeById.put(12352, "rh");
            remarkTypeById.put(12353, "maxtemp");
            remarkTypeById.put(12354, "mintemp");
            remarkTypeById.put(12355, "yesmaxtemp");
            remarkTypeById.put(12356, "yesmintemp");
            remarkTypeById.put(12357, "tempdiff");
            remarkTypeById.put(12347, "hkhi");
            remarkTypeById.put(12349, "grasstemp");
            remarkTypeById.put(12358, "wind");
            remarkTypeById.put(12359, "gust");
            remarkTypeById.put(12346, "visi");
            remarkTypeById.put(12380, "mslpressure");

            // The toggle and share ids have no entry here, so they open no remark page.
            String remarkType = remarkTypeById.get(item.getItemId());
            if (StringUtils3.isNotEmpty(remarkType)) {
                String remarkUrl = localResReader.getResStrIgnoreLang("regional_weather_remark_link");
                Uri.Builder uriBuilder = Uri.parse(remarkUrl).buildUpon();
                // Adds query parameters to the remark link, for example device=android, the app
                // language, rw_type=wind and map_type=gis in map mode.
                uriBuilder.appendQueryParameter("device", "android")
                        .appendQueryParameter("lang", getString(R.string.lang_short))
                        .appendQueryParameter("rw_type", remarkType)
                        .appendQueryParameter("map_type",
                                preferenceControl.getRegionalWeatherLastAccess() == 1
                                        ? "static" : "gis");

                String remarkTitle = localResReader.getResString("remark_");
                startActivity(SimpleWebViewActivity.createIntent(this, uriBuilder.toString(), remarkTitle));
            }
        } catch (Exception ex) {
            // ignore
        }

        return handled;
    }

    /**
     * Shares the screen as an image with the type's title (the share item shows only when
     * shareAvailable is set).
     */
    public final void shareScreen() {
        try {
            // Captures the visible content view as a bitmap, so the shared picture matches what is
            // on screen.
            android.graphics.Bitmap bitmap = CommonLogic.createBitmapFromVisibleView(findViewById(android.R.id.content), android.graphics.Bitmap.Config.ARGB_8888);
            java.io.File file = common.StorageHelper.getInternalFile(this, "regionalweather", "regional_weather_share.jpg");
            // Each share writes the same JPEG file at quality 90, replacing the previous one; the
            // stream is closed before the intent goes out.
            file.getParentFile().mkdirs();
            try (java.io.FileOutputStream out = new java.io.FileOutputStream(file)) {
                bitmap.compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
            }
            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("image/*");
            // The read-permission flag lets the receiving app open the file Uri; the header title
            // goes along as the text.
            share.putExtra(Intent.EXTRA_STREAM, CommonLogic.getFileUri(this, file));
            share.putExtra(Intent.EXTRA_TEXT, titleView.getText());
            share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(share);
        } catch (Exception ex) {
            // ignore
        }
    }

    @Override
    public final void onDestroy() {
        if (pageChangeListener != null) {
            // The pager callback is removed and the web view destroyed through StringUtils3 before
            // the base class tears down the activity.
            staticPager.unregisterOnPageChangeCallback(pageChangeListener);
        }
        StringUtils3.destroyWebView(webView);
        super.onDestroy();
    }
}
