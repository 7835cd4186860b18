package hko.earthweather;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebViewClient;
import android.widget.CompoundButton;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import hko.CalleVo_v1_0.R;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.concurrent.TimeUnit;

import io.reactivex.android.schedulers.AndroidSchedulers;
import unnamed.AppHelpers;
import unnamed.BottomSheetCallback;
import unnamed.CallbackObserver;
import unnamed.ClassUtils;
import unnamed.DataBindingInflater;
import unnamed.DelegatingActivityBase2;
import unnamed.EarthWeatherClickListener;
import unnamed.EarthWeatherObserver;
import unnamed.EarthWeatherViewModel;
import unnamed.ElevationSetter;
import unnamed.Errors;
import unnamed.ForecastModel;
import io.reactivex.schedulers.Schedulers;
import unnamed.Listener;
import unnamed.LoadingController;
import unnamed.LocalizedStrings;
import unnamed.Logger2;
import unnamed.ModelRefresher;
import unnamed.ModelSettingsBinding;
import unnamed.OverlayButton;
import unnamed.OverlayType;
import unnamed.RxFunctions;
import unnamed.SettingsAdapter;
import unnamed.SettingsStore;
import unnamed.StringUtils3;
import unnamed.TaskDispatcher;
import unnamed.ViewDelegate;
import unnamed.ViewModelResolver;
import unnamed.ViewSupport;
import unnamed.WeatherSettingsBinding;
import unnamed.WebClients;

@SuppressWarnings({"CyclicClassDependency", "ClassWithTooManyFields", "ClassWithTooManyMethods"})
public final class EarthWeatherActivity
extends DelegatingActivityBase2
implements View.OnClickListener, CompoundButton.OnCheckedChangeListener
{

    // Fallbacks used when the stored preference or the view model holds no model or overlay; the
    // URL builder and onCreate both rely on these.
    public static final ForecastModel DEFAULT_MODEL = ForecastModel.EU;
    public static final OverlayType DEFAULT_OVERLAY = OverlayType.TEMP;
    public HashSet<OverlayType> panguOverlays;
    public HashSet<OverlayType> fuxiOverlays;
    public HashSet<OverlayType> aifsOverlays;
    public HashSet<OverlayType> fengwuOverlays;
    public HashSet<OverlayType> aamcOverlays;
    public HashMap<OverlayType, OverlayButton> overlayButtons;
    // Filled in onCreate; ForecastModel.NONE has no entry here, since marine overlays are tracked
    // in marineOverlays instead.
    public HashMap<ForecastModel, HashSet<OverlayType>> modelOverlays;
    public HashMap<ForecastModel, String> modelNames;
    public BottomSheetBehavior<?> bottomSheetBehavior;
    public LoadingController backPressedCallback;
    public Logger2 refreshSubject;
    public SettingsStore settingsStore;
    public LocalizedStrings localizedStrings;
    public EarthWeatherViewModel viewModel;
    public WeatherSettingsBinding binding;
    public ModelSettingsBinding settingsBinding;
    public PopupWindow modelPopup;
    public SettingsAdapter settingsAdapter;
    public HashSet<OverlayType> atmosphericOverlays;
    public HashSet<OverlayType> marineOverlays;
    public HashSet<OverlayType> ecmwfOverlays;

    public EarthWeatherActivity()
    {
        super(8);
    }

    @Override
    public final void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked)
    {
        // Both switches persist and publish the same "1"/"0" strings that updateWebUrl and
        // onCreate compare against with "1".equals.
        final var param = isChecked ? "1" : "0";

        if (buttonView == this.binding.mslpSwitch)
        {
            this.settingsStore.prefs.putString("earth_weather_mslp_overlay", param);
            this.viewModel.mslpOverlay.setValue(param);
        }
        else if (buttonView == this.binding.hkOnlySwitch)
        {
            this.settingsStore.prefs.putString("earth_weather_hk_only", param);
            this.viewModel.hkOnly.setValue(param);
        }

        // Fires even when neither switch matched, so any checked change requests a URL rebuild.
        this.refreshSubject.onNext(true);
    }

    @Override
    public void onClick(final View v)
    {
        try
        {
            // Nulls from the view model fall back to EU and TEMP here, but the originals are still
            // passed on so selectModelAndOverlay can tell what changed.
            final var model = (ForecastModel) this.viewModel.model.getValue();

            final var overlay = (OverlayType) this.viewModel.overlay.getValue();

            var newModel = model == null ? ForecastModel.EU : model;

            var newOverlay = overlay == null ? OverlayType.TEMP : overlay;

            final var mask = this.binding;

            if (v == mask.tempButton)
            {
                newOverlay = OverlayType.TEMP;
            }
            else if (v == mask.windSpeedButton)
            {
                newOverlay = OverlayType.WIND_SPEED;
            }
            else if (v == mask.windGustsButton)
            {
                newOverlay = OverlayType.WIND_GUSTS;
            }
            else if (v == mask.rainfallButton)
            {
                newOverlay = OverlayType.RAINFALL;
            }
            else if (v == mask.rainfallThunderstormButton)
            {
                newOverlay = OverlayType.RAINFALL_THUNDERSTORM;
            }
            else if (v == mask.relativeHumidityButton)
            {
                newOverlay = OverlayType.RELATIVE_HUMIDITY;
            }
            else if (v == mask.waveHeightButton)
            {
                newOverlay = OverlayType.WAVE_HEIGHT;
            }
            else if (v == mask.swellHeightButton)
            {
                newOverlay = OverlayType.SWELL_HEIGHT;
            }
            else if (v == mask.peakWavePeriodButton)
            {
                newOverlay = OverlayType.PEAK_WAVE_PERIOD;
            }
            else if (v == mask.seaCurrentSpeedButton)
            {
                newOverlay = OverlayType.SEA_CURRENT_SPEED;
            }

            // Marine overlays are shown without a forecast model.
            if (v == mask.waveHeightButton || v == mask.swellHeightButton
                || v == mask.peakWavePeriodButton || v == mask.seaCurrentSpeedButton)
            {
                newModel = ForecastModel.NONE;
            }

            // Selection must be stored before the refresh is pushed, because the refresh rebuilds
            // the URL from the view model values.
            this.selectModelAndOverlay(newModel, newOverlay, model, overlay);
            this.refreshSubject.onNext(true);
        }
        catch (final Exception ignored)
        {

        }
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // Both layouts are inflated before setContentView; the settings one is not attached here
        // and only supplies the model list.
        this.binding = (WeatherSettingsBinding) DataBindingInflater.inflate(this.getLayoutInflater(),
            R.layout.earth_weather_activity, null, false);

        this.settingsBinding = (ModelSettingsBinding) DataBindingInflater.inflate(
            this.getLayoutInflater(), R.layout.earth_weather_settings_model, null, false);

        this.setContentView(this.binding.getRoot());

        this.title = this.localizedStrings.text("mainApp_mainMenu_earth_weather_");

        final var viewModelResolver = new ViewModelResolver(this.getViewModelStore(),
            this.getDefaultViewModelProviderFactory(), this.getDefaultViewModelCreationExtras());

        final var modelClass = ClassUtils.kotlinClass(EarthWeatherViewModel.class);

        final var className = modelClass.qualifiedName();

        // A null qualified name ends onCreate early, leaving the view model and everything after
        // it unset.
        if (className == null)
        {
            Errors.illegalArgument("Local and anonymous classes can not be ViewModels");
            return;
        }

        this.viewModel = (EarthWeatherViewModel) viewModelResolver.resolve(modelClass,
            "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(className));

        this.pageState.pageName.setValue("EarthWeather");

        this.refreshSubject = new Logger2();

        this.overlayButtons = new HashMap<>();
        this.overlayButtons.put(OverlayType.TEMP,
            new OverlayButton(this.binding.tempButton, this.binding.tempIndicator));
        this.overlayButtons.put(OverlayType.WIND_SPEED,
            new OverlayButton(this.binding.windSpeedButton, this.binding.windSpeedIndicator));
        this.overlayButtons.put(OverlayType.WIND_GUSTS,
            new OverlayButton(this.binding.windGustsButton, this.binding.windGustsIndicator));
        this.overlayButtons.put(OverlayType.RAINFALL,
            new OverlayButton(this.binding.rainfallButton, this.binding.rainfallIndicator));
        this.overlayButtons.put(OverlayType.RAINFALL_THUNDERSTORM,
            new OverlayButton(this.binding.rainfallThunderstormButton,
                this.binding.rainfallThunderstormIndicator));
        this.overlayButtons.put(OverlayType.RELATIVE_HUMIDITY,
            new OverlayButton(this.binding.relativeHumidityButton,
                this.binding.relativeHumidityIndicator));
        this.overlayButtons.put(OverlayType.WAVE_HEIGHT,
            new OverlayButton(this.binding.waveHeightButton, this.binding.waveHeightIndicator));
        this.overlayButtons.put(OverlayType.SWELL_HEIGHT,
            new OverlayButton(this.binding.swellHeightButton, this.binding.swellHeightIndicator));
        this.overlayButtons.put(OverlayType.PEAK_WAVE_PERIOD,
            new OverlayButton(this.binding.peakWavePeriodButton,
                this.binding.peakWavePeriodIndicator));
        this.overlayButtons.put(OverlayType.SEA_CURRENT_SPEED,
            new OverlayButton(this.binding.seaCurrentSpeedButton,
                this.binding.seaCurrentSpeedIndicator));

        // RAINFALL_THUNDERSTORM is not in this set, so switching between it and a marine overlay
        // is not treated as atmospheric by the marine check; only the ECMWF set lists it.
        this.atmosphericOverlays = new HashSet<>(Arrays.asList(OverlayType.TEMP, OverlayType.WIND_SPEED,
            OverlayType.WIND_GUSTS, OverlayType.RAINFALL, OverlayType.RELATIVE_HUMIDITY));
        this.marineOverlays = new HashSet<>(Arrays.asList(OverlayType.WAVE_HEIGHT, OverlayType.SWELL_HEIGHT,
            OverlayType.PEAK_WAVE_PERIOD, OverlayType.SEA_CURRENT_SPEED));
        this.ecmwfOverlays = new HashSet<>(Arrays.asList(OverlayType.TEMP, OverlayType.WIND_SPEED,
            OverlayType.WIND_GUSTS, OverlayType.RAINFALL, OverlayType.RAINFALL_THUNDERSTORM,
            OverlayType.RELATIVE_HUMIDITY));
        this.panguOverlays = new HashSet<>(Arrays.asList(OverlayType.TEMP, OverlayType.WIND_SPEED));
        this.fuxiOverlays = new HashSet<>(
            Arrays.asList(OverlayType.TEMP, OverlayType.WIND_SPEED, OverlayType.RAINFALL,
                OverlayType.RELATIVE_HUMIDITY));
        this.aifsOverlays = new HashSet<>(
            Arrays.asList(OverlayType.TEMP, OverlayType.WIND_SPEED, OverlayType.RAINFALL,
                OverlayType.RELATIVE_HUMIDITY));
        this.fengwuOverlays = new HashSet<>(
            Arrays.asList(OverlayType.TEMP, OverlayType.WIND_SPEED, OverlayType.RAINFALL));
        this.aamcOverlays = new HashSet<>(
            Arrays.asList(OverlayType.TEMP, OverlayType.WIND_SPEED, OverlayType.RAINFALL,
                OverlayType.RELATIVE_HUMIDITY));

        // Lookup table per model; selectModelAndOverlay checks the individual sets directly, so
        // adding a model means updating both places.
        this.modelOverlays = new HashMap<>();
        this.modelOverlays.put(ForecastModel.EU, this.ecmwfOverlays);
        this.modelOverlays.put(ForecastModel.AIFS, this.aifsOverlays);
        this.modelOverlays.put(ForecastModel.FW, this.fengwuOverlays);
        this.modelOverlays.put(ForecastModel.FX, this.fuxiOverlays);
        this.modelOverlays.put(ForecastModel.PG, this.panguOverlays);
        this.modelOverlays.put(ForecastModel.AAMC, this.aamcOverlays);

        this.modelNames = new HashMap<>();
        this.modelNames.put(ForecastModel.EU, this.getString(R.string.earth_weather_ecmwf_model));
        this.modelNames.put(ForecastModel.AIFS, this.getString(R.string.earth_weather_ecmwf_aifs_model));
        this.modelNames.put(ForecastModel.FW, this.getString(R.string.earth_weather_fengwu_model));
        this.modelNames.put(ForecastModel.FX, this.getString(R.string.earth_weather_fuxi_model));
        this.modelNames.put(ForecastModel.PG, this.getString(R.string.earth_weather_pangu_model));
        this.modelNames.put(ForecastModel.AAMC, this.getString(R.string.earth_weather_aamc_model));

        this.bottomSheetBehavior = BottomSheetBehavior.from(this.binding.bottomSheet);

        this.bottomSheetBehavior.o = true;

        this.backPressedCallback = new LoadingController(this, 2);
        this.bottomSheetBehavior.addBottomSheetCallback(new BottomSheetCallback(this));

        this.getOnBackPressedDispatcher().addCallback(this, this.backPressedCallback);

        // An unknown or missing stored id yields null from the lookup and then the default;
        // passing null previous values forces both checks in selectModelAndOverlay to run.
        final var mode = (ForecastModel) ForecastModel.BY_ID.get(
            this.settingsStore.prefs.getInt(0, "earth_weather_model"));

        final var item = (OverlayType) OverlayType.BY_ID.get(
            this.settingsStore.prefs.getInt(0, "earth_weather_background"));

        this.selectModelAndOverlay(mode == null ? DEFAULT_MODEL : mode,
            item == null ? DEFAULT_OVERLAY : item, null, null);

        this.viewModel.hkOnly.setValue(this.settingsStore.prefs.getString("earth_weather_hk_only", null));

        this.viewModel.mslpOverlay.setValue(
            this.settingsStore.prefs.getString("earth_weather_mslp_overlay", null));

        this.viewModel.language.setValue(this.settingsStore.currentLanguage());

        final var webSettings = this.binding.webView.getSettings();

        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);

        final WebViewClient webViewClient = WebClients.wrap(new ViewDelegate(this));

        StringUtils3.setWebViewClient(this.binding.webView, webViewClient);

        // The switches are set before their listeners are attached, so restoring the saved state
        // does not write preferences or trigger a refresh.
        this.binding.mslpSwitch.setChecked("1".equals(this.viewModel.mslpOverlay.getValue()));
        this.binding.hkOnlySwitch.setChecked("1".equals(this.viewModel.hkOnly.getValue()));

        this.binding.mslpSwitch.setOnCheckedChangeListener(this);
        this.binding.hkOnlySwitch.setOnCheckedChangeListener(this);

        this.settingsAdapter = new SettingsAdapter(this);

        final var layoutManager = new LinearLayoutManager(this);

        this.settingsBinding.modelList.setLayoutManager(layoutManager);
        this.settingsBinding.modelList.setAdapter(this.settingsAdapter);

        this.binding.tempButton.setOnClickListener(this);
        this.binding.windSpeedButton.setOnClickListener(this);
        this.binding.windGustsButton.setOnClickListener(this);
        this.binding.rainfallButton.setOnClickListener(this);
        this.binding.rainfallThunderstormButton.setOnClickListener(this);
        this.binding.relativeHumidityButton.setOnClickListener(this);
        this.binding.waveHeightButton.setOnClickListener(this);
        this.binding.swellHeightButton.setOnClickListener(this);
        this.binding.peakWavePeriodButton.setOnClickListener(this);
        this.binding.seaCurrentSpeedButton.setOnClickListener(this);

        this.binding.headerButton.setOnClickListener(new EarthWeatherClickListener(this, 0));
        this.binding.settingsButton.setOnClickListener(new EarthWeatherClickListener(this, 1));
        this.binding.modelSelector.setOnClickListener(new EarthWeatherClickListener(this, 2));
        this.binding.notesButton.setOnClickListener(new EarthWeatherClickListener(this, 3));

        ViewSupport.install(this.binding.modelSelector, new ElevationSetter(6));

        this.viewModel.overlay.observe(this, new EarthWeatherObserver(this, 0));

        this.viewModel.dataState.observe(this, new EarthWeatherObserver(this, 1));

        this.viewModel.popupVisible.observe(this, new EarthWeatherObserver(this, 2));

        final var modelRefresher = new ModelRefresher(this);

        final var timeEvents = AppHelpers.viewEvents(this.binding.timeSlider)
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread());
        final var timeObserver = new CallbackObserver(new TaskDispatcher(6, this, modelRefresher),
            RxFunctions.emptyAction, RxFunctions.errorConsumer);
        timeEvents.subscribe(timeObserver);
        this.disposables.add(timeObserver);

        // Every refresh request rebuilds the page URL on the main thread.
        final var refreshEvents = this.refreshSubject.subscribeOn(Schedulers.io())
            .debounce(0L, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread());
        final var refreshObserver = new CallbackObserver(new Listener(this, 17),
            RxFunctions.emptyAction, RxFunctions.errorConsumer);
        refreshEvents.subscribe(refreshObserver);
        this.disposables.add(refreshObserver);

        // The first page load happens directly, not through the refresh stream.
        this.updateWebUrl();
    }

    @Override
    public final boolean onCreateOptionsMenu(final Menu menu)
    {
        // Item ids 10 and 11 must match the cases in onOptionsItemSelected.
        menu.add(Menu.NONE, 10, 10, this.getString(R.string.base_settings)).setShowAsAction(
            MenuItem.SHOW_AS_ACTION_NEVER);

        menu.add(Menu.NONE, 11, 11, this.getString(R.string.base_notes)).setShowAsAction(
            MenuItem.SHOW_AS_ACTION_NEVER);

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final void onDestroy()
    {
        // The web view is torn down before the base class runs its own destruction.
        StringUtils3.destroyWebView(this.binding.webView);

        super.onDestroy();
    }

    @Override
    public final boolean onOptionsItemSelected(final MenuItem item)
    {
        switch (item.getItemId())
        {
            case 10:
                final var behavior = this.bottomSheetBehavior;

                // Any state other than expanded, including dragging or settling, leads to
                // expanding.
                if (behavior.getState() == BottomSheetBehavior.STATE_EXPANDED)
                {
                    behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                }
                else
                {
                    behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                }

                break;

            case 11:

                try
                {
                    // A failure to start the notes screen is ignored so the menu stays usable.
                    this.startActivity(new Intent(this, RemarkActivity.class));
                }
                //noinspection EmptyCatchBlock
                catch (final Exception ignore)
                {

                }

                break;

            default:
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onPause()
    {
        super.onPause();

        StringUtils3.pauseWebView(this.binding.webView);
    }

    @Override
    public final void onResume()
    {
        super.onResume();

        StringUtils3.resumeWebView(this.binding.webView);
    }

    public final void updateWebUrl()
    {
        final var rootView = this.binding.webView;

        // Missing values fall back to "en", TEMP and EU so a URL is always built, even before any
        // selection is stored.
        var lang = (String) this.viewModel.language.getValue();
        var forecastModel = (ForecastModel) this.viewModel.model.getValue();
        var overlayType = (OverlayType) this.viewModel.overlay.getValue();
        var mslpOverlay = (String) this.viewModel.mslpOverlay.getValue();
        var hkOnly = (String) this.viewModel.hkOnly.getValue();

        if (lang == null)
        {
            lang = "en";
        }

        if (overlayType == null)
        {
            overlayType = DEFAULT_OVERLAY;
        }

        if (forecastModel == null)
        {
            forecastModel = DEFAULT_MODEL;
        }

        final var builder = Uri.parse(this.getString(R.string.earth_weather_link)).buildUpon();

        builder.appendQueryParameter("lang", lang);
        // Anything but the exact string "1", including null, is sent as "0".
        builder.appendQueryParameter("mslp", "1".equals(mslpOverlay) ? "1" : "0");
        builder.appendQueryParameter("HKOnly", "1".equals(hkOnly) ? "1" : "0");

        // Marine overlays carry no model parameter.
        if (OverlayType.WAVE_HEIGHT == overlayType || OverlayType.SWELL_HEIGHT == overlayType
            || OverlayType.PEAK_WAVE_PERIOD == overlayType
            || OverlayType.SEA_CURRENT_SPEED == overlayType)
        {
            // Only marine overlays reach this switch, so it needs no default case.
            switch (overlayType)
            {
                case WAVE_HEIGHT:

                    builder.appendQueryParameter("overlay", "wh");
                    break;

                case SWELL_HEIGHT:

                    builder.appendQueryParameter("overlay", "sh");
                    break;

                case PEAK_WAVE_PERIOD:

                    builder.appendQueryParameter("overlay", "wp");
                    break;

                case SEA_CURRENT_SPEED:

                    builder.appendQueryParameter("overlay", "sc");
                    break;
            }
        }
        else
        {
            switch (forecastModel)
            {
                case FW:

                    builder.appendQueryParameter("model", "fw");
                    break;

                case FX:

                    builder.appendQueryParameter("model", "fx");
                    break;

                case PG:

                    builder.appendQueryParameter("model", "pg");
                    break;

                case AIFS:

                    builder.appendQueryParameter("model", "aifs");
                    break;

                case AAMC:

                    builder.appendQueryParameter("model", "aamc");
                    break;

                // EU and NONE both end up here; NONE only arrives with marine overlays, which take
                // the branch above.
                default:

                    builder.appendQueryParameter("model", "eu");
            }

            switch (overlayType)
            {
                case TEMP:

                    builder.appendQueryParameter("overlay", "tt");
                    break;

                case WIND_SPEED:

                    builder.appendQueryParameter("overlay", "uv");
                    break;

                case WIND_GUSTS:

                    builder.appendQueryParameter("overlay", "gst");
                    break;

                case RAINFALL:

                    builder.appendQueryParameter("overlay", "rf");
                    break;

                case RAINFALL_THUNDERSTORM:

                    // Thunderstorm uses the rainfall overlay plus an extra thunder flag, e.g.
                    // overlay=rf&thunder=1.
                    builder.appendQueryParameter("overlay", "rf");
                    builder.appendQueryParameter("thunder", "1");
                    break;

                case RELATIVE_HUMIDITY:

                    builder.appendQueryParameter("overlay", "rh");
                    break;
            }
        }

        final var url = builder.build().toString();

        rootView.loadUrl(StringUtils3.decorateUrl(url));
    }

    public final void togglePopup()
    {
        try
        {
            // Does nothing until modelPopup has been created elsewhere.
            if (this.modelPopup != null)
            {
                if (this.modelPopup.isShowing())
                {
                    this.modelPopup.dismiss();
                }
                else
                {
                    // The visible flag is set before showing; dismissing does not clear it here.
                    this.viewModel.popupVisible.setValue(true);

                    this.modelPopup.showAsDropDown(this.binding.modelSelector);
                }
            }
        }
        //noinspection EmptyCatchBlock
        catch (final Exception ignore)
        {

        }
    }

    // exModel and exOverlay are the previous values; null for both means a fresh start, so both
    // adjustments apply.
    public final void selectModelAndOverlay(ForecastModel forecastModel, OverlayType overlayType,
                                            final ForecastModel exModel, final OverlayType exOverlay)
    {
        // Leaving a marine overlay for an atmospheric one falls back to ECMWF.
        if (overlayType != exOverlay)
        {
            // Example: going from WAVE_HEIGHT under NONE to TEMP switches the model to EU, which
            // then forces the overlay check below.
            if (this.marineOverlays.contains(exOverlay) && !this.marineOverlays.contains(overlayType))
            {
                forecastModel = ForecastModel.EU;
            }
        }

        // A newly chosen model keeps the overlay only if it supports it.
        if (forecastModel != exModel)
        {
            // A model not in this switch keeps the requested overlay unchanged.
            switch (forecastModel)
            {
                case NONE:

                    if (!this.marineOverlays.contains(overlayType))
                    {
                        // Picking NONE with a non-marine overlay falls back to the first marine
                        // overlay.
                        overlayType = OverlayType.WAVE_HEIGHT;
                    }
                    break;

                case EU:

                    if (!this.ecmwfOverlays.contains(overlayType))
                    {
                        overlayType = OverlayType.TEMP;
                    }
                    break;

                case PG:

                    if (!this.panguOverlays.contains(overlayType))
                    {
                        overlayType = OverlayType.TEMP;
                    }
                    break;

                case FX:

                    if (!this.fuxiOverlays.contains(overlayType))
                    {
                        overlayType = OverlayType.TEMP;
                    }
                    break;

                case AIFS:

                    if (!this.aifsOverlays.contains(overlayType))
                    {
                        overlayType = OverlayType.TEMP;
                    }
                    break;

                case FW:

                    if (!this.fengwuOverlays.contains(overlayType))
                    {
                        overlayType = OverlayType.TEMP;
                    }
                    break;

                case AAMC:

                    if (!this.aamcOverlays.contains(overlayType))
                    {
                        overlayType = OverlayType.TEMP;
                    }
                    break;
            }
        }

        // Both values are saved before the view model updates, so a restart restores the same
        // pair.
        this.settingsStore.prefs.putInt(forecastModel.id, "earth_weather_model");
        this.settingsStore.prefs.putInt(overlayType.id, "earth_weather_background");

        this.viewModel.model.setValue(forecastModel);
        this.viewModel.overlay.setValue(overlayType);
    }

}
