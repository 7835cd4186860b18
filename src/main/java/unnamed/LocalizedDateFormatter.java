/*
 * Formats dates with weekday, month and AM/PM names from language-specific terms instead of Java's
 * locale data. Each formatting method first calls loadTerms, which reloads the terms for the
 * current language setting only when the cached terms are missing, lack a weekday list or carry a
 * different language. Bracketed tokens in a pattern become the looked-up name in single quotes, so
 * SimpleDateFormat prints them literally and formats the rest in English.
 */
package unnamed;

import android.content.Context;

import hko.vo.jsonconfig.common.JSONStandardTerms;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public final class LocalizedDateFormatter {

  public final Context context;

  public final SettingsStore settings;

  public JSONStandardTerms terms;

  public static final TimeZone utcZone = TimeZone.getTimeZone("UTC");
  
  public static final TimeZone hongKongZone = TimeZone.getTimeZone("GMT+08:00");

  public static final TimeZone localZone = TimeZone.getTimeZone("GMT+08:00");

  public LocalizedDateFormatter(Context context) {
    this(context, new SettingsStore(context));
  }

  public LocalizedDateFormatter(
    Context context, SettingsStore settings) {
    this.context = context;
    this.settings = settings;
    terms = loadTerms();
  }

  public final String format(Date input, final String format) {
    final Calendar cal = Calendar.getInstance(hongKongZone);
    cal.setTimeZone(hongKongZone);
    cal.setTime(input);
    // DAY_OF_WEEK runs from 1 (Sunday) to 7, so subtracting 1 gives a 0-based index into a
    // Sunday-first list; a Monday gives 1.
    final int dayIndex = cal.get(Calendar.DAY_OF_WEEK) - 1;
    final int monthIndex = cal.get(Calendar.MONTH);
    terms = loadTerms();
    final SimpleDateFormat formatter
    = new SimpleDateFormat(format
      .replace("[E]", "'" + terms.getWeekShortForm().get(dayIndex) + "'")
      .replace("[EEE]", "'" + terms.getWeekFullForm().get(dayIndex) + "'")
      .replace("[M]", "'" + terms.getMonthShortForm().get(monthIndex) + "'")
      .replace("[MMM]", "'" + terms.getMonthFullForm().get(monthIndex) + "'")
      , Locale.ENGLISH);
    formatter.setTimeZone(hongKongZone);
    return formatter.format(input);
  }

  public final String getWeekDayShortForm(int input,boolean isShort){
    final JSONStandardTerms currentTerms = loadTerms();
    terms = currentTerms;
    if(isShort)
    	return currentTerms.getWeekShortForm().get(input);
    else 
        return currentTerms.getWeekFullForm().get(input);
  }

  /**
   * Uses the GMT+8 day: 20:00 UTC on a Saturday is 04:00 Sunday in GMT+8, giving index 0.
   */
  public final String getWeekDayShortForm(Date input,boolean isShort) {
    final Calendar cal = Calendar.getInstance();
    cal.setTimeZone(hongKongZone);
    cal.setTime(input);
    final int dayIndex = cal.get(Calendar.DAY_OF_WEEK) - 1;
    return getWeekDayShortForm(dayIndex,isShort);
  }

  public final JSONStandardTerms loadTerms() {
    try {
      final String lang = settings.getLang();
      if (terms == null
      || terms.getWeekShortForm() == null
      || terms.getWeekFullForm() == null
      || !StringUtils.trimToEmpty(terms.getLang()).contentEquals(lang)) {
        // Any failure while reading the setting or loading the terms is ignored, and the
        // previously cached terms, possibly null, are returned.
        terms = JSONStandardTerms.getInstance(context, lang);
      }
    }
    catch (Exception e) {
      // Ignore
    }
    return terms;
  }
  
  public final String formatWidgetWeekday(Date input){
    terms = loadTerms();
    final Calendar cal = Calendar.getInstance();
    cal.setTime(input);
    final int dayIndex = cal.get(Calendar.DAY_OF_WEEK) - 1;
    final int hourIndex = cal.get(Calendar.HOUR);
    final boolean isAm = hourIndex >= 0 && hourIndex < 12;

    // The pattern is just [EEE], so the result is the widget-form weekday name for the input's
    // day.
    return (new SimpleDateFormat("[EEE]"
      .replace("[E]", "'" + terms.getWeekShortForm().get(dayIndex) + "'")
      .replace("[EEE]", "'" + terms.getWeekday_widget_form().get(dayIndex) + "'")
      .replace("[a]", "'" + terms.getAm_pm().get(isAm ? 0 : 1) + "'")
      , Locale.ENGLISH)).format(input);
  }
}
