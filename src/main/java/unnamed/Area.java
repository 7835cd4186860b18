package unnamed;

import hko.vo.MarineForecastLocationDetail;

/**
 * One page of the marine forecast: its title and HTML content, and for a sea area its boundary
 * ("lng,lat" pairs separated by spaces) and forecast detail; the general situation page has neither.
 */
public final class Area {
    public String title;
    public String content;
    public String coordinates;
    public MarineForecastLocationDetail location;
}
