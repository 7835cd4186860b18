package hko.homepage.stationlist;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.lifecycle.k0_2;
import androidx.lifecycle.v_2;

import fragmentswitch.FragmentSwitcher;

import hko.CalleVo_v1_0.R;
import hko.homepage.stationlist.vo.Station;

import java.util.ArrayList;
import java.util.List;

import stationloader.StationListLoader;
import stationmodel.AddPageOptionViewModel;
import stationoption.AddPageFragment;
import stationoption.BaseOptionActivity;
import stationoption.PageOrderFragment;

/**
 * Lets the user reorder home pages and add stations as pages, switching between the order tab and
 * the add-page tab inside the same container.
 */
public final class AddPageOptionListActivity extends BaseOptionActivity
{
    public AddPageOptionViewModel viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_page_option_tab);

        title = languageManager.getString("homepage_add_page_option_title_");

        // The view model is scoped to this activity, so the fragments shown in the option tab
        // share this same instance and its live data.
        viewModel = new k0_2(this).a(AddPageOptionViewModel.class);

        // Every page order emitted by the view model is persisted right away, so there is no
        // separate save step.
        viewModel.pageOrder.e(this, new v_2<List<String>>()
        {
            @Override
            public void f(List<String> pageOrder)
            {
                savePageOrder(pageOrder);
            }
        });

        viewModel.pageChanged.e(this, new v_2<Boolean>()
        {
            @Override
            public void f(Boolean isPageChange)
            {
                showOptionTab();
            }
        });
        // Shows the order tab first; the observer above only redraws it again when the page set
        // changes.
        showOptionTab();

        // The station list loads off the main thread and is delivered on the main thread, where it
        // is merged with the saved page order.
        compositeSubscription.b(new dl.b_2<>(new StationListLoader(this, settingsManager))
                .q(kl.a_2.c)
                .m(tk.a_2.a())
                .o(new wk.b_2<List<Station>>()
                {
                    @Override
                    public void accept(List<Station> stationList)
                    {
                        ArrayList<String> pageOrder = settingsManager.getPageList();

                        viewModel.addStationList(stationList, pageOrder);
                    }
                }));
    }

    public void showOptionTab()
    {
        FragmentSwitcher sw = new FragmentSwitcher(this);
        // The tag names the fragment being replaced, not the one being shown.
        sw.setTag(AddPageFragment.class.getCanonicalName());
        sw.setFragment(R.id.option_tab, PageOrderFragment.class);
        sw.commit();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        switch(item.getItemId())
        {
            // Menu ids 5000 and 6000 select the order tab and the add-page tab.
            case 5000:
            {
                showOptionTab();
                return true;
            }
            case 6000:
            {
                FragmentSwitcher sw = new FragmentSwitcher(this);
                sw.setTag(PageOrderFragment.class.getCanonicalName());
                sw.setFragment(R.id.option_tab, AddPageFragment.class);
                sw.commit();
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
    public void onSetupDone()
    {

    }

    /**
     * Saved list is always "wohk", "Current", then the user's pages. For the order ["A","B"] the
     * saved list is ["wohk","Current","A","B"].
     */
    private void savePageOrder(List<String> pageOrder)
    {
        // Fixed leading entries, followed by the chosen pages
        ArrayList<String> tmp = new ArrayList<>();
        tmp.add("wohk");
        tmp.add("Current");
        tmp.addAll(pageOrder);

        settingsManager.savePageOrder(tmp);
    }
}
