package unnamed;

import hko.vo.WeatherPhoto;
import hko.vo.Wind;

import java.util.Date;
import java.util.List;

/**
 * One station page of the aviation screen: its codes, titles, photos and the latest readings.
 */
public final class AviationInfo {
    /**
     * The station id of the wind time series (for example "HKA").
     */
    public final String stationId;
    public String code;
    public String title;
    public String[] titles;
    public WeatherPhoto[] photos;
    public String photoId;
    public int photoIndex;
    public Wind wind;
    public List windList;
    public String visibility;
    public String pressure;
    public String temperature;
    public Date updateDate;

    public AviationInfo(String stationId) {
        this.stationId = stationId;
    }
}
