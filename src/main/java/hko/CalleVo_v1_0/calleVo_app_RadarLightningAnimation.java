/*
 * Shows a looping radar and lightning animation for one radar type, which comes from an intent
 * extra and defaults to cc_256. onCreate reads the frame file list and the speed setting from
 * resources and preferences, wires the seek bar, play/pause, legend and settings controls, and
 * starts an Rx chain that prepares the frames before playback. The dataReady flag gates both
 * startAnimation and sharing. Playback runs as an AnimationTask on a single Timer: startAnimation
 * replaces any running task and pauseAnimation cancels it. onStop, onDestroy, sharing, the
 * settings sheet and legend mode all pause playback, and loadFrame passes frame loads through a
 * one-permit semaphore.
 */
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.signature.ObjectKey;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import common.CommonLogic;
import common.StorageHelper;

import hko.vo.Path;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Timer;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

import org.apache.commons.io.FileUtils;
import org.apache.commons.lang3.StringUtils;

import unnamed.MainappradarlightninganimationBinding;
import unnamed.SeekBarChangeHandler;
import unnamed.DelegatingActivityBase;
import unnamed.RadarControlClickListener;
import unnamed.RadarAnimationCallback;
import unnamed.RadarDataPathStep;
import unnamed.AnimationTask;

public final class calleVo_app_RadarLightningAnimation extends DelegatingActivityBase {
    public static final int DEFAULT_INDEX;

    public MainappradarlightninganimationBinding binding;
    public BottomSheetBehavior bottomSheetBehavior;
    public String radarType;
    /**
     * The task currently scheduled on animationTimer, or null before the first start;
     * startAnimation cancels and replaces it, and pauseAnimation cancels it.
     */
    public AnimationTask animationTask;
    public Path radarDir;
    public ObjectKey requestTag;
    public RequestManager glideRequests;
    /**
     * One Timer serves the activity's whole lifetime; onDestroy cancels it, and after that it
     * accepts no new tasks.
     */
    public Timer animationTimer;
    /**
     * Set false by pauseAnimation and true by startAnimation, together with the play/pause icon
     * and its content description.
     */
    public boolean isPlaying = true;
    /**
     * True while the scale image is shown in place of the radar; sharing is ignored then,
     * startAnimation clears it, and updateLayerVisibility reads it.
     */
    public boolean showingLegend = false;
    /**
     * Frame file names split from a #-separated resource string; index i is frame i on the seek
     * bar, and frameCount below is its length.
     */
    public String[] frameFiles;
    public int frameCount;
    /**
     * Absolute path of the internal radar directory, which loadFrame uses to build each frame's
     * file path.
     */
    public String radarDirPath;
    /**
     * Neither startAnimation nor the share action does anything until this is true.
     */
    public boolean dataReady;
    /**
     * Holds a single permit, so loadFrame starts at most one frame load at a time, and a caller
     * waits up to ten seconds for it.
     */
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
        this.binding = MainappradarlightninganimationBinding.inflate(layoutInflater);
        setContentView(binding.root);
        refreshButtonMode = REFRESH_BUTTON_PROGRESS_BAR_ONLY;
        final Intent intent = getIntent();
        // A missing intent or a missing extra leaves radarType null, and the isEmpty check below
        // treats null the same as empty.
        this.radarType = intent != null ? intent.getStringExtra("radarLightningAnimationType") : null;
        // An empty or missing type falls back to cc_256, so every resource key built below
        // contains a type.
        if (StringUtils.isEmpty(this.radarType)) {
            this.radarType = "cc_256";
        }
        setAppTitle(localResReader.getResString("mainApp_mainMenu_radar_lightning_"));
        // Resource keys embed the type; for example, cc_256 gives
        // mainApp_radar_lightning_cc_256_subtitle_.
        setAppSubTitle(localResReader.getResString("mainApp_radar_lightning_" + this.radarType + "_subtitle_"));
        this.requestTag = new ObjectKey(String.valueOf(SystemClock.elapsedRealtime()));
        this.glideRequests = Glide.with(getApplicationContext());
        this.animationTimer = new Timer();
        this.radarDir = StorageHelper.getInternalPath(this, "radar");
        this.radarDirPath = radarDir.getFile().getAbsolutePath();
        // The list is read without a language variant and split on #, so "a.png#b.png#c.png" gives
        // three frames.
        this.frameFiles = localResReader.getResStrIgnoreLang("mainApp_radar_lightning_" + this.radarType + "_file_list").split("#");
        this.frameCount = frameFiles.length;
        binding.scaleImage.setImageResource(("sc".equals(preferenceControl.getLanguage()) ? R.drawable.radar_scale_sc : R.drawable.radar_scale_tc));
        binding.overlayText.setOutlineColor(Color.BLACK);
        binding.seekBar.setOnSeekBarChangeListener(seekListener);
        // Seek positions 0..frameCount-1 map one-to-one onto frameFiles; with three frames the
        // maximum is 2.
        binding.seekBar.setMax(frameCount - 1);
        binding.radarImage.setContentDescription(localResReader.getResString("base_radar_lightning_image_"));
        binding.playPauseButton.setContentDescription(localResReader.getResString("base_pause_"));
        binding.legendButton.setContentDescription(localResReader.getResString("base_legend_"));
        binding.playPauseButton.setOnClickListener(new RadarControlClickListener(this, 0));
        binding.legendButton.setOnClickListener(new RadarControlClickListener(this, 1));

        this.bottomSheetBehavior = BottomSheetBehavior.from(binding.playerControls.root);
        bottomSheetBehavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(View view, int state) {
                // When the settings sheet collapses, the chosen speed is saved and playback
                // resumes.
                if (state == BottomSheetBehavior.STATE_COLLAPSED) {
                    try {
                        // Progress 0..14 maps to a stored speed of 1500..100 through (p - 15) *
                        // -100, so progress 14 gives 100 and progress 0 gives 1500. A failed write
                        // is ignored so that playback still resumes.
                        preferenceControl.setRadarLightningPlayingSpeed((binding.playerControls.speedSeekBar.getProgress() - 15) * -100);
                    } catch (Exception ignored) {
                    }
                    startAnimation();
                }
            }

            @Override
            public void onSlide(View view, float offset) {
            }
        });
        // A maximum of 14 gives fifteen positions, matching the fifteen speed levels that
        // startAnimation derives.
        binding.playerControls.speedSeekBar.setMax(14);
        // This is the inverse of the mapping above, clamped to 0..14. A stored speed of 100 gives
        // progress 14, 1500 gives 0, anything above 1500 also gives 0, and anything below 200
        // gives 14.
        binding.playerControls.speedSeekBar.setProgress(14 - Math.min(Math.max((preferenceControl.getRadarLightningPlayingSpeed() / 100) - 1, 0), 14));
        binding.settingsOverlay.setOnClickListener(new RadarControlClickListener(this, 2));

        try {
            this.requestTag = new ObjectKey(String.valueOf(SystemClock.elapsedRealtime()));
            // The data path resource is chosen per radar type, like the other keys.
            final String dataPathKey = "mainApp_radar_lightning_" + this.radarType + "_data_path";
            final String dataPath = localResReader.getResStrIgnoreLang(dataPathKey);
            // The load chain alternates threads: showing the progress bar on the main thread,
            // downloading the frames on IO, showing the first frame on main, waiting for it on
            // IO, and the result delivered on main (progress bar hidden, playback started).
            Disposable observer = Completable.fromAction(new RadarAnimationCallback(this, 1))
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(Schedulers.io())
                    .andThen(Completable.fromAction(new RadarDataPathStep(this, dataPath, 1)))
                    .observeOn(AndroidSchedulers.mainThread())
                    .andThen(Completable.fromAction(new RadarAnimationCallback(this, 0)))
                    .observeOn(Schedulers.io())
                    .andThen(Completable.fromAction(new RadarDataPathStep(this, dataPath, 0)))
                    .observeOn(AndroidSchedulers.mainThread())
                    .doFinally(new RadarAnimationCallback(this, 4))
                    .subscribe(new RadarAnimationCallback(this, 2), Functions.ERROR_CONSUMER);
            // Registering the observer with onCreateDisposable lets the base activity cancel the
            // chain together with the screen.
            onCreateDisposable.add(observer);
        } catch (Exception e) {}
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        // Share always shows in the action bar; settings (order 70) and note (order 80) go to the
        // overflow menu in that order.
        MenuItem item = menu.add(0, 10001, 60, localResReader.getResString("label_share_"));
        item.setIcon(R.drawable.baseline_share_white);
        item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        item = menu.add(0, 10003, 70, localResReader.getResString("common_txt_setting_"));
        item.setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER);
        item = menu.add(0, 10002, 80, localResReader.getResString("label_note_"));
        item.setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onDestroy() {
        // Cancels the timer task and the timer so no frame tick outlives the activity.
        pauseAnimation();
        animationTimer.cancel();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem menuItem) {
        final int itemId = menuItem.getItemId();
        switch (itemId) {
            case 10001: {
                // Sharing is ignored in legend mode and before the frames are ready.
                if (!showingLegend && dataReady) {
                    synchronized (this) {
                        // The isShareIntentDisplayed flag, checked and set under the lock, keeps a
                        // second tap from starting another share while one is pending.
                        if (isShareIntentDisplayed) {
                            break;
                        }
                        isShareIntentDisplayed = true;
                        try {
                            pauseAnimation();
                            final int progress = this.binding.seekBar.getProgress();
                            // The seek position modulo frameCount gives the frame index; for
                            // example, progress 5 with 6 frames gives 5. It is used only by the
                            // file-copy fallback below.
                            final int frameIndex = progress % this.frameCount;
                            Uri uri = null;
                            // Both the radar image and the overlay text are captured as they
                            // appear on screen; if either capture is null, the raw frame file is
                            // shared instead.
                            final Bitmap radarBitmap = CommonLogic.createBitmapFromVisibleView(this.binding.radarImage, Bitmap.Config.ARGB_4444);
                            final Bitmap overlayBitmap = CommonLogic.createBitmapFromVisibleView(this.binding.overlayText, Bitmap.Config.ARGB_4444);
                            if (radarBitmap != null && overlayBitmap != null) {
                                final Canvas canvas = new Canvas(radarBitmap);
                                final int margin = CommonLogic.getPixelFromDp(this, 4);
                                // The overlay is drawn onto the radar bitmap at the bottom-left,
                                // inset by 4 dp. With a 900 px high image, a 60 px overlay and a
                                // 12 px margin, it lands at x 12, y 900 - 60 - 12 = 828.
                                canvas.drawBitmap(overlayBitmap, (float) margin, (float) (radarBitmap.getHeight() - overlayBitmap.getHeight() - margin), null);
                                // The composite is written as a JPEG at quality 100 to a fixed
                                // internal file, and each share overwrites the previous image.
                                final File imgFile = StorageHelper.getInternalPath(this, "radar_overlaid_with_lightning_locations.jpg").getFile();
                                try (FileOutputStream out = new FileOutputStream(imgFile)) {
                                    radarBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                                }
                                uri = CommonLogic.getFileUri(this, imgFile);
                            }
                            else {
                                // In the fallback, the current frame file is copied unchanged to a
                                // fixed .png share file.
                                final File frameFile = this.radarDir.getFile(this.frameFiles[frameIndex]);
                                final File shareFile = StorageHelper.getInternalPath(this, "radar_overlaid_with_lightning_locations.png").getFile();
                                FileUtils.copyFile(frameFile, shareFile);
                                uri = CommonLogic.getFileUri(this, shareFile);
                            }
                            final Intent intent = new Intent(Intent.ACTION_SEND);
                            // If no URI was produced, no share sheet is started.
                            if (uri != null) {
                                intent.setType("image/*");
                                intent.putExtra(Intent.EXTRA_STREAM, uri);
                                // Grants the receiving app read permission on the content URI.
                                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                try {
                                    // The text extra reads as the image title, a dash, then the
                                    // page subtitle; a failure here still lets the image be
                                    // shared.
                                    final StringBuilder sb = new StringBuilder();
                                    sb.append(localResReader.getResString("radar_lightning_image_title_"));
                                    sb.append(" - ");
                                    sb.append(this.pageSubTitle);
                                    intent.putExtra(Intent.EXTRA_TEXT, sb.toString());
                                }
                                catch (Exception e) {}
                                // Launched with RESULT_ACTION_SEND as the request code.
                                startActivityForResult(intent, RESULT_ACTION_SEND);
                            }
                        }
                        catch (Exception e) {
                            // isShareIntentDisplayed is reset only on failure; on success it stays
                            // set after the share is launched.
                            this.isShareIntentDisplayed = false;
                        }
                    }
                }
                break;
            }
            case 10002: {
                final StringBuilder noteKey = new StringBuilder();
                noteKey.append("mainApp_radar_lightning_");
                noteKey.append(this.radarType);
                noteKey.append("_note_");
                // The note key is built per type, for example
                // mainApp_radar_lightning_cc_256_note_, and its text is shown in a remarks screen
                // titled with the note label.
                startActivity(GenericRemarksActivity.newIntent(this, localResReader.getResString("label_note_"), "", localResReader.getResString(noteKey.toString()), false));
                break;
            }
            case 10003: {
                // Expands the settings sheet; the overlay behind it is shown and playback paused
                // while it is open.
                this.bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                this.binding.settingsOverlay.setVisibility(View.VISIBLE);
                pauseAnimation();
                break;
            }
        }
        // Every item, whether handled above or not, is also passed to the base activity.
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public void onStop() {
        // Playback stops whenever the screen leaves view.
        pauseAnimation();
        super.onStop();
    }

    /**
     * Loads frame index into the radar view in the background. It waits up to ten seconds for
     * frameLock; if the wait times out or is interrupted, the request is dropped silently. A null
     * list or an index outside 0..frameFiles.length-1 also does nothing.
     */
    public void loadFrame(final int index) {
        boolean acquired = false;
        try {
            acquired = this.frameLock.tryAcquire(1, 10L, TimeUnit.SECONDS);
        }
        catch (Exception e) {}
        if (acquired) {
            try {
                if (this.frameFiles != null && index >= 0 && index < this.frameFiles.length) {
                    final String framePath = this.radarDirPath + "/" + this.frameFiles[index];
                    // The frame path starts on IO, is mapped to an optional result by the
                    // callback, and is delivered on the main thread; the doFinally step runs
                    // whether the load succeeds or fails.
                    Disposable observer = Single.just(framePath).subscribeOn(Schedulers.io())
                            .flatMapMaybe(new RadarAnimationCallback(this, 3))
                            .doFinally(new RadarAnimationCallback(this, 3))
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new RadarAnimationCallback(this, 5), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION);
                    onCreateDisposable.add(observer);
                }
            }
            catch (Exception e) {}
        }
    }


    /**
     * Stops playback and leaves the current frame on screen: only the flag, the button icon, its
     * description and the scheduled task change. Calling it while already paused just repeats the
     * same settings.
     */
    public void pauseAnimation() {
        try {
            this.isPlaying = false;
            this.binding.playPauseButton.setImageResource(R.drawable.animation_play_btn);
            this.binding.playPauseButton.setContentDescription(localResReader.getResString("base_play_"));
            // animationTask is null until startAnimation has run once.
            if (this.animationTask != null) {
                this.animationTask.cancel();
            }
        }
        catch (Exception e) {}
    }

    /**
     * Restarts playback at the saved speed, but only once dataReady is true. Any existing task is
     * cancelled before the new one is scheduled, and legend mode is left.
     */
    public void startAnimation() {
        try {
            if (dataReady) {
                this.isPlaying = true;
                this.binding.playPauseButton.setImageResource(R.drawable.animation_pause_btn);
                this.binding.playPauseButton.setContentDescription(localResReader.getResString("base_pause_"));
                this.binding.overlayText.setVisibility(View.VISIBLE);
                if (this.animationTask != null) {
                    this.animationTask.cancel();
                }
                showingLegend = false;
                // The stored speed becomes a level from 1 to 15; for example, speed 300 gives
                // 300/100 - 1 = 2, which is within the clamp, plus 1, giving 3.
                final int speedLevel = Math.min(Math.max((this.preferenceControl.getRadarLightningPlayingSpeed() / 100) - 1, 0), 14) + 1;
                final int interval = speedLevel * 100;
                // The interval of 100..1500 ms is both the first delay and the period. Level 3
                // gives 300 ms and passes 1000 - 300 = 700 as the task's first argument, while an
                // interval of 1000 or more passes 0. An exception from schedule, such as after
                // onDestroy has cancelled the timer, is swallowed by the catch.
                this.animationTimer.schedule(this.animationTask = new AnimationTask(interval < 1000 ? (1000 - interval) : 0, 4, this), (long) interval, (long) interval);
            }
        }
        catch (Exception e) {}
    }

    /**
     * Switches between the radar and the legend. Legend mode pauses playback, hides the radar and
     * overlay, and shows the scale image; otherwise the radar and overlay return and the scale is
     * hidden. Playback is not restarted here.
     */
    public void updateLayerVisibility() {
        if (showingLegend) {
            pauseAnimation();
            // INVISIBLE rather than GONE keeps each view's layout space, so swapping does not move
            // the other views.
            binding.radarImage.setVisibility(View.INVISIBLE);
            binding.overlayText.setVisibility(View.INVISIBLE);
            binding.scaleImage.setVisibility(View.VISIBLE);
        }
        else {
            binding.radarImage.setVisibility(View.VISIBLE);
            binding.overlayText.setVisibility(View.VISIBLE);
            binding.scaleImage.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Builds the launch intent, storing radarType under the extra that onCreate reads; a null or
     * empty type ends up as cc_256 there.
     */
    public static Intent createIntent(Context context, String radarType) {
        Intent intent = new Intent(context, calleVo_app_RadarLightningAnimation.class);
        intent.putExtra("radarLightningAnimationType", radarType);
        return intent;
    }
}
