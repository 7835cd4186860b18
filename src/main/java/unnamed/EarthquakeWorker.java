/*
 * Serves the earthquake screen in three roles, with kind choosing the behaviour. As a task, kind 4
 * downloads the filter settings, felt-earthquake data and earthquake feed into the activity, the
 * default kind pushes that state into the view model and header, and kind 3 refreshes. As a
 * source, subscribe filters the feed's records by the stored time, magnitude and distance limits
 * and emits the result once. As a consumer, kind 0 flags a pending reload and the default kind
 * stores and publishes an emitted list.
 */
package unnamed;

import android.util.Xml;

import hk.gov.nordatia.android.maps.model.LatLng;

import hko.earthquake.EarthquakeActivity;
import hko.vo.LocallyFeltEarthquake;

import java.io.InputStream;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public final class EarthquakeWorker implements Consumer3, SubscribeSource, Task2
{
    public final EarthquakeActivity activity;
    public final int kind;

    @Override
    public final void accept(final Object o) {
        switch (this.kind) {
            default: {
                // The list is stored on the activity before it is published, so both hold the same
                // list.
                this.activity.earthquakes = (List)o;
                this.activity.viewModel.earthquakeData.update(this.activity.earthquakes);
                break;
            }
            // A false value leaves pendingReload as it was; only true sets it.
            case 0: {
                final ScreenTag screenTag = EarthquakeActivity.SCREEN_TAG;
                if (((Boolean)o).booleanValue()) {
                    this.activity.pendingReload = true;
                    break;
                }
                break;
            }
        }
    }
    
    public EarthquakeWorker(final EarthquakeActivity activity, final int kind) {
        this.kind = kind;
        this.activity = activity;
    }
    
    @Override
    public final void run() {
        switch (this.kind) {
            // The update time is shown only when kind 4 produced a report. Its timestamp is the
            // report's primary value read as a Date, formatted in English as yyyy-MM-dd HH:mm, and
            // the same text fills the accessibility description.
            default: {
                this.activity.viewModel.filterSettingData.update(this.activity.filterSetting);
                this.activity.viewModel.feltEarthquakeData.update(this.activity.selectedEarthquake);
                this.activity.reloadFeltReport();
                if (this.activity.feltReportHolder != null) {
                    final String format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ENGLISH).format((Date)this.activity.feltReportHolder.primary);
                    this.activity.binding.updateTimeView.setText((CharSequence)format);
                    this.activity.binding.updateTimeView.setContentDescription((CharSequence)String.format(this.activity.localResources.getText("accessibility_update_at_"), format));
                }
                this.activity.updateViews();
                break;
            }
            case 3: {
                this.activity.refresh();
                break;
            }
            // The three downloads are independent: a failure in one is swallowed and the next one
            // still runs.
            case 4: {
                final ScreenTag screenTag = EarthquakeActivity.SCREEN_TAG;
                try {
                    this.activity.filterSetting = this.activity.downloader.downloadText(this.activity.localResources.getText("earthquake_filter_setting_link_"), true);
                    this.activity.unusedList = EarthquakeParser.parseFilterOptions(this.activity.filterSetting);
                    BigDecimal big_decimal = this.activity.preferences.getDayRange();
                    BigDecimal big_decimal2 = this.activity.preferences.getDistanceLimit();
                    String s = this.activity.preferences.store.getString("eq_magnutude", null);
                    // Feed defaults only fill preferences that are not already set. Day range and
                    // distance are replaced only when the stored value is not above zero, and
                    // magnitude only when the stored string is blank. For example, a stored day
                    // range of 0 takes the option's selected choice, while a stored 3 is kept.
                    for (final Object item : this.activity.unusedList) {
                        final FilterOption option = (FilterOption)item;
                        if ("earthquake_time".equals(option.key)) {
                            if (big_decimal.longValue() > 0L) {
                                continue;
                            }
                            big_decimal = ((FilterChoice)option.choices.get(option.selectedIndex)).value;
                        }
                        else if ("disance_from_hong_kong".equals(option.key)) {
                            if (big_decimal2.longValue() > 0L) {
                                continue;
                            }
                            big_decimal2 = ((FilterChoice)option.choices.get(option.selectedIndex)).value;
                        }
                        else {
                            if (!"magnitude".equals(option.key) || !TextChecks.isBlank(s)) {
                                continue;
                            }
                            s = String.valueOf(((FilterChoice)option.choices.get(option.selectedIndex)).value);
                        }
                    }
                    // All three values are written back even when unchanged; an exception anywhere
                    // above skips these writes.
                    this.activity.preferences.store.putLong("eq_day_range", big_decimal.longValue());
                    this.activity.preferences.store.putLong("eq_distance", big_decimal2.longValue());
                    this.activity.preferences.store.putString("eq_magnutude", s);
                }
                catch (final Exception ex) {}
                try {
                    this.activity.selectedEarthquake = LocallyFeltEarthquake.getInstance(this.activity.downloader.downloadText(this.activity.localResources.getText("locally_felt_earth_tremor_data_link_"), true));
                }
                catch (final Exception ex2) {}
                final DataRepository compositeDisposable = this.activity.compositeDisposable;
                ChoreographerHost report = null;
                // The resource blocks close both the response and its byte stream, whatever
                // happens during parsing.
                try (final HttpResponse response = compositeDisposable.httpClient.execute(compositeDisposable.resources.getText("earthquake_data_link_"), true)) {
                    final HttpBody body = response.body;
                    try (final InputStream stream = body.byteStream()) {
                        try {
                            final XmlPullParser parser = Xml.newPullParser();
                            // Namespace processing is off, and nextTag moves to the root element
                            // before the feed parser reads it.
                            parser.setFeature("http://xmlpull.org/v1/doc/features.html#process-namespaces", false);
                            parser.setInput(stream, null);
                            parser.nextTag();
                            report = EarthquakeParser.parseFeed(parser);
                        }
                        catch (final XmlPullParserException ex3) {}
                    }
                }
                catch (final Exception ex4) {}
                // report stays null on any download or parse failure, and the default run checks
                // for that before showing the update time.
                this.activity.feltReportHolder = report;
                break;
            }
        }
    }
    
    @Override
    public void subscribe(final ItemEmitter emitter) {
        // Records come from the report's secondary value, so a report from a kind 4 run is needed
        // first.
        final ArrayList<EarthquakeRecord> records = (ArrayList)this.activity.feltReportHolder.secondary;
        final Date referenceDate = this.activity.preferences.getReferenceTime();
        final String rangeMode = this.activity.preferences.store.getString("eq_day_range_mode", null);
        final long longValue = this.activity.preferences.getDayRange().longValue();
        final long longValue2 = this.activity.preferences.getDistanceLimit().longValue();
        // With no magnitude stored (the filter settings never loaded), 0 lets every magnitude pass.
        final BigDecimal big_decimal = new BigDecimal(this.activity.preferences.store.getString("eq_magnutude", "0"));
        final ArrayList<EarthquakeRecord> list = new ArrayList<EarthquakeRecord>();
        big_decimal.toPlainString();
        // The calendar copy is truncated to midnight of the reference day (hour, minute, second
        // and millisecond all set to 0) for the midnight range mode.
        final long time = referenceDate.getTime();
        final Calendar instance = Calendar.getInstance();
        instance.setTime(referenceDate);
        instance.set(11, 0);
        instance.set(12, 0);
        instance.set(13, 0);
        instance.set(14, 0);
        for (final EarthquakeRecord record : records) {
            boolean b;
            // In midnight mode the window reaches back to that midnight plus the day range;
            // otherwise it reaches back only the day range from the reference time. Both compare
            // millisecond differences. Example: with a reference time of 15:00 and a range of 0, a
            // record from 09:00 the same day passes in midnight mode (its age of 6 h is within 15
            // h) but fails otherwise.
            if ("midnight".equals(rangeMode)) {
                b = (time - record.time.getTime() <= time - instance.getTime().getTime() + longValue);
            }
            else {
                b = (referenceDate.getTime() - record.time.getTime() <= longValue);
            }
            // A record below the stored magnitude can still pass through isAlwaysIncluded in the
            // final check.
            final boolean ge = record.magnitude.compareTo(big_decimal) >= 0;
            int n = 1;
            if (longValue2 >= 0L) {
                // haversine distance in km from the reference point in Hong Kong
                final LatLng c = record.location;
                final double latitude = c.latitude;
                final double longitude = c.longitude;
                final double radians = Math.toRadians(22.302288 - latitude);
                final double radians2 = Math.toRadians(114.174146 - longitude);
                final double n2 = radians / 2.0;
                final double n3 = Math.sin(n2) * Math.sin(n2) + Math.cos(Math.toRadians(latitude)) * Math.cos(Math.toRadians(22.302288)) * Math.sin(radians2 / 2.0) * Math.sin(radians2 / 2.0);
                // A negative distance limit skips this check. Otherwise a record farther away than
                // the limit in km is dropped, so a record at the reference point (distance 0)
                // passes any non-negative limit.
                if (!(longValue2 >= Math.asin(Math.sqrt(n3)) * 2.0 * 6.366E6 / 1000.0)) {
                    n = 0;
                }
            }
            // Beyond time, magnitude and distance, a record must also be visible to be kept.
            if (b && ((ge || record.isAlwaysIncluded()) && n != 0 && record.visible)) {
                list.add(record);
            }
        }
        // The filtered list replaces the activity's list as well as being emitted; emission
        // happens once, then the source completes.
        this.activity.earthquakes = list;
        emitter.emit((Object)this.activity.earthquakes);
        emitter.complete();
    }
}
