/*
 * Data-binding base that keeps typed references to a layout's views. These are a ScrollView, title
 * and description texts, an icon, a close button, and content and footer LinearLayouts.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ScrollLayoutBinding extends ViewDataBinding {
    public static final int ZERO;
    public final LinearLayout contentLayout;
    public final AppCompatTextView descText;
    public final LinearLayout footerLayout;
    public final AppCompatImageView iconView;
    public final AppCompatTextView titleText;
    public final AppCompatImageButton closeButton;
    public final ScrollView scrollView;

    static {
        ZERO = 0;
    }

    /**
     * The parameter order differs from the field order. Callers must pass views in the order
     * shown, for example the title text before the close button and the icon before the footer.
     */
    public ScrollLayoutBinding(final DataBindingComponent component, final View view,
                               final ScrollView scrollView,
                               final AppCompatTextView titleText,
                               final AppCompatImageButton closeButton,
                               final LinearLayout contentLayout,
                               final AppCompatImageView iconView,
                               final LinearLayout footerLayout,
                               final AppCompatTextView descText) {
        // The 0 tells ViewDataBinding that this base observes no fields.
        super(component, view, 0);
        this.scrollView = scrollView;
        this.titleText = titleText;
        this.closeButton = closeButton;
        this.contentLayout = contentLayout;
        this.iconView = iconView;
        this.footerLayout = footerLayout;
        this.descText = descText;
    }
}
