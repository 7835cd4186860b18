/*
 * Shows a weather map page in a WebView whose URL is built from the chosen forecast model, overlay
 * type, language and the MSLP and HK-only switches. The current selection lives in
 * EarthWeatherViewModel LiveData. Overlay button taps pass through selectModelAndOverlay, which
 * keeps model and overlay consistent and saves both to preferences. Switch changes go straight to
 * preferences and the view model. Each such change pushes onto refreshSubject, whose subscriber
 * calls updateWebUrl on the main thread to reload the page. Page start and finish events flip
 * dataState, while the bottom sheet, the back callback and the model popup form the settings UI
 * around the map.
 */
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

import android.graphics.Bitmap;
import android.webkit.WebView;

import androidx.activity.OnBackPressedCallback;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import common.WebViewUtils;

import hko.CalleVo_v1_0.R;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.concurrent.TimeUnit;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import unnamed.DelegatingActivityBase2;
import unnamed.EarthWeatherClickListener;
import unnamed.EarthWeatherSettingsAdapter;
import unnamed.EarthWeatherViewModel;
import unnamed.ForecastModel;
import unnamed.OverlayButton;
import unnamed.OverlayType;
import unnamed.SheetCallback;
import unnamed.StringUtils3;

@SuppressWarnings({"CyclicClassDependency", "ClassWithTooManyFields", "ClassWithTooManyMethods"})
public final class EarthWeatherActivity
extends DelegatingActivityBase2
implements View.OnClickListener, CompoundButton.OnCheckedChangeListener
{

    // Fallback model used when the saved id resolves to nothing or the view model holds null, both
    // in onCreate and in updateWebUrl.
    public static final ForecastModel DEFAULT_MODEL = ForecastModel.EU;
    // Fallback overlay, used in the same null cases as DEFAULT_MODEL.
    public static final OverlayType DEFAULT_OVERLAY = OverlayType.TEMP;
    // Per-model overlay sets, filled in onCreate; selectModelAndOverlay checks a newly chosen
    // model against its set and falls back to TEMP when the overlay is missing.
    public HashSet<OverlayType> panguOverlays;
    public HashSet<OverlayType> fuxiOverlays;
    public HashSet<OverlayType> aifsOverlays;
    public HashSet<OverlayType> fengwuOverlays;
    public HashSet<OverlayType> aamcOverlays;
    // Pairs each overlay type with its button and indicator; the overlay observer walks it to show
    // only the selected overlay's indicator.
    public HashMap<OverlayType, OverlayButton> overlayButtons;
    // Maps the six atmospheric models to their supported overlay sets; ForecastModel.NONE has no
    // entry.
    public HashMap<ForecastModel, HashSet<OverlayType>> modelOverlays;
    // Display names for the same six models, looked up by the overlay observer to label the model
    // selector.
    public HashMap<ForecastModel, String> modelNames;
    // Taken from the bottom sheet view in onCreate; the settings menu item toggles it and the back
    // callback collapses it.
    public BottomSheetBehavior<?> bottomSheetBehavior;
    public OnBackPressedCallback backPressedCallback;
    // Emitting any value asks for a page reload; the value itself is ignored by the subscriber set
    // up at the end of onCreate.
    public PublishSubject<Boolean> refreshSubject;
    public EarthWeatherViewModel viewModel;
    public EarthWeatherBinding binding;
    public View settingsView;
    public RecyclerView modelList;
    // Stays null until the runnable posted in onCreate runs after layout, so togglePopup checks it
    // before use.
    public PopupWindow popupWindow;
    public EarthWeatherSettingsAdapter settingsAdapter;
    public HashSet<OverlayType> atmosphericOverlays;
    // The overlays that go with ForecastModel.NONE; leaving this set for an atmospheric overlay
    // switches the model back to EU.
    public HashSet<OverlayType> marineOverlays;
    // The widest atmospheric set: only EU supports WIND_GUSTS and RAINFALL_THUNDERSTORM, so
    // picking another model with either overlay active resets it to TEMP.
    public HashSet<OverlayType> ecmwfOverlays;

    public EarthWeatherActivity()
    {
        super(8);
    }

    @Override
    public final void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked)
    {
        final var param = isChecked ? "1" : "0";

        if (buttonView == this.binding.mslpSwitch)
        {
            this.preferenceControl.setEarthWeatherMslp(param);
            this.viewModel.mslpOverlay.setValue(param);
        }
        else if (buttonView == this.binding.hkOnlySwitch)
        {
            this.preferenceControl.setEarthWeatherHKOnly(param);
            this.viewModel.hkOnly.setValue(param);
        }

        this.refreshSubject.onNext(true);
    }

    @Override
    public void onClick(final View v)
    {
        try
        {
            // The raw LiveData values, possibly null, are kept as the previous selection, while
            // the new selection starts from them with EU and TEMP standing in for null.
            final var model = this.viewModel.model.getValue();

            final var overlay = this.viewModel.overlay.getValue();

            var newModel = model == null ? ForecastModel.EU : model;

            var newOverlay = overlay == null ? OverlayType.TEMP : overlay;

            final var mask = this.binding;

            // A view matching no button leaves the overlay unchanged, yet the selection is still
            // re-saved and the page reloaded below.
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

            // Example: on EU with TEMP, tapping wave height sends (NONE, WAVE_HEIGHT, EU, TEMP);
            // NONE differs from EU and WAVE_HEIGHT is marine, so both are kept and saved.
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

        this.binding = EarthWeatherBinding.inflate(this.getLayoutInflater());

        // Inflated with no parent because it becomes the popup window's content later in this
        // method rather than part of the activity layout.
        this.settingsView = this.getLayoutInflater().inflate(R.layout.earth_weather_settings_model, null, false);
        this.modelList = this.settingsView.findViewById(R.id.model_list);

        this.setContentView(this.binding.root);

        this.pageName = this.localResReader.getResString("mainApp_mainMenu_earth_weather_");

        // ViewModelProvider returns the same instance across configuration changes, but onCreate
        // resets model, overlay, switches and language from preferences each time.
        this.viewModel = new ViewModelProvider(this).get(EarthWeatherViewModel.class);

        // Created before any listener that emits on it is attached; the subscription is only made
        // near the end of this method.
        this.refreshSubject = PublishSubject.create();

        // Ten overlay types, each with its button and indicator; a new overlay needs an entry here
        // or its indicator is never toggled.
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

        this.atmosphericOverlays = new HashSet<>(Arrays.asList(OverlayType.TEMP, OverlayType.WIND_SPEED,
            OverlayType.WIND_GUSTS, OverlayType.RAINFALL, OverlayType.RELATIVE_HUMIDITY));
        this.marineOverlays = new HashSet<>(Arrays.asList(OverlayType.WAVE_HEIGHT, OverlayType.SWELL_HEIGHT,
            OverlayType.PEAK_WAVE_PERIOD, OverlayType.SEA_CURRENT_SPEED));
        // Every atmospheric set below contains TEMP, which is why TEMP is the universal fallback
        // in selectModelAndOverlay.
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

        // NONE is deliberately left out of this map; marine overlays are checked through
        // marineOverlays instead.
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

        // BottomSheetBehavior.from throws if the sheet view is not a CoordinatorLayout child with
        // a bottom sheet behavior set in its layout params.
        this.bottomSheetBehavior = BottomSheetBehavior.from(this.binding.bottomSheet);

        // Lets the sheet be dragged to the hidden state as well as collapsed or expanded.
        this.bottomSheetBehavior.setHideable(true);

        // Back collapses an expanded sheet first; the sheet callback enables it while expanded.
        this.backPressedCallback = new OnBackPressedCallback(false)
        {
            @Override
            public void handleOnBackPressed()
            {
                EarthWeatherActivity.this.bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            }
        };
        this.bottomSheetBehavior.addBottomSheetCallback(new SheetCallback(this));

        // Registered with this activity as lifecycle owner, so the dispatcher only uses it while
        // the activity is started and drops it on destroy.
        this.getOnBackPressedDispatcher().addCallback(this, this.backPressedCallback);

        // An id with no entry in BY_ID, including the getInt default of 0 if it has none, resolves
        // to null and falls back to the defaults below.
        final var mode = ForecastModel.BY_ID.get(
            this.preferenceControl.mainPreferences.getInt("earth_weather_model", 0));

        final var item = OverlayType.BY_ID.get(
            this.preferenceControl.getEarthWeatherBackground());

        // Null previous values make both change checks run. Example: saved PG with RAINFALL gives
        // (PG, RAINFALL, null, null); PG's set lacks RAINFALL, so TEMP is saved and shown. Saved
        // NONE with TEMP becomes WAVE_HEIGHT.
        this.selectModelAndOverlay(mode == null ? DEFAULT_MODEL : mode,
            item == null ? DEFAULT_OVERLAY : item, null, null);

        // Restored after the selection but before the first updateWebUrl call at the end of
        // onCreate, which reads all of these values.
        this.viewModel.hkOnly.setValue(this.preferenceControl.getEarthWeatherHKOnly());

        this.viewModel.mslpOverlay.setValue(this.preferenceControl.getEarthWeatherMslp());

        this.viewModel.language.setValue(this.preferenceControl.getLanguage());

        final var webSettings = this.binding.webView.getSettings();

        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);

        // The page's loading state drives the progress spinner (see the dataState observer).
        final WebViewClient webViewClient = new WebViewClient()
        {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url)
            {
                // Every navigated link is loaded in this same WebView after
                // WebViewUtils.shouldOverrideUrl rewrites it; returning true stops the WebView
                // from also loading the original URL itself.
                view.loadUrl(WebViewUtils.shouldOverrideUrl(url));
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon)
            {
                EarthWeatherActivity.this.viewModel.dataState.setValue(true);
            }

            @Override
            public void onPageFinished(WebView view, String url)
            {
                EarthWeatherActivity.this.viewModel.dataState.setValue(false);
            }
        };

        StringUtils3.setWebViewClient(this.binding.webView, webViewClient);

        // The switches are set before their listener is attached, so restoring them writes no
        // preferences and requests no reload.
        this.binding.mslpSwitch.setChecked("1".equals(this.viewModel.mslpOverlay.getValue()));
        this.binding.hkOnlySwitch.setChecked("1".equals(this.viewModel.hkOnly.getValue()));

        this.binding.mslpSwitch.setOnCheckedChangeListener(this);
        this.binding.hkOnlySwitch.setOnCheckedChangeListener(this);

        this.settingsAdapter = new EarthWeatherSettingsAdapter(this);

        final var layoutManager = new LinearLayoutManager(this);

        this.modelList.setLayoutManager(layoutManager);
        this.modelList.setAdapter(this.settingsAdapter);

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

        // Each of the four controls gets its own EarthWeatherClickListener, told apart by the
        // second argument; togglePopup and the bottom sheet are the actions this activity exposes
        // to them.
        this.binding.headerButton.setOnClickListener(new EarthWeatherClickListener(this, 0));
        this.binding.settingsButton.setOnClickListener(new EarthWeatherClickListener(this, 1));
        this.binding.modelSelector.setOnClickListener(new EarthWeatherClickListener(this, 2));
        this.binding.notesButton.setOnClickListener(new EarthWeatherClickListener(this, 3));

        // The selected overlay's indicator shows; the model selector names the current model.
        this.viewModel.overlay.observe(this, overlay -> {
            for (final var entry : this.overlayButtons.entrySet())
            {
                entry.getValue().indicator.setVisibility(entry.getKey() == overlay ? View.VISIBLE : View.INVISIBLE);
            }
            // The model is read here rather than passed in; selectModelAndOverlay sets model
            // before overlay, so the new model is already in place when this observer runs.
            final var model = this.viewModel.model.getValue();
            if (this.binding.modelSelector instanceof android.widget.TextView)
            {
                ((android.widget.TextView) this.binding.modelSelector).setText(
                    StringUtils3.nullToEmpty(this.modelNames.get(model == null ? DEFAULT_MODEL : model)));
            }
            // Rebinds the whole model list after every overlay change so its rows reflect the new
            // selection.
            this.settingsAdapter.notifyDataSetChanged();
        });

        this.viewModel.dataState.observe(this, loading -> {
            // Only an explicit TRUE counts as loading; null or false both run the post-download
            // step.
            if (Boolean.TRUE.equals(loading))
            {
                this.doPreDownloadProcess();
            }
            else
            {
                this.doPostDownloadProcess();
            }
        });

        // Keeps the selector's activated state in step with the popup: togglePopup sets true
        // before showing it, and the dismiss listener below sets false.
        this.viewModel.popupVisible.observe(this,
            visible -> this.binding.modelSelector.setActivated(Boolean.TRUE.equals(visible)));

        // The model list opens under the selector, as wide as it; it is made once the selector
        // has its width. Dismissing it clears the visible flag.
        this.binding.modelSelector.post(() -> {
            final int width = this.binding.modelSelector.getWidth();
            // Focusable and outside-touchable, so a touch outside the popup dismisses it and
            // triggers the dismiss listener.
            this.popupWindow = new PopupWindow(this.settingsView, width, -2, true);
            this.popupWindow.setOutsideTouchable(true);
            this.popupWindow.setOnDismissListener(() -> this.viewModel.popupVisible.setValue(false));
        });

        // Every refresh request rebuilds the page URL on the main thread.
        final var refreshEvents = this.refreshSubject.subscribeOn(Schedulers.io())
            .debounce(0L, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread());
        // A PublishSubject drops values sent before this subscription, so the first page is loaded
        // by the direct updateWebUrl call below rather than through the subject.
        this.onCreateDisposable.add(refreshEvents.subscribe(unused -> this.updateWebUrl(),
            Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION));

        this.updateWebUrl();
    }

    @Override
    public final boolean onCreateOptionsMenu(final Menu menu)
    {
        // Item ids 10 and 11 are the ones matched in onOptionsItemSelected; both items stay in the
        // overflow menu.
        menu.add(Menu.NONE, 10, 10, this.getString(R.string.base_settings)).setShowAsAction(
            MenuItem.SHOW_AS_ACTION_NEVER);

        menu.add(Menu.NONE, 11, 11, this.getString(R.string.base_notes)).setShowAsAction(
            MenuItem.SHOW_AS_ACTION_NEVER);

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final void onDestroy()
    {
        StringUtils3.destroyWebView(this.binding.webView);

        super.onDestroy();
    }

    @Override
    public final boolean onOptionsItemSelected(final MenuItem item)
    {
        // Settings collapses an expanded sheet and expands it from any other state, including
        // hidden or mid-drag; Notes opens RemarkActivity.
        switch (item.getItemId())
        {
            case 10:
                final var behavior = this.bottomSheetBehavior;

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

        // Handled items still go on to the superclass, and its result is what the menu sees.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onPause()
    {
        super.onPause();

        // The WebView is paused after the activity's own pause and resumed after its resume below,
        // matching the activity lifecycle.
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
        final var webView = this.binding.webView;

        var lang = this.viewModel.language.getValue();
        var forecastModel = this.viewModel.model.getValue();
        var overlayType = this.viewModel.overlay.getValue();
        var mslpOverlay = this.viewModel.mslpOverlay.getValue();
        var hkOnly = this.viewModel.hkOnly.getValue();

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
        builder.appendQueryParameter("mslp", "1".equals(mslpOverlay) ? "1" : "0");
        builder.appendQueryParameter("HKOnly", "1".equals(hkOnly) ? "1" : "0");

        // Marine overlays carry no model parameter.
        if (OverlayType.WAVE_HEIGHT == overlayType || OverlayType.SWELL_HEIGHT == overlayType
            || OverlayType.PEAK_WAVE_PERIOD == overlayType
            || OverlayType.SEA_CURRENT_SPEED == overlayType)
        {
            // Only the four marine cases can reach this switch because of the guard above, so no
            // model parameter is ever added for them.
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
            // EU, and NONE paired with an atmospheric overlay, both take the default branch and
            // send "eu".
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

                default:

                    builder.appendQueryParameter("model", "eu");
            }

            // Marine types cannot reach this switch because they took the branch above.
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

                // Thunderstorm rainfall reuses the rainfall overlay and adds a separate thunder
                // flag instead of having its own overlay code.
                case RAINFALL_THUNDERSTORM:

                    builder.appendQueryParameter("overlay", "rf");
                    builder.appendQueryParameter("thunder", "1");
                    break;

                case RELATIVE_HUMIDITY:

                    builder.appendQueryParameter("overlay", "rh");
                    break;
            }
        }

        final var url = builder.build().toString();

        webView.loadUrl(StringUtils3.decorateUrl(url));
    }

    public final void togglePopup()
    {
        try
        {
            if (this.popupWindow != null)
            {
                if (this.popupWindow.isShowing())
                {
                    this.popupWindow.dismiss();
                }
                else
                {
                    this.viewModel.popupVisible.setValue(true);

                    this.popupWindow.showAsDropDown(this.binding.modelSelector);
                }
            }
        }
        //noinspection EmptyCatchBlock
        catch (final Exception ignore)
        {

        }
    }

    // Corrects the requested model and overlay against the previous pair, then saves both ids to
    // preferences and publishes them. Null previous values count as a change. Example: from (NONE,
    // WAVE_HEIGHT), tapping temperature sends (NONE, TEMP, NONE, WAVE_HEIGHT); the first check
    // turns the model into EU, which now differs from NONE, so the EU check keeps TEMP.
    public final void selectModelAndOverlay(ForecastModel forecastModel, OverlayType overlayType,
                                            final ForecastModel exModel, final OverlayType exOverlay)
    {
        // Leaving a marine overlay for an atmospheric one falls back to ECMWF.
        if (overlayType != exOverlay)
        {
            if (this.marineOverlays.contains(exOverlay) && !this.marineOverlays.contains(overlayType))
            {
                forecastModel = ForecastModel.EU;
            }
        }

        // A newly chosen model keeps the overlay only if it supports it.
        if (forecastModel != exModel)
        {
            // Callers pass a non-null model here, since a switch on a null enum throws.
            switch (forecastModel)
            {
                // Choosing no model forces a marine overlay, WAVE_HEIGHT if the current one is
                // atmospheric.
                case NONE:

                    if (!this.marineOverlays.contains(overlayType))
                    {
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

        // Saved before the LiveData updates; these stored ids are what onCreate reads back through
        // BY_ID on the next launch.
        this.preferenceControl.mainPreferences.set("earth_weather_model", forecastModel.id);
        this.preferenceControl.setEarthWeatherBackground(overlayType.id);

        // Model is set before overlay because the overlay observer reads the model to label the
        // selector.
        this.viewModel.model.setValue(forecastModel);
        this.viewModel.overlay.setValue(overlayType);
    }

}
