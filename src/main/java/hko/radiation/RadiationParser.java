/*
 * Turns two delimited text feeds into value objects. parseNEAInfo reads a short description and an
 * update time. parseRadiationValue reads a start time and each station's hourly readings, and
 * matches each reading column to a station code. It then looks up that station's name, position
 * and chart link in local resources by the code. Both methods return an object or list, never
 * null, even for empty input.
 */
package hko.radiation;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.google.android.gms.maps.model.LatLng;

import common.LocalResourceReader;
import common.MyLog;

import hko.vo.NEAInfo;
import hko.vo.RadiationStationValue;
import hko.vo.RadiationValue;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public final class RadiationParser {

    public static NEAInfo parseNEAInfo(String dataStr) {
        NEAInfo neaInfo = new NEAInfo();
        if(StringUtils.isEmpty(dataStr)){
            return neaInfo;
        }else{
            // Markers are stripped before splitting. "HKO@@A@@B@@HKO" loses "HKO@@" and "@@HKO" to
            // give "A@@B", then "@@" becomes "@" to give "A@B".
            dataStr = dataStr.replace("HKO@@","").replace("@@HKO","").replace("@@","@");
            String [] dataList = dataStr.split("@");
            for(int i = 0;i<dataList.length;i++){
                // Field 0 is the description and field 1 the update time as yyyyMMddHHmmss. An
                // unparsable time is stored as null, and any further fields are ignored.
                if(i==0){
                    neaInfo.setDesc(dataList[i]);
                }else if(i==1){
                    try {
                        neaInfo.setUpdateDate(new SimpleDateFormat("yyyyMMddHHmmss").parse(dataList[i]));
                    } catch (ParseException e) {
                        neaInfo.setUpdateDate(null);
                    }
                }
            }
        }
        return neaInfo;
    }

    @NonNull
    public static List<RadiationStationValue> parseRadiationValue(String dataStr, Activity activity) {
        List<RadiationStationValue> radiationStationValueList = new ArrayList<>();
        // Null input, like empty input below, gives an empty list.
        if(dataStr==null){
            return radiationStationValueList;
        }
        // Any exception, such as more station fields than codes or a bad coordinate, stops parsing
        // and returns the stations built so far.
        try{
            Date startTime = null;
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmm");
            LocalResourceReader localResReader = new LocalResourceReader(activity);
            if(!StringUtils.isEmpty(dataStr)) {
                String [] valueList =  dataStr.split("@");
                // Station codes come from the "radiation_list" resource in "#"-separated order.
                // Data field i belongs to code i-2, so the feed and the resource must list
                // stations in the same order.
                String [] stationCodeList = localResReader.getResStrIgnoreLang("radiation_list").split("#");
                for (int i=0; i<valueList.length; i++){
                    if(i==0){
                        try{
                            // A bad start time ends parsing with an empty list, because every
                            // reading's time is computed from it.
                            startTime = dateFormat.parse(valueList[i]);
                        } catch(ParseException pe){
                            MyLog.e("MY_OB_ERROR", "Cannot parse start time", pe);
                            break;
                        }
                    }else if(i==1){
                        try{
                            // The end time is only checked: its value is not used, and a failure
                            // is just logged.
                            dateFormat.parse(valueList[i]);
                        } catch(ParseException pe){
                            MyLog.e("MY_OB_ERROR", "Cannot parse end time", pe);
                        }
                    }else{
                        RadiationStationValue radiationStationValue = new RadiationStationValue();
                        radiationStationValue.setStationCode(stationCodeList[i-2]);
                        // Each station field holds "#"-separated hourly values. Value j is stamped
                        // startTime plus j hours, so three values get the start time, start +1 h
                        // and start +2 h.
                        String [] valueWithStationList = valueList[i].split("#");
                        List<RadiationValue> radiationValueList = new ArrayList<>();
                        for(int j=0; j<valueWithStationList.length; j++){
                            RadiationValue radiationValue = new RadiationValue();
                            radiationValue.setStationCode(radiationStationValue.getStationCode());
                            // Values stay as strings, and the map shows them as they are.
                            radiationValue.setValue(valueWithStationList[j]);
                            Calendar calendar = Calendar.getInstance();
                            calendar.setTime(new Date(startTime.getTime()));
                            calendar.add(Calendar.HOUR, j);
                            radiationValue.setDatetime(calendar.getTime());
                            radiationValueList.add(radiationValue);
                        }
                        radiationStationValue.setRadiationValueList(radiationValueList);
                        radiationStationValue.setStationName(localResReader.getResString("radiation_" + radiationStationValue.getStationCode() + "_"));
                        // Coordinates come from "radiation_<code>_lat" and "radiation_<code>_lon".
                        // A missing or non-numeric entry throws.
                        radiationStationValue.setLatlng(new LatLng(
                                Double.parseDouble(localResReader.getResStrIgnoreLang("radiation_" + radiationStationValue.getStationCode() + "_lat")),
                                Double.parseDouble(localResReader.getResStrIgnoreLang("radiation_" + radiationStationValue.getStationCode() + "_lon"))));
                        radiationStationValue.setChartLink(localResReader.getResStrIgnoreLang("radiation_" + radiationStationValue.getStationCode() + "_link"));
                        radiationStationValueList.add(radiationStationValue);
                    }
                }
            }
        }catch (Exception e){
        }
        return radiationStationValueList;
    }

}
