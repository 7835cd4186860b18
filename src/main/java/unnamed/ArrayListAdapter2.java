/*
 * Passes its item list to ArrayListAdapter and adds no behaviour of its own.
 */
package unnamed;

import java.util.ArrayList;

public final class ArrayListAdapter2 extends ArrayListAdapter {
    public ArrayListAdapter2(ArrayList items) {
        super(items);
    }
}
