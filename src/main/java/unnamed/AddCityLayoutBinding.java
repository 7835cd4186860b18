/*
 * Wraps an inflated view and looks up its primary button once, when constructed.
 */
package unnamed;

public final class AddCityLayoutBinding {
    public final android.view.View root;
    public final android.widget.Button primaryButton;

    public AddCityLayoutBinding(android.view.View root) {
        this.root = root;
        this.primaryButton = root.findViewById(hko.CalleVo_v1_0.R.id.primary_button);
    }
}
