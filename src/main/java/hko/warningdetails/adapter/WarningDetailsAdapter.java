/*
 * Feeds a ViewPager2 with one details fragment per warning item. The page count is the size of the
 * items list, and each page's id is its position. Each fragment gets only its position in its
 * arguments, so it must look its item up by that index.
 */
package hko.warningdetails.adapter;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import hko.warningdetails.fragment.WarningDetailsFragment;

import java.util.ArrayList;
import java.util.List;

public class WarningDetailsAdapter extends FragmentStateAdapter {
    public final List<WarningDetailsItem> items = new ArrayList<>();

    public WarningDetailsAdapter(@NonNull FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    @Override
    public boolean containsItem(long itemId) {
        // Because ids equal positions, an id is kept exactly when it is a valid position. For
        // example, with 3 items, ids 0 to 2 are contained and id 3 is not.
        return itemId >= 0 && itemId < items.size();
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        WarningDetailsFragment fragment = new WarningDetailsFragment();
        fragment.setArguments(WarningDetailsFragment.createBundle(position));
        return fragment;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public List<WarningDetailsItem> getList() {
        return items;
    }

    @SuppressLint("NotifyDataSetChanged")
    public synchronized void updateList(@NonNull List<WarningDetailsItem> list) {
        items.clear();
        items.addAll(list);
    }
}
