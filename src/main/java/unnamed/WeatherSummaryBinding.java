/*
 * Data binding for the weather summary screen. The constructor maps 36 view slots from the layout
 * and passes most of them to the base binding. It then clears their tags and requests a first
 * bind. executeBindings copies a city's UI data into texts, icons, visibilities and content
 * descriptions, and fills the fixed base-source label. It hides the wind arrow when the direction
 * is variable, calm or empty. Dirty flags, read and cleared under the lock, decide which parts
 * run, and requestRebind marks both parts and schedules a pass.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import hko.CalleVo_v1_0.R;

import java.util.Locale;

public final class WeatherSummaryBinding extends HomeWeatherBaseBinding {

    /**
     * Id-to-slot entries for slots 16 to 35 of the 36-slot array built in the constructor.
     */
    public static final SparseIntArray VIEWS_WITH_IDS;

    /**
     * Starts with every bit set; the constructor's requestRebind then narrows it to 2.
     */
    public long dirtyFlags = -1L;

    public final AppCompatTextView nowTitleText;

    public final AppCompatTextView baseSourceText;

    public final AppCompatTextView dayTitleText;

    public final LinearLayout middleLayout;

    public final AppCompatTextView sunriseTimeText;

    public final ConstraintLayout topLayout;

    public WeatherSummaryBinding(View view) {
        // 36 is the slot count and must cover 35, the largest index used in VIEWS_WITH_IDS.
        this(view, BindingUtils.mapBindings(view, 36, null, VIEWS_WITH_IDS));
    }

    // Java needs the super call first, so the mapped views come in through this constructor.
    private WeatherSummaryBinding(View view, Object[] bindings) {
        // Slot numbers must match the layout's mapping; a wrong index gives a ClassCastException
        // or binds the wrong view.
        super(null, view, (AppCompatTextView) bindings[26], (AppCompatImageView) bindings[3], (AppCompatTextView) bindings[2], (AppCompatButton) bindings[21], (AppCompatImageView) bindings[20], (AppCompatTextView) bindings[19], (AppCompatButton) bindings[18], (AppCompatImageView) bindings[17], (AppCompatTextView) bindings[16], (RecyclerView) bindings[28], (AppCompatTextView) bindings[14], (AppCompatTextView) bindings[15], (LinearLayout) bindings[10], (AppCompatImageView) bindings[8], (AppCompatTextView) bindings[9], (AppCompatTextView) bindings[12], (AppCompatImageView) bindings[11]);
        // Clears the tag markers used to locate bound views, which mapping no longer needs.
        this.indicatorIcon.setTag(null);
        this.indicatorText.setTag(null);
        ((NestedScrollView) bindings[0]).setTag(null);
        this.nowTitleText = (AppCompatTextView) bindings[1];
        this.nowTitleText.setTag(null);
        this.baseSourceText = (AppCompatTextView) bindings[13];
        this.baseSourceText.setTag(null);
        this.dayTitleText = (AppCompatTextView) bindings[4];
        this.dayTitleText.setTag(null);
        this.middleLayout = (LinearLayout) bindings[5];
        this.middleLayout.setTag(null);
        this.sunriseTimeText = (AppCompatTextView) bindings[6];
        this.sunriseTimeText.setTag(null);
        this.topLayout = (ConstraintLayout) bindings[7];
        this.topLayout.setTag(null);
        this.sunriseValueText.setTag(null);
        this.sunsetValueText.setTag(null);
        this.weatherLayout.setTag(null);
        this.windDirectionIcon.setTag(null);
        this.windText.setTag(null);
        this.weatherText.setTag(null);
        this.weatherIcon.setTag(null);
        // Ties the root view to this binding, so the binding can be looked up from the view later.
        setRootTag(view);
        // Requests the first pass, which fills both the city fields and the base-source label.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void requestRebind() {
        synchronized (this) {
            // Flag 2 is inside mask 3 and also matches the bit-2 check, so a rebind refreshes both
            // the city fields and the base-source label.
            this.dirtyFlags = 2L;
        }
        scheduleBindings();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object obj) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        CityUiData cityUiData = this.uiData;
        // Mask 3 covers the values 1 and 2; flag 2 from requestRebind alone is enough to rebind
        // the city fields.
        long changedFlags = flags & 3L;
        String indicatorLabel = null;
        String nowTitle;
        String weatherDescription;
        String dayTitle;
        String windLabel;
        String topDescription;
        String sunriseValue;
        String sunsetValue;
        String middleDescription;
        String sunriseTime;
        int windDirectionIconRes;
        int weatherIconRes;
        int indicatorVisibility;
        int windIconVisibility;
        if (changedFlags != 0L) {
            String windDirection;
            boolean hasIndicator;
            if (cityUiData != null) {
                nowTitle = cityUiData.nowTitle;
                weatherDescription = cityUiData.weatherDescription;
                indicatorLabel = cityUiData.indicatorLabel;
                dayTitle = cityUiData.dayTitle;
                windLabel = cityUiData.windLabel;
                windDirection = cityUiData.windDirection;
                topDescription = cityUiData.topDescription;
                hasIndicator = cityUiData.indicatorVisible;
                sunriseValue = cityUiData.sunriseValue;
                sunsetValue = cityUiData.sunsetValue;
                windDirectionIconRes = cityUiData.windDirectionIconRes;
                middleDescription = cityUiData.middleDescription;
                sunriseTime = cityUiData.sunriseTime;
                weatherIconRes = cityUiData.weatherIconRes;
            } else {
                // With no city data, every text becomes null and both icon resources become 0,
                // which clears the views.
                nowTitle = null;
                middleDescription = null;
                sunriseTime = null;
                topDescription = null;
                sunriseValue = null;
                sunsetValue = null;
                weatherDescription = null;
                windDirection = null;
                dayTitle = null;
                windLabel = null;
                weatherIconRes = 0;
                hasIndicator = false;
                windDirectionIconRes = 0;
            }
            if (changedFlags != 0L) {
                // Records the indicator branch taken: 8 when shown, 4 when hidden.
                flags |= hasIndicator ? 8L : 4L;
            }
            // No direction arrow for variable, calm or missing wind
            boolean hideWindIcon;
            // The direction is normalized and upper-cased with the English locale, so matching
            // ignores case the same way on every device locale. For example, "calm" becomes "CALM"
            // and hides the arrow, while "NE" keeps it shown.
            switch (StringUtils3.normalize(StringUtils3.normalize(windDirection)).toUpperCase(Locale.ENGLISH)) {
                case "VARIABLE":
                case "":
                case "VAR":
                case "CALM":
                    hideWindIcon = true;
                    break;
                default:
                    hideWindIcon = false;
                    break;
            }
            // 0 is View.VISIBLE and 8 is View.GONE.
            indicatorVisibility = hasIndicator ? 0 : 8;
            if ((flags & 3L) != 0L) {
                // Records the wind branch taken: 32 when the arrow is hidden, 16 when shown.
                flags |= hideWindIcon ? 32L : 16L;
            }
            windIconVisibility = hideWindIcon ? 8 : 0;
        } else {
            // No city flag is set, so these defaults are never applied: the block below is skipped
            // under the same mask.
            topDescription = null;
            nowTitle = null;
            sunriseTime = null;
            sunriseValue = null;
            sunsetValue = null;
            weatherDescription = null;
            middleDescription = null;
            dayTitle = null;
            windLabel = null;
            weatherIconRes = 0;
            indicatorVisibility = 0;
            windIconVisibility = 0;
            windDirectionIconRes = 0;
        }
        if ((flags & 3L) != 0L) {
            // All the city-driven views update together whenever mask 3 matches.
            this.indicatorIcon.setVisibility(indicatorVisibility);
            BindingAdapters.setText(this.indicatorText, indicatorLabel);
            BindingAdapters.setText(this.nowTitleText, nowTitle);
            BindingAdapters.setText(this.dayTitleText, dayTitle);
            BindingAdapters.setText(this.sunriseTimeText, sunriseTime);
            BindingAdapters.setText(this.sunriseValueText, sunriseValue);
            BindingAdapters.setText(this.sunsetValueText, sunsetValue);
            this.windDirectionIcon.setVisibility(windIconVisibility);
            // Resource 0 clears the image, which is what happens when there is no city data.
            this.windDirectionIcon.setImageResource(windDirectionIconRes);
            BindingAdapters.setText(this.windText, windLabel);
            BindingAdapters.setText(this.weatherText, weatherDescription);
            this.weatherIcon.setImageResource(weatherIconRes);
            if (BindingUtils.sdkInt >= 4) {
                this.middleLayout.setContentDescription(middleDescription);
                this.topLayout.setContentDescription(topDescription);
                // The weather description doubles as the accessibility text for the weather row
                // and its icon.
                this.weatherLayout.setContentDescription(weatherDescription);
                this.weatherIcon.setContentDescription(weatherDescription);
            }
        }
        // Only flag 2 refreshes the label; it does not depend on city data, so a pass without that
        // flag skips the resource lookup.
        if ((flags & 2L) != 0L) {
            String baseSource = this.baseSourceText.getResources().getString(R.string.base_source);
            // Appends a colon, so a source string "Source" becomes "Source:".
            String format = String.format("%1$s:", baseSource);
            BindingAdapters.setText(this.baseSourceText, format);
        }

    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEWS_WITH_IDS = sparseIntArray;
        // Slots 16 to 21, 26 and 28 go to the base binding; the other entries here are mapped but
        // not kept in fields.
        sparseIntArray.put(R.id.now_update_time, 16);
        sparseIntArray.put(R.id.now_outdate_btn_symbol, 17);
        sparseIntArray.put(R.id.now_outdate_btn_hitbox, 18);
        sparseIntArray.put(R.id.n_day_update_time, 19);
        sparseIntArray.put(R.id.n_day_outdate_btn_symbol, 20);
        sparseIntArray.put(R.id.n_day_outdate_btn_hitbox, 21);
        sparseIntArray.put(R.id.top_layout, 22);
        sparseIntArray.put(R.id.top_start_layout, 23);
        sparseIntArray.put(R.id.now_update_time_flow, 24);
        sparseIntArray.put(R.id.middle_layout, 25);
        sparseIntArray.put(R.id.department_txt, 26);
        sparseIntArray.put(R.id.n_day_update_time_flow, 27);
        sparseIntArray.put(R.id.recycler_view, 28);
        sparseIntArray.put(R.id.astro_layout, 29);
        sparseIntArray.put(R.id.sunrise_barrier, 30);
        sparseIntArray.put(R.id.sunrise_icon, 31);
        sparseIntArray.put(R.id.sunrise_txt, 32);
        sparseIntArray.put(R.id.sunset_barrier, 33);
        sparseIntArray.put(R.id.sunset_icon, 34);
        sparseIntArray.put(R.id.sunset_txt, 35);
    }
}
