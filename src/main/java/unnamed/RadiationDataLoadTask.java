/*
 * Reads the radiation stations' readings from one cached text download and turns them into
 * RadiationSeries objects, one per station row. The text is split at "@": row 0 holds the base
 * time and row 1 adds nothing to the result. Each later row is a station whose hourly values are
 * split at "#". Station ids and coordinates come from string resources read through GridLocator,
 * and any failure ends the parse with the stations built so far.
 */
package unnamed;

import hk.gov.nordatia.android.maps.model.LatLng;

import hko.radiation.RadiationActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import java.util.concurrent.Callable;

/** Background loader of the radiation stations' series. */
public final class RadiationDataLoadTask implements Callable {

    /** Object the task works on. */
    private final Object target;

    public RadiationDataLoadTask(Object target) {
        this.target = target;
    }

    @Override
    public final Object call() {
        RadiationActivity self = (RadiationActivity) this.target;

        String dataUrl = self.fetcher.fetchTextCached(self.configSettings.providerSettings.getStringValue("radiation_data_link"), true);
        String dataStr = StringUtils3.nullToEmpty(dataUrl);

        ArrayList result = new ArrayList();

        if (dataStr != null) {
            try {
                SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmm");
                GridLocator parser = new GridLocator(self);

                KindedHelper helper = AlertDialogBuilder.createHelper(self);
                boolean errorFound = false;
                Date date = null;

                // An empty download yields an empty list.
                if (!StringUtils.isEmpty(dataStr)) {
                    String[] rowArr = dataStr.split("@");
                    String[] idList = parser.getStringResource("radiation_list").split("#");

                    // The loop stops once the base time in row 0 fails to parse, so no station is
                    // built in that case.
                    for (int i = 0; i < rowArr.length && !errorFound; ++i) {
                        if (i == 0) {
                            try {
                                date = format.parse(rowArr[i]);
                            } catch (ParseException e) {
                                errorFound = true;
                            }
                        } else if (i == 1) {
                            try {
                                format.parse(rowArr[i]);
                            } catch (ParseException e) {
                            }
                        } else {
                            RadiationSeries series = new RadiationSeries();
                            // Row i matches the (i - 2)th id of radiation_list, so row 2 is the
                            // first id; with more rows than ids the index runs past the array and
                            // the outer catch returns the stations added so far.
                            series.id = idList[i - 2];

                            String[] singleStr = rowArr[i].split("#");
                            ArrayList entries = new ArrayList();
                            for (int j = 0; j < singleStr.length; ++j) {
                                RadiationEntry e = new RadiationEntry();
                                e.label = singleStr[j];
                                Calendar cal = Calendar.getInstance();
                                cal.setTime(new Date(date.getTime()));
                                // Calendar field 10 is HOUR, so value j is stamped j hours after
                                // the base time: the fourth value (j = 3) gets the base time plus
                                // three hours.
                                cal.add(10, j);
                                e.time = cal.getTime();

                                entries.add(e);
                            }
                            series.entries = entries;

                            // name and link are looked up but not kept
                            String prop = "radiation_" + series.id + "_";
                            try {
                                String name = AlertDialogBuilder.emptyKeyName(helper);
                                parser.getStringResource(prop + name);
                            } catch (Exception e) {
                            }

                            // A missing or non-numeric coordinate throws here, and through the
                            // outer catch this station and every later one are dropped.
                            double lat = Double.parseDouble(parser.getStringResource("radiation_" + series.id + "_lat"));
                            double lng = Double.parseDouble(parser.getStringResource("radiation_" + series.id + "_lon"));
                            series.location = new LatLng(lat, lng);
                            parser.getStringResource("radiation_" + series.id + "_link");

                            result.add(series);
                        }
                    }
                }
            } catch (Exception e) {
            }
        }

        // The list is created before any parsing, so the call returns a possibly partial or empty
        // list and never null.
        return result;
    }
}
