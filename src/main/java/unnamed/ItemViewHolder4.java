package unnamed;

import android.view.View;

/**
 * Base holder whose item type is 0.
 */
public abstract class ItemViewHolder4 extends BindingUtils {
    public static final int ITEM_TYPE = 0;

    public ItemViewHolder4(int layoutId, View root, Object tag) {
        super(layoutId, root, tag);
    }
}
