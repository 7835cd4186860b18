/*
 * Forwards DataSetObserver callbacks to one of four targets chosen by kind: a DataSourceAdapter
 * for 0, a PopupState for 1, a TabLayout for 2, and a ViewPager for any other value. The target is
 * stored as Object and cast on every callback, so a kind that does not match the target's type
 * throws ClassCastException only when data changes.
 */
package unnamed;

import android.database.DataSetObserver;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public final class DataObserver extends DataSetObserver {
    public final int kind;
    public final Object target;

    public DataObserver(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * The adapter's dataValid flag is set before it notifies, so its listeners see the new flag.
     * The popup is re-shown only if its window is already showing, so a closed popup stays closed.
     */
    @Override // android.database.DataSetObserver
    public final void onChanged() {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                DataSourceAdapter adapter = (DataSourceAdapter) obj;
                adapter.dataValid = true;
                adapter.notifyDataSetChanged();
                return;
            case 1:
                PopupState popupState = (PopupState) obj;
                if (popupState.window.isShowing()) {
                    popupState.show();
                    return;
                }
                return;
            case 2:
                ((TabLayout) obj).i();
                return;
            default:
                ((ViewPager) obj).e();
                return;
        }
    }

    /**
     * Mirrors onChanged. The adapter is marked invalid before notifying and the popup is
     * dismissed, while the TabLayout and ViewPager targets get the same call they get on a change.
     */
    @Override // android.database.DataSetObserver
    public final void onInvalidated() {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                DataSourceAdapter adapter = (DataSourceAdapter) obj;
                adapter.dataValid = false;
                adapter.notifyDataSetInvalidated();
                return;
            case 1:
                ((PopupState) obj).dismiss();
                return;
            case 2:
                ((TabLayout) obj).i();
                return;
            default:
                ((ViewPager) obj).e();
                return;
        }
    }
}
