/*
 * Abstract data-binding base that keeps thirteen view references for a scrolling layout with a
 * title, icons, a group, text views and a list. It does nothing beyond storing them.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ScrollableWeatherBinding extends ViewDataBinding {
    public final AppCompatImageView alertIcon;
    public final AppCompatImageView iconView;
    public final AppCompatImageView iconViewThree;
    public final AppCompatImageView iconViewTwo;
    public final NestedScrollView contentScroll;
    public final Group contentGroup;
    public final RecyclerView forecastList;
    public final NestedScrollView detailScroll;
    public final AppCompatImageView statusIcon;
    public final AppCompatTextView summaryText;
    public final AppCompatImageView warningIcon;
    public final AppCompatTextView timeText;
    public final AppCompatTextView titleView;

    /**
     * Many parameters share a type: contentScroll (second) and detailScroll (sixth) are both
     * NestedScrollView, the six image views are all AppCompatImageView and the three text views
     * are all AppCompatTextView. A misordered call therefore compiles and binds the wrong view.
     */
    public ScrollableWeatherBinding(DataBindingComponent dataBindingComponent, View view, AppCompatTextView titleView, NestedScrollView contentScroll, AppCompatImageView iconView, AppCompatImageView iconViewTwo, AppCompatImageView iconViewThree, NestedScrollView detailScroll, Group contentGroup, AppCompatTextView summaryText, AppCompatTextView timeText, RecyclerView forecastList, AppCompatImageView alertIcon, AppCompatImageView warningIcon, AppCompatImageView statusIcon) {
        // The last argument to the superclass is fixed at 0 for this binding.
        super(dataBindingComponent, view, 0);
        // Each reference is stored as passed, in parameter order rather than field order, with no
        // null check.
        this.titleView = titleView;
        this.contentScroll = contentScroll;
        this.iconView = iconView;
        this.iconViewTwo = iconViewTwo;
        this.iconViewThree = iconViewThree;
        this.detailScroll = detailScroll;
        this.contentGroup = contentGroup;
        this.summaryText = summaryText;
        this.timeText = timeText;
        this.forecastList = forecastList;
        this.alertIcon = alertIcon;
        this.warningIcon = warningIcon;
        this.statusIcon = statusIcon;
    }
}
