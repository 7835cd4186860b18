package hko.radiation;

import android.content.Intent;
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

import unnamed.AppUtils;
import unnamed.ContentLoadTask;
import unnamed.HeadlineData;
import unnamed.LastLocationProvider;
import unnamed.MapActivityBase;
import unnamed.MapEvents;
import unnamed.RadiationMapFragment;
import unnamed.SeekBarChangeHandler;
import unnamed.TextHelper;
import unnamed.TickHandler;
import unnamed.ViewClickHandler;
import unnamed.c73;
import unnamed.d33;
import unnamed.g24;
import unnamed.gd1;
import unnamed.j82;
import unnamed.ky0;
import unnamed.m9;
import unnamed.pl;
import unnamed.s73;
import unnamed.z50;
import unnamed.ze5;

/**
 * Map screen showing radiation readings, with a timed frame animation driven by a seek bar and a
 * play/pause button.
 */
public final class RadiationActivity extends MapActivityBase {
    public LastLocationProvider locationProvider;
    public RadiationMapFragment mapFragment;
    public TextView timeText;
    public SeekBar seekBar;

    public final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ENGLISH);
    public boolean neaPanelVisible = false;
    public int frameCount = 25;
    /**
     * Starts equal to frameCount, so the first frame shown is the one past the last index until
     * data or the seek bar moves it.
     */
    public int frameIndex = 25;
    public ImageView playPauseButton;
    /**
     * Survives onStop, so onStart can tell whether the animation was running and restart it.
     */
    public final AtomicBoolean playing = new AtomicBoolean(false);
    public List radiationData;
    /**
     * Kept apart from compositeDisposable so play/pause can clear only the ticker without
     * cancelling the data load.
     */
    public final z50 animationDisposables = new z50();

    public static final int DEFAULT_STATE = 0;

    public RadiationActivity() {
        super(1);
    }

    /**
     * Uses INVISIBLE rather than GONE, so the panel keeps its layout space when hidden.
     */
    public final void setDetailPanelVisible(boolean visible) {
        int visibility = visible ? 0 : 4;
        findViewById(R.id.nea_detail_panel).setVisibility(visibility);
        ((ImageView) findViewById(R.id.img_nea_desc)).setImageResource(visible ? R.drawable.detail_button_up : R.drawable.detail_button_down);
    }

    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.radiation_map_v2);
        loadingStyle = "progress_bar_only";

        // A missing "headline_nea" preference reaches parseHeadline as null; the blank check below
        // then hides the panel.
        HeadlineData headlineInfo = AppUtils.parseHeadline(settings.preferences.getString("headline_nea", null));
        pageTitle = localizedStrings.getString("mainApp_mainMenu_radiation_");
        moduleState.currentModule.set("radiation");

        TextView radNowTitle = (TextView) findViewById(R.id.radiation_now_Title);
        radNowTitle.setText(localizedStrings.getString("radiation_now_"));
        TextView radAgoTitle = (TextView) findViewById(R.id.radiation_24hr_Title);
        radAgoTitle.setText(localizedStrings.getString("radiation_ago_"));
        TextView radUnit = (TextView) findViewById(R.id.radiation_unit);
        radUnit.setText(localizedStrings.getString("radiation_unit2_"));
        // Opaque black, 0xFF000000.
        radUnit.setTextColor(-16777216);

        this.mapFragment = new RadiationMapFragment();
        gd1 mgr = o();
        pl trans = new pl(mgr);
        // The map fragment has to be attached before the seek bar and play button can drive it.
        trans.i(R.id.map, this.mapFragment, null, 1);
        trans.f();

        this.timeText = (TextView) findViewById(R.id.radiation_Time);
        this.seekBar = (SeekBar) findViewById(R.id.radiation_Seekbar);
        this.seekBar.setOnSeekBarChangeListener(new SeekBarChangeHandler(this, 2));

        this.playPauseButton = (ImageView) findViewById(R.id.radiation_PlayPauseBtn);
        this.playPauseButton.setOnClickListener(new ViewClickHandler(this, 8));

        View layout1 = findViewById(R.id.layout_1);
        // Normalised so the blank check works when the headline has no content.
        String neaText = TextHelper.nullToEmpty(headlineInfo.content);

        if (TextHelper.isBlank(neaText)) {
            this.neaPanelVisible = false;
            layout1.setVisibility(4);
        } else {
            this.neaPanelVisible = true;
            layout1.setVisibility(0);
            TextView neaTitle = (TextView) findViewById(R.id.txt_nea_title);
            neaTitle.setText(localizedStrings.getString("radiation_nea_heading_"));
            TextView neaBody = (TextView) findViewById(R.id.nea_string);
            // Mask 1 links web URLs in the headline text.
            neaBody.setAutoLinkMask(1);
            neaBody.setText(headlineInfo.content);
        }

        // Starts the detail arrow and panel in step with the flag just set, so the first toggle
        // flips both together.
        setDetailPanelVisible(this.neaPanelVisible);

        // Load the radiation data in the background and deliver it on the main thread.
        z50 disposables = this.compositeDisposable;
        ContentLoadTask loadTask = new ContentLoadTask(this, 22);
        // Loading runs on one scheduler and results arrive through m9.a(); the callback touches
        // views, so it must stay on the main thread.
        c73 observable = new s73(loadTask, 1).m(g24.b).h(m9.a());
        TickHandler callbackHandler = new TickHandler(this, 1);
        d33 onError = ze5.g;
        ky0 onComplete = ze5.e;
        j82 callback = new j82(callbackHandler, onError, onComplete);
        observable.k(callback);
        // Registered with the activity's disposables so the load is disposed with the activity.
        disposables.a(callback);
    }

    public final boolean onCreateOptionsMenu(Menu menu) {
          // Item ids 5, 7 and 8 must match the checks in onOptionsItemSelected.
          menu.add(0, 5, 51, localizedStrings.getString("radiation_locate_me_"));
          menu.add(0, 7, 51, localizedStrings.getString("radiation_legend_"));
          menu.add(0, 8, 51, localizedStrings.getString("radiation_remark_"));
          return super.onCreateOptionsMenu(menu);
        }

    @Override
    public final Intent getAgreementIntent() {
         return new Intent(this, calleVo_app_radiationAgreement.class);
     }

    public final void startAnimation() {
        this.playPauseButton.setImageResource(R.drawable.animation_pause_btn);
        this.playPauseButton.setContentDescription(localizedStrings.getString("base_pause_"));
        z50 disposables = this.animationDisposables;
        // Clears any earlier ticker first, so repeated play taps never run two timers at once.
        disposables.f();

        // Advance the animation once per second on the main thread.
        c73 ticker = c73.f(0L, 1L, TimeUnit.SECONDS, g24.a);
        c73 uiObservable = ticker.h(m9.a());
        TickHandler handler = new TickHandler(this, 0);
        d33 onError = ze5.g;
        ky0 onComplete = ze5.e;
        j82 onTick = new j82(handler, onError, onComplete);
        uiObservable.k(onTick);
        disposables.a(onTick);
    }

    public final void stopAnimation() {
        this.playPauseButton.setImageResource(R.drawable.animation_play_btn);
        this.playPauseButton.setContentDescription(localizedStrings.getString("base_play_"));
        z50 disposables = this.animationDisposables;
        disposables.f();
    }

    public final void onDestroy() {
        z50 disposables = this.animationDisposables;
        synchronized(disposables) {
            // Disposed for good on destroy, unlike f(), which stopAnimation uses so the container
            // can be reused.
            disposables.c();
        }
        super.onDestroy();
    }

    public void onNEAButtonClick(View v) {
        boolean currentVisible = this.neaPanelVisible;
        this.neaPanelVisible = !currentVisible;
        setDetailPanelVisible(this.neaPanelVisible);
    }

    public final boolean onOptionsItemSelected(MenuItem item) {
        // The base result is returned for every item, including the ones handled here.
        boolean result = super.onOptionsItemSelected(item);
        int itemId = item.getItemId();
        if (itemId != 5) {
            if (itemId != 7) {
                if (itemId == 8) {
                    Intent intent2 = new Intent(this, calleVo_app_RadiationDescription.class);
                    startActivity(intent2);
                    overridePendingTransition(R.anim.slide_left, R.anim.slide_right);
                }
            } else {
                Intent intent = new Intent(this, calleVo_app_RadiationLegend.class);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_left, R.anim.slide_right);
            }
        } else {
            // Needs locationProvider to be set and a last location to exist; neither is checked.
            MapEvents.locateMeSubject.onNext(this.locationProvider.getLastLocation().getMapsLatLng());
        }
        return result;
    }

    public final void onStart() {
        super.onStart();
        AtomicBoolean autoPlay = this.playing;
        z50 disposables = this.animationDisposables;
        synchronized(disposables) {
            // Resume the animation if it was playing before the activity stopped.
            if (autoPlay.get()) {
                startAnimation();
            }
        }
    }

    public final void onStop() {
        z50 disposables = this.animationDisposables;
        synchronized(disposables) {
            // Stops the ticker without clearing `playing`, so onStart can resume it.
            stopAnimation();
        }
        super.onStop();
    }
}
