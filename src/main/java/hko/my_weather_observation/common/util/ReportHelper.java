package hko.my_weather_observation.common.util;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import common.LocalResourceReader;
import common.location.vo.MyLatLng;
import common.preference.PreferenceControl;

import hko.my_weather_observation.common.model.Report;
import hko.my_weather_observation.common.model.ReportForm;
import hko.my_weather_observation.common.model.Reports;
import hko.my_weather_observation.common.model.Video;
import hko.my_weather_observation.common.model.VideoList;
import hko.vo.AstroTide;
import hko.vo.notification.CWOSNotification;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import calleVo.ProtobufMyObsCrowdsourcing$DATA;

import org.apache.commons.lang3.StringUtils;

/**
 * Static helpers for the user's locally stored weather reports; every method reads or writes the
 * report list through PreferenceControl, and most swallow exceptions so a bad stored value never
 * reaches the caller.
 */
public final class ReportHelper {

    /**
     * Checks user's report list and returns the first Report matching {@code caseNo}, or {@code null}
     * if not found.
     * @param caseNo Report case number
     * @param pc {@code PreferenceControl} for fetching report list from device
     * @return The Report object matching {@code caseNo}; {@code null} if not found
     */
    @Nullable
    public static Report checkUserReport(@NonNull String caseNo, PreferenceControl pc) {

        Report res = null;
        try {
            // Any failure while reading or parsing the stored list is treated the same as no
            // match, so callers only ever see null.
            for (Report r : Reports.getInstance(pc.getCWOSReports()).getList()) {
                if (caseNo.equals(r.getCaseNo())) {
                    res = r;
                    break;
                }
            }
        } catch (Exception ignored) {}

        return res;
    }

    /**
     * Converts a list of {@link ProtobufMyObsCrowdsourcing$DATA} to {@link Report} that is
     * being used for adding to the user reports.
     * @param datas List of original DATA objects
     * @return Converted a list of {@link Report} objects
     */
    @NonNull
    public static List<Report> convertReportList(List<ProtobufMyObsCrowdsourcing$DATA> datas) {
        List<Report> reports = new ArrayList<>();
        try {
            // A null list or a malformed item throws and is swallowed, so the result keeps only
            // the items converted before the failure.
            for (ProtobufMyObsCrowdsourcing$DATA item : datas) {
                Report report = new Report();
                MyLatLng latLng = new MyLatLng(item.getCoordinate().getLat(), item.getCoordinate().getLng());
                Date time = new Date();
                // Post time arrives in Unix seconds; Date needs milliseconds, e.g. 1700000000
                // becomes 1700000000000. The 1000L literal makes the multiply run in long
                // arithmetic.
                time.setTime(item.getPostTime() * 1000L);
                report.setAnswers(item.getWx().getWxOptionsList().toArray(new Integer[0]));
                // The case number arrives as raw bytes and is decoded as UTF-8 so it matches the
                // case numbers compared as strings elsewhere in this class.
                report.setCaseNo(item.getCaseNum().toString(Charset.forName("UTF-8")));
                report.setLatLng(latLng);
                report.setWind(item.getWx().getWindSpeed());
                report.setName(item.getWx().getWxType().name());
                report.setPostUnixTime(item.getPostTime());
                report.setTemp(item.getWx().getTemperature());
                report.setPostType(item.getPostType().getNumber());
                report.setMediaMeta(item.getMediaMeta().getMediaTypeValue());
                report.setWxType(item.getWx().getWxType().getNumber());
                report.setPostTime(time);
                reports.add(report);
            }
        } catch (Exception ignored) {}
        return reports;
    }

    /**
     * Converts {@code date} to {@link Calendar} object.
     * @param date Any date for conversion
     * @return The same date in {@link Calendar} format
     */
    public static Calendar fromDate(@NonNull Date date) {
        Calendar res = Calendar.getInstance();
        res.setTime(date);
        return res;
    }

    /**
     * Handles funnel cloud description given the type {@code wxType} (39 or 48), {@code answerList}
     * containing weather descriptions chosen by the user, and resource reader {@code lrr}.
     * @param wxType Can be 39 (tornado) or 48 (waterspout), if not the description will be empty.
     * @param answerList Options chosen by the user indicating weather at the details step
     * @param lrr {@link LocalResourceReader} for fetching localized string
     * @return Funnel cloud, tornado or waterspout description
     */
    @NonNull
    public static String handleFunnelCloud(int wxType, List<Integer> answerList, LocalResourceReader lrr) {
        String res = "";
        if (wxType == 39) {
            // Only the first answer is read; an empty list throws IndexOutOfBoundsException, which
            // this method does not catch.
            switch (answerList.get(0)) {
                // Answer 0 means the phenomenon alone, 2 means it together with a funnel cloud,
                // and any other value means a funnel cloud only.
                case 0:
                    res = lrr.getResString("my_weather_observation_report_tornado_");
                    break;
                case 2:
                    res = lrr.getResString("my_weather_observation_report_tornado_") + " / "
                            + lrr.getResString("my_weather_observation_report_funnel_cloud_");
                    break;
                default:
                    res = lrr.getResString("my_weather_observation_report_funnel_cloud_");
                    break;
            }
        } else if (wxType == 48) {
            switch (answerList.get(0)) {
                case 0:
                    res = lrr.getResString("my_weather_observation_report_waterspout_");
                    break;
                case 2:
                    res = lrr.getResString("my_weather_observation_report_waterspout_") + " / "
                            + lrr.getResString("my_weather_observation_report_funnel_cloud_");
                    break;
                default:
                    res = lrr.getResString("my_weather_observation_report_funnel_cloud_");
                    break;
            }
        }

        return res;
    }

    /**
     * Checks user reports to see if there is any unread contact message. Return {@code true} if there
     * is at least one report with unread contact message.
     * @param reports Original Reports object
     * @return {@code true} if there is at least one unread contact message
     */
    public static boolean hasUnreadContact(Reports reports) {
        boolean res = false;
        try {
            for (Report report : reports.getList()) {
                if (report.getShouldContact() && !report.getIsRead()) {
                    res = true;
                    break;
                }
            }
        } catch (Exception ignored) {}
        return res;
    }

    /**
     * Returns {@code true} if the given time ({@code date}) is between 90 minutes after sunset and
     * 90 minutes before sunrise. Sunrise and sunset time are extracted from {@code AstroTide}.
     * @param reportForm The report form for fetching report date
     * @param astroTide {@link AstroTide} for fetching sunrise and sunset time
     * @return {@code true} if {@code date} is between 90 minutes after sunset and 90 minutes before sunrise
     */
    public static boolean isNight(@NonNull ReportForm reportForm, @Nullable AstroTide astroTide) {
        boolean res = false;
        try {
            if (reportForm.getDate() != null && astroTide != null) {
                Calendar suntimeCalendar = Calendar.getInstance();
                suntimeCalendar.setTime(astroTide.getSunriseTime());
                // 90 minutes before sunrise
                suntimeCalendar.add(Calendar.MINUTE, -90);
                Date sunrise = suntimeCalendar.getTime();
                suntimeCalendar.setTime(astroTide.getSunsetTime());
                // 90 minutes after sunset
                suntimeCalendar.add(Calendar.MINUTE, 90);
                Date sunset = suntimeCalendar.getTime();
                // This is true when the date is at or before sunrise minus 90 minutes, or at or
                // after sunset plus 90 minutes. With sunrise 06:00 and sunset 18:00, 04:30 and
                // 19:30 both count as night, but 05:00 does not. Both times come from the same
                // AstroTide, so only that one day's pair is used.
                res = !(reportForm.getDate().compareTo(sunrise) > 0) || !(reportForm.getDate().compareTo(sunset) < 0);
            }
        } catch (Exception ignored) {}

        return res;
    }

    /**
     * Load active video processing list. An active item is the one that has been submitted
     * within the last 30 minutes.
     * @param pc PreferenceControl for storing and saving information from/to devices
     * @return A {@code VideoList} object with only items that can be still be active
     */
    public static VideoList loadActiveVideoProcessingList(PreferenceControl pc) {
        VideoList videoList = VideoList.getInstance(pc.getCWOSProcessingVideoList());
        try {
            List<Video> list = new ArrayList<>();
            // The cutoff is measured from the time given by pc.getHKODate, not from the device
            // clock. A video submitted exactly 30 minutes earlier is still kept.
            Calendar threshold = Calendar.getInstance();
            threshold.setTime(pc.getHKODate());
            threshold.add(Calendar.MINUTE, -30);
            if (videoList.getList().size() > 0) {
                for (Video video : videoList.getList()) {
                    // Submit time is in Unix seconds, so it is scaled to milliseconds here.
                    Date date = new Date(video.getSubmitTime() * 1000L);
                    if (fromDate(date).compareTo(threshold) >= 0) {
                        list.add(video);
                    }
                }
            }
            // The filtered list is only held in memory and is not written back to preferences. On
            // failure, the list returned is the unfiltered one.
            videoList.setList(list);
        } catch (Exception ignored) {}
        return videoList;
    }

    /**
     * Removes the given {@code report} from {@code PreferenceControl}
     * @param report The report to be deleted
     * @param pc {@code PreferenceControl} for deleting report on device
     */
    public static void removeReport(Report report, PreferenceControl pc) {
        try {
            Reports reports = Reports.getInstance(pc.getCWOSReports());
            List<Report> list = new ArrayList<>();
            for (Report r : reports.getList()) {
                // Every entry with the same case number is removed, not just the first one. A
                // stored report with a null case number throws, and then nothing is saved.
                if (!r.getCaseNo().contentEquals(report.getCaseNo())) {
                    list.add(r);
                }
            }
            reports.setList(list);
            pc.setCWOSReports(reports.toJson());
        } catch (Exception ignored) {}
    }

    /**
     * Marks all reports in the report list as read.
     * @param pc {@code PreferenceControl} for updating the new list of report
     */
    public static void updateAllAsRead(PreferenceControl pc) {
        try {
            Reports list = Reports.getInstance(pc.getCWOSReports());
            for (Report r : list.getList()) {
                // Only reports flagged for contact are changed, so this clears exactly what
                // hasUnreadContact looks for.
                if (r.getShouldContact() && !r.getIsRead()) {
                    r.setIsRead(true);
                }
            }
            pc.setCWOSReports(list.toJson());
        } catch (Exception ignored) {}
    }

    /**
     * Updates user report list from push notification.
     * @param pc {@code PreferenceControl} for storing new report list to device
     * @param list List of {@code CWOSNotification} objects
     */
    public static void updateContactFromPush(PreferenceControl pc, @NonNull HashMap<String, CWOSNotification> list) {
        try {
            if (list.size() > 0) {
                int count = 0;
                // Housekeeping runs and saves the list first, so any matches are applied to the
                // list that has already been pruned.
                Reports reports = updateReportsList(pc);
                for (Report r : reports.getList()) {
                    if (StringUtils.isNotEmpty(r.getCaseNo()) && list.containsKey(r.getCaseNo())) {
                        r.setShouldContact(true);
                        count = count + 1;
                    }
                    // The loop stops early once the number of matches reaches the number of
                    // notifications. This assumes each case number appears once in the list.
                    if (count >= list.size()) {
                        break;
                    }
                }
                // update if any match found
                if (count >= 1) {
                    // The list and the red dot are only written when at least one report matched,
                    // so notifications for unknown cases change nothing.
                    updateReportsList(pc, reports);
                    pc.setCWOSRedDot(true);
                }
            }
        } catch (Exception ignored) {}
    }

    /**
     * Updates report list after a Facebook post is made.
     * @param pc {@code PreferenceControl} for storing new report list to device
     * @param caseNo Case number of the report in question
     */
    public static void updateFBPost(PreferenceControl pc, String caseNo) {
        try {
            Reports reports = Reports.getInstance(pc.getCWOSReports());
            // This adds a placeholder holding a case number, post type 1 and the current time as
            // its post time, so housekeeping keeps it for the configured number of days.
            Report r = new Report();
            r.setCaseNo(caseNo);
            r.setPostType(1);
            r.setPostTime(new Date());
            reports.add(r);
            updateReportsList(pc, reports);
        } catch (Exception ignored) {}
    }

    /**
     * Updates report list withing {@code PreferenceControl}
     * @param pc {@code PreferenceControl} for storing the updated report list to device
     * @return The updated report list as {@code Reports}
     */
    public static Reports updateReportsList(@NonNull PreferenceControl pc) {
        Reports reports = Reports.getInstance(pc.getCWOSReports());
        return updateReportsList(pc, reports);
    }

    /**
     * Updates report list withing {@code PreferenceControl} from a given {@code reportList}
     * @param pc {@code PreferenceControl} for storing the updated report list to device
     * @param reportList The list of {@code Reports} to be updated to {@code PreferenceControl}
     * @return The updated report list as {@code Reports}
     */
    public static Reports updateReportsList(@NonNull PreferenceControl pc, @NonNull Reports reportList) {
        try {
            List<Report> newList = new ArrayList<>();
            Calendar housekeeping = Calendar.getInstance();
            housekeeping.setTimeInMillis(System.currentTimeMillis());
            // The cutoff is now minus the configured number of days. A report posted exactly at
            // the cutoff is kept here.
            housekeeping.add(Calendar.DATE, -pc.getCWOSHouseKeepingDay());

            // only save the report to be updated if it's within white listed days
            for (Report report : reportList.getList()) {
                if (
                        report.getPostTime() != null &&
                        ReportHelper.fromDate(report.getPostTime()).compareTo(housekeeping) >= 0
                ) {
                    newList.add(report);
                }
            }
            reportList.setList(newList);
            // Pruning changes the list passed in, as well as the stored copy.
            pc.setCWOSReports(reportList.toJson());
        } catch (Exception ignored) {}

        return reportList;
    }

    /**
     * Updates report list in {@code pc} from a list of protobuf DATA
     * @param pc {@code PreferenceControl} for storing the new report list to device
     * @param dataArrayList List of protobuf DATA object to be updated to report list
     */
    public static void updateReportsList(PreferenceControl pc, List<ProtobufMyObsCrowdsourcing$DATA> dataArrayList) {
        try {
            // Only the stored list's wrapper is reused; its old entries are replaced entirely by
            // the incoming data.
            Reports reports = Reports.getInstance(pc.getCWOSReports());
            List<Report> newList = new ArrayList<>();
            Calendar housekeeping = Calendar.getInstance();
            housekeeping.setTimeInMillis(System.currentTimeMillis());
            housekeeping.add(Calendar.DATE, -pc.getCWOSHouseKeepingDay());

            // only save the data to be updated if it's within white listed days
            for (ProtobufMyObsCrowdsourcing$DATA data : dataArrayList) {
                Report report = new Report();
                MyLatLng latLng = new MyLatLng(data.getCoordinate().getLat(), data.getCoordinate().getLng());
                Date time = new Date();
                time.setTime(data.getPostTime() * 1000L);
                report.setAnswers(data.getWx().getWxOptionsList().toArray(new Integer[0]));
                report.setCaseNo(data.getCaseNum().toString(Charset.forName("UTF-8")));
                report.setLatLng(latLng);
                report.setWind(data.getWx().getWindSpeed());
                report.setName(data.getWx().getWxType().name());
                report.setPostUnixTime(data.getPostTime());
                report.setTemp(data.getWx().getTemperature());
                report.setPostType(data.getPostType().getNumber());
                report.setMediaMeta(data.getMediaMeta().getMediaTypeValue());
                report.setWxType(data.getWx().getWxType().getNumber());
                report.setPostTime(time);
                // Here the comparison is strict, so an item exactly at the cutoff is dropped,
                // unlike in updateReportsList(pc, reportList).
                if (ReportHelper.fromDate(time).compareTo(housekeeping) > 0) {
                    newList.add(report);
                }
            }
            reports.setList(newList);
            pc.setCWOSReports(reports.toJson());
        } catch (Exception ignored) {}
    }
}
