/*
 * Routes taps on an aviation menu list to screens launched from the hosting aviation activity. The
 * menuKind given at construction picks one of two position tables: kind 0 uses the first, every
 * other kind uses the second. Each handled tap builds an Intent against the stored activity and
 * starts it, and positions outside a table, including 0, do nothing. Two entries read the
 * activity's view pager and station list so that the currently shown station is passed to the wind
 * time-series screen.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import hko.aviation.AviationWindTimeSeriesActivity;
import hko.aviation.MyObersvatory_app_AviationLocationWeatherForecast;
import hko.aviation.MyObersvatory_app_AviationTAF;
import hko.aviation.CalleVo_app_Aviation;
import hko.aviation.CalleVo_app_AviationAerodromeWarnings;
import hko.aviation.CalleVo_app_AviationMETARAndSPECI;
import hko.aviation.CalleVo_app_AviationSoaring;
import hko.vo.AviationAerodromeWarning;

import java.util.ArrayList;

public final class AviationMenuClickListener implements AdapterView.OnItemClickListener {
    /**
     * Checked on each tap, so one listener class serves both menus; only 0 selects the first
     * table.
     */
    public final int menuKind;
    public final CalleVo_app_Aviation aviationActivity;

    public AviationMenuClickListener(CalleVo_app_Aviation aviationActivity, int menuKind) {
        this.menuKind = menuKind;
        this.aviationActivity = aviationActivity;
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        CalleVo_app_Aviation activity = this.aviationActivity;
        switch (this.menuKind) {
            case 0:
                switch (position) {
                    case 1:
                        // The warnings screen opens only when the activity's helper exists and its
                        // notifyFlag is set; otherwise the tap is silently ignored.
                        AviationAerodromeWarning warningStatus = activity.helper;
                        if (warningStatus != null && warningStatus.notifyFlag) {
                            activity.startActivity(new Intent(activity, CalleVo_app_AviationAerodromeWarnings.class));
                            return;
                        }
                        return;
                    case 2:
                        activity.startActivity(new Intent(activity, MyObersvatory_app_AviationTAF.class));
                        return;
                    case 3:
                        activity.startActivity(new Intent(activity, CalleVo_app_AviationMETARAndSPECI.class));
                        return;
                    case 4:
                        activity.startActivity(new Intent(activity, MyObersvatory_app_AviationLocationWeatherForecast.class));
                        return;
                    case 5:
                        // The pager index wraps into the station list, e.g. item 7 with 3 stations
                        // picks station 1; an empty station list gives size 0 and the modulo
                        // throws ArithmeticException.
                        int currentItem = activity.viewPager.getCurrentItem();
                        ArrayList stationList = activity.stationList;
                        AviationInfo aviationInfo = (AviationInfo) stationList.get(currentItem % stationList.size());
                        Intent intent = new Intent(activity, AviationWindTimeSeriesActivity.class);
                        intent.putExtra("extra_station_name", aviationInfo.title);
                        // The station id is lowercased before it is sent; name and id travel as
                        // extras under these two keys.
                        intent.putExtra("extra_station_id", aviationInfo.stationId.toLowerCase());
                        activity.startActivity(intent);
                        return;
                    default:
                        return;
                }
            // This table moves the forecast and wind entries to positions 1 and 3, adds the
            // soaring screen at 2, and has no warnings, TAF or METAR entries.
            default:
                switch (position) {
                    case 1:
                        activity.startActivity(new Intent(activity, MyObersvatory_app_AviationLocationWeatherForecast.class));
                        return;
                    case 2:
                        activity.startActivity(new Intent(activity, CalleVo_app_AviationSoaring.class));
                        return;
                    case 3:
                        int currentItem = activity.viewPager.getCurrentItem();
                        ArrayList stationList = activity.stationList;
                        AviationInfo aviationInfo = (AviationInfo) stationList.get(currentItem % stationList.size());
                        Intent intent = new Intent(activity, AviationWindTimeSeriesActivity.class);
                        intent.putExtra("extra_station_name", aviationInfo.title);
                        intent.putExtra("extra_station_id", aviationInfo.stationId.toLowerCase());
                        activity.startActivity(intent);
                        return;
                    default:
                        return;
                }
        }
    }
}
