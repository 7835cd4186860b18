/*
 * Data-binding layout for a drawer screen. It keeps a dirty flag under the object's own lock, and
 * a static table maps the screen's view ids to the indices 1 to 6.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.appbar.MaterialToolbar;

import hko.CalleVo_v1_0.R;

public final class MainScreenLayout extends BaseDrawerScreen {
    /**
     * Filled once in the static block below and shared by every instance.
     */
    public static final SparseIntArray viewIndexMap = new SparseIntArray();

    /**
     * Guarded by this; 0 means no rebind is pending, and setPending stores 1.
     */
    public long pendingFlag = 0;

    @Override
    public void reset() {
        synchronized (this) {
            this.pendingFlag = 0;
        }
    }

    @Override
    public boolean isPending() {
        synchronized (this) {
            return pendingFlag != 0;
        }
    }

    @Override
    public void setPending() {
        synchronized (this) {
            this.pendingFlag = 1;
        }
        // Runs after the lock is released, so the rebind request is not made while holding the
        // monitor.
        requestRebind();
    }

    @Override
    public boolean handleResult(int code, int type, Object obj) {
        // Accepts no result code, so every call reports it as not handled.
        return false;
    }

    public MainScreenLayout(BindingComponent bindingComponent, View drawerRoot,
                                 CoordinatorLayout coordinator,
                                 DrawerLayout drawerLayout, FrameLayout contentFrame,
                                 MaterialToolbar toolbar) {
        super(bindingComponent, drawerRoot, coordinator, drawerLayout, contentFrame, toolbar);
    }

    static {
        viewIndexMap.put(R.id.appbar, 1);
        viewIndexMap.put(R.id.toolbar, 2);
        viewIndexMap.put(R.id.drawer_layout, 3);
        viewIndexMap.put(R.id.main_content_container, 4);
        viewIndexMap.put(R.id.chatbot_container, 5);
        viewIndexMap.put(R.id.drawer_container, 6);
    }
}
