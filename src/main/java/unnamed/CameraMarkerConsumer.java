/*
 * Receives a bitmap and redraws the camera markers on the nowcast map. It clears the fragment's
 * cluster manager, then adds one marker for each camera whose display level does not exceed the
 * stored maximum, all sharing the bitmap as icon. Each marker is tagged with its camera id and is
 * invisible when labels are hidden. The fragment's last zoom is set to the maximum afterwards, and
 * any exception is swallowed, leaving whatever markers were added before it.
 */
package unnamed;

import android.graphics.Bitmap;

import hk.gov.nordatia.android.maps.model.LatLng;

import hko.CalleVo_v1_0.R;
import hko.nowcast.vo.TDCamera;

import java.util.HashMap;
import java.util.Iterator;

public final class CameraMarkerConsumer
implements Consumer3 {
    public final NowcastMapFragment fragment;
    public final HashMap cameras;
    public final float maxLevel;
    public final boolean labelsHidden;

    public CameraMarkerConsumer(NowcastMapFragment nowcastMapFragment, HashMap hashMap, float f, boolean hidden) {
        this.fragment = nowcastMapFragment;
        this.cameras = hashMap;
        this.maxLevel = f;
        this.labelsHidden = hidden;
    }

    @Override
    public final void accept(Object object) {
        NowcastMapFragment fragment = this.fragment;
        HashMap cameras = this.cameras;
        boolean labelsHidden = this.labelsHidden;
        Bitmap bitmap = (Bitmap) object;
        Logger2 logger2 = NowcastMapFragment.cameraLockA;
        // Clearing first means a repeated call replaces the previous markers instead of adding to
        // them.
        try {
            fragment.lightningClusterManager.clear();
            BitmapDescriptor icon = new BitmapDescriptor(bitmap);
            // One options object is reused for every camera; each pass overwrites all the fields
            // it sets before createMarker reads them.
            MarkerOptions options = new MarkerOptions();
            Iterator iterator = cameras.keySet().iterator();
            while (iterator.hasNext()) {
                String cameraId = (String) iterator.next();
                TDCamera camera = (TDCamera) cameras.get(cameraId);
                // Null entries are skipped; with a maximum of 12, a camera at level 12 is shown
                // and one at level 13 is not.
                if (camera != null && camera.getDisplayLevel() <= this.maxLevel) {
                    MarkerFactory markerFactory = fragment.lightningClusterManager;
                    options.position = new LatLng(camera.lat, camera.lng);
                    options.title = fragment.getString(R.string.nowcast_td_camera);
                    options.anchorU = 0.5f;
                    options.anchorV = 0.5f;
                    options.icon = icon;
                    options.visible = !labelsHidden;
                    markerFactory.createMarker(options).tag = cameraId;
                }
            }
            fragment.lastZoom = this.maxLevel;
        }
        catch (Exception exception) {
        }
    }
}
