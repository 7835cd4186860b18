/*
 * Extends the animation listener with callbacks for a view being shown or hidden.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;

public interface ViewAnimationCallback extends Animation.AnimationListener {
   public abstract void onShown(View view);

   public abstract void onHidden(View view);
   
}
