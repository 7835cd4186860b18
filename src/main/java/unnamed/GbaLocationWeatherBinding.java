package unnamed;

import android.view.View;

import androidx.fragment.app.FragmentContainerView;

/**
 * Binding holding three fragment containers, stored in the order they are passed to the
 * constructor. It declares no variables of its own.
 */
public abstract class GbaLocationWeatherBinding extends BindingUtils {
   public static final int DEFAULT_TYPE = 0;
   public final FragmentContainerView container1;
   public final FragmentContainerView container2;
   public final FragmentContainerView container3;

   public GbaLocationWeatherBinding(DataBindingComponent component, View root, FragmentContainerView container1, FragmentContainerView container2, FragmentContainerView container3) {
      super(0, root, component);
      this.container1 = container1;
      this.container2 = container2;
      this.container3 = container3;
   }
}
