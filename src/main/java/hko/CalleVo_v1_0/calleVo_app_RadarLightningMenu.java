package hko.CalleVo_v1_0;

import android.os.Bundle;
import android.os.SystemClock;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import java.io.File;

import unnamed.IoScheduler;
import unnamed.AppHelpers;
import unnamed.DelegatingActivityBase;
import unnamed.CompletableTask;
import unnamed.ObservableMap;
import unnamed.UiSchedulers;
import unnamed.GlideRequests;
import unnamed.ObservableFlow;
import unnamed.WebViewProviderFactoryAdapter;
import unnamed.RadarLightningMenuClickListener;
import unnamed.RadarLightningThumbnailTask;
import unnamed.ObservableCreator;
import unnamed.SubscriberAdapter;
import unnamed.DisposableBag;
import unnamed.CacheSignature;

/**
 * Menu of the four radar lightning products, each with a title, scale image and thumbnail; a tap
 * opens its animation.
 */
public final class calleVo_app_RadarLightningMenu extends DelegatingActivityBase {
    public static final int DEFAULT_INDEX;

    public TextView cg064Title;
    public TextView cg256Title;
    public TextView cc064Title;
    public TextView cc256Title;
    public ImageView cg064Thumbnail;
    public ImageView cg256Thumbnail;
    public ImageView cc064Thumbnail;
    public ImageView cc256Thumbnail;
    public WebViewProviderFactoryAdapter glideRequests;
    public String radarDirPath;
    public CacheSignature requestTag;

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
        progressMode = "progress_bar_only";
        GlideRequests glideRequests = null;
        try {
            // Any failure leaves the adapter wrapping null rather than ending onCreate.
            glideRequests = com.bumptech.glide.a.b(this.getApplicationContext()).c(this.getApplicationContext());
        }
        catch (Exception e) {}
        this.glideRequests = new WebViewProviderFactoryAdapter(glideRequests);
        title = this.strings.get("mainApp_mainMenu_radar_lightning_");
        appState.pageTracker.setPage("radarlightning");
        this.requestTag = new CacheSignature(String.valueOf(SystemClock.elapsedRealtime()));
        final int scaleResId = "sc".equals(settings.getLanguage()) ? R.drawable.radar_scale_sc : R.drawable.radar_scale_tc;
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
        // The same "radar" folder under the app's base directory that holds the downloaded frames.
        this.radarDirPath = new File(AppHelpers.getStorageHelper().getBaseDir(this), "radar").getAbsolutePath();
        this.cc064Title.setText(this.strings.get("mainApp_radar_lightning_cc_064_title_"));
        this.cg064Title.setText(this.strings.get("mainApp_radar_lightning_cg_064_title_"));
        this.cc256Title.setText(this.strings.get("mainApp_radar_lightning_cc_256_title_"));
        this.cg256Title.setText(this.strings.get("mainApp_radar_lightning_cg_256_title_"));
        ((ViewGroup)this.findViewById(R.id.radar_lightning_menu_064_CC_LinearLayout)).setOnClickListener(new RadarLightningMenuClickListener(this, 0));
        ((ViewGroup)this.findViewById(R.id.radar_lightning_menu_064_CG_LinearLayout)).setOnClickListener(new RadarLightningMenuClickListener(this, 1));
        ((ViewGroup)this.findViewById(R.id.radar_lightning_menu_256_CC_LinearLayout)).setOnClickListener(new RadarLightningMenuClickListener(this, 2));
        ((ViewGroup)this.findViewById(R.id.radar_lightning_menu_256_CG_LinearLayout)).setOnClickListener(new RadarLightningMenuClickListener(this, 3));
        try {
            this.requestTag = new CacheSignature(String.valueOf(SystemClock.elapsedRealtime()));
            DisposableBag disposableBag = disposables;
            // Initial data is loaded starting on the main thread, thumbnails are prepared on IO,
            // and the result is applied back on the main thread.
            ObservableFlow loaded = this.loadInitialData().subscribeOn(UiSchedulers.mainThread()).observeOn(IoScheduler.IO);
            CompletableTask thumbnailTask = new ObservableMap(loaded, new ObservableCreator(new RadarLightningThumbnailTask(this, 0), 2), 0).observeOn(UiSchedulers.mainThread());
            SubscriberAdapter observer = new SubscriberAdapter(new RadarLightningThumbnailTask(this, 1));
            thumbnailTask.subscribe(observer);
            disposableBag.add(observer);
        }
        catch (Exception e) {}
    }
}
