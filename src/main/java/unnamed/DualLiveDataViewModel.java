/*
 * View model holding two independent boolean live-data values.
 */
package unnamed;

public final class DualLiveDataViewModel extends BaseViewModel {
    public final MutableBooleanLiveData primaryLiveData = new MutableBooleanLiveData();
    public final MutableBooleanLiveData secondaryLiveData = new MutableBooleanLiveData();
}
