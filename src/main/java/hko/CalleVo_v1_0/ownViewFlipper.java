/*
 * A ViewFlipper whose detach step catches any exception from the base detach and stops flipping
 * instead of letting it propagate.
 */
package hko.CalleVo_v1_0;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ViewFlipper;

public final class ownViewFlipper extends ViewFlipper {
   public ownViewFlipper(Context context, AttributeSet attrs) {
      super(context, attrs);
   }

   @Override
   public final void onDetachedFromWindow() {
      try {
         super.onDetachedFromWindow();
      } catch (Exception e) {
         this.stopFlipping();
      }

   }
}
