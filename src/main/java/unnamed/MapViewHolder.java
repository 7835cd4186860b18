/*
 * Abstract data-binding base that keeps the MapView handed to its constructor in a public final
 * field for subclasses and callers.
 */
package unnamed;

import android.view.View;

import hk.gov.nordatia.android.maps.views.MapView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Superclass gets the binding component, root and 0. DEFAULT_TYPE is always 0.
 */
public abstract class MapViewHolder extends ViewDataBinding {
   public final MapView mapView;
   public static final int DEFAULT_TYPE;

   static {
      DEFAULT_TYPE = 0;
   }

   public MapViewHolder(DataBindingComponent bindingComponent, View root, MapView mapView) {
      super(bindingComponent, root, 0);
      this.mapView = mapView;
   }
}
