/*
 * Pages one fragment per precaution in a ViewPager2. Each item id carries a generation count that
 * refresh raises. After a reload, old ids are no longer contained, so the pager drops the old
 * fragments and builds new ones, even at unchanged positions.
 */
package hko.precaution.adpater;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import hko.precaution.fragment.PrecautionFragment;
import hko.precaution.model.Precaution;

import java.util.ArrayList;
import java.util.List;

public class PrecautionAdapter extends FragmentStateAdapter {

    public final List<Precaution> precautions = new ArrayList<>();

    private int generation = 0;

    public PrecautionAdapter(@NonNull final FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        final Precaution precaution = precautions.get(position);
        final Fragment fragment = new PrecautionFragment();
        fragment.setArguments(PrecautionFragment.getBundle(precaution));
        return fragment;
    }

    @Override
    public int getItemCount() {
        return precautions.size();
    }

    @Override
    public long getItemId(int position) {
        // The generation fills the upper 32 bits and the position the lower 32; for example,
        // generation 2 and position 3 give 2 × 2^32 + 3 = 8589934595.
        return ((long) generation << 32) | position;
    }

    @Override
    public boolean containsItem(long itemId) {
        // An id is kept only if its generation is the current one and its position lies within the
        // list.
        return (int) (itemId >>> 32) == generation && (int) itemId >= 0 && (int) itemId < precautions.size();
    }

    /**
     * Returns the live list; changes made through it do not raise the generation.
     */
    public List<Precaution> getList() {
        return this.precautions;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void refresh(final List<Precaution> precautions) {
        this.precautions.clear();
        this.precautions.addAll(precautions);
        generation++;
        notifyDataSetChanged();
    }
}
