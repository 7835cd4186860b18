/*
 * An abstract data-binding base whose constructor passes tag, root view and the int to
 * ViewDataBinding in that order.
 */
package unnamed;

import android.view.View;
import androidx.databinding.ViewDataBinding;

public abstract class ItemViewHolder4 extends ViewDataBinding {
    public static final int ITEM_TYPE = 0;

    public ItemViewHolder4(int layoutId, View root, Object tag) {
        super(tag, root, layoutId);
    }
}
