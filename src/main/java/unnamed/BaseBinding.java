/*
 * Base for generated view bindings that only forwards its arguments to ViewDataBinding.
 */
package unnamed;

import android.view.View;
import androidx.databinding.ViewDataBinding;

public abstract class BaseBinding extends ViewDataBinding {
   public static final int sDefaultFlag;

   static {
      sDefaultFlag = 0;
   }

   public BaseBinding(int localFieldCount, View root, Object component) {
      // The arguments are passed in ViewDataBinding's order: component, root, then the field
      // count.
      super(component, root, localFieldCount);
   }
}
