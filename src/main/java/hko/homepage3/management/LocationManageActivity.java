/*
 * Builds a screen from a data-bound layout holding a search field and a RecyclerView. A
 * LocationManageAdapter drives the list together with its swipe helper. On creation it starts an
 * asynchronous load whose result goes back into the adapter. The adapter holds the list state,
 * while the activity only connects the views and the load pipeline.
 */
package hko.homepage3.management;

import android.os.Bundle;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import hko.CalleVo_v1_0.R;

import unnamed.DataBindingInflater;
import unnamed.DelegatingActivityBase2;
import unnamed.LocationManageAdapter;
import unnamed.LocationManagementBinding;
import unnamed.LocationTask;
import unnamed.SubscriberAdapter;
import unnamed.SwipeHelper;
import unnamed.g24;
import unnamed.h40;
import unnamed.m9;
import unnamed.n40;
import unnamed.vw1;
import unnamed.z50;

public final class LocationManageActivity extends DelegatingActivityBase2 {
    public LocationManageAdapter adapter;

    public LocationManageActivity() {
        super(19);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final LocationManagementBinding binding = (LocationManagementBinding) DataBindingInflater.inflate(getLayoutInflater(), R.layout.location_management_layout, null, false);
        setContentView(binding.root);

        this.pageTitle = this.localResource.getString("homepage_location_manage_title_");
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        // The same layout manager goes to the adapter and, below, is set on the RecyclerView.
        this.adapter = new LocationManageAdapter(this, this.localResource, this.prefControl, binding.recyclerView, layoutManager);

        final SearchView search = binding.searchView;
        search.setQueryHint(this.localResource.getString("base_search_"));
        search.setOnQueryTextListener(new vw1(this));

        // The adapter's filterDelegate is a SwipeHelper, attached to the same RecyclerView before
        // the layout manager and adapter are set.
        final SwipeHelper swipeHelper = this.adapter.filterDelegate;
        final RecyclerView recyclerView = binding.recyclerView;
        swipeHelper.attachToRecyclerView(recyclerView);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(this.adapter);

        // load the locations in the background and deliver them on the main thread
        final LocationManageAdapter manageAdapter = this.adapter;
        final z50 destroyScope = manageAdapter.activity.destroyScope;
        // Two LocationTask objects wrap the same adapter, with 0 and 1 as the second argument. The
        // first is wrapped by n40 as the source. The second is handed to the SubscriberAdapter,
        // which is also registered with the destroyScope taken from the adapter's activity.
        LocationTask loadTask = new LocationTask(manageAdapter, 0);
        n40 creator = new n40(loadTask, 2);
        h40 subscribeWith = creator.e(g24.b).a(m9.a());
        LocationTask resultTask = new LocationTask(manageAdapter, 1);
        SubscriberAdapter subscriber = new SubscriberAdapter(resultTask);
        subscribeWith.c(subscriber);
        destroyScope.a(subscriber);
    }
}
