package unnamed;

import java.util.HashMap;

public final class CacheHolder2 extends BaseViewModel {
    /**
     * Starts out holding an empty HashMap.
     */
    public final MutableBooleanLiveData cache = new MutableBooleanLiveData(new HashMap());
}
