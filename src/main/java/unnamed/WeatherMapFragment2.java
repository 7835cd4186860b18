/*
 * Map fragment that draws three concentric rings of radius 5000, 10000 and 15000 around the
 * device's last location, each with a text label. onCreate fixes the camera bounds and gestures.
 * onViewCreated subscribes to the shared static lastLocationSubject on the main thread. onMapReady
 * sets the zoom range, re-emits the subject's current value and then draws the rings.
 * addWeatherCircles also starts a background load on the I/O scheduler whose result is handled on
 * the main thread, and both of those steps share one LinkedList.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import hk.gov.nordatia.android.maps.model.LatLng;

import hko.CalleVo_v1_0.R;

import java.util.ArrayList;
import java.util.LinkedList;

public final class WeatherMapFragment2 extends MapFragmentBase {

    /**
     * Static, so every instance and subscriber shares the latest emitted value.
     */
    public static final ImageDecoder2 lastLocationSubject = new ImageDecoder2(new ReplayBuffer(16));

    public LocationProvider2 locationProvider;

    public ArrayList markers;

    public WeatherMapFragment2() {
        super(2);
    }

    public final void addWeatherCircles() {
        try {
            if (this.mapPresenter != null) {
                LinkedList linkedList = new LinkedList();
                // Clearing first makes repeated calls replace the rings and markers instead of
                // stacking them. Any exception below, such as one from the location lookup,
                // silently stops drawing part-way.
                this.mapPresenter.clear();
                LatLng mapsLatLng = this.locationProvider.getLastLocation().getMapsLatLng();
                MarkerConfig positionMarker = new MarkerConfig();
                positionMarker.title = getString(R.string.base_your_positioning);
                positionMarker.position = mapsLatLng;
                this.mapPresenter.addMarker(positionMarker);
                // The three rings share a centre, a width of 8 and the colour value -256; only the
                // radius changes, in steps of 5000.
                CircleConfig fiveKmCircle = new CircleConfig();
                fiveKmCircle.center = mapsLatLng;
                fiveKmCircle.radius = 5000.0d;
                fiveKmCircle.strokeWidth = 8.0f;
                fiveKmCircle.color = -256;
                this.mapPresenter.addCircle(fiveKmCircle);
                CircleConfig tenKmCircle = new CircleConfig();
                tenKmCircle.center = mapsLatLng;
                tenKmCircle.radius = 10000.0d;
                tenKmCircle.strokeWidth = 8.0f;
                tenKmCircle.color = -256;
                this.mapPresenter.addCircle(tenKmCircle);
                CircleConfig fifteenKmCircle = new CircleConfig();
                fifteenKmCircle.center = mapsLatLng;
                fifteenKmCircle.radius = 15000.0d;
                fifteenKmCircle.strokeWidth = 8.0f;
                fifteenKmCircle.color = -256;
                this.mapPresenter.addCircle(fifteenKmCircle);
                Context context = this.appContext;
                LabelMarkerFactory labelMarkerFactory = new LabelMarkerFactory(context);
                // One factory renders all three label bitmaps, so the background, text style and
                // padding are set once before the labels are made.
                labelMarkerFactory.setBackground(new ColorDrawable(Color.parseColor("#e6e600")));
                TextView labelText = labelMarkerFactory.textView;
                if (labelText != null) {
                    labelText.setTextAppearance(context, R.style.regionalWeatherMapLabel_light_bg);
                }
                labelMarkerFactory.container.setPadding(3, 0, 3, 0);
                String str = "5" + getString(R.string.base_km);
                MarkerConfig fiveKmLabel = new MarkerConfig();
                fiveKmLabel.title = str;
                // Labels sit due south of the position at the same longitude, with latitude
                // offsets in the same 1:2:3 ratio as the ring radii; the anchor 0.5, 0.5 centres
                // each bitmap on its point.
                fiveKmLabel.position = new LatLng(mapsLatLng.latitude - 0.045000045000045d, mapsLatLng.longitude);
                fiveKmLabel.anchorU = 0.5f;
                fiveKmLabel.anchorV = 0.5f;
                fiveKmLabel.icon = new BitmapIcon(labelMarkerFactory.createBitmap(str));
                this.mapPresenter.addMarker(fiveKmLabel);
                String str2 = "10" + getString(R.string.base_km);
                MarkerConfig tenKmLabel = new MarkerConfig();
                tenKmLabel.title = str2;
                tenKmLabel.position = new LatLng(mapsLatLng.latitude - 0.09000009000009d, mapsLatLng.longitude);
                tenKmLabel.anchorU = 0.5f;
                tenKmLabel.anchorV = 0.5f;
                tenKmLabel.icon = new BitmapIcon(labelMarkerFactory.createBitmap(str2));
                this.mapPresenter.addMarker(tenKmLabel);
                String str3 = "15" + getString(R.string.base_km);
                MarkerConfig fifteenKmLabel = new MarkerConfig();
                fifteenKmLabel.title = str3;
                fifteenKmLabel.position = new LatLng(mapsLatLng.latitude - 0.135000135000135d, mapsLatLng.longitude);
                fifteenKmLabel.anchorU = 0.5f;
                fifteenKmLabel.anchorV = 0.5f;
                fifteenKmLabel.icon = new BitmapIcon(labelMarkerFactory.createBitmap(str3));
                this.mapPresenter.addMarker(fifteenKmLabel);
                DisposableGroup disposables = this.pauseDisposables;
                // The ListConsumer built with 0 runs on IoScheduler and the one built with 1 runs
                // on the main thread, and both get the same LinkedList; the subscription is added
                // to pauseDisposables.
                RxSource source = new ObservableCreator(new ListConsumer(this, linkedList, 0), 2).subscribeOn(IoScheduler.INSTANCE).observeOn(MainSchedulers.mainThread());
                SubscriberAdapter subscriber = new SubscriberAdapter(new ListConsumer(this, linkedList, 1));
                source.subscribe(subscriber);
                disposables.add(subscriber);
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.markers = new ArrayList();
        this.zoomEnabled = true;
        // Limits the camera to a fixed latitude/longitude box; panning is off while zoom and
        // rotation stay on.
        this.mapBounds = new LatLngBounds(new LatLng(19.07241d, 109.638947d), new LatLng(24.881226d, 118.642803d));
        this.scrollEnabled = false;
        this.rotateEnabled = true;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        DisposableGroup disposables = this.viewDisposables;
        // Updates from the subject reach ResultConsumer2 on the main thread; the observer is held
        // in viewDisposables.
        RxObservable locationUpdates = lastLocationSubject.observeOn(MainSchedulers.mainThread());
        ObserverAdapter observer = new ObserverAdapter(new ResultConsumer2(this, 0), RxFunctions.ON_ERROR, RxFunctions.EMPTY_ACTION);
        locationUpdates.subscribe(observer);
        disposables.add(observer);
        bindPresenter(this);
    }

    @Override
    public final void onMapReady(MapPresenter mapPresenter) {
        super.onMapReady(mapPresenter);
        try {
            mapPresenter.setMinZoom(7.0d);
            mapPresenter.setMaxZoom(15.0d);
            ImageDecoder2 subject2 = lastLocationSubject;
            // Pushing the current value again makes every subscriber, including the one from
            // onViewCreated, handle it now that the map exists; this step is skipped when
            // getValue() returns null.
            Integer num = (Integer) subject2.getValue();
            if (num != null) {
                subject2.onNext(num);
            }
            // Any exception from the zoom setup or the re-emission skips addWeatherCircles as
            // well.
            addWeatherCircles();
        } catch (Exception ignored) {
        }
    }
}
