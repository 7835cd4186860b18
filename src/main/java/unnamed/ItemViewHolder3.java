package unnamed;

import android.view.View;

/**
 * View holder that keeps the binding of its item.
 */
public final class ItemViewHolder3 extends BaseViewHolder {
    public DataBindingBase item;

    public ItemViewHolder3(View itemView) {
        super(itemView);
    }
}
