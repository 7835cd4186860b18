package unnamed;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;

public abstract class RelativeRowViewHolder extends BaseViewHolder {

    public static final int DEFAULT_FLAG = 0;

    public final RelativeLayout leftLayout;

    public final RelativeLayout rightLayout;

    public final RelativeLayout rootLayout;

    public final AppCompatTextView titleView;

    /**
     * Binds the root, title and left and right areas; the layout id passed up is 0.
     */
    public RelativeRowViewHolder(BindingComponent component, View rootView, RelativeLayout rootLayout, AppCompatTextView titleView, RelativeLayout leftLayout, RelativeLayout rightLayout) {
        super(0, rootView, component);
        this.rootLayout = rootLayout;
        this.titleView = titleView;
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
    }
}
