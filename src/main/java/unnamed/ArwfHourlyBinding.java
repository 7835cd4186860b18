/*
 * Binds one hourly forecast row: the time, humidity, temperature and wind texts, a weather icon
 * with its description, and the label texts, all taken from a forecast holder and a display model.
 * Pending work is kept as bits in dirtyFlags. setViewModel sets bit 2 and requestRebind sets bit
 * 4. executeBindings takes and clears the bits under the object lock, then updates only the view
 * groups whose mask is hit. Mask 5 covers forecast-driven visibility, mask 6 the model's labels
 * and mask 7 the value texts and icon, so bit 4 alone refreshes every group.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import hko.CalleVo_v1_0.R;
import hko.homepage_v3.arwf.common.model.ARWFData;

import java.util.Locale;

public final class ArwfHourlyBinding extends DataBindingBase {
   /**
    * Maps the layout IDs of views that carry no bound values to slots 14 to 18 of the 19-entry
    * views array built by mapBindings; slots 0 to 13 hold the root and the bound views.
    */
   public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
   /**
    * Bit set of the parts that need a rebind; zero means the views already match the data.
    */
   public long dirtyFlags;

   static {
      VIEWS_WITH_IDS.put(R.id.timeline_2_layout, 14);
      VIEWS_WITH_IDS.put(R.id.guideline, 15);
      VIEWS_WITH_IDS.put(R.id.layout1, 16);
      VIEWS_WITH_IDS.put(R.id.temp_layout, 17);
      VIEWS_WITH_IDS.put(R.id.wind_layout, 18);
   }

   public ArwfHourlyBinding(View root) {
      this(root, BindingUtils.mapBindings(root, 19, null, VIEWS_WITH_IDS));
   }

   /**
    * Casts each views slot to the type the base class expects; slot 0 is the root
    * ConstraintLayout.
    */
   private ArwfHourlyBinding(View root, Object[] views) {
      super(null, root, (AppCompatTextView)views[1], (AppCompatTextView)views[2], (LinearLayout)views[5], (LinearLayout)views[10], (AppCompatTextView)views[12], (AppCompatTextView)views[13], (AppCompatImageView)views[11], (AppCompatTextView)views[6], (AppCompatTextView)views[7], (RelativeLayout)views[3], (AppCompatTextView)views[8], (AppCompatTextView)views[9], (AppCompatImageView)views[4]);
      this.dirtyFlags = -1L;
      this.timeView.setTag(null);
      this.timeLabelView.setTag(null);
      this.detailsLayout.setTag(null);
      this.humidityLayout.setTag(null);
      ((ConstraintLayout)views[0]).setTag(null);
      this.humidityView.setTag(null);
      this.humidityLabelView.setTag(null);
      this.humidityIcon.setTag(null);
      this.temperatureView.setTag(null);
      this.temperatureLabelView.setTag(null);
      this.rowLayout.setTag(null);
      this.windView.setTag(null);
      this.windLabelView.setTag(null);
      this.weatherIcon.setTag(null);
      this.setRootTag(root);
      // This replaces the -1 set above with bit 4, so the first executeBindings fills every view
      // group.
      this.requestRebind();
   }

   /**
    * Reports pending work whenever any dirty bit is set, reading the flags under the same lock
    * that executeBindings uses.
    */
   @Override
   public final boolean hasPendingBindings() {
      synchronized (this) {
         if (this.dirtyFlags == 0L) {
            return false;
         }
      }

      return true;
   }

   @Override
   public final void requestRebind() {
      synchronized (this) {
         // Bit 4 alone passes masks 5, 6 and 7, so every group is rebound.
         this.dirtyFlags = 4L;
      }

      this.scheduleRebind();
   }

   /**
    * No observable fields are registered, so a field change never triggers a rebind.
    */
   @Override
   public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
      return false;
   }

   @Override
   public final void setViewModel(WeatherDisplayModel viewModel) {
      this.viewModel = viewModel;
      synchronized (this) {
         // Bit 2 marks the model's value texts and labels as stale; the notification for property
         // id 10 follows.
         this.dirtyFlags |= 2L;
      }

      this.notifyPropertyChanged(10);
      this.scheduleRebind();
   }

   @Override
   public final void executeBindings() {
      long flags;
      // The flags are read and cleared under the lock, so bits set while binding runs are kept for
      // the next pass instead of being lost.
      synchronized (this) {
         flags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      HourlyForecastHolder forecast = this.forecast;
      WeatherDisplayModel viewModel = this.viewModel;
      // Stays 0 when there is no model or forecast, or when the drawable lookup throws.
      int iconResId = 0;
      int groupVisibility;
      String humidityText;
      String temperatureText;
      String iconDescription;
      String timeText;
      String windText;
      String windLabel;
      String temperatureLabel;
      String humidityLabel;
      String timeLabel;
      String humidityIconDescription;
      if ((flags & 7L) != 0L) {
         long forecastFlags = flags & 5L;
         if (forecastFlags != 0L) {
            // A null forecast counts as not first, so its groups stay visible. Example: position 0
            // gives 4 below and hides the groups; position 3 gives 0.
            boolean firstItem = forecast != null && forecast.position == 0;
            if (forecastFlags != 0L) {
               flags |= firstItem ? 16L : 8L;
            }

            // 4 is View.INVISIBLE
            groupVisibility = firstItem ? 4 : 0;
         } else {
            groupVisibility = 0;
         }

         // The value texts need the model; the format helpers are passed forecast even when it is
         // null.
         if (viewModel != null) {
            humidityText = WeatherDisplayModel.formatHumidity(forecast);
            temperatureText = WeatherDisplayModel.formatTemperature(forecast);
            String iconName = null;
            if (forecast != null) {
               try {
                  ARWFData.HourlyWeatherForecast hourly = forecast.hourly;
                  ResourceLookup resources = viewModel.resources;
                  Locale locale = Locale.ENGLISH;
                  // Example: a forecastWeather of 62 looks up the string key weather_icon_62_; any
                  // exception leaves iconName null before safeText.
                  iconName = resources.getLocalizedString("weather_icon_" + hourly.forecastWeather + "_");
               } catch (Exception e) {
                  iconName = null;
               }
            }

            iconDescription = StringUtils3.safeText(iconName);
            if (forecast != null) {
               try {
                  ARWFData.HourlyWeatherForecast hourly = forecast.hourly;
                  // The drawable name is the model's iconPrefix followed by the weather code, for
                  // example the prefix followed by 62.
                  iconResId = viewModel.resources.getDrawableResId(new StringBuilder().append(viewModel.iconPrefix).append(hourly.forecastWeather).toString());
               } catch (Exception e) {
                  // the icon stays unset
               }
            }

            timeText = viewModel.formatTime(forecast);
            windText = viewModel.formatWind(forecast);
         } else {
            windText = null;
            humidityText = null;
            iconDescription = null;
            timeText = null;
            temperatureText = null;
         }

         // Labels depend only on the model, so they are read only for bit 2 or bit 4.
         if ((flags & 6L) != 0L && viewModel != null) {
            windLabel = viewModel.windLabel;
            temperatureLabel = viewModel.temperatureLabel;
            humidityLabel = viewModel.humidityLabel;
            humidityIconDescription = viewModel.resources.getLocalizedString("accessibility_relative_humidity_");
            timeLabel = viewModel.timeLabel;
         } else {
            timeLabel = null;
            windLabel = null;
            temperatureLabel = null;
            humidityLabel = null;
            humidityIconDescription = null;
         }
      } else {
         groupVisibility = 0;
         windText = null;
         humidityText = null;
         timeLabel = null;
         iconDescription = null;
         timeText = null;
         temperatureText = null;
         windLabel = null;
         temperatureLabel = null;
         humidityLabel = null;
         humidityIconDescription = null;
      }

      // The value texts and the icon are pushed for any dirty bit.
      if ((flags & 7L) != 0L) {
         BindingAdapters.setText(this.timeView, timeText);
         BindingAdapters.setText(this.humidityView, humidityText);
         BindingAdapters.setText(this.temperatureView, temperatureText);
         BindingAdapters.setText(this.windView, windText);
         this.weatherIcon.setImageResource(iconResId);
         // Content descriptions are set only when BindingUtils.SDK_INT is at least 4.
         if (BindingUtils.SDK_INT >= 4) {
            this.weatherIcon.setContentDescription(iconDescription);
         }
      }

      if ((flags & 6L) != 0L) {
         BindingAdapters.setText(this.timeLabelView, timeLabel);
         BindingAdapters.setText(this.humidityLabelView, humidityLabel);
         BindingAdapters.setText(this.temperatureLabelView, temperatureLabel);
         BindingAdapters.setText(this.windLabelView, windLabel);
         if (BindingUtils.SDK_INT >= 4) {
            this.humidityIcon.setContentDescription(humidityIconDescription);
         }
      }

      // Visibility is applied only for bit 1 or bit 4, using the groupVisibility computed above.
      if ((flags & 5L) != 0L) {
         this.detailsLayout.setVisibility(groupVisibility);
         this.humidityLayout.setVisibility(groupVisibility);
         this.weatherIcon.setVisibility(groupVisibility);
      }
   }
}
