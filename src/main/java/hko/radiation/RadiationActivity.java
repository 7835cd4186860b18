/*
 * Shows a map of radiation readings with a time slider and a play button that steps through the
 * readings once per second. onCreate sets up the views, adds RadiationMapFragment, and shows the
 * NEA headline panel only when its text is not blank. It also loads the station data on an io
 * thread, and RadiationDataConsumer receives both the loaded data and the animation ticks. The
 * slider writes frameIndex, and each frame is drawn by mapFragment.drawOnMap. The playing flag
 * survives onStop, so onStart can resume, and the button, the slider and the lifecycle methods
 * change play state while holding the animationDisposables lock.
 */
package hko.radiation;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import hko.CalleVo_v1_0.R;
import hko.CalleVo_v1_0.calleVo_app_RadiationDescription;
import hko.CalleVo_v1_0.calleVo_app_RadiationLegend;
import hko.CalleVo_v1_0.calleVo_app_radiationAgreement;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import common.analytics.firebase.FirebaseAnalyticsHelper;

import hko.CalleVo_v1_0.HKOMapActivity;
import hko.vo.NEAInfo;
import hko.vo.RadiationStationValue;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;

import org.apache.commons.lang3.StringUtils;

import unnamed.RadiationDataConsumer;

public final class RadiationActivity extends HKOMapActivity {
    public RadiationMapFragment mapFragment;
    public TextView timeText;
    public SeekBar seekBar;

    /**
     * The English locale keeps the label's digits and layout the same whatever the device language
     * is.
     */
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ENGLISH);
    /**
     * Whether the NEA detail panel is open; onNEAButtonClick flips it and setDetailPanelVisible
     * applies it.
     */
    public boolean neaPanelVisible = false;
    public int frameCount = 25;
    /**
     * Current frame, starting at 25 like frameCount; the slider's onProgressChanged overwrites it
     * on every change.
     */
    public int frameIndex = 25;
    public ImageView playPauseButton;
    /**
     * True while the user wants playback; onStop leaves it set, which is how onStart knows to
     * restart the ticker.
     */
    public final AtomicBoolean playing = new AtomicBoolean(false);
    /**
     * Per-station readings; the time label is taken from the first station's list, so slider index
     * i must be valid in that list.
     */
    public List<RadiationStationValue> radiationData;
    /**
     * Holds only the interval ticker and also serves as the lock for play state.
     */
    public final CompositeDisposable animationDisposables = new CompositeDisposable();

    public static final int DEFAULT_STATE = 0;

    public final void setDetailPanelVisible(boolean visible) {
        // 0 and 4 are View.VISIBLE and View.INVISIBLE; INVISIBLE hides the panel but keeps its
        // space in the layout.
        int visibility = visible ? 0 : 4;
        findViewById(R.id.nea_detail_panel).setVisibility(visibility);
        ((ImageView) findViewById(R.id.img_nea_desc)).setImageResource(visible ? R.drawable.detail_button_up : R.drawable.detail_button_down);
    }

    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.radiation_map_v2);
        refreshButtonMode = REFRESH_BUTTON_PROGRESS_BAR_ONLY;

        // A missing "headline_nea" preference gives an empty NEA info; the blank check below
        // then hides the panel.
        NEAInfo headlineInfo = RadiationParser.parseNEAInfo(preferenceControl.getNuclearAlertDownloadString());
        pageName = localResReader.getResString("mainApp_mainMenu_radiation_");
        FirebaseAnalyticsHelper.getInstance(this, preferenceControl).logEntry("radiation");

        TextView radNowTitle = findViewById(R.id.radiation_now_Title);
        radNowTitle.setText(localResReader.getResString("radiation_now_"));
        TextView radAgoTitle = findViewById(R.id.radiation_24hr_Title);
        radAgoTitle.setText(localResReader.getResString("radiation_ago_"));
        TextView radUnit = findViewById(R.id.radiation_unit);
        radUnit.setText(localResReader.getResString("radiation_unit2_"));
        radUnit.setTextColor(Color.BLACK);

        this.mapFragment = new RadiationMapFragment();
        getSupportFragmentManager().beginTransaction().add(R.id.map, this.mapFragment, null).commit();

        this.timeText = (TextView) findViewById(R.id.radiation_Time);
        this.seekBar = (SeekBar) findViewById(R.id.radiation_Seekbar);
        this.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar s, int i, boolean user) {
                // Keeps frameIndex in step with the slider, whether the change came from a drag or
                // from code.
                frameIndex = i;
                // Before the data arrives the time label stays unchanged, but the map is still
                // asked to draw frame i.
                if (radiationData != null && !radiationData.isEmpty()) {
                    timeText.setText(dateFormat.format(radiationData.get(0).getRadiationValueList().get(i).getDatetime()));
                }
                mapFragment.drawOnMap(i);
            }

            @Override
            public void onStartTrackingTouch(SeekBar s) {
                // Touching the slider stops playback and clears the flag, so the animation does
                // not resume by itself, not even in onStart.
                synchronized (animationDisposables) {
                    playing.set(false);
                    stopAnimation();
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar s) {
            }
        });

        this.playPauseButton = (ImageView) findViewById(R.id.radiation_PlayPauseBtn);
        this.playPauseButton.setOnClickListener(v -> {
            synchronized (animationDisposables) {
                // The old state decides the action: false (paused) starts playback, true (playing)
                // stops it.
                boolean toAutoPlay = playing.get();
                playing.set(!toAutoPlay);
                if (!toAutoPlay) {
                    startAnimation();
                } else {
                    stopAnimation();
                }
            }
        });

        View neaLayout = findViewById(R.id.layout_1);
        String neaText = StringUtils.defaultString(headlineInfo.getDesc());

        if (StringUtils.isBlank(neaText)) {
            this.neaPanelVisible = false;
            neaLayout.setVisibility(View.INVISIBLE);
        } else {
            this.neaPanelVisible = true;
            neaLayout.setVisibility(View.VISIBLE);
            TextView neaTitle = findViewById(R.id.txt_nea_title);
            neaTitle.setText(localResReader.getResString("radiation_nea_heading_"));
            TextView neaBody = findViewById(R.id.nea_string);
            // Mask 1 is Linkify.WEB_URLS, so web addresses in the NEA text become tappable links.
            neaBody.setAutoLinkMask(1);
            neaBody.setText(headlineInfo.getDesc());
        }

        // The detail panel starts open exactly when there is NEA text to show.
        setDetailPanelVisible(this.neaPanelVisible);

        // Load the radiation data in the background and deliver it on the main thread.
        CompositeDisposable disposables = this.compositeDisposable;
        // The callback touches views, so it must stay on the main thread.
        Disposable subscription = Observable.fromCallable(() -> RadiationParser.parseRadiationValue(
                        downloadData.downloadText(localResReader.getResStrIgnoreLang("radiation_data_link")), this))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RadiationDataConsumer(this, 1), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION);
        // Adding the load to the inherited compositeDisposable ties it to that container; errors
        // go to RxJava's ON_ERROR_MISSING handler rather than to a handler here.
        disposables.add(subscription);
    }

    public final boolean onCreateOptionsMenu(Menu menu) {
          // Ids 5, 7 and 8 must match the checks in onOptionsItemSelected; all three items share
          // group 0 and order 51.
          menu.add(0, 5, 51, localResReader.getResString("radiation_locate_me_"));
          menu.add(0, 7, 51, localResReader.getResString("radiation_legend_"));
          menu.add(0, 8, 51, localResReader.getResString("radiation_remark_"));
          return super.onCreateOptionsMenu(menu);
        }

    @Override
    public void setPermissions() {
    }

    public final Intent getAgreementIntent() {
         return new Intent(this, calleVo_app_radiationAgreement.class);
     }

    /**
     * Switches the button to its pause look and starts the ticker; every shown caller holds the
     * animationDisposables lock.
     */
    public final void startAnimation() {
        this.playPauseButton.setImageResource(R.drawable.animation_pause_btn);
        this.playPauseButton.setContentDescription(localResReader.getResString("base_pause_"));
        CompositeDisposable disposables = this.animationDisposables;
        // Clearing first means a repeated start never leaves two tickers running.
        disposables.clear();

        // Advance the animation once per second on the main thread.
        Disposable onTick = Observable.interval(0L, 1L, TimeUnit.SECONDS, Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RadiationDataConsumer(this, 0), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION);
        // With an initial delay of 0, the first tick arrives at once and then one each second.
        disposables.add(onTick);
    }

    /**
     * Shows the play icon and cancels the ticker but leaves playing untouched; only the button and
     * a slider touch change that flag.
     */
    public final void stopAnimation() {
        this.playPauseButton.setImageResource(R.drawable.animation_play_btn);
        this.playPauseButton.setContentDescription(localResReader.getResString("base_play_"));
        this.animationDisposables.clear();
    }

    public final void onDestroy() {
        CompositeDisposable disposables = this.animationDisposables;
        synchronized(disposables) {
            // Disposed for good on destroy, unlike clear(), which stopAnimation uses so the
            // container can be reused.
            disposables.dispose();
        }
        super.onDestroy();
    }

    public void onNEAButtonClick(View v) {
        boolean currentVisible = this.neaPanelVisible;
        this.neaPanelVisible = !currentVisible;
        setDetailPanelVisible(this.neaPanelVisible);
    }

    public final boolean onOptionsItemSelected(MenuItem item) {
        // super runs first and its result is returned unchanged, even when an item below is
        // handled here.
        boolean result = super.onOptionsItemSelected(item);
        int itemId = item.getItemId();
        if (itemId != 5) {
            // Item 7 opens the legend and item 8 the description, both with the same slide
            // animation.
            if (itemId != 7) {
                if (itemId == 8) {
                    Intent intent = new Intent(this, calleVo_app_RadiationDescription.class);
                    startActivity(intent);
                    overridePendingTransition(R.anim.slide_left, R.anim.slide_right);
                }
            } else {
                Intent intent = new Intent(this, calleVo_app_RadiationLegend.class);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_left, R.anim.slide_right);
            }
        } else {
            // Item 5 moves the map to the location stored in preferences, not to a fresh fix.
            this.mapFragment.animateMapPOV(preferenceControl.getLatLng());
        }
        return result;
    }

    public final void onStart() {
        super.onStart();
        AtomicBoolean autoPlay = this.playing;
        CompositeDisposable disposables = this.animationDisposables;
        synchronized(disposables) {
            // Resume the animation if it was playing before the activity stopped.
            if (autoPlay.get()) {
                startAnimation();
            }
        }
    }

    public final void onStop() {
        CompositeDisposable disposables = this.animationDisposables;
        synchronized(disposables) {
            // The ticker stops while the screen is hidden; playing stays set, so onStart restarts
            // it.
            stopAnimation();
        }
        super.onStop();
    }
}
