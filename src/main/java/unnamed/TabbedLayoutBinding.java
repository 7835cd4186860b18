/*
 * Abstract data-binding base exposing typed references to the views of a tabbed screen: an image,
 * five constraint-layout sections, four text views, a tab strip and a pager. Subclasses pass in
 * views already located in the inflated layout. The constructor only stores them, so each field
 * stays fixed for the binding's life.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import androidx.databinding.ViewDataBinding;

public abstract class TabbedLayoutBinding extends ViewDataBinding {
    public static final int NO_FLAGS = 0;
    /**
     * All view fields are public and final, so callers read them directly after construction, and
     * none can be reassigned.
     */
    public final AppCompatImageView imageView;
    public final ConstraintLayout headerLayout;
    public final ConstraintLayout contentLayout;
    public final ConstraintLayout footerLayout;
    public final ConstraintLayout emptyStateLayout;
    public final ConstraintLayout errorLayout;
    public final AppCompatTextView titleView;
    public final AppCompatTextView subtitleView;
    public final AppCompatTextView summaryView;
    public final AppCompatTextView actionView;
    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;

    public TabbedLayoutBinding(final Object dataBindingComponent, final View view, final AppCompatImageView imageView, final ConstraintLayout headerLayout, final ConstraintLayout contentLayout, final ConstraintLayout footerLayout, final ConstraintLayout emptyStateLayout, final ConstraintLayout errorLayout, final AppCompatTextView titleView, final AppCompatTextView subtitleView, final AppCompatTextView summaryView, final AppCompatTextView actionView, final TabLayout tabLayout, final ViewPager2 viewPager) {
        // The final 0 tells ViewDataBinding that the layout has no observable local fields to
        // watch, so no field listeners are set up.
        super(dataBindingComponent, view, 0);
        this.imageView = imageView;
        this.headerLayout = headerLayout;
        this.contentLayout = contentLayout;
        this.footerLayout = footerLayout;
        this.emptyStateLayout = emptyStateLayout;
        this.errorLayout = errorLayout;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.summaryView = summaryView;
        this.actionView = actionView;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }
}
