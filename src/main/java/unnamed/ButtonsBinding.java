package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.fragment.app.FragmentContainerView;

/**
 * The fields follow the layout's view order: two buttons, a fragment container, an image button
 * and a linear layout.
 */
public abstract class ButtonsBinding extends BindingUtils {
    public static final int DEFAULT_FLAGS = 0;
    public final AppCompatButton primaryButton;
    public final AppCompatButton secondaryButton;
    public final FragmentContainerView fragmentContainer;
    public final AppCompatImageButton imageButton;
    public final LinearLayout layoutContainer;
    public ButtonsBinding(BindingComponent component, View view, AppCompatButton primaryBtn, AppCompatButton secondaryBtn, FragmentContainerView container, AppCompatImageButton imageBtn, LinearLayout container1) {
        super(0, view, component);
        this.primaryButton = primaryBtn;
        this.secondaryButton = secondaryBtn;
        this.fragmentContainer = container;
        this.imageButton = imageBtn;
        this.layoutContainer = container1;
    }
}
