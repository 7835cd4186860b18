/*
 * Node type whose getChildren returns its d82 children as an array.
 */
package unnamed;

public interface ContentTreeNode extends d82 {
    d82[] getChildren();
}
