package unnamed;

/**
 * Four independent boolean live-data flags, each created once per instance.
 */
public final class QuadStateHolder extends BaseViewModel {
    public final MutableBooleanLiveData firstState = new MutableBooleanLiveData();
    public final MutableBooleanLiveData secondState = new MutableBooleanLiveData();
    public final MutableBooleanLiveData thirdState = new MutableBooleanLiveData();
    public final MutableBooleanLiveData fourthState = new MutableBooleanLiveData();
}
