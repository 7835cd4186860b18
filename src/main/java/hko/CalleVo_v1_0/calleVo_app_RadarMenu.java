/*
 * Shows the radar image menu, with four entries (two 64, one 128 and one 256), each given a
 * language scale image, a click listener and an accessibility delegate. Placeholder thumbnails are
 * chosen from the saved map terrain type. Four background jobs then run through runAsync, each
 * result going to a consumer that shares the same Glide request options.
 */
package hko.CalleVo_v1_0;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.ImageView;

import androidx.core.view.ViewCompat;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.signature.ObjectKey;

import common.StorageHelper;

import hko.vo.Path;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;

import unnamed.RadarMenuClickListener;
import unnamed.RadarThumbnailCallable;
import unnamed.RadarMenuConsumer;
import unnamed.RadarMenuBinding;
import unnamed.DelegatingActivityBase;
import unnamed.ViewStateDelegate;

public final class calleVo_app_RadarMenu extends DelegatingActivityBase {
    public static final int DEFAULT_INDEX;
    public RadarMenuBinding binding;
    public Path radarDir;
    public RequestManager glideRequests;

    static {
        DEFAULT_INDEX = 0;
    }

    public calleVo_app_RadarMenu() {
        super(21);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        LayoutInflater layoutInflater = getLayoutInflater();
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.mainappradarmenu, null, false);
        setContentView(binding.getRoot());
        refreshButtonMode = REFRESH_BUTTON_PROGRESS_BAR_ONLY;
        // Glide is bound to the activity, so its requests follow the activity's lifecycle.
        this.glideRequests = Glide.with(this);
        this.radarDir = StorageHelper.getInternalPath(this, "radar");
        pageName = getString(R.string.base_radar_images);
        // The page is tracked by the base (FirebaseAnalyticsHelper.setCurrentScreen in onCreate).
        int scaleResId = "sc".equals(preferenceControl.getLanguage()) ? R.drawable.radar_scale_sc : R.drawable.radar_scale_tc;

        binding.radar64FirstScale.setImageResource(scaleResId);
        // Listener indices 0..3 follow the entry order, while the accessibility delegates take
        // 1..4.
        binding.radar64FirstItem.setOnClickListener(new RadarMenuClickListener(this, 0));
        ViewCompat.setAccessibilityDelegate(binding.radar64FirstItem, new ViewStateDelegate(1));

        binding.radar64SecondScale.setImageResource(scaleResId);
        binding.radar64SecondItem.setOnClickListener(new RadarMenuClickListener(this, 1));
        ViewCompat.setAccessibilityDelegate(binding.radar64SecondItem, new ViewStateDelegate(2));

        binding.radar128Scale.setImageResource(scaleResId);
        binding.radar128Item.setOnClickListener(new RadarMenuClickListener(this, 2));
        ViewCompat.setAccessibilityDelegate(binding.radar128Item, new ViewStateDelegate(3));

        binding.radar256Scale.setImageResource(scaleResId);
        binding.radar256Item.setOnClickListener(new RadarMenuClickListener(this, 3));
        ViewCompat.setAccessibilityDelegate(binding.radar256Item, new ViewStateDelegate(4));

        try {
            String[] mapTypes = RadarAnimationActivity.mapStyles;
            // The terrain preference modulo 2 picks one of the first two mapStyles entries, so 3
            // gives index 1. A negative preference gives a negative index; the exception that
            // follows is caught and leaves the placeholders unset.
            int typeIndex = this.preferenceControl.getRadarMapTerrainType() % 2;
            ImageView[] imageViews = new ImageView[]{binding.radar64FirstThumbnail, binding.radar64SecondThumbnail, binding.radar128Thumbnail, binding.radar256Thumbnail};
            int[] drawableIds;
            String radarType = mapTypes[typeIndex];

            // The name "terrain" picks the terrain placeholders; "plain" and any other name fall
            // back to the plain ones.
            switch (radarType) {
                case "plain":
                default:
                    // Both 64 entries share the same 64 placeholder.
                    drawableIds = new int[]{R.drawable.radar_64km_plain, R.drawable.radar_64km_plain, R.drawable.radar_128km_plain, R.drawable.radar_256km_plain};
                    break;
                case "terrain":
                    drawableIds = new int[]{R.drawable.radar_64km_terrain, R.drawable.radar_64km_terrain, R.drawable.radar_128km_terrain, R.drawable.radar_256km_terrain};
                    break;
            }

            // Position i in imageViews and drawableIds refers to the same entry.
            for (int i = 0; i < 4; i++) {
                imageViews[i].setImageResource(drawableIds[i]);
            }
        } catch (Exception ignore) {
        }

        try {
            ObjectKey signature = new ObjectKey(String.valueOf(System.currentTimeMillis()));
            // A wall-clock signature keeps these requests from matching Glide cache entries made
            // under earlier signatures, and DiskCacheStrategy.NONE skips the disk cache;
            // centerCrop fills each thumbnail.
            RequestOptions requestOptions = new RequestOptions().signature(signature).diskCacheStrategy(DiskCacheStrategy.NONE).centerCrop();
            // The four jobs run independently, are started in the order 1, 2, 3, 0, and may finish
            // in any order; every consumer gets the same options.
            runAsync(new RadarThumbnailCallable(this, 1), new RadarMenuConsumer(this, requestOptions, 1));
            runAsync(new RadarThumbnailCallable(this, 2), new RadarMenuConsumer(this, requestOptions, 2));
            runAsync(new RadarThumbnailCallable(this, 3), new RadarMenuConsumer(this, requestOptions, 3));
            runAsync(new RadarThumbnailCallable(this, 0), new RadarMenuConsumer(this, requestOptions, 0));
        } catch (Exception ignore) {}
    }

    /**
     * Runs the job on the IO scheduler and hands its result to the consumer on the main thread;
     * a failed job is dropped. The subscription ends with the activity.
     */
    public final void runAsync(RadarThumbnailCallable job, RadarMenuConsumer consumer) {
        onCreateDisposable.add(Single.fromCallable(job)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer, Functions.emptyConsumer()));
    }
}
