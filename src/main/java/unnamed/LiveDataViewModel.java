/*
 * View model holding a single boolean live-data value.
 */
package unnamed;

public final class LiveDataViewModel extends BaseViewModel {
    public final MutableBooleanLiveData liveData = new MutableBooleanLiveData();
}
