/*
 * Array adapter for a multi-choice alert list that shows the given texts and restores each row's
 * checked state from the owner's checkedItems array as rows are bound.
 */
package unnamed;

import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.appcompat.app.AlertController$RecycleListView;

public final class CheckedListAdapter extends ArrayAdapter {
    public final AlertParams owner;
    public final AlertController$RecycleListView listView;

    public CheckedListAdapter(AlertParams owner, ContextThemeWrapper context, int resource,
            CharSequence[] texts, AlertController$RecycleListView listView) {
        super(context, resource, android.R.id.text1, texts);
        this.owner = owner;
        this.listView = listView;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        boolean[] checkedItems = owner.checkedItems;
        // Only turns items on, never off; a null array means nothing is pre-checked, and the array
        // must be at least as long as the list.
        if (checkedItems != null && checkedItems[position]) {
            listView.setItemChecked(position, true);
        }
        return view;
    }
}
