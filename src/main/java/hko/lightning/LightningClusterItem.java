/*
 * Wraps one map position and a drawable resource ID as a clustering item for the Maps utility
 * library, with no title or snippet.
 */
package hko.lightning;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.clustering.ClusterItem;

public final class LightningClusterItem implements ClusterItem {
    public final LatLng position;
    public final int iconId;
    
    public LightningClusterItem(LatLng position, int iconId) {
        // Builds a new LatLng from the argument's coordinates rather than keeping the caller's
        // object; a null position throws here.
        this.position = new LatLng(position.latitude, position.longitude);
        this.iconId = iconId;
    }
    
    public int getIconId() {
        return iconId;
    }
    
    @Override
    public LatLng getPosition() {
        return position;
    }

    @Override
    public String getTitle() {
        return null;
    }

    @Override
    public String getSnippet() {
        return null;
    }
}
