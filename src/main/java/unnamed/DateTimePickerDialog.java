/*
 * Shows a dialog of five number pickers (year, month, day, hour, minute) in the zone held by
 * LocalizedDateFormatter.hongKongZone, and keeps their ranges inside a window that ends at the
 * current time and starts a fixed span earlier. onCreate picks the span from the dialog type,
 * onCreateView inflates the binding, onViewCreated fetches the activity-scoped view model and
 * wires the pickers, and onResume resets the window to now, rebuilds each picker range from year
 * down to minute, seeds the values and publishes the date. The update methods all read minDate and
 * maxDate, and each range depends on the fields above it, so they must run in coarse-to-fine
 * order. The chosen instant leaves through notifyDateChanged into the view model's reportDate or
 * postDate.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import hko.CalleVo_v1_0.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public final class DateTimePickerDialog extends BaseDialogFragment {

   /**
    * addField is a Calendar field constant and addAmount is the count of that field subtracted
    * from now to get minDate; onCreate sets both from the dialog type, and onResume uses them.
    */
   public int addField,addAmount;
   public CwosDateDialogBinding binding;
   /**
    * The bounds of the selectable window are created in onCreate and moved to the current instant
    * on every onResume. maxDate stays at now, while minDate is moved back by addAmount units of
    * addField.
    */
   public Calendar maxDate;
   public Calendar minDate;
   /**
    * The view model that receives the chosen date is null until onViewCreated, and
    * notifyDateChanged skips the update while it is null.
    */
   public CwosReportViewModel viewModel;

   /**
    * Builds a calendar from the current picker values with one field replaced by value, giving the
    * date a picker change would produce. The switch result picks the replaced field: 0 year, 1
    * month (zero-based, as Calendar expects), 2 day, 3 hour, and anything else minute. For
    * example, case 3 with value 9 keeps the picked year, month, day and minute and sets the hour
    * to 9.
    */
   public final Calendar buildSelectedDate(int field, Integer value) {
      switch(ArrayUtils.selectedField(field)) {
         case 0:
            return this.createCalendar(value, this.binding.monthPicker.getValue(), this.binding.dayPicker.getValue(), this.binding.hourPicker.getValue(), this.binding.minutePicker.getValue());
         case 1:
            return this.createCalendar(this.binding.yearPicker.getValue(), value, this.binding.dayPicker.getValue(), this.binding.hourPicker.getValue(), this.binding.minutePicker.getValue());
         case 2:
            return this.createCalendar(this.binding.yearPicker.getValue(), this.binding.monthPicker.getValue(), value, this.binding.hourPicker.getValue(), this.binding.minutePicker.getValue());
         case 3:
            return this.createCalendar(this.binding.yearPicker.getValue(), this.binding.monthPicker.getValue(), this.binding.dayPicker.getValue(), value, this.binding.minutePicker.getValue());
         default:
            return this.createCalendar(this.binding.yearPicker.getValue(), this.binding.monthPicker.getValue(), this.binding.dayPicker.getValue(), this.binding.hourPicker.getValue(), value);
      }
   }

   /**
    * Starts from the current instant and overwrites five fields, so seconds and milliseconds keep
    * the current time's values. Calendar is lenient by default, so day 31 in a 30-day month rolls
    * into the next month when the time is computed. Any exception while setting, including
    * unboxing a null argument, is swallowed, and the calendar keeps whatever fields were set
    * before it.
    */
   public final Calendar createCalendar(Integer year, Integer month, Integer day, Integer hourOfDay, Integer minute) {
      Calendar calendar = Calendar.getInstance();
      // The zone is set before the fields so that they are read as wall-clock values in that zone.
      calendar.setTimeZone(LocalizedDateFormatter.hongKongZone);

      try {
         calendar.set(Calendar.YEAR, year);
         calendar.set(Calendar.MONTH, month);
         calendar.set(Calendar.DATE, day);
         calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
         calendar.set(Calendar.MINUTE, minute);
      } catch(Exception ignored) {
      }

      return calendar;
   }

   /**
    * Limits the day picker to the days of selectedCalendar's month that fall in the window. The
    * range starts at minDate's day when month and year match minDate, or at 1 otherwise. It ends
    * at maxDate's day when they match maxDate, or at the month's last day otherwise. Example: with
    * minDate on day 28 of a 31-day selected month that is not maxDate's month, the range is 28 to
    * 31.
    */
   public final void updateDays(Calendar selectedCalendar) {
      boolean hasMinSetMonth = this.minDate.get(Calendar.MONTH) == selectedCalendar.get(Calendar.MONTH) && this.minDate.get(Calendar.YEAR) == selectedCalendar.get(Calendar.YEAR);
      boolean hasMaxSetMonth = this.maxDate.get(Calendar.MONTH) == selectedCalendar.get(Calendar.MONTH) && this.maxDate.get(Calendar.YEAR) == selectedCalendar.get(Calendar.YEAR);
      int minDay = hasMinSetMonth ? this.minDate.get(Calendar.DATE) : 1;
      int maxDay = hasMaxSetMonth ? this.maxDate.get(Calendar.DATE) : selectedCalendar.getActualMaximum(Calendar.DATE);
      ArrayList dayChoices = new ArrayList();

      // Labels start at minDay and are zero-padded to two digits, so day 5 shows as "05".
      for(int offset = 0; offset <= maxDay - minDay + 1; ++offset) {
         StringBuilder builder = new StringBuilder();
         String prefix;
         if (minDay + offset < 10) {
            prefix = "0";
         } else {
            prefix = "";
         }
         dayChoices.add(builder.append(prefix).append(minDay + offset).toString());
      }

      // The old labels are cleared before min and max change, so they are never paired with the
      // new range; the new labels are applied only after both bounds are set.
      this.binding.dayPicker.setDisplayedValues((String[])null);
      this.binding.dayPicker.setMinValue(minDay);
      this.binding.dayPicker.setMaxValue(maxDay);
      Object[] array = dayChoices.toArray(new String[0]);
      this.binding.dayPicker.setDisplayedValues((String[])array);
   }

   /**
    * Uses the same scheme as updateDays one level down. Hours are limited to minDate's hour only
    * when the selection is on minDate's year and day of year, and to maxDate's hour only on
    * maxDate's day; otherwise the range is 0 to 23. Example: a REPORT window of 2 hours opened at
    * 01:xx puts minDate at 23:xx the previous day, so that day offers 23 to 23 and today offers 0
    * to 1.
    */
   public final void updateHours(Calendar selectedCalendar) {
      boolean hasMinSetDay = this.minDate.get(Calendar.DAY_OF_YEAR) == selectedCalendar.get(Calendar.DAY_OF_YEAR) && this.minDate.get(Calendar.YEAR) == selectedCalendar.get(Calendar.YEAR);
      boolean hasMaxSetDay = this.maxDate.get(Calendar.DAY_OF_YEAR) == selectedCalendar.get(Calendar.DAY_OF_YEAR) && this.maxDate.get(Calendar.YEAR) == selectedCalendar.get(Calendar.YEAR);
      int minHour = hasMinSetDay ? this.minDate.get(Calendar.HOUR_OF_DAY) : 0;
      int maxHour = hasMaxSetDay ? this.maxDate.get(Calendar.HOUR_OF_DAY) : selectedCalendar.getActualMaximum(Calendar.HOUR_OF_DAY);
      ArrayList hourChoices = new ArrayList();

      for(int offset = 0; offset <= maxHour - minHour + 1; ++offset) {
         StringBuilder builder = new StringBuilder();
         String prefix;
         if (minHour + offset < 10) {
            prefix = "0";
         } else {
            prefix = "";
         }
         hourChoices.add(builder.append(prefix).append(minHour + offset).toString());
      }

      this.binding.hourPicker.setDisplayedValues((String[])null);
      this.binding.hourPicker.setMinValue(minHour);
      this.binding.hourPicker.setMaxValue(maxHour);
      Object[] array = hourChoices.toArray(new String[0]);
      this.binding.hourPicker.setDisplayedValues((String[])array);
   }

   /**
    * Minutes are limited only when the selection shares year, day of year and hour with a bound;
    * otherwise the range is 0 to 59. Example: a one-hour window opened at minute 40 makes the
    * earlier hour offer 40 to 59 and the current hour 0 to 40.
    */
   public final void updateMinutes(Calendar selectedCalendar) {
      boolean hasMinSetHour = this.minDate.get(Calendar.DAY_OF_YEAR) == selectedCalendar.get(Calendar.DAY_OF_YEAR) && this.minDate.get(Calendar.YEAR) == selectedCalendar.get(Calendar.YEAR) && this.minDate.get(Calendar.HOUR_OF_DAY) == selectedCalendar.get(Calendar.HOUR_OF_DAY);
      boolean hasMaxSetHour = this.maxDate.get(Calendar.DAY_OF_YEAR) == selectedCalendar.get(Calendar.DAY_OF_YEAR) && this.maxDate.get(Calendar.YEAR) == selectedCalendar.get(Calendar.YEAR) && this.maxDate.get(Calendar.HOUR_OF_DAY) == selectedCalendar.get(Calendar.HOUR_OF_DAY);
      int minMinute = hasMinSetHour ? this.minDate.get(Calendar.MINUTE) : 0;
      int maxMinute = hasMaxSetHour ? this.maxDate.get(Calendar.MINUTE) : selectedCalendar.getActualMaximum(Calendar.MINUTE);
      ArrayList minuteChoices = new ArrayList();

      for(int offset = 0; offset <= maxMinute - minMinute + 1; ++offset) {
         StringBuilder builder = new StringBuilder();
         String prefix;
         if (minMinute + offset < 10) {
            prefix = "0";
         } else {
            prefix = "";
         }
         minuteChoices.add(builder.append(prefix).append(minMinute + offset).toString());
      }

      this.binding.minutePicker.setDisplayedValues((String[])null);
      this.binding.minutePicker.setMinValue(minMinute);
      this.binding.minutePicker.setMaxValue(maxMinute);
      Object[] array = minuteChoices.toArray(new String[0]);
      this.binding.minutePicker.setDisplayedValues((String[])array);
   }

   /**
    * Publishes the instant to the view model field that matches the dialog type: reportDate for
    * REPORT and postDate for POST. Any other type, or a null view model, changes nothing.
    */
   public final void notifyDateChanged(Calendar newCalendar) {
      CwosReportViewModel model;
      if (this.dialogType == DialogType.REPORT) {
         model = this.viewModel;
         if (model != null) {
            Date date = newCalendar.getTime();
            model.reportDate.setValue(date);
         }
      } else if (this.dialogType == DialogType.POST) {
         model = this.viewModel;
         if (model != null) {
            Date date = newCalendar.getTime();
            model.postDate.setValue(date);
         }
      }
   }

   /**
    * Picker values are Calendar's zero-based months 0 to 11, but each label is one higher, so
    * value 0 shows "01" and value 11 shows "12". The range is limited to minDate's month when the
    * selected year is minDate's year, and to maxDate's month when it is maxDate's year.
    */
   public final void updateMonths(Calendar selectedCalendar) {
      boolean hasMinSetYear = this.minDate.get(Calendar.YEAR) == selectedCalendar.get(Calendar.YEAR);
      boolean hasMaxSetYear = this.maxDate.get(Calendar.YEAR) == selectedCalendar.get(Calendar.YEAR);
      int minMonth = hasMinSetYear ? this.minDate.get(Calendar.MONTH) : 0;
      int maxMonth = hasMaxSetYear ? this.maxDate.get(Calendar.MONTH) : 11;
      ArrayList monthChoices = new ArrayList();

      for(int offset = 0; offset <= maxMonth - minMonth + 1; ++offset) {
         StringBuilder builder = new StringBuilder();
         String prefix;
         if (minMonth + offset + 1 < 10) {
            prefix = "0";
         } else {
            prefix = "";
         }
         monthChoices.add(builder.append(prefix).append(minMonth + offset + 1).toString());
      }

      this.binding.monthPicker.setDisplayedValues((String[])null);
      this.binding.monthPicker.setMinValue(minMonth);
      this.binding.monthPicker.setMaxValue(maxMonth);
      Object[] array = monthChoices.toArray(new String[0]);
      this.binding.monthPicker.setDisplayedValues((String[])array);
   }

   /**
    * The year range runs from minDate's year to maxDate's year with one unpadded label per year. A
    * window that crosses a year boundary gives two entries; otherwise it gives one.
    */
   public final void updateYears() {
      int minYear = this.minDate.get(Calendar.YEAR);
      int maxYear = this.maxDate.get(Calendar.YEAR);
      ArrayList yearChoices = new ArrayList();

      for(int offset = 0; offset < maxYear - minYear + 1; ++offset) {
         StringBuilder builder = new StringBuilder();
         builder.append(minYear + offset);
         yearChoices.add(builder.toString());
      }

      this.binding.yearPicker.setDisplayedValues((String[])null);
      this.binding.yearPicker.setMinValue(minYear);
      this.binding.yearPicker.setMaxValue(maxYear);
      Object[] array = yearChoices.toArray(new String[0]);
      this.binding.yearPicker.setDisplayedValues((String[])array);
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      DialogType type = this.dialogType;
      // REPORT windows go back addAmount hours (Calendar.HOUR, field 10): 2 when special mode is
      // on, 3 when the stored preference flag is set, and 1 otherwise. POST windows go back 7 days
      // (Calendar.DATE, field 5). Any other type leaves both at 0, so minDate equals maxDate.
      if (type == DialogType.REPORT) {
         this.addField = 10;
         if (this.appSettings.shouldUseSpecialMode()) {
            this.addAmount = 2;
         } else if (this.appSettings.preferences.getBoolean("my_weather_observation_is_met_talent", false)) {
            this.addAmount = 3;
         } else {
            this.addAmount = 1;
         }
      } else if (type == DialogType.POST) {
         this.addField = 5;
         this.addAmount = 7;
      }

      // Both bounds get their instant only in onResume, so the update methods read meaningful
      // bounds only after a resume.
      this.maxDate = Calendar.getInstance();
      this.maxDate.setTimeZone(LocalizedDateFormatter.hongKongZone);
      this.minDate = Calendar.getInstance();
      this.minDate.setTimeZone(LocalizedDateFormatter.hongKongZone);
   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      // Inflates without attaching to the container. Every picker method reads this binding, so
      // none of them can run before this point.
      this.binding = (CwosDateDialogBinding) DataBindingUtil.inflate(inflater, R.layout.cwos_date_dialog, container, false);
      return this.binding.getRoot();
   }

   @Override
   public final void onResume() {
      super.onResume();

      // The starting value is now, or for POST dialogs the view model's stored postDate when one
      // exists; REPORT dialogs always start at now. Any exception in this block is swallowed,
      // which leaves the pickers as they were.
      try {
         Date now = new Date();
         Calendar caltoPopulate = Calendar.getInstance();
         caltoPopulate.setTime(now);
         // Changing the zone after setTime keeps the instant and recomputes the fields in the
         // dialog's zone.
         caltoPopulate.setTimeZone(LocalizedDateFormatter.hongKongZone);
         if (this.viewModel != null) {
            Date nullCheck = this.dialogType == DialogType.POST ? (Date)this.viewModel.postDate.getValue() : null;
            if (nullCheck != null) {
               caltoPopulate.setTime(nullCheck);
            }
         }

         // The window is rebuilt on every resume so that it follows the clock; for POST it covers
         // the 7 days up to this moment.
         this.maxDate.setTime(now);
         this.minDate.setTime(now);
         this.minDate.add(this.addField, -this.addAmount);
         // Ranges are rebuilt from year down to minute before any value is set, because each
         // level's limits depend on the selected fields above it. This way each setValue lands in
         // a range already built for caltoPopulate.
         this.updateYears();
         this.updateMonths(caltoPopulate);
         this.updateDays(caltoPopulate);
         this.updateHours(caltoPopulate);
         this.updateMinutes(caltoPopulate);
         this.binding.yearPicker.setValue(caltoPopulate.get(Calendar.YEAR));
         this.binding.monthPicker.setValue(caltoPopulate.get(Calendar.MONTH));
         this.binding.dayPicker.setValue(caltoPopulate.get(Calendar.DATE));
         this.binding.hourPicker.setValue(caltoPopulate.get(Calendar.HOUR_OF_DAY));
         this.binding.minutePicker.setValue(caltoPopulate.get(Calendar.MINUTE));
         // Publishes the seeded date so that the view model matches the pickers before any change
         // is made.
         this.notifyDateChanged(caltoPopulate);
      } catch (Exception ignored) {
      }
   }

   @Override
   public final void onViewCreated(View view, Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      // Uses the activity's store and default factory, so the view model is shared across the
      // activity rather than owned by this dialog.
      FragmentActivity activity = this.requireActivity();
      ViewModelStore store = activity.getViewModelStore();
      ViewModelProvider.Factory factory = activity.getDefaultViewModelProviderFactory();
      ViewModelCreationExtras extras = ViewModelExtrasHelper.defaultExtras(activity, store, factory);
      ViewModelStoreProvider provider = new ViewModelStoreProvider(store, factory, extras);
      KotlinClassRef modelClass = ClassUtils.reference(CwosReportViewModel.class);
      String qualifiedName = modelClass.getQualifiedName();
      if (qualifiedName != null) {
         // The key has the same form ViewModelProvider uses for its default key, so this returns
         // the same instance that a plain get(CwosReportViewModel.class) on the activity would
         // return.
         this.viewModel = (CwosReportViewModel) provider.getViewModel(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName));
         // Each picker gets a DateChangeListener tagged 0 to 4 in year-to-minute order, which
         // matches the field cases of buildSelectedDate.
         this.binding.yearPicker.setOnValueChangedListener((new DateChangeListener(this, 0)));
         this.binding.confirmButton.setOnClickListener(new DialogClickListener(this, 8));
         this.binding.monthPicker.setOnValueChangedListener((new DateChangeListener(this, 1)));
         this.binding.dayPicker.setOnValueChangedListener((new DateChangeListener(this, 2)));
         this.binding.hourPicker.setOnValueChangedListener((new DateChangeListener(this, 3)));
         this.binding.minutePicker.setOnValueChangedListener((new DateChangeListener(this, 4)));
         return;
      }
      // This is reached only when the class has no qualified name, and then no view model or
      // listeners are set.
      Errors.fail("Local and anonymous classes can not be ViewModels");
   }
}
