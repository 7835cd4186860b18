/*
 * Scroll callback passing old and new offsets, maximum and result array.
 */
package unnamed;

import android.view.View;

public interface ViewScrollCallback extends NestedScrollCallback {
    void onScrolled(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY, int maxScrollX, int[] result);
}
