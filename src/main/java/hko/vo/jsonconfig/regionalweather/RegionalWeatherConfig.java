package hko.vo.jsonconfig.regionalweather;

import hko.vo.jsonconfig.JSONSimpleObject;

/**
 * The regional weather menu config (asset text/regional_weather/menu/regional_weather_<lang>); its
 * keys are kept as read.
 */
public class RegionalWeatherConfig extends JSONSimpleObject {
}
