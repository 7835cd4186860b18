/*
 * Draws a cyclone map inside a Google Maps fragment in layers: a dashed rectangle whose corners
 * are latitudes 7 and 36 and longitudes 100 and 140, two range arcs with text labels, track
 * markers and polylines, and polygons built from the current cyclone list. onAttach creates the
 * helpers, onCreate gets the fragment-scoped map view model and the disposable container, onStart
 * requests the map, and onMapReady stores and configures it before setting the map-ready flag.
 * onActivityCreated waits for the data-download LiveData before it observes that flag through
 * MapReadyObserver. drawOnMap chains one Completable per layer; each builds its options on an io
 * thread and adds them to the map on the main thread. The handles of drawn objects are kept in
 * gisMapViewModel so that later toggles can recolour or remove them without a full redraw.
 */
package hko._tc_track;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.text.format.DateUtils;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.Projection;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.PolygonOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.maps.android.ui.IconGenerator;

import common.CommonLogic;
import common.LocalResourceReader;
import common.MyLog;
import common.preference.PreferenceControl;

import hko.CalleVo_v1_0.HKOMapActivity;
import hko.CalleVo_v1_0.R;
import hko._tc_track.vm.TCTrackGisMapViewModel;
import hko._tc_track.vm.TCTrackGisViewModel;
import hko._tc_track.vm.TCTrackViewModel;
import hko._tc_track.vo.TCMarkerPair;
import hko.vo.QuadOptional;
import hko.vo.QuadRequired;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;


import t6.HideInfoWindowTask;

/**
 * Acts as the map fragment and also as its own map-ready callback and marker-click listener, so
 * getMapAsync(this) and setOnMarkerClickListener(this) both route back into this class.
 */
public final class TCTrackfragment extends SupportMapFragment implements OnMapReadyCallback,GoogleMap.OnMarkerClickListener {
    /**
     * Passed as the selection argument to prepareKML and prepareTC, so both layers are built for
     * every cyclone in the current list and not for a single one.
     */
    public static final String SELECTED_ALL_TC = "ALL";

    /**
     * trackViewModel and gisViewModel are scoped to the host activity in onActivityCreated, so
     * their state is shared with the activity; they are null until that callback has run.
     */
    public TCTrackViewModel trackViewModel;
    public TCTrackGisViewModel gisViewModel;
    /**
     * Scoped to this fragment in onCreate; it holds the live Polyline, Polygon and Marker handles
     * that the refresh and remove methods work on after drawing.
     */
    public TCTrackGisMapViewModel gisMapViewModel;
    /**
     * Collects every drawing subscription so that onDestroy can stop pending main-thread map work
     * in one call.
     */
    public CompositeDisposable compositeDisposable;

    /**
     * Both helpers are created in onAttach, so any drawing step that reads strings or preferences
     * needs the fragment to be attached first.
     */
    public LocalResourceReader localResourceReader;
    public PreferenceControl preferenceControl;

    /**
     * Stays null until the first onMapReady call; the camera helpers and drawOnMap check it, and
     * the Rx drawing steps assume it is already set.
     */
    public GoogleMap googleMap;
    public TCInfoWindowAdapter infoWindowAdapter;
    /**
     * Holds only the most recently posted hide task, so displayActualInfoWindow can cancel it
     * before posting a new one.
     */
    public Runnable hideInfoWindowTask;
    /**
     * The no-argument Handler binds to the looper of the thread that constructs the fragment, and
     * that looper runs the delayed hide tasks.
     */
    public final Handler handler = new Handler();
    public boolean sharing; //a flag to indicate whether TCTrackfragment is used for sharing. it is false by default.
    /**
     * Kept so that refreshHongKongMarker can remove the marker or skip adding a duplicate;
     * drawOnMap sets it to null because googleMap.clear() has already removed it from the map.
     */
    public Marker hongKongMarker;

    public TCTrackfragment() {
        // Required empty public constructor
    }

    /**
     * Works out the camera target by projecting the LatLng to a screen point, adding the pixel
     * offsets and projecting back. For example, with offsetY = 100 the camera centre ends up 100
     * px below the input point, so that point shows 100 px above the centre.
     */
    public void animateLatLngOffset(LatLng inputLatLng, int offsetX, int offsetY) {
        //no offset if the map is not ready
        try {
            if (googleMap != null) {
                Projection projection = googleMap.getProjection();

                Point point = projection.toScreenLocation(inputLatLng);
                point.x = point.x + offsetX;
                point.y = point.y + offsetY;
                LatLng outputLatLng = projection.fromScreenLocation(point);
                googleMap.animateCamera(CameraUpdateFactory.newLatLng(outputLatLng));
            }
        } catch(Exception e) {
            MyLog.e("MY_OB_ERROR", "", e);
        }
    }

    /**
     * Uses the same projection round trip as animateLatLngOffset, but jumps the camera with no
     * animation.
     */
    public void moveLatLngOffset(LatLng inputLatLng, int offsetX, int offsetY) {
        //no offset if the map is not ready
        try {
            if (googleMap != null) {
                Projection projection = googleMap.getProjection();

                Point point = projection.toScreenLocation(inputLatLng);
                point.x = point.x + offsetX;
                point.y = point.y + offsetY;
                LatLng outputLatLng = projection.fromScreenLocation(point);
                googleMap.moveCamera(CameraUpdateFactory.newLatLng(outputLatLng));
            }
        } catch(Exception e) {
            MyLog.e("MY_OB_ERROR", "", e);
        }
    }

    /**
     * Centres on the given coordinates with an animation and keeps the current zoom; does nothing
     * while the map is not ready.
     */
    public void animateCamera(double latitude, double longtitude){
        if(googleMap != null)
        {
            CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLng(new LatLng(latitude, longtitude));
            googleMap.animateCamera(cameraUpdate);
        }
    }

    /**
     * Behaves like animateCamera but moves the camera at once.
     */
    public void moveCamera(double latitude, double longtitude){
        if(googleMap != null)
        {
            CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLng(new LatLng(latitude, longtitude));
            googleMap.moveCamera(cameraUpdate);
        }
    }

    /**
     * Sets the target and the zoom together in one CameraPosition; bearing and tilt stay at the
     * builder's defaults.
     */
    public final void moveCameraWithZoom(double latitude, double longtitude, int zoom) {
        if(googleMap != null) {
            CameraPosition cameraPosition = new CameraPosition.Builder()
                    .target(new LatLng(latitude, longtitude))      // Sets the center of the map
                    .zoom(zoom)
                    .build();
            googleMap.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
        }
    }

    /**
     * Uses the activity as the ViewModelProvider owner, so these view models outlive the
     * fragment's view, while the observers are tied to the view lifecycle and stop when the view
     * is destroyed.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        FragmentActivity activity = requireActivity();
        trackViewModel = new ViewModelProvider(activity).get(TCTrackViewModel.class);
        gisViewModel = new ViewModelProvider(activity).get(TCTrackGisViewModel.class);

        // Observation of the map-ready flag does not start until the download LiveData has
        // emitted, so MapReadyObserver only sees map-ready values after data has been signalled.
        trackViewModel.getIsTCGISDataDownloadedLiveData().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(final Boolean aBoolean) {
                gisViewModel.getIsOnMapReady().observe(getViewLifecycleOwner(), new MapReadyObserver(TCTrackfragment.this));
            }
        });
        // Any non-null emission moves to the next map type; the emitted value itself is ignored.
        // With a list of length 4 and a stored index of 3, the next index is (3 + 1) % 4 = 0,
        // which wraps to the first type.
        trackViewModel.getOnMapTypeChangedLiveData().observe(getViewLifecycleOwner(), new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                if(integer != null) {
                    int nextTypeIndex = (preferenceControl.getGoogleMapTypeIndex() + 1) % HKOMapActivity.MAP_TYPE_LIST.length;
                    int nextType = HKOMapActivity.MAP_TYPE_LIST[nextTypeIndex];
                    final boolean hasMap = (googleMap != null);
                    if (hasMap) {
                        googleMap.setMapType(nextType);
                    }
                    // The preference is saved only when a map exists, so the stored index always
                    // matches a type that was actually applied.
                    if(hasMap) {
                        preferenceControl.setGoogleMapTypeIndex(nextTypeIndex);
                    }
                }
            }
        });
    }

    /**
     * Performs a full redraw: it clears the map, re-adds the Hong Kong marker if needed, empties
     * the actual-point list, then chains the boundary (always), the range markers (unless map
     * details are hidden), the tracks (only when there is a cyclone) and the polygons (unless the
     * potential area is hidden).
     */
    public void drawOnMap() {
        try {
            if(googleMap == null)
            {
                return;
            }

            // clear() removes every marker, polyline and polygon, so handles stored earlier become
            // stale; that is why the marker field is reset and the list is emptied straight after.
            googleMap.clear();
            hongKongMarker = null;
            refreshHongKongMarker();
            ArrayList<TCMarkerPair> actualPointMarkerList = gisMapViewModel.getActualPointMarkerList();
            // The list is emptied in place and published again, so observers see it empty before
            // drawTcTracks fills the same list.
            actualPointMarkerList.clear();
            gisMapViewModel.getActualPointMarkerListLiveData().setValue(actualPointMarkerList);
            // The Completables are cold, so nothing is drawn until subscribe; andThen runs each
            // layer only after the previous one completes.
            Completable completable = drawServiceBoundary();
            if (!gisViewModel.getIsHideMapDetailObject()) {
                completable = completable.andThen(drawRangeMarkers());
            }
            if (trackViewModel.hasTC()) {
                completable = completable.andThen(drawTcTracks());
            }
            if (!gisViewModel.getIsHidePotentialTrackArea()) {
                completable = completable.andThen(drawKMLCompletable());
            }
            // The subscription is added to the composite so that onDestroy disposes any layer
            // still pending.
            compositeDisposable.add(completable.subscribe());
        } catch (Exception e) {
            MyLog.e("MY_OB_ERROR", "", e);
        }
    }

    /**
     * Recolours the four existing boundary polyline lists in place instead of redrawing them:
     * transparent when hidden, gray otherwise. This works only because drawServiceBoundary always
     * creates the polylines, even when they are hidden.
     */
    public void refreshServiceBoundary() {
        ArrayList<Polyline> tempServiceBoundary1 = gisMapViewModel.getServiceBoundary1();
        ArrayList<Polyline> tempServiceBoundary2 = gisMapViewModel.getServiceBoundary2();
        ArrayList<Polyline> tempServiceBoundary3 = gisMapViewModel.getServiceBoundary3();
        ArrayList<Polyline> tempServiceBoundary4 = gisMapViewModel.getServiceBoundary4();

        if(gisViewModel.getIsHideServiceBoundary()) {
            setPolylinesColor(tempServiceBoundary1, Color.TRANSPARENT);
            setPolylinesColor(tempServiceBoundary2, Color.TRANSPARENT);
            setPolylinesColor(tempServiceBoundary3, Color.TRANSPARENT);
            setPolylinesColor(tempServiceBoundary4, Color.TRANSPARENT);
        }
        else {
            setPolylinesColor(tempServiceBoundary1, Color.GRAY);
            setPolylinesColor(tempServiceBoundary2, Color.GRAY);
            setPolylinesColor(tempServiceBoundary3, Color.GRAY);
            setPolylinesColor(tempServiceBoundary4, Color.GRAY);
        }

        //reset polylines back to livedata
        gisMapViewModel.getServiceBoundary1LiveData().setValue(tempServiceBoundary1);
        gisMapViewModel.getServiceBoundary2LiveData().setValue(tempServiceBoundary2);
        gisMapViewModel.getServiceBoundary3LiveData().setValue(tempServiceBoundary3);
        gisMapViewModel.getServiceBoundary4LiveData().setValue(tempServiceBoundary4);
    }

    /**
     * Adds or removes the single Hong Kong marker to match the hide flag. The null checks make
     * repeated calls idempotent: a second call while the marker is visible adds nothing.
     */
    public synchronized void refreshHongKongMarker() {
        if(googleMap == null) {
            return;
        }

        if (gisViewModel.getIsHideHKLocation()) {
            if (hongKongMarker != null) {
                hongKongMarker.remove();
                hongKongMarker = null;
            }
        } else {
            if (hongKongMarker == null) {
                MarkerOptions hkMarkerOptions = new MarkerOptions();
                hkMarkerOptions.position(CommonLogic.HKO_LATLNG).title(localResourceReader.getResString("hong_kong_"));
                hongKongMarker = googleMap.addMarker(hkMarkerOptions);
            }
        }

    }

    /**
     * A null list is ignored, and an empty list changes nothing.
     */
    public final void setPolylinesColor(ArrayList<Polyline> polylineList, int color) {
        if(polylineList != null) {
            for (Polyline polyline : polylineList) {
                polyline.setColor(color);
            }
        }
    }

    /**
     * Finds the actual-point marker whose trimmed id equals the trimmed code; if several match,
     * the last one wins. With no match, nothing happens and any earlier hide task stays scheduled.
     */
    public void displayActualInfoWindow(String TCcode) {
        if(TCcode == null) {
            return;
        }
        Marker actualPointMarker = null;
        ArrayList<TCMarkerPair> actualPointMarkerList = gisMapViewModel.getActualPointMarkerList();
        for(TCMarkerPair i : actualPointMarkerList) {
            if(i.getTcId().trim().contentEquals(TCcode.trim()))
            {
                actualPointMarker= i.getActualPoint();
            }
        }
        if(actualPointMarker!=null)
        {
            // The earlier hide task is cancelled first, so a window opened for one cyclone is not
            // closed early by a task posted for another.
            if (hideInfoWindowTask != null) {
                handler.removeCallbacks(hideInfoWindowTask);
            }
            hideInfoWindowTask = new HideInfoWindowTask(this, actualPointMarker);
            // 5 * DateUtils.SECOND_IN_MILLIS is 5 * 1000 = 5000 ms after the window is shown.
            handler.postDelayed(hideInfoWindowTask, 5 * DateUtils.SECOND_IN_MILLIS);
            actualPointMarker.showInfoWindow();
        }
    }

    /**
     * Synchronous version that draws two arcs with radii 400000 and 800000 around one centre;
     * drawRangeMarkers uses drawKMPathCompletable instead.
     */
    @Deprecated
    public void drawKMPath() {
        PolylineOptions polylineOptions = new PolylineOptions();
        polylineOptions.width(5).color(Color.BLACK).geodesic(true);

        CommonLogic.drawRegionPath(googleMap, polylineOptions, 400000, 22.3036, 114.1719, 203, 386, 10);
        CommonLogic.drawRegionPath(googleMap, polylineOptions, 800000, 22.3036, 114.1719, 192, 401, 10);
    }

    /**
     * removeKML runs as soon as this method is called, when the Completable is built and not when
     * it is subscribed. The polygon options are then prepared on an io thread, and their handles
     * are appended to conePolygon on the main thread so that a later removeKML can delete them.
     */
    public Completable drawKMLCompletable() {
        removeKML();
        return Completable.fromObservable(
                Observable.create(new ObservableOnSubscribe<List<PolygonOptions>>() {
                    @Override
                    public void subscribe(@NonNull ObservableEmitter<List<PolygonOptions>> emitter) {
                        emitter.onNext(TCTrackUtils.prepareKML(gisViewModel.getCurrentTcList(),
                                SELECTED_ALL_TC));
                        emitter.onComplete();
                    }
                })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .flatMap(new Function<List<PolygonOptions>, ObservableSource<Object>>() {
                            @Override
                            public ObservableSource<Object> apply(@NonNull List<PolygonOptions> polygonOptionsList) {
                                // A failure while adding polygons is logged, and the empty source
                                // lets the Completable still complete, so the chain does not end
                                // with an error.
                                try {
                                    ArrayList<Polygon> conePolygon = gisMapViewModel.getConePolygon();
                                    for(PolygonOptions p : polygonOptionsList) {
                                        conePolygon.add(googleMap.addPolygon(p));
                                    }
                                    gisMapViewModel.getConePolygonLiveData().setValue(conePolygon);
                                } catch (Exception e) {
                                    MyLog.e("MY_OB_ERROR", "", e);
                                }
                                // Returning an empty source means the flatMap adds no items, and
                                // the Completable finishes once the single emission is handled.
                                return Observable.empty();
                            }
                        })
        );
    }

    /**
     * Removes each stored polygon from the map, then empties the list and publishes it, so a
     * redraw starts without duplicates.
     */
    public void removeKML() {
        try {
            ArrayList<Polygon> conePolygon = gisMapViewModel.getConePolygon();
            for(Polygon p : conePolygon) {
                p.remove();
            }
            conePolygon.clear();
            gisMapViewModel.getConePolygonLiveData().setValue(conePolygon);
        } catch (Exception e) {
            MyLog.e("MY_OB_ERROR", "", e);
        }
    }

    /**
     * Redraws only the polygon layer outside the full drawOnMap chain; removeKML inside
     * drawKMLCompletable drops the previous polygons first.
     */
    public void drawKML() {
        compositeDisposable.add(drawKMLCompletable().subscribe());
    }

    /**
     * Builds two arcs around one centre, with radius 400000 and the angle pair 62.68 and 250.2,
     * and radius 800000 and the angle pair 48.70 and 258.2, then adds them on the main thread. The
     * resulting polylines are not stored anywhere, so only googleMap.clear() removes them.
     */
    public Completable drawKMPathCompletable() {
        return Completable.fromObservable(
                Observable.create(new ObservableOnSubscribe<List<PolylineOptions>>() {
                    @Override
                    public void subscribe(@NonNull ObservableEmitter<List<PolylineOptions>> emitter) throws Exception {
                        final LatLng latlng = new LatLng(22.3036, 114.1719);
                        List<PolylineOptions> polylineOptions = TCTrackUtils.createArc(latlng, 400000, 62.68, 250.2);
                        // addAll appends the second arc to the list returned for the first one, so
                        // that list must accept additions.
                        polylineOptions.addAll(TCTrackUtils.createArc(latlng, 800000, 48.70, 258.2));
                        emitter.onNext(polylineOptions);
                        emitter.onComplete();
                    }
                })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .flatMap(new Function<List<PolylineOptions>, ObservableSource<Object>>() {
                            @Override
                            public ObservableSource<Object> apply(@NonNull List<PolylineOptions> polylineOptions) {
                                for(PolylineOptions p : polylineOptions) {
                                    googleMap.addPolyline(p);
                                }
                                return Observable.empty();
                            }
                        })
        );
    }

    /**
     * Draws the arcs first, then two text-only labels made with IconGenerator from localized
     * strings. If the fragment has no activity, only the arcs are drawn. The label markers are not
     * stored, so they too are removed only by clear().
     */
    public final Completable drawRangeMarkers() {
        Completable completable = drawKMPathCompletable();
        final FragmentActivity activity = getActivity();
        if (activity != null) {
            final IconGenerator iconGenerator = new IconGenerator(activity);
            iconGenerator.setTextAppearance(R.style.HKO_Style_TextAppearance_Black);
            // A null background leaves only the styled text in the generated bitmap.
            iconGenerator.setBackground(null);
            completable = completable.andThen(Completable.fromObservable(
                    Observable.create(new ObservableOnSubscribe<BitmapDescriptor>() {
                        @Override
                        public void subscribe(@NonNull ObservableEmitter<BitmapDescriptor> emitter) {
                            // If making the icon fails, nothing is emitted but onComplete still
                            // runs, so this label is skipped and the chain goes on to the next
                            // step.
                            try {
                                Bitmap iconBitmap = iconGenerator.makeIcon(localResourceReader.getResString("tcTrack_400km_"));
                                BitmapDescriptor icon = BitmapDescriptorFactory.fromBitmap(iconBitmap);
                                emitter.onNext(icon);
                            } catch (Exception e) {
                                MyLog.e("MY_OB_ERROR", "");
                            }
                            emitter.onComplete();
                        }
                    })
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .flatMap(new Function<BitmapDescriptor, ObservableSource<Object>>() {
                                @Override
                                public ObservableSource<Object> apply(@NonNull BitmapDescriptor icon) {
                                    try {
                                        final LatLng location = new LatLng(21.075158, 110.451442);
                                        // The anchor (0.5, 1.0) puts the bottom centre of the
                                        // label on the location, and zIndex 1.0 draws it above
                                        // markers left at the default of 0.
                                        final MarkerOptions markerOptions =
                                                new MarkerOptions()
                                                        .position(location)
                                                        .zIndex(1.0f)
                                                        .anchor(0.5f, 1.0f)
                                                        .icon(icon);
                                        googleMap.addMarker(markerOptions);
                                    } catch (Exception e) {
                                        MyLog.e("MY_OB_ERROR", "");
                                    }
                                    return Observable.empty();
                                }
                            })
            )).andThen(Completable.fromObservable(
                    Observable.create(new ObservableOnSubscribe<BitmapDescriptor>() {
                        @Override
                        public void subscribe(@NonNull ObservableEmitter<BitmapDescriptor> emitter) {
                            try {
                                Bitmap iconBitmap = iconGenerator.makeIcon(localResourceReader.getResString("tcTrack_800km_"));
                                BitmapDescriptor icon = BitmapDescriptorFactory.fromBitmap(iconBitmap);
                                emitter.onNext(icon);
                            } catch (Exception e) {
                                MyLog.e("MY_OB_ERROR", "");
                            }
                            emitter.onComplete();
                        }
                    })
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .flatMap(new Function<BitmapDescriptor, ObservableSource<Object>>() {
                                @Override
                                public ObservableSource<Object> apply(@NonNull BitmapDescriptor icon) {
                                    try {
                                        final LatLng location = new LatLng(20.598148, 106.693602);
                                        final MarkerOptions markerOptions =
                                                new MarkerOptions()
                                                        .position(location)
                                                        .zIndex(1.0f)
                                                        .anchor(0.5f, 1.0f)
                                                        .icon(icon);
                                        googleMap.addMarker(markerOptions);
                                    } catch (Exception e) {
                                        MyLog.e("MY_OB_ERROR", "");
                                    }
                                    return Observable.empty();
                                }
                            })
            ));
        }
        return completable;
    }

    /**
     * With no map, this returns a Completable that completes at once, so the andThen chain in
     * drawOnMap still goes on. The zoom is read here on the main thread before the work moves to
     * io, because the map object may only be used on the main thread.
     */
    public final Completable drawServiceBoundary() {
        if (googleMap == null) {
            return Completable.fromObservable(Observable.empty());
        }

        final float currentZoomLevel = googleMap.getCameraPosition().zoom;
        return Completable.fromObservable(
                Observable.create(new ObservableOnSubscribe<QuadRequired<ArrayList<PolylineOptions>
                        , ArrayList<PolylineOptions>
                        , ArrayList<PolylineOptions>
                        , ArrayList<PolylineOptions>>>() {
                    @Override
                    public void subscribe(@NonNull ObservableEmitter<QuadRequired<ArrayList<PolylineOptions>
                            , ArrayList<PolylineOptions>
                            , ArrayList<PolylineOptions>
                            , ArrayList<PolylineOptions>>> emitter) {
                        ArrayList<PolylineOptions> line1;
                        ArrayList<PolylineOptions> line2;
                        ArrayList<PolylineOptions> line3;
                        ArrayList<PolylineOptions> line4;
                        // The edges are drawn transparent instead of being skipped, so the
                        // polylines always exist for refreshServiceBoundary to recolour. For
                        // example, with the boundary flag off but the details flag on, the edges
                        // are still transparent.
                        if (gisViewModel.getIsHideServiceBoundary() || gisViewModel.getIsHideMapDetailObject()) {
                            line1 = CommonLogic.drawDashedLine(currentZoomLevel, new LatLng(7, 100), new LatLng(7, 140), Color.TRANSPARENT);
                            line2 = CommonLogic.drawDashedLine(currentZoomLevel, new LatLng(7, 140), new LatLng(36, 140), Color.TRANSPARENT);
                            line3 = CommonLogic.drawDashedLine(currentZoomLevel, new LatLng(36, 140), new LatLng(36, 100), Color.TRANSPARENT);
                            line4 = CommonLogic.drawDashedLine(currentZoomLevel, new LatLng(36, 100), new LatLng(7, 100), Color.TRANSPARENT);
                        } else {
                            line1 = CommonLogic.drawDashedLine(currentZoomLevel, new LatLng(7, 100), new LatLng(7, 140), Color.GRAY);
                            line2 = CommonLogic.drawDashedLine(currentZoomLevel, new LatLng(7, 140), new LatLng(36, 140), Color.GRAY);
                            line3 = CommonLogic.drawDashedLine(currentZoomLevel, new LatLng(36, 140), new LatLng(36, 100), Color.GRAY);
                            line4 = CommonLogic.drawDashedLine(currentZoomLevel, new LatLng(36, 100), new LatLng(7, 100), Color.GRAY);
                        }

                        emitter.onNext(new QuadRequired<>(
                                line1
                                , line2
                                , line3
                                , line4
                        ));
                        emitter.onComplete();
                    }
                })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .flatMap(new Function<QuadRequired<ArrayList<PolylineOptions>
                                , ArrayList<PolylineOptions>
                                , ArrayList<PolylineOptions>
                                , ArrayList<PolylineOptions>>
                                , ObservableSource<Object>>() {
                            @Override
                            public ObservableSource<Object> apply(@NonNull QuadRequired<ArrayList<PolylineOptions>
                                    , ArrayList<PolylineOptions>
                                    , ArrayList<PolylineOptions>
                                    , ArrayList<PolylineOptions>> quad) {
                                // Each edge's Polyline handles are published to their own
                                // LiveData, which is where refreshServiceBoundary later reads them
                                // from.
                                try {
                                    final ArrayList<Polyline> line1 = new ArrayList<>();
                                    for (PolylineOptions p : quad.getData()) {
                                        line1.add(googleMap.addPolyline(p));
                                    }
                                    gisMapViewModel.getServiceBoundary1LiveData().setValue(line1);

                                    final ArrayList<Polyline> line2 = new ArrayList<>();
                                    for (PolylineOptions p : quad.getData2()) {
                                        line2.add(googleMap.addPolyline(p));
                                    }
                                    gisMapViewModel.getServiceBoundary2LiveData().setValue(line2);

                                    final ArrayList<Polyline> line3 = new ArrayList<>();
                                    for (PolylineOptions p : quad.getData3()) {
                                        line3.add(googleMap.addPolyline(p));
                                    }
                                    gisMapViewModel.getServiceBoundary3LiveData().setValue(line3);

                                    final ArrayList<Polyline> line4 = new ArrayList<>();
                                    for (PolylineOptions p : quad.getData4()) {
                                        line4.add(googleMap.addPolyline(p));
                                    }
                                    gisMapViewModel.getServiceBoundary4LiveData().setValue(line4);
                                } catch (Exception e) {
                                    MyLog.e("MY_OB_ERROR", "", e);
                                }
                                return Observable.empty();
                            }
                        })
        );
    }

    /**
     * The inputs are read on the calling thread when the Completable is built. prepareTC turns
     * them into quads on io; on the main thread the first value picks the action: 0 adds a marker
     * and records it with its id, 1 adds a plain marker, 2 adds a polyline.
     */
    public final Completable drawTcTracks() {
        final List currentTcList = gisViewModel.getCurrentTcList();
        final HashMap tcTrackRecord = gisViewModel.getTcTrackRecord();
        // This same list object is passed to prepareTC on the io thread and appended to on the
        // main thread, and it is also the list that displayActualInfoWindow searches.
        final ArrayList<TCMarkerPair> actualPointMarkerList = gisMapViewModel.getActualPointMarkerList();
        final String language = preferenceControl.getLanguage();

        return Completable.fromObservable(
                Observable.create(new ObservableOnSubscribe<List<QuadOptional<Integer, MarkerOptions, String, PolylineOptions>>>() {
                    @Override
                    public void subscribe(@NonNull ObservableEmitter<List<QuadOptional<Integer, MarkerOptions, String, PolylineOptions>>> emitter) {
                        List<QuadOptional<Integer, MarkerOptions, String, PolylineOptions>> markerOptionsList = TCTrackUtils.prepareTC(
                                localResourceReader,
                                currentTcList,
                                tcTrackRecord,
                                SELECTED_ALL_TC,
                                actualPointMarkerList,
                                language);
                        emitter.onNext(markerOptionsList);
                        emitter.onComplete();
                    }
                })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .flatMap(new Function<List<QuadOptional<Integer, MarkerOptions, String, PolylineOptions>>
                                        , ObservableSource<Object>>() {
                            @Override
                            public ObservableSource<Object> apply(@NonNull List<QuadOptional<Integer
                                    , MarkerOptions, String, PolylineOptions>> quadList) {
                                for (QuadOptional<Integer
                                                        , MarkerOptions
                                        , String
                                        , PolylineOptions> quad
                                        : quadList) {
                                    // A null quad or a null kind is skipped, and kind values other
                                    // than 0, 1 and 2 fall through the switch and draw nothing.
                                    if (quad != null && quad.getData() != null) {
                                        switch (quad.getData()) {
                                            case 0: {
                                                final Marker tempActual = googleMap.addMarker(quad.getData2());
                                                actualPointMarkerList.add(new TCMarkerPair(quad.getData3(), tempActual));
                                                break;
                                            }
                                            case 1: {
                                                googleMap.addMarker(quad.getData2());
                                                break;
                                            }
                                            case 2: {
                                                googleMap.addPolyline(quad.getData4());
                                                break;
                                            }
                                        }
                                    }
                                }
                                // The list is published and the rendered flag is set even when no
                                // marker was added.
                                gisMapViewModel.getActualPointMarkerListLiveData().setValue(actualPointMarkerList);
                                gisViewModel.getOnTcTrackRenderedLiveData().setValue(true);
                                return Observable.empty();
                            }
                        })
        );
    }

    /**
     * Stores the preference and then pushes the value to the LiveData; this method redraws nothing
     * itself.
     */
    public void setHideServiceBoundary(boolean isHide){
        preferenceControl.setIsHideServiceBoundaryKey(isHide);
        gisViewModel.getIsHideServiceBoundaryLiveData().setValue(isHide);
    }

    /**
     * Stores the preference and then publishes the value, the same way as setHideServiceBoundary.
     */
    public void setHideHKLocation(boolean isHide){
        preferenceControl.setIsHideHkLocationKey(isHide);
        gisViewModel.getIsHideHKLocationLiveData().setValue(isHide);
    }

    /**
     * Stores the preference and then publishes the value, the same way as setHideServiceBoundary.
     */
    public void setHidePotentialTrackArea(boolean isHide){
        preferenceControl.setIsHidePotentialTrackAreaKey(isHide);
        gisViewModel.getIsHidePotentialTrackAreaLiveData().setValue(isHide);
    }

    /**
     * The helpers are created here, so they exist before onCreate and before any map callback that
     * reads strings or preferences.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        localResourceReader = new LocalResourceReader(context);
        preferenceControl = new PreferenceControl(context);
        infoWindowAdapter = new TCInfoWindowAdapter(context);
    }

    /**
     * The disposable is created here and disposed in onDestroy; once it is disposed, any later add
     * disposes the new subscription at once.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        gisMapViewModel = new ViewModelProvider(this).get(TCTrackGisMapViewModel.class);
        compositeDisposable = new CompositeDisposable();
    }

    @Override
    public void onDestroy() {
        compositeDisposable.dispose();
        super.onDestroy();
    }

    /**
     * The map is requested on every start; the null check in onMapReady keeps repeat callbacks
     * from configuring it again.
     */
    @Override
    public void onStart() {
        super.onStart();
        try {
            getMapAsync(this);
        } catch (Exception e) {
            MyLog.e("MY_OB_ERROR", "", e);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Manipulates the map once available.
     * This callback is triggered when the map is ready to be used.
     * Sets up gestures, zoom limits, the info window adapter, the camera and the map type.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        synchronized (this) { //make sure that onMapReady can only be run once
            try {
                // Only the first call stores and configures the map. The zoom is limited to
                // between 4.5 and 18, the camera starts at zoom 5, and the map-ready flag is set
                // last, so observers find a fully configured map.
                if (this.googleMap == null) {
                    this.googleMap = googleMap;
                    this.googleMap.getUiSettings().setZoomGesturesEnabled(true);
                    this.googleMap.getUiSettings().setScrollGesturesEnabled(true);
                    this.googleMap.setMinZoomPreference(4.5f);
                    this.googleMap.setMaxZoomPreference(18.0f);
                    this.googleMap.setInfoWindowAdapter(infoWindowAdapter);
                    moveCameraWithZoom(CommonLogic.HKO_LATLNG.latitude, CommonLogic.HKO_LATLNG.longitude, 5);
                    this.googleMap.setOnMarkerClickListener(this);

                    //set map type from the setting
                    this.googleMap.setMapType(HKOMapActivity.MAP_TYPE_LIST[preferenceControl.getGoogleMapTypeIndex()]);
                    gisViewModel.getIsOnMapReady().setValue(true);
                }
            } catch (Exception e) {
                MyLog.e("MY_OB_ERROR", "", e);
            }
        }
    }

    /**
     * Centres on the marker with zero offset and shows its window. Returning true consumes the
     * click, so the map's own default handling is skipped.
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        animateLatLngOffset(new LatLng(marker.getPosition().latitude
                , marker.getPosition().longitude), 0, 0);
        marker.showInfoWindow();
        return true;
    }

    public void setSharing(boolean sharing) {
        this.sharing = sharing;
    }
}
