/*
 * Turns an '@'-separated string of encoded entries into HourlyRainfall objects and orders them for
 * display. getHourlyRainfalls does the parsing, and sortDateDesc then reorders that list in place
 * and returns its labels, newest first.
 */
package hko.rainfallmap.vo;

import common.MyLog;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

public final class RainfallMapUtils
{	
	/**
	 * Characters 5 to 16 of each piece must hold year, month, day, hour and minute digits, and the
	 * label reads HH:mm,dd/MM/yyyy. A piece that is too short or fails to parse is logged and
	 * skipped.
	 */
	public static List<HourlyRainfall> getHourlyRainfalls(String strHourlyRainfall)
	{
		String[] hourlyRainfall = strHourlyRainfall.split("@");
		List<HourlyRainfall> hourlyRainfallDetails = new LinkedList<>();
		SimpleDateFormat dataFormat = new SimpleDateFormat("yyyyMMddHHmm",
				Locale.ENGLISH);
		// Input that splits into only one or two pieces gives an empty list.
		if (hourlyRainfall.length > 2)
		{
			for (String strHourly : hourlyRainfall)
			{
				try
				{
					String year = strHourly.substring(5, 9);
					String month = strHourly.substring(9, 11);
					String day = strHourly.substring(11, 13);
					String hour = strHourly.substring(13, 15);
					String minute = strHourly.substring(15, 17);
					String displayName = String.format(Locale.ENGLISH, "%s:%s,%s/%s/%s", hour, minute, day, month, year);
					Date date = dataFormat.parse(year+month+day+hour+minute);
					HourlyRainfall rainfall = new HourlyRainfall(displayName, date);
					hourlyRainfallDetails.add(rainfall);
				}
				catch(Exception ex)
				{
					MyLog.e("MY_OB_ERROR", "", ex);
				}
			}
		}				
		return hourlyRainfallDetails;
	}
	
	/**
	 * Sorts the caller's list itself, later dates first, before copying out the labels.
	 */
	@SuppressWarnings("unchecked")
	public static String[] sortDateDesc(List<HourlyRainfall> hourlyRainfalls){
		Collections.sort(hourlyRainfalls, new Comparator()
		{
			@Override
			public int compare(Object o1, Object o2)
			{
				return ((HourlyRainfall) o2).getDate().compareTo(((HourlyRainfall) o1).getDate());
			}
		});
		List<String> result = new LinkedList<>();
		for (HourlyRainfall hourlyRainfall : hourlyRainfalls){
			result.add(hourlyRainfall.getDisplayName());
		}
		return result.toArray(new String[0]);
		
	}
	
	  

}
