/*
 * Lists the user's selected stations in a reorderable list where each row can be deleted, with a
 * done button that calls onDone(true) on the StationListViewModel shared with the host activity.
 * The adapter reports drags and deletes through Rx subjects; the subscriptions made in
 * onViewCreated forward them to the view model and are kept in onViewCreatedDisposable. The view
 * model arrives in onActivityCreated, after those subscriptions exist, so every callback checks it
 * for null. Whenever the selected-id LiveData changes, the ids are looked up in the view model's
 * station map and the result replaces the adapter's list.
 */
package hko.homepage.stationlist;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import common.analytics.firebase.FirebaseAnalyticsHelper;

import hko.CalleVo_v1_0.CalleVoBaseRefreshFragment;
import hko.CalleVo_v1_0.R;
import hko.homepage.stationlist.component.EditStationListAdapter;
import hko.homepage.stationlist.vm.StationListViewModel;
import hko.homepage.stationlist.vo.DropOperation;
import hko.homepage.stationlist.vo.Station;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import androidx.lifecycle.ViewModelProvider;

public final class EditStationFragment extends CalleVoBaseRefreshFragment {
    /**
     * Taken from the activity-scoped ViewModelProvider in onActivityCreated; null before that.
     */
    public StationListViewModel viewModel;

    public EditStationListAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedState) {
        return inflater.inflate(R.layout.add_page_option_edit_listview, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        TextView title = view.findViewById(R.id.add_page_option_edit_title);
        title.setText(localResReader.getResString("your_station_title_"));
        // The spoken description uses a different string than the visible title.
        title.setContentDescription(localResReader.getResString("station_list_your_location_title_"));

        Button complete = view.findViewById(R.id.complete_click);
        complete.setText(localResReader.getResString("base_done_"));
        complete.setContentDescription(localResReader.getResString("base_done_"));
        complete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap before the view model is set does nothing.
                if (viewModel != null) viewModel.onDone(true);
            }
        });

        Context context = view.getContext();
        adapter = new EditStationListAdapter(context);
        // Kept in onViewCreatedDisposable so the subscription can be disposed along with the
        // view's other subscriptions.
        onViewCreatedDisposable.add(
                adapter.getOnDrop().subscribe(new Consumer<DropOperation>() {
                    @Override
                    public void accept(@NonNull DropOperation dropOperation) throws Exception {
                        // Read when the event arrives, since the field may still have been null
                        // when this subscription was made.
                        StationListViewModel viewModel = EditStationFragment.this.viewModel;
                        // The adapter does not move the row itself; the from and to positions and
                        // the station id go to the view model.
                        if (viewModel != null) viewModel.dropSelectedStation(dropOperation);
                    }
                }));
        onViewCreatedDisposable.add(
                adapter.getOnDelete().subscribe(new Consumer<Station>() {
                    @Override
                    public void accept(@NonNull Station station) throws Exception {
                        StationListViewModel viewModel = EditStationFragment.this.viewModel;
                        if (viewModel != null) {
                            // Analytics logs -1 only when the removal took effect and the fragment
                            // still has an activity.
                            if(viewModel.removeSelectedStation(station)){
                                //successfully remove station update
                                FragmentActivity activity = getActivity();
                                if (activity != null) FirebaseAnalyticsHelper.getInstance(activity).logStation(station.getStationNameEn(), -1L);
                            }
                        }
                    }
                }));

        ListView listView = view.findViewById(R.id.listview);
        listView.setAdapter(adapter);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        FragmentActivity activity = getActivity();
        if (activity == null) return;

        // Same activity-scoped instance that the add fragment uses, so both screens see one
        // selection.
        viewModel = new ViewModelProvider(activity).get(StationListViewModel.class);
        viewModel.getSelectedStationsLiveData().observe(getViewLifecycleOwner(), new Observer<List<String>>() {
            @Override
            public void onChanged(@Nullable List<String> selectedStationIds) {
                // A null list leaves the current rows unchanged.
                if (selectedStationIds != null) {
                    Map<String, Station> stationIdsMap = viewModel.getStations();

                    List<Station> selectedStations = new ArrayList<Station>();
                    // Keeps the order of the id list and skips ids missing from the map; ids [A,
                    // X, B] with X unknown give stations [A, B].
                    for (String id : selectedStationIds) {
                        Station station = stationIdsMap.get(id);
                        if (station != null) selectedStations.add(station);
                    }

                    // Replaces the adapter's whole list and redraws it.
                    adapter.update(selectedStations);
                }
            }
        });
    }

    @Override
    public void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        // Needed for onCreateOptionsMenu to be called for this fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        // Id 5000 identifies this entry in options-item callbacks; it is shown as an app-bar icon.
        MenuItem item = menu.add(
                Menu.NONE,
                5000,
                Menu.NONE,
                localResReader.getResString("homepage_add_page_add_"));
        item.setIcon(R.drawable.ic_menu_station_list_add);
        item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
    }

}
