/*
 * Abstract data binding for a layout with a RelativeLayout container and an icon. The constructor
 * passes 0 as the binding's third argument and stores both views.
 */
package unnamed;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class WeatherBindingBase extends ViewDataBinding {

    public final RelativeLayout container;
    public final AppCompatImageView icon;

  /**
   * Set to 0 in the static block and never changed, since the field is final.
   */
  public static final int DEFAULT_POSITION;

  static {
    DEFAULT_POSITION = 0;
  }

  public WeatherBindingBase(DataBindingComponent component, View root, RelativeLayout container, AppCompatImageView icon) {
    super(component, root, 0);
    this.container = container;
    this.icon = icon;
  }
}
