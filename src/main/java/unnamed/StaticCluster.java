/*
 * Map cluster with a fixed center and a mutable item list. Size, hash and equality are all derived
 * from the center and the current items.
 */
package unnamed;

import hk.gov.nordatia.android.maps.model.LatLng;

import java.util.ArrayList;
import java.util.Collection;

public final class StaticCluster implements Cluster {
    public final LatLng center;
    public final ArrayList items = new ArrayList();
    /**
     * Constructs a cluster.
     * @param center cluster center
     */
    public StaticCluster(LatLng center) {
        this.center = center;
    }
    
    @Override
    public LatLng getPosition() {
        return center;
    }
    
    /**
     * Returns the live list, so items added through it change getSize, hashCode and equals.
     */
    @Override
    public Collection getItems() {
        return items;
    }
    
    @Override
    public int getSize() {
        return items.size();
    }
    
    @Override
    public String toString() {
        return "StaticCluster{mCenter=" + center + ", mItems.size=" + items.size() + '}';
    }

    
    @Override
    public int hashCode() {
        return center.hashCode() + items.hashCode();
    }

    
    @Override
    public boolean equals(Object o) {
        if (o instanceof StaticCluster) {
            StaticCluster pc = (StaticCluster) o;
            // Two clusters are equal when their centers are equal and their item lists hold equal
            // items in the same order.
            return pc.center.equals(center) && pc.items.equals(items);
        }
        return false;
    }
}
