package unnamed;

/**
 * Holds a single boolean live-data store.
 */
public final class ViewModelHolder extends BaseViewModel {
    public final MutableBooleanLiveData store = new MutableBooleanLiveData();
}
