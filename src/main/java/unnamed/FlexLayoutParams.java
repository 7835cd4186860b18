/*
 * Layout parameters that add an integer flexOrder to the extended params; each constructor only
 * forwards to the matching parent constructor, so flexOrder starts at zero.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public final class FlexLayoutParams extends ExtendedLayoutParams {
   public int flexOrder;

   public FlexLayoutParams(int width, int height) {
      super(width, height);
   }

   public FlexLayoutParams(Context context, AttributeSet attrs) {
      super(context, attrs);
   }

   public FlexLayoutParams(ViewGroup.LayoutParams source) {
      super(source);
   }

   public FlexLayoutParams(ExtendedLayoutParams source) {
      super(source);
   }
}
