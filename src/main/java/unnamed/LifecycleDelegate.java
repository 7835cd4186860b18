/*
 * View model that only carries an ItemHolder for callers to reach.
 */
package unnamed;

public final class LifecycleDelegate extends BaseViewModel {

    public final ItemHolder delegate;

    public LifecycleDelegate(ItemHolder holder) {
        super();

        this.delegate = holder;
    }
}
