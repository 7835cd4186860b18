/*
 * Binds one forecast list item: setting the UI data marks a dirty bit and schedules a rebind, and
 * executeBindings later takes and clears the dirty bits under the lock and writes location,
 * temperature range, its spoken description and chance of rain into the views. The dirty mask
 * decides which views are touched: any of bits 0x1 to 0x4 refreshes the data-driven texts, while
 * only 0x2 or 0x4 refreshes the chance-of-rain title. Values come from the view model's resource
 * helper and the forecast, and any read that throws leaves its value null before it goes through
 * trimNullToEmpty.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import hko.CalleVo_v1_0.R;
import hko.homepage_v3.arwf.common.model.ARWFData;
import hko.homepage_v3.arwf.detail.model.ARWFUIData;

public final class ArwfItemBinding extends ArwfItemBindingBase {
    /**
     * Maps ids of views without their own binding expressions to array slots 5 to 9; the
     * constructor reads slot 0 as the root and slots 1 to 4 as the text views.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        (sViewsWithIds = new SparseIntArray()).put(R.id.layout, 5);
        ArwfItemBinding.sViewsWithIds.put(R.id.left, 6);
        ArwfItemBinding.sViewsWithIds.put(R.id.right, 7);
        ArwfItemBinding.sViewsWithIds.put(R.id.chance_of_rain_ico, 8);
        ArwfItemBinding.sViewsWithIds.put(R.id.recycler_view, 9);
    }

    public ArwfItemBinding(final View view) {
        // mapBindings fills a 10-slot array, matching the indices 0 to 9 read by the private
        // constructor.
        this(view, BindingUtils.mapBindings(view, 10, null, ArwfItemBinding.sViewsWithIds));
    }

    private ArwfItemBinding(final View view, final Object[] array) {
        super(null, view, (AppCompatTextView)array[3], (AppCompatTextView)array[4], (AppCompatTextView)array[1], (RecyclerView)array[9], (AppCompatTextView)array[2]);
        final AppCompatImageView chanceOfRainIcon = (AppCompatImageView)array[8];
        final ConstraintLayout layout = (ConstraintLayout)array[5];
        final LinearLayout left = (LinearLayout)array[6];
        final LinearLayout right = (LinearLayout)array[7];
        // Overwritten at once by invalidateAll, which sets only bit 0x4 so the first
        // executeBindings refreshes every view.
        this.mDirtyFlags = -1L;
        this.chanceOfRainTitle.setTag(null);
        this.chanceOfRainValue.setTag(null);
        this.locationName.setTag(null);
        ((ConstraintLayout)array[0]).setTag(null);
        this.temperatureRange.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including the 0x4 left by construction until the
            // first binding runs.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int n, final int n2, final Object o) {
        // No observable fields are tracked, so a field change never requests a rebind from here.
        return false;
    }

    @Override
    public final void setUiData(final ARWFUIData uiData) {
        this.uiData = uiData;
        synchronized (this) {
            // Bit 0x1 falls inside the 0x7 mask but not the 0x6 mask, so new UI data refreshes the
            // texts and leaves the chance-of-rain title as it is.
            mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(4);
        this.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            // Snapshot and clear under the lock, so a setter called during binding sets fresh bits
            // and gets its own rebind instead of being lost.
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final ARWFUIData uiData = this.uiData;
        final ArwfItemViewModel viewModel = this.viewModel;
        final long n = mDirtyFlags & 0x7L;
        String chanceOfRainLabel = null;
        String temperatureDescription;
        String temperatureText;
        String locationText;
        String chanceOfRainText;
        if (n != 0L) {
            // With no view model every data text is null, even when UI data is present.
            if (viewModel != null) {
                String text = null;
                if (uiData != null) {
                    try {
                        final ARWFData.DailyForecast dailyForecast = uiData.dailyForecast;
                        if (dailyForecast != null && dailyForecast.modelForecastMinimumTemperature != null && dailyForecast.modelForecastMaximumTemperature != null) {
                            // Example: a minimum of 24.6 and maximum of 30.4 round to 25 and 30
                            // and fill the localized min/max format; a missing value or an
                            // exception leaves the description null.
                            text = String.format(viewModel.resourceHelper.getString("accessibility_temp_min_max_format2_"), Long.valueOf(Math.round(uiData.dailyForecast.modelForecastMinimumTemperature.doubleValue())), Long.valueOf(Math.round(uiData.dailyForecast.modelForecastMaximumTemperature.doubleValue())));
                        }
                    }
                    catch (Exception ex) {}
                }
                temperatureDescription = StringUtils3.trimNullToEmpty(text);
                text = null;
                if (uiData != null) {
                    try {
                        final ARWFData.DailyForecast dailyForecast = uiData.dailyForecast;
                        if (dailyForecast != null && dailyForecast.modelForecastMinimumTemperature != null && dailyForecast.modelForecastMaximumTemperature != null) {
                            final long minTemperature = Math.round(dailyForecast.modelForecastMinimumTemperature.doubleValue());
                            final long maxTemperature = Math.round(uiData.dailyForecast.modelForecastMaximumTemperature.doubleValue());
                            // The same rounding gives "25 - 30°C" for the visible range.
                            text = minTemperature + " - " + maxTemperature + "\u00b0C";
                        }
                    }
                    catch (Exception ex) {}
                }
                temperatureText = StringUtils3.trimNullToEmpty(text);
                text = null;
                if (uiData != null) {
                    try {
                        text = uiData.locationName;
                    }
                    catch (Exception ex) {}
                }
                locationText = StringUtils3.trimNullToEmpty(text);
                text = null;
                if (uiData != null) {
                    try {
                        // A null dailyForecast throws here and is caught, leaving the chance of
                        // rain null.
                        text = uiData.dailyForecast.forecastChanceOfRain;
                    }
                    catch (Exception ex) {}
                }
                chanceOfRainText = StringUtils3.trimNullToEmpty(text);
            }
            else {
                chanceOfRainText = null;
                temperatureText = null;
                locationText = null;
                temperatureDescription = null;
            }
            // The title depends only on the view model's resources, so it is rebuilt only for bits
            // 0x2 or 0x4.
            if ((mDirtyFlags & 0x6L) != 0x0L && viewModel != null) {
                chanceOfRainLabel = viewModel.resourceHelper.getString("base_chance_of_rain_");
            }
        }
        else {
            chanceOfRainText = null;
            temperatureText = null;
            locationText = null;
            temperatureDescription = null;
        }
        if ((mDirtyFlags & 0x6L) != 0x0L) {
            BindingAdapters.setText(this.chanceOfRainTitle, chanceOfRainLabel);
        }
        if (n != 0L) {
            BindingAdapters.setText(this.chanceOfRainValue, chanceOfRainText);
            BindingAdapters.setText(this.locationName, locationText);
            BindingAdapters.setText(this.temperatureRange, temperatureText);
            // The content description is set only when BindingUtils.sdkInt is at least 4.
            if (BindingUtils.sdkInt >= 4) {
                this.temperatureRange.setContentDescription(temperatureDescription);
            }
        }
    }
}
