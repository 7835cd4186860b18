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

/**
 * Maps menu rows to screens. menuKind 0 is one menu layout, and any other value selects the
 * second, shorter one.
 */
public final class AviationMenuClickListener implements AdapterView.OnItemClickListener {
    public final int menuKind;
    public final CalleVo_app_Aviation aviationActivity;

    public AviationMenuClickListener(CalleVo_app_Aviation calleVo_app_Aviation, int i) {
        this.menuKind = i;
        this.aviationActivity = calleVo_app_Aviation;
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public final void onItemClick(AdapterView adapterView, View view, int i, long j) {
        int i2 = this.menuKind;
        CalleVo_app_Aviation calleVo_app_Aviation = this.aviationActivity;
        switch (i2) {
            // Row 0 has no case in either menu, so tapping it does nothing.
            case 0:
                switch (i) {
                    case 1:
                        AviationAerodromeWarning warningStatus = calleVo_app_Aviation.helper;
                        // Aerodrome warnings open only when status is loaded and has warnings;
                        // otherwise the tap is ignored.
                        if (warningStatus != null && warningStatus.notifyFlag) {
                            calleVo_app_Aviation.startActivity(new Intent(calleVo_app_Aviation, (Class<?>) CalleVo_app_AviationAerodromeWarnings.class));
                            return;
                        }
                        return;
                    case 2:
                        calleVo_app_Aviation.startActivity(new Intent(calleVo_app_Aviation, (Class<?>) MyObersvatory_app_AviationTAF.class));
                        return;
                    case 3:
                        calleVo_app_Aviation.startActivity(new Intent(calleVo_app_Aviation, (Class<?>) CalleVo_app_AviationMETARAndSPECI.class));
                        return;
                    case 4:
                        calleVo_app_Aviation.startActivity(new Intent(calleVo_app_Aviation, (Class<?>) MyObersvatory_app_AviationLocationWeatherForecast.class));
                        return;
                    case 5:
                        int currentItem = calleVo_app_Aviation.viewPager.getCurrentItem();
                        ArrayList arrayList = calleVo_app_Aviation.stationList;
                        // The pager index is taken modulo the station count, so a position past
                        // the end wraps round to a station. An empty station list throws
                        // ArithmeticException here.
                        AviationInfo aviationInfo = (AviationInfo) arrayList.get(currentItem % arrayList.size());
                        Intent intent = new Intent(calleVo_app_Aviation, (Class<?>) AviationWindTimeSeriesActivity.class);
                        intent.putExtra("extra_station_name", aviationInfo.title);
                        // The station id is sent lowercased in the extra.
                        intent.putExtra("extra_station_id", aviationInfo.stationId.toLowerCase());
                        calleVo_app_Aviation.startActivity(intent);
                        return;
                    default:
                        return;
                }
            default:
                // Rows in this menu are numbered differently from the first, so the same screen
                // can sit at a different position.
                switch (i) {
                    case 1:
                        calleVo_app_Aviation.startActivity(new Intent(calleVo_app_Aviation, (Class<?>) MyObersvatory_app_AviationLocationWeatherForecast.class));
                        return;
                    case 2:
                        calleVo_app_Aviation.startActivity(new Intent(calleVo_app_Aviation, (Class<?>) CalleVo_app_AviationSoaring.class));
                        return;
                    case 3:
                        int currentItem2 = calleVo_app_Aviation.viewPager.getCurrentItem();
                        ArrayList arrayList2 = calleVo_app_Aviation.stationList;
                        AviationInfo aviationInfo2 = (AviationInfo) arrayList2.get(currentItem2 % arrayList2.size());
                        Intent intent2 = new Intent(calleVo_app_Aviation, (Class<?>) AviationWindTimeSeriesActivity.class);
                        intent2.putExtra("extra_station_name", aviationInfo2.title);
                        intent2.putExtra("extra_station_id", aviationInfo2.stationId.toLowerCase());
                        calleVo_app_Aviation.startActivity(intent2);
                        return;
                    default:
                        return;
                }
        }
    }
}
