/*
 * Holds the views of an item layout, its root, the ConstraintLayout, an image and a title, for
 * subclasses to fill in.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class ItemLayoutBinding
{
    public static final int NO_ID = 0;
    public final View root;
    public final ConstraintLayout rootLayout;
    public final AppCompatImageView imageView;
    public final AppCompatTextView titleView;

    /**
     * Parameters come in a different order from the fields: the ConstraintLayout comes last, after
     * the title view.
     */
    public ItemLayoutBinding(View root,
        AppCompatImageView imageView, AppCompatTextView titleView,
        ConstraintLayout rootLayout)
    {
        this.root = root;
        this.rootLayout = rootLayout;
        this.imageView = imageView;
        this.titleView = titleView;
    }
}
