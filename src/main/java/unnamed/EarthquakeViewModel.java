/*
 * View model that only holds three boolean live-data values for observers to watch and set.
 */
package unnamed;

public final class EarthquakeViewModel extends BaseViewModel {
   public final MutableBooleanLiveData firstData = new MutableBooleanLiveData();
   public final MutableBooleanLiveData secondData = new MutableBooleanLiveData();
   public final MutableBooleanLiveData thirdData = new MutableBooleanLiveData();
}
