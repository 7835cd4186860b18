/*
 * View binding for a weather item, holding a container layout, an icon, and title, subtitle and
 * value text views.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class WeatherItemBinding extends ViewDataBinding {
   public final LinearLayout container;
   public final AppCompatImageView icon;
   public final AppCompatTextView subtitle;
   public final AppCompatTextView title;
   public final AppCompatTextView value;

   /**
    * The parameters come in the order title, container, subtitle, icon, value, which differs from
    * the field order, so callers must follow this order.
    */
   public WeatherItemBinding(DataBindingComponent component, View view, AppCompatTextView title, LinearLayout container, AppCompatTextView subtitle, AppCompatImageView icon, AppCompatTextView value) {
      // 0 means there are no observable local fields to track.
      super(component, view, 0);
      this.title = title;
      this.container = container;
      this.subtitle = subtitle;
      this.icon = icon;
      this.value = value;
   }
}
