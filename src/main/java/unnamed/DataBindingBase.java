/*
 * Abstract data binding base that holds thirteen final view references for one layout, passed in
 * by a concrete subclass's constructor, plus two mutable slots for a WeatherDisplayModel and an
 * HourlyForecastHolder. It registers with ViewDataBinding with zero local observable fields, so
 * values reach the views only through the subclass's own binding code. Subclasses must supply
 * setViewModel.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class DataBindingBase extends ViewDataBinding {

    public static final int DEFAULT_FLAGS = 0;

    /**
     * Views are assigned once in the constructor and never reassigned; no null checks are made, so
     * whatever the subclass passes is stored as given.
     */
    public final AppCompatTextView titleView;
    public final AppCompatTextView subtitleView;
    public final LinearLayout contentLayout;
    public final LinearLayout footerLayout;
    public final AppCompatTextView primaryLabel;
    public final AppCompatTextView secondaryLabel;
    public final AppCompatImageView iconView;
    public final AppCompatTextView valueLabel;
    public final AppCompatTextView unitLabel;
    public final RelativeLayout bannerLayout;
    public final AppCompatTextView statusLabel;
    public final AppCompatTextView footerLabel;
    public final AppCompatImageView badgeIcon;

    /**
     * Public and non-final, so callers may read or replace these directly without any
     * synchronization.
     */
    public WeatherDisplayModel viewModel;
    public HourlyForecastHolder viewState;

    public DataBindingBase(
            DataBindingComponent component,
            View root,
            AppCompatTextView titleView,
            AppCompatTextView subtitleView,
            LinearLayout contentLayout,
            LinearLayout footerLayout,
            AppCompatTextView primaryLabel,
            AppCompatTextView secondaryLabel,
            AppCompatImageView iconView,
            AppCompatTextView valueLabel,
            AppCompatTextView unitLabel,
            RelativeLayout bannerLayout,
            AppCompatTextView statusLabel,
            AppCompatTextView footerLabel,
            AppCompatImageView badgeIcon) {
        super(component, root, 0);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.contentLayout = contentLayout;
        this.footerLayout = footerLayout;
        this.primaryLabel = primaryLabel;
        this.secondaryLabel = secondaryLabel;
        this.iconView = iconView;
        this.valueLabel = valueLabel;
        this.unitLabel = unitLabel;
        this.bannerLayout = bannerLayout;
        this.statusLabel = statusLabel;
        this.footerLabel = footerLabel;
        this.badgeIcon = badgeIcon;
    }

    public abstract void setViewModel(WeatherDisplayModel value);
}
