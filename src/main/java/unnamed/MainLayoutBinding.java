/*
 * Abstract binding that keeps final references to a layout's header, root constraint layout, tab
 * strip, coordinator, two buttons and view pager. All of them are set once in the constructor. The
 * root view and the binding component are passed on to BaseViewHolder together with the constant
 * 1. DEFAULT_MODE is assigned 0 in a static initializer.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager2.widget.ViewPager2;

public abstract class MainLayoutBinding extends BaseViewHolder {
    public static final int DEFAULT_MODE;
    public final HeaderLayout header;
    public final ConstraintLayout root;
    public final LinearLayoutCompat tabs;
    public final CoordinatorLayout coordinator;
    public final AppCompatButton button;
    public final AppCompatButton secondaryButton;
    public final ViewPager2 pager;

    static {
        DEFAULT_MODE = 0;
    }

    public MainLayoutBinding(DataBindingComponent component, View view, HeaderLayout header, ConstraintLayout root, LinearLayoutCompat tabs, CoordinatorLayout coordinator, AppCompatButton button, AppCompatButton secondaryButton, ViewPager2 pager) {
        // The base class receives the constant 1 along with the view and component; the fields are
        // assigned only after it returns.
        super(1, view, component);
        this.header = header;
        this.root = root;
        this.tabs = tabs;
        this.coordinator = coordinator;
        this.button = button;
        this.secondaryButton = secondaryButton;
        this.pager = pager;
    }
}
