/*
 * Shows every selectable station grouped by district in an expandable list, and lets the user tick
 * or untick a station to add it to or remove it from the selection held in StationListViewModel.
 * The view model belongs to the host activity and is fetched in onActivityCreated, after
 * onViewCreated has already built the adapter and click handler, so the handler checks it for
 * null. Each change to the selected-station LiveData regroups the selectable stations and
 * refreshes the adapter. A menu item with id 6000 is also added to the app bar.
 */
package hko.homepage.stationlist;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import common.analytics.firebase.FirebaseAnalyticsHelper;

import hko.CalleVo_v1_0.CalleVoBaseRefreshFragment;
import hko.CalleVo_v1_0.R;
import hko.homepage.stationlist.component.ExpandableListAdapter;
import hko.homepage.stationlist.util.StationUtils;
import hko.homepage.stationlist.vm.StationListViewModel;
import hko.homepage.stationlist.vo.AdapterItem;
import hko.homepage.stationlist.vo.Station;
import hko.homepage.stationlist.vo.StationData;

import java.util.List;

import androidx.lifecycle.ViewModelProvider;

public final class AddStationFragment extends CalleVoBaseRefreshFragment {

    /**
     * Shared with the host activity; null until onActivityCreated runs.
     */
    public StationListViewModel viewModel;
    /**
     * Built in onViewCreated and refilled by the LiveData observer in onActivityCreated.
     */
    public ExpandableListAdapter expandableAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.add_page_option_listview_expand, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ExpandableListView expandableListView = view.findViewById(R.id.expandableListView);
        expandableAdapter = new ExpandableListAdapter(view.getContext());
        expandableListView.setAdapter(expandableAdapter);

        expandableListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                Object item = expandableAdapter.getChild(groupPosition, childPosition);

                // Returning false leaves the click to the list view's default handling; this
                // covers the null that getChild returns when its lookup fails.
                if (!(item instanceof AdapterItem)) return false;

                // The adapter's district map holds only AdapterItem<Station> lists, so the cast
                // matches its content.
                Station station = ((AdapterItem<Station>) item).getElement();

                // toggle the checkbox check state
                CheckBox check = v.findViewById(R.id.expand_checkbox);
                // The new state is the opposite of what the row shows now, and it decides below
                // whether the station is added or removed.
                boolean isToCheck = !check.isChecked();
                check.setChecked(isToCheck);

                FragmentActivity activity = getActivity();
                // The click is reported as handled even when nothing more can be done.
                if (activity == null) return true;

                StationListViewModel viewModel = AddStationFragment.this.viewModel;
                if (viewModel == null) return true;

                if (isToCheck) {
                    // addSelectedStation returning false means the limit is reached: the tick is
                    // taken back and a warning is shown; analytics logs +1 only when the add
                    // succeeds.
                    if(viewModel.addSelectedStation(station)){
                        //successfully add station update
                        FirebaseAnalyticsHelper.getInstance(activity).logStation(station.getStationNameEn(), 1L);
                    } else {
                        // can't select more
                        check.setChecked(false);

                        Toast.makeText(activity,
                                localResReader.getResString("homepage_add_page_max_warning_"),
                                Toast.LENGTH_LONG).show();
                    }
                } else {
                    // Analytics logs -1 only when the view model reports the station was removed.
                    if(viewModel.removeSelectedStation(station)){
                        //successfully remove station update
                        FirebaseAnalyticsHelper.getInstance(activity).logStation(station.getStationNameEn(), -1L);
                    }
                }

                // Returning true tells ExpandableListView the click was consumed.
                return true;
            }
        });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        FragmentActivity activity = getActivity();
        if (activity == null) return;

        // Scoping the provider to the activity gives every fragment of that activity the same view
        // model, so selections made here are seen there.
        viewModel = new ViewModelProvider(activity).get(StationListViewModel.class);
        viewModel.getSelectedStationsLiveData().observe(getViewLifecycleOwner(), new Observer<List<String>>() {
            @Override
            public void onChanged(@Nullable List<String> selectedStationIds) {
                // The id list passed in is not used; the whole selectable set is read again from
                // the view model and grouped by district before it replaces the adapter's content.
                StationData stationData = StationUtils.groupByDistrict(viewModel.getSelectableStation());
                expandableAdapter.update(stationData);
            }
        });
    }

    @Override
    public void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        // Without this the fragment's onCreateOptionsMenu is not called.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        // Id 6000 is what options-item callbacks see for this entry.
        MenuItem item = menu.add(
                Menu.NONE,
                6000,
                Menu.NONE,
                localResReader.getResString("homepage_add_page_edit_"));
        item.setIcon(R.drawable.ic_menu_station_list_edit);
        // Kept as an icon in the app bar rather than in the overflow menu.
        item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
    }
}
