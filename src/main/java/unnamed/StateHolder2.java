package unnamed;

/**
 * View model exposing a single mutable boolean live value.
 */
public final class StateHolder2 extends BaseViewModel {

  public final MutableBooleanLiveData store = new MutableBooleanLiveData();


}
