/*
 * Runs on call and returns either a String or a List of Precaution, depending on the taskType
 * fixed at construction. It reads the activity's view model, resource reader, download helpers and
 * warning labels. The text branch joins the selected precaution's title, subtitle and tips. The
 * list branch tries four sources in a fixed order: headline, per-warning tips, rainstorm reminder
 * and multi-day forecast. Each source sits in its own try block, so a failure drops only that
 * section and the list keeps the successful ones in that order.
 */
package unnamed;

import hko.CalleVo_v1_0.R;
import hko.homepage3.common.model.Headline;
import hko.precaution.PrecautionActivity;
import hko.precaution.model.Precaution;
import hko.precaution.model.Tip;
import hko.multidaysforecast.MultipleDaysForecastParser;
import hko.vo.NDaysForecast;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.Callable;

/**
 * Background task for the precaution screen. Type 0 builds the shared text of the selected
 * precaution. Any other type loads every section.
 */
public final class PrecautionContentLoader implements Callable<Object> {

    public final int taskType;
    public final PrecautionActivity activity;

    public PrecautionContentLoader(PrecautionActivity activity, int taskType) {
        this.taskType = taskType;
        this.activity = activity;
    }

    @Override
    public final Object call() {
        int savedPosition = PrecautionActivity.DEFAULT_POSITION;
        if (taskType == 0) {
            // Builds the text of the selected precaution
            StringBuilder sb = new StringBuilder();
            List<Precaution> precautions = (List<Precaution>) activity.viewModel.precautions.getValue();
            Integer index = (Integer) activity.viewModel.selectedIndex.getValue();

            Precaution precaution = null;
            // Leaves precaution null, and the result empty, when either LiveData value is null or
            // the index falls outside the list.
            if (precautions != null && index != null && index >= 0 && index < precautions.size()) {
                precaution = precautions.get(index);
            }

            if (precaution != null) {
                String title = StringUtils3.normalize(precaution.getTitle());
                // Blank parts are skipped, and a separator is only written when text already
                // exists, so nothing precedes the first part. Title and subtitle are joined by one
                // newline; tips are preceded by a blank line.
                if (StringUtils3.hasTextNonNull(title)) {
                    sb.append(title);
                }
                String subtitle = StringUtils3.normalize(precaution.getSubtitle());
                if (StringUtils3.hasTextNonNull(subtitle)) {
                    if (sb.length() > 0) sb.append("\n");
                    sb.append(subtitle);
                }
                List<Tip> tips = precaution.getTips();
                // Tips are numbered from 1 with the format string only when there are two or more.
                // For title A and tips x and y the text runs: A, blank line, heading 1, blank
                // line, x, blank line, heading 2, blank line, y.
                for (int i = 0; i < tips.size(); i++) {
                    Tip tip = tips.get(i);
                    String content = StringUtils3.normalize(tip.getContent());
                    if (StringUtils3.hasTextNonNull(content)) {
                        if (sb.length() > 0) sb.append("\n\n");
                        // If multiple tips, add index
                        if (tips.size() > 1) {
                            String tipIndexFormat = activity.getString(R.string.precaution_tips_format, i + 1);
                            sb.append(tipIndexFormat);
                            sb.append("\n\n");
                        }
                        sb.append(content);
                    }
                }
            }
            return sb.toString();
        } else {
            // Loads the precautions; a failing section is skipped
            List<Precaution> precautionList = new ArrayList<>();
            try {
                // The headline feed is downloaded from its link resource and parsed into
                // headlines, which become one precaution; a null result adds nothing.
                String headlineDataLink = activity.localResReader.getResString("precaution_headline2_data_link_");
                String headlineData = activity.downloadData.downloadText(headlineDataLink);
                List<Headline> headlines = Headline.create(headlineData);

                Precaution precaution = Precaution.create(activity.localResReader, headlines);

                if (precaution != null) {
                    precautionList.add(precaution);
                }
            } catch (Exception ignored) {
            }

            try {
                String PWSDataLink =
                        activity.localResReader.getResStrIgnoreLang("widget_warning_data_link");
                String PWSData =
                        StringUtils3.normalize(activity.downloadData.downloadText(PWSDataLink));
                String precaution_data = PWSData;
                // The downloaded warning list is split on '#' into codes. Each code is looked up
                // lower-cased in warningLabels and skipped unless it has a non-blank label.
                String[] preventive_type_array = precaution_data.split("#");

                // The try encloses the whole loop, so one failing warning also abandons the
                // warnings after it.
                for (String item : preventive_type_array) {
                    String preventiveTypeBold = null;
                    if (activity.warningLabels.containsKey(item.toLowerCase())) {
                        preventiveTypeBold = (String) activity.warningLabels.get(item.toLowerCase());
                    }

                    if (StringUtils3.hasTextNonNull(preventiveTypeBold)) {
                        // The link key uses the code as downloaded, not lower-cased; for example,
                        // code x1 gives precaution_x1_data_link_.
                        String preventiveWarningDataLink =
                                activity.localResReader.getResString(
                                        "precaution_" + item + "_data_link_");

                        String preventiveWarningDataContent =
                                StringUtils3.normalize(
                                        activity.downloadData.downloadText(
                                                preventiveWarningDataLink));

                        // Part 0 must contain the label, ignoring case, and part 1 must hold
                        // something besides line breaks, or the warning is skipped. Parts after
                        // the second are ignored.
                        String[] preventiveWarningDataContentArray =
                                preventiveWarningDataContent.split("@");

                        if (preventiveWarningDataContentArray.length > 1
                                && !preventiveWarningDataContentArray[1]
                                        .replace("\r", "")
                                        .replace("\n", "")
                                        .equals("")
                                && preventiveWarningDataContentArray[0]
                                        .toLowerCase()
                                        .contains(preventiveTypeBold.toLowerCase())) {

                            String preventiveWarningContents =
                                    preventiveWarningDataContentArray[1];

                            // Part 1 is split on '#'; each piece is normalized, blank pieces are
                            // dropped and the rest become tips tagged with the warning code.
                            String[] preventiveArray = preventiveWarningContents.split("#");

                            List<Tip> preventivesList = new ArrayList<>();

                            for (String preventiveContent : preventiveArray) {
                                preventiveContent = StringUtils3.normalize(preventiveContent);
                                if (StringUtils3.hasTextNonNull(preventiveContent)) {
                                    Tip tip = new Tip(item, preventiveContent);
                                    preventivesList.add(tip);
                                }
                            }

                            Precaution tag_2 =
                                    Precaution.create(
                                            activity.localResReader, item, preventivesList);

                            precautionList.add(tag_2);
                        }
                    }
                }
            } catch (Exception ignored) {
            }

            try {
                // Rainstorm reminder: the downloaded text becomes a single precaution under the
                // rainstorm key, and a null result adds nothing.
                String precautionRainstormReminderDataLink =
                        activity.localResReader.getResString("precaution_rainstorm_reminder_data_link_");

                String precautionRainstormReminder_data =
                        StringUtils3.normalize(
                                activity.downloadData.downloadText(
                                        precautionRainstormReminderDataLink));

                Precaution in =
                        Precaution.create(
                                activity.localResReader, "rainstorm", precautionRainstormReminder_data);

                if (in != null) {
                    precautionList.add(in);
                }
            } catch (Exception ignored) {
            }

            try {
                // Download and parsing happen in one step; a null parse adds no forecast section.
                NDaysForecast n7dayForecast = MultipleDaysForecastParser.parseMultiDaysForecastJSON(activity, activity.downloadHelper.downloadMultipleDaysForecastJSON());

                if (n7dayForecast != null) {
                    // Starts from the general situation text. The update time is appended after a
                    // blank line, formatted with updated_at_format in English and the Hongkong
                    // zone ID. A formatting failure drops only the time, not the section.
                    StringBuilder forecastContent = new StringBuilder(n7dayForecast.generalSituation);

                    // Update time
                    try {
                        Date updateTimeObj = n7dayForecast.updateDateTime;
                        if (updateTimeObj != null) {
                            DateFormat timeFormatter =
                                    new SimpleDateFormat(
                                            activity.getString(R.string.updated_at_format), Locale.ENGLISH);

                            timeFormatter.setTimeZone(TimeZone.getTimeZone("Hongkong"));

                            forecastContent.append("\n\n");
                            String updatedAtStr = timeFormatter.format(updateTimeObj);
                            forecastContent.append(updatedAtStr);
                        }
                    } catch (Exception ignored) {
                    }

                    Precaution forecastPrecaution =
                            Precaution.create(
                                    activity.localResReader, "ndaysforecast", forecastContent.toString());

                    if (forecastPrecaution != null) {
                        precautionList.add(forecastPrecaution);
                    }
                }
            } catch (Exception ignored) {
            }

            // The list is always returned, empty if every section failed.
            return precautionList;
        }
    }
}
