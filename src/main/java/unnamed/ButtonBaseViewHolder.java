/*
 * Abstract data binding for a layout whose one bound view is an AppCompatButton; it passes a local
 * observable field count of 0 to ViewDataBinding.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ButtonBaseViewHolder extends ViewDataBinding {
  public final AppCompatButton button;

  public ButtonBaseViewHolder(DataBindingComponent bindingComponent, View root, AppCompatButton button) {
    super(bindingComponent, root, 0);
    this.button = button;
  }

  public static final int VIEW_TYPE;

  static {
    VIEW_TYPE = 0;
  }
}
