/*
 * Map marker overlay that projects a geographic position to screen pixels and draws a bitmap or
 * drawable there, applying anchor offsets, rotation against the map and alpha, while recording the
 * bounds used for touch handling. Touch handlers test against those bounds: a hit on a draggable
 * marker starts a drag that moves the position with the pointer until the up action. The info
 * window overlay and the default icon are created once and cached on the repository object taken
 * from the map view, and later markers sharing that repository reuse them. draw must run before
 * hitTest can succeed, because it sets superDrawBoundsVisible and hitBounds.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import hk.gov.nordatia.android.maps.model.LatLng;
import hk.gov.nordatia.android.maps.util.GeoPoint;
import hk.gov.nordatia.android.maps.views.MapView;

import hko.CalleVo_v1_0.R;

public final class Marker2 extends BaseOverlay {
    /**
     * Set by draw when the rotated icon bounds meet the canvas clip; hitTest rejects touches while
     * it is false, so a marker that was never drawn cannot be hit.
     */
    public boolean superDrawBoundsVisible;
    public Drawable icon;
    public Bitmap bitmap;
    public String title;
    public final Rect iconRect = new Rect();
    public final Paint paint = new Paint();
    public final MapView mapView;
    public ViewHolderRegistry repository;
    /**
     * Opacity from 0 to 1; draw scales it by 255 for the paint alpha, and 0 skips both drawing and
     * hit testing.
     */
    public float alpha;
    public GeoPoint position;
    /**
     * Fractions of the icon size placed on the projected point; 0.5 and 1.0 put the icon's bottom
     * centre on the position.
     */
    public float anchorU;
    public float anchorV;
    public final float infoWindowAnchorU;
    public boolean draggable;
    /**
     * True from a touch-down hit on a draggable marker until the up action.
     */
    public boolean dragging;
    public final Point screenPoint;
    public final boolean panToView;
    public MapOverlayTask tapListener;
    /**
     * 24 dp converted to pixels and added to each side of the touch bounds.
     */
    public final int hitPadding;

    public Marker2(MapView mapView) {
        this.mapView = mapView;
        this.repository = mapView.getRepository();
        mapView.getContext().getResources();
        alpha = 1.0F;
        position = new GeoPoint(0.0, 0.0);
        anchorU = 0.5F;
        anchorV = 0.5F;
        infoWindowAnchorU = 0.5F;
        draggable = false;
        dragging = false;
        screenPoint = new Point();
        panToView = true;
        tapListener = null;
        // setDefaultIcon overwrites anchorV with 1.0 after it was set to 0.5 above.
        setDefaultIcon();
        ViewHolderRegistry repository = this.repository;
        // The info window is built at most once per repository, and only if the repository has a
        // map view; otherwise overlay stays null.
        if (repository.infoWindow == null) {
            MapView view = repository.mapView;
            if (view != null) {
                repository.infoWindow = new InfoWindowOverlay(R.layout.maps_dialog_layout, view);
            }
        }
        overlay = repository.infoWindow;
        touchScale = 0.2F;
        hitPadding = AlertDialogBuilder.dpToPx(mapView.getContext(), 24);
    }

    @Override
    public final boolean onSingleTap(MapView view, GeoPoint point) {
        // Without a tap listener, the info window is reattached at the marker and, since panToView
        // is set true in the constructor, the map animates to it, with the tap always consumed;
        // with a listener, the listener's answer is returned.
        MapOverlayTask tapListener = this.tapListener;
        if (tapListener == null) {
            refreshPosition();
            if (panToView) {
                MapController controller = view.getController();
                GeoPoint target = getLatLng().toGeoPoint();
                ((MapControllerImpl) controller).animateTo(target, null, null);
            }
            return true;
        }
        return tapListener.handleTap(this);
    }

    @Override
    public final void draw(Canvas canvas, MapProjection projection) {
        if ((this.icon != null || this.bitmap != null) && mapVisible) {
            GeoPoint position = this.position;
            Point screenPoint = this.screenPoint;
            // Projects position into screenPoint in place; that pixel point is also the rotation
            // pivot.
            projection.toScreen(position, screenPoint);
            // The icon is drawn rotated by the negated map rotation.
            float rotation = -projection.rotation - 0.0F;
            int x = screenPoint.x;
            int y = screenPoint.y;
            Bitmap bitmap = this.bitmap;
            int width;
            int height;
            // A bitmap takes precedence over the drawable for both sizing and drawing.
            if (bitmap != null) {
                width = bitmap.getWidth();
                height = this.bitmap.getHeight();
            } else {
                Drawable icon = this.icon;
                if (icon != null) {
                    width = icon.getIntrinsicWidth();
                    height = this.icon.getIntrinsicHeight();
                } else {
                    width = 0;
                    height = 0;
                }
            }
            // With a 40x60 icon at (100, 200) and anchors 0.5 and 1.0, left = 100 - 20 = 80 and
            // top = 200 - 60 = 140, giving the rect (80, 140, 120, 200).
            int left = x - Math.round(width * anchorU);
            int top = y - Math.round(height * anchorV);
            Rect iconRect = this.iconRect;
            iconRect.set(left, top, width + left, height + top);
            double angle = rotation;
            // Draw bounds and hit bounds are both filled by rotateAround from the same rect, pivot
            // and angle.
            LongRect.rotateAround(this.iconRect, x, y, angle, this.superDrawBounds);
            LongRect.rotateAround(this.iconRect, x, y, angle, this.hitBounds);
            // Grow the touch area by the padding on every side
            Rect hitBounds = this.hitBounds;
            // With 24 px of padding, left and top drop by 24 and right and bottom rise by 24.
            int padding = -hitPadding;
            hitBounds.left += padding;
            hitBounds.top += padding;
            hitBounds.right -= padding;
            hitBounds.bottom -= padding;
            // Drawing is skipped when the marker is off the clip or fully transparent, but the hit
            // bounds above are updated either way.
            if ((superDrawBoundsVisible = Rect.intersects(this.superDrawBounds, canvas.getClipBounds())) && alpha != 0.0F) {
                // The canvas is saved and restored only when rotated, so each save pairs with
                // exactly one restore.
                if (rotation != 0.0F) {
                    canvas.save();
                    canvas.rotate(rotation, x, y);
                }
                if (this.bitmap != null) {
                    Paint paint = this.paint;
                    paint.setAlpha((int) (alpha * 255.0F));
                    canvas.drawBitmap(this.bitmap, null, iconRect, paint);
                } else {
                    Drawable icon = this.icon;
                    if (icon != null) {
                        icon.setAlpha((int) (alpha * 255.0F));
                        this.icon.setBounds(iconRect);
                        this.icon.draw(canvas);
                    }
                }
                if (rotation != 0.0F) {
                    canvas.restore();
                }
            }
            // An info window shown for this marker is refreshed on every draw so it follows the
            // marker.
            if (isInfoShown()) {
                this.overlay.update();
            }
        }
    }

    @Override
    public final String getId() {
        return id;
    }

    @Override
    public final boolean hitTest(int x, int y) {
        // A hit needs an icon or bitmap, a visible last draw, non-zero alpha and the point inside
        // the padded hitBounds.
        if (icon != null || bitmap != null) {
            if (superDrawBoundsVisible && alpha != 0.0F && hitBounds.contains(x, y)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean canOpenInfoWindow() {
        MapOverlay2 overlay = this.overlay;
        if (overlay instanceof InfoWindowOverlay
                ? ((InfoWindowOverlay) overlay).selectedItem == this
                : overlay instanceof MapInfoWindowAdapter2 && ((MapInfoWindowAdapter2) overlay).selectedItem == this) {
            return true;
        }
        return true;
    }

    @Override
    public final void onDetach(MapView view) {
        // isInfoShown and hideInfo run before overlay is cleared, because isInfoShown reads
        // overlay.
        BitmapPool.instance.recycle(icon);
        icon = null;
        tapListener = null;
        if (isInfoShown()) {
            hideInfo();
        }
        repository = null;
        overlay = null;
    }

    @Override
    public final boolean onTouchDown(MotionEvent event, MapView view) {
        boolean hit = hitTest((int) event.getX(), (int) event.getY());
        // A hit on a draggable marker starts the drag, hides the info window and moves the marker
        // to the touch point at once; the hit result is returned whether or not the marker is
        // draggable.
        if (hit && draggable) {
            dragging = true;
            hideInfo();
            setPositionFromEvent(event, view);
        }
        return hit;
    }

    @Override
    public final boolean onTouchMove(MotionEvent event, MapView view) {
        boolean hit = hitTest((int) event.getX(), (int) event.getY());
        // A miss returns false without calling the base handler.
        if (hit) {
            return super.onTouchMove(event, view);
        }
        return hit;
    }

    @Override
    public final boolean onTouchUp(MotionEvent event, MapView view) {
        if (draggable && dragging) {
            // Action 1 (ACTION_UP) ends the drag and action 2 (ACTION_MOVE) keeps moving the
            // marker; either is consumed only while a draggable marker is being dragged.
            if (event.getAction() == 1) {
                dragging = false;
                return true;
            }
            if (event.getAction() == 2) {
                setPositionFromEvent(event, view);
                return true;
            }
        }
        return false;
    }

    public final LatLng getLatLng() {
        GeoPoint position = this.position;
        return new LatLng(position.latitude, position.longitude);
    }

    public final boolean isInfoShown() {
        MapOverlay2 overlay = this.overlay;
        // For the two info window types, the window must be attached with this marker selected;
        // any other overlay counts as shown when merely attached, and a null overlay counts as not
        // shown.
        if (overlay instanceof InfoWindowOverlay) {
            InfoWindowOverlay infoWindow = (InfoWindowOverlay) overlay;
            if (!infoWindow.attached || infoWindow.selectedItem != this) {
                return false;
            }
        } else {
            if (!(overlay instanceof MapInfoWindowAdapter2)) {
                return overlay != null && overlay.attached;
            }
            MapInfoWindowAdapter2 adapter = (MapInfoWindowAdapter2) overlay;
            if (!adapter.attached || adapter.selectedItem != this) {
                return false;
            }
        }
        return true;
    }

    public final void setPositionFromEvent(MotionEvent event, MapView view) {
        // Unit 5 is millimetres, and with a value of 0 the offset is always 0, so the touch point
        // is used unchanged.
        float offset = TypedValue.applyDimension(5, 0.0F, view.getContext().getResources().getDisplayMetrics());
        setGeoPosition(view.getProjection().fromPixel((int) event.getX(), (int) (event.getY() - offset), null, false));
        view.refresh();
    }

    public final void removeFromMap() {
        MapView mapView = this.mapView;
        // The marker is removed from the overlay manager before detaching, then the map is
        // refreshed.
        mapView.getOverlayManager().remove(this);
        onDetach(mapView);
        mapView.refresh();
    }

    public final void setDefaultIcon() {
        ViewHolderRegistry repository = this.repository;
        // The marker vector is loaded once per repository and only when a map view with a context
        // exists; otherwise icon becomes null and draw skips the marker.
        if (repository.markerIcon == null) {
            View view = repository.mapView;
            if (view != null) {
                Context context = view.getContext();
                if (context != null) {
                    repository.markerIcon = RxPlugins.loadVectorDrawable(context, R.drawable.maps_marker);
                }
            }
        }
        icon = repository.markerIcon;
        anchorU = 0.5F;
        anchorV = 1.0F;
    }

    public final void setLatLng(LatLng latLng) {
        // Refreshes the map after the move, whereas setGeoPosition leaves redrawing to its caller.
        setGeoPosition(new GeoPoint(latLng.latitude, latLng.longitude));
        mapView.refresh();
    }

    public final void setGeoPosition(GeoPoint point) {
        double latitude = point.latitude;
        double longitude = point.longitude;
        double altitude = point.altitude;
        // Coordinates are copied into a new GeoPoint, so later changes to the caller's point do
        // not move the marker.
        GeoPoint copy = new GeoPoint();
        copy.latitude = latitude;
        copy.longitude = longitude;
        copy.altitude = altitude;
        position = copy;
        // An open info window is hidden and then reattached at the new position.
        if (isInfoShown()) {
            hideInfo();
            refreshPosition();
        }
    }

    public final void refreshPosition() {
        // Returns without effect when there is no overlay, for example after onDetach.
        if (this.overlay == null) {
            return;
        }
        Bitmap bitmap = this.bitmap;
        int width;
        int height;
        if (bitmap != null) {
            width = bitmap.getWidth();
            height = this.bitmap.getHeight();
        } else {
            Drawable icon = this.icon;
            if (icon != null) {
                width = icon.getIntrinsicWidth();
                height = this.icon.getIntrinsicHeight();
            } else {
                width = 0;
                height = 0;
            }
        }
        // Offsets are measured from the anchor point: with a 40x60 icon and anchors 0.5 and 1.0,
        // offsetX = (0.5 - 0.5) * 40 = 0 and offsetY = -1.0 * 60 = -60, the icon's top edge.
        int offsetX = (int) ((infoWindowAnchorU - anchorU) * (float) width);
        int offsetY = (int) ((0.0F - anchorV) * height);
        this.overlay.attach(this, position, offsetX, offsetY);
    }
}
