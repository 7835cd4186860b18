/*
 * Abstract data-binding base for a screen built from a coordinator layout, a navigation drawer, a
 * content frame and a toolbar, exposing each view as a final field set once by the constructor.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.appbar.MaterialToolbar;

public abstract class BaseDrawerScreen extends ViewDataBinding {
    public static final int DEFAULT_VALUE = 0;
    public final CoordinatorLayout coordinator;
    public final DrawerLayout drawerLayout;
    public final FrameLayout contentFrame;
    public final MaterialToolbar toolbar;

    public BaseDrawerScreen(DataBindingComponent component, View root, CoordinatorLayout coordinator, DrawerLayout drawerLayout, FrameLayout contentFrame, MaterialToolbar toolbar) {
        // The 0 tells ViewDataBinding that this binding observes no local fields.
        super(component, root, 0);
        this.coordinator = coordinator;
        this.drawerLayout = drawerLayout;
        this.contentFrame = contentFrame;
        this.toolbar = toolbar;
    }
}
