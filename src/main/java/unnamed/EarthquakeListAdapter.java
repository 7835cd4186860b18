/*
 * Adapts the items list of Earthquake records into list rows, each showing a colour-banded
 * magnitude, an optional locally-felt section, city and HK text, and the date and time. Labels and
 * date formats are fixed at construction from the localizer and the language setting, and each row
 * also gets a content description for screen readers built from the same fields.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import hko.CalleVo_v1_0.R;
import hko.component.OutlineTextView;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

public final class EarthquakeListAdapter extends BaseAdapter {

    /**
     * Rows are read from here by position, so getCount, getItem and getView all depend on its
     * current contents.
     */
    public final ArrayList items = new ArrayList();
    public final String magnitudeLabel;
    public final String hktLabel;
    public final String locationLabel;

    public final Context context;
    public final LayoutInflater inflater;
    public final SimpleDateFormat dateFormat;
    public final SimpleDateFormat timeFormat;
    public final LocalizedStrings localizer;

    public EarthquakeListAdapter(
            EarthquakeListFragment eqFragment, SettingsStore settings,
            LocalizedStrings localizer) {
        this.inflater = eqFragment.getLayoutInflater();
        this.context = this.inflater.getContext();
        this.localizer = localizer;
        this.magnitudeLabel = this.localizer.getString(
                "earthquake_magnitude_shortform_"
        );
        this.locationLabel = this.localizer.getString(
                "earthquake_location_"
        );
        this.hktLabel = this.localizer.getString(
                "earthquake_hkt_shortform_"
        );
        // Only "en" gets day and short month name; any other value, including null, gets the
        // numeric month and day pattern with its literal characters. Both use English locale
        // symbols.
        if ("en".equals(settings.getLanguage())) {
            this.dateFormat =
                    new SimpleDateFormat("dd MMM", Locale.ENGLISH);
        } else {
            this.dateFormat =
                    new SimpleDateFormat("M月d日", Locale.ENGLISH);
        }
        this.timeFormat = new SimpleDateFormat("HH:mm", Locale.ENGLISH);
    }

    @Override
    public final int getCount() {
        return this.items.size();
    }

    @Override
    public final Object getItem(int position) {
        return this.items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(
            int position,
            View rowView,
            ViewGroup parent) {
        // A recycled row is reused as is; new rows are inflated against the parent for layout
        // parameters but not attached, since the list view attaches them itself.
        if (rowView == null) {
            rowView = this.inflater.inflate(
                    R.layout.earthquake_listrow,
                    parent,
                    false
            );
        }

        Earthquake rowData = (Earthquake) this.items.get(position);

        final OutlineTextView magTextView = rowView.findViewById(R.id.eq_magnitude);
        magTextView.setOutlineColor(Color.BLACK);
        magTextView.setText(String.valueOf(rowData.magnitude.doubleValue()));
        BigDecimal magnitude = rowData.magnitude;
        // Bands map to colour indexes: 8 and above 3, 7 up to 8 gives 2, 6 up to 7 gives 1, below
        // 6 gives 0. For 7.3, 8 compares greater, while 7 compares as -1, which is at most 0, so
        // the index is 2. A null magnitude gives -1, which as a colour int is opaque white.
        Integer colorIndex = 0;
        if (magnitude == null) {
            colorIndex = null;
        } else if (new BigDecimal("8").compareTo(magnitude) <= 0) {
            colorIndex = 3;
        } else if (new BigDecimal("7").compareTo(magnitude) <= 0) {
            colorIndex = 2;
        } else if (new BigDecimal("6").compareTo(magnitude) <= 0) {
            colorIndex = 1;
        } else {
            // magnitudes below 6 keep the first colour
            new BigDecimal("5").compareTo(magnitude);
        }
        magTextView.setTextColor(colorIndex != null ? Utility.magnitudeColors[colorIndex] : -1);

        // Both branches set visibility because rows are recycled, so a reused row would otherwise
        // keep the previous item's felt section.
        if (rowData.isLocallyFelt()) {
            rowView.findViewById(R.id.local_felt_container)
                    .setVisibility(View.VISIBLE);
            final TextView localFeltTextView =
                    rowView.findViewById(R.id.eq_local_felt_string);
            localFeltTextView.setText(
                    Utility.getLocalFeltText(this.context, this.localizer, rowData.localFeltData)
            );
            final int localFeltColor = LocalizedStrings.resolveColor(
                    this.inflater.getContext(),
                    R.attr.localFeltColor,
                    Color.parseColor("#FFB886"));
            localFeltTextView.setTextColor(localFeltColor);
        } else {
            rowView.findViewById(R.id.local_felt_container)
                    .setVisibility(View.GONE);
        }

        final TextView cityTextView =
                rowView.findViewById(R.id.eq_city_string);
        cityTextView.setText(rowData.cityText);

        final TextView hkTextView =
                rowView.findViewById(R.id.eq_hk_string);
        hkTextView.setText(rowData.hkText);

        final TextView dateTextView =
                rowView.findViewById(R.id.eq_date);
        dateTextView.setText(this.dateFormat.format(rowData.dateTime));

        final TextView timeTextView =
                rowView.findViewById(R.id.eq_time);
        timeTextView.setText(this.timeFormat.format(rowData.dateTime));

        // Build the string that will be used by app users with assistive
        // technologies such as screen readers. This provides a brief but
        // meaningful summary of the important fields of the row.
        String magString = rowData.magnitude.toString();
        // BigDecimal.toString keeps scale, so a magnitude of 5.20 is read aloud as "5.20" while
        // the visible text shows 5.2 from doubleValue.
        String magContentDescription = StringConcat.concat(this.magnitudeLabel, "\n", magString);

        String locationContentDescription;
        // The spoken location includes the felt text only when it is shown visually, so both stay
        // in step.
        if (rowData.isLocallyFelt()) {
            String localFeltString =
                    Utility.getLocalFeltText(this.context, this.localizer, rowData.localFeltData);
            locationContentDescription = this.locationLabel + "\n" +
                    localFeltString + "\n" +
                    rowData.cityText + "\n" +
                    rowData.hkText;
        } else {
            locationContentDescription = this.locationLabel + "\n" +
                    rowData.cityText + "\n" +
                    rowData.hkText;
        }

        String dateString = this.dateFormat.format(rowData.dateTime);
        String timeString = this.timeFormat.format(rowData.dateTime);
        String timeContentDescription =
                this.hktLabel + "\n" + dateString + "\n" + timeString;

        // Magnitude, location and time blocks are joined by newlines into one description set on
        // the whole row view.
        String overallContentDescriptionForRow =
                magContentDescription + "\n" +
                        locationContentDescription + "\n" +
                        timeContentDescription;
        rowView.setContentDescription(overallContentDescriptionForRow);

        return rowView;
    }
}
