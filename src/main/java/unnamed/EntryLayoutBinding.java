/*
 * Wraps a layout's root view and looks up no children.
 */
package unnamed;

public final class EntryLayoutBinding {
    public final android.view.View root;

    public EntryLayoutBinding(android.view.View root) {
        this.root = root;
    }
}
