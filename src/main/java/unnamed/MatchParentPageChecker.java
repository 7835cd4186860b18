/*
 * Requires every page view attached to a ViewPager2 to fill it. check passes only when both layout
 * width and height are match_parent (-1) and otherwise fails through ErrorThrowingHelper with a
 * match_parent message. Removal needs no action.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

public final class MatchParentPageChecker implements ChildAttachStateListener {
   @Override
   public final void check(View view) {
      ViewGroup.MarginLayoutParams params = (LayoutParamsBase)view.getLayoutParams();
      if (params.width == -1 && params.height == -1) {
         return;
      }
      ErrorThrowingHelper.throwIllegalStateSimple("Pages must fill the whole ViewPager2 (use match_parent)");
   }

   @Override
   public final void onRemoved(View view) {
   }
}
