package unnamed;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract view holder for a layout with a Group, two RelativeLayouts and four text views. Every
 * field is final and assigned once in the constructor.
 */
public abstract class WeatherCardContentBinding extends ViewDataBinding {
    public final Group group;
    public final RelativeLayout primaryLayout;
    public final AppCompatTextView primaryText;
    public final AppCompatTextView secondaryText;
    public final RelativeLayout secondaryLayout;
    public final AppCompatTextView tertiaryText;
    public final AppCompatTextView quaternaryText;

    public WeatherCardContentBinding(DataBindingComponent component, View root, Group group, RelativeLayout primaryLayout, AppCompatTextView primaryText, AppCompatTextView secondaryText, RelativeLayout secondaryLayout, AppCompatTextView tertiaryText, AppCompatTextView quaternaryText) {
        // No argument is checked for null here.
        super(component, root, 0);
        this.group = group;
        this.primaryLayout = primaryLayout;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.secondaryLayout = secondaryLayout;
        this.tertiaryText = tertiaryText;
        this.quaternaryText = quaternaryText;
    }
}
