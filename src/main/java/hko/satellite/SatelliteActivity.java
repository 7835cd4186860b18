/*
 * Shows the satellite image animation screen and its region, image type and time interval
 * selection. onCreate turns the stored preferences into a summary line and starts a main/io
 * pipeline whose callbacks receive the loaded content. Playback is a shared Timer that runs one
 * AnimationTask at a time. startPlayback replaces that task and stopPlayback cancels it, and both
 * keep the play button's icon and description in step with the playing flag. The share menu item
 * pauses playback, then loads the share image on an io thread. Every subscription is added to
 * onCreateDisposable.
 */
package hko.satellite;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;

import common.StorageHelper;

import hko.CalleVo_v1_0.R;
import hko.callevo.CalleVoMainActivity;
import hko.vo.Path;

import java.io.File;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import unnamed.AnimationTask;
import unnamed.ContentLoadTask;
import unnamed.DelegatingActivityBase;
import unnamed.ImageTask;
import unnamed.OptionItem;
import unnamed.SatelliteBinding;
import unnamed.SatelliteCallbacks;
import unnamed.SatelliteClickListener;
import unnamed.SeekBarChangeHandler;

public final class SatelliteActivity extends DelegatingActivityBase {

    public static final int INITIAL_STATE = 0;

    /**
     * Shared by all animation tasks. It is cancelled only in onDestroy, and after that a Timer
     * cannot schedule again, so playback must not start after destruction.
     */
    public Timer timer;
    /**
     * Starts true, so a share request made before any pause first clicks the play button.
     */
    public boolean playing = true;
    /**
     * The task currently scheduled on the timer, or null before the first start. It is replaced on
     * every start because a cancelled TimerTask cannot be rescheduled.
     */
    public AnimationTask timerTask;
    public int currentImageIndex;
    /**
     * Taken from the uptime clock when the activity is constructed.
     */
    public String sessionId;

    public Path imageCache;
    /**
     * One slot per frame. downloadImage stores the cache file for each frame here, so the array
     * must be allocated before downloadImage runs.
     */
    public File[] imageFiles;
    public RequestManager requestManager;
    public SatelliteBinding binding;
    public MenuItem shareMenuItem;
    public boolean shareVisible;
    /**
     * Read and set only inside the synchronized share handler, so a second share tap made while
     * one is pending does not start another load.
     */
    public boolean shareInProgress;

    public SatelliteActivity() {
        super(7);
        this.sessionId = String.valueOf(SystemClock.elapsedRealtime());
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        LayoutInflater inflater = this.getLayoutInflater();
        SatelliteBinding binding = SatelliteBinding.inflate(inflater);
        this.binding = binding;
        this.setContentView(binding.root);

        this.refreshButtonMode = REFRESH_BUTTON_PROGRESS_BAR_ONLY;
        this.requestManager = Glide.with(this);
        this.pageName = this.getString(R.string.base_satellite_images);
        this.timer = new Timer();
        // Frames are cached in an internal directory named satimg, and downloadImage names the
        // files inside it.
        this.imageCache = StorageHelper.getInternalPath(this, "satimg");

        binding.playButton.setContentDescription(localResReader.getResString("base_pause_"));
        binding.seekBar.setOnSeekBarChangeListener(new SeekBarChangeHandler(this, 3));
        binding.playButton.setOnClickListener(new SatelliteClickListener(this, 0));

        // Each stored index is range-checked by its builder, so a corrupt setting falls back to a
        // default instead of indexing outside the string array.
        int region = preferenceControl.getSatelliteRegion();
        OptionItem regionOption = this.buildRegionOption(region);
        OptionItem imageOption = this.buildImageTypeOption(region, preferenceControl.getSatelliteImageType());
        // The time interval setting, default 1.
        int rawInterval = preferenceControl.getSatelliteTimeInterval();
        String[] intervalStrings = this.getResources().getStringArray(R.array.option_time_interval);
        // A stored value outside the array, such as -1, becomes 1.
        if (rawInterval < 0 || rawInterval >= intervalStrings.length) {
            rawInterval = 1;
        }
        OptionItem intervalOption = new OptionItem(rawInterval, intervalStrings);
        // Joins the string forms of the three options with dashes, and the result is reused in the
        // edit area's accessibility description.
        String selectionSummary = String.format("%1$s - %2$s - %3$s", regionOption, imageOption, intervalOption);
        binding.selectionText.setText(selectionSummary);

        binding.editArea.setContentDescription(String.format(this.getString(R.string.accessibility_newline_format2), selectionSummary, this.getString(R.string.base_edit)));

        // One listener instance serves both the edit area and the edit button, so both targets
        // trigger the same action.
        SatelliteClickListener editListener = new SatelliteClickListener(this, 1);
        binding.editArea.setOnClickListener(editListener);
        binding.editButton.setOnClickListener(editListener);

        // Pipeline: an action run on the main thread, then the thumbnail load on io. Each callback
        // then alternates threads (main, io, main), so UI steps 3 and 6 run on the main thread and
        // step 4 runs on io; step 5 runs once the stream ends or is disposed.
        Disposable subscription = Completable.fromAction(new SatelliteCallbacks(this, 2))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(Schedulers.io())
                .andThen(Observable.fromCallable(new ContentLoadTask(this, 27)))
                .observeOn(AndroidSchedulers.mainThread())
                .map(new SatelliteCallbacks(this, 3))
                .observeOn(Schedulers.io())
                .map(new SatelliteCallbacks(this, 4))
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new SatelliteCallbacks(this, 5))
                .subscribe(new SatelliteCallbacks(this, 6), Functions.emptyConsumer(), Functions.EMPTY_ACTION);
        // Tracking the subscription lets it be disposed together with the activity's other
        // subscriptions.
        onCreateDisposable.add(subscription);
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // Show-as-action 0 keeps notes and remarks in the overflow menu, while share uses 2 and is
        // always shown as an icon.
        menu.add(0, 10000, 101, getString(R.string.base_notes2)).setShowAsAction(0);
        menu.add(0, 10001, 102, getString(R.string.base_remarks)).setShowAsAction(0);
        // Kept so onPrepareOptionsMenu can toggle its visibility from shareVisible.
        this.shareMenuItem = menu.add(0, 10002, 103, getString(R.string.base_share));
        shareMenuItem.setIcon(R.drawable.baseline_share_white);
        shareMenuItem.setShowAsAction(2);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final void onDestroy() {
        // Cancels the animation task and the timer so neither runs after the activity is gone.
        this.stopPlayback();
        this.timer.cancel();
        super.onDestroy();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        Exception ex;
        // Notes and remarks open the main activity with a content key. Exceptions from building or
        // starting the intent are caught, and the menu result still comes from the superclass.
        switch (item.getItemId()) {
            case 10000: {
                try {
                    Intent notesIntent = CalleVoMainActivity.createIntent(this, "satellite_notes", null);
                    this.startActivity(notesIntent);
                    break;
                } catch (Exception e) {
                    ex = e;
                    break;
                }
            }
            case 10001: {
                try {
                    Intent remarksIntent = CalleVoMainActivity.createIntent(this, "satellite_remarks", null);
                    this.startActivity(remarksIntent);
                    break;
                } catch (Exception e) {
                    ex = e;
                    break;
                }
            }
            case 10002: {
                // Locking on the activity makes the check and set of shareInProgress atomic.
                synchronized (this) {
                    if (!shareInProgress) {
                        shareInProgress = true;
                        // Pauses through the button's own click listener rather than calling
                        // stopPlayback directly.
                        if (this.playing) {
                            this.binding.playButton.performClick();
                        }

                        // The share image is chosen by the image type currently saved in
                        // preferences.
                        int imageType = this.preferenceControl.getSatelliteImageType();
                        ImageTask shareTask = new ImageTask(this, imageType, 0);
                        // Loads the share image on io and delivers it to callback 1 on the main
                        // thread. The subscription is tracked for disposal.
                        Disposable shareSubscription = Observable.fromCallable(shareTask)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new SatelliteCallbacks(this, 1), Functions.emptyConsumer(), Functions.EMPTY_ACTION);
                        onCreateDisposable.add(shareSubscription);
                        break;
                    }
                }
            }
            // A share tap made while another share is pending falls through to here, and this path
            // also returns the superclass result.
            default: {
                return super.onOptionsItemSelected(item);
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final boolean onPrepareOptionsMenu(Menu menu) {
        // Relies on onCreateOptionsMenu having already stored shareMenuItem.
        this.shareMenuItem.setVisible(this.shareVisible);
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public final void onStop() {
        // Stops the animation whenever the screen is no longer visible, but keeps the timer so
        // playback can start again.
        this.stopPlayback();
        super.onStop();
    }

    /**
     * Indexes outside imageFiles are ignored. imagePaths must use the same indexing as imageFiles,
     * because the same index picks the source path and the target slot.
     */
    public final void downloadImage(int index, List imagePaths) {
        if (index >= 0 && index < this.imageFiles.length) {
            // For example, image type 1 and index 4 give satellite_1_4.jpg.
            String fileName = "satellite_" + preferenceControl.getSatelliteImageType() + "_" + index + ".jpg";
            imageFiles[index] = imageCache.getFile(fileName);
            downloadData.downloadImg((String) imagePaths.get(index), imageCache.getFile().getAbsolutePath(), fileName);
        }
    }

    public final OptionItem buildImageTypeOption(int region, int index) {
        String[] itemTable;
        // Region 3 uses one type list, and every other region uses the legacy list. An index valid
        // for one list may therefore fall back to 0 in the other.
        if (region == 3) {
            itemTable = getResources().getStringArray(R.array.option_image_type);
        } else  {
            itemTable = getResources().getStringArray(R.array.option_image_legacy_type);
        }

        if (index < 0 || index >= itemTable.length) {
            index = 0;
        }
        return new OptionItem(index, itemTable);
    }

    public final OptionItem buildRegionOption(int index) {
        String[] itemTable = this.getResources().getStringArray(R.array.option_region);
        // An out-of-range stored region falls back to index 2.
        if (index < 0 || index >= itemTable.length) {
            index = 2;
        }
        return new OptionItem(index, itemTable);
    }

    /**
     * Loads the index on an io thread and delivers it to callback 0 on the main thread. Errors
     * inside the stream go to an empty consumer and are dropped, and failures while subscribing
     * are caught here.
     */
    public final void loadSatelliteIndex(int region) {
        try {
            ImageTask imageTask = new ImageTask(this, region, 1);
            Disposable obs = Observable.fromCallable(imageTask).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SatelliteCallbacks(this, 0), Functions.emptyConsumer(), Functions.EMPTY_ACTION);
            onCreateDisposable.add(obs);
        } catch (Exception e) {
        }
    }

    /**
     * Safe to call repeatedly. The timer stays alive and only the current task is cancelled, and
     * any exception from the view or the task is swallowed.
     */
    public final void stopPlayback() {
        try {
            this.binding.playButton.setImageResource(R.drawable.satellite_play);
            this.binding.playButton.setContentDescription(this.getString(R.string.base_play));
            this.playing = false;
            TimerTask task = this.timerTask;
            if (task != null) {
                task.cancel();
            }
        } catch (Exception e) {
        }
    }

    public final void startPlayback() {
        try {
            this.binding.playButton.setImageResource(R.drawable.satellite_pause);
            this.binding.playButton.setContentDescription(this.getString(R.string.base_pause));
            this.playing = true;
            // Cancels the previous task first so two tasks never advance frames at the same time.
            TimerTask task = this.timerTask;
            if (task != null) {
                task.cancel();
            }

            // The speed maps to a frame interval of 100 to 1500 ms in steps of 100. For example,
            // 250 gives 2, then 1, so the interval is 200 ms. A speed of 50 clamps to 0 and gives
            // 100 ms, and 2000 clamps to 14 and gives 1500 ms.
            int rate = preferenceControl.getSatellitePlayingSpeed();
            int speedIndex = rate / 100;
            speedIndex -= 1;
            speedIndex = Math.max(speedIndex, 0);
            speedIndex = Math.min(speedIndex, 14);
            int interval = (speedIndex + 1) * 100;
            int endPauseInterval = 0;
            // For intervals under one second the task receives the difference to 1000 ms, for
            // example 800 for a 200 ms interval. At one second or more it receives 0.
            if (interval < 1000) {
                int pauseDuration = 1000;
                endPauseInterval = pauseDuration - interval;
            }
            this.timerTask = new AnimationTask(endPauseInterval, 3, this);
            // Fixed-delay scheduling, with the first frame one interval after the start.
            this.timer.schedule(this.timerTask, (long) interval, (long) interval);
        } catch (Exception e) {
        }
    }
}
