/*
 * Shows recent lightning strikes on a Google map around the user's location, and can share a
 * screenshot of that map. onCreate sets the first viewport around a stored location, and
 * onMapReady limits zoom and camera target and then draws. refreshALL stores the strike list, and
 * redraw either draws at once or waits for the map. Each draw clears the map, adds the user
 * marker, three distance rings with labels, and strike markers; the markers are built on an IO
 * thread and added on the main thread, and strikesDraw lets a newer draw cancel an older one. The
 * replay subject feeds a redraw consumer only when the host is LightningPositionActivity.
 */
package hko.lightning;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.SphericalUtil;
import com.google.maps.android.ui.IconGenerator;

import common.CommonLogic;
import common.ImageHelper;
import common.MyLog;
import common.StorageHelper;
import common.location.MyLocationManager;
import common.map.HKOBaseMapFragment;

import hko.CalleVo_v1_0.R;
import hko.vo.Lightning;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.ReplaySubject;

import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.Callable;

import v7.FragmentRedrawConsumer;

public final class LightningPositionMapFragment extends HKOBaseMapFragment {
    public static final int ZERO = 0;
    /**
     * Because it is a replay subject, values emitted before the map is ready are delivered to the
     * redraw consumer once onMapReady subscribes it.
     */
    public final ReplaySubject<Integer> replaySubject = ReplaySubject.create();
    /**
     * Kept after refreshALL so that any later redraw, including one started from onMapReady,
     * reuses the same strikes; null draws no strikes.
     */
    public List<Lightning> lightningList;
    public CameraPosition mPreviousCameraPosition = null;
    /** The strike markers of the latest draw, still being built. */
    public Disposable strikesDraw;

    public ReplaySubject<Integer> getReplaySubject() {
        return replaySubject;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        defaultZoomLevel = 11.0f;
        this.isRestrictZoomLevel = Boolean.FALSE;
        isDefaultRestrictViewport = false;
        try{
            LatLng cen = prefControl.getLatLng();
            // Offsets of 30 km toward 225 and 45 degrees from the stored centre give the
            // south-west and north-east corners, about 21.2 km south and west and 21.2 km north
            // and east, so the first view is a box about 42 km across; a failure here is only
            // logged.
            onMapReadyLatLngBounds = new LatLngBounds(SphericalUtil.computeOffset(cen,30000,225),SphericalUtil.computeOffset(cen,30000,45));
        }catch (Exception e){
            MyLog.e("MY_OB_ERROR","",e);
        }
    }
    
    @Override
    public void onMapReady(final GoogleMap googleMap) {
        super.onMapReady(googleMap);
        try {
            Activity act = this.getActivity();
            if (act != null && googleMap != null) {
                googleMap.getUiSettings().setRotateGesturesEnabled(false);
                googleMap.setMinZoomPreference(8f);
                googleMap.setMaxZoomPreference(20f);
                try{
                    // Keeps the camera target between latitudes 21.1 and 23.6 and longitudes 112.4
                    // and 115.8; an exception is logged and the other settings stay in force.
                    googleMap.setLatLngBoundsForCameraTarget(new LatLngBounds(new LatLng(21.1,112.4), new LatLng(23.6, 115.8)));
                }catch (Exception e){
                    MyLog.e("MY_OB_ERROR","",e);
                }


                // Only this host gets the redraw subscription; it is added to compositeDisposable
                // so that it ends with the fragment's other subscriptions.
                if (this.getActivity() instanceof LightningPositionActivity) {
                    Disposable disposable = replaySubject
                            .subscribeOn(AndroidSchedulers.mainThread())
                            .subscribe(new FragmentRedrawConsumer(this));
                    compositeDisposable.add(disposable);
                }
            }

            // Runs even when the activity or map is null, because drawLightningOverlay itself does
            // nothing while gMap is null.
            drawLightningOverlay(act);
        } catch (Exception e) {
            MyLog.e("MY_OB_ERROR","",e);
        }
    }
    
    /**
     * With no map yet, this asks for one, and onMapReady then draws with the stored list.
     */
    public void redraw(Context context) {
        if(gMap!=null)
            drawLightningOverlay(context);
        else
            getMapAsync(this);
    }
    
    /**
     * Any exception from storing or redrawing is logged and not passed to the caller.
     */
    public void refreshALL(Context context, List<Lightning> lightningList) {
        try {
            this.lightningList = lightningList;
            this.redraw(context);
        } catch (Exception e) {
            MyLog.e("MY_OB_ERROR","",e);
        }
    }
    
    /**
     * Every call rebuilds the whole overlay from scratch, so the order is: cancel the pending
     * strike work, clear, draw the fixed items, then queue the strikes.
     */
    public final void drawLightningOverlay(final Context context) {
        final List<MarkerOptions> markers = new LinkedList<>();
        if (gMap != null) {
            // An earlier draw's strikes not yet added are dropped with the map state they were built for.
            if (strikesDraw != null) strikesDraw.dispose();
            gMap.clear();

            // The rings and labels are all centred on this location, taken fresh on each draw.
            LatLng location = new MyLocationManager(context).getLocation().getGoogleLatLng();
            MarkerOptions myLocationMarkerOption = new MarkerOptions();
            myLocationMarkerOption.title(this.localResReader.getResString("accessibility_your_location_"));
            myLocationMarkerOption.position(location);
            gMap.addMarker(myLocationMarkerOption);


            // Add circles to lightning lebel
            gMap.addCircle(new CircleOptions()
                    .center(location)
                    .radius(5000)
                    .strokeWidth(5)
                    .strokeColor(Color.YELLOW));

            gMap.addCircle(new CircleOptions()
                    .center(location)
                    .radius(10000)
                    .strokeWidth(5)
                    .strokeColor(Color.YELLOW));

            gMap.addCircle(new CircleOptions()
                    .center(location)
                    .radius(15000)
                    .strokeWidth(5)
                    .strokeColor(Color.YELLOW));

            // The labels use a yellow background so they match the yellow rings.
            IconGenerator iconFactory = new IconGenerator(context);
            iconFactory.setBackground(new ColorDrawable(Color.parseColor("#e6e600")));
            iconFactory.setTextAppearance(R.style.regionalWeatherMapLabel_light_bg);
            iconFactory.setContentPadding(3,0,3,0);

            String km5_label = "5" + localResReader.getResString("km_");
            Bitmap bitmap_5km = iconFactory.makeIcon(km5_label);
            //Distance measure in kilometer on the Y axis
            MarkerOptions markerOptions_5km = new MarkerOptions()
                    .title(km5_label)
                    .position(new LatLng(location.latitude - 0.045000045000045,location.longitude))
                    .anchor(0.5f, 0.5f)
                    .icon(BitmapDescriptorFactory.fromBitmap(bitmap_5km));

            gMap.addMarker(markerOptions_5km);


            String km10_label = "10"+localResReader.getResString("km_");
            Bitmap bitmap_10km = iconFactory.makeIcon(km10_label);

            MarkerOptions markerOptions_10km = new MarkerOptions()
                    .title(km10_label)
                    .position(new LatLng(location.latitude - 0.09000009000009,location.longitude))
                    .anchor(0.5f, 0.5f)
                    .icon(BitmapDescriptorFactory.fromBitmap(bitmap_10km));

            gMap.addMarker(markerOptions_10km);

            String km15_label = "15"+localResReader.getResString("km_");
            Bitmap bitmap_15km = iconFactory.makeIcon(km15_label);
            MarkerOptions markerOptions_15km = new MarkerOptions()
                    .title(km15_label)
                    .position(new LatLng(location.latitude - 0.135000135000135,location.longitude))
                    .anchor(0.5f, 0.5f)
                    .icon(BitmapDescriptorFactory.fromBitmap(bitmap_15km));

            gMap.addMarker(markerOptions_15km);

            // The markers list is local to this call; the background action fills it, and only
            // after that finishes does the main-thread action read it.
            Disposable d = Completable.fromAction(new Action() {
                @Override
                public void run() throws Exception {
                    if (lightningList != null) {
                        for (int i = 0; i < lightningList.size(); i++) {
                            Lightning lightning = lightningList.get(i);
                            MyLog.d("debug", "latlngList loop, size:" + lightningList.size());
                            // Each coordinate pair of a time slot becomes one marker using that
                            // slot's icon, so every strike in a slot looks the same.
                            for (LatLng latLng : lightning.getLatlngList()) {
                                MarkerOptions options = new MarkerOptions();
                                // The icon ID comes from LightningUtils.ICON_ARRAY, one drawable
                                // for each line of the parsed feed.
                                options.icon(BitmapDescriptorFactory.fromResource(lightning.getIconID()));
                                options.position(latLng);
                                options.anchor(0.5f, 0.5f);
                                markers.add(options);
                            }
                        }
                    }
                }
            }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action() {
                        @Override
                        public void run() throws Exception {
                            // Runs after this call returns, unless a later redraw has disposed
                            // it; so each strike is drawn once.
                            for (MarkerOptions markerOptions : markers) {
                                gMap.addMarker(markerOptions);
                            }
                        }
                    });
            // Putting the work in compositeDisposable means teardown of the fragment also cancels
            // it; keeping it in strikesDraw lets the next draw cancel it on its own.
            compositeDisposable.add(d);
            strikesDraw = d;
        }
    }

    /**
     * Takes a map snapshot, stamps the app icon in the top-left corner and the given overlay along
     * the bottom, saves it as a JPEG in the cache, and offers it through a send intent. The image
     * work runs on an IO thread and the intent starts on the main thread.
     */
    public void shareScreenshot(final Bitmap overlay) {
        try {
            if (gMap == null) return;
            gMap.snapshot(new GoogleMap.SnapshotReadyCallback() {
                @Override
                public void onSnapshotReady(Bitmap bitmap) {
                    compositeDisposable.add(Observable.fromCallable(new Callable<Uri>() {
                        @Override
                        public Uri call() throws Exception {
                            Uri uri = null;
                            Activity a = getActivity();
                            if (a != null) {
                                // A dark map gets the white icon so that the logo stays visible on
                                // it.
                                int resId = CommonLogic.isMapColorDark(prefControl) ? R.drawable.hko_icon_white : R.drawable.icon;

                                BitmapFactory.Options o = new BitmapFactory.Options();
                                // The decoded icon is made mutable and ARGB_8888 so that it can be
                                // scaled and drawn with full alpha.
                                o.inMutable = true;
                                o.inPreferredConfig = Bitmap.Config.ARGB_8888;
                                Bitmap b = BitmapFactory.decodeResource(a.getResources(), resId, o);
                                int pad = (int) CommonLogic.dipToPixels(a, 10.0f);
                                // The icon is scaled to 6 percent of the overlay width; a
                                // 1080-pixel overlay gives an icon (int)(64.8) = 64 pixels wide,
                                // placed 10 dp in from the top and left edges.
                                Bitmap resized = ImageHelper.scaleImageByWidth(b, (int) (overlay.getWidth() * 0.06f));
                                Canvas canvas = new Canvas(bitmap);
                                canvas.drawBitmap(resized, pad, pad, null);
                                // The top of the overlay is set at the snapshot height minus the
                                // overlay height, so its bottom edge lines up with the bottom of
                                // the image.
                                canvas.drawBitmap(overlay, 0, bitmap.getHeight() - overlay.getHeight(), null);

                                // The same cache file name is used for every share, so each share
                                // overwrites the last one; quality 100 is the highest JPEG
                                // setting.
                                uri = StorageHelper.getInternalCachePath(a, "lightning_location.jpg")
                                        .saveBitmap(bitmap, Bitmap.CompressFormat.JPEG, 100).getUri(a);
                            }
                            return uri;
                        }
                    }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Uri>() {
                        @Override
                        public void accept(Uri uri) throws Exception {
                            // A missing activity ends in the error consumer and nothing is shared.
                            if (uri != null) {
                                Intent intent = new Intent(Intent.ACTION_SEND);
                                intent.setType("image/*");
                                intent.putExtra(Intent.EXTRA_STREAM, uri);
                                // The read-permission flag lets the receiving app open the content
                                // URI of the cached file.
                                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                startActivityForResult(intent, 1);
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // The share is skipped quietly.
                        }
                    }));


                }
            });
        } catch (Exception e) {
            MyLog.e("MY_OB_ERROR","",e);
        }
    }
}
