/*
 * Handles clicks in the city management list, with actionType choosing one of three actions on the
 * tapped item: toggling its selection, adding its city, or removing it. Each action looks up the
 * entry through the adapter and acts only when the entry has the expected subtype. Adds and
 * removals rewrite the view model's member list with compare-and-set retries and then refresh the
 * fragment's list. The add and remove branches both end by calling subscribeToCities. A null view
 * model raises the uninitialized error instead of acting.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import hko.CalleVo_v1_0.R;
import hko.callevo.wwis.fragment.CityManagementFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public final class CityManagementClickListener implements View.OnClickListener {
    /**
     * 0 toggles selection, 1 adds, and any other value removes.
     */
    public final int actionType;
    public final CityAdapter controller;
    public final CityItem item;
    public final CityManagementFragment fragment;

    public CityManagementClickListener(CityAdapter cityAdapter, CityItem cityItem, CityManagementFragment cityManagementFragment, int i) {
        this.actionType = i;
        this.controller = cityAdapter;
        this.item = cityItem;
        this.fragment = cityManagementFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.actionType) {
            case 0:
                CityListEntry clickedEntry = this.controller.getItem(this.item);
                // Entries of any other type are ignored for this action.
                if (clickedEntry instanceof SelectableCityEntry) {
                    MemberSelectionViewModel viewModel = this.fragment.viewModel;
                    if (viewModel == null) {
                        RuntimeChecks.throwUninitialized("viewModel");
                        throw null;
                    } else if (viewModel.isMemberSelected(((SelectableCityEntry) clickedEntry).city)) {
                        this.controller.handleSelectedItem(this.item);
                    } else {
                        this.controller.handleUnselectedItem(this.item);
                    }
                }
                return;
            case 1:
                CityListEntry entryToAdd = this.controller.getItem(this.item);
                if (entryToAdd instanceof AddableCityEntry) {
                    MemberSelectionViewModel viewModel = this.fragment.viewModel;
                    if (viewModel == null) {
                        RuntimeChecks.throwUninitialized("viewModel");
                        throw null;
                    } else if (((List) viewModel.memberList.getValue()).size() >= 8) {
                        Context context = this.fragment.context;
                        // The ENGLISH locale keeps the formatted count in ASCII digits whatever
                        // the device locale. The message placeholder receives 8, and duration 0 is
                        // the short toast length.
                        Locale locale = Locale.ENGLISH;
                        String message = this.fragment.getString(R.string.gba_add_page_max_message);
                        message.getClass();
                        Toast.makeText(context, String.format(locale, message, Arrays.copyOf(new Object[]{8}, 1)), 0).show();
                    } else {
                        MemberSelectionViewModel currentViewModel = this.fragment.viewModel;
                        if (currentViewModel == null) {
                            RuntimeChecks.throwUninitialized("viewModel");
                            throw null;
                        }
                        City newCity = ((AddableCityEntry) entryToAdd).city;
                        ViewModelState memberList = currentViewModel.memberList;
                        Object current;
                        // retry until the extended list is stored without a concurrent change
                        while (!memberList.compareAndSet(current = memberList.getValue(), ListOps.appended((List) current, newCity))) {
                        }
                        // The list is refreshed only after a successful add, but the subscribe
                        // call below runs whether or not the cap was hit.
                        CityManagementFragment.refreshCityList(this.fragment);
                    }
                    CityManagementFragment.subscribeToCities(this.fragment);
                    return;
                }
                // Entries that are not addable skip the add but still resubscribe.
                CityManagementFragment.subscribeToCities(this.fragment);
                return;
            default:
                CityListEntry entryToRemove = this.controller.getItem(this.item);
                if (entryToRemove instanceof RemovableCityEntry) {
                    MemberSelectionViewModel viewModel = this.fragment.viewModel;
                    if (viewModel == null) {
                        RuntimeChecks.throwUninitialized("viewModel");
                        throw null;
                    }
                    City city = ((RemovableCityEntry) entryToRemove).city;
                    // A null city leaves the list untouched, yet the list is still refreshed
                    // below.
                    if (city != null) {
                        ViewModelState viewModelState = viewModel.memberList;
                        boolean retry = true;
                        while (retry) {
                            boolean removed = false;
                            // Each attempt rebuilds the remaining list from the latest snapshot.
                            // For example, [A, B, A] minus A becomes [B, A].
                            Object value = viewModelState.getValue();
                            Iterable iterable = (List) value;
                            iterable.getClass();
                            List remaining = new ArrayList(IterableOps.sizeOrDefault(iterable, 10));
                            for (Object obj : iterable) {
                                // only the first matching city is dropped
                                if (!removed && RuntimeChecks.equalsNullSafe(obj, city)) {
                                    removed = true;
                                } else {
                                    remaining.add(obj);
                                }
                            }
                            // If another writer changed the list since the snapshot, the
                            // comparison fails and the loop repeats on the new value.
                            if (viewModelState.compareAndSet(value, remaining)) {
                                retry = false;
                            }
                        }
                    }
                    CityManagementFragment.refreshCityList(this.fragment);
                }
                CityManagementFragment.subscribeToCities(this.fragment);
                return;
        }
    }
}
