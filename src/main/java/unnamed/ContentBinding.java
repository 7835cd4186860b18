/*
 * Base binding for a content row layout. It holds the main layout, an icon, a button and three
 * text views as final fields, and registers no observable fields with the data binding base class;
 * binding logic is left to subclasses.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class ContentBinding extends ViewDataBinding {
    public static final int BASE_FLAG_COUNT;
    public final AppCompatImageView icon;
    public final MaterialButton button;
    public final ConstraintLayout mainLayout;
    public final AppCompatTextView subtitleView;
    public final AppCompatTextView titleView;
    public final AppCompatTextView valueView;

    static {
        // Set to 0, the same count passed to the base constructor.
        BASE_FLAG_COUNT = 0;
    }

    public ContentBinding(Object dataBindingComponent, View view, ConstraintLayout mainLayout, AppCompatImageView icon, MaterialButton button, AppCompatTextView titleView, AppCompatTextView subtitleView, AppCompatTextView valueView) {
        // The 0 tells the base binding that no observable local fields are tracked.
        super(dataBindingComponent, view, 0);
        this.mainLayout = mainLayout;
        this.icon = icon;
        this.button = button;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.valueView = valueView;
    }
}
