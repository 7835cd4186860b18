/*
 * Declares how view holders are built for a single view and for a group of views; getItems returns
 * an immutable empty list unless a subclass overrides it.
 */
package unnamed;

import android.view.View;

import java.util.Collections;
import java.util.List;

public abstract class ViewHolderFactory {
    
    public abstract BaseViewHolder createHolder(View view, int viewType);

    public abstract BaseViewHolder createGroupHolder(View[] views, int groupType);
    
    public List getItems() {
        return Collections.EMPTY_LIST;
    }
}
