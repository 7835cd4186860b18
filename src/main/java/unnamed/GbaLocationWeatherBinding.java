/*
 * Data-binding base class that exposes three fragment container views from its layout. It has no
 * bindable variables and observes no fields, so it only gives typed access to those containers.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

public abstract class GbaLocationWeatherBinding extends ViewDataBinding {
   public static final int DEFAULT_TYPE = 0;
   public final FragmentContainerView container1;
   public final FragmentContainerView container2;
   public final FragmentContainerView container3;

   public GbaLocationWeatherBinding(Object component, View root, FragmentContainerView container1, FragmentContainerView container2, FragmentContainerView container3) {
      super(component, root, 0);
      this.container1 = container1;
      this.container2 = container2;
      this.container3 = container3;
   }
}
