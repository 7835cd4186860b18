/*
 * Dispatches Android messages for one of several screens, chosen once by the kind set in each
 * constructor, with target holding the object acted on. Kind 0 passes dialog button messages to
 * the click listener carried in the message or dismisses a dialog. Kind 1 attaches an adapter to a
 * preference fragment, and kind 2 calls into a map view. Kind 3 loads and fits a chart image, and
 * any other kind drives a rainfall map screen. The chart and rainfall paths share state through
 * string preferences read and written via KindedHelper, and the rainfall download runs on a new
 * thread.
 */
package unnamed;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.ArrayAdapter;

import androidx.preference.PreferenceGroupAdapter;

import hk.gov.nordatia.android.maps.views.MapView;

import hko.CalleVo_v1_0.calleVo_app_ImageZoom;
import hko.CalleVo_v1_0.calleVo_app_RainfallMap;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.LinkedList;
import java.util.Locale;

public final class ObservatoryHandler extends Handler {
    // Selects which kind of target this handler serves.
    public final int kind;
    /**
     * Cast according to kind: a weak reference to a dialog for 0, the preference fragment for 1, a
     * MapView for 2, and the activity otherwise.
     */
    public Object target;

    @Override
    @SuppressWarnings("unchecked")
    public final void handleMessage(final Message msg) {
        // The kind fixed at construction picks the branch and so the type target is cast to, so
        // kind and target type must agree.
        switch (this.kind) {
            case 0 -> {
                switch (msg.what) {
                    // The three dialog button codes pass the button code to the listener carried
                    // in msg.obj, along with the dialog from the weak reference in target, which
                    // may already have been cleared.
                    case DialogInterface.BUTTON1,
                            DialogInterface.BUTTON2,
                            DialogInterface.BUTTON3 -> {
                        ((DialogInterface.OnClickListener) msg.obj).onClick(((WeakReference<DialogInterface>) this.target).get(), msg.what);
                    }
                    // Here msg.obj carries the dialog itself rather than a listener.
                    case 1 -> {
                        ((DialogInterface) msg.obj).dismiss();
                    }
                }
            }
            case 1 -> {
                // Only message 1 is handled, and nothing is attached when g0.g is null.
                if (msg.what == 1) {
                    var fragment = (androidx.preference.i) this.target;
                    var root = fragment.g0.g;
                    if (root != null) {
                        fragment.h0.setAdapter(new PreferenceGroupAdapter(root));
                        root.j();
                    }
                }
            }
            case 2 -> {
                if (msg.what == 0) {
                    var mapView = (MapView) this.target;
                    // A null map view turns message 0 into a no-op.
                    if (mapView != null) {
                        mapView.b();
                    }
                }
            }
            case 3 -> {
                var zoom = (calleVo_app_ImageZoom) this.target;
                switch (msg.what) {
                    // Message 1 only calls onChartRequested, and message 2 loads and scales the
                    // chart.
                    case 1 -> zoom.onChartRequested();
                    case 2 -> {
                        try {
                            final var displayWidth = (double) zoom.getWindowManager().getDefaultDisplay().getWidth();
                            // getClass() throws NullPointerException only when prefs is null, so
                            // it acts as a null check before the static preference read; here the
                            // catch below swallows it.
                            zoom.prefs.getClass();
                            // The radiationChart preference supplies the file path, and decodeFile
                            // returns null when it cannot decode, which skips the scaling.
                            zoom.bitmap = BitmapFactory.decodeFile(KindedHelper.getPreference("radiationChart"));
                            if (zoom.bitmap != null) {
                                final var oldBmpWidth = zoom.bitmap.getWidth();
                                final var oldBmpHeight = zoom.bitmap.getHeight();
                                final var newBmpWidth = displayWidth;
                                // Height keeps the aspect ratio using int arithmetic, multiplying
                                // before dividing and truncating: an 800x600 bitmap on a
                                // 1080-pixel-wide display gives 600*1080/800 = 810.
                                final var newBmpHeight = (double) (oldBmpHeight * (int) displayWidth / oldBmpWidth);
                                var tmpBmp = Bitmap.createBitmap(oldBmpWidth, oldBmpHeight, zoom.bitmap.getConfig());
                                var canvas = new Canvas(tmpBmp);
                                canvas.drawBitmap(zoom.bitmap, 0f, 0f, null);
                                var scaledBmp = Bitmap.createScaledBitmap(tmpBmp, (int) newBmpWidth, (int) newBmpHeight, true);
                                zoom.imageView.setImageBitmap(scaledBmp);
                            }
                        } catch (Exception ignored) {
                        }
                        // Runs both after success and after any swallowed exception, so the
                        // chart-loaded step happens even when no image was set.
                        zoom.onChartLoaded();
                    }
                }
            }
            default -> {
                var rainfallMap = (calleVo_app_RainfallMap) this.target;
                switch (msg.what) {
                    // Messages 1 and 4 post a HandlerRunnable with codes 0 and 1 to the UI thread.
                    case 1 -> rainfallMap.runOnUiThread(new HandlerRunnable(this, 0));
                    case 2 -> {
                        rainfallMap.appPrefs.getClass();
                        final var rainfallMapChart = KindedHelper.getPreference("rainfallMapChart");
                        // Chart type "0" shows a time spinner built from the stored data, and any
                        // other type hides the spinner and its controls.
                        if (rainfallMapChart.equals("0")) {
                            rainfallMap.appPrefs.getClass();
                            // rainFallMapData is an @-separated list of entries, and the spinner
                            // items are built only when there are more than two entries.
                            final var rainfall_map = KindedHelper.getPreference("rainFallMapData").split("@");
                            final var rainfallDateTimeList = new LinkedList<NamedItem>();
                            final var timeForRainfallMapDateTimeList = new SimpleDateFormat("yyyyMMddHHmm", Locale.ENGLISH);
                            if (rainfall_map.length > 2) {
                                String mm, dd, hh, min;
                                for (var eachValue : rainfall_map) {
                                    try {
                                        // Within an entry, characters 5–8 give the year, 9–10 the
                                        // month, 11–12 the day, 13–14 the hour and 15–16 the
                                        // minute; entries shorter than 17 characters are skipped.
                                        mm = eachValue.substring(9, 11);
                                        dd = eachValue.substring(11, 13);
                                        hh = eachValue.substring(13, 15);
                                        min = eachValue.substring(15, 17);
                                    } catch (Exception ignored) {
                                        continue;
                                    }
                                    try {
                                        var yyyy = eachValue.substring(5, 9);
                                        // The label reads hh:min,dd/mm/yyyy, and the same digits
                                        // joined as yyyyMMddHHmm are parsed into the item's date;
                                        // an entry that fails to parse is dropped.
                                        var display = hh + ":" + min + "," + dd + "/" + mm + "/" + yyyy;
                                        var date = timeForRainfallMapDateTimeList.parse(yyyy + mm + dd + hh + min);
                                        var item = new NamedItem();
                                        item.label = display;
                                        item.date = date;
                                        rainfallDateTimeList.add(item);
                                    } catch (Exception ignored) {
                                    }
                                }
                            }
                            // Items are ordered by SortComparator with code 19 before their labels
                            // are copied out, so the spinner follows that order rather than the
                            // stored one.
                            Collections.sort(rainfallDateTimeList, new SortComparator(19));
                            final var urlList = new LinkedList<String>();
                            for (var eachNamedItem : rainfallDateTimeList) {
                                urlList.add(eachNamedItem.label);
                            }
                            final var listOfURL = urlList.toArray(new String[0]);
                            rainfallMap.appPrefs.getClass();
                            // The selection index is written as 0 just before it is read back for
                            // setSelection, so the spinner starts on its first item.
                            KindedHelper.putPreference("rainfallMapDateTimeList", "0");
                            rainfallMap.appPrefs.getClass();
                            final var latestRainfallMapImage = KindedHelper.getPreference("rainFallMapData").split("@");
                            // The download link comes from the first raw stored entry, not from
                            // the first sorted item.
                            KindedHelper.putPreference("rainfallMapDateTimeListLink", latestRainfallMapImage[0]);
                            rainfallMap.timeSpinner.setVisibility(View.VISIBLE);
                            rainfallMap.controlLayout.setVisibility(View.VISIBLE);
                            var timeSpinnerAdapter = new ArrayAdapter<>(rainfallMap.currentActivity, android.R.layout.simple_spinner_item, listOfURL);
                            timeSpinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            rainfallMap.timeSpinner.setAdapter(timeSpinnerAdapter);
                            rainfallMap.appPrefs.getClass();
                            rainfallMap.timeSpinner.setSelection(Integer.parseInt(KindedHelper.getPreference("rainfallMapDateTimeList")));
                            rainfallMap.timeSpinner.setOnItemSelectedListener(new SpinnerSelectionListener(this, 5));
                        } else {
                            rainfallMap.timeSpinner.setVisibility(View.INVISIBLE);
                            rainfallMap.controlLayout.setVisibility(View.GONE);
                        }

                        // Whether or not the spinner is shown, a download starts whenever
                        // canDownload allows it.
                        if (AlertDialogBuilder.canDownload(rainfallMap)) {
                            rainfallMap.appPrefs.getClass();
                            final var rainfall_map = StringHelper.trimToEmpty(KindedHelper.getPreference("rainFallMapData"));
                            if (rainfallMapChart.equals("4")) {
                                // For chart type "4", the first entry must start with eight digits
                                // yyyyMMdd; the month is stored one lower (zero-based), and the
                                // same values also become the latest date.
                                rainfallMap.selectedYear = Integer.parseInt(rainfall_map.split("@")[0].substring(0, 4));
                                rainfallMap.selectedMonth = Integer.parseInt(rainfall_map.split("@")[0].substring(4, 6)) - 1;
                                rainfallMap.selectedDay = Integer.parseInt(rainfall_map.split("@")[0].substring(6, 8));
                                rainfallMap.latestYear = rainfallMap.selectedYear;
                                rainfallMap.latestMonth = rainfallMap.selectedMonth;
                                rainfallMap.latestDay = rainfallMap.selectedDay;
                                // The name is rfmap24hrs plus the entry's MMdd digits plus 0000,
                                // then e.png when lang is en and c.png otherwise, giving
                                // rfmap24hrsMMdd0000e.png.
                                final var rainfallMapFileName = "rfmap24hrs" + rainfall_map.split("@")[0].substring(4, 8) + "0000";
                                rainfallMap.appPrefs.getClass();
                                final var fileName = KindedHelper.getPreference("lang").equals("en") ? rainfallMapFileName.concat("e.png") : rainfallMapFileName.concat("c.png");
                                rainfallMap.appPrefs.getClass();
                                KindedHelper.putPreference("rainfallMapDateTimeListLink", fileName);
                            } else {
                                rainfallMap.appPrefs.getClass();
                                KindedHelper.putPreference("rainfallMapDateTimeListLink", rainfall_map.split("@")[0]);
                            }
                            rainfallMap.appPrefs.getClass();
                            // The link and download type preferences are both written before
                            // downloadTask starts on its new thread.
                            KindedHelper.putPreference("rainfallMapDownloadType", "1");
                            new Thread(rainfallMap.downloadTask).start();
                        }
                    }
                    case 3 -> {
                        final var imageView = rainfallMap.rainfallMapView;
                        final var mapImageFH = rainfallMap.imageFileResolver.getFile("rainfall_distribution_map.png");
                        // Throws NullPointerException if the view is missing, before any
                        // subscription is made.
                        imageView.getClass();
                        final var displayWidth = (double) rainfallMap.getWindowManager().getDefaultDisplay().getWidth();
                        final var disposables = rainfallMap.disposables;
                        // The file is emitted on the main thread, scaled to the display width on
                        // the background scheduler, and delivered back on the main thread for the
                        // view update.
                        final var mapImageStream = ReactiveStream.of(mapImageFH).subscribeOn(UiSchedulers.mainThread()).observeOn(SchedulerPool.background).map(new ScaleToWidth(displayWidth)).observeOn(UiSchedulers.mainThread());
                        // A success updates the view through ViewUpdateAction with code 8, errors
                        // go to ErrorAction with code 15, and completion does nothing.
                        final var observer = new CallbackObserver(new ViewUpdateAction(imageView, 8), new ErrorAction(15), RxFunctions.NO_OP_ACTION);
                        mapImageStream.subscribe(observer);
                        // Adding the observer to the activity's disposables keeps this
                        // subscription tracked with the activity's others.
                        disposables.add(observer);
                    }
                    case 4 -> rainfallMap.runOnUiThread(new HandlerRunnable(this, 1));
                }
            }
        }
    }

    /**
     * Binds to the calling thread's looper; target stays null and must be set to a WeakReference
     * of the dialog before button messages arrive.
     */
    public ObservatoryHandler() {
        this.kind = 0;
    }

    /**
     * Uses the given looper instead of the calling thread's.
     */
    public ObservatoryHandler(androidx.preference.i parent, Looper looper) {
        super(looper);
        this.kind = 1;
        this.target = parent;
    }

    public ObservatoryHandler(MapView mapView) {
        this.kind = 2;
        this.target = mapView;
    }

    /**
     * msgType becomes kind directly: 3 selects the image-zoom branch, and any value other than 0
     * to 3 selects the rainfall branch.
     */
    public ObservatoryHandler(BaseActivity activity, int msgType) {
        this.kind = msgType;
        this.target = activity;
    }
}
