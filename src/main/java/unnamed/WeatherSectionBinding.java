/*
 * Abstract data-binding base for a scrollable weather section that keeps a container, two plain
 * views, three linear layouts and a nested scroll view as final fields, so callers reach them
 * directly; the ViewDataBinding binding steps are left to subclasses.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding holding a container, two plain views, three layouts and a scroll view.
 */
public abstract class WeatherSectionBinding extends ViewDataBinding {

    public static final int NO_ID = 0;

    public final LinearLayout container;
    public final View divider;
    public final View dividerBottom;
    public final NestedScrollView scrollView;
    public final LinearLayout infoLayout;
    public final LinearLayout detailLayout;
    public final LinearLayout footerLayout;

    /**
     * Argument order differs from field order: scrollView comes last, after the three layouts.
     */
    public WeatherSectionBinding(DataBindingComponent bindingComponent, View root, LinearLayout container, View divider, View dividerBottom, LinearLayout infoLayout, LinearLayout detailLayout, LinearLayout footerLayout, NestedScrollView scrollView) {
        // A local field count of zero means no observable data objects are tracked.
        super(bindingComponent, root, 0);
        this.container = container;
        this.divider = divider;
        this.dividerBottom = dividerBottom;
        this.infoLayout = infoLayout;
        this.detailLayout = detailLayout;
        this.footerLayout = footerLayout;
        this.scrollView = scrollView;
    }
}
