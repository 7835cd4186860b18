package unnamed;

import android.view.View;

/**
 * One overlay choice of the earth weather page: its button and the indicator shown while it is
 * selected.
 */
public final class OverlayButton {
    public final View button;
    public final View indicator;

    public OverlayButton(View button, View indicator) {
        this.button = button;
        this.indicator = indicator;
    }
}
