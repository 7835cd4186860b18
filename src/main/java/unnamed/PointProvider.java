/*
 * Returns the PointF that an implementation associates with pareoIndex.
 */
package unnamed;

import android.graphics.PointF;

public interface PointProvider {

    PointF pointAt(int pareoIndex);
}
