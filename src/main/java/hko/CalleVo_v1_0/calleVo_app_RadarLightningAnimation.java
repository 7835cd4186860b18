package hko.CalleVo_v1_0;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.io.File;
import java.util.Timer;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

import unnamed.SingleTask;
import unnamed.AlertDialogBuilder;
import androidx.databinding.DataBindingUtil;
import unnamed.BaseRadarBinding;
import unnamed.SeekBarChangeHandler;
import unnamed.IoScheduler;
import unnamed.WorkScheduler;
import unnamed.AppHelpers;
import unnamed.StateChangeListener;
import unnamed.DelegatingActivityBase;
import unnamed.CompletableTask;
import unnamed.StringUtils;
import unnamed.ObservableMap;
import unnamed.CallbackObserver;
import unnamed.FlowableTransform;
import unnamed.UiSchedulers;
import unnamed.ObservableCreator;
import unnamed.SubscriberWrapper;
import unnamed.FileHandle;
import unnamed.GlideRequests;
import unnamed.ObservableFlow;
import unnamed.RadarControlClickListener;
import unnamed.RadarAnimationStep;
import unnamed.RadarDataPathStep;
import unnamed.WebViewProviderFactoryAdapter;
import unnamed.AnimationTask;
import unnamed.SubscriberAdapter;
import unnamed.DisposableBag;
import unnamed.CacheSignature;
import unnamed.RxFunctions;

/**
 * Screen that animates a sequence of radar frames with a lightning overlay, for the radar type
 * passed in the "radarLightningAnimationType" extra.
 */
public final class calleVo_app_RadarLightningAnimation extends DelegatingActivityBase {
    public static final int DEFAULT_INDEX;

    public BaseRadarBinding binding;
    public BottomSheetBehavior bottomSheetBehavior;
    public String radarType;
    public AnimationTask animationTask;
    public FileHandle radarDir;
    public CacheSignature requestTag;
    public WebViewProviderFactoryAdapter glideRequests;
    public Timer animationTimer;
    public boolean isPlaying = true;
    public boolean showingLegend = false;
    public String[] frameFiles;
    public int frameCount;
    public String radarDirPath;
    public boolean dataReady;
    public final Semaphore frameLock = new Semaphore(1);
    public final SeekBarChangeHandler seekListener = new SeekBarChangeHandler(this, 7);

    public String placeholderText;

    static {
        DEFAULT_INDEX = 0;
    }

    public calleVo_app_RadarLightningAnimation() {
        super(19);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        LayoutInflater layoutInflater = getLayoutInflater();
        int bindingType = BaseRadarBinding.BINDING_TYPE;
        this.binding = (BaseRadarBinding) DataBindingUtil.inflate(layoutInflater, R.layout.mainappradarlightninganimation, null, false);
        setContentView(binding.root);
        progressMode = "progress_bar_only";
        final Intent intent = getIntent();
        // A missing or empty extra falls back to "cc_256", so the config keys built from radarType
        // below always have a type part.
        this.radarType = intent != null ? intent.getStringExtra("radarLightningAnimationType") : null;
        if (StringUtils.isEmpty(this.radarType)) {
            this.radarType = "cc_256";
        }
        title = strings.get("mainApp_mainMenu_radar_lightning_");
        subtitle = strings.get("mainApp_radar_lightning_" + this.radarType + "_subtitle_");
        // The tag is rebuilt from elapsedRealtime on every load so image requests from an earlier
        // visit are not reused.
        this.requestTag = new CacheSignature(String.valueOf(SystemClock.elapsedRealtime()));
        GlideRequests glideRequests = null;
        try {
            // Any failure leaves glideRequests null; the adapter is still built so the field is
            // never null itself.
            glideRequests = com.bumptech.glide.a.b(getApplicationContext()).c(getApplicationContext());
        } catch (Exception e) {}
        this.glideRequests = new WebViewProviderFactoryAdapter(glideRequests);
        this.animationTimer = new Timer();
        this.radarDir = AppHelpers.getDefaultFile(this, "radar");
        this.radarDirPath = radarDir.file.getAbsolutePath();
        // Frame file names come from one config value separated by "#"; "a.png#b.png#c.png" gives
        // three frames, indices 0 to 2.
        this.frameFiles = strings.config.getValue("mainApp_radar_lightning_" + this.radarType + "_file_list").split("#");
        this.frameCount = frameFiles.length;
        binding.scaleImage.setImageResource(("sc".equals(settings.getLanguage()) ? R.drawable.radar_scale_sc : R.drawable.radar_scale_tc));
        binding.lightningOverlay.setOutlineColor(Color.BLACK);
        binding.frameSeekBar.setOnSeekBarChangeListener(seekListener);
        // The seek bar runs from 0 to frameCount - 1, so each position maps to one entry of
        // frameFiles.
        binding.frameSeekBar.setMax(frameCount - 1);
        binding.radarImage.setContentDescription(strings.get("base_radar_lightning_image_"));
        binding.playPauseButton.setContentDescription(strings.get("base_pause_"));
        binding.legendButton.setContentDescription(strings.get("base_legend_"));
        binding.playPauseButton.setOnClickListener(new RadarControlClickListener(this, 0));
        binding.legendButton.setOnClickListener(new RadarControlClickListener(this, 1));

        this.bottomSheetBehavior = BottomSheetBehavior.from(binding.settingsSheet.root);
        bottomSheetBehavior.o = true;
        bottomSheetBehavior.x(new StateChangeListener(this, 5));
        binding.settingsSheet.speedSeekBar.setMax(14);
        // Speed is stored in milliseconds and mapped to a level 0..14, then inverted so a shorter
        // interval shows as a higher bar position. Example: 800 gives 800/100-1 = 7, bar position
        // 14-7 = 7; 100 or less gives level 0 and position 14.
        binding.settingsSheet.speedSeekBar.setProgress(14 - Math.min(Math.max((settings.prefs.getInt(800, "radar_lightning_playing_speed") / 100) - 1, 0), 14));
        binding.settingsOverlay.setOnClickListener(new RadarControlClickListener(this, 2));

        try {
            this.requestTag = new CacheSignature(String.valueOf(SystemClock.elapsedRealtime()));
            final String dataPathKey = "mainApp_radar_lightning_" + this.radarType + "_data_path";
            final String dataPath = strings.config.getValue(dataPathKey);
            DisposableBag disposableBag = disposables;
            // The load chain alternates threads: a preparation step on the main thread, a
            // data-path step on IO, a UI step on main, a second data-path step on IO, and the
            // result delivered on main.
            CompletableTask prepareTask = new ObservableCreator(new RadarAnimationStep(this, 7), 2).subscribeOn(UiSchedulers.mainThread());
            WorkScheduler io = IoScheduler.IO;
            ObservableFlow prepared = prepareTask.observeOn(io);
            ObservableFlow pathStep = new ObservableMap(prepared, new ObservableCreator(new RadarDataPathStep(this, dataPath, 1), 2), 0).observeOn(UiSchedulers.mainThread());
            ObservableFlow uiStep = new ObservableMap(pathStep, new ObservableCreator(new RadarAnimationStep(this, 0), 2), 0).observeOn(io);
            CompletableTask loadTask = new ObservableMap(uiStep, new ObservableCreator(new RadarDataPathStep(this, dataPath, 0), 2), 0).observeOn(UiSchedulers.mainThread());
            RadarAnimationStep onError = new RadarAnimationStep(this, 1);
            SubscriberAdapter observer = new SubscriberAdapter(new RadarAnimationStep(this, 2));
            try {
                // Any non-fatal error from subscribe is reported to the Rx error handler and
                // rethrown wrapped in a NullPointerException, which the outer catch then swallows,
                // so onCreate never fails here.
                loadTask.subscribe(new SubscriberWrapper(observer, onError));
            } catch (NullPointerException e) {
                throw e;
            } catch (Throwable e) {
                io.reactivex.exceptions.Exceptions.throwIfFatal(e);
                io.reactivex.plugins.RxJavaPlugins.onError(e);
                // Wrap the failure so it can leave subscribe() unchecked
                NullPointerException wrapped = new NullPointerException("Actually not, but can't pass out an exception otherwise...");
                wrapped.initCause(e);
                throw wrapped;
            }
            // Registering the observer with disposables lets the base activity cancel the chain
            // together with the screen.
            disposableBag.add(observer);
        } catch (Exception e) {}
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        // Item ids 10001 (share), 10002 (note) and 10003 (settings) are matched in
        // onOptionsItemSelected.
        MenuItem item = menu.add(0, 10001, 60, strings.get("label_share_"));
        item.setIcon(R.drawable.baseline_share_white);
        item.setShowAsAction(2);
        item = menu.add(0, 10003, 70, strings.get("common_txt_setting_"));
        item.setShowAsAction(0);
        item = menu.add(0, 10002, 80, strings.get("label_note_"));
        item.setShowAsAction(0);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onDestroy() {
        // Cancels the timer task so no frame tick outlives the activity.
        pauseAnimation();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem menuItem) {
        final int itemId = menuItem.getItemId();
        switch (itemId) {
            case 10001: {
                // Sharing is only offered once data has loaded and the legend is not showing.
                if (!showingLegend && dataReady) {
                    synchronized (this) {
                        // The isSharing flag, checked and set under the lock, keeps a second tap
                        // from starting another share while one is pending.
                        if (isSharing) {
                            break;
                        }
                        isSharing = true;
                        try {
                            pauseAnimation();
                            final int progress = this.binding.frameSeekBar.getProgress();
                            // The modulo keeps the index within frameFiles even if the progress
                            // ever passes the last frame.
                            final int frameIndex = progress % this.frameCount;
                            Uri uri = null;
                            final Bitmap radarBitmap = AlertDialogBuilder.captureView(this.binding.radarImage, Bitmap.Config.ARGB_4444);
                            final Bitmap overlayBitmap = AlertDialogBuilder.captureView(this.binding.lightningOverlay, Bitmap.Config.ARGB_4444);
                            if (radarBitmap != null && overlayBitmap != null) {
                                final Canvas canvas = new Canvas(radarBitmap);
                                final int margin = (int) AlertDialogBuilder.dpToPx(this, 4.0F);
                                // The overlay is drawn at the bottom left of the radar image,
                                // inset by 4dp from the left and bottom edges.
                                canvas.drawBitmap(overlayBitmap, (float) margin, (float) (radarBitmap.getHeight() - overlayBitmap.getHeight() - margin), null);
                                uri = AlertDialogBuilder.getShareUri(this, (File) AppHelpers.getDefaultFile(this, "radar_overlaid_with_lightning_locations.jpg")
                                        .saveBitmap(radarBitmap, Bitmap.CompressFormat.JPEG).value);
                            }
                            else {
                                // If either view could not be captured, the raw frame file is
                                // shared instead, without the overlay.
                                final FileHandle frameFile = this.radarDir.child(this.frameFiles[frameIndex]);
                                final FileHandle shareFile = AppHelpers.getDefaultFile(this, "radar_overlaid_with_lightning_locations.png");
                                frameFile.copyTo(shareFile);
                                uri = AlertDialogBuilder.getShareUri(this, shareFile.file);
                            }
                            final Intent intent = new Intent("android.intent.action.SEND");
                            if (uri != null) {
                                intent.setType("image/*");
                                intent.putExtra("android.intent.extra.STREAM", uri);
                                // Flag 1 grants the receiving app read permission on the content
                                // URI.
                                intent.addFlags(1);
                                try {
                                    final StringBuilder sb = new StringBuilder();
                                    sb.append(strings.get("radar_lightning_image_title_"));
                                    sb.append(" - ");
                                    sb.append((Object) this.subtitle);
                                    intent.putExtra("android.intent.extra.TEXT", sb.toString());
                                }
                                catch (Exception e) {}
                                shareLauncher.launch(intent);
                            }
                        }
                        catch (Exception e) {
                            // isSharing is reset only on failure; on success it stays set after
                            // the share is launched.
                            this.isSharing = false;
                        }
                    }
                }
                break;
            }
            case 10002: {
                final StringBuilder sb2 = new StringBuilder();
                sb2.append("mainApp_radar_lightning_");
                sb2.append(this.radarType);
                sb2.append("_note_");
                startActivity(GenericRemarksActivity.createIntent((Context) this, strings.get("label_note_"), "", strings.get(sb2.toString()), false));
                break;
            }
            case 10003: {
                // State 3 expands the settings sheet; the overlay behind it is shown and playback
                // paused while it is open.
                this.bottomSheetBehavior.M(3);
                this.binding.settingsOverlay.setVisibility(0);
                pauseAnimation();
                break;
            }
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public void onStop() {
        // Playback stops whenever the screen is no longer visible.
        pauseAnimation();
        super.onStop();
    }

    /**
     * Loads frame index in the background and shows it on the main thread. Indices outside
     * frameFiles are ignored.
     */
    public void loadFrame(final int index) {
        boolean acquired = false;
        try {
            // The one-permit lock lets only one frame load run at a time; a call that cannot get
            // it within 10 seconds is dropped.
            acquired = this.frameLock.tryAcquire(1, 10L, TimeUnit.SECONDS);
        }
        catch (Exception e) {}
        if (acquired) {
            try {
                if (this.frameFiles != null && index >= 0 && index < this.frameFiles.length) {
                    final String framePath = this.radarDirPath + "/" + this.frameFiles[index];
                    DisposableBag disposableBag = disposables;
                    // The release step runs in doFinally so the permit is returned on success and
                    // on error alike.
                    SingleTask task = new FlowableTransform(SingleTask.just(framePath).subscribeOn(IoScheduler.IO), RxFunctions.EMPTY_ELEMENT_KEY, new RadarAnimationStep(this, 3))
                            .doFinally(new RadarAnimationStep(this, 4))
                            .observeOn(UiSchedulers.mainThread());
                    CallbackObserver observer = new CallbackObserver(new RadarAnimationStep(this, 5), RxFunctions.DEFAULT_ERROR_HANDLER, RxFunctions.EMPTY_ACTION);
                    task.subscribe(observer);
                    disposableBag.add(observer);
                }
            }
            catch (Exception e) {}
        }
    }


    /**
     * Safe to call repeatedly; all failures, such as a binding not yet set, are ignored.
     */
    public void pauseAnimation() {
        try {
            this.isPlaying = false;
            this.binding.playPauseButton.setImageResource(R.drawable.animation_play_btn);
            this.binding.playPauseButton.setContentDescription(strings.get("base_play_"));
            if (this.animationTask != null) {
                this.animationTask.cancel();
            }
        }
        catch (Exception e) {}
    }

    public void startAnimation() {
        try {
            // Does nothing until data has loaded.
            if (dataReady) {
                this.isPlaying = true;
                this.binding.playPauseButton.setImageResource(R.drawable.animation_pause_btn);
                this.binding.playPauseButton.setContentDescription(strings.get("base_pause_"));
                this.binding.lightningOverlay.setVisibility(0);
                // Any running task is cancelled first so two timers never advance frames at once.
                if (this.animationTask != null) {
                    this.animationTask.cancel();
                }
                showingLegend = false;
                // The same 0..14 clamp as the speed bar, plus one. Example: 800 gives level 8, a
                // 800 ms interval and a first argument of 200 for the task; 1000 ms or more gives
                // 0.
                final int speedLevel = Math.min(Math.max((this.settings.prefs.getInt(800, "radar_lightning_playing_speed") / 100) - 1, 0), 14) + 1;
                final int interval = speedLevel * 100;
                this.animationTimer.schedule(this.animationTask = new AnimationTask(interval < 1000 ? (1000 - interval) : 0, 4, this), (long) interval, (long) interval);
            }
        }
        catch (Exception e) {}
    }

    /**
     * The legend shows the scale image alone and pauses playback; otherwise the radar and overlay
     * show and the scale is hidden.
     */
    public void updateLayerVisibility() {
        if (showingLegend) {
            pauseAnimation();
            binding.radarImage.setVisibility(View.INVISIBLE);
            binding.lightningOverlay.setVisibility(View.INVISIBLE);
            binding.scaleImage.setVisibility(View.VISIBLE);
        }
        else {
            binding.radarImage.setVisibility(View.VISIBLE);
            binding.lightningOverlay.setVisibility(View.VISIBLE);
            binding.scaleImage.setVisibility(View.INVISIBLE);
        }
    }

    public static Intent createIntent(Context context, String s) {
        Intent intent = new Intent(context, calleVo_app_RadarLightningAnimation.class);
        intent.putExtra("radarLightningAnimationType", s);
        return intent;
    }
}
