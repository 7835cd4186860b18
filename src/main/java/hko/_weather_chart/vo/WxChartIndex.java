/*
 * Mutable holder that pairs a time string with the name of an index file, reachable through public
 * fields or accessors.
 */
package hko._weather_chart.vo;

public final class WxChartIndex {
	public String time;
	
	public String indexFile;

	public String getIndexFile() {
		return indexFile;
	}

	public String getTime() {
		return time;
	}

	public void setIndexFile(String indexFile) {
		this.indexFile = indexFile;
	}

	public void setTime(String time) {
		this.time = time;
	}

}
