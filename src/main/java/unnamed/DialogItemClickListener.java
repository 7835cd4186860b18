/*
 * Handles a tap on a multi-choice dialog list. If the params hold a checkedItems array, the row's
 * new checked state is copied into it. The tap, the row and that state are then reported to the
 * multi-choice listener with the holder's dialog.
 */
package unnamed;

import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;

import androidx.appcompat.app.AlertController$RecycleListView;

public final class DialogItemClickListener implements AdapterView.OnItemClickListener {
    public final AlertParams controller;

    public final AlertController$RecycleListView listView;

    public final DialogParams holder;

    public DialogItemClickListener(AlertParams alertController, AlertController$RecycleListView recycleListView,
                                   DialogParams holder) {
        this.controller = alertController;
        this.listView = recycleListView;
        this.holder = holder;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        AlertParams alertController = this.controller;
        boolean[] checkedItems = alertController.checkedItems;
        AbsListView listView = this.listView;
        if (checkedItems != null) {
            // By the time this runs the list view has toggled the row, so isItemChecked gives the
            // state after the tap; position must lie within checkedItems.
            checkedItems[position] = listView.isItemChecked(position);
        }
        alertController.multiChoiceListener.onClick(this.holder.dialog, position, listView.isItemChecked(position));
    }
}
