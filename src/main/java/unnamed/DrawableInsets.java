/*
 * Passes a drawable's optical insets straight through from the platform call.
 */
package unnamed;

import android.graphics.Insets;
import android.graphics.drawable.Drawable;

public abstract class DrawableInsets {
   public static Insets getOpticalInsets(Drawable drawable) {
      return drawable.getOpticalInsets();
   }
}
