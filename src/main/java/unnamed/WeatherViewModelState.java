package unnamed;

/**
 * Loading, error and data flags for a weather screen.
 */
public final class WeatherViewModelState extends BaseViewModel {
   public final MutableBooleanLiveData loadingState = new MutableBooleanLiveData();
   public final MutableBooleanLiveData errorState = new MutableBooleanLiveData();
   public final MutableBooleanLiveData dataState = new MutableBooleanLiveData();
}
