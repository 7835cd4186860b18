/*
 * Builds the earthquake list screen around one shared list, earthquakes, which backs the row
 * adapter and is indexed by the row click handler. onCreate wires the headings, the hidden map
 * fragment and the sort spinner, then calls load. onRestart calls load again, so choices made on
 * the filter screen apply on return. load downloads and parses the feed on the IO scheduler,
 * filters it by the kept preferences and sorts it, then on the main thread replaces the list and
 * hands a copy to the map. Changing the sort only re-sorts the shown list in place.
 */
package hko.earthquake;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import hko.CalleVo_v1_0.CalleVoFragmentActivity;
import hko.CalleVo_v1_0.R;
import hko.vo.Earthquake;
import hko.vo.EarthquakeReport;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;

import java.io.ByteArrayInputStream;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * The earthquake screen: the list of recent earthquakes (earthquake_list), newest first, read
 * from the earthquake feed with EarthquakeParser; the Hilt component injects its downloadHelper
 * and downloadData. The list keeps the events the filter screen's choices let through, in the
 * kept sort order (eq_sort_option: newest first, nearest to Hong Kong first, strongest first).
 * Tapping an event shows the earthquake map over the list with that event's details (its info
 * window) open; back returns to the list.
 */
public final class EarthquakeActivity extends CalleVoFragmentActivity {
    /**
     * Backs the adapter and the click handler by position; it is changed only on the main thread,
     * each time followed by notifyDataSetChanged.
     */
    public final List<Earthquake> earthquakes = new ArrayList<>();
    private final EarthquakeListAdapter adapter = new EarthquakeListAdapter();
    public EarthquakeMapFragment mapFragment;
    /**
     * Indexed by the sort spinner position and by the stored sort option, so its order must match
     * eq_sorting_options_array_: 0 newest first, 1 nearest first with unknown distances last, 2
     * largest magnitude first. A stored option above 2 would throw when indexed.
     */
    private static final List<Comparator<Earthquake>> SORTS = Arrays.asList(Collections.reverseOrder(new EarthquakeLogic.DateAscComparator()),
            Comparator.comparing(Earthquake::getDistanceFromHK, Comparator.nullsLast(Comparator.naturalOrder())), (eq1, eq2) -> eq2.getMagnitude().compareTo(eq1.getMagnitude()));

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pageName = localResReader.getResString("mainApp_mainMenu_earthquake_");
        setContentView(R.layout.earthquake_list);
        ((TextView) findViewById(R.id.mag_heading)).setText(localResReader.getResString("earthquake_magnitude_"));
        ((TextView) findViewById(R.id.location_heading)).setText(localResReader.getResString("earthquake_location_"));
        ((TextView) findViewById(R.id.datetime_heading)).setText(localResReader.getResString("earthquake_hkt_"));
        ((ListView) findViewById(R.id.eq_listview)).setAdapter(adapter);
        ((ListView) findViewById(R.id.eq_listview)).setOnItemClickListener((parent, view, position, rowId) -> {
            // Adding the show to the back stack makes back undo it, hiding the map and returning
            // to the list.
            getSupportFragmentManager().beginTransaction().show(mapFragment).addToBackStack(null).commit();
            mapFragment.setMapCenterLatLng(earthquakes.get(position).getLatLng());
            mapFragment.focusMarker(earthquakes.get(position));
        });
        // After recreation the fragment manager still holds the map fragment, so it is reused;
        // only a first start adds a new one, hidden until a row is tapped.
        mapFragment = (EarthquakeMapFragment) getSupportFragmentManager().findFragmentById(R.id.eq_map_container);
        if (mapFragment == null) {
            mapFragment = new EarthquakeMapFragment();
            getSupportFragmentManager().beginTransaction().add(R.id.eq_map_container, mapFragment).hide(mapFragment).commit();
        }
        Spinner sorting = findViewById(R.id.sorting);
        sorting.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, localResReader.getResStringArray("eq_sorting_options_array_")));
        sorting.setSelection(prefControl.getEarthquakeSortingOption());
        sorting.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long rowId) {
                prefControl.setEarthquakeSortingOption(position);
                // Sorts the shown list in place; the map keeps its own copy and is not reordered.
                Collections.sort(earthquakes, SORTS.get(position));
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        load();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // onRestart runs when the activity comes back from being stopped, such as after the filter
        // screen, so the list is rebuilt with the new filter choices.
        load();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Item id 400001 is the key onOptionsItemSelected checks; the filter item is always shown
        // in the action bar.
        menu.add(0, 400001, 0, localResReader.getResString("earthquake_filter_")).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == 400001) {
            startActivity(new Intent(this, EarthquakeFilterActivity.class));
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    private void load() {
        // The feed is read on the IO scheduler; a failed download or parse leaves the list empty.
        onCreateDisposable.add(Observable.fromCallable(() -> {
                    // The downloaded text is turned back into UTF-8 bytes because the parser reads
                    // a stream.
                    String xml = downloadData.downloadText(localResReader.getResString("earthquake_data_link_"));
                    EarthquakeReport report = new EarthquakeParser().parseEarthquakeXml(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)));
                    List<Earthquake> list = filter(report.getEqList());
                    // Sorting here, off the main thread, uses the stored option, which the spinner
                    // listener keeps in step.
                    Collections.sort(list, SORTS.get(prefControl.getEarthquakeSortingOption()));
                    return list;
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> {
                    earthquakes.clear();
                    earthquakes.addAll(list);
                    adapter.notifyDataSetChanged();
                    // The map gets a copy, so in-place sorts of earthquakes never reorder its
                    // data; it is then redrawn.
                    mapFragment.setEarthquakeList(new ArrayList<>(list));
                    mapFragment.redraw(true);
                }, throwable -> {
                    // On failure the map keeps the last list it was given; only the shown list is
                    // cleared.
                    earthquakes.clear();
                    adapter.notifyDataSetChanged();
                }));
    }

    /**
     * The events within the day range (counted back from today's midnight in "midnight" mode, so
     * 0 there means today), no farther from Hong Kong than the distance and of at least the
     * magnitude; a locally felt event is kept whatever its magnitude. A day range or distance not
     * above 0, or no magnitude, filters nothing.
     */
    private List<Earthquake> filter(List<Earthquake> all) {
        // Each of the three skip tests below stands alone, since && binds tighter than ||: an
        // event is dropped if it fails any one of them.
        boolean midnight = "midnight".equals(prefControl.getEQDayRangeFilterMode());
        long dayRange = prefControl.getEarthquakeDayRange().longValue();
        long distance = prefControl.getEarthquakeDistance().longValue();
        // A non-blank stored magnitude that is not numeric makes new BigDecimal throw inside
        // load's callable, which reaches its error handler and empties the list.
        String magnitude = prefControl.getEarthquakeMagnitude();
        Calendar from = Calendar.getInstance();
        // In midnight mode the starting point is today's local midnight rather than now.
        if (midnight) {
            from.set(Calendar.HOUR_OF_DAY, 0);
            from.set(Calendar.MINUTE, 0);
            from.set(Calendar.SECOND, 0);
            from.set(Calendar.MILLISECOND, 0);
        }
        long since = from.getTimeInMillis() - dayRange;
        List<Earthquake> list = new ArrayList<>();
        for (Earthquake earthquake : all) {
            // Example: with distance 1000, an event 1200 away or one with no distance is dropped;
            // with magnitude "5.0", an event of 4.5 is dropped unless it was locally felt.
            if ((dayRange > 0 || midnight) && earthquake.getDatetime().getTime() < since
                    || distance > 0 && (earthquake.getDistanceFromHK() == null || earthquake.getDistanceFromHK().longValue() > distance)
                    || StringUtils.isNotBlank(magnitude) && earthquake.getMagnitude().compareTo(new BigDecimal(magnitude)) < 0 && !earthquake.isLocalFelt()) {
                continue;
            }
            list.add(earthquake);
        }
        return list;
    }

    @Override
    public void setPermissions() {
    }

    /**
     * Reads the outer earthquakes list directly rather than a copy, so every change to it needs
     * notifyDataSetChanged.
     */
    public final class EarthquakeListAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return earthquakes.size();
        }

        @Override
        public Object getItem(int position) {
            return earthquakes.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the row id, so ids change when the list is re-sorted.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses a recycled row when one is offered; every field is set below, so nothing from
            // its earlier event remains.
            View row = convertView != null ? convertView : getLayoutInflater().inflate(R.layout.earthquake_listrow, parent, false);
            Earthquake earthquake = earthquakes.get(position);
            ((TextView) row.findViewById(R.id.eq_magnitude)).setText(earthquake.getMagnitude().toPlainString());
            ((TextView) row.findViewById(R.id.eq_city_string)).setText(earthquake.getCityString());
            ((TextView) row.findViewById(R.id.eq_hk_string)).setText(earthquake.getHkString());
            ((TextView) row.findViewById(R.id.eq_date)).setText(new SimpleDateFormat("yyyy-MM-dd").format(earthquake.getDatetime()));
            ((TextView) row.findViewById(R.id.eq_time)).setText(new SimpleDateFormat("HH:mm").format(earthquake.getDatetime()));
            boolean felt = earthquake.isLocalFelt();
            // Non-felt events hide the felt line and also have its text cleared.
            row.findViewById(R.id.local_felt_container).setVisibility(felt ? View.VISIBLE : View.GONE);
            ((TextView) row.findViewById(R.id.eq_local_felt_string)).setText(felt ? EarthquakeLogic.getLocalFeltString(localResReader, earthquake.getIntensity()) : "");
            return row;
        }
    }
}
