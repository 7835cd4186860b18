/*
 * Shows a rainfall distribution map image that a background download task fetches, with controls
 * to zoom, step through times or days, pick a date, share the image and open a note. onCreate
 * builds the views, picks the chart type (an intent extra wins over the stored value) and calls
 * loadChart. loadChart sets the date controls and download type, then starts downloadTask on a new
 * thread. Messages posted to messageHandler, for example through postMessage, reach
 * handleDownloadMessage on the main thread: 1 and 4 bracket a download, 2 fills the time list and
 * requests the map, 3 shows the image. The shared state is appPrefs, whose chart, download type
 * and link keys are written before each start of the task.
 */
package hko.CalleVo_v1_0;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.Spinner;

import androidx.appcompat.app.AlertDialog;

import common.CommonLogic;
import common.ImageHelper;
import common.StorageHelper;
import common.TouchImageView3;

import hko.vo.Path;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

import org.apache.commons.lang3.StringUtils;

import unnamed.DelegatingActivityBase;
import unnamed.DialogButtonListener;
import unnamed.NamedItem;
import unnamed.RainfallMapDownloadTask;

public final class calleVo_app_RainfallMap extends DelegatingActivityBase implements
        View.OnClickListener,
        DatePickerDialog.OnDateSetListener {

    /**
     * Set to 0 in the static block. The latest date fields also start at 0, so they count as unset
     * until a chart "4" data message fills them.
     */
    public static final int UNSET_VALUE;

    /**
     * Set to this in onCreate; used as the Context for the time spinner's adapter, which is built
     * inside the handler callback.
     */
    public calleVo_app_RainfallMap currentActivity;
    /**
     * Wraps the private "calleVo_v1.0" preferences. It holds the chart choice, the time selection,
     * the download type and link, and the fetched data list ("rainFallMapData").
     */
    public readSaveData appPrefs;
    /**
     * Internal storage folder "rainfallmap". The cached "rainfall_distribution_map.png" is read
     * from here for display, sharing and the share-enabled check.
     */
    public Path imageFileResolver;
    /** The time list's data entries, in the time spinner's order (newest first). */
    public String[] timeEntries = new String[0];

    // Date fields
    public int latestYear;
    /**
     * Months here are zero-based, as in Calendar (0 is January). The latest fields are set only
     * from chart "4" data.
     */
    public int latestMonth;
    public int latestDay;
    public int selectedYear;
    public int selectedMonth;
    public int selectedDay;

    // Views
    public TouchImageView3 rainfallMapView;
    public Button zoomInButton;
    public Button zoomOutButton;
    public ViewGroup controlLayout;
    public ViewGroup controlLayout2;
    public Button prevHourButton;
    public Button latestHourButton;
    public Button nextHourButton;
    public Button prevDayButton;
    public Button latestDayButton;
    public Button nextDayButton;
    public Button selectDateButton;
    public Spinner timeSpinner;
    public Spinner chartTypeSpinner;

    // Menu
    public MenuItem shareMenuItem;
    /**
     * Set after each finished download from whether the cached image exists. onPrepareOptionsMenu
     * reads it to show or hide the share item.
     */
    public boolean shareEnabled;

    // Async
    public final RainfallMapDownloadTask downloadTask = new RainfallMapDownloadTask(this);
    /**
     * Bound to the main looper, so every download message is handled on the UI thread, whichever
     * thread sent it.
     */
    public final Handler messageHandler = new Handler(Looper.getMainLooper(), msg -> {
        handleDownloadMessage(msg);
        return true;
    });

    public calleVo_app_RainfallMap() {
        super(24);
    }

    @Override
    public void onClick(View v) {
        try {
            // The new matrix holds only a scale around midPoint, so any earlier translation in
            // currentMatrix is dropped. Each press multiplies the zoom: 1.0 becomes 1.1, then
            // 1.21.
            if (v == zoomInButton) {
                // Scale the image up by 10% around its mid point
                TouchImageView3 mapView = rainfallMapView;
                Matrix matrix = new Matrix();
                float scaleX = mapView.zoomX = (float) (mapView.zoomX * 1.1);
                float scaleY = mapView.zoomY = (float) (mapView.zoomY * 1.1);
                PointF mid = mapView.midPoint;
                matrix.postScale(scaleX, scaleY, mid.x, mid.y);
                mapView.currentMatrix = matrix;
                mapView.setImageMatrix(matrix);
            } else if (v == zoomOutButton) {
                // Scale the image down by 10% around its mid point
                TouchImageView3 mapView = rainfallMapView;
                Matrix matrix = new Matrix();
                // Zoom out multiplies by 0.9, which does not undo zoom in exactly: 1.0 × 1.1 × 0.9
                // = 0.99, so repeated in/out pairs drift smaller.
                float scaleX = mapView.zoomX = (float) (mapView.zoomX * 0.9);
                float scaleY = mapView.zoomY = (float) (mapView.zoomY * 0.9);
                PointF mid = mapView.midPoint;
                matrix.postScale(scaleX, scaleY, mid.x, mid.y);
                mapView.currentMatrix = matrix;
                mapView.setImageMatrix(matrix);
            } else if (v == prevHourButton) {
                // The time list is sorted newest first, so the previous hour is one position
                // further down. Example: with position 0 selected and 5 entries, pos is 1; at the
                // last entry, pos equals the count and nothing happens.
                int pos = timeSpinner.getSelectedItemPosition() + 1;
                if (timeSpinner.getAdapter().getCount() > pos && pos >= 0) {
                    timeSpinner.setSelection(pos, true);
                }
            } else if (v == latestHourButton) {
                // Selecting a position fires the time spinner's listener, which downloads that
                // entry only if it differs from the stored selection.
                if (timeSpinner.getAdapter().getCount() > 0) {
                    timeSpinner.setSelection(0, true);
                }
            } else if (v == nextHourButton) {
                // The next (newer) hour is one position up; at position 0, pos becomes -1 and is
                // rejected.
                int pos = timeSpinner.getSelectedItemPosition() - 1;
                if (timeSpinner.getAdapter().getCount() > pos && pos >= 0) {
                    timeSpinner.setSelection(pos, true);
                }
            } else if (v == prevDayButton) {
                // Calendar.add rolls over months and years: year 2024, month 0, day 1 minus one
                // day gives 2023, month 11, day 31.
                Calendar cal = Calendar.getInstance();
                cal.set(selectedYear, selectedMonth, selectedDay);
                cal.add(Calendar.DATE, -1);
                showRainfallMapForDate(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH));
            } else if (v == latestDayButton) {
                // The latest date is known only after chart "4" data arrived. Otherwise the date
                // from preferenceControl.getHKODate() is used.
                if (latestYear != UNSET_VALUE && latestMonth != UNSET_VALUE && latestDay != UNSET_VALUE) {
                    showRainfallMapForDate(latestYear, latestMonth, latestDay);
                } else {
                    Calendar cal = Calendar.getInstance();
                    cal.setTime(preferenceControl.getHKODate());
                    showRainfallMapForDate(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH));
                }
            } else if (v == nextDayButton) {
                Calendar cal = Calendar.getInstance();
                cal.set(selectedYear, selectedMonth, selectedDay);
                cal.add(Calendar.DATE, 1);
                showRainfallMapForDate(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH));
            }
        } catch (Exception ignored) {
            // Failures from the controls are ignored
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The screen is locked to portrait.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.mainapprainfallmap);
        this.refreshButtonMode = REFRESH_BUTTON_PROGRESS_BAR_ONLY;
        currentActivity = this;

        // Init prefs and resource helpers
        SharedPreferences sp = getSharedPreferences("calleVo_v1.0", Context.MODE_PRIVATE);
        appPrefs = new readSaveData(sp);

        // Resolve cache file
        imageFileResolver = StorageHelper.getInternalPath(this, "rainfallmap");

        // Setup map view
        rainfallMapView = (TouchImageView3) findViewById(R.id.rainfall_map_image);
        rainfallMapView.setContentDescription(localResReader.getResString("base_rainfall_dist_map_"));
        this.pageName = localResReader.getResString("mainApp_mainMenu_rainfall_map_");

        // Setup "select date" button
        selectDateButton = (Button) findViewById(R.id.rainfall_map_select_date_btn);
        selectDateButton.setText(localResReader.getResString("rainfall_map_select_date_time_"));

        // Zoom buttons
        zoomInButton = (Button) findViewById(R.id.mainAppRainfallMapZoomIn_btn);
        // The label key carries the language code read from appPrefs, and the lookup ignores the
        // language, so the suffix picks the text.
        zoomInButton.setText(localResReader.getResStrIgnoreLang("rainfall_map_zoom_in_" + appPrefs.readData("lang")));
        zoomOutButton = (Button) findViewById(R.id.mainAppRainfallMapZoomOut_btn);
        zoomOutButton.setText(localResReader.getResStrIgnoreLang("rainfall_map_zoom_out_" + appPrefs.readData("lang")));
        zoomInButton.setOnClickListener(this);
        zoomOutButton.setOnClickListener(this);

        // Hour/time control buttons
        controlLayout = (ViewGroup) findViewById(R.id.btn_ctrl);
        prevHourButton = (Button) findViewById(R.id.btn_prev);
        latestHourButton = (Button) findViewById(R.id.btn_latest);
        nextHourButton = (Button) findViewById(R.id.btn_next);
        prevHourButton.setText(localResReader.getResString("rainfall_map_prev_hour_"));
        latestHourButton.setText(localResReader.getResString("rainfall_map_latest_"));
        nextHourButton.setText(localResReader.getResString("rainfall_map_next_hour_"));
        prevHourButton.setOnClickListener(this);
        latestHourButton.setOnClickListener(this);
        nextHourButton.setOnClickListener(this);

        // Day control buttons
        controlLayout2 = (ViewGroup) findViewById(R.id.btn_ctrl2);
        prevDayButton = (Button) findViewById(R.id.btn_prev_day);
        latestDayButton = (Button) findViewById(R.id.btn_latest_day);
        nextDayButton = (Button) findViewById(R.id.btn_next_day);
        prevDayButton.setText(localResReader.getResString("rainfall_map_prev_day_"));
        latestDayButton.setText(localResReader.getResString("rainfall_map_latest_"));
        nextDayButton.setText(localResReader.getResString("rainfall_map_next_day_"));
        prevDayButton.setOnClickListener(this);
        latestDayButton.setOnClickListener(this);
        nextDayButton.setOnClickListener(this);

        // The picker opens on the currently selected date; its result comes back through
        // onDateSet.
        selectDateButton.setOnClickListener(v -> new DatePickerDialog(this, this, selectedYear, selectedMonth, selectedDay).show());

        // Spinners
        timeSpinner = (Spinner) findViewById(R.id.rainfall_map_time_options);
        chartTypeSpinner = (Spinner) findViewById(R.id.rainfall_map_options);

        // Chart type options from array resources keyed by language
        String[] chartTypes = localResReader.getResStringArrayIgnoreLang("rainfall_map_select_type_option_" + appPrefs.readData("lang"));
        // The adapter positions match chart type codes. The stored "rainfallMapChart" value is the
        // chosen position written as a string.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(
                this, android.R.layout.simple_spinner_item, chartTypes);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        chartTypeSpinner.setAdapter(adapter);

        // Read a chart type from intent extra (if any)
        Intent intent = getIntent();
        // A non-empty extra replaces the stored chart type and is saved, so it also applies to
        // later visits.
        String chartTypeExtra = (intent != null) ? intent.getStringExtra("bundle_chart_type") : null;
        if (StringUtils.isNotEmpty(chartTypeExtra)) {
            appPrefs.saveData("rainfallMapChart", chartTypeExtra);
        }
        // No stored chart type defaults to "0".
        if (appPrefs.readData("rainfallMapChart").equals("")) {
            appPrefs.saveData("rainfallMapChart", "0");
        }
        // The stored value must parse as an int, or parseInt throws. The listener is attached
        // after this, and it skips a position equal to the stored one.
        chartTypeSpinner.setSelection(Integer.parseInt(appPrefs.readData("rainfallMapChart")), false);

        // Chart type selected handling: the chosen chart is stored and loaded.
        chartTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The spinner also reports the selection it was set to; only a new chart loads.
                if (!String.valueOf(position).equals(appPrefs.readData("rainfallMapChart"))) {
                    appPrefs.saveData("rainfallMapChart", String.valueOf(position));
                    loadChart();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // The first download starts here, because setting the initial selection does not load a
        // chart.
        loadChart();
    }

    /**
     * Sets up the date controls and download mode for the stored chart type, then starts the
     * download.
     */
    public final void loadChart() {
        // With no network nothing changes and no download starts.
        if (CommonLogic.isNetworkConnected(this)) {
            String type = appPrefs.readData("rainfallMapChart");
            // Chart "3" uses download type "1" and hides the date controls. Chart "4" shows them
            // with type "0". Every other chart hides them with type "0".
            if (type.equals("3")) {
                appPrefs.saveData("rainfallMapDownloadType", "1");
                selectDateButton.setVisibility(View.INVISIBLE);
                controlLayout2.setVisibility(View.GONE);
            } else if (type.equals("4")) {
                selectDateButton.setVisibility(View.VISIBLE);
                controlLayout2.setVisibility(View.VISIBLE);
                appPrefs.saveData("rainfallMapDownloadType", "0");
            } else {
                selectDateButton.setVisibility(View.INVISIBLE);
                controlLayout2.setVisibility(View.GONE);
                appPrefs.saveData("rainfallMapDownloadType", "0");
            }
            new Thread(downloadTask).start();
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // Item id 10001 is share and 10002 is the note. onOptionsItemSelected checks these same
        // ids.
        shareMenuItem = menu.add(Menu.NONE, 10001, 49, localResReader.getResString("label_share_"));
        shareMenuItem.setIcon(R.drawable.baseline_share_white);
        shareMenuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        menu.add(Menu.NONE, 10002, 51, localResReader.getResString("label_note_")).setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        showRainfallMapForDate(year, monthOfYear, dayOfMonth);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The note screen shows the localized disclaimer text under the note label.
        if (id == 10002) {
            startActivity(GenericRemarksActivity.newIntent(this,
                    localResReader.getResString("label_note_"),
                    "",
                    localResReader.getResString("rainfall_map_disclaimer_"),
                    true));
            overridePendingTransition(R.anim.slide_left, R.anim.slide_right);
        } else if (id == 10001) {
            // isShareIntentDisplayed is cleared here only when an exception occurs; otherwise a
            // later share can start only after the flag is reset somewhere else.
            synchronized (this) {
                // Guard against starting the share twice
                if (!isShareIntentDisplayed) {
                    isShareIntentDisplayed = true;
                    try {
                        Intent share = new Intent(Intent.ACTION_SEND);
                        String path = "rainfall_distribution_map.png";
                        Uri uri = CommonLogic.getFileUri(this, imageFileResolver.getFile(path));
                        // Without a share URI for the cached image, nothing is launched and
                        // isShareIntentDisplayed stays set.
                        if (uri != null) {
                            share.setType("image/*");
                            share.putExtra(Intent.EXTRA_STREAM, uri);
                            share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            startActivityForResult(share, RESULT_ACTION_SEND);
                        }
                    } catch (Exception ignored) {
                        isShareIntentDisplayed = false;
                    }
                }
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final boolean onPrepareOptionsMenu(Menu menu) {
        // shareMenuItem is set in onCreateOptionsMenu. invalidateOptionsMenu in message 4 causes
        // this to run again with the new shareEnabled.
        shareMenuItem.setVisible(shareEnabled);
        return super.onPrepareOptionsMenu(menu);
    }

    /**
     * Show the rainfall map for the chosen date; if not available, show friendly alert.
     */
    public final void showRainfallMapForDate(int year, int selectedMonthZeroBased, int dayOfMonth) {
        // The data list is searched for the date as yyyyMMdd anywhere in the string. Example:
        // 2024, month 2, day 5 gives realMonth 3 and prefix "20240305".
        String files = appPrefs.readData("rainFallMapData");
        int realMonth = selectedMonthZeroBased + 1; // Calendar months are zero-based
        String datePrefix = year + padTwoDigits(realMonth) + padTwoDigits(dayOfMonth);

        if (files.indexOf(datePrefix) >= 0) {
            // The file name holds only month and day. For the example, English gives
            // "rfmap24hrs03050000e.png" and other languages "…c.png". The year only serves the
            // availability check.
            String stub = "rfmap24hrs" + padTwoDigits(realMonth) + padTwoDigits(dayOfMonth) + "0000";
            if (appPrefs.readData("lang").equals("en")) {
                stub += "e.png";
            } else {
                stub += "c.png";
            }
            appPrefs.saveData("rainfallMapDateTimeListLink", stub);
            appPrefs.saveData("rainfallMapDownloadType", "1");
            new Thread(downloadTask).start();
            // The selected date changes only when a map exists. After an unavailable day, the day
            // buttons still step from the last shown date.
            selectedYear = year;
            selectedMonth = selectedMonthZeroBased;
            selectedDay = dayOfMonth;
        } else {
            StringBuilder messageKey = new StringBuilder("rainfall_map_not_available_");
            // #YYYY#, #MM# and #DD# in the localized message are replaced with the zero-padded
            // date.
            String msg = localResReader.getResString(messageKey.toString())
                    .replace("#YYYY#", year + "")
                    .replace("#MM#", padTwoDigits(realMonth))
                    .replace("#DD#", padTwoDigits(dayOfMonth));

            AlertDialog.Builder dialog = new AlertDialog.Builder(this);
            dialog.setMessage(msg);
            StringBuilder yesKey = new StringBuilder("mainApp_yes_str_");
            dialog.setPositiveButton(localResReader.getResString(yesKey.toString()),
                    new DialogButtonListener(2));
            dialog.create().show();
        }
    }

    /**
     * Pads single digits only: 5 gives "05" and 12 gives "12".
     */
    public static String padTwoDigits(int v) {
        String s = String.valueOf(v);
        return (v < 10) ? ("0" + s) : s;
    }

    /**
     * The download's progress messages: 1 started, 2 the chart's data fetched (fills the time list
     * and downloads the latest map), 3 the map image downloaded (shown at the screen's width),
     * 4 finished.
     */
    public final void handleDownloadMessage(Message msg) {
        switch (msg.what) {
            case 1:
                doPreDownloadProcess();
                break;
            case 2: {
                final String rainfallMapChart = appPrefs.readData("rainfallMapChart");
                // Only chart "0" gets the hourly time list. The other charts hide the time spinner
                // and hour buttons.
                if (rainfallMapChart.equals("0")) {
                    // A list is built only when splitting on '@' gives more than two pieces. Each
                    // piece's characters 5–16 are parsed as yyyyMMddHHmm, and pieces that are too
                    // short or don't parse are skipped.
                    final String[] rainfall_map = appPrefs.readData("rainFallMapData").split("@");
                    final List<NamedItem> rainfallDateTimeList = new LinkedList<>();
                    final SimpleDateFormat timeForRainfallMapDateTimeList = new SimpleDateFormat("yyyyMMddHHmm", Locale.ENGLISH);
                    if (rainfall_map.length > 2) {
                        for (String eachValue : rainfall_map) {
                            try {
                                NamedItem item = new NamedItem();
                                item.name = eachValue;
                                item.date = timeForRainfallMapDateTimeList.parse(eachValue.substring(5, 17));
                                rainfallDateTimeList.add(item);
                            } catch (Exception ignored) {
                            }
                        }
                    }
                    // Sorted by date, newest first, so spinner positions follow time order
                    // rather than the stored order.
                    Collections.sort(rainfallDateTimeList, (a, b) -> b.date.compareTo(a.date));
                    // Labels and timeEntries stay parallel, so a spinner position indexes both.
                    // Characters 13–14 and 15–16 give HH:mm, then 11–12, 9–10 and 5–8 give
                    // dd/MM/yyyy, e.g. "14:30,05/03/2024".
                    final String[] listOfURL = new String[rainfallDateTimeList.size()];
                    timeEntries = new String[rainfallDateTimeList.size()];
                    for (int i = 0; i < listOfURL.length; i++) {
                        String eachValue = rainfallDateTimeList.get(i).name;
                        timeEntries[i] = eachValue;
                        // The label is shown as "HH:mm,dd/MM/yyyy".
                        listOfURL[i] = eachValue.substring(13, 15) + ":" + eachValue.substring(15, 17) + "," + eachValue.substring(11, 13)
                                + "/" + eachValue.substring(9, 11) + "/" + eachValue.substring(5, 9);
                    }
                    // Each new data list resets the stored selection to 0, the newest entry. The
                    // selection below therefore matches the stored value, and the listener does
                    // not download again.
                    appPrefs.saveData("rainfallMapDateTimeList", "0");
                    timeSpinner.setVisibility(View.VISIBLE);
                    controlLayout.setVisibility(View.VISIBLE);
                    ArrayAdapter<String> timeSpinnerAdapter = new ArrayAdapter<>(currentActivity, android.R.layout.simple_spinner_item, listOfURL);
                    timeSpinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    timeSpinner.setAdapter(timeSpinnerAdapter);
                    timeSpinner.setSelection(Integer.parseInt(appPrefs.readData("rainfallMapDateTimeList")), false);
                    // A chosen time downloads that time's map; the selection set above does not.
                    timeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                            // The bounds check guards against a position outside the current
                            // timeEntries. Equal positions are skipped because the spinner also
                            // reports selections set in code.
                            if (position >= 0 && position < timeEntries.length
                                    && !String.valueOf(position).equals(appPrefs.readData("rainfallMapDateTimeList"))) {
                                appPrefs.saveData("rainfallMapDateTimeList", String.valueOf(position));
                                // The link saved is the full entry text, not the displayed label.
                                appPrefs.saveData("rainfallMapDateTimeListLink", timeEntries[position]);
                                appPrefs.saveData("rainfallMapDownloadType", "1");
                                new Thread(downloadTask).start();
                            }
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> parent) {
                        }
                    });
                } else {
                    timeSpinner.setVisibility(View.INVISIBLE);
                    controlLayout.setVisibility(View.GONE);
                }

                // After the list is set up, the map for the first '@' entry of the data is
                // requested, still only when online.
                if (CommonLogic.isNetworkConnected(this)) {
                    final String rainfall_map = StringUtils.trimToEmpty(appPrefs.readData("rainFallMapData"));
                    if (rainfallMapChart.equals("4")) {
                        // For chart "4" the first entry starts with yyyyMMdd, which becomes both
                        // the selected and the latest date. Example: "20240305…" gives 2024, month
                        // 2, day 5 and the file "rfmap24hrs03050000" plus "e.png" or "c.png".
                        selectedYear = Integer.parseInt(rainfall_map.split("@")[0].substring(0, 4));
                        selectedMonth = Integer.parseInt(rainfall_map.split("@")[0].substring(4, 6)) - 1;
                        selectedDay = Integer.parseInt(rainfall_map.split("@")[0].substring(6, 8));
                        latestYear = selectedYear;
                        latestMonth = selectedMonth;
                        latestDay = selectedDay;
                        final String rainfallMapFileName = "rfmap24hrs" + rainfall_map.split("@")[0].substring(4, 8) + "0000";
                        final String fileName = appPrefs.readData("lang").equals("en") ? rainfallMapFileName.concat("e.png") : rainfallMapFileName.concat("c.png");
                        appPrefs.saveData("rainfallMapDateTimeListLink", fileName);
                    } else {
                        // Every chart other than "4" uses the first entry's text itself as the
                        // link.
                        appPrefs.saveData("rainfallMapDateTimeListLink", rainfall_map.split("@")[0]);
                    }
                    appPrefs.saveData("rainfallMapDownloadType", "1");
                    new Thread(downloadTask).start();
                }
                break;
            }
            case 3: {
                // The display width is read on the main thread before the work moves to the io
                // scheduler.
                final File mapImage = imageFileResolver.getFile("rainfall_distribution_map.png");
                final int displayWidth = getWindowManager().getDefaultDisplay().getWidth();
                // The file is scaled to the display width in the background, and the view is
                // updated back on the main thread.
                Disposable observer = Observable.fromCallable(() -> ImageHelper.scaleImageByWidth(BitmapFactory.decodeFile(mapImage.getAbsolutePath()), displayWidth))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(rainfallMapView::setImageBitmap, Functions.emptyConsumer());
                // The subscription is kept in onCreateDisposable, so it can be disposed with the
                // other subscriptions held there.
                onCreateDisposable.add(observer);
                break;
            }
            case 4:
                doPostDownloadProcess();
                // Share becomes available only once the cached image file exists, whether or not
                // this download produced it.
                shareEnabled = imageFileResolver.getFile("rainfall_distribution_map.png").exists();
                invalidateOptionsMenu();
                break;
        }
    }

    /**
     * Handler.sendMessage may be called from any thread; the message is handled later on the main
     * looper by handleDownloadMessage.
     */
    public final void postMessage(int what) {
        Message msg = new Message();
        msg.what = what;
        messageHandler.sendMessage(msg);
    }

    static {
        UNSET_VALUE = 0;
    }
}
