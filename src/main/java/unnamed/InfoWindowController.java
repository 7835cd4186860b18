/*
 * Shows and hides one info window over a map. Showing shrinks away any visible window, adds a
 * fresh container and commits the marker's fragment into it by the container id. It also defers
 * positioning and the optional grow animation to pre-draw listeners. Hiding either animates the
 * view shrinking toward its bottom centre, leaving the end to an InfoWindowAnimationListener, or
 * calls removeInfoWindow directly, which resets visibility and scale and removes the fragment. A
 * tap on the map hides a visible window.
 */
package unnamed;

import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;

import hk.gov.nordatia.android.maps.interactiveinfowindow.customview.TouchInterceptFrameLayout;
import hk.gov.nordatia.android.maps.model.LatLng;

import hko.CalleVo_v1_0.R;

import java.util.WeakHashMap;

public final class InfoWindowController implements Updatable, MapTapListener {
   /**
    * Supplies the projection that turns a marker position into screen pixels.
    */
   public MapLayerManager map;
   /**
    * Marker shown last, passed to hideInfoWindow when the map is tapped or a new window replaces
    * it.
    */
   public InfoWindowMarker selectedInfoWindow;
   public ZoomLevelListener listener;
   public androidx.fragment.app.e fragmentManager;
   /**
    * Parent that receives each new container created in showInfoWindow.
    */
   public TouchInterceptFrameLayout container;
   public IconHolder iconHolder;
   public ContainerIdHolder containerIdHolder;
   /**
    * Current container; while null, isInfoWindowVisible reports false.
    */
   public View infoWindowView;

   // Places the window so its bottom centre sits above the marker's screen point.
   public final void positionInfoWindow(InfoWindowMarker marker, View view) {
      InfoWindowStyle style = marker.style;
      MapProjection projection = this.map.mapView.getProjection();
      LatLng position = marker.position;
      // getClass() calls here and below act as null checks that throw early.
      projection.getClass();
      Point point = projection.toScreenLocation(position.toGeoPoint(), new Point());
      int width = view.getWidth();
      int height = view.getHeight();
      style.getClass();
      int x = point.x;
      int halfWidth = width / 2;
      int pointY = point.y;
      // Example: marker at y=500, view height 120, offset 10 gives top y=370, so the bottom edge
      // sits 10 px above the marker.
      int y = pointY - height - style.verticalOffset;
      // A pivot at the bottom centre makes scaling grow or shrink toward the marker point.
      view.setPivotX((float)halfWidth);
      view.setPivotY((float)height);
      view.setX((float)(x - halfWidth));
      view.setY((float)y);
   }

   @Override
   public final void update() {
      // Forwards only when a listener is set, otherwise does nothing.
      if (this.listener != null) {
         this.listener.update();
      }
   }

   public final InfoWindowFrame createInfoWindowContainer(ViewGroup parent) {
      InfoWindowFrame frame = new InfoWindowFrame(parent.getContext());
      frame.interceptEnabled = false;
      frame.setDisallowParentIntercept(true);
      // -2 is WRAP_CONTENT for both width and height.
      frame.setLayoutParams(new FrameLayout.LayoutParams(-2, -2));
      ContainerIdHolder idHolder = this.containerIdHolder;
      // Alternate between two ids so the outgoing and incoming containers never share one.
      int nextId;
      if (idHolder.id == R.id.infoWindowContainer1) {
         nextId = R.id.infoWindowContainer2;
      } else {
         nextId = R.id.infoWindowContainer1;
      }

      idHolder.id = nextId;
      frame.setId(idHolder.id);
      // 4 is View.INVISIBLE: the frame takes part in layout but is not drawn until it is made
      // visible.
      frame.setVisibility(4);
      return frame;
   }

   @Override
   public final void onMapTap(LatLng point) {
      if (this.isInfoWindowVisible()) {
         this.hideInfoWindow(this.infoWindowView, this.selectedInfoWindow, true);
      }

   }

   public final void hideInfoWindow(View view, InfoWindowMarker marker, boolean animate) {
      if (animate) {
         int width = view.getWidth();
         int height = view.getHeight();
         float viewX = view.getX();
         float halfWidth = (float)(width / 2);
         float viewY = view.getY();
         float fullHeight = (float)height;
         // Scales from full size to zero on both axes. The pivot is the view's x plus half its
         // width and its y plus its height; e.g. x=100, y=50, size 200x80 gives pivot (200,130).
         ScaleAnimation animation = new ScaleAnimation(1.0F, 0.0F, 1.0F, 0.0F, viewX + halfWidth, viewY + fullHeight);
         animation.setDuration(200L);
         animation.setInterpolator(new DecelerateInterpolator());
         animation.setAnimationListener(new InfoWindowAnimationListener(this, marker, view));
         // The animation runs on infoWindowView, and both callers here pass that same view as the
         // argument.
         this.infoWindowView.startAnimation(animation);
      } else {
         this.removeInfoWindow(marker, view);
      }

   }

   public final boolean isInfoWindowVisible() {
      boolean hidden = false;
      boolean visible = hidden;
      // Visible only when a container exists and its visibility is 0 (View.VISIBLE); INVISIBLE and
      // GONE both count as hidden.
      if (this.infoWindowView != null) {
         visible = hidden;
         if (this.infoWindowView.getVisibility() == 0) {
            visible = true;
         }
      }

      return visible;
   }

   public final void removeInfoWindow(InfoWindowMarker marker, View view) {
      view.setVisibility(4);
      // Scale is restored to 1 so that a later show does not start from the size the hide
      // animation left.
      view.setScaleY(1.0F);
      view.setScaleX(1.0F);
      view.clearAnimation();
      // Removal of the marker's fragment goes through a transaction object built on the fragment
      // manager.
      androidx.fragment.app.b fragment = marker.fragment;
      androidx.fragment.app.e manager = this.fragmentManager;
      manager.getClass();
      pl transaction = new pl(manager);
      transaction.l(fragment);
      transaction.h();
   }

   public final void showInfoWindow(InfoWindowMarker marker, boolean animate) {
      // A visible window is shrunk away on its old container while a new container is created and
      // added. The incoming fragment then lands in a different view from the outgoing one.
      if (this.isInfoWindowVisible()) {
         this.hideInfoWindow(this.infoWindowView, this.selectedInfoWindow, true);
         this.infoWindowView = this.createInfoWindowContainer(this.container);
         this.container.addView(this.infoWindowView);
      }

      this.selectedInfoWindow = marker;
      View view = this.infoWindowView;
      androidx.fragment.app.b fragment = marker.fragment;
      androidx.fragment.app.e manager = this.fragmentManager;
      pl transaction = CoreHelpers.beginTransaction(manager, manager);
      // The fragment goes into the container found by its current id, which alternates between two
      // ids, under the tag InfoWindow.
      transaction.m(view.getId(), fragment, "InfoWindow");
      transaction.h();
      Drawable background = (Drawable)this.iconHolder.drawable;
      WeakHashMap viewMap = cx4.a;
      view.setBackground(background);
      // Positioning is deferred to the pre-draw pass, when the view's width and height are known.
      view.getViewTreeObserver().addOnPreDrawListener(new PositionPreDrawListener(this, marker, view));
      if (animate) {
         InfoWindowAnimationListener animationListener = new InfoWindowAnimationListener(this, view, marker);
         view.getViewTreeObserver().addOnPreDrawListener(new AnimatePreDrawListener(view, animationListener));
      } else {
         // Without animation the container becomes visible at once; 0 is View.VISIBLE.
         view.setVisibility(0);
      }

   }
}
