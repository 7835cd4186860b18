/*
 * Concrete holder that adds nothing beyond passing its parent to HolderBase.
 */
package unnamed;

public final class GroupHolder
extends HolderBase {
    public GroupHolder(HolderParent parent) {
        super(parent);
    }
}
