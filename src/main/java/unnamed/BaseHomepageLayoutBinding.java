/*
 * Holds two FrameLayout views passed in by the subclass's constructor. It passes 0 to
 * ViewDataBinding as the count of observed local fields.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding base that holds two FrameLayout references taken at construction.
 */
public abstract class BaseHomepageLayoutBinding extends ViewDataBinding {
  public final FrameLayout firstFrame;
  public final FrameLayout secondFrame;
  
  public BaseHomepageLayoutBinding(DataBindingComponent _bindingComponent, View _root,
      FrameLayout firstFrame, FrameLayout secondFrame) {
    super(_bindingComponent, _root, 0);
    this.firstFrame = firstFrame;
    this.secondFrame = secondFrame;
  }

  public static final int defaultType = 0;
}
