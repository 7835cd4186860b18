/*
 * Manages one view, inflated from a layout, that sits on a MapView at a GeoPoint with pixel
 * offsets. The constructor registers the overlay with the map's repository and tags the view with
 * it. attach first removes any earlier placement, lets the subclass fill the view in onLayout,
 * then adds the view unless it is hidden. update moves an attached view, and detach removes it and
 * calls onDetached.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import hk.gov.nordatia.android.maps.util.GeoPoint;
import hk.gov.nordatia.android.maps.views.MapView;

public abstract class MapOverlay2 {
   public View view;
   public MapView mapView;
   public OverlayItem position;
   public GeoPoint geoPoint;
   public int offsetX;
   public int offsetY;
   public boolean attached;
   public boolean hidden;

   public MapOverlay2(int layoutId, MapView mapView) {
      this.mapView = mapView;
      mapView.getRepository().overlays.add(this);
      this.attached = false;
      ViewGroup parent = (ViewGroup)mapView.getParent();
      LayoutInflater inflater = (LayoutInflater)mapView.getContext().getSystemService("layout_inflater");
      // The view is inflated without being added to the parent; it joins the map only in attach.
      View view = inflater.inflate(layoutId, parent, false);
      this.view = view;
      view.setTag(this);
   }

   public final void attach(OverlayItem item, GeoPoint geoPoint, int offsetX, int offsetY) {
      this.detach();
      this.position = item;
      this.geoPoint = geoPoint;
      this.offsetX = offsetX;
      this.offsetY = offsetY;
      // onLayout runs before the view is added, so the subclass fills it for this item first.
      this.onLayout(item);
      MapLayoutParams params = new MapLayoutParams(this.geoPoint, this.offsetX, this.offsetY);
      ViewGroup mapView = this.mapView;
      if (mapView != null) {
         if (this.view != null) {
            // A hidden overlay still keeps its item and position but stays off the map. attached
            // stays false, so update and detach do nothing.
            if (!this.hidden) {
               mapView.addView(this.view, params);
               this.attached = true;
            }
         }
      }

   }

   public final void detach() {
      if (this.attached) {
         this.attached = false;
         ((ViewGroup)this.view.getParent()).removeView(this.view);
         this.onDetached();
      }
   }

   public final void update() {
      if (this.attached) {
         // Errors while moving the view are ignored, and the view keeps its last position.
         try {
            MapLayoutParams params = new MapLayoutParams(this.geoPoint, this.offsetX, this.offsetY);
            this.mapView.updateViewLayout(this.view, params);
         } catch (Exception e) {
         }
      }

   }

   public abstract void onDetached();

   public abstract void onLayout(OverlayItem item);
}
