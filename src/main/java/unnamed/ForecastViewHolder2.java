/*
 * Abstract data-binding class that holds typed references to the views of one forecast layout.
 * These are several RecyclerViews, two DateTimeView2 timestamps, two animated icons, two text
 * views, two arrow images and a LinearLayout. Subclasses supply the binding logic; this class only
 * stores the views it is given.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import hko.component.DateTimeView2;
import hko.component.image.AnimatedImageView;

public abstract class ForecastViewHolder2 extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final RecyclerView recyclerView;
    public final DateTimeView2 updatedTime;
    public final AnimatedImageView weatherIcon;
    public final AnimatedImageView warningIcon;
    public final AppCompatTextView titleText;
    public final RecyclerView hourlyList;
    public final RecyclerView dailyList;
    public final AppCompatTextView summaryText;
    public final DateTimeView2 updatedDateTime;
    public final RecyclerView alertList;
    public final AppCompatImageView leftArrow;
    public final AppCompatImageView rightArrow;
    public final LinearLayout container;
    public final RecyclerView extraList;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Each view is stored exactly as passed, with no null checks. The 0 given to ViewDataBinding
     * is the count of observable local fields, so this binding tracks none.
     */
    public ForecastViewHolder2(DataBindingComponent bindingComponent, View root, RecyclerView recyclerView, DateTimeView2 updatedTime, AnimatedImageView weatherIcon, AnimatedImageView warningIcon, AppCompatTextView titleText, RecyclerView hourlyList, RecyclerView dailyList, AppCompatTextView summaryText, DateTimeView2 updatedDateTime, RecyclerView alertList, AppCompatImageView leftArrow, AppCompatImageView rightArrow, LinearLayout container, RecyclerView extraList) {
        super(bindingComponent, root, 0);
        this.recyclerView = recyclerView;
        this.updatedTime = updatedTime;
        this.weatherIcon = weatherIcon;
        this.warningIcon = warningIcon;
        this.titleText = titleText;
        this.hourlyList = hourlyList;
        this.dailyList = dailyList;
        this.summaryText = summaryText;
        this.updatedDateTime = updatedDateTime;
        this.alertList = alertList;
        this.leftArrow = leftArrow;
        this.rightArrow = rightArrow;
        this.container = container;
        this.extraList = extraList;
    }
}
