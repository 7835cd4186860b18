/*
 * Keeps owner.selectedItems in step with a multi-choice dialog: a checked item's string is added
 * and an unchecked one removed, and owner.changed records whether the set was altered.
 */
package unnamed;

import android.content.DialogInterface;

import java.util.HashSet;

public final class MultiChoiceListener implements DialogInterface.OnMultiChoiceClickListener {
    public final MultiChoiceDialogFragment owner;

    public MultiChoiceListener(MultiChoiceDialogFragment owner) {
        this.owner = owner;
    }

    @Override  // android.content.DialogInterface$OnMultiChoiceClickListener
    public final void onClick(DialogInterface dialog, int which, boolean isChecked) {
        HashSet selected = this.owner.selectedItems;
        boolean changed = this.owner.changed;
        if(isChecked) {
            // changed stays true once set; adding an item already present or removing one that is
            // absent leaves it unchanged.
            this.owner.changed = selected.add(this.owner.items[which].toString()) | changed;
            return;
        }

        this.owner.changed = selected.remove(this.owner.items[which].toString()) | changed;
    }
}
