/*
 * Draws lightning items on a Google Map with the maps-utils clustering library. Groups of more
 * than 50 items become one cluster marker titled with the library's bucket text. Smaller groups
 * are drawn as single markers, each using its item's icon resource and centred on its position.
 */
package hko.lightning.map;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterManager;
import com.google.maps.android.clustering.view.DefaultClusterRenderer;

import hko.lightning.LightningClusterItem;

public final class ClusterRenderer extends DefaultClusterRenderer<LightningClusterItem> {

    public ClusterRenderer(Context context, GoogleMap map, ClusterManager<LightningClusterItem> clusterManager) {
        super(context, map, clusterManager);
    }

    @Override
    public void onBeforeClusterRendered(@NonNull Cluster<LightningClusterItem> cluster, MarkerOptions markerOptions) {
        // getBucket rounds the cluster size to the library's bucket, and getClusterText formats
        // it. The title is set before the superclass call, so the superclass still applies the
        // cluster icon to the same options.
        markerOptions.title(getClusterText(getBucket(cluster)));
        super.onBeforeClusterRendered(cluster, markerOptions);
    }

    @Override
    public boolean shouldRenderAsCluster(Cluster<LightningClusterItem> cluster) {
        // The test is strictly greater than 50. A group of exactly 50 items shows as 50 separate
        // markers, and 51 or more collapse into one.
        return cluster.getSize() > 50;
    }

    @Override
    public void onBeforeClusterItemRendered(@NonNull LightningClusterItem lightningClusterItem, MarkerOptions markerOptions) {
        BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromResource(lightningClusterItem.getIconId());
        markerOptions.icon(bitmapDescriptor);
        markerOptions.position(lightningClusterItem.getPosition());
        // Anchor (0.5, 0.5) puts the icon's centre on the strike position, instead of the default
        // bottom-centre point.
        markerOptions.anchor(0.5f, 0.5f);
    }
}
