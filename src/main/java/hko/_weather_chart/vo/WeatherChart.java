/*
 * Mutable holder for one weather chart entry. The adapter parses its time as year-to-hour digits
 * and appends wxChart to its index URL.
 */
package hko._weather_chart.vo;

public final class WeatherChart {
	
	public String thumbnail;
	public String time;
	public String wxChart;

	public String getThumbnail() {
		return thumbnail;
	}

	public String getTime() {
		return time;
	}

	public String getWxChart() {
		return wxChart;
	}

	public void setThumbnail(String thumbnail) {
		this.thumbnail = thumbnail;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public void setWxChart(String wxChart) {
		this.wxChart = wxChart;
	}

}
