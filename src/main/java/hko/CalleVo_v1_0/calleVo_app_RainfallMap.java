package hko.CalleVo_v1_0;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.Spinner;

import androidx.appcompat.app.AlertDialog;

import common.TouchImageView3;

import java.util.Calendar;

import unnamed.BackgroundTask;
import unnamed.ClickDispatcher;
import unnamed.ClickListenerHolder;
import unnamed.CacheFile;
import unnamed.ConfigReader;
import unnamed.DelegatingActivityBase;
import unnamed.DialogButtonListener;
import unnamed.GridIdEncoder;
import unnamed.JsonMapper2;
import unnamed.LanguageKeyBuilder;
import unnamed.FileLocator;
import unnamed.PrefsUtil;
import unnamed.SpinnerItemSelectedListener;

public final class calleVo_app_RainfallMap extends DelegatingActivityBase implements
        View.OnClickListener,
        DatePickerDialog.OnDateSetListener {

    public static final int UNSET_VALUE;

    public calleVo_app_RainfallMap currentActivity;
    public ConfigReader resourceHelper;
    public PrefsUtil appPrefs;
    public CacheFile imageFileResolver;

    // Date fields
    public int latestYear;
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
    public boolean shareEnabled;

    // Async
    public final BackgroundTask downloadTask = new BackgroundTask(this, 6);
    public final ClickListenerHolder messageHandler = new ClickListenerHolder(this, 4);

    public calleVo_app_RainfallMap() {
        super(24);
    }

    @Override
    public final void onCleanup() {
    }

    @Override
    public void onClick(View v) {
        try {
            if (v == zoomInButton) {
                // Scale the image up by 10% around its mid point
                TouchImageView3 mapView = rainfallMapView;
                Matrix matrix = new Matrix();
                // Each press multiplies the stored zoom by 1.1, so two presses give 1.21 times.
                // The new matrix replaces the old one, so any earlier panning is lost and only the
                // scale about midPoint remains.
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
                // Zoom out multiplies by 0.9, which does not undo a zoom in: 1.1 × 0.9 = 0.99. The
                // scale has no lower bound.
                float scaleX = mapView.zoomX = (float) (mapView.zoomX * 0.9);
                float scaleY = mapView.zoomY = (float) (mapView.zoomY * 0.9);
                PointF mid = mapView.midPoint;
                matrix.postScale(scaleX, scaleY, mid.x, mid.y);
                mapView.currentMatrix = matrix;
                mapView.setImageMatrix(matrix);
            } else if (v == prevHourButton) {
                // The time list is ordered newest first, so the previous hour is the next position
                // down the list; the bounds check leaves the selection unchanged at the oldest
                // entry.
                int pos = timeSpinner.getSelectedItemPosition() + 1;
                if (timeSpinner.getAdapter().getCount() > pos && pos >= 0) {
                    timeSpinner.setSelection(pos, true);
                }
            } else if (v == latestHourButton) {
                if (timeSpinner.getAdapter().getCount() > 0) {
                    timeSpinner.setSelection(0, true);
                }
            } else if (v == nextHourButton) {
                // Moving to a newer hour means stepping back toward position 0; at 0 the result is
                // -1 and the click does nothing.
                int pos = timeSpinner.getSelectedItemPosition() - 1;
                if (timeSpinner.getAdapter().getCount() > pos && pos >= 0) {
                    timeSpinner.setSelection(pos, true);
                }
            } else if (v == prevDayButton) {
                Calendar cal = Calendar.getInstance();
                // The Calendar keeps the current time of day and only the date is replaced; add()
                // then rolls across month and year ends, e.g. 1 Mar 2024 minus one day gives 29
                // Feb 2024.
                cal.set(selectedYear, selectedMonth, selectedDay);
                cal.add(Calendar.DATE, -1);
                showRainfallMapForDate(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH));
            } else if (v == latestDayButton) {
                // A field still equal to UNSET_VALUE (0) means the latest date is not known, so
                // the date comes from settings instead. Day 0 can never be valid, but month 0 is
                // January, so a latest date in January also takes this branch.
                if (latestYear != UNSET_VALUE && latestMonth != UNSET_VALUE && latestDay != UNSET_VALUE) {
                    showRainfallMapForDate(latestYear, latestMonth, latestDay);
                } else {
                    Calendar cal = Calendar.getInstance();
                    cal.setTime(settings.getCurrentDate());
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
        // Portrait is fixed, so rotation does not recreate the activity and re-run the download
        // started below.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.mainapprainfallmap);
        this.progressStyle = "progress_bar_only";
        currentActivity = this;

        // Init prefs and resource helpers
        SharedPreferences sp = getSharedPreferences("calleVo_v1.0", Context.MODE_PRIVATE);
        appPrefs = new PrefsUtil(sp);
        resourceHelper = new ConfigReader(this);

        // Resolve cache file
        imageFileResolver = FileLocator.open(this, "rainfallmap");

        // Setup map view
        rainfallMapView = (TouchImageView3) findViewById(R.id.rainfall_map_image);
        rainfallMapView.setContentDescription(localizer.getText("base_rainfall_dist_map_"));
        this.pageTitle = localizer.getText("mainApp_mainMenu_rainfall_map_");
        analytics.tracker.logScreen("rainfallmaps");

        // Setup "select date" button
        selectDateButton = (Button) findViewById(R.id.rainfall_map_select_date_btn);
        selectDateButton.setText(localizer.getText("rainfall_map_select_date_time_"));

        // Zoom buttons
        zoomInButton = (Button) findViewById(R.id.mainAppRainfallMapZoomIn_btn);
        zoomInButton.setText(resourceHelper.getResource("string", "rainfall_map_zoom_in_" + PrefsUtil.getString("lang")));
        zoomOutButton = (Button) findViewById(R.id.mainAppRainfallMapZoomOut_btn);
        zoomOutButton.setText(resourceHelper.getResource("string", "rainfall_map_zoom_out_" + PrefsUtil.getString("lang")));
        zoomInButton.setOnClickListener(this);
        zoomOutButton.setOnClickListener(this);

        // Hour/time control buttons
        controlLayout = (ViewGroup) findViewById(R.id.btn_ctrl);
        prevHourButton = (Button) findViewById(R.id.btn_prev);
        latestHourButton = (Button) findViewById(R.id.btn_latest);
        nextHourButton = (Button) findViewById(R.id.btn_next);
        prevHourButton.setText(localizer.getText("rainfall_map_prev_hour_"));
        latestHourButton.setText(localizer.getText("rainfall_map_latest_"));
        nextHourButton.setText(localizer.getText("rainfall_map_next_hour_"));
        prevHourButton.setOnClickListener(this);
        latestHourButton.setOnClickListener(this);
        nextHourButton.setOnClickListener(this);

        // Day control buttons
        controlLayout2 = (ViewGroup) findViewById(R.id.btn_ctrl2);
        prevDayButton = (Button) findViewById(R.id.btn_prev_day);
        latestDayButton = (Button) findViewById(R.id.btn_latest_day);
        nextDayButton = (Button) findViewById(R.id.btn_next_day);
        prevDayButton.setText(localizer.getText("rainfall_map_prev_day_"));
        latestDayButton.setText(localizer.getText("rainfall_map_latest_"));
        nextDayButton.setText(localizer.getText("rainfall_map_next_day_"));
        prevDayButton.setOnClickListener(this);
        latestDayButton.setOnClickListener(this);
        nextDayButton.setOnClickListener(this);

        selectDateButton.setOnClickListener(new ClickDispatcher(this, 10));

        // Spinners
        timeSpinner = (Spinner) findViewById(R.id.rainfall_map_time_options);
        chartTypeSpinner = (Spinner) findViewById(R.id.rainfall_map_options);

        // Chart type options from array resources keyed by language
        String[] chartTypes = resourceHelper.getStringArray("rainfall_map_select_type_option_" + PrefsUtil.getString("lang"));
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(
                this, android.R.layout.simple_spinner_item, chartTypes);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        chartTypeSpinner.setAdapter(adapter);

        // Read a chart type from intent extra (if any)
        Intent intent = getIntent();
        // A chart type passed in the intent overrides the saved one and is stored for later
        // visits.
        String chartTypeExtra = (intent != null) ? intent.getStringExtra("bundle_chart_type") : null;
        if (GridIdEncoder.hasText(chartTypeExtra)) {
            appPrefs.putString("rainfallMapChart", chartTypeExtra);
        }
        // With no saved value, chart 0 is used. The stored string must be a valid integer index
        // within the spinner's options, or parseInt or setSelection will fail here.
        if (PrefsUtil.getString("rainfallMapChart").equals("")) {
            appPrefs.putString("rainfallMapChart", "0");
        }
        // animate=false keeps the initial selection from looking like a user change. The listener
        // is attached only after this call.
        chartTypeSpinner.setSelection(Integer.parseInt(PrefsUtil.getString("rainfallMapChart")), false);

        // Chart type selected handling
        chartTypeSpinner.setOnItemSelectedListener(new SpinnerItemSelectedListener(this, 4));

        // Set up the date controls and download mode for the chart type, then start the download
        if (JsonMapper2.canDownload(this)) {
            String type = PrefsUtil.getString("rainfallMapChart");
            // Chart "3" downloads with type "1" and hides the day controls; only chart "4" shows
            // the date picker and day buttons. Every other chart uses type "0".
            if (type.equals("3")) {
                appPrefs.putString("rainfallMapDownloadType", "1");
                selectDateButton.setVisibility(View.INVISIBLE);
                controlLayout2.setVisibility(View.GONE);
            } else if (type.equals("4")) {
                selectDateButton.setVisibility(View.VISIBLE);
                controlLayout2.setVisibility(View.VISIBLE);
                appPrefs.putString("rainfallMapDownloadType", "0");
            } else {
                selectDateButton.setVisibility(View.INVISIBLE);
                controlLayout2.setVisibility(View.GONE);
                appPrefs.putString("rainfallMapDownloadType", "0");
            }
            // The download runs on a new thread each time, so overlapping requests are possible;
            // results come back through messageHandler.
            new Thread(downloadTask).start();
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // Items 10001 and 10002 are matched by these same IDs in onOptionsItemSelected.
        shareMenuItem = menu.add(Menu.NONE, 10001, 49, localizer.getText("label_share_"));
        shareMenuItem.setIcon(R.drawable.baseline_share_white);
        // 2 is SHOW_AS_ACTION_ALWAYS and 0 is SHOW_AS_ACTION_NEVER.
        shareMenuItem.setShowAsAction(2);
        menu.add(Menu.NONE, 10002, 51, localizer.getText("label_note_")).setShowAsAction(0);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        showRainfallMapForDate(year, monthOfYear, dayOfMonth);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == 10002) {
            startActivity(GenericRemarksActivity.newIntent(this,
                    localizer.getText("label_note_"),
                    "",
                    localizer.getText("rainfall_map_disclaimer_"),
                    true));
            overridePendingTransition(R.anim.slide_left, R.anim.slide_right);
        } else if (id == 10001) {
            // isSharing is cleared here only when an exception occurs; otherwise a later share can
            // start only after the flag is reset somewhere else.
            synchronized (this) {
                // Guard against starting the share twice
                if (!isSharing) {
                    isSharing = true;
                    try {
                        Intent share = new Intent(Intent.ACTION_SEND);
                        String path = "rainfall_distribution_map.png";
                        Uri uri = JsonMapper2.getShareUri(this, imageFileResolver.resolve(path).file);
                        // Without a share URI for the cached image, nothing is launched and
                        // isSharing stays set.
                        if (uri != null) {
                            share.setType("image/*");
                            share.putExtra(Intent.EXTRA_STREAM, uri);
                            share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            startActivityForResult(share, 1);
                        }
                    } catch (Exception ignored) {
                        isSharing = false;
                    }
                }
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final boolean onPrepareOptionsMenu(Menu menu) {
        // shareMenuItem is set in onCreateOptionsMenu, which runs before this method.
        shareMenuItem.setVisible(shareEnabled);
        return super.onPrepareOptionsMenu(menu);
    }

    /**
     * Show the rainfall map for the chosen date; if not available, show friendly alert.
     */
    public final void showRainfallMapForDate(int year, int selectedMonthZeroBased, int dayOfMonth) {
        String files = PrefsUtil.getString("rainFallMapData");
        // Calendar and DatePicker months start at 0 while the file names start at 1; e.g. month 2
        // and day 5 give "0305".
        int realMonth = selectedMonthZeroBased + 1; // Calendar months are zero-based
        String datePrefix = year + padTwoDigits(realMonth) + padTwoDigits(dayOfMonth);

        // This is a plain substring search in the stored list of files; the date has the form
        // YYYYMMDD, e.g. "20240305".
        if (files.indexOf(datePrefix) >= 0) {
            // The file name has no year, e.g. "rfmap24hrs03050000e.png", so which year it refers
            // to depends on the stored list checked above.
            String stub = "rfmap24hrs" + padTwoDigits(realMonth) + padTwoDigits(dayOfMonth) + "0000";
            if (PrefsUtil.getString("lang").equals("en")) {
                stub += "e.png";
            } else {
                stub += "c.png";
            }
            PrefsUtil.putString("rainfallMapDateTimeListLink", stub);
            PrefsUtil.putString("rainfallMapDownloadType", "1");
            new Thread(downloadTask).start();
            // The selected date is updated only when a map exists, so the previous and next day
            // buttons still step from the last date that worked.
            selectedYear = year;
            selectedMonth = selectedMonthZeroBased;
            selectedDay = dayOfMonth;
        } else {
            StringBuilder messageKey = new StringBuilder("rainfall_map_not_available_");
            String msg = LanguageKeyBuilder.getLocalizedString(appPrefs, "lang", messageKey, resourceHelper)
                    .replace("#YYYY#", year + "")
                    .replace("#MM#", padTwoDigits(realMonth))
                    .replace("#DD#", padTwoDigits(dayOfMonth));

            AlertDialog.Builder dialog = new AlertDialog.Builder(this);
            dialog.setMessage(msg);
            StringBuilder yesKey = new StringBuilder("mainApp_yes_str_");
            dialog.setPositiveButton(LanguageKeyBuilder.getLocalizedString(appPrefs, "lang", yesKey, resourceHelper),
                    new DialogButtonListener(2));
            dialog.create().show();
        }
    }

    public static String padTwoDigits(int v) {
        String s = String.valueOf(v);
        // Only values below 10 get a leading zero; a negative value would also get one, e.g. -3
        // gives "0-3".
        return (v < 10) ? ("0" + s) : s;
    }

    public final void postMessage(int what) {
        // The handler decides what each "what" value means.
        Message msg = new Message();
        msg.what = what;
        messageHandler.sendMessage(msg);
    }

    static {
        // 0 marks a date field that has not been set.
        UNSET_VALUE = 0;
    }
}
