/*
 * Shows a menu of four radar-lightning panels, the 064 and 256 variants each in CC and CG, and
 * each panel has a title, a thumbnail and a language-specific scale image. onCreate looks up the
 * views, sets titles and click listeners, then calls loadInitialData on the main thread before an
 * Rx chain that runs a thumbnail task on IO and a follow-up on the main thread. loadInitialData
 * and updateLayout delegate to the base class's pre- and post-download hooks.
 */
package hko.CalleVo_v1_0;

import android.os.Bundle;
import android.os.SystemClock;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.signature.ObjectKey;

import common.StorageHelper;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;

import unnamed.DelegatingActivityBase;
import unnamed.RadarLightningMenuClickListener;
import unnamed.RadarLightningThumbnailTask;

public final class calleVo_app_RadarLightningMenu extends DelegatingActivityBase {
    public static final int DEFAULT_INDEX;

    /**
     * Title and thumbnail views for the four panels, looked up once in onCreate.
     */
    public TextView cg064Title;
    public TextView cg256Title;
    public TextView cc064Title;
    public TextView cc256Title;
    public ImageView cg064Thumbnail;
    public ImageView cg256Thumbnail;
    public ImageView cc064Thumbnail;
    public ImageView cc256Thumbnail;
    /**
     * Stays null if Glide.with throws during onCreate.
     */
    public RequestManager glideRequests;
    /**
     * Absolute path of the internal radar directory.
     */
    public String radarDirPath;
    /**
     * Built from elapsed realtime in onCreate, then rebuilt just before loading starts.
     */
    public ObjectKey requestTag;

    static {
        DEFAULT_INDEX = 0;
    }

    public calleVo_app_RadarLightningMenu() {
        super(20);
    }

    @Override
    public void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(R.layout.mainappradarlightningmenu);
        refreshButtonMode = REFRESH_BUTTON_PROGRESS_BAR_ONLY;
        RequestManager glideRequests = null;
        try {
            // Any failure leaves the requests null rather than ending onCreate.
            glideRequests = Glide.with(this.getApplicationContext());
        }
        catch (Exception e) {}
        this.glideRequests = glideRequests;
        pageName = this.localResReader.getResString("mainApp_mainMenu_radar_lightning_");
        // The page is tracked by the base (FirebaseAnalyticsHelper.setCurrentScreen in onCreate).
        this.requestTag = new ObjectKey(String.valueOf(SystemClock.elapsedRealtime()));
        // The language "sc" selects the sc scale drawable; every other language gets the tc one.
        final int scaleResId = "sc".equals(preferenceControl.getLanguage()) ? R.drawable.radar_scale_sc : R.drawable.radar_scale_tc;
        this.cc064Title = (TextView)this.findViewById(R.id.radar_lightning_menu_064_CC_word);
        this.cc064Thumbnail = (ImageView)this.findViewById(R.id.radar_lightning_menu_064_CC_thumbnail);
        ((AppCompatImageView)this.findViewById(R.id.radar_lightning_menu_064_CC_scaler)).setImageResource(scaleResId);
        this.cg064Title = (TextView)this.findViewById(R.id.radar_lightning_menu_064_CG_word);
        this.cg064Thumbnail = (ImageView)this.findViewById(R.id.radar_lightning_menu_064_CG_thumbnail);
        ((AppCompatImageView)this.findViewById(R.id.radar_lightning_menu_064_CG_scaler)).setImageResource(scaleResId);
        this.cc256Title = (TextView)this.findViewById(R.id.radar_lightning_menu_256_CC_word);
        this.cc256Thumbnail = (ImageView)this.findViewById(R.id.radar_lightning_menu_256_CC_thumbnail);
        ((AppCompatImageView)this.findViewById(R.id.radar_lightning_menu_256_CC_scaler)).setImageResource(scaleResId);
        this.cg256Title = (TextView)this.findViewById(R.id.radar_lightning_menu_256_CG_word);
        this.cg256Thumbnail = (ImageView)this.findViewById(R.id.radar_lightning_menu_256_CG_thumbnail);
        ((AppCompatImageView)this.findViewById(R.id.radar_lightning_menu_256_CG_scaler)).setImageResource(scaleResId);
        this.radarDirPath = StorageHelper.getInternalPath(this, "radar").getFile().getAbsolutePath();
        this.cc064Title.setText(this.localResReader.getResString("mainApp_radar_lightning_cc_064_title_"));
        this.cg064Title.setText(this.localResReader.getResString("mainApp_radar_lightning_cg_064_title_"));
        this.cc256Title.setText(this.localResReader.getResString("mainApp_radar_lightning_cc_256_title_"));
        // After the titles, each panel container gets a listener whose index follows this order: 0
        // for 064 CC, 1 for 064 CG, 2 for 256 CC, and 3 for 256 CG.
        this.cg256Title.setText(this.localResReader.getResString("mainApp_radar_lightning_cg_256_title_"));
        ((ViewGroup)this.findViewById(R.id.radar_lightning_menu_064_CC_LinearLayout)).setOnClickListener(new RadarLightningMenuClickListener(this, 0));
        ((ViewGroup)this.findViewById(R.id.radar_lightning_menu_064_CG_LinearLayout)).setOnClickListener(new RadarLightningMenuClickListener(this, 1));
        ((ViewGroup)this.findViewById(R.id.radar_lightning_menu_256_CC_LinearLayout)).setOnClickListener(new RadarLightningMenuClickListener(this, 2));
        ((ViewGroup)this.findViewById(R.id.radar_lightning_menu_256_CG_LinearLayout)).setOnClickListener(new RadarLightningMenuClickListener(this, 3));
        try {
            this.requestTag = new ObjectKey(String.valueOf(SystemClock.elapsedRealtime()));
            // The progress bar shows while the thumbnails are prepared on IO, and the result is
            // applied back on the main thread.
            this.loadInitialData();
            // loadInitialData has already run on the calling thread, so its work is finished
            // before this task is subscribed; a failure in the chain goes to RxJava's
            // missing-error handler.
            Disposable observer = Completable.fromAction(new RadarLightningThumbnailTask(this, 0))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new RadarLightningThumbnailTask(this, 1), Functions.ON_ERROR_MISSING);
            // Added to onCreateDisposable so the task ends together with the activity.
            onCreateDisposable.add(observer);
        }
        catch (Exception e) {}
    }

    /**
     * Delegates to the base class's pre-download hook; onCreate calls it before the thumbnail task
     * starts.
     */
    public final void loadInitialData() {
        doPreDownloadProcess();
    }

    /**
     * Delegates to the base class's post-download hook.
     */
    public final void updateLayout() {
        doPostDownloadProcess();
    }
}
