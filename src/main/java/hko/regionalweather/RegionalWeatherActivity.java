package hko.regionalweather;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.json.JsonMapper;

import com.google.android.material.tabs.TabLayoutMediator;

import hko.CalleVo_v1_0.R;
import hko.CalleVo_v1_0.SimpleWebViewActivity;
import hko.vo.jsonconfig.common.JSONAwsCollection;
import hko.vo.jsonconfig.common.JSONRegionalWeatherType;
import hko.vo.regionalweather.RegionalWeatherStaticMapFunction;
import hko.vo.regionalweather.RegionalWeatherStaticMapStation;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import unnamed.ActionTask;
import unnamed.ActivitySupplier;
import unnamed.ActivityTask;
import unnamed.AppHelpers;
import unnamed.ArgumentConsumer;
import unnamed.AssetReader;
import io.reactivex.schedulers.Schedulers;
import unnamed.BaseActivity;
import unnamed.BaseSingle;
import unnamed.BindingInflater;
import unnamed.BitmapTask;
import unnamed.CallableSingle;
import unnamed.CallbackDispatcher;
import unnamed.CallbackObserver;
import unnamed.CallbackSingle;
import unnamed.ChainedSingle;
import unnamed.Checks;
import unnamed.CompletionCallback;
import unnamed.DefaultCallbacks;
import unnamed.DefaultFile;
import unnamed.DeferredSingle;
import unnamed.DisposableBag;
import unnamed.ErrorCallback;
import unnamed.ErrorUtils;
import unnamed.FragmentHost;
import unnamed.FragmentTransactionRecord;
import unnamed.ImageSize;
import unnamed.KClassHandle;
import unnamed.KClassLookup;
import unnamed.LoadingController;
import io.reactivex.android.schedulers.AndroidSchedulers;
import unnamed.MapImageHandler;
import unnamed.MapSnapshotCallback;
import unnamed.MathUtils;
import unnamed.ModelExtras;
import unnamed.ModelFactory;
import unnamed.ModelProvider;
import unnamed.ModelStore;
import unnamed.ObservedSingle;
import unnamed.ObservedTask;
import unnamed.RegionalWeatherBinding;
import unnamed.RegionalWeatherCallback;
import unnamed.RegionalWeatherMapFragment;
import unnamed.RegionalWeatherMapHelper;
import unnamed.RegionalWeatherPagerAdapter;
import unnamed.RegionalWeatherViewModel;
import unnamed.StringUtils3;
import unnamed.TabSelectedListener;
import unnamed.TypePagerAdapter;
import unnamed.UriHelper;
import unnamed.WrappingObserver;
import unnamed.ZipHelper;

public final class RegionalWeatherActivity extends BaseActivity {

    public static final int DEFAULT_PAGE = 0;

    public RegionalWeatherBinding binding;
    public RegionalWeatherViewModel viewModel;

    // Adapter for main content page
    public RegionalWeatherPagerAdapter mainPagerAdapter;

    // Adapter for the static map pages
    public TypePagerAdapter typePagerAdapter;
    public CallbackDispatcher pageChangeListener;

    public boolean shareAvailable;
    public boolean shareInProgress;

    public int pageIndex;
    public RegionalWeatherMapHelper mapHelper;
    public RegionalWeatherMapFragment mapFragment;
    public DefaultFile mapMarkerProvider;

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

    public LoadingController backCallback;

    public boolean visiLabelVisible;

    public RegionalWeatherActivity() {
        super(2);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LayoutInflater layoutInflater = getLayoutInflater();
        binding = (RegionalWeatherBinding) BindingInflater.inflate(layoutInflater, R.layout.regional_weather_v3, null, false);
        setContentView(binding.root);

        progressMode = "progress_bar_only";
        screenTitle = strings.get("mainApp_mainMenu_regional_weather_");

        // Obtain the view model through the provider keyed by its class name
        ModelStore modelStore = getModelStore();
        ModelFactory modelFactory = getModelFactory();
        ModelExtras modelExtras = getModelExtras();
        ModelProvider provider = new ModelProvider(modelStore, modelFactory, modelExtras);
        KClassHandle modelClass = KClassLookup.lookup(RegionalWeatherViewModel.class);
        String qualifiedName = modelClass.getQualifiedName();
        if (qualifiedName == null) {
            Checks.illegalArgument("Local and anonymous classes can not be ViewModels");
            return;
        }
        viewModel = (RegionalWeatherViewModel) provider.get(modelClass,
                "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName));

        analytics.tracker.logScreen("regionalweather");

        mapHelper = new RegionalWeatherMapHelper(strings);
        pageIndex = DEFAULT_PAGE;
        mapMarkerProvider = AppHelpers.getDefaultFile(this, "regionalweather/mapMarker/");

        // Static map stations keyed by station id
        HashMap stationMap = new HashMap<>();
        List stations = null;
        try {
            String json = AssetReader.readText(this, "text/regional_weather/regional_weather_static_map_station");
            stations = new JsonMapper().readValue(json, new TypeReference<List<RegionalWeatherStaticMapStation>>() {
            });
        } catch (Exception ex) {
            // ignore
        }
        if (stations != null) {
            for (RegionalWeatherStaticMapStation station : (List<RegionalWeatherStaticMapStation>) stations) {
                stationMap.put(station.getStationId(), station);
            }
        }
        viewModel.stationEvent.set(stationMap);

        // Static map functions keyed by regional weather type id
        HashMap functionMap = new HashMap<>();
        List functions = null;
        try {
            String json = AssetReader.readText(this, "text/regional_weather/regional_weather_static_map_function");
            functions = new JsonMapper().readValue(json, new TypeReference<List<RegionalWeatherStaticMapFunction>>() {
            });
        } catch (Exception ex) {
            // ignore
        }
        if (functions != null) {
            for (RegionalWeatherStaticMapFunction function : (List<RegionalWeatherStaticMapFunction>) functions) {
                functionMap.put(function.getRegionalWeatherTypeId(), function);
            }
        }
        viewModel.arwfEvent.set(functionMap);

        // Read only the size of the terrain image
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Decodes only the dimensions of the terrain image, without allocating its pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(getResources(), R.drawable.hk_terrain, options);
        viewModel.mapSizeEvent.set(new ImageSize(options.outWidth, options.outHeight));

        mapFragment = new RegionalWeatherMapFragment();
        FragmentHost fragmentManager = getSupportFragmentManager();

        FragmentTransactionRecord transaction = new FragmentTransactionRecord(fragmentManager);
        transaction.addOperation(R.id.map, mapFragment, null, 1);
        transaction.commit();

        viewModel.locationEvent.set(getTypeAt(pageIndex));

        mainPagerAdapter = new RegionalWeatherPagerAdapter(this, this);
        binding.content.pager.setAdapter(mainPagerAdapter);
        binding.content.tabs.setupWithViewPager(binding.content.pager);

        binding.webView.setBackgroundColor(0);
        binding.webView.setBackgroundResource(R.color.translucentBlack3);
        binding.webView.getSettings().setJavaScriptEnabled(false);

        WebSettings settings = binding.webView.getSettings();
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);

        WebSettings settings1 = binding.webView.getSettings();
        settings1.setSupportZoom(true);
        settings1.setBuiltInZoomControls(true);

        StringUtils3.setupWebView(this, binding.webView);

        binding.content.visiLabel.setVisibility(8);

        binding.content.logo.setContentDescription(getString(R.string.hko));
        binding.content.logo.setVisibility(8);

        binding.content.tabs.addOnTabSelectedListener(new TabSelectedListener(this, 2));

        pageChangeListener = new CallbackDispatcher(this, 9);

        Typeface typeface;
        try {
            typeface = Typeface.createFromAsset(getAssets(), "font/NotoSans-SemiBold.ttf");
        } catch (Exception ex) {
            // Falls back to the default bold typeface (style 1) when the font asset cannot be
            // loaded.
            typeface = Typeface.create(Typeface.DEFAULT, 1);
        }

        binding.homepage.titleView.setTypeface(typeface);
        binding.homepage.windText.setTypeface(typeface);
        binding.homepage.rainfallText.setTypeface(typeface);
        // The content frame is hidden while the pager and tabs are wired up, then shown again.
        binding.homepage.contentFrame.setVisibility(4);

        typePagerAdapter = new TypePagerAdapter(this);
        binding.homepage.pager.setAdapter(typePagerAdapter);

        new TabLayoutMediator(
                binding.homepage.tabs,
                binding.homepage.pager,
                new RegionalWeatherCallback(this, 6)
        ).attach();

        binding.homepage.pager.registerOnPageChangeCallback(pageChangeListener);

        binding.homepage.contentFrame.setVisibility(0);

        backCallback = new LoadingController(this, 12);

        getOnBackPressedDispatcher().addCallback(this, backCallback);

        // Restores the last map mode: 1 is the static map, anything else the other view.
        setLoadingVisibility(prefs.store.getInt(0, "regional_weather_last_access"));

        handleIntentData(getIntent());
    }

    /**
     * The new intent is handled before setIntent, so later getIntent calls return the one just
     * handled.
     */
    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        handleIntentData(intent);
        setIntent(intent);
    }

    @Override
    public final Intent getAgreementIntent() {
        return new Intent(this, RegionalWeatherAgreementActivity.class);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Other request codes are ignored. This one hides the logo and clears busy so a new
        // capture can start.
        if (requestCode != 10002) {
            return;
        }

        binding.content.logo.setVisibility(8);
        busy = false;
    }

    /**
     * Returns null when the collection has not been loaded yet or the position is outside the
     * enabled-type list. Callers must allow for null.
     */
    public final JSONRegionalWeatherType getTypeAt(int position) {
        JSONAwsCollection typeStatus = (JSONAwsCollection) viewModel.weatherEvent.get();
        if (typeStatus != null) {
            List<JSONRegionalWeatherType> enabledTypes = typeStatus.getEnableRegionalWeatherTypeList();
            if (position >= 0 && position < enabledTypes.size()) {
                return enabledTypes.get(position);
            }
        }
        return null;
    }

    /**
     * Does nothing until the collection is loaded. Any exception while binding is swallowed, so
     * one malformed type cannot end the activity.
     */
    public final void applyWeatherType(JSONRegionalWeatherType type) {
        if ((JSONAwsCollection) viewModel.weatherEvent.get() == null
                || type == null) {
            return;
        }
        try {
            bindTypeDetails(type);
            invalidateOptionsMenu();

            if (mapFragment != null) {
                // Display [text] or [image]
                switch (type.getDisplayType()) {
                    case "TEXT":
                        mapFragment.showText(type);
                        break;
                    case "IMAGE":
                        if ("wind".equals(type.getId())) {
                            mapFragment.showImage(type);
                        }
                        break;
                }
            }

            // The visibility label only appears for "visi", and only when visiLabelVisible is set.
            // Every other type hides it.
            if (!"visi".equals(type.getId())) {
                binding.content.visiLabel.setVisibility(8);
            } else if (visiLabelVisible) {
                binding.content.visiLabel.setVisibility(0);
            } else {
                binding.content.visiLabel.setVisibility(8);
            }
            refreshContent();

        } catch (Exception ex) {
            // ignore
        }
    }

    /**
     * The title comes from the static-map function for this type when one is found. Otherwise it
     * is built from the type name and unit. English puts a space before the bracket: "Temperature
     * (°C)", while other languages give "氣溫(°C)".
     */
    public final void updateTypeHeader(JSONRegionalWeatherType type) {
        if ((JSONAwsCollection) viewModel.weatherEvent.get() == null
                || type == null) {
            return;
        }
        try {
            String lang = getString(R.string.lang_short);
            String title = null;
            HashMap typeHashMap = new HashMap<>();
            if (viewModel.arwfEvent.get() != null) {
                typeHashMap = (HashMap) viewModel.arwfEvent.get();
            }

            HashMap hashMap = typeHashMap;
            if (hashMap.containsKey(type.getId())) {
                RegionalWeatherStaticMapFunction map = (RegionalWeatherStaticMapFunction) hashMap.get(type.getId());
                if (map != null) {
                    // Color.parseColor throws on a malformed colour. The outer catch then skips
                    // the rest of the header, so the title and dates stay as they were.
                    binding.homepage.detailLayout.setBackgroundColor(Color.parseColor(map.getTitleBGColor()));
                    title = map.getTitle(lang);
                }
            }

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

            binding.homepage.titleView.setText(title);

            String dateString1;
            try {
                if (type.getUpdateDate() != null) {
                    dateString1 = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ENGLISH).format(type.getUpdateDate());
                } else {
                    dateString1 = "";
                }
            } catch (Exception ex) {
                dateString1 = "";
            }
            String dateString2;
            try {
                if (type.getUpdateDate2() != null) {
                    dateString2 = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ENGLISH).format(type.getUpdateDate2());
                } else {
                    dateString2 = "";
                }
            } catch (Exception ex) {
                dateString2 = "";
            }

            // For "visi" the two timestamps are split across both text views, and the second one
            // is marked with "*". Other types show a single timestamp and clear the second view.
            if ("visi".equals(type.getId())) {
                binding.homepage.rainfallText.setText(dateString1);
                binding.homepage.windText.setText(dateString2 + "*");
            } else {
                binding.homepage.windText.setText(dateString1);
                binding.homepage.rainfallText.setText("");
            }

        } catch (Exception ex) {
            // ignore
        } finally {
            // Cleared even when an exception occurs, so a failed header update cannot block later
            // screenshots.
            shareInProgress = false;
        }
    }

    /**
     * Maps a type index to a position on the static-map pager, whose positions are shifted by one
     * and wrap around. With 13 pages, count becomes 14: index 0 goes to position 1, index 12 to
     * 13, and index 13 wraps to 0. With no pages, the index is used unchanged.
     */
    public final void selectPage(int index) {
        int oldIndex = index;
        int count = typePagerAdapter.getPageCount();
        if (count > 0) {
            // Pager positions are shifted by one and wrap around
            count++;
            index = MathUtils.floorMod(index + 1, count);
        }
        // Moving the pager to the position it already shows fires no page change, so in that case
        // the header is refreshed directly. It uses the unshifted index, because getTypeAt works
        // on the enabled-type list, not on pager positions.
        if (binding.homepage.pager.getCurrentItem() != index) {
            binding.homepage.pager.setCurrentItem(index, false);
        } else {
            updateTypeHeader(getTypeAt(oldIndex));
        }
    }

    /**
     * Synchronized together with the busy flag, so only one capture runs at a time. The back
     * callback is disabled until the capture finishes. The web view is hidden first so it is not
     * left over the map.
     */
    public final synchronized void reloadMapView() {
        if (busy || mapFragment == null) return;

        if (binding.webView.getVisibility() == 0) {
            binding.webView.setVisibility(8);
        }
        backCallback.setEnabled(false);
        busy = true;

        MapImageHandler imageCallback = new MapImageHandler(this);

        MapSnapshotCallback callback = new MapSnapshotCallback(imageCallback, 0);
        mapFragment.captureMap(callback);
    }

    /**
     * Guarded by busy for the same reason as reloadMapView. The work and its result both run on
     * the main thread.
     */
    public final synchronized void captureMapScreenshot() {
        if (busy) return;

        busy = true;
        DisposableBag disposables = this.disposables;

        ActivityTask obs = new ActivityTask(this, 23);
        BaseSingle flow = new CallableSingle(obs, 1)
                .runOn(AndroidSchedulers.mainThread())
                .deliverOn(AndroidSchedulers.mainThread());

        RegionalWeatherCallback callback = new RegionalWeatherCallback(this, 1);

        CompletionCallback onNext = DefaultCallbacks.EMPTY_COMPLETION;
        ErrorCallback onError = DefaultCallbacks.EMPTY_ERROR;

        CallbackObserver consumer = new CallbackObserver(callback, onNext, onError);
        flow.subscribe(consumer);

        disposables.add(consumer);
    }

    /**
     * Chooses which type to open from the "data" query parameter of the "uri" extra, then starts
     * loading. A missing extra, missing parameter or unknown value all fall back to "temperature".
     */
    public final void handleIntentData(Intent intent) {
        String data = null;
        try {
            Uri uri = intent != null ? (Uri) intent.getParcelableExtra("uri") : null;
            if (uri != null) {
                data = UriHelper.getParameter(uri, "data");
            }
        } catch (Exception ex) {
            // ignore
        }

        String id = "temperature";
        if (data != null) {
            try {
                // Keys are lowercased, and so is the incoming value, so matching ignores case:
                // "TodayMaxTemp" and "todaymaxtemp" both give "maxtemp". Values are type ids, and
                // the relative humidity id is the uppercase "RH".
                HashMap hashMap = new HashMap();
                hashMap.put("temperature", "temperature");
                hashMap.put("rh", "RH");
                hashMap.put("todayMaxTemp".toLowerCase(), "maxtemp");
                hashMap.put("todayMinTemp".toLowerCase(), "mintemp");
                hashMap.put("yesterdayMaxTemp".toLowerCase(), "yesmaxtemp");
                hashMap.put("yesterdayMinTemp".toLowerCase(), "yesmintemp");
                hashMap.put("chTemp".toLowerCase(), "tempdiff");
                hashMap.put("wind", "wind");
                hashMap.put("gust", "gust");
                hashMap.put("marDepVisibility".toLowerCase(), "visi");
                hashMap.put("hkhi", "hkhi");
                hashMap.put("grassTemp".toLowerCase(), "grasstemp");
                hashMap.put("mslp", "mslpressure");
                String id1 = (String) hashMap.get(data.toLowerCase());
                if (id1 != null) {
                    id = id1;
                }
            } catch (Exception ex) {
                // ignore
            }
        }

        DisposableBag disposables = this.disposables;

        ActionTask prereqFlow = new ActionTask(new RegionalWeatherCallback(this, 2), 2);

        ObservedTask loadStations = prereqFlow
                .startOn(AndroidSchedulers.mainThread())
                .completeOn(Schedulers.io());

        ObservedSingle loadCollection = new ChainedSingle(0, loadStations,
                new DeferredSingle(
                        new ActivitySupplier(this, 9),
                        1
                )
        ).deliverOn(AndroidSchedulers.mainThread());

        BaseSingle flow = new CallbackSingle(loadCollection, new RegionalWeatherCallback(this, 3), DefaultCallbacks.EMPTY_ERROR)
                .deliverOn(Schedulers.io())
                .doOnResult(new RegionalWeatherCallback(this, 4))
                .deliverOn(AndroidSchedulers.mainThread());

        RegionalWeatherCallback nextCallback = new RegionalWeatherCallback(this, 5);

        ArgumentConsumer FilterTypesBase = new ArgumentConsumer(id, 7, this);

        CompletionCallback onNext = DefaultCallbacks.EMPTY_COMPLETION;
        ErrorCallback onError = DefaultCallbacks.EMPTY_ERROR;

        CallbackObserver innerConsumer = new CallbackObserver(FilterTypesBase, onNext, onError);

        // A NullPointerException is rethrown as is. Any other Throwable from subscribe is wrapped
        // in a NullPointerException, the only kind this path lets through.
        try {
            flow.subscribe(new WrappingObserver(innerConsumer, nextCallback));
        } catch (NullPointerException ex) {
            throw ex;
        } catch (Throwable ex) {
            throw ErrorUtils.asNullPointer(ex, ex, "Actually not, but can't throw other exceptions due to RS", ex);
        }

        disposables.add(innerConsumer);
    }

    /**
     * 1 shows the static-map homepage and hides the main content. Any other value does the
     * reverse. Views are hidden with INVISIBLE (4), not GONE, so they keep their layout space.
     */
    public final void setLoadingVisibility(int show) {
        RegionalWeatherBinding binding;
        if (show == 1) {
            binding = this.binding;
            binding.content.root.setVisibility(4);
            binding = this.binding;
            binding.homepage.root.setVisibility(0);
            return;
        } else {
            binding = this.binding;
            binding.content.root.setVisibility(0);
            binding = this.binding;
        }
        binding.homepage.root.setVisibility(4);
    }

    @Override
    public final void onResume() {
        super.onResume();
        StringUtils3.resumeWebView(binding.webView);
    }

    @Override
    public final void onPause() {
        super.onPause();
        StringUtils3.pauseWebView(binding.webView);
    }

    /**
     * A "visi" type shows the two-date layout only when both dates are present. Otherwise that
     * layout is hidden, and the single date view is hidden as well. -16777216 is 0xFF000000,
     * opaque black.
     */
    public final void bindTypeDetails(JSONRegionalWeatherType type) {
        if (type != null) {
            ImageView legendImageView = (ImageView) findViewById(R.id.legend_img);
            String legendTitle = strings.get("base_legend_");
            legendImageView.setContentDescription(legendTitle);

            TextView txtUpdateDate = (TextView) findViewById(R.id.update_date);
            ViewGroup visibilityLabelLayout = (ViewGroup) findViewById(R.id.visibility_label_layout);

            String dateStr1 = "";
            String dateStr2 = "";

            DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ENGLISH);
            try {
                if (type.getUpdateDate() != null) {
                    dateStr1 = df.format(type.getUpdateDate());
                }
            } catch (Exception ex) {
                dateStr1 = "";
            }

            switch (type.getId()) {
                case "visi":
                    if (type.getUpdateDate2() != null) {
                        dateStr2 = df.format(type.getUpdateDate2());
                        dateStr2 = dateStr2 + "*";
                    }
                    if (StringUtils3.isEmpty(dateStr1) || StringUtils3.isEmpty(dateStr2)) {
                        visibilityLabelLayout.setVisibility(8);
                    } else {
                        TextView date1 = (TextView) visibilityLabelLayout
                                .findViewById(R.id.update_date1);
                        TextView date2 = (TextView) visibilityLabelLayout
                                .findViewById(R.id.update_date2);
                        date1.setText(dateStr1);
                        date2.setText(dateStr2);
                        date1.setTextColor(-16777216);
                        date2.setTextColor(-16777216);
                        visibilityLabelLayout.setVisibility(0);
                    }
                    txtUpdateDate.setVisibility(8);
                    break;
                default:
                    txtUpdateDate.setText(dateStr1);
                    txtUpdateDate.setTextColor(-16777216);
                    txtUpdateDate.setVisibility(0);
                    visibilityLabelLayout.setVisibility(8);
                    break;
            }

            TextView unitTextView = (TextView) findViewById(R.id.unit_str);
            unitTextView.setTextColor(-16777216);
            if (StringUtils3.isEmpty(type.getUnit())) {
                unitTextView.setText("");
            } else {
                unitTextView.setText("(" + type.getUnit() + ")");
            }
            unitTextView.setContentDescription(type.getUnit());

            // Types without their own legend, such as "hkhi" and "mslpressure", clear the image so
            // an earlier legend does not linger.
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

    /**
     * All remark items share one title and order and never sit on the action bar (0). The map
     * toggle is always shown there (2). The ids must match those in onPrepareOptionsMenu and
     * onOptionsItemSelected.
     */
    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        mapToggleItem = menu.add(0, 12350, 60, "");
        mapToggleItem.setShowAsAction(2);

        int action = 0;
        int order = 56;

        String remark = strings.get("remark_");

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

        shareMenuItem = menu.add(0, 90002, 50,
                strings.get("label_share_"));
        shareMenuItem.setIcon(R.drawable.baseline_share_white);
        shareMenuItem.setShowAsAction(0);

        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Exactly one remark item is shown: the one whose id matches the current type. When there is
     * no type, or its id is not in the map, all are hidden.
     */
    @Override
    public final boolean onPrepareOptionsMenu(Menu menu) {
        int mode = prefs.store.getInt(0, "regional_weather_last_access");
        if (mode == 0) {
            mapToggleItem.setTitle(strings.get("menu_to_static_"));
            mapToggleItem.setIcon(R.drawable.icon_map);
        } else if (mode == 1) {
            mapToggleItem.setTitle(strings.get("menu_to_gis_"));
            mapToggleItem.setIcon(R.drawable.icon_map_location);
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

        HashMap idTypeMap = new HashMap();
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

        JSONRegionalWeatherType currentType = getTypeAt(pageIndex);
        Integer visibleId = null;
        if (currentType != null) {
            visibleId = (Integer) idTypeMap.get(currentType.getId());
        }

        for (MenuItem item2 : items) {
            item2.setVisible(
                    visibleId != null && item2.getItemId() == visibleId
            );
        }

        // Sharing is offered only when it is available and the current type has a non-empty source
        // string.
        shareMenuItem.setVisible(
                shareAvailable && currentType != null
                        && !StringUtils3.isEmpty(currentType.getSourceString())
        );

        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = super.onOptionsItemSelected(item);

        int id = item.getItemId();
        if (id != 12350) {
            // In mode 0 sharing goes through the map fragment's capture. Otherwise the screenshot
            // path is used, and it is skipped while shareInProgress is set.
            if (id == 90002) {
                try {
                    if (prefs.store.getInt(
                            0,
                            "regional_weather_last_access"
                    ) == 0) {
                        reloadMapView();
                    } else if (!shareInProgress) {
                        captureMapScreenshot();
                    }
                } catch (Exception ex) {
                    // ignore
                }
            }
        } else {
            // The map mode is stored as 0 or 1 and flips on each press: 0 becomes 1 and 1 becomes
            // 0. floorMod also turns any other stored value into 0 or 1, so the mode cannot get
            // stuck outside that range.
            int current = prefs.store.getInt(0, "regional_weather_last_access");
            int next = MathUtils.floorMod(current + 1, 2);

            prefs.store.putInt(next, "regional_weather_last_access");

            int oldIndex = pageIndex;
            // Mode 1 shows the static-map pager, so the page is selected there. Otherwise the
            // content pager is moved to the same index. If it is already on that index no page
            // change fires, so the type is applied directly.
            if (next == 1) {
                selectPage(oldIndex);
            } else if (binding.content.pager.getCurrentItem() != oldIndex) {
                ViewPager pager = binding.content.pager;
                pager.setCurrentItem(oldIndex, false);
            } else {
                JSONRegionalWeatherType type = getTypeAt(oldIndex);
                applyWeatherType(type);
            }
            setLoadingVisibility(next);
            refreshContent();
        }

        // This lookup runs for every selected item. The map toggle and share ids are not keys
        // here, so they never open a remark page. Only the per-type remark items build the remark
        // link.
        try {

            HashMap remarkTypeById = new HashMap<>();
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

            String remarkType = (String) remarkTypeById.get(item.getItemId());
            if (StringUtils3.isNotEmpty(remarkType)) {
                String remarkUrl = strings.remoteConfig.getString("regional_weather_remark_link");
                Uri.Builder uriBuilder = Uri.parse(remarkUrl).buildUpon();
                uriBuilder.appendQueryParameter("device", "android")
                        .appendQueryParameter("lang", getString(R.string.lang_short))
                        .appendQueryParameter("rw_type", remarkType)
                        .appendQueryParameter("map_type",
                                prefs.store.getInt(0, "regional_weather_last_access") == 1
                                        ? "static" : "gis");

                String remarkTitle = strings.get("remark_");
                startActivity(SimpleWebViewActivity.createIntent(this, uriBuilder.toString(), remarkTitle));
            }
        } catch (Exception ex) {
            // ignore
        }

        return handled;
    }

    /**
     * The page listener is removed before the views go away. The web view is destroyed before
     * super.onDestroy.
     */
    @Override
    public final void onDestroy() {
        CallbackDispatcher listener = pageChangeListener;
        if (listener != null) {
            binding.homepage.pager.unregisterOnPageChangeCallback(listener);
        }
        ZipHelper.trimDirectory(mapMarkerProvider.file, 10000);
        StringUtils3.destroyWebView(binding.webView);
        super.onDestroy();
    }

    /**
     * A null bitmap is ignored. The bitmap task runs on the IO scheduler and its result is
     * delivered on the main thread. The subscription is kept in the activity's disposables.
     */
    public static void setMapBitmap(RegionalWeatherActivity activity,
                              Bitmap bitmap) {

        if (bitmap == null) return;

        DisposableBag disposables = activity.disposables;

        BitmapTask FilterTypesBase = new BitmapTask(23, activity, bitmap);

        BaseSingle flow = new CallableSingle(FilterTypesBase, 1)
                .runOn(Schedulers.io())
                .deliverOn(AndroidSchedulers.mainThread());

        RegionalWeatherCallback callback = new RegionalWeatherCallback(activity, 0);

        ErrorCallback onError = DefaultCallbacks.EMPTY_ERROR;

        CompletionCallback onComplete = DefaultCallbacks.EMPTY_COMPLETION;

        CallbackObserver consumer = new CallbackObserver(callback, onComplete, onError);
        flow.subscribe(consumer);

        disposables.add(consumer);
    }
}
