/*
 * Holds the wwis screen's root view and its navigation host container, looked up once.
 */
package unnamed;

public final class WwisLayoutBinding {
    public final android.view.View root;
    public final androidx.fragment.app.FragmentContainerView navHostContainer;

    public WwisLayoutBinding(android.view.View root) {
        this.root = root;
        this.navHostContainer = root.findViewById(hko.CalleVo_v1_0.R.id.nav_host_container);
    }
}
