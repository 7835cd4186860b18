/*
 * A deferred task that shows a static map fragment's view state when action is 0 and hides it for
 * any other action; it does nothing when enabled is false.
 */
package unnamed;

public final class ViewActionRunnable implements Task2 {

    public final int action;
    public final StaticMapFragment target;
    public final boolean enabled;

    public ViewActionRunnable(StaticMapFragment target, boolean enabled, int action) {
        this.action = action;
        this.target = target;
        this.enabled = enabled;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0:
                if (enabled) target.viewState.show();
                break;
            default:
                if (enabled) target.viewState.hide();
                break;
        }
    }
}
