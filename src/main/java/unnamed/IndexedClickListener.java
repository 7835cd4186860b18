/*
 * Dialog click listener that stores an index given at construction; onClick and the three private
 * handlers all have empty bodies, so a click changes nothing.
 */
package unnamed;

import android.content.DialogInterface;

public final class IndexedClickListener implements DialogInterface.OnClickListener {

    public final int index;

    public IndexedClickListener(int index) {
        this.index = index;
    }

    private final void onPositiveClick(DialogInterface dialog, int which) {
    }

    private final void onNegativeClick(DialogInterface dialog, int which) {
    }

    private final void onNeutralClick(DialogInterface dialog, int which) {
    }

    @Override
    public final void onClick(DialogInterface dialog, int id) {
    }
}
