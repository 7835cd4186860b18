/*
 * A filterable RecyclerView adapter for city management rows, reading a shared list of row objects
 * under a lock on that list. onBindViewHolder picks which parts of the row layout to show from
 * each entry's runtime type: header, member row, sub-row, added city and so on. Row buttons
 * resolve their entry through getItem at event time. removeMember and deleteMember change the
 * fragment's view-model selection and then ask the fragment to refresh the list.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import hko.CalleVo_v1_0.R;
import hko.callevo.wwis.fragment.CityManagementFragment;
import hko.callevo.wwis.model.Member;

import java.util.ArrayList;
import java.util.Set;

public final class CityAdapter extends Binding implements Filterable {
    public final CityFilter filter;
    public final CityManagementFragment fragment;

    public final ReorderHelper lazyFilter;

    public final LayoutInflater inflater;
    /**
     * Each read shown here synchronizes on this list.
     */
    public final ArrayList items;
    /**
     * A language code from the lang_short resource, passed to getName and getDisplayName to choose
     * which form of a name is shown.
     */
    public final String langShort;

    @Override
    public final int getItemCount() {
        synchronized (this.items) {
            return this.items.size();
        }
    }

    @Override
    public final Filter getFilter() {
        return this.filter;
    }

    @Override
    public final void onBindViewHolder(BaseViewHolder holder, int i) {
        Object valueHolder;
        CityItemHolder holder2 = (CityItemHolder) holder;
        synchronized (this.items) {
            // A position outside the list binds null. Null fails every instanceof test below, so
            // every part of the row is hidden, with the separator line left invisible.
            if (i >= 0 && i < this.items.size()) {
                valueHolder = this.items.get(i);
            } else {
                valueHolder = null;
            }
        }
        // Visibility 0 is View.VISIBLE, 4 is INVISIBLE and 8 is GONE. A PriorityTask entry shows
        // the header and an IntKeyedBase entry shows the separator.
        holder2.binding.headerView.setVisibility(valueHolder instanceof PriorityTask ? 0 : 8);
        holder2.binding.separator.setVisibility(valueHolder instanceof IntKeyedBase ? 0 : 8);
        if (valueHolder instanceof MemberRow) {
            MemberSelectionViewModel viewModel = this.fragment.viewModel;
            // The view model must be set before a member row is bound; otherwise binding ends in
            // an exception.
            if (viewModel == null) {
                AnimationHelper.throwUninitialized("viewModel");
                throw null;
            }
            MemberRow row = (MemberRow) valueHolder;
            // A selected member shows the remove button and an up arrow; an unselected one shows
            // the add button and a down arrow.
            boolean isMemberSelected = viewModel.isMemberSelected(row.member);
            holder2.binding.nameText.setText(row.member.getName(this.langShort));
            holder2.binding.memberContainer.setVisibility(0);
            holder2.binding.addButton.setVisibility(isMemberSelected ? 8 : 0);
            holder2.binding.removeButton.setVisibility(isMemberSelected ? 0 : 8);
            holder2.binding.arrowIcon.setImageResource(isMemberSelected ? R.drawable.baseline_arrow_up_white_48 : R.drawable.baseline_arrow_down_white_48);
            holder2.binding.arrowIcon.setVisibility(0);
        } else {
            holder2.binding.memberContainer.setVisibility(8);
            holder2.binding.addButton.setVisibility(8);
            holder2.binding.removeButton.setVisibility(8);
            holder2.binding.arrowIcon.setVisibility(8);
        }
        if (valueHolder instanceof MemberSubRow) {
            holder2.binding.subRowText.setText(((MemberSubRow) valueHolder).label.getDisplayName(this.langShort));
            holder2.binding.subRowContainer.setVisibility(0);
        } else if (valueHolder instanceof CityAddedItem) {
            holder2.binding.subRowText.setText(((CityAddedItem) valueHolder).city.getDisplayName(this.langShort));
            holder2.binding.subRowContainer.setVisibility(0);
        } else {
            holder2.binding.subRowContainer.setVisibility(8);
        }
        // Rows that are not CityAddedItem keep the separator line INVISIBLE rather than GONE, so
        // it still takes up layout space.
        holder2.binding.separatorLine.setVisibility(valueHolder instanceof CityAddedItem ? 0 : 4);
        holder2.binding.subRowIcon.setVisibility(valueHolder instanceof MemberSubRow ? 0 : 8);
        holder2.binding.deleteZone.setVisibility(valueHolder instanceof CityAddedItem ? 0 : 8);
    }

    @Override
    public final BaseViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        CityItemBinding binding = (CityItemBinding) DataBindingInflater.inflate(this.inflater, R.layout.wwis_city_management_item_layout, viewGroup, false);
        CityItemHolder holder = new CityItemHolder(binding);
        // Listeners are attached once when the holder is created, not on each bind. Each one
        // receives this adapter and the holder.
        binding.separatorLine.setOnTouchListener(new ActionTouchListener(this, holder, 1));
        binding.arrowIcon.setOnClickListener(new CityClickListener(this, holder, this.fragment, 0));
        binding.addButton.setOnClickListener(new CityButtonListener(this, holder, 0));
        binding.removeButton.setOnClickListener(new CityButtonListener(this, holder, 1));
        binding.subRowIcon.setOnClickListener(new CityClickListener(this, holder, this.fragment, 1));
        binding.deleteZone.setOnClickListener(new CityClickListener(this, holder, this.fragment, 2));
        return holder;
    }

    public CityAdapter(CityManagementFragment cityManagementFragment, LayoutInflater layoutInflater) {
        this.fragment = cityManagementFragment;
        this.inflater = layoutInflater;
        this.items = new ArrayList();
        String string = cityManagementFragment.getString(R.string.lang_short);
        // getClass() here only forces a NullPointerException if the string lookup returned null.
        string.getClass();
        this.langShort = string;
        this.filter = new CityFilter(this, 0);
        this.lazyFilter = new ReorderHelper(new ReorderCallback(this, 0));
    }

    public final void removeMember(CityItemHolder holder) {
        // Only MemberRow entries are acted on. The list is refreshed even when the row's member is
        // null.
        ValueHolder item = getItem(holder);
        if (item instanceof MemberRow) {
            CityManagementFragment cityManagementFragment = this.fragment;
            MemberSelectionViewModel viewModel = cityManagementFragment.viewModel;
            if (viewModel == null) {
                AnimationHelper.throwUninitialized("viewModel");
                throw null;
            }
            Member member = ((MemberRow) item).member;
            if (member != null) {
                AtomicState selectedIds = viewModel.selectedIds;
                Object current;
                Set updated;
                // retry until the new set replaces the one it was computed from
                do {
                    // Example: with ids {A, B} selected and A removed, updated becomes {B}. If the
                    // id is absent, the same set is written back unchanged. If another writer
                    // replaced the set in between, compareAndSet fails and the loop recomputes
                    // from the newer set.
                    current = selectedIds.getValue();
                    updated = (Set) current;
                    if (updated.contains(member.id)) {
                        updated = CollectionUtils.minus(updated, member.id);
                    }
                } while (!selectedIds.compareAndSet(current, updated));
            }
            CityManagementFragment.refreshCityList(cityManagementFragment);
        }
    }

    public final void deleteMember(CityItemHolder holder) {
        ValueHolder item = getItem(holder);
        if (item instanceof MemberRow) {
            CityManagementFragment cityManagementFragment = this.fragment;
            MemberSelectionViewModel viewModel = cityManagementFragment.viewModel;
            if (viewModel == null) {
                AnimationHelper.throwUninitialized("viewModel");
                throw null;
            }
            // Hands the row's member to the view model's addMember, then refreshes the list;
            // entries that are not MemberRow are ignored.
            viewModel.addMember(((MemberRow) item).member);
            CityManagementFragment.refreshCityList(cityManagementFragment);
        }
    }

    public final ValueHolder getItem(BaseViewHolder baseViewHolder) {
        Object valueHolder;
        // Uses the holder's current adapter position, so a negative position or one past the end
        // of the list returns null instead of throwing.
        int adapterPosition = baseViewHolder.getAdapterPosition();
        synchronized (this.items) {
            if (adapterPosition >= 0 && adapterPosition < this.items.size()) {
                valueHolder = this.items.get(adapterPosition);
            } else {
                valueHolder = null;
            }
        }
        return (ValueHolder) valueHolder;
    }
}
