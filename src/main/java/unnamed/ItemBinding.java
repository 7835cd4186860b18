/*
 * Holds the views of an item layout for data binding: title, subtitle, value and caption text, an
 * icon, an arrow icon and a container. Each view is passed to the constructor and stored for
 * direct access. The component and root go to ViewDataBinding.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ItemBinding extends ViewDataBinding {
   public final AppCompatImageView arrowIcon;
   public final AppCompatTextView titleView;
   public final LinearLayout container;
   public final AppCompatTextView subtitleView;
   public final AppCompatImageView icon;
   public final AppCompatTextView valueView;
   public final AppCompatTextView captionView;

   /**
    * The parameters are not in field order: arrowIcon comes after valueView and before
    * captionView.
    */
   public ItemBinding(DataBindingComponent component, View root, AppCompatTextView titleView, LinearLayout container, AppCompatTextView subtitleView, AppCompatImageView icon, AppCompatTextView valueView, AppCompatImageView arrowIcon, AppCompatTextView captionView) {
      // Passes zero as the last argument to the base binding.
      super(component, root, 0);
      this.titleView = titleView;
      this.container = container;
      this.subtitleView = subtitleView;
      this.icon = icon;
      this.valueView = valueView;
      this.arrowIcon = arrowIcon;
      this.captionView = captionView;
   }
}
