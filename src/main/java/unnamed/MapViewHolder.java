package unnamed;

import android.view.View;

import hk.gov.nordatia.android.maps.views.MapView;

/**
 * Superclass gets 0, root and the binding component. DEFAULT_TYPE is always 0.
 */
public abstract class MapViewHolder extends kx4 {
   public final MapView mapView;
   public static final int DEFAULT_TYPE;

   static {
      DEFAULT_TYPE = 0;
   }

   public MapViewHolder(ce0 bindingComponent, View root, MapView mapView) {
      super(0, root, bindingComponent);
      this.mapView = mapView;
   }
}
