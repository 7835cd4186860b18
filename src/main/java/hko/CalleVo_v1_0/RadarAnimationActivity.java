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

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import hko.callevo.CalleVoMainActivity;

import java.io.File;
import java.util.Timer;
import java.util.concurrent.Semaphore;

import unnamed.AlertDialogBuilder;
import unnamed.AnimationTask;
import unnamed.AppHelpers;
import unnamed.CoreHelpers;
import unnamed.DataBindingUtil;
import unnamed.DelegatingActivityBase;
import unnamed.FileHandle;
import unnamed.LoadingController;
import unnamed.MainappradaranimationBinding;
import com.bumptech.glide.signature.ObjectKey;
import unnamed.RadarAnimationCallbacks;
import unnamed.RadarAnimationClickListener;
import unnamed.RadarFrameCallable;
import unnamed.SeekBarChangeHandler;
import unnamed.StateChangeListener;
import unnamed.StringUtils;
import unnamed.bd4;
import unnamed.c73;
import unnamed.d33;
import unnamed.e73;
import unnamed.g24;
import unnamed.g42;
import unnamed.h40;
import unnamed.j40;
import unnamed.j82;
import unnamed.ky0;
import unnamed.l73;
import unnamed.lp1;
import unnamed.m9;
import unnamed.n40;
import unnamed.p40;
import unnamed.rv3;
import unnamed.s40;
import unnamed.wh0;
import unnamed.yv;
import unnamed.z50;
import unnamed.ze5;

public final class RadarAnimationActivity extends DelegatingActivityBase {

    public static final String[] mapStyles = {"terrain", "plain"};
    public ObjectKey sessionId;
    public String radarType;

    public boolean isPlaying = true;
    public boolean isScrubbing = false;
    public boolean dataReady;
    public boolean wasPlaying;
    public final Semaphore frameSemaphore = new Semaphore(1);

    public rv3 glideManager;
    public Timer frameTimer;
    public AnimationTask frameTask;
    public MainappradaranimationBinding binding;
    public LoadingController sheetCallback;
    public BottomSheetBehavior bottomSheet;
    public String[] fileNames;
    public int frameCount;
    public String folderDataLink;
    public FileHandle radarCache;

    public RadarAnimationActivity() {
        super(6);
    }

    public static Intent createIntent(final Context context, final String key) {
        final Intent i = new Intent(context, RadarAnimationActivity.class);
        i.putExtra("radar_animation_type", key);
        return i;
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = (MainappradaranimationBinding) DataBindingUtil.inflate(getLayoutInflater(), R.layout.mainappradaranimation, null, false);
        setContentView(binding.j);

        // Loading indicator style
        progressMode = "progress_bar_only";
        // Derived from elapsed time since boot so each activity instance gets a distinct key.
        sessionId = new ObjectKey(String.valueOf(SystemClock.elapsedRealtime()));
        glideManager = com.bumptech.glide.a.b(this).b(this);

        // Fetch intent data
        final Intent intent = getIntent();
        radarType = intent != null ? intent.getStringExtra("radar_animation_type") : null;
        // An absent or empty extra falls back to the 256 km / 3 km radar, matching every switch
        // default below.
        radarType = StringUtils.isEmpty(radarType) ? "radar_256_3km" : radarType;

        final int currentMapStyle = appPreferences.getMapType();

        // Setup the variable
        titleText = getString(R.string.base_radar_images);

        // Each switch maps the same types to title, file list and folder; a new type must be added
        // to all of them or it silently gets 256 km resources.
        switch (radarType == null ? "" : radarType) {
            case "radar_064_3km":
                subtitleText = getString(R.string.mainApp_radar_064_3km_title);
                break;
            case "radar_064_2km":
                subtitleText = getString(R.string.mainApp_radar_064_2km_title);
                break;
            case "radar_128_3km":
                subtitleText = getString(R.string.mainApp_radar_128_3km_title);
                break;
            case "radar_256_3km":
            default:
                subtitleText = getString(R.string.mainApp_radar_256_3km_title);
                break;
        }

        setupActionBar();
        frameTimer = new Timer();

        radarCache = AppHelpers.getDefaultFile(this, "radar").child(radarType);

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

        // Resource lists are '#'-separated; frameCount follows the list and drives the counter and
        // seek range.
        fileNames = radarFileNames.split("#");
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
        binding.frameSeekBar.setMax(frameCount - 1);
        binding.frameSeekBar.setOnSeekBarChangeListener(seekListener);
        binding.scaleImage.setImageResource(
                "sc".equals(appPreferences.getLanguage())
                        ? R.drawable.radar_scale_sc
                        : R.drawable.radar_scale_tc);
        binding.playButton.setContentDescription(getString(R.string.base_pause));

        binding.baseMapImage.setImageResource(
                (switch (radarType == null ? "" : radarType) {
                    // Out-of-range map types fall back to index 1 ("plain") so the array index
                    // never throws.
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

        binding.coastlineRingImage.setImageResource(
                switch (radarType == null ? "" : radarType) {
                    case "radar_064_3km", "radar_064_2km" -> R.drawable.radar_64km_coastline_ring;
                    case "radar_128_3km" -> R.drawable.radar_128km_coastline_ring;
                    case "radar_256_3km" -> R.drawable.radar_256km_coastline_ring;
                    default -> R.drawable.radar_256km_coastline_ring;
                });

        binding.playButton.setOnClickListener(new RadarAnimationClickListener(this, 0));

        binding.optionButton.setOnClickListener(new RadarAnimationClickListener(this, 1));

        // Only the 64 km types show the 2 km / 3 km toggle; the button for the type already shown
        // is disabled so only the other one can be pressed.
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

        bottomSheet = BottomSheetBehavior.from(binding.settingsSheet.j);
        bottomSheet.o = true;

        sheetCallback = new LoadingController(this, 9);

        bottomSheet.x(new StateChangeListener(this, 2));

        binding.settingsSheet.speedSeekBar.setMax(14);
        // Same clamp as startAnimation but inverted, so the bar's right end (14) is the shortest
        // interval. Example: 800 ms stored -> step 7 -> progress 7; 100 ms -> step 0 -> progress
        // 14.
        binding.settingsSheet.speedSeekBar.setProgress(14 - Math.min(Math.max((appPreferences.store.getInt(800, "radar_playing_speed") / 100) - 1, 0), 14));

        binding.settingsOverlay.setOnClickListener(new RadarAnimationClickListener(this, 4));

        j().a(this, sheetCallback);

        // Frame loading chain, switching schedulers between its steps; failures are ignored
        try {
            final z50 subscriptions = disposables;
            // Steps alternate between m9.a() and the background scheduler g24.b; the order matters
            // because the callbacks at indexes 7 and 1 sit on m9.a() and the ones at 0 and 6 run
            // on the background scheduler.
            final h40 source = new n40(new RadarAnimationCallbacks(this, 6), 2).e(m9.a());
            final g42 backgroundScheduler = g24.b;
            final s40 loadStep = source.a(backgroundScheduler);
            final s40 secondStep = new j40(loadStep, new n40(new RadarAnimationCallbacks(this, 7), 2), 0).a(m9.a());
            final s40 thirdStep = new j40(secondStep, new n40(new RadarAnimationCallbacks(this, 0), 2), 0).a(backgroundScheduler);
            final h40 lastStep = new j40(thirdStep, new n40(new RadarAnimationCallbacks(this, 1), 2), 0).a(m9.a());
            final RadarAnimationCallbacks subscribeCallback = new RadarAnimationCallbacks(this, 2);
            final yv observer = new yv(new RadarAnimationCallbacks(this, 3));
            // A Throwable other than NullPointerException is passed to wh0.y and bd4.p, then
            // rethrown wrapped in a NullPointerException, so only that type leaves this block.
            try {
                lastStep.c(new p40(observer, subscribeCallback));
            } catch (final NullPointerException e) {
                throw e;
            } catch (final Throwable e) {
                wh0.y(e);
                bd4.p(e);
                final NullPointerException npe = new NullPointerException("Actually not, but can't pass out an exception otherwise...");
                npe.initCause(e);
                throw npe;
            }
            // Registering with disposables lets the chain be disposed together with the activity's
            // other subscriptions.
            subscriptions.a(observer);
        } catch (final Exception ignored) {
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(final Menu menu) {
        final MenuItem shareItem = menu.add(0, 10002, 60, textResources.getText("label_share_"));
        shareItem.setIcon(R.drawable.baseline_share_white);
        shareItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);

        menu.add(0, 10003, 70, textResources.getText("common_txt_setting_")).setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER);
        menu.add(0, 10004, 80, textResources.getText("label_note_")).setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER);

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final void onDestroy() {
        // onDestroy and onStop both stop playback so the timer task does not keep touching views
        // of an activity that is gone.
        stopAnimation();
        super.onDestroy();
    }

    @Override
    public final void onNewIntent(final Intent intent) {
        super.onNewIntent(intent);

        // Update the intent within this activity
        setIntent(intent);
    }

    @Override
    public final boolean onOptionsItemSelected(final MenuItem item) {
        switch (item.getItemId()) {
            case 10002:
                // Sharing is refused while scrubbing or before frames are loaded, so the capture
                // never shows a hidden or empty map.
                if (!isScrubbing && dataReady) {
                    // The isSharing check and set happen under the lock, so a repeated tap cannot
                    // start a second share.
                    synchronized (this) {
                        if (isSharing) {
                            break;
                        }
                        isSharing = true;
                        final RadarAnimationActivity self = this;

                        try {
                            // Playback is stopped first so the captured bitmap is one steady
                            // frame.
                            stopAnimation();
                            final int framesCount = frameCount;
                            if (framesCount > 0) {
                                final Intent intentData = new Intent(Intent.ACTION_SEND);
                                // ARGB_4444 keeps the screenshot bitmap at two bytes per pixel.
                                final Bitmap screenshot = AlertDialogBuilder.captureView((ViewGroup) findViewById(R.id.radarAnimationLinearLayout), Bitmap.Config.ARGB_4444);
                                // The same file name is reused, so each share overwrites the
                                // previous image.
                                final File imgFile = (File) AppHelpers.getDefaultFile(self, "radar_image.png").saveBitmap(screenshot, Bitmap.CompressFormat.PNG).value;
                                final Uri contentUri = AlertDialogBuilder.getShareUri(self, imgFile);

                                // When no URI is returned, no share is launched and isSharing
                                // stays true.
                                if (contentUri != null) {
                                    intentData.setType("image/*");
                                    intentData.putExtra(Intent.EXTRA_STREAM, contentUri);
                                    intentData.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                    try {
                                        final String shareText = self.getString(R.string.base_radar_image) + " - " + subtitleText;
                                        intentData.putExtra(Intent.EXTRA_TEXT, shareText);
                                    } catch (final Exception ex) {
                                    }

                                    shareLauncher.a(intentData);
                                }
                            }
                        } catch (final Exception e) {
                            // isSharing is reset only on an exception; on success it stays set
                            // past this method.
                            isSharing = false;
                        }
                    }
                }
                break;
            case 10003:
                try {
                    // State 3 is passed to bottomSheet.M when the settings sheet is opened, and
                    // the overlay is shown with it.
                    bottomSheet.M(3);
                    binding.settingsOverlay.setVisibility(View.VISIBLE);
                    stopAnimation();
                } catch (final Exception ignored) {
                }
                break;
            case 10004:
                try {
                    final Intent notesIntent = CalleVoMainActivity.createIntent(this, "radar_notes", null);
                    notesIntent.putExtra("radar_animation_type", radarType);
                    startActivity(notesIntent);
                } catch (final Exception ignored) {
                }
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);

        try {
            outState.putString("radar_animation_type", radarType);
        } catch (final Exception ignored) {
        }
    }

    @Override
    public final void onStop() {
        stopAnimation();
        super.onStop();
    }

    /**
     * Safe to call repeatedly and before frameTask exists; the task is cancelled but frameTimer
     * itself stays alive.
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

    public final void startAnimation() {
        try {
            // Nothing plays until the loading chain has set dataReady; before that a play press
            // only does nothing.
            if (dataReady) {
                isPlaying = true;
                binding.playButton.setImageResource(R.drawable.animation_pause_btn);
                binding.playButton.setContentDescription(getString(R.string.base_pause));

                // Cancel any task still queued so two tasks never drive frames on the shared timer
                // at once.
                if (frameTask != null) {
                    frameTask.cancel();
                }

                // Leaving scrub mode must restore the map layers before frames start advancing
                // again.
                if (isScrubbing) {
                    isScrubbing = false;
                    updateControlVisibility();
                }

                // Preference is in ms (default 800); /100 - 1 clamped to 0..14, then +1 and *100
                // gives 100..1500 ms. Example: 800 -> 8 - 1 = 7 -> (7 + 1) * 100 = 800 ms; 50 -> 0
                // -> 100 ms; 3000 -> 14 -> 1500 ms.
                final int interval = (Math.min(Math.max((appPreferences.store.getInt(800, "radar_playing_speed") / 100) - 1, 0), 14) + 1) * 100;

                // Extra idle time handed to the task, topping a short interval up to one second;
                // 300 ms gives 700, and intervals of 1000 ms or more give 0.
                final int idleTime = interval < 1000 ? 1000 - interval : 0;
                final AnimationTask task = new AnimationTask(idleTime, 1, this);
                frameTask = task;
                // First run is delayed by one interval, so the current frame stays visible for a
                // full period after resuming.
                frameTimer.schedule(task, interval, interval);
            }
        } catch (final Exception ignored) {
        }
    }

    /**
     * Counter text is 1-based; index 0 of 5 shows "1/5". Work runs on g24.b and results come back
     * on m9.a().
     */
    public final void showFrame(final int index) {
        binding.frameCounterText.setText((index + 1) + "/" + frameCount);

        final z50 subscriptions = disposables;
        final c73 frameSource = new e73(new RadarFrameCallable(this, index), 1).m(g24.b).h(m9.a());
        final RadarAnimationCallbacks frameCallback = new RadarAnimationCallbacks(this, 4);
        final lp1 onNext = ze5.f;
        final RadarAnimationCallbacks resultCallback = new RadarAnimationCallbacks(this, 5);
        final d33 onError = ze5.g;
        final ky0 onComplete = ze5.e;
        final j82 observer = new j82(resultCallback, onError, onComplete);
        try {
            frameSource.k(new l73(observer, onNext, frameCallback));
        } catch (final NullPointerException e) {
            throw e;
        } catch (final Throwable e) {
            // Checked failures come out wrapped in a NullPointerException, the same pattern as the
            // loading chain in onCreate.
            throw CoreHelpers.newNullPointerException(e, e, "Actually not, but can't throw other exceptions due to RS", e);
        }
        subscriptions.a(observer);
    }

    public final SeekBarChangeHandler seekListener = new SeekBarChangeHandler(this, 0);

    /**
     * Scrubbing hides the map layers and shows the scale image, and normal viewing does the
     * reverse; entering scrub mode also stops playback.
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
