/*
 * SettingsViewHolder over a view; the constructor leaves its itemState binding null.
 */
package unnamed;

import android.view.View;

public final class ItemViewHolder5 extends SettingsViewHolder {
    public BaseImageTextBinding itemState;

    public ItemViewHolder5(View v) {
        super(v);
    }
}
