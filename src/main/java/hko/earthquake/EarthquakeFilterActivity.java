/*
 * Downloads and parses the filter settings on the IO scheduler, then builds one spinner per known
 * filter on the main thread. Each spinner starts on the stored choice or the served default and
 * writes every new selection straight to the preferences. Nothing is applied here; the list screen
 * reads the preferences when it loads again. A failed download or parse is ignored and leaves the
 * spinners empty.
 */
package hko.earthquake;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import hko.CalleVo_v1_0.CalleVoFragmentActivity;
import hko.CalleVo_v1_0.R;
import hko.vo.EarthquakeFilterCriteria;
import hko.vo.Option;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * The earthquake list filter (earthquake_filter: magnitude, distance from Hong Kong, date range).
 * The filters and their options are served as JSON (EarthquakeParser.parseEQFilterJSON); each
 * choice is kept in the preferences EarthquakeActivity filters its list with.
 */
public final class EarthquakeFilterActivity extends CalleVoFragmentActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pageName = localResReader.getResString("earthquake_filter_");
        setContentView(R.layout.earthquake_filter);
        onCreateDisposable.add(Observable.fromCallable(() -> EarthquakeParser.parseEQFilterJSON(downloadData.downloadText(localResReader.getResString("earthquake_filter_setting_link_"))))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(filters -> {
                    for (EarthquakeFilterCriteria filter : filters) {
                        showFilter(filter);
                    }
                }, Functions.emptyConsumer()));
    }

    /**
     * Fills the filter's spinner, selects the kept choice (a day range or distance not above 0, or
     * no magnitude, counts as none kept: the served default is selected) and keeps each selection.
     * Filters with other ids are ignored.
     */
    private void showFilter(EarthquakeFilterCriteria filter) {
        final String id = filter.getId();
        final List<Option<BigDecimal>> options = filter.getOptionsList();
        TextView title;
        Spinner spinner;
        BigDecimal kept;
        // Each served id selects its own title, spinner and stored value.
        if ("earthquake_time".equals(id)) {
            title = findViewById(R.id.eq_filter_date_range_title);
            spinner = findViewById(R.id.eq_filter_date_range_spinner);
            kept = prefControl.getEarthquakeDayRange();
        } else if ("disance_from_hong_kong".equals(id)) {
            title = findViewById(R.id.eq_filter_distance_from_hk_title);
            spinner = findViewById(R.id.eq_filter_distance_from_hk_spinner);
            kept = prefControl.getEarthquakeDistance();
        } else if ("magnitude".equals(id)) {
            title = findViewById(R.id.eq_filter_magnitude_title);
            spinner = findViewById(R.id.eq_filter_magnitude_spinner);
            // A blank stored magnitude becomes zero, which the selection loop treats as nothing
            // kept.
            kept = StringUtils.isBlank(prefControl.getEarthquakeMagnitude()) ? BigDecimal.ZERO : new BigDecimal(prefControl.getEarthquakeMagnitude());
        } else {
            return;
        }
        title.setText(filter.getHeading());
        List<String> names = new ArrayList<>();
        // Example: stored distance 500 with options 100, 500, 1000 selects index 1, and a stored 0
        // keeps the default index. compareTo matches 5.0 with 5.00. With duplicate values the last
        // match wins, since the loop does not stop.
        int selection = filter.getDefaultIndex();
        for (int i = 0; i < options.size(); i++) {
            names.add(options.get(i).getDisplayName());
            if (kept.signum() > 0 && kept.compareTo(options.get(i).getValue()) == 0) {
                selection = i;
            }
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, names);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
        spinner.setSelection(selection);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long rowId) {
                // Every selection is stored at once, so leaving the screen needs no save step.
                Option<BigDecimal> option = options.get(position);
                if ("earthquake_time".equals(id)) {
                    prefControl.setEarthquakeDayRange(option.getValue());
                    // The day range option also carries its mode, which EarthquakeActivity's
                    // filter checks for "midnight".
                    prefControl.setEQDayRangeFilterMode(option.getMode());
                } else if ("disance_from_hong_kong".equals(id)) {
                    prefControl.setEarthquakeDistance(option.getValue());
                } else {
                    // Only the magnitude filter reaches here, since showFilter returned early for
                    // other ids. toPlainString keeps plain digits such as "5.0", which the list
                    // filter parses back with new BigDecimal.
                    prefControl.setEarthquakeMagnitude(option.getValue().toPlainString());
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    @Override
    public void setPermissions() {
    }
}
