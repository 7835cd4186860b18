/*
 * Layout parameters that add per-child flags and row and column indices to the base linear layout
 * params. Each of the three constructors simply delegates to the matching base constructor.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public final class FlexLayoutParams2 extends LinearLayoutParamsBase {
   public boolean isLast;
   public boolean isFirst;
   public int columnIndex;
   public int rowIndex;
   public boolean isSelected;
   public boolean expanded;

   public FlexLayoutParams2(Context context, AttributeSet attrs) {
      super(context, attrs);
   }

   public FlexLayoutParams2(ViewGroup.LayoutParams source) {
      super(source);
   }

   public FlexLayoutParams2(int width, int height) {
      super(width, height);
   }
}
