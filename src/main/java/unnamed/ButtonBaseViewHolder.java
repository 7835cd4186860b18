package unnamed;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

public abstract class ButtonBaseViewHolder extends BindingUtils {
  public final AppCompatButton button;

  public ButtonBaseViewHolder(BindingComponent bindingComponent, View root, AppCompatButton button) {
    super(0, root, bindingComponent);
    this.button = button;
  }

  /**
   * The binding passes 0 to its superclass and exposes 0 as its view type.
   */
  public static final int VIEW_TYPE;

  static {
    VIEW_TYPE = 0;
  }
}
