/*
 * Passes its list unchanged to BaseListAdapter and adds no behaviour.
 */
package unnamed;

import java.util.ArrayList;

public final class ReportListAdapter extends BaseListAdapter {

    public ReportListAdapter(
            ArrayList list) {
        super(list);
    }

}
