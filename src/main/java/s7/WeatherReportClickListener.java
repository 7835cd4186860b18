/*
 * Opens the weather phenomena report screen on click and passes it the page's location and the
 * click time as string extras. The location is read from the fragment's location view model at the
 * moment of the click. When there is no location, or reading it throws, the name and coordinates
 * stay empty strings and the report opens anyway.
 */
package s7;

import android.content.Intent;
import android.view.View;

import common.location.vo.MyLocation;

import hko.homepage_v3.common.fragment.HomepageFragment;
import hko.my_weather_observation.home.report.WeatherPhenomenaReportWebActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Click on the page's weather report shortcut (kind 0): opens the weather phenomena report for the page's location
 * and the current time (extras as WeatherPhenomenaReportWebActivity.createIntent writes them).
 */
public final class WeatherReportClickListener implements View.OnClickListener {
    public final HomepageFragment fragment;
    public final int kind;

    public WeatherReportClickListener(HomepageFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // These empty defaults are sent unchanged when no location is known or a getter throws, so
        // every extra is a non-null string.
        String locationName = "";
        String latitude = "";
        String longitude = "";
        MyLocation location = fragment.locBasedViewModel.locationSource.getValue();
        if (location != null) {
            try {
                locationName = location.getLocationName(fragment.getLang());
                // Locale.ENGLISH keeps a dot as the decimal mark under any device locale, and five
                // places are kept, so 22.302219 becomes "22.30222".
                latitude = String.format(Locale.ENGLISH, "%.5f", location.getLatitude());
                longitude = String.format(Locale.ENGLISH, "%.5f", location.getLongitude());
            } catch (Exception e) {
                // Do nothing
            }
        }
        Intent intent = new Intent(fragment.context, WeatherPhenomenaReportWebActivity.class);
        intent.putExtra("bundle_location", locationName);
        intent.putExtra("bundle_lat", latitude);
        intent.putExtra("bundle_lng", longitude);
        // Minute precision on a 24-hour clock, in the device's default time zone because the
        // format sets none.
        intent.putExtra("bundle_date", new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ENGLISH).format(new Date()));
        fragment.startActivity(intent);
    }
}
