/*
 * Packs one weather observation into the serialized bytes of a
 * ProtobufMyObsCrowdsourcing$MyobsCrowdsourcing message. Callers fill the public fields first;
 * toProtoBytes then reads them along with settings, localized strings and tide data. It builds the
 * nested WX, COORDINATE, DATA and DEVICEINFO messages in that order and nests them in the outer
 * message before returning its byte array. Any exception along the way gives null instead of
 * bytes.
 */
package unnamed;

import common.location.vo.MyHKLocation;

import hko.my_weather_observation.common.model.WeatherPhenomenon;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Objects;

import calleVo.ProtobufMyObsCrowdsourcing$COORDINATE;
import calleVo.ProtobufMyObsCrowdsourcing$DATA;
import calleVo.ProtobufMyObsCrowdsourcing$DEVICEINFO;
import calleVo.ProtobufMyObsCrowdsourcing$MyobsCrowdsourcing;

public final class CrowdsourceReport {
    public Date observationTime;
    public MyHKLocation location;
    public WeatherPhenomenon phenomenon;
    /**
     * Read by the keys "temp" and "wind", each expected to hold a String of a number; an absent
     * key counts as not given.
     */
    public HashMap values;
    public String remark;
    /**
     * Copied into the wx options list; an empty array leaves wxOptions unset.
     */
    public Integer[] windDirections;

    /**
     * Never throws for an Exception and returns null instead: a bad phenomenon id or temperature
     * text fails in the first try block, and everything after that fails in the second. Callers
     * must check for null before sending.
     */
    public final byte[] toProtoBytes(SettingsStore settings, LocalizedStrings localizedStrings, TideData tideData) {
        int phenomenonId;
        boolean outsideTideWindow;
        double temperature;
        int temperatureFlag;
        try {
            // The phenomenon id must parse as an int, because it picks the naming and tide
            // branches below and the WxType.
            phenomenonId = Integer.parseInt(this.phenomenon.getId());
            outsideTideWindow = true;
            // 1 when a temperature was given, else 0
            temperatureFlag = 0;
            try {
                temperature = Double.parseDouble((String) this.values.get("temp"));
                temperatureFlag = 1;
            } catch (NullPointerException e) {
                temperature = 0.0;
            }
        } catch (Exception e) {
            return null;
        }
        // 0 when a wind speed was given, else 1
        int windFlag = 1;
        try {
            int windSpeed;
            try {
                String windText = (String) this.values.get("wind");
                // Integer.parseInt(null) throws NumberFormatException, not NullPointerException,
                // so this check sends a missing wind value to the catch below instead of to the
                // method's null return.
                Objects.requireNonNull(windText);
                windSpeed = Integer.parseInt(windText);
                windFlag = 0;
            } catch (NullPointerException e) {
                windSpeed = 0;
            }
            // A mutable list of the directions, given both to the describe call and to wxOptions.
            ArrayList options = new ArrayList<>(Arrays.asList(this.windDirections));
            String name = this.phenomenon.getName();
            // For ids 39 and 48, the text comes from PhenomenonNames.describe using the chosen
            // directions instead of the phenomenon's own name.
            if (phenomenonId == 39 || phenomenonId == 48) {
                name = PhenomenonNames.describe(phenomenonId, options, localizedStrings);
            }
            // The self-only preference defaults to false; for ids 43 and 47 it is replaced below
            // by the result of the tide check.
            boolean selfMode = settings.preferences.getBoolean("my_weather_observation_self_only_mode", false);
            // Trace for 43 or 47: with the preference on, outsideTideWindow stays true, so
            // selfMode stays true; with it off, selfMode becomes true only when both times exist
            // and the observation falls outside the widened window.
            if (phenomenonId == 43 || phenomenonId == 47) {
                if (!selfMode) {
                    // Reports within 90 minutes around the tide window are shared, others kept to self
                    try {
                        // A missing observation time or missing tide data, or any error below,
                        // shares the report (outsideTideWindow false).
                        if (this.observationTime != null && tideData != null) {
                            Calendar calendar = Calendar.getInstance();
                            calendar.setTime(tideData.startTime);
                            calendar.add(Calendar.MINUTE, -90);
                            Date windowStart = calendar.getTime();
                            calendar.setTime(tideData.endTime);
                            calendar.add(Calendar.MINUTE, 90);
                            Date windowEnd = calendar.getTime();
                            // Both bounds are exclusive. With a tide start of 10:00 and an end of
                            // 11:00, the window runs from 08:30 to 12:30, so an observation at
                            // 12:00 is shared, while one at exactly 08:30 or at 13:00 is kept to
                            // self.
                            if (this.observationTime.compareTo(windowStart) > 0 && this.observationTime.compareTo(windowEnd) < 0) {
                                outsideTideWindow = false;
                            }
                        } else {
                            outsideTideWindow = false;
                        }
                    } catch (Exception e) {
                        outsideTideWindow = false;
                    }
                }
                selfMode = outsideTideWindow;
            }
            WxType wxType = WxType.fromCode(phenomenonId);
            MessageBuilder wxBuilder = ProtobufMyObsCrowdsourcing$DATA.WX.newBuilder();
            // Each setter writes straight to the builder's instance, so copyOnWrite runs before
            // every one of them, as protobuf-lite builders need.
            wxBuilder.copyOnWrite();
            ProtobufMyObsCrowdsourcing$DATA.WX.setWxDesc((ProtobufMyObsCrowdsourcing$DATA.WX) wxBuilder.instance, name);
            wxBuilder.copyOnWrite();
            ProtobufMyObsCrowdsourcing$DATA.WX.setTemperature((ProtobufMyObsCrowdsourcing$DATA.WX) wxBuilder.instance, temperature);
            wxBuilder.copyOnWrite();
            ProtobufMyObsCrowdsourcing$DATA.WX.setWindSpeed((ProtobufMyObsCrowdsourcing$DATA.WX) wxBuilder.instance, windSpeed);
            wxBuilder.copyOnWrite();
            ProtobufMyObsCrowdsourcing$DATA.WX.setTemperatureFlag((ProtobufMyObsCrowdsourcing$DATA.WX) wxBuilder.instance, temperatureFlag);
            wxBuilder.copyOnWrite();
            ProtobufMyObsCrowdsourcing$DATA.WX.setWindFlag((ProtobufMyObsCrowdsourcing$DATA.WX) wxBuilder.instance, windFlag);
            wxBuilder.copyOnWrite();
            ProtobufMyObsCrowdsourcing$DATA.WX.setWxType((ProtobufMyObsCrowdsourcing$DATA.WX) wxBuilder.instance, wxType);
            if (options.size() > 0) {
                wxBuilder.copyOnWrite();
                ProtobufMyObsCrowdsourcing$DATA.WX.setWxOptions((ProtobufMyObsCrowdsourcing$DATA.WX) wxBuilder.instance, options);
            }
            ProtobufMyObsCrowdsourcing$DATA.WX wx = (ProtobufMyObsCrowdsourcing$DATA.WX) wxBuilder.build();

            // Both times are whole Unix seconds; integer division drops the milliseconds, so
            // 1700000000999 ms becomes 1700000000.
            long postTime = this.observationTime.getTime() / 1000L;
            // This value comes from settings and is written as both the create time and the send
            // time below.
            long now = settings.getCurrentDate().getTime() / 1000L;

            MessageBuilder coordinateBuilder = ProtobufMyObsCrowdsourcing$COORDINATE.newBuilder();
            String locationName = this.location.getLocationName(settings);
            coordinateBuilder.copyOnWrite();
            ProtobufMyObsCrowdsourcing$COORDINATE.setLocationName((ProtobufMyObsCrowdsourcing$COORDINATE) coordinateBuilder.instance, locationName);
            double latitude = this.location.getMapsLatLng().latitude;
            coordinateBuilder.copyOnWrite();
            ProtobufMyObsCrowdsourcing$COORDINATE.setLatitude((ProtobufMyObsCrowdsourcing$COORDINATE) coordinateBuilder.instance, latitude);
            double longitude = this.location.getMapsLatLng().longitude;
            coordinateBuilder.copyOnWrite();
            ProtobufMyObsCrowdsourcing$COORDINATE.setLongitude((ProtobufMyObsCrowdsourcing$COORDINATE) coordinateBuilder.instance, longitude);
            ProtobufMyObsCrowdsourcing$COORDINATE coordinate = (ProtobufMyObsCrowdsourcing$COORDINATE) coordinateBuilder.build();

            MessageBuilder dataBuilder = ProtobufMyObsCrowdsourcing$DATA.newBuilder();
            dataBuilder.copyOnWrite();
            ProtobufMyObsCrowdsourcing$DATA.setPostTypePolling((ProtobufMyObsCrowdsourcing$DATA) dataBuilder.instance);
            dataBuilder.copyOnWrite();
            ProtobufMyObsCrowdsourcing$DATA.setPostTime((ProtobufMyObsCrowdsourcing$DATA) dataBuilder.instance, postTime);
            dataBuilder.copyOnWrite();
            ProtobufMyObsCrowdsourcing$DATA.setWx((ProtobufMyObsCrowdsourcing$DATA) dataBuilder.instance, wx);
            // Not logged in gives memberlv_others; logged in with the met-talent preference set
            // gives ambassador; logged in without it gives normal.
            MemberLevel memberLevel = !settings.isLoggedIn() ? MemberLevel.memberlv_others
                    : !settings.preferences.getBoolean("my_weather_observation_is_met_talent", false) ? MemberLevel.normal : MemberLevel.ambassador;
            dataBuilder.copyOnWrite();
            ProtobufMyObsCrowdsourcing$DATA.setMemberLv((ProtobufMyObsCrowdsourcing$DATA) dataBuilder.instance, memberLevel);
            dataBuilder.copyOnWrite();
            ProtobufMyObsCrowdsourcing$DATA.setSelfMode((ProtobufMyObsCrowdsourcing$DATA) dataBuilder.instance, selfMode);
            dataBuilder.copyOnWrite();
            ProtobufMyObsCrowdsourcing$DATA.setCoordinate((ProtobufMyObsCrowdsourcing$DATA) dataBuilder.instance, coordinate);
            ProtobufMyObsCrowdsourcing$DATA data = (ProtobufMyObsCrowdsourcing$DATA) dataBuilder.build();

            MessageBuilder deviceInfoBuilder = ProtobufMyObsCrowdsourcing$DEVICEINFO.newBuilder();
            deviceInfoBuilder.copyOnWrite();
            ProtobufMyObsCrowdsourcing$DEVICEINFO.setDefaultDeviceType((ProtobufMyObsCrowdsourcing$DEVICEINFO) deviceInfoBuilder.instance);
            String language = settings.getLanguage();
            AppLanguage appLanguage;
            // "en" and "sc" map to their own languages, and every other language code falls back
            // to app_lang_tc.
            if (!language.equals("en")) {
                appLanguage = !language.equals("sc") ? AppLanguage.app_lang_tc : AppLanguage.app_lang_sc;
            } else {
                appLanguage = AppLanguage.app_lang_en;
            }
            deviceInfoBuilder.copyOnWrite();
            ProtobufMyObsCrowdsourcing$DEVICEINFO.setAppLanguage((ProtobufMyObsCrowdsourcing$DEVICEINFO) deviceInfoBuilder.instance, appLanguage);
            ProtobufMyObsCrowdsourcing$DEVICEINFO deviceInfo = (ProtobufMyObsCrowdsourcing$DEVICEINFO) deviceInfoBuilder.build();

            MessageBuilder reportBuilder = ProtobufMyObsCrowdsourcing$MyobsCrowdsourcing.newBuilder();
            reportBuilder.copyOnWrite();
            ProtobufMyObsCrowdsourcing$MyobsCrowdsourcing.setData((ProtobufMyObsCrowdsourcing$MyobsCrowdsourcing) reportBuilder.instance, data);
            // Both tokens pass through ByteDataUtils.fromString before they are set as byte
            // fields.
            ByteData deviceToken = ByteDataUtils.fromString(settings.getDeviceToken());
            reportBuilder.copyOnWrite();
            ProtobufMyObsCrowdsourcing$MyobsCrowdsourcing.setDeviceToken((ProtobufMyObsCrowdsourcing$MyobsCrowdsourcing) reportBuilder.instance, deviceToken);
            ByteData userToken = ByteDataUtils.fromString(settings.getUserToken());
            reportBuilder.copyOnWrite();
            ProtobufMyObsCrowdsourcing$MyobsCrowdsourcing.setUserToken((ProtobufMyObsCrowdsourcing$MyobsCrowdsourcing) reportBuilder.instance, userToken);
            reportBuilder.copyOnWrite();
            ProtobufMyObsCrowdsourcing$MyobsCrowdsourcing.setCreateTime((ProtobufMyObsCrowdsourcing$MyobsCrowdsourcing) reportBuilder.instance, now);
            reportBuilder.copyOnWrite();
            ProtobufMyObsCrowdsourcing$MyobsCrowdsourcing.setSendTime((ProtobufMyObsCrowdsourcing$MyobsCrowdsourcing) reportBuilder.instance, now);
            return ((ProtobufMyObsCrowdsourcing$MyobsCrowdsourcing) reportBuilder.build()).toByteArray();
        } catch (Exception e) {
            return null;
        }
    }
}
