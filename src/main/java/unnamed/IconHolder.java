/*
 * Declares how a holder exposes and updates a drawable with a level, its context and whether it is
 * active.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;

public interface IconHolder {
    void setDrawable(Drawable drawable, int level);

    boolean isActive();

    Drawable getDrawable();

    void setLevel(int level);

    Context getContext();
}
