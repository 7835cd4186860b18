/*
 * Draws the weather-report markers and marker clusters on a Google Map for the clustering library.
 * A single item gets an icon drawn from its own drawable, scaled to a tenth of the screen width,
 * and takes its title and case number from its WxMarkerable. A group becomes a cluster icon only
 * if the library's own test passes and the static MapFragment zoom flag allows it. Errors in
 * either render hook are logged and not rethrown, so one bad item cannot stop the rest from
 * rendering.
 */
package hko.my_weather_observation.home.map.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterManager;
import com.google.maps.android.clustering.view.DefaultClusterRenderer;

import common.ImageHelper;
import common.MyLog;
import androidx.core.util.ObjectsCompat;

import hko.my_weather_observation.common.model.WxMarkerable;
import hko.my_weather_observation.home.map.fragment.MapFragment;
import hko.my_weather_observation.home.map.model.ClusteringItem;

import org.apache.commons.lang3.StringUtils;

public final class CustomClusterRenderer extends DefaultClusterRenderer<ClusteringItem> {

    /**
     * Kept so that item rendering can pass it to createScaledDescriptor when it loads drawables.
     */
    public final Context context;


    public CustomClusterRenderer(@NonNull Context context, GoogleMap map, ClusterManager<ClusteringItem> clusterManager) {
        super(context, map, clusterManager);
        this.context = context;

        // Groups of fewer than 8 nearby items are drawn as individual markers and not as a
        // cluster.
        setMinClusterSize(8);
    }

    // Scales the drawable to a tenth of the screen width, keeping its aspect ratio.
    public final BitmapDescriptor createScaledDescriptor(Context context, @DrawableRes int res) {
        // The system display metrics give the full screen width in pixels, whatever context is
        // passed.
        int displayWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
        int width = (int) (0.1 * displayWidth);
        BitmapFactory.Options bitmapOptions = ImageHelper.measureOriginalBitmapSize(
                context,
                res
        );
        // Keeps the original aspect ratio, and the 1d forces floating-point division. Example:
        // screen 1080 gives width 108, and an original of 100 wide by 200 high gives round(2.0 *
        // 108) = 216.
        int height = (int) Math.round(1d * bitmapOptions.outHeight / bitmapOptions.outWidth * width);
        Bitmap vectorBitmap = Bitmap.createBitmap(width, height,
                Bitmap.Config.ARGB_8888
        );
        // getDrawable may return null. requireNonNull turns that into an exception, which the
        // calling render hook catches and logs.
        Drawable drawable = ObjectsCompat.requireNonNull(ContextCompat.getDrawable(context, res));
        // Setting the bounds to the target size makes the drawable, vector or bitmap, fill the
        // whole bitmap at the scaled size.
        drawable.setBounds(0, 0, width, height);
        Canvas canvas = new Canvas(vectorBitmap);
        drawable.draw(canvas);
        return BitmapDescriptorFactory.fromBitmap(vectorBitmap);
    }

    @Override
    public void onBeforeClusterRendered(@NonNull Cluster<ClusteringItem> cluster, @NonNull MarkerOptions markerOptions) {
        // If building the cluster icon fails, the error is only logged and the marker keeps the
        // options it already had.
        try {
            markerOptions
                    .icon(getDescriptorForCluster(cluster))
                    .anchor(0.5f, 0.5f);
        } catch (Exception e) {
            MyLog.e("MY_OB_ERROR", "", e);
        }
    }


    @Override
    public void setOnClusterItemClickListener(ClusterManager.OnClusterItemClickListener<ClusteringItem> listener) {
        super.setOnClusterItemClickListener(listener);
    }

    @Override
    public void setOnClusterItemInfoWindowClickListener(ClusterManager.OnClusterItemInfoWindowClickListener<ClusteringItem> listener) {
        super.setOnClusterItemInfoWindowClickListener(listener);
    }

    @Override
    public boolean shouldRenderAsCluster(@NonNull Cluster<ClusteringItem> cluster) {
        // Both conditions must hold. When the MapFragment flag is false, even groups of 8 or more
        // are drawn as separate item markers.
        return super.shouldRenderAsCluster(cluster) && MapFragment.shouldClusterZoomLevel;
    }

    @Override
    public void onBeforeClusterItemRendered(@NonNull ClusteringItem item, @NonNull MarkerOptions markerOptions) {
        try {
            WxMarkerable markerable = item.getWxMarkerable();
            markerOptions
                    .position(markerable.getLatLng().toGoogleLatLng())
                    .icon(createScaledDescriptor(context, markerable.getDrawableId()))
                    .anchor(0.5f, 0.5f);
            // The item's title is replaced only when there is a non-empty content description.
            // Otherwise it keeps whatever title it already had.
            if (!StringUtils.isEmpty(markerable.getContentDesc())) {
                item.setTitle(markerable.getContentDesc());
            }

            // The case number is stored on the item itself, not in the marker options, whether or
            // not the title was set.
            item.setTag(markerable.getCaseNo());
        } catch (Exception e) {
            // A failure, such as a missing drawable, is logged here. Steps after the failing call,
            // such as the tag, are then skipped for this item.
            MyLog.e("MY_OB_ERROR", "", e);
        }
    }
}
