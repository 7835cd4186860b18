/*
 * Holds only the root view of a city layout; nothing else is bound.
 */
package unnamed;

public final class LocspcCityBinding {
    public final android.view.View root;

    public LocspcCityBinding(android.view.View root) {
        this.root = root;
    }
}
