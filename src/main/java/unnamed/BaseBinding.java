package unnamed;

import android.view.View;

/**
 * Base for bindings that pass their field count, root and component straight through.
 */
public abstract class BaseBinding extends BindingUtils {
   public static final int sDefaultFlag;

   static {
      sDefaultFlag = 0;
   }

   public BaseBinding(int localFieldCount, View root, Object component) {
      super(localFieldCount, root, component);
   }
}
