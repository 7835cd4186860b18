/*
 * Pairs an ObservableSource with two initially empty hash sets, observers and pending.
 */
package unnamed;

import java.util.HashSet;

public final class SubscriptionRegistry {
    public SubscriptionRegistry(ObservableSource source) {
        this.source = source;
    }

    public final HashSet observers = new HashSet();
    public final HashSet pending = new HashSet();

    public final ObservableSource source;
}
