/*
 * Hosts the home page bottom sheet: a three-tab bar plus a child area that shows either a
 * scrolling or a tabbed layout, chosen from a stored preference and swapped by
 * applyBottomSheetType. Its view models are scoped to the activity, so the child fragments share
 * them. Three static RxJava subjects carry tab selections, tab clicks and layout-switch clicks
 * between this fragment and others such as ScrollFragment. On view creation the saved tab position
 * is pushed into BottomSheetViewModel before its observer is attached, and then the saved layout
 * type is applied without being written back.
 */
package hko.homepage_v3.bottomsheet.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.tabs.TabLayout;

import common.DownloadHelper;
import common.ViewHelper;

import dagger.hilt.android.AndroidEntryPoint;

import hko.CalleVo_v1_0.DownloadData;
import hko.CalleVo_v1_0.R;
import hko.homepage_v3.bottomsheet.databind.ContainerBinding;
import hko.homepage_v3.bottomsheet.viewmodel.BottomSheetViewModel;
import hko.homepage_v3.common.viewmodel.HomepageActivityViewModel;

import i7.BottomSheetTypeClickConsumer;
import i7.LangObserver;
import i7.TabSaveConsumer;

import io.reactivex.subjects.PublishSubject;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;


import m7.Hilt_ContainerFragment;
import m7.TabPosObserver;
import m7.TabClickListener;
import m7.SwitchButtonClickListener;

import y6.TabBarHeightConsumer;

import z6.ForecastDownloadObserver;

@AndroidEntryPoint
public class ContainerFragment extends Hilt_ContainerFragment {

    /**
     * Layout type values stored in preferences and passed to applyBottomSheetType. Only
     * TYPE_VERTICAL is tested for, so any other value gives the tabbed layout.
     */
    public static final int TYPE_HORIZONTAL = 0;
    public static final int TYPE_VERTICAL = 1;

    /**
     * Static, so every instance shares them and they outlive any one view. The subscriptions made
     * here are added to onViewCreatedDisposable. ON_TAB_SAVE receives the position of each newly
     * selected tab.
     */
    public static final PublishSubject<Integer> ON_TAB_SAVE = PublishSubject.create();
    public static final PublishSubject<Integer> ON_TAB_CLICK = PublishSubject.create();
    public static final PublishSubject<Boolean> ON_BOTTOM_SHEET_TYPE_BTN_CLICK = PublishSubject.create();

    /**
     * Tab indices in creation order. ScrollFragment.scrollToSection maps each one to a section of
     * its scroll view.
     */
    public static final int TAB_POS_LF = 0;
    public static final int TAB_POS_NDAY = 1;
    public static final int TAB_POS_EO = 2;

    public ContainerBinding binding;
    public AppCompatImageView switchButton;
    public HomepageActivityViewModel homepageViewModel;
    public BottomSheetViewModel bottomSheetViewModel;

    @Inject
    public DownloadData downloadData;

    @Inject
    public DownloadHelper downloadHelper;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = ContainerBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Scoped to the activity, so ScrollFragment and the forecast fragments get these same
        // instances.
        homepageViewModel = new ViewModelProvider(requireActivity()).get(HomepageActivityViewModel.class);
        bottomSheetViewModel = new ViewModelProvider(requireActivity()).get(BottomSheetViewModel.class);
        switchButton = view.findViewById(R.id.switch_btn);
        // Tapping the switch button goes through SwitchButtonClickListener. The button's icon
        // always shows the layout it switches to.
        switchButton.setOnClickListener(SwitchButtonClickListener.INSTANCE);
        // Clears any tabs already in the layout, so exactly three exist with indices 0 to 2,
        // matching the TAB_POS constants.
        binding.tabLayout.removeAllTabs();
        for (int i = 0; i < 3; i++) {
            TabLayout.Tab tab = binding.tabLayout.newTab();
            // Each tab view gets its own click listener, built with this fragment and the tab's
            // index.
            tab.view.setOnClickListener(new TabClickListener(this, i));
            binding.tabLayout.addTab(tab);
        }
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Only a change of selection posts the position; a reselected tab posts nothing.
                ON_TAB_SAVE.onNext(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        homepageViewModel.downloadSource.observe(getViewLifecycleOwner(), new ForecastDownloadObserver(this, 2));
        homepageViewModel.langSource.observe(getViewLifecycleOwner(), new LangObserver(this, 1));
        // Seeded before observing, so TabPosObserver receives the saved tab as its first value
        // once the view lifecycle becomes active.
        bottomSheetViewModel.tabPosLiveData.setValue(prefControl.getHomepagePageZeroLastTab());
        bottomSheetViewModel.tabPosLiveData.observe(getViewLifecycleOwner(), new TabPosObserver(this, 0));
        // The debounce emits only the last position of a burst, after 200 microseconds with no new
        // value. Several quick selections therefore end in a single TabSaveConsumer call.
        onViewCreatedDisposable.add(ON_TAB_SAVE.debounce(200, TimeUnit.MICROSECONDS).subscribe(new TabSaveConsumer(this, 1)));
        onViewCreatedDisposable.add(ON_BOTTOM_SHEET_TYPE_BTN_CLICK.subscribe(new BottomSheetTypeClickConsumer(this, 1)));
        onViewCreatedDisposable.add(ViewHelper.rxGetHeight(binding.tabLayout).subscribe(new TabBarHeightConsumer(this, 2)));
        // Passes false because the type was just read from preferences, so nothing is written back
        // and bottomSheetTypeSource is left as it is.
        applyBottomSheetType(prefControl.getHomepageBottomSheetType(), false);
    }

    /**
     * Replaces whatever child fragment is in R.id.fragment with the layout for type, and sets the
     * switch icon. When toSave is true it also publishes the type to bottomSheetTypeSource and
     * stores it. Example: type 1 gives ScrollFragment with homepage_fnd_tab_btn, while 0, or any
     * value other than 1, gives TabFragment with homepage_fnd_scroll_btn.
     */
    public final void applyBottomSheetType(int type, boolean toSave) {
        if (type == TYPE_VERTICAL) {
            getChildFragmentManager().beginTransaction().replace(R.id.fragment, new ScrollFragment()).commit();
            switchButton.setImageResource(R.drawable.homepage_fnd_tab_btn);
            if (toSave) {
                homepageViewModel.bottomSheetTypeSource.setValue(TYPE_VERTICAL);
                prefControl.setHomepageBottomSheetType(TYPE_VERTICAL);
            }
        } else {
            getChildFragmentManager().beginTransaction().replace(R.id.fragment, new TabFragment()).commit();
            switchButton.setImageResource(R.drawable.homepage_fnd_scroll_btn);
            if (toSave) {
                homepageViewModel.bottomSheetTypeSource.setValue(TYPE_HORIZONTAL);
                prefControl.setHomepageBottomSheetType(TYPE_HORIZONTAL);
            }
        }
    }
}
