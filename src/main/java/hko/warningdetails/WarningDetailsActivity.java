package hko.warningdetails;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import hko.CalleVo_v1_0.GenericRemarksActivity;
import hko.CalleVo_v1_0.R;
import hko.vo.maps.BaseMapsRemarkConfig;
import hko.warningdetails.vo.WarningDetailsMapsRemark;

import unnamed.AdapterListener;
import unnamed.CallbackDispatcher;
import unnamed.DelegatingActivityBase;
import unnamed.PageFragmentAdapter;
import unnamed.StringHelper;
import unnamed.WarningDetailsCallback;
import unnamed.WarningDetailsLayoutBinding;
import unnamed.WarningDetailsModel;
import unnamed.WarningItem;
import unnamed.WarningListCallback;
import unnamed.as3;
import unnamed.de0;
import unnamed.g24;
import unnamed.j82;
import unnamed.l40;
import unnamed.m9;
import unnamed.n40;
import unnamed.n54;
import unnamed.p10;
import unnamed.s40;
import unnamed.s73;
import unnamed.w9;
import unnamed.z50;
import unnamed.ze5;
import unnamed.zr;

/**
 * Shows weather warning details as swipeable tabs, one page per warning, opened through
 * createIntent with a warning id and a push flag.
 */
public final class WarningDetailsActivity extends DelegatingActivityBase {
    public static final int INVALID_ID;

    public WarningDetailsLayoutBinding binding;
    public WarningDetailsModel viewModel;
    public PageFragmentAdapter adapter;
    public AdapterListener adapterListener;
    public boolean isMenuReady;
    public CallbackDispatcher scrollListener;
    public boolean hasLoaded;
    public MenuItem notesMenuItem;
    public String warningId;
    public boolean isFromPush;
    public MenuItem disclaimerMenuItem;
    public MenuItem copyrightMenuItem;

    static {
        INVALID_ID = 0;
    }

    public WarningDetailsActivity() {
        super(10);
    }

    @Override
    public final void loadData() {
        // The subscriber is added to the activity's disposables so the loading chain is released
        // with the activity.
        z50 subscriptions = disposables;

        j82 warningListDataSubscriber =
                new j82(new WarningDetailsCallback(this, 1), ze5.g, ze5.e);

        // Settings load and warning list load are combined so the list subscriber runs only after
        // both are available; results are observed on the m9.a() scheduler.
        s40 settingsObservable = new n40(
                            new WarningDetailsCallback(this, 0),
                            2)
                        .e(m9.a())
                        .a(g24.b);
        
        s73 warningListObservable = new s73(
                        new WarningListCallback(this, 0),
                        1);

        new l40(
                0,
                settingsObservable,
                warningListObservable
        ).h(m9.a()).k(warningListDataSubscriber);

        subscriptions.a(warningListDataSubscriber);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The inflated binding's root view is what becomes the content; the view pager and tab
        // layout below come from it.
        binding = (WarningDetailsLayoutBinding) de0.a(getLayoutInflater(), R.layout.warning_details_layout, null, false);
        setContentView(binding.j);
        progressBarMode = "progress_bar_only";
        title = localizedStrings.getString("base_weather_warnings_");
        n54 viewModelProvider = new n54(
                        q(),
                        k(),
                        l());
        p10 viewModelClass = as3.a(WarningDetailsModel.class);
        String canonicalName = viewModelClass.b();
        // A null canonical name means the view model class is local or anonymous, which cannot be
        // used as a key, so the screen is not set up at all.
        if (canonicalName != null) {
            // The key follows the ViewModelProvider default-key format, so the same model instance
            // is returned across configuration changes.
            viewModel = (WarningDetailsModel) viewModelProvider.D(
                    viewModelClass,
                    "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(canonicalName));
            final Intent intent = getIntent();
            if (intent != null) {
                final String warningId = intent.getStringExtra("bundle_warning_id");
                // A missing extra is turned into a non-null value, so later comparisons on
                // warningId do not need null checks.
                this.warningId = StringHelper.nonNull(warningId);
                this.isFromPush = intent.getBooleanExtra("bundle_is_from_push", false /*defaultValue*/);
            }
            adapter = new PageFragmentAdapter(this);
            adapterListener = new AdapterListener(this, 6);
            // The listener is unregistered in onDestroy; keep these registrations paired with the
            // removals there.
            adapter.registerListener(adapterListener);
            scrollListener = new CallbackDispatcher(this, 12);
            binding.viewPager.setAdapter(adapter);
            binding.viewPager.addPageChangeCallback(scrollListener);
            new w9(
                    binding.tabLayout,
                    binding.viewPager,
                    new WarningDetailsCallback(this, 2))
                    .i();
            // Loading starts only after the adapter and tab mediator exist, so results have
            // somewhere to go.
            loadData();
            return;
        }
        zr.l("Local and anonymous classes can not be ViewModels");
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // Item ids 10, 20 and 30 must match the ids checked in onOptionsItemSelected; the order
        // values 0, 58 and 59 set their position in the overflow menu.
        notesMenuItem = menu.add(0, 10, 0, localizedStrings.getString("notes_"));
        notesMenuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER);
        disclaimerMenuItem = menu.add(0, 20, 58, localizedStrings.getString("map_disclaimer_"));
        disclaimerMenuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER);
        copyrightMenuItem = menu.add(0, 30, 59, localizedStrings.getString("map_copyright_"));
        copyrightMenuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final void onDestroy() {
        // The adapter listener and page callback are removed before super.onDestroy so neither
        // calls back into a destroyed activity.
        adapter.unregisterListener(adapterListener);
        binding.viewPager.removePageChangeCallback(scrollListener);
        lifecycleDisposables.f();
        super.onDestroy();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The remark config is loaded on every item selection; if it cannot be loaded, none of the
        // three items opens a page, but the call still falls through to super.
        BaseMapsRemarkConfig config = WarningDetailsMapsRemark.loadConfig(this);
        if (config != null) {
            final int itemId = item.getItemId();
            if (itemId == 10) {
                startActivity(GenericRemarksActivity
                        .createIntent(
                                this,
                                title,
                                localizedStrings.getString("notes_"),
                                config.getRemarks(),
                                true));
            } else {
                if (itemId == 20) {
                    startActivity(GenericRemarksActivity
                            .createIntent(
                                    this,
                                    title,
                                    localizedStrings.getString("map_disclaimer_"),
                                    config.getDisclaimer(),
                                    true));
                } else {
                    if (itemId == 30) {
                        startActivity(GenericRemarksActivity
                                .createIntent(
                                        this,
                                        title,
                                        localizedStrings.getString("map_copyright_"),
                                        config.getCopyright(),
                                        true));
                    }
                }
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final boolean onPrepareOptionsMenu(Menu menu) {
        WarningItem warning = (WarningItem) viewModel.selectedWarning.d();
        boolean shouldShowMenuItems = false;
        if (warning != null && "ts".equals(warning.id)) {
            shouldShowMenuItems = true;
        }
        notesMenuItem.setVisible(shouldShowMenuItems);
        disclaimerMenuItem.setVisible(shouldShowMenuItems);
        copyrightMenuItem.setVisible(shouldShowMenuItems);
        return super.onPrepareOptionsMenu(menu);
    }

    /**
     * The extra keys here must stay equal to the keys read in onCreate.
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
