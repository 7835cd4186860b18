/*
 * Collects one observation entered by the user (phenomenon, location, date, grid text values and
 * answer codes) and turns it into either a local Report or a serialized protobuf upload. The two
 * validity checks report which fields are set. toDeletedReport and toProto both dereference those
 * fields, so a caller should check isValid first or accept toProto returning null. Temperature and
 * wind arrive as text in gridDataMap under TEMP_KEY and WIND_KEY, and each falls back to 0 when
 * its key is absent.
 */
package hko.my_weather_observation.common.model;

import androidx.annotation.Nullable;

import common.LocalResourceReader;
import common.MyLog;
import androidx.core.util.ObjectsCompat;
import common.location.vo.MyLocation;
import common.preference.PreferenceControl;

import hko.my_weather_observation.common.util.MainHelper;
import hko.my_weather_observation.common.util.ObservationHelper;
import hko.my_weather_observation.common.util.ReportHelper;
import hko.vo.AstroTide;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import calleVo.ProtobufMyObsCrowdsourcing$COORDINATE;
import calleVo.ProtobufMyObsCrowdsourcing$DATA;
import calleVo.ProtobufMyObsCrowdsourcing$DEVICEINFO;
import calleVo.ProtobufMyObsCrowdsourcing$MyobsCrowdsourcing;
import unnamed.PostType;
import unnamed.WxType;

final public class ReportForm {
    static final public String TEMP_KEY = "temp";
    static final public String WIND_KEY = "wind";
    public String caseNo;
    public WeatherPhenomenon weatherPhenomenon;
    public MyLocation location;
    public Date date;
    /**
     * Values are parsed as a double for TEMP_KEY and an int for WIND_KEY; other keys are not read
     * here.
     */
    public HashMap<String, String> gridDataMap;
    /**
     * Answer codes; toProto sends them as wx options when the list is non-empty.
     */
    public Integer[] answers;

    public ReportForm() {

    }

    public Integer[] getAnswers() {
        return answers;
    }

    public String getCaseNo() {
        return this.caseNo;
    }

    public Date getDate() {
        return date;
    }

    public HashMap<String, String> getGridDataMap() {
        return gridDataMap;
    }

    public MyLocation getLocation() {
        return location;
    }

    public WeatherPhenomenon getWeatherPhenomenon() {
        return weatherPhenomenon;
    }

    public boolean isValid() {
        return weatherPhenomenon != null && location != null && date != null && gridDataMap != null && answers != null;
    }

    /**
     * Same as isValid except that answers may still be null, for a form that has not reached its
     * questions yet.
     */
    public boolean isValidQuestion() {
        return weatherPhenomenon != null && location != null && date != null && gridDataMap != null;
    }

    public void setAnswers(Integer[] answers) {
        this.answers = answers;
    }

    public void setCaseNo(String caseNo) {
        this.caseNo = caseNo;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public void setGridDataMap(HashMap<String, String> gridDataMap) {
        this.gridDataMap = gridDataMap;
    }

    public void setLocation(MyLocation location) {
        this.location = location;
    }

    public void setWeatherPhenomenon(WeatherPhenomenon weatherPhenomenon) {
        this.weatherPhenomenon = weatherPhenomenon;
    }

    /**
     * Builds a Report with post type 2, the value WxMarkerable.build(…, Report) resolves through
     * the phenomenon table. Date millis become seconds, e.g. 1,700,000,000,123 → 1,700,000,000. A
     * phenomenon id that is not numeric makes the last parse throw.
     */
    public Report toDeletedReport() {
        Report report = new Report();
        report.setPostUnixTime(date.getTime() / 1000);
        report.setPostTime(date);
        report.setAnswers(answers);
        report.setLatLng(location.getLatLng());
        double temp;
        int wind;
        try {
            // requireNonNull turns a missing key into a NullPointerException, which the catch maps
            // to 0; only absence is caught here.
            temp = Double.parseDouble(ObjectsCompat.requireNonNull(gridDataMap.get(TEMP_KEY)));
        } catch (NullPointerException e) {
            temp = 0;
        }
        try {
            wind = Integer.parseInt(ObjectsCompat.requireNonNull(gridDataMap.get(WIND_KEY)));
        } catch (NullPointerException e) {
            wind = 0;
        }
        report.setTemp(temp);
        report.setCaseNo(caseNo);
        report.setPostType(2);

        report.setWind(wind);
        report.setWxType(Integer.parseInt(weatherPhenomenon.getId()));
        return report;
    }

    @Nullable
    public byte[] toProto(PreferenceControl preferenceControl, LocalResourceReader localResourceReader, @Nullable AstroTide astroTide) {

        try {
            int wxType = Integer.parseInt(weatherPhenomenon.getId());
            double temp;
            boolean isTempValid;
            int wind;
            boolean isWindValid;
            try {
                temp = Double.parseDouble(ObjectsCompat.requireNonNull(gridDataMap.get(TEMP_KEY)));
                // The valid flags later set the unit values, so a missing value is marked
                // differently from a real 0.
                isTempValid = true;
            } catch (NullPointerException e) {
                temp = 0;
                isTempValid = false;
            }
            try {
                wind = Integer.parseInt(ObjectsCompat.requireNonNull(gridDataMap.get(WIND_KEY)));
                isWindValid = true;
            } catch (NullPointerException e) {
                wind = 0;
                isWindValid = false;
            }

            // Copies the answers into a new list; a null answers array throws here and ends in the
            // null return.
            ArrayList<Integer> ratingOptions = new ArrayList<>(Arrays.asList(answers));
            String wxDesc = weatherPhenomenon.getName();
            // For these two type codes, ReportHelper.handleFunnelCloud supplies the description in
            // place of the phenomenon name and receives the mutable option list.
            if (wxType == 39 || wxType == 48)
                wxDesc = ReportHelper.handleFunnelCloud(wxType, ratingOptions, localResourceReader);

            boolean isSelfMode = preferenceControl.getIsSelfOnlyMode();
            // For these two type codes, self mode is also forced on when ReportHelper.isNight says
            // so; other types use the stored preference alone.
            if (wxType == 43 || wxType == 47) {
                isSelfMode = isSelfMode || ReportHelper.isNight(this, astroTide);
            }

            // wx
            WxType wxTypeProto = WxType.fromCode(wxType);
            // The two builders differ only in whether options are added, so an empty answer list
            // sends no wx options.
            ProtobufMyObsCrowdsourcing$DATA.WX dataWx = ratingOptions.size() > 0 ?
                    ProtobufMyObsCrowdsourcing$DATA.WX.newBuilder()
                            .setWxDesc(wxDesc)
                            .setTemperature(temp)
                            .setWindSpeed(wind)
                            .setTemperatureUnitValue(isTempValid ? 1 : 0)
                            .setWindSpeedUnitValue(isWindValid ? 0 : 1)
                            .setWxType(wxTypeProto)
                            .addAllWxOptions(ratingOptions).build() :
                    ProtobufMyObsCrowdsourcing$DATA.WX.newBuilder()
                            .setWxDesc(wxDesc)
                            .setTemperature(temp)
                            .setWindSpeed(wind)
                            .setTemperatureUnitValue(isTempValid ? 1 : 0)
                            .setWindSpeedUnitValue(isWindValid ? 0 : 1)
                            .setWxType(wxTypeProto)
                            .build();
            // Post time comes from the form's date, while submission and generated times both use
            // the HKO date from preferences; each is in seconds.
            long currentUnixTime = date.getTime() / 1000;
            long hkoUnixTime = TimeUnit.MILLISECONDS.toSeconds(preferenceControl.getHKODate().getTime());

            // coordinate
            ProtobufMyObsCrowdsourcing$COORDINATE coordinate = ProtobufMyObsCrowdsourcing$COORDINATE.newBuilder()
                    .setName(location.getLocationName(preferenceControl))
                    .setLat(location.getGoogleLatLng().latitude)
                    .setLng(location.getGoogleLatLng().longitude).build();
            // data
            ProtobufMyObsCrowdsourcing$DATA data = ProtobufMyObsCrowdsourcing$DATA.newBuilder()
                    .setPostType(PostType.polling)
                    .setPostTime(currentUnixTime)
                    .setWx(dataWx)
                    .setMemberLv(ObservationHelper.getMemberLevel(preferenceControl))
                    .setIsSelfMode(isSelfMode)
                    .setCoordinate(coordinate).build();
            //deviceInfo
            ProtobufMyObsCrowdsourcing$DEVICEINFO.newBuilder()
                    .setDeviceOsValue(1)
                    .setAppLang(ObservationHelper.getAppLang(preferenceControl)).build();
            // The message carries one data entry plus the stored user code and token converted to
            // ByteStrings.
            return ProtobufMyObsCrowdsourcing$MyobsCrowdsourcing.newBuilder()
                    .addData(data)
                    .setUserId(MainHelper.getByteString(preferenceControl.getCWOSNormalUserCode()))
                    .setAccessToken(MainHelper.getByteString(preferenceControl.getCWOSNormalUserToken()))
                    .setSubmissionTime(hkoUnixTime)
                    .setGeneratedTime(hkoUnixTime)
                    .build().toByteArray();
        } catch (Exception e) {
            // Logs under the MY_OB_ERROR tag and falls through to the null return.
            MyLog.e("MY_OB_ERROR", "", e);
        }
        return null;
    }
}
