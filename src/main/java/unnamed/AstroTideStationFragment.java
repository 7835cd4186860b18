/*
 * Shows one tide station page: the page position picks a station id and a predicted-image file
 * from string arrays, then the page draws a cached chart image and lists up to two high and two
 * low tide events from a cached tides file. onCreate recovers the position from the arguments or
 * saved state. onViewCreated wires up the activity-wide view model, the cache directory and the
 * tab buttons, and subscribes a chain that loads, downloads on the IO scheduler and reports back
 * on the main thread. updateChartImage reruns whenever the per-station chart choice changes. Most
 * steps swallow exceptions, so a missing file or view leaves that part of the page empty.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.bumptech.glide.signature.ObjectKey;

import common.StorageHelper;

import hko.CalleVo_v1_0.R;
import hko.callevo.astrotide.AstroTideActivity;
import hko.vo.TideEvents;
import hko.vo.Tides;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class AstroTideStationFragment extends HiltInjectedFragmentBase {

    public AstroTideStationPageBinding binding;
    public RequestManager glideRequests;
    /**
     * Index into the tide_station_ids and tide_predicted_image_file arrays; it stays 0 when there
     * are no arguments and becomes -1 when the arguments lack bundle_pos.
     */
    public int position;
    public String stationId;
    /**
     * The literal string "null" from the array marks a station that has no predicted chart.
     */
    public String predictedImageFile;
    public AstroTideViewModel viewModel;
    /**
     * Glide signature for the chart load; it is set to a new timestamp each time the view is
     * created, so disk-cached decodes from earlier views no longer match.
     */
    public ObjectKey lastUpdated;
    public FileHandle imageCache;
    public SettingsStore settings;
    public ContentLoadingProgressBar loadingIndicator;

    public AstroTideStationFragment() {
        super(3);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        glideRequests = Glide.with(this);
        try {
            Bundle bundle = getArguments();
            if (bundle != null) {
                position = bundle.getInt("bundle_pos", -1);
            }

            // Saved state is read only when the arguments gave no bundle_pos, i.e. position is -1.
            if (savedInstanceState != null && position == -1) {
                position = savedInstanceState.getInt("bundle_pos", -1);
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = AstroTideStationPageBinding.inflate(inflater, container, false);
        loadingIndicator = binding.mRoot.findViewById(R.id.progress_bar);
        return binding.mRoot;
    }

    @Override
    public final void onDestroyView() {
        try {
            // Cancels any pending Glide load into the chart so it does not deliver into a view
            // that is being torn down.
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
     * Reads the tides file cached under astro_tide/stationId, named after the station's tide link,
     * and binds two high and two low rows; isStandard is passed on to the formatter.
     */
    public final void populateTideEvents(boolean isStandard) {
        ArrayList<TideEvents> highEvents = new ArrayList<>(2);
        ArrayList<TideEvents> lowEvents = new ArrayList<>(2);

        try {
            String data = AstroTideUtils.buildTideLink(context, settings, stationId);
            String fileName = UrlUtils.toCacheFileName(data);
            FileHandle file = fileName == null ? null : imageCache.child(stationId).child(fileName);
            Tides tides = Tides.create(data != null ? file.readText() : null);
            if (tides != null) {
                List<TideEvents> tideEvents = tides.prepareTideEvents(prefControl, -3, 4);
                // Events are sorted only when exactly four come back; any other count, or a parse
                // failure, leaves both lists empty for the bindings below.
                if (tideEvents.size() == 4) {
                    for (TideEvents te : tideEvents) {
                        if (te == null || te.getTideEvent() == null) {
                            continue;
                        }
                        // Any event not tagged "low", compared case-insensitively, is treated as
                        // high.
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
        // Rows are bound in the order high1, low1, high2, low2, taking index 0 and then 1 from
        // each list.
        TideEventFormatter.bindTideEvent(formatter, binding.high1Time, binding.high1Height, binding.high1Date, binding.high1Container, highEvents, 0, textHigh);
        TideEventFormatter.bindTideEvent(formatter, binding.low1Time, binding.low1Height, binding.low1Date, binding.low1Container, lowEvents, 0, textLow);
        TideEventFormatter.bindTideEvent(formatter, binding.high2Time, binding.high2Height, binding.high2Date, binding.high2Container, highEvents, 1, textHigh);
        TideEventFormatter.bindTideEvent(formatter, binding.low2Time, binding.low2Height, binding.low2Date, binding.low2Container, lowEvents, 1, textLow);
    }

    /**
     * Shows the realtime or predicted chart chosen for this station in the shared chartTypes map,
     * marks the chosen button with a white stroke and a "selected" hint, and loads the matching
     * cached image.
     */
    public final void updateChartImage() {
        Map map = (Map) viewModel.chartTypes.getValue();
        Integer chartType = map == null ? null : (Integer) map.get(stationId);
        // Only a stored 2 selects the predicted tab; a missing map, a missing entry or any other
        // value gives 1, realtime.
        int tab = chartType != null && chartType == 2 ? 2 : 1;

        String imageFile = null;
        try {
            boolean showRealtime;
            if ("null".contentEquals(predictedImageFile)) {
                showRealtime = true;
            } else {
                showRealtime = false;
            }
            // A station without a predicted file always shows realtime, even when the map holds 2.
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
                // The predicted link is built from the array's file name, whereas the realtime
                // link is built from the station id.
                imageFile = getString(R.string.tide_chart_predicted_image_link, predictedImageFile);
                binding.chart.setContentDescription(getString(R.string.base_tide_chart_predicted));
            }

            // The cache file name comes from the image link, so it sits in the same station folder
            // as the tides file.
            FileHandle cacheFile = imageFile == null ? null : imageCache
                    .child(stationId)
                    .child(UrlUtils.toCacheFileName(imageFile));

            RequestBuilder<Drawable> requestBuilder;
            // Until the file has been cached, the chart is cleared instead of being loaded.
            if (cacheFile == null || !cacheFile.file.exists()) {
                binding.chart.setImageDrawable(null);
            } else {
                // The image is decoded at the full screen size rather than at the view's size.
                requestBuilder = glideRequests.load(cacheFile.file)
                        .override(Resources.getSystem().getDisplayMetrics().widthPixels, Resources.getSystem().getDisplayMetrics().heightPixels);

                // The memory cache is skipped so each call decodes from disk again, and
                // lastUpdated ties disk-cache entries to this view's creation time.
                requestBuilder = requestBuilder
                        .apply(new RequestOptions()
                                .skipMemoryCache(true)
                                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                                .autoClone()
                                .signature(lastUpdated));

                requestBuilder.into(new DrawableImageViewTarget(binding.chart));
            }
        } catch (Exception exception) {
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Activity-scoped, so the model is shared between station pages.
        viewModel = new ViewModelProvider(requireActivity()).get(AstroTideViewModel.class);
        imageCache = new FileHandle(StorageHelper.INTERNAL.getFile(context, "astro_tide"));
        settings = new SettingsStore(context);
        lastUpdated = new ObjectKey(System.currentTimeMillis());

        String[] stationArray = getResources().getStringArray(R.array.tide_station_ids);
        // A position outside the array leaves stationId null.
        if (position >= 0 && position < stationArray.length) {
            stationId = stationArray[position];
        }

        // Tab index 0 is realtime and 1 is predicted.
        binding.realtimeButton.setOnClickListener(new AstroTideTabClickListener(AstroTideStationFragment.this, 0));
        binding.predictedButton.setOnClickListener(new AstroTideTabClickListener(AstroTideStationFragment.this, 1));

        binding.chart.setMaxZoom(5.0f);
        binding.chart.attachDragListener(AstroTideActivity.dataLoader);

        String[] fileArray = getResources().getStringArray(R.array.tide_predicted_image_file);
        if (position >= 0 && position < fileArray.length) {
            predictedImageFile = fileArray[position];
            // Stations without a predicted file hide the predicted button altogether.
            if ("null".contentEquals(predictedImageFile)) {
                binding.predictedButton.setVisibility(View.GONE);
            } else {
                binding.predictedButton.setVisibility(View.VISIBLE);
            }
        }

        // Each change to chartTypes re-renders through the observer, which is bound to the view
        // lifecycle so it stops with the view.
        viewModel.chartTypes.observe(getViewLifecycleOwner(), new TideChartTypeObserver(AstroTideStationFragment.this));

        try {
            CompositeDisposable disposableSet = onDestroyViewDisposable;
            FragmentAction loadAction = new FragmentAction(AstroTideStationFragment.this, 0);
            // The load action runs on the main thread, the download on the IO scheduler, and
            // the results are delivered on the main thread.
            Completable loadSource = Completable.fromAction(loadAction)
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(Schedulers.io());
            TideStationDownloadTask loadTask = new TideStationDownloadTask(AstroTideStationFragment.this);
            // The download callable starts only after the load action completes; its
            // ConnectionState result is then delivered on the main thread.
            Single<ConnectionState> resultSource = loadSource.andThen(Single.fromCallable(loadTask))
                    .observeOn(AndroidSchedulers.mainThread());
            FragmentAction resultMapper = new FragmentAction(AstroTideStationFragment.this, 1);
            FragmentAction resultConsumer = new FragmentAction(AstroTideStationFragment.this, 2);
            // resultMapper runs after success or error; with ON_ERROR_MISSING, an error is passed
            // to RxJavaPlugins rather than handled here.
            Disposable observer = resultSource.doFinally(resultMapper).subscribe(resultConsumer, Functions.ON_ERROR_MISSING);
            // Keeping the disposable in onDestroyViewDisposable lets the chain be disposed
            // together with the view.
            disposableSet.add(observer);
        } catch (Exception ignored) {
        }
    }
}
