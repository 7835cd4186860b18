/*
 * Hosts the screen where the user picks and orders the homepage pages, swapping an edit fragment
 * and an add fragment in the option_tab container. Stations are loaded on an I/O thread and handed
 * to the activity-scoped view model together with the saved page order. Each time the view model
 * publishes a new selection, it is written to preferences at once, with no separate save step. A
 * done event from the view model always switches back to the edit fragment.
 */
package hko.homepage.stationlist;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import hko.CalleVo_v1_0.CalleVoFragmentActivity;
import hko.CalleVo_v1_0.R;
import hko.homepage.stationlist.util.StationUtils;
import hko.homepage.stationlist.vm.StationListViewModel;
import hko.homepage.stationlist.vo.Station;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public final class AddPageOptionListActivity extends CalleVoFragmentActivity
{
    /**
     * Scoped to this activity, so any fragment that asks the activity's ViewModelProvider for this
     * class receives the same instance.
     */
    public StationListViewModel viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_page_option_tab);

        setAppTitle(localResReader.getResString("homepage_add_page_option_title_"));

        viewModel = new ViewModelProvider(this).get(StationListViewModel.class);

        // Fires on every change of the selection, so preferences always hold the latest order.
        viewModel.getSelectedStationsLiveData().observe(this, new Observer<List<String>>()
        {
            @Override
            public void onChanged(List<String> pageOrder)
            {
                savePageOrder(pageOrder);
            }
        });

        // The Boolean value is ignored; every done event returns to the edit tab.
        viewModel.getOnDoneLiveData().observe(this, new Observer<Boolean>()
        {
            @Override
            public void onChanged(Boolean isPageChange)
            {
                showOptionTab();
            }
        });
        // The edit tab is shown at once, before the station list below has been loaded.
        showOptionTab();

        // loadStations runs on the I/O scheduler, and the result comes back on the main thread, so
        // initialize and its LiveData updates happen there.
        onCreateDisposable.add(Observable.fromCallable(() -> StationUtils.loadStations(this, getPrefControl()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<Station>>()
                {
                    @Override
                    public void accept(List<Station> stationList)
                    {
                        List<String> pageOrder = getPrefControl().getHomepageSelectedStationList(true);

                        viewModel.initialize(stationList, pageOrder);
                    }
                }));
    }

    public void showOptionTab()
    {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // replace leaves one fragment in option_tab, tagged with its class's canonical name.
        transaction.replace(R.id.option_tab, EditStationFragment.class, null, EditStationFragment.class.getCanonicalName());
        transaction.commit();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        switch(item.getItemId())
        {
            // Item 5000 returns to the edit tab and item 6000 opens the add tab.
            case 5000:
            {
                showOptionTab();
                return true;
            }
            case 6000:
            {
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.option_tab, AddStationFragment.class, null, AddStationFragment.class.getCanonicalName());
                transaction.commit();
                return true;
            }
            case android.R.id.home:
            {
                onBackPressed();
                return true;
            }
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void setPermissions()
    {

    }

    private void savePageOrder(List<String> pageOrder)
    {
        // Fixed leading entries, followed by the chosen pages
        ArrayList<String> pageIds = new ArrayList<>();
        // For example, a selection ["a", "b"] is stored as ["wohk", "Current", "a", "b"], and an
        // empty selection stores only the first two.
        pageIds.add("wohk");
        pageIds.add("Current");
        pageIds.addAll(pageOrder);

        getPrefControl().setHomepageSelectedStationList(pageIds);
    }
}
