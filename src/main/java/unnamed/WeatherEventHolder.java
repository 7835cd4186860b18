package unnamed;

/**
 * Holds one boolean live flag for each weather data stream: location, weather, photo, ARWF and
 * nowcast.
 */
public final class WeatherEventHolder extends BaseViewModel {
    public final MutableBooleanLiveData locationEvent;
    public final MutableBooleanLiveData weatherEvent;
    public final MutableBooleanLiveData photoEvent;
    public final MutableBooleanLiveData arwfEvent;
    public final MutableBooleanLiveData nowcastEvent;

    public WeatherEventHolder() {
        this.locationEvent = new MutableBooleanLiveData();
        this.weatherEvent = new MutableBooleanLiveData();
        this.photoEvent = new MutableBooleanLiveData();
        this.arwfEvent = new MutableBooleanLiveData();
        this.nowcastEvent = new MutableBooleanLiveData();
    }
}
