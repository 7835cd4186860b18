/*
 * Parses CWOS push notifications from JSON; each carries a title, content, a combined message, a
 * phone number and a case number. isNeedPushAndUpdate keys the parsed notifications by case
 * number. It marks stored reports with a matching case number as needing contact, saves them and
 * raises the red dot. It then returns the notifications whose case number appears among the stored
 * reports. shouldSend adds the CWOS subscription setting to the base check.
 */
package hko.vo.notification;

import hko.my_weather_observation.common.model.Report;
import hko.my_weather_observation.common.model.Reports;

import common.preference.PreferenceControl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONArray;
import org.json.JSONObject;

public final class CWOSNotification extends HKONotification {

    // ---------- Fields ---------- //
    private final String message;
    private final String phoneNumber;
    private final String caseNumber;

    // ---------- Constructor ---------- //
    public CWOSNotification() {
        // All five fields start as empty strings.
        this("", "", "", "", "");
    }

    /**
     * Tries the data as one JSON object first, then as an array of objects. Unparseable data
     * yields an empty list. If array element i fails, the entries before i are kept and the rest
     * are skipped.
     */
    public static List<CWOSNotification> getInstance(String data) {
        List<CWOSNotification> res = new ArrayList<CWOSNotification>();

        try {
            JSONObject jo = new JSONObject(data);
            res.add(new CWOSNotification(jo));
        }
        catch (Exception ex) {
            try {
                JSONArray jsArr = new JSONArray(data);
                for (int i = 0; i < jsArr.length(); i++) {
                    res.add(new CWOSNotification(jsArr.getJSONObject(i)));
                }
            }
            catch(Exception exx) {
            }
        }

        return res;
    }

    public static List<CWOSNotification> isNeedPushAndUpdate(PreferenceControl sm, String data) {
        List<CWOSNotification> good = getInstance(data);
        List<CWOSNotification> res = new ArrayList<>();

        if (good.size() > 0) {
            // Notifications with an empty case number are left out. If two share a case number,
            // the later one replaces the earlier.
            HashMap<String, CWOSNotification> hm = new HashMap<>();
            for (CWOSNotification n : good) {
                if (StringUtils.isNotEmpty(n.getCaseNumber())) {
                    hm.put(n.getCaseNumber(), n);
                }
            }

            // Mark the stored reports with a matching case number to be contacted (red dot)
            try {
                if (hm.size() > 0) {
                    Reports reports = Reports.getInstance(sm.getCWOSReports());
                    List<Report> valid = reports.getList();

                    // Counts matched reports. The loop stops once the count reaches the number of
                    // distinct case numbers; for example, with 2 case numbers it exits right after
                    // the second match.
                    int found = 0;
                    for (Report r : valid) {
                        if (StringUtils.isNotEmpty(r.getCaseNo()) && hm.containsKey(r.getCaseNo())) {
                            r.setShouldContact(true);
                            found++;
                        }

                        if (found >= hm.size()) break;
                    }

                    // Reports and the red dot are saved only when at least one report was marked.
                    if (found >= 1) {
                        sm.setCWOSReports(reports.toJson());
                        sm.setCWOSRedDot(true);
                    }
                }
            }
            catch (Exception ex) {
            }

            // Collect the notifications whose case number is in the report history
            if (hm.size() > 0) {
                // Reads the reports back from preferences, so the flags saved above are included.
                Reports ats_rec = Reports.getInstance(sm.getCWOSReports());
                List<Report> ats_valid = ats_rec.getList();

                for (Report ar : ats_valid) {
                    // The notification returned is the one stored under the report's case number,
                    // in report-list order.
                    if (hm.containsKey(ar.getCaseNo()) && StringUtils.isNotEmpty(ar.getCaseNo())) {
                        res.add(hm.get(ar.getCaseNo()));
                    }
                }

                if (res.size() > 0) {
                    sm.setCWOSReports(ats_rec.toJson());
                }
            }
        }

        return res;
    }

    public CWOSNotification(JSONObject jsonObject) {
        // Missing keys become empty strings. The message joins title and content with a newline;
        // for example, title "A" and content "B" give "A\nB".
        this(jsonObject.optString("title"), jsonObject.optString("content"), jsonObject.optString("title")+"\n"+jsonObject.optString("content"), jsonObject.optString("phone_number"), jsonObject.optString("case_number"));
    }

    public CWOSNotification(String title, String content, String message, String phoneNumber, String caseNumber) {
        super(title, content);
        this.message = message;
        this.phoneNumber = phoneNumber;
        this.caseNumber = caseNumber;
    }

    // ---------- Getters ---------- //
    public String getCaseNumber() {
        return caseNumber;
    }

    public String getMessage() {
        return message;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    @Override
    public boolean shouldSend(PreferenceControl sm) {
        // Both the base conditions and the CWOS subscription flag must hold.
        return super.shouldSend(sm) && sm.getIsSubscribeCWOS();
    }
}
