/*
 * Contract for a node that tracks Clearable entries, reports whether it is empty, and links to a
 * parent and a root node.
 */
package unnamed;

public interface TreeNode {
    boolean add(Clearable clearable);

    boolean contains(Clearable clearable);

    boolean isAttached(Clearable clearable);

    boolean isEmpty();

    void remove(Clearable clearable);

    void setParent(Clearable clearable);

    TreeNode getRoot();
}
