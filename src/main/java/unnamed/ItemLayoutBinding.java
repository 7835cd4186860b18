package unnamed;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Holds the root layout, image and title views of an item layout.
 */
public abstract class ItemLayoutBinding extends BaseViewHolder
{
    public static final int NO_ID = 0;
    public final ConstraintLayout rootLayout;
    public final AppCompatImageView imageView;
    public final AppCompatTextView titleView;

    public ItemLayoutBinding(DataBindingComponent component, View root,
        AppCompatImageView imageView, AppCompatTextView titleView,
        ConstraintLayout rootLayout)
    {
        // Passes 0 as the first base argument, alongside the root view and binding component.
        super(0, root, component);
        this.rootLayout = rootLayout;
        this.imageView = imageView;
        this.titleView = titleView;
    }
}
