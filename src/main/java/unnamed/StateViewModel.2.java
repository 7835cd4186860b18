package unnamed;

/**
 * View model exposing a single observable boolean state.
 */
public final class StateViewModel extends BaseViewModel {
	public final MutableBooleanLiveData state = new MutableBooleanLiveData();
}
