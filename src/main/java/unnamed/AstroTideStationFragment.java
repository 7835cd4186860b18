package unnamed;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;

import hko.CalleVo_v1_0.R;
import hko.callevo.astrotide.AstroTideActivity;
import hko.vo.TideEvents;
import hko.vo.Tides;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * One station page of the tide screen; position picks the station and predicted image from
 * resource arrays.
 */
public final class AstroTideStationFragment extends HiltInjectedFragmentBase {

    public AstroTideStationPageBinding binding;
    public GlideRequests glideRequests;
    public int position;
    public String stationId;
    public String predictedImageFile;
    public AstroTideViewModel viewModel;
    public TimestampSignature lastUpdated;
    public FileHandle imageCache;

    public AstroTideStationFragment() {
        super(3);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        glideRequests = com.bumptech.glide.Glide.with(this);
        try {
            Bundle bundle = this.mArguments;
            if (bundle != null) {
                // -1 means no position; saved state is consulted only if the arguments gave none.
                position = bundle.getInt("bundle_pos", -1);
            }

            if (savedInstanceState != null && position == -1) {
                position = savedInstanceState.getInt("bundle_pos", -1);
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // reads kept for their class initialization
        int sdkInt = AstroTideStationPageBinding.SDK_INT;
        DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
        binding = (AstroTideStationPageBinding) DataBindingUtil.inflate(inflater, R.layout.astro_tide_station_page_layout, container, false);
        return binding.mRoot;
    }

    @Override
    public final void onDestroyView() {
        try {
            // Clears any pending chart load so it does not land on a destroyed view.
            glideRequests.clear(binding.chart);
        } catch (Exception ignored) {
        }
        super.onDestroyView();
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        try {
            outState.putInt("bundle_pos", position);
        } catch (Exception ignored) {
        }
    }

    /**
     * Fills two high and two low tide slots; any load or parse failure leaves lists empty and
     * slots still get bound.
     */
    public final void populateTideEvents(boolean isStandard) {
        List<TideEvents> highEvents = new ArrayList<>(2);
        List<TideEvents> lowEvents = new ArrayList<>(2);

        try {
            String data = SettingsLoader.loadSetting(context, language, stationId);
            String fileName = UrlUtils.toFileName(data);
            FileHandle file = fileName == null ? null : imageCache.child(stationId).child(fileName);
            // Reads the cached tide file only when a setting exists; a null fileName with non-null
            // data would throw and be swallowed below.
            Tides tides = Tides.create(data != null ? file.readContent() : null);
            if (tides != null) {
                List<TideEvents> tideEvents = tides.prepareTideEvents(language, -3, 4);
                // Events are used only when exactly four come back; otherwise all slots stay
                // empty.
                if (tideEvents.size() == 4) {
                    for (TideEvents te : tideEvents) {
                        if (te == null || te.getTideEvent() == null) {
                            continue;
                        }
                        // Anything not "low" (case-insensitive) is counted as high.
                        if (te.getTideEvent().toLowerCase().contentEquals("low")) {
                            lowEvents.add(te);
                        } else {
                            highEvents.add(te);
                        }
                    }
                }
            }
        } catch (Exception ignored) {
        }

        String textHigh = getString(R.string.base_tide_high);
        String textLow = getString(R.string.base_tide_low);
        TideEventFormatter formatter = new TideEventFormatter(this, isStandard);
        TideEventFormatter.bindTideEvent(formatter, binding.high1Time, binding.high1Height, binding.high1Date, binding.high1Container, highEvents, 0, textHigh);
        TideEventFormatter.bindTideEvent(formatter, binding.low1Time, binding.low1Height, binding.low1Date, binding.low1Container, lowEvents, 0, textLow);
        TideEventFormatter.bindTideEvent(formatter, binding.high2Time, binding.high2Height, binding.high2Date, binding.high2Container, highEvents, 1, textHigh);
        TideEventFormatter.bindTideEvent(formatter, binding.low2Time, binding.low2Height, binding.low2Date, binding.low2Container, lowEvents, 1, textLow);
    }

    public final void updateChartImage() {
        Map map = (Map) viewModel.chartTypes.getValue();
        Integer integer = map == null ? null : (Integer) map.get(stationId);
        // Tab 2 means predicted; any other or missing value falls back to 1, realtime.
        int tab = integer != null && integer == 2 ? 2 : 1;

        String imageFile = null;
        try {
            boolean showRealtime;
            // The literal string "null" in the resource array marks stations without a predicted
            // chart.
            if ("null".contentEquals(predictedImageFile)) {
                showRealtime = true;
            } else {
                showRealtime = false;
            }
            // Realtime is forced for such stations even if tab 2 was chosen.
            if (showRealtime || tab == 1) {
                binding.realtimeButton.setStrokeColor(ColorStateList.valueOf(Color.WHITE));
                binding.realtimeButton.setHint(getString(R.string.base_selected));
                binding.predictedButton.setStrokeColor(ColorStateList.valueOf(Color.TRANSPARENT));
                binding.predictedButton.setHint(getString(R.string.base_unselected));
                imageFile = getString(R.string.tide_chart_realtime_image_link, stationId);
                binding.chart.setContentDescription(getString(R.string.base_tide_chart_realtime));
            } else if (tab == 2) {
                binding.predictedButton.setStrokeColor(ColorStateList.valueOf(Color.WHITE));
                binding.predictedButton.setHint(getString(R.string.base_selected));
                binding.realtimeButton.setStrokeColor(ColorStateList.valueOf(Color.TRANSPARENT));
                binding.realtimeButton.setHint(getString(R.string.base_unselected));
                imageFile = getString(R.string.tide_chart_predicted_image_link, predictedImageFile);
                binding.chart.setContentDescription(getString(R.string.base_tide_chart_predicted));
            }

            FileHandle cacheFile = imageFile == null ? null : imageCache
                    .child(stationId)
                    .child(UrlUtils.toFileName(imageFile));

            GlideRequest requestBuilder;
            // With no cached file the chart is blanked instead of loaded.
            if (cacheFile == null || !cacheFile.file.exists()) {
                binding.chart.setImageDrawable(null);
            } else {
                requestBuilder = (GlideRequest) glideRequests.load(cacheFile.file)
                        .override(Resources.getSystem().getDisplayMetrics().widthPixels, Resources.getSystem().getDisplayMetrics().heightPixels);

                // Memory cache is skipped and the timestamp signature is set, so each fragment
                // instance reloads from disk.
                requestBuilder = requestBuilder
                        .apply(((ImageRequestOptions) ((ImageRequestOptions) ((ImageRequestOptions) new ImageRequestOptions()
                                .skipMemoryCache(true))
                                .diskCacheStrategy(DiskCacheMode.AUTOMATIC))
                                .autoClone())
                                .signature(lastUpdated));

                requestBuilder.into(new ImageListener(AstroTideStationFragment.this, 0), null, requestBuilder, ForecastLoader.executor);
            }
        } catch (Exception exception) {
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ViewModelProvider provider;
        HostActivity activity = AstroTideStationFragment.this.requireActivity();
        {
            ViewModelStore store = activity.getViewModelStore();
            ViewModelFactory2 factory = activity.getDefaultViewModelProviderFactory();
            CreationExtras extras = CoreHelpers.createExtras(activity, store, factory);
            provider = new ViewModelProvider(store, factory, extras);
        }

        Class targetClass = AstroTideViewModel.class;
        ClassReference reference = ClassUtils.getClassReference(targetClass);
        String canonicalName = reference.getQualifiedName();
        if (canonicalName != null) {
            // Same key scheme as the default provider, so the activity-scoped model is shared
            // between station pages.
            String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(canonicalName);

            viewModel = (AstroTideViewModel) provider.get(reference, key);
            imageCache = AppHelpers.getDefaultFile(context, "astro_tide");
            lastUpdated = new TimestampSignature(System.currentTimeMillis());

            String[] stationArray = getResources().getStringArray(R.array.tide_station_ids);
            // Out-of-range or -1 position leaves stationId unset.
            if (position >= 0 && position < stationArray.length) {
                stationId = stationArray[position];
            }

            binding.realtimeButton.setOnClickListener(new TabClickListener2(AstroTideStationFragment.this, 0));
            binding.predictedButton.setOnClickListener(new TabClickListener2(AstroTideStationFragment.this, 1));

            binding.chart.setMaxZoom(5.0f);
            binding.chart.imageLoader = AstroTideActivity.dataLoader;

            String[] fileArray = getResources().getStringArray(R.array.tide_predicted_image_file);
            if (position >= 0 && position < fileArray.length) {
                predictedImageFile = fileArray[position];
                if ("null".contentEquals(predictedImageFile)) {
                    binding.predictedButton.setVisibility(View.GONE);
                } else {
                    binding.predictedButton.setVisibility(View.VISIBLE);
                }
            }

            // Chart type changes re-render through the observer, tied to the view lifecycle.
            viewModel.chartTypes.observe(getViewLifecycleOwner(), new SwitchConsumer2(AstroTideStationFragment.this, 6));

            try {
                DisposableSet disposableSet = disposables;
                FragmentAction loadAction = new FragmentAction(AstroTideStationFragment.this, 0);
                // Load runs on the background scheduler and results are delivered on the main
                // thread.
                AsyncSource loadSource = new FromActionSource(loadAction, 2)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(BackgroundScheduler.INSTANCE);
                ContentLoadTask loadTask = new ContentLoadTask(AstroTideStationFragment.this, 4);
                TaskSource taskSource = new TaskSource(loadTask, 1);
                ResultSource resultSource = new ChainedSource(0, loadSource, taskSource)
                        .observeOn(AndroidSchedulers.mainThread());
                FragmentAction resultMapper = new FragmentAction(AstroTideStationFragment.this, 1);
                FragmentAction resultConsumer = new FragmentAction(AstroTideStationFragment.this, 2);
                DefaultHandler defaultHandler = RxDefaults.defaultHandler;
                DefaultCallback defaultCallback = RxDefaults.defaultCallback;
                CallbackObserver observer = new CallbackObserver(resultConsumer, defaultHandler, defaultCallback);
                try {
                    resultSource.subscribe(new MappingObserver(observer, resultMapper));
                } catch (NullPointerException npe) {
                    throw npe;
                } catch (Throwable ex) {
                    RxErrors.throwIfFatal(ex);
                    RxPlugins.onError(ex);
                    NullPointerException wrapped = new NullPointerException("Actually not, but can't throw other exceptions due to RS");
                    wrapped.initCause(ex);
                    throw wrapped;
                }
                // Registered so the subscription is disposed with the fragment.
                disposableSet.add(observer);
            } catch (Exception ignored) {
            }
        } else {
            Logger4.error("Local and anonymous classes can not be ViewModels");
        }
    }
}
