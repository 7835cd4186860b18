/*
 * Adapts an ArrayList by passing it unchanged to BaseListAdapter.
 */
package unnamed;

import java.util.ArrayList;

public final class ArrayListAdapter extends BaseListAdapter {
    public ArrayListAdapter(ArrayList arrayList) {
        super(arrayList);
    }
}
