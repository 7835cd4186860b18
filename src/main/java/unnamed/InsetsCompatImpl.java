/*
 * Answers inset queries by converting the compat type mask to the platform mask and wrapping the
 * platform WindowInsets result as Insets2.
 */
package unnamed;

import android.view.View;
import android.view.WindowInsets;

public class InsetsCompatImpl extends WindowInsetsImplBase {
   /**
    * Shared ownerless wrapper around the platform's consumed insets.
    */
   public static final InsetsWrapper CONSUMED = InsetsWrapper.wrap(null, PlatformInsets.consumed());

   public InsetsCompatImpl(InsetsWrapper owner, WindowInsets insets) {
      super(owner, insets);
   }

   @Override
   public Insets2 getInsets(int typeMask) {
      return Insets2.of(this.platformInsets.getInsets(InsetsTypes.toPlatform(typeMask)));
   }

   @Override
   public Insets2 getInsetsIgnoringVisibility(int typeMask) {
      return Insets2.of(this.platformInsets.getInsetsIgnoringVisibility(InsetsTypes.toPlatform(typeMask)));
   }

   /**
    * Attaching a view does nothing in this implementation.
    */
   @Override
   public final void attachView(View view) {
   }
}
