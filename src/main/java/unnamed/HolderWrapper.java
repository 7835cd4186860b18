/*
 * Extends AbstractHolder and keeps the given OverflowMenuHelper as its final delegate.
 */
package unnamed;

public final class HolderWrapper extends AbstractHolder {
    public final OverflowMenuHelper delegate;

    public HolderWrapper(OverflowMenuHelper overflowMenuHelper) {
        this.delegate = overflowMenuHelper;
    }
}
