/*
 * Binds a list of day forecast items into RecyclerView rows whose single layout holds three
 * alternative sub-layouts. displayMode picks which sub-layout is filled and shown, while the other
 * two are hidden. Items come from itemList by position. The constructor also prepares a language
 * code and a date format in the local time zone for use by other members.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;

import hko.CalleVo_v1_0.R;

import java.text.SimpleDateFormat;
import java.util.Locale;

public final class ForecastAdapter extends Binding {
    public final Context context;
    public SimpleDateFormat dateFormat;
    public int displayMode;
    /**
     * The text and date helpers are kept only for other members, because the binding code here
     * reads neither.
     */
    public final LocalizedStrings dataSource;
    public final LayoutInflater inflater;
    public String language;
    public final ItemList4 itemList;
    public final LocalizedDateFormatter settings;

    public ForecastAdapter(Context context, LayoutInflater layoutInflater, LocalizedStrings localizedStrings, LocalizedDateFormatter localizedDateFormatter) {
        this.context = context;
        this.inflater = layoutInflater;
        this.dataSource = localizedStrings;
        this.settings = localizedDateFormatter;
        this.itemList = new ItemList4(this, new KindedHelper(17));

        // If reading the string or building the formatter throws, language and dateFormat stay
        // null and the adapter is still created.
        try {
            String string = context.getString(R.string.lang_short);
            this.language = string;
            // Locale.ENGLISH keeps the digits in this pattern ASCII whatever the device locale is.
            this.dateFormat = new SimpleDateFormat("yyyyMMdd", Locale.ENGLISH);
            SimpleDateFormat simpleDateFormat = this.dateFormat;
            simpleDateFormat.setTimeZone(LocalizedDateFormatter.localZone);
        } catch (Exception unused) {
        }
    }

    @Override
    public final int getItemCount() {
        return this.itemList.items.size();
    }

    @Override
    public final void onBindViewHolder(BaseViewHolder baseViewHolder, int i) {
        // Every holder comes from onCreateViewHolder, so the cast to DayForecastViewHolder holds.
        DayForecastBinding dayForecastBinding = ((DayForecastViewHolder) baseViewHolder).binding;

        try {
            DayForecastItem dayForecastItem = (DayForecastItem) this.itemList.items.get(i);

            // An unset display mode falls back to mode 1
            int i2 = this.displayMode;
            if (i2 == 0) {
                i2 = 1;
            }

            // Mode 1 fills the warning-style row with title, subtitle, icon and value.
            int i3 = 1;
            if (i2 == i3) {
                if (dayForecastItem != null) {
                    WarningItemViewHolder warningItemViewHolder = dayForecastBinding.warningItem;
                    warningItemViewHolder.stateListAnimator.setText(dayForecastItem.title);
                    warningItemViewHolder.stateListAnimator.setContentDescription(dayForecastItem.titleDescription);
                    WarningItemViewHolder warningItemViewHolder2 = dayForecastBinding.warningItem;
                    warningItemViewHolder2.value.setText(dayForecastItem.subtitle);
                    warningItemViewHolder2.value.setContentDescription(dayForecastItem.subtitleDescription);
                    warningItemViewHolder2.elevation.setImageResource(WeatherIconMapper.getIconForCode(dayForecastItem.iconCode));
                    warningItemViewHolder2.iconCode.setText(dayForecastItem.value);
                }
                // Visibility 0 is VISIBLE and 8 is GONE, and it is set even for a null item, so a
                // reused row never shows a stale sub-layout.
                dayForecastBinding.warningItem.root.setVisibility(0);
                dayForecastBinding.itemBinding.root.setVisibility(8);
                dayForecastBinding.weatherItem.root.setVisibility(8);
            }

            // Mode 2 also shows a second icon from arrowIconCode and a caption.
            if (i2 == 2) {
                if (dayForecastItem != null) {
                    ItemBinding itemBinding = dayForecastBinding.itemBinding;
                    itemBinding.stateListAnimator.setText(dayForecastItem.title);
                    ItemBinding itemBinding2 = dayForecastBinding.itemBinding;
                    itemBinding2.stateListAnimator.setContentDescription(dayForecastItem.titleDescription);
                    ItemBinding itemBinding3 = dayForecastBinding.itemBinding;
                    itemBinding3.value.setText(dayForecastItem.subtitle);
                    ItemBinding itemBinding4 = dayForecastBinding.itemBinding;
                    itemBinding4.value.setContentDescription(dayForecastItem.subtitleDescription);
                    dayForecastBinding.itemBinding.iconCode.setImageResource(WeatherIconMapper.getIconForCode(dayForecastItem.iconCode));
                    dayForecastBinding.itemBinding.valueText.setText(dayForecastItem.value);
                    dayForecastBinding.itemBinding.warning.setImageResource(WeatherIconMapper.getIconForCode(dayForecastItem.arrowIconCode));
                    dayForecastBinding.itemBinding.elevation.setText(dayForecastItem.captionText);
                }
                dayForecastBinding.warningItem.root.setVisibility(8);
                dayForecastBinding.itemBinding.root.setVisibility(0);
                dayForecastBinding.weatherItem.root.setVisibility(8);
            }
            // Mode 3 shows the warning text in place of the value; any mode other than 1 to 3
            // leaves the row as it was.
            if (i2 == 3) {
                if (dayForecastItem != null) {
                    WeatherItemBinding weatherItemBinding = dayForecastBinding.weatherItem;
                    weatherItemBinding.daysRemaining.setText(dayForecastItem.title);
                    WeatherItemBinding weatherItemBinding2 = dayForecastBinding.weatherItem;
                    weatherItemBinding2.daysRemaining.setContentDescription(dayForecastItem.titleDescription);
                    WeatherItemBinding weatherItemBinding3 = dayForecastBinding.weatherItem;
                    weatherItemBinding3.horizontalPadding.setText(dayForecastItem.subtitle);
                    WeatherItemBinding weatherItemBinding4 = dayForecastBinding.weatherItem;
                    weatherItemBinding4.horizontalPadding.setContentDescription(dayForecastItem.subtitleDescription);
                    WeatherItemBinding weatherItemBinding5 = dayForecastBinding.weatherItem;
                    weatherItemBinding5.weatherItem.setImageResource(WeatherIconMapper.getIconForCode(dayForecastItem.iconCode));
                    WeatherItemBinding weatherItemBinding6 = dayForecastBinding.weatherItem;
                    weatherItemBinding6.weatherIconCode.setText(dayForecastItem.warning);
                }
                dayForecastBinding.warningItem.root.setVisibility(8);
                dayForecastBinding.itemBinding.root.setVisibility(8);
                dayForecastBinding.weatherItem.root.setVisibility(0);
            }
        } catch (Exception unused) {
        }
    }

    /**
     * The view type is ignored because every row uses the same layout.
     */
    @Override
    public final BaseViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        int bindingFlag = DayForecastBinding.bindingFlag;
        DataBinderMapperImpl mapper = DataBindingInflater.mapper;
        // The parent is passed only for layout parameters; attachToParent is false because
        // RecyclerView attaches the row itself.
        DayForecastBinding dayForecastBinding = (DayForecastBinding) DataBindingInflater.inflate(this.inflater, R.layout.gba_ndayforecast_item_layout, viewGroup, false);
        DayForecastViewHolder dayForecastViewHolder = new DayForecastViewHolder(dayForecastBinding.root);
        dayForecastViewHolder.binding = dayForecastBinding;
        return dayForecastViewHolder;
    }
}
