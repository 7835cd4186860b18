package unnamed;

/**
 * View model holding one boolean live value.
 */
public final class HolderWithCache extends BaseViewModel {
    public final MutableBooleanLiveData cache = new MutableBooleanLiveData();
}
