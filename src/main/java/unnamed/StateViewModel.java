package unnamed;

/**
 * Exposes a single boolean LiveData holding the state.
 */
public final class StateViewModel extends BaseViewModel {
    public final MutableBooleanLiveData state = new MutableBooleanLiveData();
}
