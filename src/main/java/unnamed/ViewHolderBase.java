/*
 * Abstract data-binding class that holds direct references to the views of one layout: two image
 * views, a frame layout, a recycler view and a text view. All of them are passed in through the
 * subclass's constructor.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.ViewDataBinding;

public abstract class ViewHolderBase extends ViewDataBinding {
   public final AppCompatImageView imageView;
   public final FrameLayout frameLayout;
   public final AppCompatImageView secondaryImageView;
   public static final int DEFAULT_VIEW_TYPE;
   public final RecyclerView recyclerView;
   public final AppCompatTextView textView;

   static {
      DEFAULT_VIEW_TYPE = 0;
   }

   public ViewHolderBase(Object bindingComponent, View root, AppCompatImageView imageView, FrameLayout frameLayout, AppCompatImageView secondaryImageView, RecyclerView recyclerView, AppCompatTextView textView) {
      // The 0 is ViewDataBinding's count of locally observed fields, so this binding observes
      // none.
      super(bindingComponent, root, 0);
      this.imageView = imageView;
      this.frameLayout = frameLayout;
      this.secondaryImageView = secondaryImageView;
      this.recyclerView = recyclerView;
      this.textView = textView;
   }
}
