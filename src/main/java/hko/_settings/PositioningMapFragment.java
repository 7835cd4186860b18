/*
 * Map fragment where the user picks a position by dragging a marker; the choice is saved to
 * preferences and a data download starts for it. onMapReady centres the map on the stored position
 * and adds a marker, which can be dragged only while auto positioning is off. A drag that ends
 * inside the area accepted by LocationHelper.IsInHK saves the position and calls refresh. refresh
 * tells the host activity a refresh began, starts DownloadService with this fragment as the result
 * listener, and moves the marker and camera. onReceiveResult then reports the stored location name
 * back through the listener.
 */
package hko._settings;

import android.app.Activity;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.view.animation.BounceInterpolator;
import android.view.animation.Interpolator;
import android.widget.Toast;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.Projection;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import common.CommonLogic;
import common.LocalResourceReader;
import common.LocationHelper;
import common.MyLog;
import common.map.HKOBaseMapFragment;

import hko.backgroundservice.DownloadResultListener;
import hko.backgroundservice.DownloadResultReceiver;
import hko.backgroundservice.DownloadService;

@Deprecated
public class PositioningMapFragment extends HKOBaseMapFragment implements DownloadResultListener {

    /**
     * Null until onMapReady, and setMarkerDraggable and makeMarkerBounce use it unchecked, so
     * those calls require the map to be ready.
     */
    public Marker marker;
    /**
     * Last accepted position. A drag that ends outside the area is reset to it.
     */
    public LatLng position;
    /**
     * Set from the host activity in onAttach, and null when the activity does not implement
     * MapRefreshStatusListener. refresh and updateDynamicData call it without a null check.
     */
    public MapRefreshStatusListener refreshListener;
    public Boolean markerDraggable;

    public PositioningMapFragment() {
        defaultZoomLevel = 12.0f;
        setMaxZoomLevel(14.0f);
        isRestrictZoomLevel = true;
    }

    //| ***************************************** HKOMapFragment ****************************************** |//

    //| ************ Override ************ |//

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Attach listener (activity) to this
        try {
            // The host activity must implement MapRefreshStatusListener; otherwise the cast fails
            // and the listener stays null.
            refreshListener = (MapRefreshStatusListener) activity;
        } catch (ClassCastException e) {
            refreshListener = null;
            MyLog.e("MY_OB_ERROR", "", e);
        }
    }

    public class MarkerDragListener implements GoogleMap.OnMarkerDragListener {

        @Override
        public void onMarkerDrag(Marker arg) {
            // Nothing to do
        }

        @Override
        public void onMarkerDragEnd(Marker arg) {
            // vibration
            CommonLogic.vibrate(vibrator, prefControl);

            LatLng newPos = arg.getPosition();
            // Inside the area, the position is saved and refreshed. Outside it, the marker jumps
            // back to the last accepted position and a toast is shown, leaving preferences
            // unchanged.
            if (LocationHelper.IsInHK(newPos.latitude, newPos.longitude)) {
                position = newPos;
                // Save position to the preference
                prefControl.setLatLng(position);
                prefControl.setHomePageRefreshDataInd("true");

                refresh();
            } else {
                // reset to previous position
                arg.setPosition(position);
                LocalResourceReader r = new LocalResourceReader(getActivity());
                Toast.makeText(getActivity(), r.getResString("setting_positioning_outside_hk_msg_"), Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onMarkerDragStart(Marker arg) {
            CommonLogic.vibrate(vibrator, prefControl);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // In fallback mode the host is cast to PositioningActivity, so the fragment must live in
        // that activity when Google services are unavailable.
        if (!isGoogleServiceAvailable) {
            // Activate fallback mode
            PositioningActivity act = (PositioningActivity)this.getActivity();
            act.setLowerPartInvisible();
        }
    }

    @Override
    public void onMapReady(GoogleMap map) {
        super.onMapReady(map);

        gMap.setOnMarkerDragListener(new MarkerDragListener());
        gMap.getUiSettings().setZoomControlsEnabled(false);
        // Initial center and marker
        this.moveMapPOV(prefControl.getLatLng());

        // With auto positioning on, the marker is fixed and only refresh can move it.
        markerDraggable = !prefControl.isAutoPosition();
        MarkerOptions options = new MarkerOptions();
        options.position(prefControl.getLatLng()).draggable(markerDraggable);
        marker = gMap.addMarker(options);

        // Reading the position back from the marker keeps the field equal to what the marker
        // actually holds.
        position = marker.getPosition();
    }
    //| **** End of Override ************************************ |//

    //| **** DownloadResultListener - after download is finished *** |//

    @Override
    public void onReceiveResult(Bundle extra) {
        // The bundle is ignored; the name comes from preferences, which the download is expected
        // to have updated.
        updateDynamicData(prefControl.getHomePageLocationName());
    }

    //| ***************************************** Refresh / Update Data control ***************************************** |//

    public void refresh() {
        // For a position outside the area, no download starts and the listener gets a null name.
        if (LocationHelper.IsInHK(position.latitude, position.longitude)) {
            // 1. Call refresh downloading data service
            refreshListener.onRefreshBegin();
            // The download, the marker move and the camera animation are posted to the UI thread
            // in that order.
            this.getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    DownloadService.sendDownloadIntent(getActivity(), new DownloadResultReceiver(PositioningMapFragment.this), position, "", true);
                }
            });

            // 2. Forced update marker position and move camera position to the updated location

            if (null != marker) {
                this.getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        marker.setPosition(position);
                    }
                });
            }

            // 3. Animate the presently location by referencing latitude and longitude
            this.getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    animateMapPOV(position);
                }
            });

        } else {
            updateDynamicData(null);
        }
    }

    /**
     * No area check happens here; refresh decides whether the new position leads to a download.
     */
    public void refresh(LatLng latlng) {
        this.position = latlng;
        this.refresh();
    }

    public void updateDynamicData(String locationName) {
        // Pass the location name to the listener
        refreshListener.onRefreshDone(locationName);
    }

    //| *********************************** Map marker control *********************************** |//

    public void setMarkerDraggable(Boolean draggable) {
        markerDraggable = draggable;
        // marker must already exist, so this is only valid after onMapReady.
        marker.setDraggable(draggable);
    }

    public void makeMarkerBounce() {
        // new Handler() binds to the calling thread's looper, so this must be called on a looper
        // thread such as the UI thread.
        final Handler handler = new Handler();
        final long startTime = SystemClock.uptimeMillis();
        final Projection proj = gMap.getProjection();
        final LatLng markerLatLng = marker.getPosition();
        Point startPoint = proj.toScreenLocation(markerLatLng);
        // Screen y grows downward, so this start point is 100 pixels above the marker; it is
        // converted back to a LatLng below.
        startPoint.offset(0, -100);
        final LatLng startLatLng = proj.fromScreenLocation(startPoint);
        final long duration = 2000;

        final Interpolator interpolator = new BounceInterpolator();

        handler.post(new Runnable() {
            @Override
            public void run() {
                long elapsed = SystemClock.uptimeMillis() - startTime;
                // Time is normalised over 2000 ms, so at 1000 ms elapsed the interpolator gets
                // 0.5. Its bounce curve gives the output t.
                float t = interpolator.getInterpolation((float) elapsed / duration);
                // This blends linearly between the two points: t of 0 puts the marker at the start
                // point and t of 1 at its real position. Bounce values just under 1 make it hop
                // near its landing spot.
                double lng = t * markerLatLng.longitude + (1 - t) * startLatLng.longitude;
                double lat = t * markerLatLng.latitude + (1 - t) * startLatLng.latitude;
                marker.setPosition(new LatLng(lat, lng));

                // Frames repeat about every 16 ms until the interpolated value reaches 1, near the
                // end of the 2000 ms.
                if (t < 1.0) {
                    // Post again 16ms later.
                    handler.postDelayed(this, 16);
                }
            }
        });
    }
}
