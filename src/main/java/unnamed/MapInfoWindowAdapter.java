/*
 * Supplies a primary and a secondary view for a given Marker2.
 */
package unnamed;

import android.view.View;

public interface MapInfoWindowAdapter {
    View createPrimaryView(Marker2 marker);

    View createSecondaryView(Marker2 marker);
}
