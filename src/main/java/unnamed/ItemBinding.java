package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * Binding for a list item row, holding its title, subtitle, value and caption texts along with its
 * icons and container.
 */
public abstract class ItemBinding extends BindingUtils {
   public final AppCompatImageView arrowIcon;
   public final AppCompatTextView titleView;
   public final LinearLayout container;
   public final AppCompatTextView subtitleView;
   public final AppCompatImageView icon;
   public final AppCompatTextView valueView;
   public final AppCompatTextView captionView;

   public ItemBinding(ce0 component, View root, AppCompatTextView titleView, LinearLayout container, AppCompatTextView subtitleView, AppCompatImageView icon, AppCompatTextView valueView, AppCompatImageView arrowIcon, AppCompatTextView captionView) {
      // Passes zero as the first argument to the base binding.
      super(0, root, component);
      this.titleView = titleView;
      this.container = container;
      this.subtitleView = subtitleView;
      this.icon = icon;
      this.valueView = valueView;
      this.arrowIcon = arrowIcon;
      this.captionView = captionView;
   }
}
