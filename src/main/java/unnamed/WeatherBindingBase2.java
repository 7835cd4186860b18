package unnamed;

import android.view.View;
import android.widget.FrameLayout;

/**
 * Binding base that holds two FrameLayout references taken at construction.
 */
public abstract class WeatherBindingBase2 extends BindingUtils {
  public final FrameLayout firstFrame;
  public final FrameLayout secondFrame;
  
  public WeatherBindingBase2(DataBindingComponent _bindingComponent, View _root,
      FrameLayout firstFrame, FrameLayout secondFrame) {
    super(0, _root, _bindingComponent);
    this.firstFrame = firstFrame;
    this.secondFrame = secondFrame;
  }

  public static final int defaultType = 0;
}
