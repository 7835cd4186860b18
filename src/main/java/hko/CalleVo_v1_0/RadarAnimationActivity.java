/*
 * Plays a sequence of radar image frames over a base map and coastline ring, for one of four radar
 * types named by an intent extra. onCreate resolves the type and looks up three things for it: a
 * '#'-separated frame list, a data folder link and the matching images. It then wires the controls
 * and a settings bottom sheet, and starts an Rx chain of RadarAnimationCallbacks steps that
 * alternate between the main and io threads. Playback runs on one java.util.Timer: startAnimation
 * schedules a fresh AnimationTask only once dataReady is set, and stopAnimation cancels it.
 * showFrame loads a single frame off the main thread through RadarFrameLoader.
 */
package hko.CalleVo_v1_0;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.signature.ObjectKey;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import common.CommonLogic;
import common.StorageHelper;

import hko.callevo.CalleVoMainActivity;
import hko.vo.Path;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Timer;
import java.util.concurrent.Semaphore;

import org.apache.commons.lang3.StringUtils;

import unnamed.AnimationTask;
import unnamed.DelegatingActivityBase;
import unnamed.MainappradaranimationBinding;
import unnamed.RadarAnimationCallbacks;
import unnamed.RadarAnimationClickListener;
import unnamed.RadarFrameLoader;
import unnamed.SeekBarChangeHandler;

public final class RadarAnimationActivity extends DelegatingActivityBase {

    /**
     * Indexed by the stored map terrain preference, where 0 is "terrain" and 1 is "plain". Any
     * index outside 0..1 is treated as 1.
     */
    public static final String[] mapStyles = {"terrain", "plain"};
    /**
     * Built from the elapsed-realtime clock in onCreate, so each activity instance holds a
     * different Glide key value.
     */
    public ObjectKey sessionId;
    /**
     * Falls back to "radar_256_3km" when the extra is missing or empty, so it is never null once
     * onCreate passes that point.
     */
    public String radarType;

    /**
     * Starts true to match the pause label set on the play button in onCreate. stopAnimation
     * clears it and startAnimation sets it.
     */
    public boolean isPlaying = true;
    /**
     * While true, sharing is refused and updateControlVisibility hides the map layers.
     * startAnimation clears it and restores the layers.
     */
    public boolean isScrubbing = false;
    /**
     * Gates both startAnimation and sharing; until it is true, neither playback nor a share can
     * begin.
     */
    public boolean dataReady;
    public boolean wasPlaying;
    /**
     * Set while the user drags the frame bar; the settings sheet then does not restart playback
     * when it closes.
     */
    public boolean isPlayerVisible;
    /**
     * A single permit, so at most one holder at a time.
     */
    public final Semaphore frameSemaphore = new Semaphore(1);

    public RequestManager glideManager;
    /**
     * Created once in onCreate and cancelled in onDestroy. A cancelled Timer throws on schedule,
     * and that exception is swallowed by startAnimation's catch.
     */
    public Timer frameTimer;
    public AnimationTask frameTask;
    public MainappradaranimationBinding binding;
    public OnBackPressedCallback sheetCallback;
    public BottomSheetBehavior bottomSheetBehavior;
    /**
     * Split on '#'; String.split drops trailing empty pieces, so "a#b#c#" gives three names and
     * frameCount 3.
     */
    public String[] fileNames;
    public int frameCount;
    public String folderDataLink;
    public Path radarCache;

    public RadarAnimationActivity() {
        super(6);
    }

    /**
     * Stores the key under "radar_animation_type", the same extra that onCreate reads back from
     * getIntent.
     */
    public static Intent createIntent(final Context context, final String key) {
        final Intent i = new Intent(context, RadarAnimationActivity.class);
        i.putExtra("radar_animation_type", key);
        return i;
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = MainappradaranimationBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Loading indicator style
        refreshButtonMode = REFRESH_BUTTON_PROGRESS_BAR_ONLY;
        // SystemClock.elapsedRealtime counts milliseconds since boot, so the string differs
        // between launches of the screen.
        sessionId = new ObjectKey(String.valueOf(SystemClock.elapsedRealtime()));
        glideManager = Glide.with(this);

        // Fetch intent data
        final Intent intent = getIntent();
        radarType = intent != null ? intent.getStringExtra("radar_animation_type") : null;
        // A null or empty extra becomes the 256 km type, so the switches below see a real key.
        radarType = StringUtils.isEmpty(radarType) ? "radar_256_3km" : radarType;

        final int currentMapStyle = preferenceControl.getRadarMapTerrainType();

        // Setup the variable
        pageName = getString(R.string.base_radar_images);

        // This switch and the next two map the same four keys, and any unknown key takes the 256
        // km default branch. Example: "radar_999" gives the 256 km title, the 256 km file list and
        // the 256 km folder link.
        switch (radarType == null ? "" : radarType) {
            case "radar_064_3km":
                pageSubTitle = getString(R.string.mainApp_radar_064_3km_title);
                break;
            case "radar_064_2km":
                pageSubTitle = getString(R.string.mainApp_radar_064_2km_title);
                break;
            case "radar_128_3km":
                pageSubTitle = getString(R.string.mainApp_radar_128_3km_title);
                break;
            case "radar_256_3km":
            default:
                pageSubTitle = getString(R.string.mainApp_radar_256_3km_title);
                break;
        }

        setAppTitle(pageName);
        setAppSubTitle(pageSubTitle);
        frameTimer = new Timer();

        radarCache = StorageHelper.getInternalPath(this, "radar").getPath(radarType);

        String radarFileNames = "";
        switch (radarType == null ? "" : radarType) {
            case "radar_064_3km":
                radarFileNames = getString(R.string.mainApp_radar_064_3km_file_list);
                break;
            case "radar_064_2km":
                radarFileNames = getString(R.string.mainApp_radar_064_2km_file_list);
                break;
            case "radar_128_3km":
                radarFileNames = getString(R.string.mainApp_radar_128_3km_file_list);
                break;
            case "radar_256_3km":
            default:
                radarFileNames = getString(R.string.mainApp_radar_256_3km_file_list);
                break;
        }

        fileNames = radarFileNames.split("#");
        // The frame count comes from the string resource, so adding a frame needs only a new
        // '#'-separated name in the matching file list.
        frameCount = fileNames.length;

        switch (radarType == null ? "" : radarType) {
            case "radar_064_3km":
                folderDataLink = getString(R.string.mainApp_radar_064_3km_folder_data_link);
                break;
            case "radar_064_2km":
                folderDataLink = getString(R.string.mainApp_radar_064_2km_folder_data_link);
                break;
            case "radar_128_3km":
                folderDataLink = getString(R.string.mainApp_radar_128_3km_folder_data_link);
                break;
            case "radar_256_3km":
            default:
                folderDataLink = getString(R.string.mainApp_radar_256_3km_folder_data_link);
                break;
        }

        // Setup the view event handlers.
        binding.seekBar.setMax(frameCount - 1);
        // The seek bar maximum is frameCount - 1, so progress is a 0-based frame index; with 10
        // frames the bar runs 0..9. seekListener is already assigned here because field
        // initializers run before onCreate.
        binding.seekBar.setOnSeekBarChangeListener(seekListener);
        // Simplified Chinese gets its own scale image; every other language value gets the
        // traditional one.
        binding.scaleImage.setImageResource(
                "sc".equals(preferenceControl.getLanguage())
                        ? R.drawable.radar_scale_sc
                        : R.drawable.radar_scale_tc);
        binding.playButton.setContentDescription(getString(R.string.base_pause));

        // The outer switch picks the map size and the inner one the style. Example: radar_128_3km
        // with preference 0 gives radar_128km_terrain, while preference 7 or -1 clamps to index 1
        // and gives radar_128km_plain. Both 64 km types share the 64 km drawables.
        binding.baseMapImage.setImageResource(
                (switch (radarType == null ? "" : radarType) {
                    case "radar_064_3km", "radar_064_2km" -> switch (mapStyles[currentMapStyle >= 0 && currentMapStyle < 2 ? currentMapStyle : 1] == null ? "" : mapStyles[currentMapStyle >= 0 && currentMapStyle < 2 ? currentMapStyle : 1]) {
                        case "terrain" -> R.drawable.radar_64km_terrain;
                        case "plain" -> R.drawable.radar_64km_plain;
                        default -> R.drawable.radar_64km_plain;
                    };
                    case "radar_128_3km" -> switch (mapStyles[currentMapStyle >= 0 && currentMapStyle < 2 ? currentMapStyle : 1] == null ? "" : mapStyles[currentMapStyle >= 0 && currentMapStyle < 2 ? currentMapStyle : 1]) {
                        case "terrain" -> R.drawable.radar_128km_terrain;
                        case "plain" -> R.drawable.radar_128km_plain;
                        default -> R.drawable.radar_128km_plain;
                    };
                    default -> switch (mapStyles[currentMapStyle >= 0 && currentMapStyle < 2 ? currentMapStyle : 1] == null ? "" : mapStyles[currentMapStyle >= 0 && currentMapStyle < 2 ? currentMapStyle : 1]) {
                        case "terrain" -> R.drawable.radar_256km_terrain;
                        case "plain" -> R.drawable.radar_256km_plain;
                        default -> R.drawable.radar_256km_plain;
                    };
                }));

        // Unlike the base map, the coastline ring has no style variant and depends only on the
        // radar size.
        binding.coastlineRingImage.setImageResource(
                switch (radarType == null ? "" : radarType) {
                    case "radar_064_3km", "radar_064_2km" -> R.drawable.radar_64km_coastline_ring;
                    case "radar_128_3km" -> R.drawable.radar_128km_coastline_ring;
                    case "radar_256_3km" -> R.drawable.radar_256km_coastline_ring;
                    default -> R.drawable.radar_256km_coastline_ring;
                });

        // The listener's int picks its action. This file passes 0 for the play button, 1 for the
        // option button, 2 and 3 for the resolution buttons and 4 for the player panel.
        binding.playButton.setOnClickListener(new RadarAnimationClickListener(this, 0));

        binding.optionButton.setOnClickListener(new RadarAnimationClickListener(this, 1));

        // Only the two 64 km types show the resolution toggle. The button for the current
        // resolution is disabled, leaving only the other one tappable. This switch has no null
        // guard and relies on the defaulting at the top of onCreate.
        switch (radarType) {
            case "radar_064_3km":
                binding.resolutionToggleGroup.setVisibility(View.VISIBLE);
                binding.resolution2kmButton.setEnabled(true);
                binding.resolution3kmButton.setEnabled(false);
                break;
            case "radar_064_2km":
                binding.resolutionToggleGroup.setVisibility(View.VISIBLE);
                binding.resolution2kmButton.setEnabled(false);
                binding.resolution3kmButton.setEnabled(true);
                break;
            default:
                binding.resolutionToggleGroup.setVisibility(View.GONE);
                break;
        }

        binding.resolution2kmButton.setOnClickListener(new RadarAnimationClickListener(this, 2));

        binding.resolution3kmButton.setOnClickListener(new RadarAnimationClickListener(this, 3));

        bottomSheetBehavior = BottomSheetBehavior.from(binding.playerControls.root);

        sheetCallback = new OnBackPressedCallback(false) {
            @Override
            public void handleOnBackPressed() {
                setEnabled(false);
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            }
        };

        bottomSheetBehavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(View view, int state) {
                if (state == BottomSheetBehavior.STATE_COLLAPSED) {
                    try {
                        // Converts the speed bar into milliseconds as (15 - progress) * 100.
                        // Example: progress 14 stores 100, and progress 0 stores 1500.
                        preferenceControl.setRadarPlayingSpeed((binding.playerControls.speedSeekBar.getProgress() - 15) * -100);
                    } catch (Exception ignored) {
                    }
                    // Animation restarts on collapse only when the player is not already visible.
                    if (!isPlayerVisible) {
                        // Collapsing the sheet is what resumes playback after the settings menu
                        // item stops it.
                        startAnimation();
                    }
                }
                sheetCallback.setEnabled(state != BottomSheetBehavior.STATE_COLLAPSED);
                // The player panel shows in any state but collapsed.
                binding.playerPanel.setVisibility(state != BottomSheetBehavior.STATE_COLLAPSED ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onSlide(View view, float offset) {
            }
        });

        binding.playerControls.speedSeekBar.setMax(14);
        binding.playerControls.speedSeekBar.setProgress(14 - Math.min(Math.max((preferenceControl.getRadarPlayingSpeed() / 100) - 1, 0), 14));

        binding.playerPanel.setOnClickListener(new RadarAnimationClickListener(this, 4));

        // Registered with this activity as the lifecycle owner, so the dispatcher drops the
        // callback when the activity is destroyed.
        getOnBackPressedDispatcher().addCallback(this, sheetCallback);

        // Frame loading chain, switching schedulers between its steps; failures are ignored
        try {
            // Steps alternate between the main thread and io: 6 and 0 run on the main thread,
            // 7 and 1 on io; completion and failure come back on the main thread.
            final Disposable observer = Completable.fromAction(new RadarAnimationCallbacks(this, 6))
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(Schedulers.io())
                    .andThen(Completable.fromAction(new RadarAnimationCallbacks(this, 7)))
                    .observeOn(AndroidSchedulers.mainThread())
                    .andThen(Completable.fromAction(new RadarAnimationCallbacks(this, 0)))
                    .observeOn(Schedulers.io())
                    .andThen(Completable.fromAction(new RadarAnimationCallbacks(this, 1)))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new RadarAnimationCallbacks(this, 2), new RadarAnimationCallbacks(this, 3));
            // Registering with onCreateDisposable lets the chain be disposed together with the
            // activity's other subscriptions.
            onCreateDisposable.add(observer);
        } catch (final Exception ignored) {
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(final Menu menu) {
        // Menu ids 10002, 10003 and 10004 are matched in onOptionsItemSelected, and orders
        // 60/70/80 fix their positions. Share is always an action icon, while settings and notes
        // stay in the overflow.
        final MenuItem shareItem = menu.add(0, 10002, 60, localResReader.getResString("label_share_"));
        shareItem.setIcon(R.drawable.baseline_share_white);
        shareItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);

        menu.add(0, 10003, 70, localResReader.getResString("common_txt_setting_")).setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER);
        menu.add(0, 10004, 80, localResReader.getResString("label_note_")).setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER);

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final void onDestroy() {
        // onDestroy and onStop both stop playback so the timer task does not keep touching views
        // of an activity that is gone; the timer's thread ends here.
        stopAnimation();
        // Cancelling the Timer ends its background thread. It comes after stopAnimation, which has
        // already cancelled the current task.
        frameTimer.cancel();
        super.onDestroy();
    }

    @Override
    public final void onNewIntent(final Intent intent) {
        // Only the stored intent is replaced. radarType, the titles and the images built in
        // onCreate are not recomputed from the new intent.
        super.onNewIntent(intent);

        // Update the intent within this activity
        setIntent(intent);
    }

    @Override
    public final boolean onOptionsItemSelected(final MenuItem item) {
        switch (item.getItemId()) {
            case 10002:
                // Sharing is ignored while the user scrubs or before frame data is ready.
                if (!isScrubbing && dataReady) {
                    // The isShareIntentDisplayed check and set happen under the lock, so a repeated tap cannot
                    // start a second share.
                    synchronized (this) {
                        if (isShareIntentDisplayed) {
                            break;
                        }
                        isShareIntentDisplayed = true;
                        final RadarAnimationActivity self = this;

                        try {
                            // Playback is stopped before the capture and is not restarted by this
                            // branch.
                            stopAnimation();
                            if (frameCount > 0) {
                                final Intent intentData = new Intent(Intent.ACTION_SEND);
                                // Captures the visible radar layout at ARGB_4444 and writes it
                                // over the same internal radar_image.png on every share. PNG is
                                // lossless, so the quality argument 100 has no effect on the
                                // output.
                                final Bitmap screenshot = CommonLogic.createBitmapFromVisibleView((ViewGroup) findViewById(R.id.radarAnimationLinearLayout), Bitmap.Config.ARGB_4444);
                                final File imgFile = StorageHelper.getInternalPath(self, "radar_image.png").getFile();
                                try (FileOutputStream out = new FileOutputStream(imgFile)) {
                                    screenshot.compress(Bitmap.CompressFormat.PNG, 100, out);
                                }
                                // The image goes out through a content URI instead of a file path.
                                // FLAG_GRANT_READ_URI_PERMISSION below lets the receiving app read
                                // it.
                                final Uri contentUri = CommonLogic.getFileUri(self, imgFile);

                                // When no URI is returned, no share is launched and isShareIntentDisplayed
                                // stays true.
                                if (contentUri != null) {
                                    intentData.setType("image/*");
                                    intentData.putExtra(Intent.EXTRA_STREAM, contentUri);
                                    intentData.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                    try {
                                        // A failure while building the caption only drops
                                        // EXTRA_TEXT; the image is still shared.
                                        final String shareText = self.getString(R.string.base_radar_image) + " - " + pageSubTitle;
                                        intentData.putExtra(Intent.EXTRA_TEXT, shareText);
                                    } catch (final Exception ex) {
                                    }

                                    startActivityForResult(intentData, RESULT_ACTION_SEND);
                                }
                            }
                        } catch (final Exception e) {
                            // isShareIntentDisplayed is reset only on an exception; on success it stays set
                            // past this method.
                            isShareIntentDisplayed = false;
                        }
                    }
                }
                break;
            case 10003:
                try {
                    // The settings sheet is expanded when it is opened, and
                    // the overlay is shown with it.
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                    binding.playerPanel.setVisibility(View.VISIBLE);
                    // Playback stays stopped while the sheet is open, and the collapse handler in
                    // onCreate starts it again.
                    stopAnimation();
                } catch (final Exception ignored) {
                }
                break;
            case 10004:
                try {
                    // The notes screen receives the current radar type under the same extra key
                    // this activity uses.
                    final Intent notesIntent = CalleVoMainActivity.createIntent(this, "radar_notes", null);
                    notesIntent.putExtra("radar_animation_type", radarType);
                    startActivity(notesIntent);
                } catch (final Exception ignored) {
                }
                break;
        }
        // Each handled item still falls through to the base class, which gets every selection.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);

        try {
            // The type is saved here, but onCreate restores it only from the intent and never
            // reads the bundle.
            outState.putString("radar_animation_type", radarType);
        } catch (final Exception ignored) {
        }
    }

    @Override
    public final void onStop() {
        // Playback also stops when the activity leaves the screen; startAnimation does not resume
        // it on return.
        stopAnimation();
        super.onStop();
    }

    /**
     * Safe to call repeatedly. Cancelling the TimerTask stops its future runs while the Timer
     * itself stays alive for the next startAnimation, and any exception is swallowed.
     */
    public final void stopAnimation() {
        try {
            isPlaying = false;
            binding.playButton.setImageResource(R.drawable.animation_play_btn);
            binding.playButton.setContentDescription(getString(R.string.base_play));
            if (frameTask != null) {
                frameTask.cancel();
            }
        } catch (final Exception ignored) {
        }
    }

    /**
     * A cancelled TimerTask cannot be scheduled again, so each start builds a new AnimationTask
     * and cancels the old one, keeping a single task on the timer.
     */
    public final void startAnimation() {
        try {
            if (dataReady) {
                isPlaying = true;
                binding.playButton.setImageResource(R.drawable.animation_pause_btn);
                binding.playButton.setContentDescription(getString(R.string.base_pause));

                if (frameTask != null) {
                    frameTask.cancel();
                }

                // Starting playback ends scrubbing and brings the hidden map layers back.
                if (isScrubbing) {
                    isScrubbing = false;
                    updateControlVisibility();
                }

                // Rounds the stored speed into 100..1500 ms in steps of 100. Example: 500 gives (4
                // + 1) * 100 = 500 ms; 2000 clamps to 14 and gives 1500 ms; 0 clamps to 0 and
                // gives 100 ms.
                final int interval = (Math.min(Math.max((preferenceControl.getRadarPlayingSpeed() / 100) - 1, 0), 14) + 1) * 100;

                // The amount by which the interval falls short of one second, passed to
                // AnimationTask. Example: an interval of 300 gives 700, and 1000 or more gives 0.
                final int idleTime = interval < 1000 ? 1000 - interval : 0;
                final AnimationTask task = new AnimationTask(idleTime, 1, this);
                frameTask = task;
                // The first run comes after one interval rather than at once, and later runs
                // repeat at that fixed delay.
                frameTimer.schedule(task, interval, interval);
            }
        } catch (final Exception ignored) {
        }
    }

    /**
     * Counter text is 1-based; index 0 of 5 shows "1/5". Work runs on io and results come back
     * on the main thread.
     */
    public final void showFrame(final int index) {
        // The counter updates at once, before the frame image arrives.
        binding.frameCounterText.setText((index + 1) + "/" + frameCount);

        // The frame is loaded on io and drawn (5) on the main thread; the frame lock is freed (4)
        // however the load ends.
        final Disposable observer = Maybe.defer(new RadarFrameLoader(this, index))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new RadarAnimationCallbacks(this, 4))
                .subscribe(new RadarAnimationCallbacks(this, 5), Functions.emptyConsumer(), Functions.EMPTY_ACTION);
        // Each call adds one disposable to the activity's shared container.
        onCreateDisposable.add(observer);
    }

    /**
     * SeekBarChangeHandler receives this activity and mode 0; onCreate attaches it to the frame
     * seek bar.
     */
    public final SeekBarChangeHandler seekListener = new SeekBarChangeHandler(this, 0);

    /**
     * Scrubbing stops playback, hides the base map, coastline ring and radar layer, and shows only
     * the scale. Leaving scrubbing reverses each of those four visibilities.
     */
    public final void updateControlVisibility() {
        if (isScrubbing) {
            stopAnimation();
            binding.baseMapImage.setVisibility(View.INVISIBLE);
            binding.coastlineRingImage.setVisibility(View.INVISIBLE);
            binding.radarLayerView.setVisibility(View.INVISIBLE);
            binding.scaleImage.setVisibility(View.VISIBLE);
        } else {
            binding.baseMapImage.setVisibility(View.VISIBLE);
            binding.coastlineRingImage.setVisibility(View.VISIBLE);
            binding.radarLayerView.setVisibility(View.VISIBLE);
            binding.scaleImage.setVisibility(View.INVISIBLE);
        }
    }
}
