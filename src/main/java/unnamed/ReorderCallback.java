/*
 * Drag-to-reorder callback for three list adapters, with the mode choosing which one: 0 is a
 * CityAdapter, 1 is a GbaLocationAdapter, and any other value is a LocationManageAdapter.
 * getMovementFlags lets only ready rows be dragged. onMove moves the row under a lock, notifies
 * the adapter, and then persists the new order: mode 0 republishes the view model's member list,
 * mode 1 stores region codes as JSON in settings, and the default saves location ids and signals
 * the homepage. host is cast to the adapter type for the mode, so a mismatched pair throws
 * ClassCastException.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import hko.homepage_v3.HomepageActivity;
import hko.homepage_v3.common.model.HomepageLocation;
import hko.callevo.gba.weather.model.GBASelectedLocations;
import hko.callevo.wwis.fragment.CityManagementFragment;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public final class ReorderCallback extends ItemTouchCallback {

    /**
     * The mode is 0, 1 or any other value, and it must match the concrete type of host.
     */
    public final int mode;
    public final Binding host;

    public ReorderCallback(Binding listener, int i) {
        this.mode = i;
        this.host = listener;
    }

    /**
     * In mode 1, a row can be dragged only when its position is inside the locations list and its
     * StateHolder4 is non-null and complete; otherwise the flags are 0.
     */
    private final int movableFlags(RecyclerView recyclerView, BaseViewHolder viewHolder) {
        int position = viewHolder.getAdapterPosition();
        int flags;
        // Locks the locations list itself, while moveLocation locks the adapter's separate lock
        // object.
        synchronized (((GbaLocationAdapter) host).locations) {
            GbaLocationAdapter adapter = (GbaLocationAdapter) host;
            StateHolder4 holder;
            if (position >= 0 && position < adapter.locations.size()
                    && (holder = (StateHolder4) adapter.locations.get(position)) != null && holder.isComplete()) {
                flags = 3;
            } else {
                flags = 0;
            }
        }
        return makeFlag(flags);
    }

    /**
     * Adapter positions run one ahead of member-list indexes, and valid rows go from 1 up to the
     * member count. For example, with 4 members, positions 1 to 4 can move and position 0 is
     * refused.
     */
    private final boolean moveCity(final RecyclerView recyclerView, final BaseViewHolder source, final BaseViewHolder target) {
        recyclerView.getClass();
        source.getClass();
        int fromPos = source.getAdapterPosition();
        int toPos = target.getAdapterPosition();
        MemberSelectionViewModel vm = ((CityAdapter) host).fragment.viewModel;
        // A missing view model is reported through throwUninitialized; throw null only ends the
        // branch.
        if (vm == null) {
            AnimationHelper.throwUninitialized("viewModel");
            throw null;
        }
        int maxDataIndex = ((List) vm.memberList.getValue()).size() + 1;
        if (1 <= fromPos && fromPos < maxDataIndex && 1 <= toPos && toPos < maxDataIndex) {
            CityAdapter adapter = (CityAdapter) host;
            ArrayList cities = adapter.items;
            CityManagementFragment fragment = adapter.fragment;

            synchronized (cities) {
                ArrayList items = adapter.items;
                // Removes the row, then reinserts it at toPos, so the rows in between shift by
                // one; for example, moving 1 to 3 in [h,a,b,c] gives [h,b,c,a].
                items.add(toPos, items.remove(fromPos));
                MemberSelectionViewModel vm1 = fragment.viewModel;
                if (vm1 == null) {
                    AnimationHelper.throwUninitialized("viewModel");
                    throw null;
                }
                // Converts adapter positions to member-list indexes by skipping the leading row.
                int fromPos0 = fromPos - 1;
                int toPos0 = toPos - 1;
                ViewModelState state = vm1.memberList;
                Object old;
                List cityList;
                // Repeats until compareAndSet accepts the value read at the top of the loop,
                // recomputing the move from that value each time; if the indexes are out of range,
                // the list read is published unchanged.
                do {
                    old = state.getValue();
                    cityList = (List) old;
                    if (!cityList.isEmpty() && fromPos0 >= 0 && toPos0 >= 0
                            && fromPos0 < cityList.size() && toPos0 < cityList.size()) {
                        // The published list is never mutated in place; observers get a new list.
                        // Here the entries shift the same way as the adapter list above.
                        ArrayList swapped = new ArrayList<>(cityList);
                        GBACity tmp = (GBACity) swapped.remove(fromPos0);
                        swapped.add(toPos0, tmp);
                        cityList = swapped;
                    }
                } while (!state.compareAndSet(old, cityList));

                // Notifies the adapter inside the lock, once both the adapter list and the
                // published list reflect the move.
                adapter.notifyItemMoved(fromPos, toPos);
            }
            return true;
        }
        return false;
    }

    /**
     * Moves the row only when both rows exist and are complete. It then rebuilds selectedIds, in
     * the new order, from every complete row that has an owner, and stores them as JSON under
     * gba_selected_location_list.
     */
    private final boolean moveLocation(final RecyclerView recyclerView, final BaseViewHolder source,
                                       final BaseViewHolder target) {
        boolean moved;
        synchronized (((GbaLocationAdapter) host).lock) {
            GbaLocationAdapter adapter = (GbaLocationAdapter) host;
            int fromPos = source.getAdapterPosition();
            int endPos = target.getAdapterPosition();
            if (fromPos >= 0 && fromPos < adapter.locations.size() && endPos >= 0 && endPos < adapter.locations.size()) {
                StateHolder4 from = (StateHolder4) adapter.locations.get(fromPos);
                StateHolder4 to = (StateHolder4) adapter.locations.get(endPos);
                if (from != null && from.isComplete() && to != null && to.isComplete()) {
                    StateHolder4 moving = (StateHolder4) adapter.locations.remove(fromPos);
                    int size = adapter.locations.size();
                    LinkedList locations = adapter.locations;
                    // endPos can equal the shortened size when a row is dragged to the end; moving
                    // from 0 to 4 in five rows leaves four, so the row is appended.
                    if (endPos >= size) {
                        locations.add(moving);
                    } else {
                        locations.add(endPos, moving);
                    }

                    adapter.notifyItemMoved(fromPos, endPos);
                    // The set is cleared and refilled so that the stored list follows the new row
                    // order instead of adding to the old entries.
                    adapter.selectedIds.clear();
                    for (StateHolder4 holder : (LinkedList<StateHolder4>) adapter.locations) {
                        RegionOrderEntry region = holder.owner;
                        if (holder.isComplete() && region != null) {
                            adapter.selectedIds.add(region.regionCode.getCode());
                        }
                    }
                    UserSettings settings = adapter.settings;
                    String json = new GBASelectedLocations(adapter.selectedIds).toJson();
                    settings.store.putString("gba_selected_location_list", json);
                    moved = true;
                } else {
                    moved = false;
                }
            } else {
                moved = false;
            }
        }
        return moved;
    }

    private final void onItemDismissed(BaseViewHolder viewHolder) {
    }

    private final void onItemSelected(BaseViewHolder viewHolder) {
    }

    /**
     * Mode 0 allows dragging only for an item whose value is 5, mode 1 delegates to movableFlags,
     * and the default applies the same range and availability test to orderedLocations.
     */
    @Override
    public final int getMovementFlags(final RecyclerView recyclerView, final BaseViewHolder viewHolder) {
        int flags = 3;

        switch (this.mode) {
            case 0: {
                recyclerView.getClass();
                viewHolder.getClass();
                ValueHolder item = ((CityAdapter) host).getItem(viewHolder);
                return makeFlag(item == null || item.value != 5 ? 0 : flags);
            }
            case 1: {
                return movableFlags(recyclerView, viewHolder);
            }
            default: {
                int pos = viewHolder.getAdapterPosition();
                synchronized (((LocationManageAdapter) host).orderedLocations) {
                    LocationManageAdapter adapter = (LocationManageAdapter) host;
                    ItemViewModel holder;
                    if (pos < 0 || pos >= adapter.orderedLocations.size()
                            || (holder = (ItemViewModel) adapter.orderedLocations.get(pos)) == null || !holder.isAvailable()) {
                        flags = 0;
                    }
                }
                return makeFlag(flags);
            }
        }
    }

    /**
     * Returns whether a move happened; only the default mode also pushes 0L to
     * HomepageActivity.updateSubject, and it does so after releasing the lock.
     */
    @Override
    public final boolean onMove(final RecyclerView recyclerView, final BaseViewHolder source, final BaseViewHolder target) {
        boolean bl;
        switch (this.mode) {
            case 0:
                bl = moveCity(recyclerView, source, target);
                break;
            case 1:
                bl = moveLocation(recyclerView, source, target);
                break;
            default:
                // Locks the adapter's lock object, while getMovementFlags in this mode locks
                // orderedLocations.
                synchronized (((LocationManageAdapter) host).lock) {
                    LocationManageAdapter adapter = (LocationManageAdapter) host;
                    boolean ret = false;
                    int fromPos = source.getAdapterPosition();
                    int toPos = target.getAdapterPosition();
                    if (fromPos >= 0 && fromPos < adapter.orderedLocations.size() && toPos >= 0 && toPos < adapter.orderedLocations.size()) {
                        ItemViewModel from = (ItemViewModel) adapter.orderedLocations.get(fromPos);
                        ItemViewModel to = (ItemViewModel) adapter.orderedLocations.get(toPos);
                        if (from != null && from.isAvailable() && to != null && to.isAvailable()) {
                            ItemViewModel moving = (ItemViewModel) adapter.orderedLocations.remove(fromPos);
                            int size = adapter.orderedLocations.size();
                            LinkedList locations = adapter.orderedLocations;

                            if (toPos >= size) {
                                locations.add(moving);
                            } else {
                                locations.add(toPos, moving);
                            }

                            adapter.notifyItemMoved(fromPos, toPos);
                            adapter.selectedIds.clear();
                            for (ItemViewModel item0 : (LinkedList<ItemViewModel>) adapter.orderedLocations) {
                                if (item0.isAvailable()) {
                                    HomepageLocation location = item0.location;
                                    if (location != null) {
                                        adapter.selectedIds.add(location.getLocationId());
                                    }
                                }
                            }

                            // Saves the ids of available rows that have a location, in the new
                            // list order.
                            adapter.locationRepository.saveSelectedIds(adapter.selectedIds);
                            ret = true;
                        }
                    }
                    bl = ret;
                }
                if (bl) {
                    HomepageActivity.updateSubject.onNext(0L);
                }
                break;
        }
        return bl;
    }

    /**
     * In mode 0, a newState of 0 resubscribes the fragment to its cities and refreshes the city
     * list; other states and other modes do nothing.
     */
    @Override
    public void onSelectedChanged(int newState) {
        switch (this.mode) {
            case 0: {
                CityManagementFragment fragment = ((CityAdapter) host).fragment;
                if (newState == 0) {
                    CityManagementFragment.subscribeToCities(fragment);
                    CityManagementFragment.refreshCityList(fragment);
                }
                return;
            }
            default:
                return;
        }
    }

    @Override
    public final void clearView(BaseViewHolder viewHolder) {
        switch (this.mode) {
            case 0:
                viewHolder.getClass();
                return;
            default:
                return;
        }
    }
}
