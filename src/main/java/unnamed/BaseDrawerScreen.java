package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.appbar.MaterialToolbar;

public abstract class BaseDrawerScreen extends BaseViewHolder {
    public static final int DEFAULT_VALUE = 0;
    public final CoordinatorLayout coordinator;
    public final DrawerLayout drawerLayout;
    public final FrameLayout contentFrame;
    public final MaterialToolbar toolbar;

    /**
     * Passes 0 to the parent constructor and keeps the drawer layout views for subclasses.
     */
    public BaseDrawerScreen(ce0 component, View root, CoordinatorLayout coordinator, DrawerLayout drawerLayout, FrameLayout contentFrame, MaterialToolbar toolbar) {
        super(0, root, component);
        this.coordinator = coordinator;
        this.drawerLayout = drawerLayout;
        this.contentFrame = contentFrame;
        this.toolbar = toolbar;
    }
}
