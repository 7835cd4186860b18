/*
 * Shows weather precautions as pages of a ViewPager2, with one icon tab per page. onCreate wires
 * up the view model, the adapter, the page callback and the tab mediator, then calls
 * loadPrecautions. That method loads the list off the main thread and hands it to both the view
 * model and the adapter. The selected page index is pushed into the view model when a page is
 * selected and again on each resume. The share menu action loads text the same way and passes it
 * to a plain-text send intent, and both subscriptions join onCreateDisposable.
 */
package hko.precaution;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import common.analytics.firebase.FirebaseAnalyticsHelper;

import hko.CalleVo_v1_0.R;
import hko.precaution.adpater.PrecautionAdapter;
import hko.precaution.model.Precaution;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;

import unnamed.DelegatingActivityBase;
import unnamed.PrecautionContentLoader;
import unnamed.PrecautionViewModel;

public final class PrecautionActivity extends DelegatingActivityBase {
    /**
     * Obtained through ViewModelProvider; it carries the loaded list and the selected page index.
     */
    public PrecautionViewModel viewModel;

    public PrecautionAdapter pagerAdapter;

    public static final int DEFAULT_POSITION = 0;

    /**
     * Kept in a field so onDestroy can unregister the same instance that onCreate registered.
     */
    public ViewPager2.OnPageChangeCallback pageChangeCallback;

    /**
     * Raw map from lowercase warning keys to upper-case warning codes, filled in onCreate.
     */
    public HashMap warningLabels;

    public ViewPager2 viewPager;

    public TabLayout tabLayout;

    public PrecautionActivity() {
        super(5);
    }

    public final void loadPrecautions() {
        // The progress bar is shown on the main thread, the precautions are loaded on io and
        // reach the pager on the main thread; the progress bar is hidden when loading ends.
        Completable upstream = Completable.fromAction(this::doPreDownloadProcess)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(Schedulers.io());
        // With second argument 1, the loader's result is cast below to a list of precautions; the
        // share action passes 0 and casts its result to text.
        Single<Object> content = Single.fromCallable(new PrecautionContentLoader(this, 1));
        // andThen starts the loader only after the pre-download step completes, and doFinally runs
        // the post-download step on success, on error or on disposal.
        Disposable subscription = upstream.andThen(content)
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::doPostDownloadProcess)
                .subscribe(result -> {
                    List<Precaution> precautions = (List<Precaution>) result;
                    // The view model and the adapter receive the same list, so the pages and the
                    // tabs read from one list.
                    viewModel.precautions.setValue(precautions);
                    pagerAdapter.refresh(precautions);
                }, Functions.ON_ERROR_MISSING);
        // The subscription is added to the subscriptions so it can be disposed together with them.
        onCreateDisposable.add(subscription);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.precaution_activity_layout);
        viewPager = findViewById(R.id.view_pager);
        tabLayout = findViewById(R.id.tab_layout);
        setRefreshButtonMode(REFRESH_BUTTON_PROGRESS_BAR_ONLY);
        pageName = localResReader.getResString("mainApp_mainMenu_precaution_");

        FirebaseAnalyticsHelper.getInstance(this, preferenceControl).logEntry("weathertips");

        // Scoped to this activity, so a recreated activity gets the same view model instance.
        viewModel = new ViewModelProvider(this).get(PrecautionViewModel.class);

        // Keys map to codes, e.g. "tc8ne" to "TC8NE" and "raina" to "WRAINA".
        warningLabels = new HashMap();
        warningLabels.put("ts", "WTS");
        warningLabels.put("tc1", "TC1");
        warningLabels.put("tc3", "TC3");
        warningLabels.put("tc8ne", "TC8NE");
        warningLabels.put("tc8nw", "TC8NW");
        warningLabels.put("tc8se", "TC8SE");
        warningLabels.put("tc8sw", "TC8SW");
        warningLabels.put("tc9", "TC9");
        warningLabels.put("tc10", "TC10");
        warningLabels.put("raina", "WRAINA");
        warningLabels.put("rainr", "WRAINR");
        warningLabels.put("rainb", "WRAINB");
        warningLabels.put("landslip", "WL");
        warningLabels.put("sms", "WMSGNL");
        warningLabels.put("vhot", "WHOT");
        warningLabels.put("cold", "WCOLD");
        warningLabels.put("ntfl", "WFNTSA");
        warningLabels.put("tsunami_warn", "WTM");
        warningLabels.put("firey", "WFIREY");
        warningLabels.put("firer", "WFIRER");

        // Created before the pager and the mediator, which both read from it.
        pagerAdapter = new PrecautionAdapter(this);
        this.pageChangeCallback = new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // Every page change is published to the view model; with swiping off, these
                // changes come from tab selection or code.
                viewModel.selectedIndex.setValue(position);
            }
        };
        viewPager.setAdapter(pagerAdapter);
        viewPager.registerOnPageChangeCallback(pageChangeCallback);
        // Swiping is disabled, so pages change only through tab selection or code.
        viewPager.setUserInputEnabled(false);
        // Each tab shows the icon of its precaution, described by its title.
        new TabLayoutMediator(tabLayout, viewPager, (tab, position) -> {
            // Any failure, such as a position past the end of the list, is swallowed and leaves
            // the tab without a custom view; a null precaution keeps the inflated view but without
            // an icon.
            try {
                View tabView = getLayoutInflater().inflate(R.layout.precaution_tab_item_layout, null, false);
                ImageView icon = tabView.findViewById(R.id.icon);
                Precaution precaution = pagerAdapter.getList().get(position);
                if (precaution != null) {
                    icon.setImageResource(precaution.getIconId());
                    icon.setContentDescription(precaution.getTitle());
                }
                tab.setCustomView(tabView);
            } catch (Exception e) {
            }
        }).attach();
        // Loading starts after the pager, adapter and mediator are wired, so the loaded list lands
        // in an attached adapter.
        loadPrecautions();
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // The id must match the id checked in onOptionsItemSelected.
        menu.add(0, MENU_SHARE_ID, 20, R.string.base_share)
                .setIcon(R.drawable.baseline_share_white)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final void onResume() {
        super.onResume();

        // Republishes the current page on every resume, independent of page-change callbacks.
        viewModel.selectedIndex.setValue(this.viewPager.getCurrentItem());
    }

    @Override
    public final void onDestroy() {
        // Unregistering drops the pager's reference to the anonymous callback, which holds this
        // activity.
        if (null != pageChangeCallback) {
            viewPager.unregisterOnPageChangeCallback(pageChangeCallback);
        }
        super.onDestroy();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == MENU_SHARE_ID) {
            // Second argument 0 yields the text for sharing, as the cast below shows.
            PrecautionContentLoader contentLoader = new PrecautionContentLoader(this, 0);
            // Content is loaded on io and delivered on the main thread.
            Single<Object> shareSource = Single.fromCallable(contentLoader).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            Disposable subscription = shareSource.subscribe(text -> {
                try {
                    // A failure to start the share activity is ignored.
                    startActivity(new Intent(Intent.ACTION_SEND).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP).setType("text/plain").putExtra(Intent.EXTRA_TEXT, (String) text));
                } catch (Exception e) {
                }
            }, Functions.ON_ERROR_MISSING);
            // Joins onCreateDisposable like the load subscription; returning true marks the item
            // as handled, so the base class is not asked.
            onCreateDisposable.add(subscription);
            return true;
        }

        // Any other item falls through to the base class.
        return super.onOptionsItemSelected(item);
    }
}
