package unnamed;

import android.graphics.Insets;
import android.graphics.Rect;
import android.view.View;
import android.view.WindowInsets;

public abstract class InsetsHelper {
   // Replaces the given insets with the system window insets the view computes from them.
   public static void copyInsets(View view, Rect insets, Rect outLocalInsets) {
      // Wraps the rect as system window insets so the view can apply its own fitting rules.
      Insets systemWindowInsets = view.computeSystemWindowInsets((new WindowInsets.Builder()).setSystemWindowInsets(Insets.of(insets)).build(), outLocalInsets).getSystemWindowInsets();
      insets.set(systemWindowInsets.left, systemWindowInsets.top, systemWindowInsets.right, systemWindowInsets.bottom);
   }
}
