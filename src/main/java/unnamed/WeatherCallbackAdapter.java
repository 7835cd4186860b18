/*
 * Adapter whose kind picks one of four weather payloads: getExtra builds WeatherPartA, B or C from
 * the string for kinds 0 to 2, or a GBAWeather otherwise, and setExtra pushes a value of that same
 * type into the fragment's view model. Kinds 0 to 2 need fragment to be a LocspcWeatherFragment
 * and any other kind a GbaLocationWeatherFragment, or the casts fail.
 */
package unnamed;

import hko.callevo.gba.weather.fragment.LocspcWeatherFragment;
import hko.callevo.gba.weather.model.GBAWeather;

public final class WeatherCallbackAdapter extends ActionModeBase {

    public final int kind;

    public final ComponentHost fragment;

    public WeatherCallbackAdapter(ComponentHost t, HttpClientHelper u, boolean o, int kind) {
        super();
        this.kind = kind;
        fragment = t;
        payload = u;
        obscure = o;
    }

    @Override
    public final Object getExtra(String t) {

        Object queryXmlParser;
        switch (kind){
            case 0 :
                queryXmlParser = new WeatherPartA(t);
                break;
            case 1 :
                queryXmlParser = new WeatherPartB(t);
                break;

            case 2 :
                queryXmlParser = new WeatherPartC(t);
                break;

            default:
                queryXmlParser = GBAWeather.create(t);
        }

        return queryXmlParser;
    }

    @Override
    public final void setExtra(Object t) {
        switch (kind){
            case 0:
                WeatherPartA data = (WeatherPartA) t;
                ((LocspcWeatherFragment) fragment).viewModel.partA
                        .setValue(data);
            break;

            case 1:
                WeatherPartB data1 = (WeatherPartB) t;
                ((LocspcWeatherFragment) fragment).viewModel.partB
                        .setValue(data1);
            break;

            case 2:
                WeatherPartC data2 = (WeatherPartC) t;
                ((LocspcWeatherFragment) fragment).viewModel.partC
                        .setValue(data2);
            break;

            default:
                GBAWeather data3 = (GBAWeather) t;
                GbaLocationWeatherFragment f = (GbaLocationWeatherFragment)fragment;
                f.gbaLocationViewModel.weather.setValue(data3);
                // Besides storing the weather, this branch marks the location view model as
                // loaded.
                f.gbaLocationViewModel.loaded.setValue(Boolean.TRUE);
        }
    }
}
