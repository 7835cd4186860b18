package hko.CalleVo_v1_0;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import hko._tc_track.vo.tcfront.TC;
import hko._tc_track.vo.tcfront.TCFront;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import unnamed.Action;
import unnamed.Action2;
import unnamed.ActionClickListener;
import unnamed.AlertDialogBuilder;
import io.reactivex.android.schedulers.AndroidSchedulers;
import unnamed.AppHelpers;
import unnamed.CallbackObserver;
import unnamed.CallbackRegistry;
import unnamed.ClassReference;
import unnamed.ClassUtils;
import unnamed.CompositeDisposable;
import unnamed.CreationExtras;
import unnamed.DelegatingActivityBase;
import unnamed.ExceptionHelper;
import unnamed.FileHandle;
import unnamed.FileUtils;
import unnamed.Flowable;
import unnamed.FuseableObserver;
import unnamed.IoScheduler;
import unnamed.LocalizedStrings;
import unnamed.Logger4;
import unnamed.MultiTaskRunner;
import unnamed.Observable2;
import unnamed.ObservableCreator;
import unnamed.ObservableMerge;
import unnamed.PendingTransaction;
import unnamed.RingtoneHelper;
import unnamed.ScheduledCompletable;
import unnamed.StaticMapFragment;
import unnamed.StrikeProbabilityFragment;
import unnamed.StringUtils;
import unnamed.TabCenterScrollListener;
import unnamed.TabEdgeScrollListener;
import unnamed.TcTrackDataObserver;
import unnamed.TcTrackGisFragment;
import unnamed.TcTrackObserver;
import unnamed.TcTrackViewModel;
import unnamed.TrackClickListener;
import unnamed.TrackOption;
import unnamed.ViewModelFactory2;
import unnamed.ViewModelProvider;
import unnamed.ViewModelStore;

/**
 * Storm track screen. It shows one tab per tropical cyclone, or an "ALL" tab, and switches between
 * GIS, static map and strike probability fragments.
 */
public final class calleVo_app_TcTrack extends DelegatingActivityBase {
    public FileHandle tcTrackPath;
    public TcTrackViewModel viewModel;
    public AppCompatTextView titleText;
    public AppCompatImageView ctrlButton;
    public AppCompatImageView infoButton;
    public AppCompatImageView gisButton;
    public AppCompatImageView staticMapButton;
    public AppCompatImageView spmButton;
    public BottomSheetBehavior bottomSheetBehavior;
    public HorizontalScrollView tabsScrollView;
    public ViewGroup tabsLayout;
    public int tabSpacing;

    public calleVo_app_TcTrack() {
        super(26);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.tc_track_map_v2);
        this.loadingStyle = "progress_bar_only";

        ViewModelStore store = this.getViewModelStore();
        ViewModelFactory2 factory = this.getDefaultViewModelProviderFactory();
        CreationExtras extras = this.getDefaultViewModelCreationExtras();
        ViewModelProvider vmProvider = new ViewModelProvider(store, factory, extras);

        ClassReference modelClass = ClassUtils.getClassReference(TcTrackViewModel.class);
        String vmKey = modelClass.getQualifiedName();
        // A null qualified name means the class is local or anonymous. Such a class cannot be
        // keyed as a ViewModel, so it fails here.
        if (vmKey != null) {
            this.viewModel = (TcTrackViewModel) vmProvider.get(
                    modelClass,
                    "androidx.lifecycle.ViewModelProvider.DefaultKey:" + vmKey);

            this.analyticsTracker.screenTracker.trackScreen("stormtrack");
            this.tcTrackPath = AppHelpers.getDefaultFile(this, "tcTrackPath");
            this.pageTitle = this.localizedStrings.getString("mainApp_mainMenu_storm_track_title_");
            this.tabSpacing = AlertDialogBuilder.dpToPx(this, 8);
            this.tabsLayout = (ViewGroup) this.findViewById(R.id.tc_tabs_layout);
            this.tabsScrollView = (HorizontalScrollView) this.findViewById(R.id.tc_tabs_scrollview);

            View bottomSheet = this.findViewById(R.id.bottom_sheet);
            this.bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
            this.bottomSheetBehavior.o = true;
            this.bottomSheetBehavior.x(new TcTrackSheetCallback(this));

            // This stored setting chooses both the ctrl icon and the initial sheet state. State 3
            // is expanded and 4 is collapsed.
            boolean setting = settingsStore.preferences.getBoolean("calleVo.tc_is_show_navigation_bar", false);
            this.titleText = (AppCompatTextView) bottomSheet.findViewById(R.id.txt_title);
            this.ctrlButton = (AppCompatImageView) bottomSheet.findViewById(R.id.ctrl_btn);
            this.ctrlButton.setOnClickListener(new TrackClickListener(this, 2));

            AppCompatImageView ctrlView = this.ctrlButton;
            if (setting) {
                ctrlView.setImageResource(R.drawable.round_collapse_white);
                this.ctrlButton.setContentDescription(this.localizedStrings.getString("base_collapse_"));
            } else {
                ctrlView.setImageResource(R.drawable.round_expand_white);
                this.ctrlButton.setContentDescription(this.localizedStrings.getString("base_expand_"));
            }

            this.infoButton = (AppCompatImageView) bottomSheet.findViewById(R.id.info_btn);
            this.infoButton.setContentDescription(this.localizedStrings.getString("base_info_"));
            this.infoButton.setOnClickListener(new TrackClickListener(this, 0));

            this.gisButton = (AppCompatImageView) bottomSheet.findViewById(R.id.gis_btn);
            this.gisButton.setContentDescription(this.localizedStrings.getString("base_tc_track_gis_"));

            this.staticMapButton = (AppCompatImageView) bottomSheet.findViewById(R.id.static_btn);
            this.staticMapButton.setContentDescription(this.localizedStrings.getString("base_tc_track_fix_map_"));

            this.spmButton = (AppCompatImageView) bottomSheet.findViewById(R.id.spm_btn);
            this.spmButton.setContentDescription(this.localizedStrings.getString("base_tc_track_spm_"));

            // One listener serves all three map buttons and tells them apart by the clicked view.
            TrackClickListener listener = new TrackClickListener(this, 1);
            this.gisButton.setOnClickListener(listener);
            this.staticMapButton.setOnClickListener(listener);
            this.spmButton.setOnClickListener(listener);

            View headerView = bottomSheet.findViewById(R.id.nav_header);
            CompositeDisposable disposable = this.disposables;
            Flowable headerEvents = AppHelpers.observeLayoutNotify(headerView);
            MultiTaskRunner headerHandler = new MultiTaskRunner(28, this, bottomSheet);
            Action errorConsumer = RingtoneHelper.errorConsumer;
            Action2 emptyAction = RingtoneHelper.emptyAction;
            CallbackObserver headerObserver = new CallbackObserver(headerHandler, errorConsumer, emptyAction);
            headerEvents.subscribe(headerObserver);
            disposable.add(headerObserver);

            BottomSheetBehavior behavior = this.bottomSheetBehavior;
            int state = 4;
            if (setting) {
                state = 3;
            }
            behavior.M(state);

            TcTrackViewModel model = this.viewModel;
            model.selectedTcId.observe(this, new TcTrackDataObserver(this, 0));
            model.mapType.observe(this, new TcTrackDataObserver(this, 1));
            model.progressState.observe(this, new TcTrackDataObserver(this, 2));
            model.messageEvent.observe(this, new TcTrackDataObserver(this, 3));

            CompositeDisposable subscriptions = this.disposables;
            TcTrackObserver loadTask = new TcTrackObserver(this, 0);
            // The load work is created on the main thread and continues on I/O. It is merged with
            // the refresh source, and results come back on the main thread.
            ScheduledCompletable loadCompletable = (new ObservableCreator(loadTask, 2)).subscribeOn(AndroidSchedulers.mainThread()).observeOn(IoScheduler.io);
            TcTrackObserver refreshTask = new TcTrackObserver(this, 1);
            Observable2 refreshSource = new Observable2(refreshTask, 0);
            Flowable merged = (new ObservableMerge(0, loadCompletable, refreshSource)).observeOn(AndroidSchedulers.mainThread());

            TcTrackObserver fuseHandler = new TcTrackObserver(this, 2);
            TcTrackObserver onNext = new TcTrackObserver(this, 3);
            CallbackObserver tcObserver = new CallbackObserver(onNext, errorConsumer, emptyAction);
            try {
                merged.subscribe(new FuseableObserver(tcObserver, fuseHandler));
            } catch (NullPointerException npe) {
                // Only NullPointerException may escape subscribe, so any other throwable is
                // wrapped as one.
                throw npe;
            } catch (Throwable t) {
                throw ExceptionHelper.toNullPointerException(t, t, "Actually not, but can't throw other exceptions due to RS", t);
            }

            subscriptions.add(tcObserver);
        } else {
            Logger4.throwIllegalArgument("Local and anonymous classes can not be ViewModels");
        }
    }

    @Override
    public final void onDestroy() {
        // Trims the cached track files in tcTrackPath when the screen is destroyed.
        FileUtils.trimDirectory(this.tcTrackPath.path, 10000);
        super.onDestroy();
    }

    public final void addTab(String selectedTcId, String tabId, String title) {
        try {
            ViewGroup parent = this.tabsLayout;
            View tabView = (View) this.getLayoutInflater().inflate(R.layout.tc_tab_item_layout, parent, false);
            tabView.setTag(tabId);

            AppCompatTextView tabText = tabView.findViewById(R.id.tab_text);
            // The selected tab gets a highlighted background and the normal text colour. The
            // others use the disabled colour, with gray (-7829368) as the fallback.
            if (selectedTcId.contentEquals(tabId)) {
                tabText.setBackgroundResource(R.drawable.tc_track_tab_selected);
                LocalizedStrings strings = this.localizedStrings;
                strings.getClass();
                tabText.setTextColor(LocalizedStrings.resolveColor(this, R.attr.textColor, -1));
            } else {
                LocalizedStrings strings = this.localizedStrings;
                strings.getClass();
                tabText.setTextColor(LocalizedStrings.resolveColor(this, R.attr.textColorDisabled, -7829368));
            }

            tabText.setText(title);
            tabText.setClickable(true);
            tabText.setOnClickListener(new ActionClickListener(20, this, tabId));

            // -2 is WRAP_CONTENT for both dimensions. The horizontal margin is 8 dp on each side.
            ViewGroup.MarginLayoutParams layoutParams = new LinearLayout.LayoutParams(-2, -2);
            int spacing = this.tabSpacing;
            layoutParams.setMargins(spacing, 0, spacing, 0);

            ViewGroup layout = this.tabsLayout;
            layout.addView(tabView, layoutParams);
        } catch (Exception e) {
        }
    }

    /**
     * Builds the tab options and publishes them to the ViewModel. "ALL" comes first only in
     * display mode 1, when there are two or more cyclones and the data is not F3-only. With no
     * front the list is empty.
     */
    public final LinkedList loadTcList() {
        String language = this.settingsStore.getLanguage();
        int tcListMode = this.viewModel.getDisplayMode();
        TCFront front = (TCFront) this.viewModel.tcFront.getValue();
        List list = front == null ? null : front.getTcList();

        boolean hasF3Data = false;
        if (front != null && list.size() > 1 && !front.isF3DataOnly()) {
            hasF3Data = true;
        }

        LinkedList tcOptions = new LinkedList();
        if (tcListMode == 1 && hasF3Data) {
            String label = this.localizedStrings.getStringForLanguage("tcTrack_all_tc_", language);
            tcOptions.add(new TrackOption("ALL", label, false, false));
        }

        if (list != null) {
            Iterator iterator = list.iterator();
            while (iterator.hasNext()) {
                TC tc = (TC) iterator.next();
                tcOptions.add(new TrackOption(tc.getTcId(), tc.getSimpleName(language), tc.isGisStaticAvailable(), tc.isStrikeProbMapAvailable()));
            }
        }

        List tcList = (List) this.viewModel.tabOptions.getValue();
        if (tcList != null) {
            // The previous list is cleared in place before the new one is set, so anyone holding
            // the old reference sees it empty.
            tcList.clear();
        }

        this.viewModel.tabOptions.setValue(tcOptions);
        return tcOptions;
    }

    public final void showTabs(String selectedTcId, boolean animate) {
        try {
            LinkedList list = this.loadTcList();
            ViewGroup tabsLayout = this.tabsLayout;
            tabsLayout.removeAllViews();

            // Tabs are shown only for a non-empty selected id and at least one option. Otherwise
            // the row stays INVISIBLE, so it still takes up layout space.
            if (StringUtils.isNotEmpty(selectedTcId) && list.size() > 0) {
                Iterator iterator = list.iterator();
                while (true) {
                    if (!iterator.hasNext()) {
                        break;
                    }

                    TrackOption option = (TrackOption) iterator.next();
                    this.addTab(selectedTcId, option.id, option.name);
                }

                this.tabsLayout.setVisibility(View.VISIBLE);
            } else {
                this.tabsLayout.setVisibility(View.INVISIBLE);
            }

            this.scrollToTab(selectedTcId, animate);
        } catch (Exception e) {
        }
    }

    /**
     * Scrolling waits for the next global layout, so the positions of the freshly added tabs are
     * measured first. The first and last tabs snap to an edge, and the others are centred.
     */
    public final void scrollToTab(String selectedTcId, boolean animate) {
        List tcList = (List) this.viewModel.tabOptions.getValue();
        if (tcList == null) {
            tcList = new LinkedList();
        }

        int selectedIndex = -1;
        if (StringUtils.isNotEmpty(selectedTcId)) {
            int index = 0;
            while (index < tcList.size()) {
                if (selectedTcId.contentEquals(((TrackOption) tcList.get(index)).id)) {
                    selectedIndex = index;
                    break;
                }
                index++;
            }
        }

        // An unknown or empty id leaves the index at -1, and nothing scrolls.
        if (selectedIndex >= 0 && selectedIndex < tcList.size()) {
            HorizontalScrollView scrollView = this.tabsScrollView;
            if (scrollView != null) {
                ViewGroup layout = this.tabsLayout;
                if (layout != null) {
                    if (selectedIndex == 0) {
                        layout.getViewTreeObserver().addOnGlobalLayoutListener(new TabEdgeScrollListener(this, animate, 0));
                        return;
                    }

                    int lastIndex = layout.getChildCount() - 1;
                    layout = this.tabsLayout;
                    if (selectedIndex == lastIndex) {
                        layout.getViewTreeObserver().addOnGlobalLayoutListener(new TabEdgeScrollListener(this, animate, 1));
                        return;
                    }

                    View tabView = layout.getChildAt(selectedIndex);
                    if (tabView != null) {
                        ViewTreeObserver observer = tabView.getViewTreeObserver();
                        observer.addOnGlobalLayoutListener(new TabCenterScrollListener(this, tabView, animate));
                        tabView.invalidate();
                    }
                }
            }
        }
    }

    /**
     * 1 shows GIS, 2 shows the static map and 3 shows strike probability. The GIS fragment is
     * removed rather than hidden when leaving it. Other values do nothing.
     */
    public final void showTabFragment(int screenState) {
        CallbackRegistry registry;
        switch (screenState) {
            case 1:
                registry = new CallbackRegistry(this);
                registry.hideByTags(StaticMapFragment.class.getCanonicalName(), StrikeProbabilityFragment.class.getCanonicalName());
                registry.showFragment(R.id.fragment_container, TcTrackGisFragment.class);
                PendingTransaction gisTransaction = (PendingTransaction) registry.transaction;
                gisTransaction.commit(false, true);
                break;
            case 2:
                registry = new CallbackRegistry(this);
                registry.removeByTag(TcTrackGisFragment.class.getCanonicalName());
                registry.hideByTags(StrikeProbabilityFragment.class.getCanonicalName());
                registry.showFragment(R.id.fragment_container, StaticMapFragment.class);
                PendingTransaction staticTransaction = (PendingTransaction) registry.transaction;
                staticTransaction.commit(false, true);
                break;
            case 3:
                registry = new CallbackRegistry(this);
                registry.removeByTag(TcTrackGisFragment.class.getCanonicalName());
                registry.hideByTags(StaticMapFragment.class.getCanonicalName());
                registry.showFragment(R.id.fragment_container, StrikeProbabilityFragment.class);
                PendingTransaction spmTransaction = (PendingTransaction) registry.transaction;
                spmTransaction.commit(false, true);
                break;
        }

    }

    static {
        DEFAULT_FLAG = 0;
    }

    public static final int DEFAULT_FLAG;
}
