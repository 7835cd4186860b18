/*
 * InsetsHolder subclass whose setup hook does nothing and whose applyInsets only defers to the
 * parent. The constructor that takes insets also calls windowInsets.a.r().
 */
package unnamed;

public class ControllerBase extends InsetsHolder {

    public ControllerBase(v85 windowInsets) {
        super(windowInsets);
        windowInsets.a.r();
    }

    @Override
    public void onSetup(v85 insetsCompat) {
    }

    @Override
    public void applyInsets(int types, Insets2 insets) {
        super.applyInsets(types, insets);
    }

    public ControllerBase() {
    }
}
