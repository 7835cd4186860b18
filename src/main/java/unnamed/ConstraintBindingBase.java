package unnamed;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class ConstraintBindingBase extends BindingUtils {
  
  /**
   * Always 0; it is set only in the static initializer.
   */
  public static final int DEFAULT_FLAG;
  
  public final ConstraintLayout container;
  
  static {
    DEFAULT_FLAG = 0;
  }
  
  public ConstraintBindingBase(DataBindingComponent bindingComponent, View root, ConstraintLayout container) {
    super(0, root, bindingComponent);
    this.container = container;
  }
}
