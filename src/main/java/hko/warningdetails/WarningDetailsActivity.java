package hko.warningdetails;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import common.DownloadHelper;

import dagger.hilt.android.AndroidEntryPoint;

import hko.CalleVo_v1_0.GenericRemarksActivity;
import hko.CalleVo_v1_0.R;
import hko.vo.Warning;
import hko.vo.maps.BaseMapsRemarkConfig;
import hko.warningdetails.adapter.WarningDetailsAdapter;
import hko.warningdetails.adapter.WarningDetailsItem;
import hko.warningdetails.viewmodel.WarningDetailsViewModel;
import hko.warningdetails.vo.WarningDetailsMapsRemark;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;

@AndroidEntryPoint
public final class WarningDetailsActivity extends Hilt_WarningDetailsActivity {
    public static final int INVALID_ID;

    /**
     * Holds the download subscription made in loadData; onDestroy clears it.
     */
    @Inject
    public CompositeDisposable onCreateHiltDisposable;
    @Inject
    public DownloadHelper downloadHelper;

    public ViewPager2 viewPager;
    public TabLayout tabLayout;
    public WarningDetailsViewModel viewModel;
    public WarningDetailsAdapter adapter;
    public boolean isMenuReady;
    public ViewPager2.OnPageChangeCallback scrollListener;
    /**
     * False until the first download succeeds or fails; while false, page selections leave
     * warningId unchanged.
     */
    public boolean hasLoaded;
    public String title;
    public MenuItem notesMenuItem;
    /**
     * Id of the warning whose page is shown; a missing extra becomes an empty string, and after
     * loading it follows the page the user selects.
     */
    public String warningId;
    /**
     * Read from the intent extra, defaulting to false when absent.
     */
    public boolean isFromPush;
    public MenuItem disclaimerMenuItem;
    public MenuItem copyrightMenuItem;

    static {
        INVALID_ID = 0;
    }

    public final void loadData() {
        // The list of warnings in force is downloaded off the main thread; the pages are set on
        // the main thread, and the subscription is released with the activity.
        onCreateHiltDisposable.add(Observable.fromCallable(() -> {
                    // defaultString turns a null download result into an empty string, which
                    // splits to a single empty element that the loop skips, giving an empty list.
                    String text = downloadHelper.downloadWarning();
                    List<WarningDetailsItem> list = new ArrayList<>();
                    // String.split drops trailing empty strings, and the isNotEmpty check skips
                    // leading or doubled separators: "#tc1##ts#" yields two items, "tc1" and "ts".
                    for (String code : StringUtils.defaultString(text).split("#")) {
                        if (StringUtils.isNotEmpty(code)) {
                            // Every item is built with status 0.
                            list.add(WarningDetailsItem.getInstance(localResReader, code, 0));
                        }
                    }
                    return list;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> {
                    viewModel.warningList.setValue(list);
                    adapter.updateList(list);
                    // The whole list is replaced, so every page is rebound rather than individual
                    // changes being reported.
                    adapter.notifyDataSetChanged();
                    // The page of the requested warning is shown first.
                    for (int i = 0; i < list.size(); i++) {
                        if (warningId.equals(list.get(i).getWarning().getId())) {
                            // Kept false during the programmatic jump, so the onPageSelected call
                            // it triggers does not treat the jump as a user choice.
                            hasLoaded = false;
                            // false jumps straight to the page without a smooth-scroll animation.
                            viewPager.setCurrentItem(i, false);
                            break;
                        }
                    }
                    // Set whether or not a matching id was found; with no match the pager stays
                    // where it is. The error handler also sets it, so later swipes still update
                    // warningId after a failed download.
                    hasLoaded = true;
                    // Records the time in milliseconds at which this list was applied.
                    viewModel.downloadSource.setValue(System.currentTimeMillis());
                }, throwable -> hasLoaded = true));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.warning_details_layout);
        viewPager = findViewById(R.id.view_pager);
        tabLayout = findViewById(R.id.tab_layout);
        setRefreshButtonMode(REFRESH_BUTTON_PROGRESS_BAR_ONLY);
        // Kept in a field because it is reused as the title of every remarks screen opened from
        // the menu.
        title = localResReader.getResString("base_weather_warnings_");
        setAppTitle(title);
        // The provider is scoped to this activity, so the same view model instance survives
        // configuration changes.
        viewModel = new ViewModelProvider(this).get(WarningDetailsViewModel.class);
        final Intent intent = getIntent();
        if (intent != null) {
            final String warningId = intent.getStringExtra("bundle_warning_id");
            this.warningId = StringUtils.defaultString(warningId);
            this.isFromPush = intent.getBooleanExtra("bundle_is_from_push", false /*defaultValue*/);
        }
        adapter = new WarningDetailsAdapter(this);
        scrollListener = new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // A null item is ignored, and in that case nothing changes.
                WarningDetailsItem item = viewModel.getWarningDetailsItem(position);
                if (item != null) {
                    // The warning must be stored before invalidateOptionsMenu, because
                    // onPrepareOptionsMenu reads this value to decide menu visibility.
                    viewModel.warningSource.setValue(item.getWarning());
                    invalidateOptionsMenu();
                    if (hasLoaded) {
                        warningId = item.getWarning().getId();
                    }
                }
            }
        };
        // The page callback is removed in onDestroy; keep this registration paired with the
        // removal there.
        viewPager.setAdapter(adapter);
        viewPager.registerOnPageChangeCallback(scrollListener);
        // Builds one tab per adapter page, using a custom view with the warning's icon and a
        // content description from the string "warning_<id>_name_", for example
        // "warning_ts_name_".
        new TabLayoutMediator(tabLayout, viewPager, (tab, position) -> {
            // Any failure, such as a position not yet in the adapter's list, leaves that tab
            // without a custom view instead of crashing.
            try {
                View tabView = getLayoutInflater().inflate(R.layout.warning_details_tab_item_layout, null, false);
                AppCompatImageView icon = tabView.findViewById(R.id.icon);
                if (icon != null) {
                    Warning warning = adapter.getList().get(position).getWarning();
                    icon.setImageResource(warning.getIconId());
                    icon.setContentDescription(localResReader.getResString("warning_" + warning.getId() + "_name_"));
                }
                tab.setCustomView(tabView);
            } catch (Exception ignored) {
            }
        }).attach();
        // Called last, once the adapter, page callback and tabs exist to receive the downloaded
        // list.
        loadData();
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // Item ids 10, 20 and 30 must match the ids checked in onOptionsItemSelected; the order
        // values 0, 58 and 59 place these items in the overflow menu.
        notesMenuItem = menu.add(0, 10, 0, localResReader.getResString("notes_"));
        notesMenuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER);
        disclaimerMenuItem = menu.add(0, 20, 58, localResReader.getResString("map_disclaimer_"));
        disclaimerMenuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER);
        copyrightMenuItem = menu.add(0, 30, 59, localResReader.getResString("map_copyright_"));
        copyrightMenuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final void onDestroy() {
        // The page callback is removed before super.onDestroy so it does not call back into a
        // destroyed activity.
        viewPager.unregisterOnPageChangeCallback(scrollListener);
        // Disposes a download still in progress, so its callback does not touch views after the
        // activity is gone.
        onCreateHiltDisposable.clear();
        super.onDestroy();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The remark config is loaded on every selection; if it is null, nothing opens and the
        // item falls through to super.
        BaseMapsRemarkConfig config = WarningDetailsMapsRemark.loadConfig(this);
        if (config != null) {
            final int itemId = item.getItemId();
            if (itemId == 10) {
                // Each handled id opens the remarks screen with the activity title, the menu label
                // as heading, and the matching text from the config.
                startActivity(GenericRemarksActivity
                        .newIntent(
                                this,
                                title,
                                localResReader.getResString("notes_"),
                                config.getRemarks(),
                                true));
            } else {
                if (itemId == 20) {
                    startActivity(GenericRemarksActivity
                            .newIntent(
                                    this,
                                    title,
                                    localResReader.getResString("map_disclaimer_"),
                                    config.getDisclaimer(),
                                    true));
                } else {
                    if (itemId == 30) {
                        startActivity(GenericRemarksActivity
                                .newIntent(
                                        this,
                                        title,
                                        localResReader.getResString("map_copyright_"),
                                        config.getCopyright(),
                                        true));
                    }
                }
            }
        }
        // super is called for every item, including those handled above.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final boolean onPrepareOptionsMenu(Menu menu) {
        // Null before any page has been selected, which hides all three items.
        Warning warning = viewModel.warningSource.getValue();
        boolean shouldShowMenuItems = false;
        if (warning != null && "ts".equals(warning.getId())) {
            shouldShowMenuItems = true;
        }
        // Relies on onCreateOptionsMenu having created these items, which Android does before it
        // prepares the menu.
        notesMenuItem.setVisible(shouldShowMenuItems);
        disclaimerMenuItem.setVisible(shouldShowMenuItems);
        copyrightMenuItem.setVisible(shouldShowMenuItems);
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void setPermissions() {
        //intentionally EMPTY
    }

    /**
     * Builds the launch intent; the extra keys must match those read in onCreate, and a null
     * warningId is read back as an empty string.
     */
    public static Intent createIntent(
            final Context context,
            final String warningId,
            final boolean isFromPush) {
        final Intent intent = new Intent(context, WarningDetailsActivity.class);
        final Bundle extras = new Bundle();
        extras.putString("bundle_warning_id", warningId);
        extras.putBoolean("bundle_is_from_push", isFromPush);
        intent.putExtras(extras);
        return intent;
    }
}
