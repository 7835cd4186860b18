package unnamed;

import hko.CalleVo_v1_0.R;
import hko.callevo.wwis.model.Radar;
import hko.callevo.wwis.model.Weather;

import java.io.Serializable;
import java.util.concurrent.Callable;

/**
 * Loads a world-weather city's weather or radar, chosen by cityState.
 */
public final class DataLoaderTask implements Callable {

    public final Object outerClass;
    public final Serializable cityId;
    public final int maxRetries;
    public final int cityState;

    public DataLoaderTask(Object outer, Serializable key, int index, int type) {
        this.cityState = type;
        this.outerClass = outer;
        this.cityId = key;
        this.maxRetries = index;
    }

    // 0 loads the weather, 1 loads the radar; the radar frames load in RadarFrameLoadTask.
    @Override
    public Object call() {
        return this.cityState == 0 ? loadWeather() : loadRadar();
    }

    private ResponseWrapper loadWeather() {
        // For the weather and radar cases, outerClass must be a WwisRepository and cityId a
        // String, or the casts throw.
        WwisRepository outer = (WwisRepository) this.outerClass;
        String cityIdStr = (String) this.cityId;
        String link = outer.context.getString(R.string.wwis_city_weather_link, cityIdStr);
        String fieldData = outer.dataSource.downloadText(link);
        Weather weather = Weather.createFromFieldData(fieldData);
        return new ResponseWrapper(weather);
    }

    private ResponseWrapper loadRadar() {
        WwisRepository outer = (WwisRepository) this.outerClass;
        String cityIdStr = (String) this.cityId;
        String link = outer.context.getString(R.string.wwis_city_radar_link, cityIdStr);
        String fieldData = outer.dataSource.downloadText(link);
        Radar radar = Radar.create(fieldData);
        return new ResponseWrapper(radar);
    }
}
