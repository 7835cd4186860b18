/*
 * Builds the daily forecast list for one page location and returns a ForecastResult holding a
 * display type and the converted items. The type comes from the location's provider code and the
 * caller's useFlag. Icon and long-description tables are read from the owner's view model at call
 * time. For type 3, a single missing long description drops the type back to 1 before any item is
 * built, so every item shares one type.
 */
package unnamed;

import hko.callevo.gba.weather.model.GBAPageLocation;
import hko.callevo.gba.weather.model.GBAWeather;
import hko.callevo.gba.weather.model.GBAWxIconLongDesc;

import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.Callable;

public final class ForecastTask implements Callable {
    public final ForecastPage owner;
    public final GBAPageLocation location;
    public final GBAWeather weather;

    public ForecastTask(ForecastPage owner, GBAPageLocation location, GBAWeather weather, boolean useFlag) {
        this.owner = owner;
        this.location = location;
        this.weather = weather;
        this.useFlag = useFlag;
    }

    public final boolean useFlag;
    @Override // java.util.concurrent.Callable
    public final Object call() {
        ForecastPage owner = this.owner;
        ForecastContext context = owner.forecastContext;
        WxIconTable wxIcons = (WxIconTable) owner.viewModel.wxIcons.getValue();
        WxLongDescTable longDescs = (WxLongDescTable) owner.viewModel.wxLongDescs.getValue();
        // Throws a NullPointerException early if the owner has no forecast context.
        context.getClass();
        LinkedList<DailyForecastItem> linkedList = new LinkedList<>();
        String provider = TextUtil.normalize(location.getProvider());
        int i = -1;
        // Type 1 is the default for unknown providers and whenever useFlag is false. For example,
        // "GD" with useFlag gives 2, and "SMG" with useFlag gives 3.
        int type = 1;
        switch (provider) {
            case "GD":
                i = 0;
                break;
            case "HKO":
                i = 1;
                break;
            case "SMG":
                i = 2;
                break;
        }
        switch (i) {
            case 0:
                type = this.useFlag ? 2 : 1;
                break;
            // Case 2 falls through into case 1, so both providers follow the same rule.
            case 2:
            case 1:
                if (this.useFlag) {
                    type = 3;
                    break;
                } else {
                    break;
                }
        }
        try {
            if ("HKO".contentEquals(provider) || "SMG".contentEquals(provider)) {
                if (type == 3) {
                    GBAWeather.DailyForecast dailyForecast = this.weather.dailyForecast;
                    if (dailyForecast != null) {
                        List<GBAWeather.DailyWxForecast> data = dailyForecast.data;
                        // Without the description table this check is skipped and type 3 stays.
                        if (data != null && longDescs != null) {
                            for (GBAWeather.DailyWxForecast forecast : data) {
                                if (forecast == null) {
                                    continue;
                                }
                                GBAWxIconLongDesc longDesc = (GBAWxIconLongDesc) longDescs.find(forecast.wxDayLongDescId);
                                // A referenced long description that cannot be found falls back to the basic type
                                if (forecast.wxDayLongDescId != null && longDesc == null) {
                                    type = 1;
                                    break;
                                }
                            }
                        }
                    }
                }
            }
            GBAWeather.DailyForecast dailyForecast2 = this.weather.dailyForecast;
            if (dailyForecast2 != null) {
                List<GBAWeather.DailyWxForecast> data = dailyForecast2.data;
                if (data != null) {
                    for (GBAWeather.DailyWxForecast forecast : data) {
                        // A forecast that fails to convert is skipped, so the list can be shorter
                        // than the data. A failure in the outer block still returns whatever items
                        // were collected up to that point.
                        try {
                            linkedList.add(new DailyForecastItem(context, wxIcons, longDescs, forecast, type, context.settings));
                        } catch (Exception ignored) {
                        }
                    }
                }
            }
        } catch (Exception ignored) {
        }
        return new ForecastResult(type, linkedList);
    }
}
