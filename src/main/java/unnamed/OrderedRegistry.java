package unnamed;

import java.util.LinkedHashMap;

public final class OrderedRegistry extends BaseViewModel {

    /**
     * A LinkedHashMap iterates entries in insertion order.
     */
    public final LinkedHashMap registry;

    public OrderedRegistry() {
        registry = new LinkedHashMap<>();
    }
}
