/*
 * Abstract ViewDataBinding base; its constructor reorders its arguments and passes item, view and
 * API level to the superclass.
 */
package unnamed;

import android.view.View;
import androidx.databinding.ViewDataBinding;

public abstract class ArwfBindingBase extends ViewDataBinding {
  public static final int INITIAL_VALUE;

  static {
    INITIAL_VALUE = 0;
  }

  public ArwfBindingBase(int apiLevel, View itemView, Object item) {
    super(item, itemView, apiLevel);
  }
}
