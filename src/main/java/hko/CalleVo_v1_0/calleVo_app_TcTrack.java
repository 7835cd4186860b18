/*
 * Shows the tropical cyclone track screen: a bottom sheet with mode buttons, a scrollable row of
 * cyclone tabs, and a fragment area that switches between the GIS, static-map and
 * strike-probability fragments. TCTrackViewModel drives the screen through five LiveData streams,
 * whose observers call back into showTabs, scrollToTab and showTabFragment, while an Rx chain in
 * onCreate performs the initial load. loadTcList rebuilds tabOptions from the current front, and
 * scrollToTab relies on that cached list, so tabs must be built before scrolling. The cached track
 * files are trimmed in onDestroy.
 */
package hko.CalleVo_v1_0;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import common.CommonLogic;
import common.LocalResourceReader;
import common.StorageHelper;
import common.ViewHelper;
import common.analytics.firebase.FirebaseAnalyticsHelper;

import hko._tc_track.fragment.TCTrackGisFragment;
import hko._tc_track.fragment.TCTrackStaticMapFragment;
import hko._tc_track.fragment.TCTrackStrikeProbMapFragment;
import hko._tc_track.vm.TCTrackViewModel;
import hko._tc_track.vo.tcfront.TC;
import hko._tc_track.vo.tcfront.TCFront;
import hko.vo.Path;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

import unnamed.TaggedFragmentTransaction;
import unnamed.CenterOnLayoutListener;
import unnamed.DelegatingActivityBase;
import unnamed.TabEdgeScrollListener;
import unnamed.TcTrackDataObserver;
import unnamed.TcTrackObserver;
import unnamed.TrackClickListener;
import unnamed.TrackOption;

public final class calleVo_app_TcTrack extends DelegatingActivityBase {
    public Path tcTrackPath;
    public TCTrackViewModel viewModel;
    public AppCompatTextView titleText;
    public AppCompatImageView ctrlButton;
    public AppCompatImageView infoButton;
    public AppCompatImageView gisButton;
    public AppCompatImageView staticMapButton;
    public AppCompatImageView spmButton;
    public BottomSheetBehavior bottomSheetBehavior;
    public HorizontalScrollView tabsScrollView;
    public ViewGroup tabsLayout;
    /**
     * Horizontal margin added to each side of every tab, 8 dp converted to pixels in onCreate.
     */
    public int tabSpacing;
    /**
     * Tab options from the last loadTcList call; scrollToTab finds the selected index in this
     * list.
     */
    public LinkedList tabOptions;

    public calleVo_app_TcTrack() {
        super(26);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.tc_track_map_v2);
        // Refresh shows only a progress bar on this screen.
        this.refreshButtonMode = REFRESH_BUTTON_PROGRESS_BAR_ONLY;

        {
            this.viewModel = new ViewModelProvider(this).get(TCTrackViewModel.class);

            FirebaseAnalyticsHelper.getInstance(this, preferenceControl).logEntry("stormtrack");
            this.tcTrackPath = StorageHelper.getInternalCachePath(this, "tcTrackPath");
            this.pageName = this.localResReader.getResString("mainApp_mainMenu_storm_track_title_");
            this.tabSpacing = (int) CommonLogic.dipToPixels(this, 8);
            this.tabsLayout = (ViewGroup) this.findViewById(R.id.tc_tabs_layout);
            this.tabsScrollView = (HorizontalScrollView) this.findViewById(R.id.tc_tabs_scrollview);

            View bottomSheet = this.findViewById(R.id.bottom_sheet);
            this.bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
            this.bottomSheetBehavior.setGestureInsetBottomIgnored(true);
            this.bottomSheetBehavior.addBottomSheetCallback(new TcTrackSheetCallback(this));

            // The stored nav-bar preference decides both the control icon and whether the sheet
            // starts expanded or collapsed.
            boolean setting = preferenceControl.isTCTrackNavBarShown();
            this.titleText = (AppCompatTextView) bottomSheet.findViewById(R.id.txt_title);
            this.ctrlButton = (AppCompatImageView) bottomSheet.findViewById(R.id.ctrl_btn);
            this.ctrlButton.setOnClickListener(new TrackClickListener(this, 2));

            AppCompatImageView ctrlView = this.ctrlButton;
            if (setting) {
                ctrlView.setImageResource(R.drawable.round_collapse_white);
                this.ctrlButton.setContentDescription(this.localResReader.getResString("base_collapse_"));
            } else {
                ctrlView.setImageResource(R.drawable.round_expand_white);
                this.ctrlButton.setContentDescription(this.localResReader.getResString("base_expand_"));
            }

            this.infoButton = (AppCompatImageView) bottomSheet.findViewById(R.id.info_btn);
            this.infoButton.setContentDescription(this.localResReader.getResString("base_info_"));
            this.infoButton.setOnClickListener(new TrackClickListener(this, 0));

            this.gisButton = (AppCompatImageView) bottomSheet.findViewById(R.id.gis_btn);
            this.gisButton.setContentDescription(this.localResReader.getResString("base_tc_track_gis_"));

            this.staticMapButton = (AppCompatImageView) bottomSheet.findViewById(R.id.static_btn);
            this.staticMapButton.setContentDescription(this.localResReader.getResString("base_tc_track_fix_map_"));

            this.spmButton = (AppCompatImageView) bottomSheet.findViewById(R.id.spm_btn);
            this.spmButton.setContentDescription(this.localResReader.getResString("base_tc_track_spm_"));

            TrackClickListener listener = new TrackClickListener(this, 1);
            this.gisButton.setOnClickListener(listener);
            this.staticMapButton.setOnClickListener(listener);
            this.spmButton.setOnClickListener(listener);

            View headerView = bottomSheet.findViewById(R.id.nav_header);
            // When the header height is known, it is passed to the observer together with the
            // sheet view.
            this.onCreateDisposable.add(ViewHelper.rxGetHeight(headerView)
                    .subscribe(new TcTrackObserver(this, 4, bottomSheet), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION));

            BottomSheetBehavior behavior = this.bottomSheetBehavior;
            // BottomSheetBehavior uses 4 for collapsed and 3 for expanded, so the sheet opens
            // expanded only when the nav bar is set to be shown.
            int state = 4;
            if (setting) {
                state = 3;
            }
            behavior.setState(state);

            TCTrackViewModel model = this.viewModel;
            // The five observers share one class, and the integer picks which view update each
            // LiveData triggers.
            model.getSetupTCTabsLiveData().observe(this, new TcTrackDataObserver(this, 0));
            model.getTcTrackModeIdxLiveData().observe(this, new TcTrackDataObserver(this, 1));
            model.getUpdateTCTabsLiveData().observe(this, new TcTrackDataObserver(this, 2));
            model.getSmoothScrollToLiveData().observe(this, new TcTrackDataObserver(this, 3));
            model.getIsTCTabsShowLiveData().observe(this, new TcTrackDataObserver(this, 4));

            // The load work is created on the main thread and continues on I/O; the result comes
            // back on the main thread. The pre-load step (0) shows the progress, the end step (1)
            // hides it.
            this.onCreateDisposable.add(Completable.fromAction(new TcTrackObserver(this, 0))
                    .subscribeOn(AndroidSchedulers.mainThread()).observeOn(Schedulers.io())
                    .andThen(Observable.create(new TcTrackObserver(this, 2)))
                    .observeOn(AndroidSchedulers.mainThread())
                    .doFinally(new TcTrackObserver(this, 1))
                    .subscribe(new TcTrackObserver(this, 3), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION));
        }
    }

    @Override
    public final void onDestroy() {
        // Trims the cached track files in tcTrackPath (those older than 10 s) when the screen is
        // destroyed.
        this.tcTrackPath.removeAll(10000);
        super.onDestroy();
    }

    /**
     * Inflates a tab and tags it with its id. The tab is not attached at inflation, because the
     * final margins are applied when it is added; exceptions drop this one tab without stopping
     * the caller.
     */
    public final void addTab(String selectedTcId, String tabId, String title) {
        try {
            ViewGroup parent = this.tabsLayout;
            View tabView = this.getLayoutInflater().inflate(R.layout.tc_tab_item_layout, parent, false);
            tabView.setTag(tabId);

            AppCompatTextView tabText = tabView.findViewById(R.id.tab_text);
            // The selected tab gets a highlighted background and the normal text colour. The
            // others use the disabled colour, with gray as the fallback.
            if (selectedTcId.contentEquals(tabId)) {
                tabText.setBackgroundResource(R.drawable.tc_track_tab_selected);
                tabText.setTextColor(LocalResourceReader.getColorAttr(this, R.attr.textColor, Color.WHITE));
            } else {
                tabText.setTextColor(LocalResourceReader.getColorAttr(this, R.attr.textColorDisabled, Color.GRAY));
            }

            tabText.setText(title);
            tabText.setClickable(true);
            tabText.setOnClickListener(new TrackClickListener(this, 3, tabId));

            // -2 is WRAP_CONTENT for both width and height.
            ViewGroup.MarginLayoutParams layoutParams = new LinearLayout.LayoutParams(-2, -2);
            int spacing = this.tabSpacing;
            layoutParams.setMargins(spacing, 0, spacing, 0);

            ViewGroup layout = this.tabsLayout;
            layout.addView(tabView, layoutParams);
        } catch (Exception e) {
        }
    }

    /**
     * Builds the tab options. "ALL" comes first only in
     * display mode 0 (GIS), when there are two or more cyclones and the data is not F3-only. With no
     * front the list is empty.
     */
    public final LinkedList loadTcList() {
        String language = this.preferenceControl.getLanguage();
        int tcListMode = this.viewModel.getTcTrackModeIdx();
        TCFront front = this.viewModel.getTCFrontLiveData().getValue();
        List list = front == null ? null : front.getTcList();

        boolean hasF3Data = false;
        // The flag is true whenever there are two or more cyclones and the data is not F3-only,
        // despite its name.
        if (front != null && list.size() > 1 && !front.isF3DataOnly()) {
            hasF3Data = true;
        }

        LinkedList tcOptions = new LinkedList();
        if (tcListMode == 0 && hasF3Data) {
            String label = this.localResReader.getResString("tcTrack_all_tc_", language);
            tcOptions.add(new TrackOption("ALL", label, false, false));
        }

        if (list != null) {
            Iterator iterator = list.iterator();
            while (iterator.hasNext()) {
                TC tc = (TC) iterator.next();
                tcOptions.add(new TrackOption(tc.getTcId(), tc.getSimpleName(language), tc.isGisStaticAvailable(), tc.isStrikeProbMapAvailable()));
            }
        }

        this.tabOptions = tcOptions;
        return tcOptions;
    }

    /**
     * Rebuilds every tab from scratch each time, so the tab row always matches the current list.
     */
    public final void showTabs(String selectedTcId, boolean animate) {
        try {
            LinkedList list = this.loadTcList();
            ViewGroup tabsLayout = this.tabsLayout;
            tabsLayout.removeAllViews();

            // With no selected id or no options, the row is hidden as INVISIBLE, which keeps its
            // space in the layout; scrolling is still requested and then finds no match.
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
     * Scrolling waits for a global layout pass, because the tab positions are not known until the
     * freshly added tabs have been measured.
     */
    public final void scrollToTab(String selectedTcId, boolean animate) {
        List tcList = this.tabOptions;
        if (tcList == null) {
            tcList = new LinkedList();
        }

        int selectedIndex = -1;
        if (StringUtils.isNotEmpty(selectedTcId)) {
            int index = 0;
            // The first matching id wins; no match leaves the index at -1, and nothing scrolls.
            while (index < tcList.size()) {
                if (selectedTcId.contentEquals(((TrackOption) tcList.get(index)).id)) {
                    selectedIndex = index;
                    break;
                }
                index++;
            }
        }

        if (selectedIndex >= 0 && selectedIndex < tcList.size()) {
            HorizontalScrollView scrollView = this.tabsScrollView;
            if (scrollView != null) {
                ViewGroup layout = this.tabsLayout;
                if (layout != null) {
                    // The first tab and the last tab use the edge listener with 0 or 1, and any
                    // tab between them is centred. For example, with three tabs, index 0 uses the
                    // first edge, index 2 the other edge, and index 1 is centred.
                    if (selectedIndex == 0) {
                        layout.getViewTreeObserver().addOnGlobalLayoutListener(new TabEdgeScrollListener(this, animate, 0));
                        return;
                    }

                    // The last index comes from the child count, which matches tabOptions only
                    // while the tabs are those built from the same list.
                    int lastIndex = layout.getChildCount() - 1;
                    layout = this.tabsLayout;
                    if (selectedIndex == lastIndex) {
                        layout.getViewTreeObserver().addOnGlobalLayoutListener(new TabEdgeScrollListener(this, animate, 1));
                        return;
                    }

                    View tabView = layout.getChildAt(selectedIndex);
                    if (tabView != null) {
                        ViewTreeObserver observer = tabView.getViewTreeObserver();
                        observer.addOnGlobalLayoutListener(new CenterOnLayoutListener(this, tabView, animate));
                        // Requests a redraw of the tab so that a layout pass follows and the
                        // listener fires.
                        tabView.invalidate();
                    }
                }
            }
        }
    }

    /**
     * Mode 1 shows GIS and hides the other two. Modes 2 and 3 remove the GIS fragment instead of
     * hiding it and hide the other map. Any other value changes nothing.
     */
    public final void showTabFragment(int screenState) {
        TaggedFragmentTransaction registry;
        switch (screenState) {
            case 1:
                registry = new TaggedFragmentTransaction(this);
                registry.hideByTags(TCTrackStaticMapFragment.class.getCanonicalName(), TCTrackStrikeProbMapFragment.class.getCanonicalName());
                registry.showFragment(R.id.fragment_container, TCTrackGisFragment.class);
                registry.transaction.commit();
                break;
            case 2:
                registry = new TaggedFragmentTransaction(this);
                registry.removeByTag(TCTrackGisFragment.class.getCanonicalName());
                registry.hideByTags(TCTrackStrikeProbMapFragment.class.getCanonicalName());
                registry.showFragment(R.id.fragment_container, TCTrackStaticMapFragment.class);
                registry.transaction.commit();
                break;
            case 3:
                registry = new TaggedFragmentTransaction(this);
                registry.removeByTag(TCTrackGisFragment.class.getCanonicalName());
                registry.hideByTags(TCTrackStaticMapFragment.class.getCanonicalName());
                registry.showFragment(R.id.fragment_container, TCTrackStrikeProbMapFragment.class);
                registry.transaction.commit();
                break;
        }

    }

    static {
        DEFAULT_FLAG = 0;
    }

    public static final int DEFAULT_FLAG;
}
