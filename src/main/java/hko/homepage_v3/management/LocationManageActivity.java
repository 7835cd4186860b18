/*
 * Builds the location management screen. It inflates the binding layout and sets the page title
 * and search hint from localized resources. It then wires a search box that filters the adapter's
 * list on every text change, and a vertical RecyclerView whose rows the adapter's touch helper can
 * drag. The adapter is created before the search listener and list setup because both use it, and
 * initialize runs last, after the adapter is attached.
 */
package hko.homepage_v3.management;

import android.os.Bundle;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import hko.CalleVo_v1_0.CalleVoFragmentActivity;
import hko.homepage_v3.management.adapter.LocationManageAdapter;
import hko.homepage_v3.management.databind.LocationManagementBinding;

public class LocationManageActivity extends CalleVoFragmentActivity {

    // Adapter
    public LocationManageAdapter adapter;

    /**
     * This screen requests no runtime permissions, so the body is empty.
     */
    @Override
    public void setPermissions() {
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Apply Databinding
        LocationManagementBinding binding = LocationManagementBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // New Adapter
        pageName = localResReader.getResString("homepage_location_manage_title_");
        // Must be assigned before the search listener and RecyclerView setup below, which both
        // dereference this field.
        adapter = new LocationManageAdapter(this);

        // Search Hint
        String hint = localResReader.getResString("base_search_");
        binding.searchView.setQueryHint(hint);

        //  SearchView
        binding.searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Submitting needs no extra work because filtering already runs on each text
                // change; false lets the SearchView handle submit by default.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {

                // Filtering
                adapter.getFilter().filter(newText);
                return false;
            }
        });

        // RecyclerView Init
        RecyclerView recyclerView = binding.recyclerView;
        // The touch helper drags the selected rows of this list.
        adapter.getItemTouchHelper().attachToRecyclerView(recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(adapter);

        // Loads the locations on the io thread and lists them; the subscription is disposed with the activity.
        adapter.initialize();
    }
}
