/*
 * Shows earthquake events on a Google Map as coloured circle icons and keeps a red ring around one
 * chosen event. Setup runs in a fixed order: onCreate builds the marker lookup, the date format
 * and the disposable set, and onCreateView inflates the shared tooltip view. onViewCreated then
 * draws every icon bitmap into PNG files in the internal cache directory, and onMapReady creates
 * the two marker collections and draws the first markers. Marker drawing reads the list given to
 * setEarthquakeList and loads icons back from those files by path, so circleFilePath and the files
 * must exist first. A Timer posts a ZoomingTickAction to the main thread every 120 ms, and
 * zoomMarker swaps the ring icon among the pre-drawn frames.
 */
package hko.earthquake;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.collections.MarkerManager;

import common.AccessibilityUtils;
import common.CommonLogic;
import common.ImageHelper;
import common.MyLog;
import common.StorageHelper;
import common.TimeHelper;
import common.map.HKOSimpleMapFragment;
import common.map.NoInfoWindowAdapter;

import hko.CalleVo_v1_0.R;
import hko.vo.Earthquake;
import hko.vo.LocallyFeltEarthquake;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import markers.EarthquakeMarkerSource;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.AbstractMap;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;


import org.apache.commons.lang3.StringUtils;

import actions.ZoomingTickAction;

import consumers.MarkerFocusConsumer;

/**
 * Serves as the info-window adapter and click listener for the earthquake marker collection only;
 * overlay markers get a NoInfoWindowAdapter instead, as set up in onMapReady.
 */
public final class EarthquakeMapFragment extends HKOSimpleMapFragment implements GoogleMap.InfoWindowAdapter, GoogleMap.OnMarkerClickListener{

    /**
     * Number of red-ring frames written in onViewCreated, with indexes 0 to 7; zoomMarker can only
     * load a frame whose index is in that range.
     */
    public static final int MAX_ZOOMING_VAL = 8;
    public static final String LOCAL_FELT_ICON = "eqLocalFelt.png";
    public static final String LOCAL_FELT_WHITE_ICON = "eqLocalFeltW.png";

    /**
     * Links each map marker back to its event for getInfoContents; it is rebuilt on every
     * displayEarthquakeMarker, and reloadZoomLevel checks whether it is empty to decide whether
     * any event is shown.
     */
    public HashMap<Marker, Earthquake> markerEarthquakeMap;
    public List<Earthquake> earthquakeList;
    /**
     * Cached icon file names are this prefix plus a suffix, for example eq_circle_5 for the
     * magnitude-5 circle or eq_circle_redBorder for the still ring.
     */
    public static String circleFileNamePrefix = "eq_circle_";
    /**
     * Set in onViewCreated to the internal cache directory; every icon path in this class starts
     * with it, so the marker methods cannot load icons until then.
     */
    public static String circleFilePath;
    public static String circleLocalFeltNamePostfix = "localFelt";
    public static String circleRedCircleBorderPostfix = "redBorder";
    /**
     * Zoom frames join prefix, index and this postfix, e.g. eq_circle_3_redBorder.
     */
    public static String circleRedCircleZoomingPostfix = "_redBorder";
    /**
     * Magnitudes are clamped to 5..8 when choosing an icon, giving four circle files;
     * EarthquakeLogic.colors is indexed by magnitude minus 5, so it needs at least four entries.
     */
    public static Integer EQ_MAGNITUDE_CIRCLE_MAX_SIZE = 8;
    public static Integer EQ_MAGNITUDE_CIRCLE_MIN_SIZE = 5;
    /**
     * Holds the final event of the sorted list and its marker; onCreate starts it as a pair of
     * nulls, so zoomMarker does nothing until markers are drawn.
     */
    public AbstractMap.SimpleEntry<Earthquake, Marker> focusedEntry;
    /**
     * Created anew in each displayEarthquakeMarker and cancelled in onStop; a cancelled Timer
     * cannot be rescheduled, so a new one is built rather than reused.
     */
    public Timer zoomingTimer;
    public boolean isZoomUpward;
    public int curZoomingVal;
    public LatLng mapCenter;
    public MarkerManager.Collection earthquakeMarkers;
    public MarkerManager.Collection overlayMarkers;
    public TimeHelper timeHelper;
    /**
     * Markers drawn with the local-felt image, kept so refresh can switch their icon when the map
     * colour scheme changes.
     */
    public final List<Marker> localFeltMarkers = new LinkedList<>();
    public SimpleDateFormat hktDateFormat;
    /**
     * The still red ring under the final event; zoomMarker replaces its icon with the zoom frames.
     */
    public Marker redBorderMarker;
    /**
     * Inflated once in onCreateView and reused by getInfoContents for every marker, so each call
     * overwrites its text.
     */
    public View tooltipView;

    /**
     * Collects the per-tick disposables from the zooming timer; it is cleared when the timer is
     * replaced or stopped and disposed in onDestroy.
     */
    public CompositeDisposable blinkDisposable;
    public EarthquakeViewModel viewModel;

    /**
     * mapCenter starts at HKO_POSITION, so reloadZoomLevel recentres there unless
     * setMapCenterLatLng changes it.
     */
    public EarthquakeMapFragment() {
        this.mapCenter = new LatLng(HKO_POSITION.latitude, HKO_POSITION.longitude);
        isZoomUpward = true;
        curZoomingVal = 4;
    }

    /**
     * Display marker of active eq events
     */
    public void displayEarthquakeMarker() {
        // Any exception is swallowed and the map stays as far as drawing got, for example when the
        // collections are still null because onMapReady has not run yet.
        try {
            // Clears both collections, all other map objects and the marker lookup, so a redraw
            // leaves no stale markers or red ring.
            earthquakeMarkers.clear();
            overlayMarkers.clear();
            map.clear();
            markerEarthquakeMap.clear();

            if(prefControl.isEQShowHK()) {
                try {
                    //Add HK icon
                    MarkerOptions marker = new MarkerOptions();
                    marker.position(HKO_POSITION).title(localResReader.getResString("hong_kong_"));
                    overlayMarkers.addMarker(marker);
                } catch (Exception ignore) {}
            }
            if (this.earthquakeList != null) {
                // Sorts in place the very list passed to setEarthquakeList; its final element
                // after sorting receives the red ring and focusedEntry.
                Collections.sort(this.earthquakeList, new EarthquakeLogic.DateAscComparator());

                localFeltMarkers.clear();

                LocallyFeltEarthquake localFeltEarthquake = viewModel.locallyFeltLiveData.getValue();
                boolean shouldFocusOnLocalFeltEqEvent = localFeltEarthquake != null && localFeltEarthquake.isDisplay(prefControl);
                // Empty when no locally felt event should be shown, which turns off the ID match
                // below.
                String localFeltEventId = StringUtils.trimToEmpty(shouldFocusOnLocalFeltEqEvent ? localFeltEarthquake.getEvid() : null);

                Earthquake eqToFocus = null;
                for (int i=0; i<earthquakeList.size(); i++){
                    Earthquake eq = earthquakeList.get(i);
                    Marker eqMarker = addEarthquakeMarker(eq);
                    markerEarthquakeMap.put(eqMarker, eq);

                    // Both IDs are trimmed before comparing; if several events match, the later
                    // one in sorted order wins.
                    if (StringUtils.isNotEmpty(localFeltEventId) && localFeltEventId.contentEquals(StringUtils.trimToEmpty(eq.getEventID()))) {
                        eqToFocus = eq;
                    }
                    // Runs once, on the final element. For example, with three events and the
                    // second matching the local-felt ID, the second is focused while the third
                    // still gets the ring and focusedEntry.
                    if (i == earthquakeList.size()-1) {
                        // the last one
                        if (eqToFocus == null) {
                            eqToFocus = eq;
                        }
                        focusedEntry = new AbstractMap.SimpleEntry<>(eq, eqMarker);

                        // A timer from an earlier draw is stopped and its pending ticks cleared
                        // before a new one starts, so two timers never drive the ring together.
                        if (zoomingTimer != null) {
                            zoomingTimer.cancel();
                            zoomingTimer.purge();
                            zoomingTimer = null;

                            blinkDisposable.clear();
                        }
                        zoomingTimer = new Timer();
                        // No initial delay and a 120 ms period, about eight ticks a second.
                        zoomingTimer.scheduleAtFixedRate(getZoomingMarkerTimer(), 0, 120);

                        // The ring goes into the overlay collection at the final event's position.
                        addRedBorderMarker(eq.getLatLng());
                    }
                }
                // Focus is skipped only when the list is empty.
                if (eqToFocus != null) {
                    focusMarker(eqToFocus);
                }
            }
        } catch (Exception ignore){}
    }

    public void focusMarker(@Nullable Earthquake earthquake){
        try {
            if (map != null) {
                // The marker source runs on an IO thread and the consumer on the main thread, and
                // the subscription is held in onCreateDisposable from the superclass; nothing
                // happens before the map exists.
                onCreateDisposable.add(Observable.create(new EarthquakeMarkerSource(EarthquakeMapFragment.this, earthquake, 1))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new MarkerFocusConsumer(EarthquakeMapFragment.this, 0))
                );
            }
        } catch (Exception ignore){
        }
    }

    @Override
    public View getInfoWindow(@NonNull Marker marker) {
        return null;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public View getInfoContents(@NonNull Marker marker) {
        // Labels are filled from resource strings on each call because the view is shared; values
        // come from the event found in markerEarthquakeMap.
        try {
            Earthquake eq = markerEarthquakeMap.get(marker);
            if (eq != null) {
                TextView hktTxtView = tooltipView.findViewById(R.id.hkt);
                hktTxtView.setText(localResReader.getResString("earthquake_hkt_")+": ");
                TextView magTxtView = tooltipView.findViewById(R.id.magnitude);
                magTxtView.setText(localResReader.getResString("earthquake_magnitude_")+":");
                TextView latLngTxtView = tooltipView.findViewById(R.id.latlng);
                latLngTxtView.setText(localResReader.getResString("earthquake_latlng_")+":");
                TextView locationTxtView = tooltipView.findViewById(R.id.location);
                locationTxtView.setText(localResReader.getResString("earthquake_location_")+":");

                TextView hktContentTxtView = tooltipView.findViewById(R.id.hkt_content);
                hktContentTxtView.setText(hktDateFormat.format(eq.getDatetime()));
                TextView magContentTxtView = tooltipView.findViewById(R.id.magnitude_content);
                // Magnitude is truncated to one decimal, so 5.67 shows as 5.6, not 5.7.
                magContentTxtView.setText(eq.getMagnitude().setScale(1, BigDecimal.ROUND_DOWN).toPlainString());
                TextView latLngContentTxtView = tooltipView.findViewById(R.id.latlng_content);
                latLngContentTxtView.setText(EarthquakeLogic.getLatLngDisplaystring(eq.getLatLng()));
                TextView locationContentTxtView = tooltipView.findViewById(R.id.location_content);
                locationContentTxtView.setText(eq.getCityString());

                TextView localFeltContentTxtView = tooltipView.findViewById(R.id.local_felt_string);
                // Builds a newline-joined label and value text that becomes the marker title; time
                // and position use AccessibilityUtils formatting rather than the on-screen
                // strings.
                String info = String.format("%s\n%s\n%s\n%s\n%s\n%s\n%s\n%s",
                        hktTxtView.getText(), AccessibilityUtils.getHKTYearMonthDayHourMinuteDate(localResReader, timeHelper, eq.getDatetime()),
                        magTxtView.getText(), magContentTxtView.getText(),
                        latLngTxtView.getText(), AccessibilityUtils.getLatLng(localResReader, eq.getLatLng()),
                        locationTxtView.getText(), locationContentTxtView.getText());

                View localFeltContainerLayout = tooltipView.findViewById(R.id.local_felt_container);
                // An intensity above zero marks a locally felt event, so the felt section is shown
                // and its text is appended to the title. Otherwise the section is hidden and
                // emptied so text from a previous marker does not remain.
                if(eq.getIntensity() != null && eq.getIntensity().intValue() > 0)
                {
                    localFeltContainerLayout.setVisibility(View.VISIBLE);

                    localFeltContentTxtView.setText(EarthquakeLogic.getLocalFeltString(localResReader, eq.getIntensity().intValue()));
                    info = String.format("%s\n%s", info, localFeltContentTxtView.getText());
                } else {
                    localFeltContentTxtView.setText("");
                    localFeltContainerLayout.setVisibility(View.GONE);
                }
                marker.setTitle(info);
            }
            // The shared view is returned even for markers with no event; null is returned only
            // when an exception occurs.
            return tooltipView;
        } catch (Exception ignore){
        }
        return null;
    }

    public LatLng getMapCenterLatLng(){
        return mapCenter;
    }

    /**
     * Timer runs on its own background thread, so each tick posts a new ZoomingTickAction onto the
     * main thread, where map objects must be changed. The disposable is kept so pending ticks can
     * be cleared.
     */
    public TimerTask getZoomingMarkerTimer() {
        return new TimerTask() {
            @Override
            public void run() {
                Disposable disposable = Completable.fromAction(new ZoomingTickAction(EarthquakeMapFragment.this, 1))
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .subscribe();
                blinkDisposable.add(disposable);
            }
        };
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Set before onCreateView and onMapReady, which rely on this state.
        defaultZoomLevel = 4.0f;
        markerEarthquakeMap = new HashMap<>();
        focusedEntry = new AbstractMap.SimpleEntry<>(null, null);
        blinkDisposable = new CompositeDisposable();
        // The English locale keeps the format the same whatever the device language is.
        hktDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm 'HKT'", Locale.ENGLISH);

    }

    @NonNull
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent because it is only handed to the map as info-window content.
        tooltipView = inflater.inflate(R.layout.earthquake_map_tooltip, null, false);

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Unlike clear, dispose also disposes anything added later at once, which fits a fragment
        // that is ending.
        blinkDisposable.dispose();
    }

    @Override
    public void onMapReady(final GoogleMap googleMap) {
        super.onMapReady(googleMap);

        // Zoom is held between levels 2 and 9.
        googleMap.setMinZoomPreference(2.0f);
        googleMap.setMaxZoomPreference(9.0f);

        // Both collections share one MarkerManager: earthquake markers use this class for clicks
        // and info windows, while overlay markers (the HK marker and the red ring) get a
        // NoInfoWindowAdapter.
        MarkerManager markerManager = new MarkerManager(googleMap);
        earthquakeMarkers = markerManager.newCollection();
        earthquakeMarkers.setOnMarkerClickListener(this);
        earthquakeMarkers.setInfoWindowAdapter(this);

        overlayMarkers = markerManager.newCollection();
        overlayMarkers.setInfoWindowAdapter(new NoInfoWindowAdapter(getLayoutInflater()));

        // Markers are drawn only here, once the collections they need exist.
        displayEarthquakeMarker();
        reloadZoomLevel();
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Returning true stops the map's default click handling, so this method opens the info
        // window and recentres the camera itself.
        marker.showInfoWindow();

        map.animateCamera(CameraUpdateFactory.newLatLng(marker.getPosition()));

        return true;
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops the ring animation while the fragment is stopped; a new timer starts only on the
        // next displayEarthquakeMarker.
        if (zoomingTimer != null) {
            zoomingTimer.cancel();
            zoomingTimer.purge();
            zoomingTimer = null;

            blinkDisposable.clear();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        final FragmentActivity activity = requireActivity();
        // Scoped to the activity rather than to this fragment.
        this.viewModel = new ViewModelProvider(activity).get(EarthquakeViewModel.class);

        MapsInitializer.initialize(activity);
        timeHelper = new TimeHelper(activity, this.prefControl);
        // Must be set before any marker method builds icon paths.
        circleFilePath = StorageHelper.getInternalCacheFile(activity).getAbsolutePath();
        // Base icon size in pixels is 20 dp, e.g. 40 px at density 2.
        int radius = Math.round(20* activity.getResources().getDisplayMetrics().density);
        MyLog.d("MY_OB_DEBUG", "saveCircleIcon - bitmapBaseSize:"+radius);

        Paint p = new Paint();
        p.setAntiAlias(true);
        p.setStyle(Paint.Style.FILL);

        Paint borderPaint = new Paint();
        borderPaint.setAntiAlias(true);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2.0f);
        borderPaint.setColor(Color.BLACK);

        //Save the circle icon for each magnitude size
        for (int magnitude = EQ_MAGNITUDE_CIRCLE_MIN_SIZE ; magnitude <= EQ_MAGNITUDE_CIRCLE_MAX_SIZE; magnitude++) {
            String fileName = circleFileNamePrefix + magnitude;
            String filePath = String.format("%s%s%s", circleFilePath, File.separator, fileName);
            File f = new File(filePath);
            final Bitmap bitmap = Bitmap.createBitmap(radius + 4, radius + 4, Bitmap.Config.ARGB_4444);
            p.setColor(EarthquakeLogic.colors[magnitude-EQ_MAGNITUDE_CIRCLE_MIN_SIZE]);
            Canvas c = new Canvas(bitmap);
            c.drawColor(Color.TRANSPARENT);  //Clear canvas
            float cx = (radius+2) / 2F;
            float cy = cx;
            float halfRadius = radius / 2F;
            c.drawCircle(cx, cy, halfRadius, p);
            c.drawCircle(cx, cy, halfRadius, borderPaint);

            try {
                // The files are rewritten on every view creation; a failed open is only logged.
                bitmap.compress(Bitmap.CompressFormat.PNG, 50, new FileOutputStream(f));
            } catch (FileNotFoundException e) {
                MyLog.e("MY_OB_ERROR", "", e);
            }
        }

        //Save the bitmap for a red border
        Paint redCirclePaint = new Paint();
        redCirclePaint.setAntiAlias(true);
        redCirclePaint.setStyle(Paint.Style.STROKE);
        redCirclePaint.setStrokeWidth(6.0f);
        redCirclePaint.setColor(Color.RED);

        // Still ring: the bitmap is radius+4 square, e.g. 44 px, with ring radius (44-8)/2 = 18 px
        // and a 6 px red stroke.
        int radiusForRedCircle = radius + 4;
        Bitmap bitmapRedCircle = Bitmap.createBitmap(radiusForRedCircle, radiusForRedCircle, Bitmap.Config.ARGB_4444);
        Canvas bitCanvas = new Canvas(bitmapRedCircle);
        bitCanvas.drawColor(Color.TRANSPARENT);  //Clear canvas

        float ringCx = radiusForRedCircle / 2F;
        float ringCy = ringCx;
        float ringRadius = (radiusForRedCircle-8) / 2F;
        bitCanvas.drawCircle(ringCx, ringCy, ringRadius, redCirclePaint);
        String ringFileName = circleFileNamePrefix + circleRedCircleBorderPostfix;
        String filePath = String.format("%s%s%s", circleFilePath, File.separator, ringFileName);
        File ringFile = new File(filePath);
        try {
            bitmapRedCircle.compress(Bitmap.CompressFormat.PNG, 50, new FileOutputStream(ringFile));
        } catch (FileNotFoundException e) {
            MyLog.e("MY_OB_ERROR", "", e);
        }

        //Save the bitmap for a red border during zooming
        for(int i=0; i < MAX_ZOOMING_VAL; i++){
            int min = Math.round(10 * getResources().getDisplayMetrics().density);
            int frameSize = min + (int)(radius * 0.2f * (i+1));
            if(frameSize <= 0){
                frameSize = radius;
            }

            Paint zoomPaint = new Paint();
            zoomPaint.setAntiAlias(true);
            zoomPaint.setStyle(Paint.Style.STROKE);
            zoomPaint.setStrokeWidth(8.0f);
            zoomPaint.setColor(Color.RED);

            Bitmap zoomBitmap = Bitmap.createBitmap(frameSize, frameSize, Bitmap.Config.ARGB_4444);
            Canvas c = new Canvas(zoomBitmap);
            c.drawColor(Color.TRANSPARENT);  //Clear canvas

            float cx = frameSize / 2F;
            float cy = cx;
            float halfRadius = (frameSize-8) / 2F;
            c.drawCircle(cx, cy, halfRadius, redCirclePaint);
            String fileName = circleFileNamePrefix + i + circleRedCircleZoomingPostfix;
            String zoomFilePath = String.format("%s%s%s", circleFilePath, File.separator, fileName);
            File f = new File(zoomFilePath);
            try {
                zoomBitmap.compress(Bitmap.CompressFormat.PNG, 50, new FileOutputStream(f));
            } catch (FileNotFoundException e) {
                MyLog.e("MY_OB_ERROR", "", e);
            }
        }

        try{
            //Create icon for the one with local felt eq event, normal Text Color
            Bitmap localFeltBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.eq_localfelt);
            localFeltBitmap = ImageHelper.scaleImage(localFeltBitmap, radius, radius);
            FileOutputStream out = new FileOutputStream(new File(circleFilePath+File.separator+ LOCAL_FELT_ICON));
            localFeltBitmap.compress(Bitmap.CompressFormat.PNG, 50, out);
        } catch (Exception ignore){}

        try{
            //Create icon for the one with local felt eq event, white Text Color
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.eq_localfelt_w);

            bitmap = ImageHelper.scaleImage(bitmap, radius, radius);
            FileOutputStream out = new FileOutputStream(new File(circleFilePath+File.separator+ LOCAL_FELT_WHITE_ICON));
            bitmap.compress(Bitmap.CompressFormat.PNG, 50, out);
        } catch (Exception ignore){}

        // Map loading starts only after all icon files are written, so onMapReady can load them.
        this.mapViewModel.preMapAsync();
        getMapAsync(this);
    }

    /**
     * Redraws from the list set by setEarthquakeList and does nothing before the map is ready;
     * recentring is optional so a caller can keep the current camera.
     */
    public void redraw(boolean reloadZoomLevel){
        try {
            if (map != null) {
                displayEarthquakeMarker();
                if(reloadZoomLevel) {
                    reloadZoomLevel();
                }
            }
        } catch(Exception ignore){}
    }

    public void refresh(){
        try{
            // Picks the white image on a dark map and applies it to the markers already on the
            // map, with no full redraw.
            BitmapDescriptor localFeltIcon = BitmapDescriptorFactory.fromPath(
                    circleFilePath+File.separator+(CommonLogic.isMapColorDark(prefControl) ? LOCAL_FELT_WHITE_ICON : LOCAL_FELT_ICON));
            for (Marker m : localFeltMarkers) {
                m.setIcon(localFeltIcon);
            }
        } catch(Exception e){
            MyLog.e("MY_OB_ERROR", "", e);
        }
    }

    public void reloadZoomLevel() {
        // Only recentres on mapCenter, without changing the zoom, and only when at least one event
        // marker exists.
        if(!markerEarthquakeMap.isEmpty()) {
            map.animateCamera(CameraUpdateFactory.newLatLng(getMapCenterLatLng()));
        }
    }

    public void setEarthquakeList(List<Earthquake> earthquakeList) {
        // Stores the reference only; the map changes on the next displayEarthquakeMarker or
        // redraw.
        this.earthquakeList = earthquakeList;
    }

    public void setMapCenterLatLng(LatLng mapCenter) {
        this.mapCenter = mapCenter;
    }

    public final Marker addEarthquakeMarker(Earthquake eq) {
        Marker marker = null;
        try {
            // Magnitude is truncated to an integer and clamped to 5..8, so 3.7 gives eq_circle_5
            // and 9.1 gives eq_circle_8.
            String mark = circleFileNamePrefix + Math.max(EQ_MAGNITUDE_CIRCLE_MIN_SIZE, Math.min(EQ_MAGNITUDE_CIRCLE_MAX_SIZE, eq.getMagnitude().intValue()));
            boolean isLocalFelt = eq.getIntensity() != null && eq.getIntensity().intValue() > 0;
            String markerName = (isLocalFelt) ? circleFileNamePrefix + circleLocalFeltNamePostfix : mark;
            String filePath = circleFilePath + File.separator + markerName;
            MarkerOptions markerOptions = new MarkerOptions();

            // Locally felt events use the local-felt image, white or normal to match the map
            // colour, and z-index 1 to sit above ordinary circles at the default 0.
            if (eq.getIntensity() != null && eq.getIntensity().intValue() > 0)
            {
                if (CommonLogic.isMapColorDark(this.prefControl))
                {
                    markerOptions.icon(BitmapDescriptorFactory.fromPath(circleFilePath+File.separator+LOCAL_FELT_WHITE_ICON));
                } else {
                    markerOptions.icon(BitmapDescriptorFactory.fromPath(circleFilePath+File.separator+LOCAL_FELT_ICON));
                }
                markerOptions.zIndex(1.0f);
                isLocalFelt = true;
            } else {
                markerOptions.icon(BitmapDescriptorFactory.fromPath(filePath));
            }

            markerOptions.position(eq.getLatLng());
            // The icon is centred on the epicentre, and the info window opens at the icon's top
            // centre.
            markerOptions.anchor(0.5f, 0.5f);
            markerOptions.infoWindowAnchor(0.5f, 0.0f);
            marker = earthquakeMarkers.addMarker(markerOptions);

            if(isLocalFelt){
                localFeltMarkers.add(marker);
            }
        } catch (Exception e) {
            // On failure only a debug log is written and null is returned.
            MyLog.d("cannot load image", "", e);
        }
        return marker;
    }

    public final void addRedBorderMarker(LatLng latLng){
        try {
            String filePath = circleFileNamePrefix + circleRedCircleBorderPostfix;
            String fullName = circleFilePath + File.separator + filePath;
            MarkerOptions marker = new MarkerOptions();
            marker.icon(BitmapDescriptorFactory.fromPath(fullName));
            marker.position(latLng);
            marker.anchor(0.5f, 0.5f);
            // A z-index of -1 puts the ring beneath the event circle at the same position.
            marker.zIndex(-1.0f);

            // Kept so zoomMarker can change this marker's icon.
            redBorderMarker = overlayMarkers.addMarker(marker);
        } catch (Exception e) {
            MyLog.d("cannot load image", "", e);
        }
    }

    /**
     * val picks the frame file eq_circle_<val>_redBorder, and only 0 to MAX_ZOOMING_VAL-1 were
     * written; the method does nothing until a focused event and a ring marker exist.
     */
    public void zoomMarker(int val){
        try {
            if (focusedEntry != null) {
                Earthquake eq = focusedEntry.getKey();
                if (eq != null && redBorderMarker != null) {
                    String filePath = circleFileNamePrefix + val + circleRedCircleZoomingPostfix;
                    String fullName = circleFilePath + File.separator + filePath;
                    redBorderMarker.setIcon(BitmapDescriptorFactory.fromPath(fullName));
                }
            }
        } catch (Exception e) {
            MyLog.e("MY_OB_ERROR", "", e);
        }
    }
}
