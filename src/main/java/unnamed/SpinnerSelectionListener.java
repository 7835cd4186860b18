/*
 * Handles selections in the earthquake filter spinners, with one listener instance per spinner
 * chosen by type: 0 is the time range, 1 the distance, and any other value the magnitude. Each
 * case looks up its FilterCategory in the fragment's filterMap and takes the option at the
 * selected position. It stores that option on the fragment and in the user preferences. It emits
 * TRUE on EarthquakeActivity.resultSubject when the choice differs from the previous one.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import hko.earthquake.EarthquakeActivity;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;

public final class SpinnerSelectionListener implements AdapterView.OnItemSelectedListener {
    public final int type;
    public final EarthquakeFilterFragment fragment;
    // -1 until the first selection, so the initial callback does not trigger a reload
    public int lastPosition;
    
    public SpinnerSelectionListener(EarthquakeFilterFragment eqFragment, int type) {
        this.type = type;
        this.fragment = eqFragment;
        this.lastPosition = -1;
    }
    
    @Override
    public final void onItemSelected(final AdapterView adapterView, final View view, final int n, final long n2) {
        final int type = this.type;
        final EarthquakeFilterFragment fragment = this.fragment;
        switch (type) {
            case 0: {
                // A missing filterMap, category or options list, or a position outside the list,
                // skips the whole case and leaves the preferences and lastPosition unchanged.
                final HashMap filterMap = fragment.filterMap;
                FilterCategory category;
                if (filterMap != null) {
                    category = (FilterCategory) filterMap.get("earthquake_time");
                }
                else {
                    category = null;
                }
                List options = null;
                if (category != null) {
                    options = category.options;
                }
                if (options != null && n >= 0 && n < options.size()) {
                    final String value = ((Option) options.get(n)).value;
                    final String mode = ((Option) options.get(n)).mode;
                    // Long.parseLong throws NumberFormatException if the option value is not a
                    // plain integer.
                    fragment.startDate = Long.parseLong(value);
                    // The BigDecimal round trip gives back the same long, which is stored under
                    // eq_day_range together with the option's mode string.
                    fragment.userSettings.preferences.putLong("eq_day_range", new BigDecimal(fragment.startDate.longValue()).longValue());
                    fragment.userSettings.preferences.putString("eq_day_range_mode", mode);
                    // Example: the first callback at position 2 only records 2. A later pick of 3
                    // emits and records 3. Selecting 3 again emits nothing.
                    if (this.lastPosition >= 0 && this.lastPosition != n) {
                        EarthquakeActivity.resultSubject.onNext(Boolean.TRUE);
                    }
                    this.lastPosition = n;
                }
                return;
            }
            case 1: {
                final HashMap filterMap2 = fragment.filterMap;
                FilterCategory category2;
                if (filterMap2 != null) {
                    // The key is looked up exactly as spelled. The option value becomes endDate
                    // and the eq_distance preference.
                    category2 = (FilterCategory) filterMap2.get("disance_from_hong_kong");
                }
                else {
                    category2 = null;
                }
                List options2 = null;
                if (category2 != null) {
                    options2 = category2.options;
                }
                if (options2 != null && n >= 0 && n < options2.size()) {
                    fragment.endDate = Long.parseLong(((Option) options2.get(n)).value);
                    fragment.userSettings.preferences.putLong("eq_distance", new BigDecimal(fragment.endDate.longValue()).longValue());
                    if (this.lastPosition >= 0 && this.lastPosition != n) {
                        EarthquakeActivity.resultSubject.onNext(Boolean.TRUE);
                    }
                    this.lastPosition = n;
                }
                return;
            }
            default: {
                final HashMap filterMap3 = fragment.filterMap;
                FilterCategory category3;
                if (filterMap3 != null) {
                    category3 = (FilterCategory) filterMap3.get("magnitude");
                }
                else {
                    category3 = null;
                }
                List options3 = null;
                if (category3 != null) {
                    options3 = category3.options;
                }
                if (options3 != null && n >= 0 && n < options3.size()) {
                    // The magnitude is stored as a string. BigDecimal rejects non-numeric text
                    // with NumberFormatException, and toPlainString avoids exponent notation, so
                    // 1E+1 is stored as 10.
                    fragment.userSettings.preferences.putString("eq_magnutude", new BigDecimal(((Option) options3.get(n)).value).toPlainString());
                    if (this.lastPosition >= 0 && this.lastPosition != n) {
                        EarthquakeActivity.resultSubject.onNext(Boolean.TRUE);
                    }
                    this.lastPosition = n;
                }
                return;
            }
        }
    }
    
    /**
     * Clearing the selection changes no stored filter and does not reset lastPosition.
     */
    @Override
    public final void onNothingSelected(final AdapterView adapterView) {
    }
    
    private void onEarthquakeSpinner(final AdapterView adapterView) {
    }
    
    private void onDistanceSpinner(final AdapterView adapterView) {
    }
    
    private void onMagnitudeSpinner(final AdapterView adapterView) {
    }
}
