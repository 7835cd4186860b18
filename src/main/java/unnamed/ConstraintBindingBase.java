/*
 * Abstract data binding base that keeps a reference to its ConstraintLayout container and tells
 * ViewDataBinding it observes zero local fields.
 */
package unnamed;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ConstraintBindingBase extends ViewDataBinding {
  
  /**
   * Fixed at 0 by the static initializer below.
   */
  public static final int DEFAULT_FLAG;
  
  public final ConstraintLayout container;
  
  static {
    DEFAULT_FLAG = 0;
  }
  
  public ConstraintBindingBase(DataBindingComponent bindingComponent, View root, ConstraintLayout container) {
    super(bindingComponent, root, 0);
    this.container = container;
  }
}
