package unnamed;

/**
 * View model exposing a single mutable boolean live value named store.
 */
public final class StoreHolder extends BaseViewModel {
    public final MutableBooleanLiveData store = new MutableBooleanLiveData();
}
