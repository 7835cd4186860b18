package unnamed;

import android.view.View;

/**
 * The hierarchy field is assigned after construction and is null until then.
 */
public final class HierarchyViewHolder extends BaseViewHolder {
    public ExpandableRowViewHolder hierarchy;

    public HierarchyViewHolder(View itemView) {
        super(itemView);
    }
}
