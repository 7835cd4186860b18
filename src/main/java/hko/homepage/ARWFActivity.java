/*
 * Shows one station's automatic regional weather forecast, one tab per forecast day. Callers build
 * the launch intent with getIntent, which stores the station id and name as extras. onCreate reads
 * those extras back and sets up the pager and tabs. It then downloads the forecast on the io
 * scheduler through loadForecast and hands the per-day list to showForecast on the main thread.
 * loadForecast needs stationId and the injected downloadData, and showForecast needs the adapter,
 * so both must be set before the subscription starts.
 */
package hko.homepage;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.google.android.material.tabs.TabLayoutMediator;

import dagger.hilt.android.AndroidEntryPoint;

import hko.CalleVo_v1_0.DownloadData;
import hko.homepage_v3.arwf.common.model.ARWFData;
import hko.homepage_v3.arwf.databind.ARWFBinding;
import hko.homepage_v3.arwf.detail.adapter.ARWFFragmentAdapter;
import hko.homepage_v3.arwf.detail.model.ARWFUIData;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;

/**
 * Automatic regional weather forecast of one station: one tab per forecast day, each showing the
 * day's hourly forecasts.
 */
@AndroidEntryPoint
public class ARWFActivity extends Hilt_ARWFActivity {
    /**
     * Extra key read back in onCreate, where a missing value becomes an empty id.
     */
    public static final String EXTRAS_STATION_ID_KEY = "arwf.extras_station_id_key";
    public static final String EXTRAS_STATION_NAME_KEY = "arwf.extras_station_name_key";

    /**
     * Filled through the Hilt base class when the activity gets its context, before onCreate
     * starts the download that uses it.
     */
    @Inject
    public DownloadData downloadData;

    /**
     * Trimmed station id from the launch intent; it fills the download URL in loadForecast.
     */
    public String stationId;
    public String stationName;
    public ARWFBinding binding;
    public ARWFFragmentAdapter adapter;

    @NonNull
    public static Intent getIntent(@NonNull Context context, String stationId, String stationName) {
        Intent intent = new Intent(context, ARWFActivity.class);
        intent.putExtra(EXTRAS_STATION_ID_KEY, stationId);
        intent.putExtra(EXTRAS_STATION_NAME_KEY, stationName);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ARWFBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        Intent intent = getIntent();
        // trimToEmpty turns a missing extra (null) into "", so neither String.format nor the title
        // ever gets null.
        stationId = StringUtils.trimToEmpty(intent.getStringExtra(EXTRAS_STATION_ID_KEY));
        stationName = StringUtils.trimToEmpty(intent.getStringExtra(EXTRAS_STATION_NAME_KEY));
        setAppTitle(stationName);
        setAppTitle();

        // The adapter is made and set before the mediator attaches, because the mediator asks it
        // for each tab's title.
        adapter = new ARWFFragmentAdapter(this);
        binding.viewPager.setAdapter(adapter);
        // Keeps tabs and pages in step; each tab's text comes from adapter.getTitle for the same
        // position.
        new TabLayoutMediator(binding.tabLayout, binding.viewPager,
                (tab, position) -> tab.setText(adapter.getTitle(position))).attach();

        // The forecast is downloaded on the io scheduler; a failed download leaves the pager empty.
        onCreateDisposable.add(Observable.fromCallable(this::loadForecast)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showForecast, throwable -> showForecast(new ArrayList<>())));
    }

    @NonNull
    public List<ARWFUIData> loadForecast() {
        // The resource string is a format pattern whose placeholder takes the station id.
        String url = String.format(localResReader.getResStrIgnoreLang("arwf_data_link"), stationId);
        // true marks server data, so each hourly entry gets its day's chance of rain. Blank or
        // unreadable text gives null, and create then returns an empty map, so the pager stays
        // empty.
        ARWFData data = ARWFData.getInstance(downloadData.downloadText(url), true);
        // One item per daily forecast, in the order of the JSON's daily list, which becomes the
        // tab order.
        return new ArrayList<>(ARWFUIData.create(data, stationName).values());
    }

    /**
     * The whole list is replaced at once, so the adapter is told that everything changed.
     */
    @SuppressLint("NotifyDataSetChanged")
    public void showForecast(@NonNull List<ARWFUIData> items) {
        adapter.update(items);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void setPermissions() {
        //intentionally EMPTY
    }
}
