/*
 * Plain holder that pairs a rainfall entry's timestamp with its display label; RainfallMapUtils
 * builds these and sorts them by date to list labels newest first.
 */
package hko.rainfallmap.vo;

import java.util.Date;

public final class HourlyRainfall
{
	public String displayName;
	
	public Date date;

	public HourlyRainfall(String displayName, Date date)
	{
		this.displayName = displayName;
		this.date = date;
	}

	public Date getDate()
	{
		return date;
	}

	public String getDisplayName()
	{
		return displayName;
	}

	public void setDate(Date date)
	{
		this.date = date;
	}

	public void setDisplayName(String displayName)
	{
		this.displayName = displayName;
	}
}
