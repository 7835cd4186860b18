package hko.earthquake;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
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
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The earthquake screen: the list of recent earthquakes (earthquake_list), newest first, read
 * from the earthquake feed with EarthquakeParser; the Hilt component injects its downloadHelper
 * and downloadData.
 */
public final class EarthquakeActivity extends CalleVoFragmentActivity {
    public final List<Earthquake> earthquakes = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.earthquake_list);
        ((TextView) findViewById(R.id.mag_heading)).setText(localResReader.getResString("earthquake_magnitude_"));
        ((TextView) findViewById(R.id.location_heading)).setText(localResReader.getResString("earthquake_location_"));
        ((TextView) findViewById(R.id.datetime_heading)).setText(localResReader.getResString("earthquake_hkt_"));
        EarthquakeListAdapter adapter = new EarthquakeListAdapter();
        ((ListView) findViewById(R.id.eq_listview)).setAdapter(adapter);
        // The feed is read on the IO scheduler; a failed download or parse leaves the list empty.
        onCreateDisposable.add(Observable.fromCallable(() -> {
                    String xml = downloadData.downloadText(localResReader.getResString("earthquake_data_link_"));
                    EarthquakeReport report = new EarthquakeParser().parseEarthquakeXml(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)));
                    List<Earthquake> list = new ArrayList<>(report.getEqList());
                    Collections.sort(list, Collections.reverseOrder(new EarthquakeLogic.DateAscComparator()));
                    return list;
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> {
                    earthquakes.clear();
                    earthquakes.addAll(list);
                    adapter.notifyDataSetChanged();
                }, Functions.ON_ERROR_MISSING));
    }

    @Override
    public void setPermissions() {
    }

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
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View row = convertView != null ? convertView : getLayoutInflater().inflate(R.layout.earthquake_listrow, parent, false);
            Earthquake earthquake = earthquakes.get(position);
            ((TextView) row.findViewById(R.id.eq_magnitude)).setText(earthquake.getMagnitude().toPlainString());
            ((TextView) row.findViewById(R.id.eq_city_string)).setText(earthquake.getCityString());
            ((TextView) row.findViewById(R.id.eq_hk_string)).setText(earthquake.getHkString());
            ((TextView) row.findViewById(R.id.eq_date)).setText(new SimpleDateFormat("yyyy-MM-dd").format(earthquake.getDatetime()));
            ((TextView) row.findViewById(R.id.eq_time)).setText(new SimpleDateFormat("HH:mm").format(earthquake.getDatetime()));
            boolean felt = earthquake.isLocalFelt();
            row.findViewById(R.id.local_felt_container).setVisibility(felt ? View.VISIBLE : View.GONE);
            ((TextView) row.findViewById(R.id.eq_local_felt_string)).setText(felt ? EarthquakeLogic.getLocalFeltString(localResReader, earthquake.getIntensity()) : "");
            return row;
        }
    }
}
