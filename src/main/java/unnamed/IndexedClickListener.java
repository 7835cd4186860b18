package unnamed;

import android.content.DialogInterface;

/**
 * Dialog click listener holding an integer index fixed at construction; the index never changes
 * afterwards.
 */
public final class IndexedClickListener implements DialogInterface.OnClickListener {

    public final int index;

    public IndexedClickListener(int i) {
        this.index = i;
    }

    private final void onPositiveClick(DialogInterface dialog, int i) {
    }

    private final void onNegativeClick(DialogInterface dialog, int i) {
    }

    private final void onNeutralClick(DialogInterface dialog, int i) {
    }

    @Override
    public final void onClick(DialogInterface dialog, int id) {
        int index = this.index;
    }
}
