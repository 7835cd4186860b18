package hko.CalleVo_v1_0;

import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.appcompat.widget.AppCompatImageView;

import unnamed.RadarMenuClickListener;
import unnamed.RadarThumbnailCallable;
import unnamed.RadarMenuConsumer;
import unnamed.ViewAccessibility;
import unnamed.DataBindingInflater;
import unnamed.AppHelpers;
import unnamed.RadarMenuBinding;
import unnamed.DelegatingActivityBase;
import unnamed.CachePolicy;
import unnamed.FileHandle;
import unnamed.GlideRequests;
import unnamed.ImageRequestOptions;
import unnamed.ViewStateDelegate;
import unnamed.CacheSignature;

/**
 * Menu of the radar image ranges (two 64 km items, 128 km and 256 km), each with a scale image and
 * a thumbnail.
 */
public final class calleVo_app_RadarMenu extends DelegatingActivityBase {
    public static final int DEFAULT_INDEX;
    public RadarMenuBinding binding;
    public FileHandle radarDir;
    public GlideRequests glideRequests;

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
        int bindingType = RadarMenuBinding.BINDING_TYPE;
        androidx.databinding.DataBinderMapperImpl mapper = DataBindingInflater.mapper;
        binding = (RadarMenuBinding) DataBindingInflater.inflate(layoutInflater, R.layout.mainappradarmenu, null, false);
        setContentView(binding.root);
        progressMode = "progress_bar_only";
        this.glideRequests = com.bumptech.glide.a.b(this).b(this);
        this.radarDir = AppHelpers.getDefaultFile(this, "radar");
        title = getString(R.string.base_radar_images);
        appState.pageTracker.setPage("radar");
        int scaleResId = "sc".equals(settings.getLanguage()) ? R.drawable.radar_scale_sc : R.drawable.radar_scale_tc;

        binding.radar64FirstScale.setImageResource(scaleResId);
        binding.radar64FirstItem.setOnClickListener(new RadarMenuClickListener(this, 0));
        // Each item gets its own accessibility delegate, numbered 1 to 4 in display order.
        ViewAccessibility.setDelegate(binding.radar64FirstItem, new ViewStateDelegate(1));

        binding.radar64SecondScale.setImageResource(scaleResId);
        binding.radar64SecondItem.setOnClickListener(new RadarMenuClickListener(this, 1));
        ViewAccessibility.setDelegate(binding.radar64SecondItem, new ViewStateDelegate(2));

        binding.radar128Scale.setImageResource(scaleResId);
        binding.radar128Item.setOnClickListener(new RadarMenuClickListener(this, 2));
        ViewAccessibility.setDelegate(binding.radar128Item, new ViewStateDelegate(3));

        binding.radar256Scale.setImageResource(scaleResId);
        binding.radar256Item.setOnClickListener(new RadarMenuClickListener(this, 3));
        ViewAccessibility.setDelegate(binding.radar256Item, new ViewStateDelegate(4));

        try {
            String[] mapTypes = RadarAnimationActivity.BASE_MAP_TYPES;
            // The modulo keeps the stored map type within the two base map types.
            int typeIndex = this.settings.getRadarMapType() % 2;
            RadarMenuBinding radarMenuBinding = this.binding;
            AppCompatImageView[] imageViews = new AppCompatImageView[]{radarMenuBinding.radar64FirstThumbnail, radarMenuBinding.radar64SecondThumbnail, radarMenuBinding.radar128Thumbnail, radarMenuBinding.radar256Thumbnail};
            int[] drawableIds;
            String radarType = mapTypes[typeIndex];

            switch (radarType) {
                case "plain":
                // Any type other than "terrain" uses the plain thumbnails; both 64 km items share
                // one drawable.
                default:
                    drawableIds = new int[]{R.drawable.radar_64km_plain, R.drawable.radar_64km_plain, R.drawable.radar_128km_plain, R.drawable.radar_256km_plain};
                    break;
                case "terrain":
                    drawableIds = new int[]{R.drawable.radar_64km_terrain, R.drawable.radar_64km_terrain, R.drawable.radar_128km_terrain, R.drawable.radar_256km_terrain};
                    break;
            }

            // These built-in images show until the downloaded thumbnails below replace them.
            for (int i = 0; i < 4; i++) {
                imageViews[i].setImageResource(drawableIds[i]);
            }
        } catch (Exception ignore) {
        }

        try {
            CacheSignature signature = new CacheSignature(String.valueOf(System.currentTimeMillis()));
            // A time-based signature and skipping the disk cache make every visit load fresh
            // thumbnails rather than ones cached earlier.
            ImageRequestOptions requestOptions = (ImageRequestOptions) ((ImageRequestOptions) new ImageRequestOptions().signature(signature)).diskCachePolicy(CachePolicy.SKIP_DISK).centerCrop();
            // Each job is paired with a consumer using the same index, so each thumbnail reaches
            // its own view; any failure leaves the built-in images.
            runAsync(new RadarThumbnailCallable(this, 1), new RadarMenuConsumer(this, requestOptions, 1));
            runAsync(new RadarThumbnailCallable(this, 2), new RadarMenuConsumer(this, requestOptions, 2));
            runAsync(new RadarThumbnailCallable(this, 3), new RadarMenuConsumer(this, requestOptions, 3));
            runAsync(new RadarThumbnailCallable(this, 0), new RadarMenuConsumer(this, requestOptions, 0));
        } catch (Exception ignore) {}
    }
}
