/*
 * Hosts the homepage shell: a two-page ViewPager2 switched by two buttons, a bottom sheet holding
 * ContainerFragment, and a row of up to six menu shortcuts. onViewCreated connects it to three
 * activity-scoped view models, through which sheet state, peek height, language, download time and
 * the menu list flow. The static OPEN_BOTTOM_SHEET subject and the activity's back-press subject
 * drive the sheet and the pages. updateHandlerArrow needs bottomSheetHandlerImg, so it works only
 * after onViewCreated has found that view.
 */
package hko.homepage_v3.common.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import common.DownloadHelper;
import common.MyLog;
import common.vm.MyObservatoryViewModel;

import dagger.hilt.android.AndroidEntryPoint;

import hko.CalleVo_v1_0.R;
import hko.UIComponent.BadgeImageView;
import hko.chatbot.vm.ChatbotViewModel;
import hko.homepage.HomepageUIBuilder2;
import hko.homepage_v3.HomepageActivity;
import hko.homepage_v3.bottomsheet.fragment.ContainerFragment;
import hko.homepage_v3.common.adapter.ScreenSlidePagerAdapter;
import hko.homepage_v3.common.util.HomepageHelper;
import hko.homepage_v3.common.viewmodel.HomepageActivityViewModel;
import hko.vo.jsonconfig.JSONMenuItem;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.subjects.PublishSubject;

import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import androidx.lifecycle.ViewModelProvider;

import fragments.Hilt_MainFragment;

import org.apache.commons.lang3.StringUtils;

@AndroidEntryPoint
public class MainFragment extends Hilt_MainFragment {
    @Inject
    public CompositeDisposable onCreateHiltDisposable;
    /**
     * Static, so other code can expand the sheet without a reference to this fragment; each
     * emission expands the sheet of whichever view is subscribed.
     */
    public static final PublishSubject<Long> OPEN_BOTTOM_SHEET =  PublishSubject.create();
    public ViewPager2 viewPager;
    public Button districtButton, localWeatherButton;
    @Inject
    public DownloadHelper downloadHelper;
    public HomepageHelper homepageHelper;
    public BottomSheetBehavior<View> bottomSheetBehavior;
    public View bottomSheetHandler, bottomShortcutsLayout;
    public AppCompatImageView bottomSheetHandlerImg;
    public MyObservatoryViewModel calleVoViewModel;
    public HomepageActivityViewModel homepageActivityViewModel;
    public ChatbotViewModel chatbotViewModel;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built once per fragment, with the preference control and the injected download helper.
        homepageHelper =  new HomepageHelper(this, prefControl, downloadHelper);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.homepage_v3, container, false);
    }

    @Override
    public void onDestroyView() {
        try {
            // Resets the shared flag so the activity does not see an expanded sheet after this
            // view is gone. The try covers the case where onViewCreated never set the view model.
            homepageActivityViewModel.bottomSheetStateSource.setValue(false);
        } catch (Exception e) {}
        super.onDestroyView();
    }

    @Override
    @SuppressLint("NotifyDataSetChanged")
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentActivity act = requireActivity();
        // All three view models are scoped to the activity, so their state is shared with it and
        // with sibling fragments.
        calleVoViewModel = new ViewModelProvider(act).get(MyObservatoryViewModel.class);
        homepageActivityViewModel = new ViewModelProvider(act).get(HomepageActivityViewModel.class);
        chatbotViewModel = new ViewModelProvider(act).get(ChatbotViewModel.class);

        // region for bottom buttons
        viewPager = view.findViewById(R.id.view_pager);
        districtButton = view.findViewById(R.id.district_btn);
        localWeatherButton = view.findViewById(R.id.local_weather_btn);
        // Page 1 is the district page and page 0 is local weather.
        districtButton.setOnClickListener(v -> viewPager.setCurrentItem(1));
        localWeatherButton.setOnClickListener(v -> viewPager.setCurrentItem(0));
        // Instantiate a ViewPager2 and a PagerAdapter.
        ScreenSlidePagerAdapter pagerAdapter = new ScreenSlidePagerAdapter(act);
        // Keeps the neighbouring page built. With swipes disabled, only the buttons and the back
        // handling change pages.
        viewPager.setOffscreenPageLimit(1);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setUserInputEnabled(false);
        // endregion

        // region for bottom shortcuts and bottom sheet
        bottomShortcutsLayout = view.findViewById(R.id.bottom_shortcuts_layout);
        View bottomSheet = view.findViewById(R.id.bottom_sheet);
        bottomSheetHandler = bottomSheet.findViewById(R.id.bottom_sheet_handler);
        bottomSheetHandlerImg = bottomSheet.findViewById(R.id.bottom_sheet_handler_img);
        // Must come after bottomSheetHandlerImg is found, since it sets that view's image.
        updateHandlerArrow(true); // init the handlerImg arrow direction

        // config for the bottom sheet
        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
        // With dragging off, the sheet moves only through the handle, OPEN_BOTTOM_SHEET and the
        // back handling.
        bottomSheetBehavior.setDraggable(false);

        bottomSheetHandler.setOnClickListener(v -> {
            // Any state other than collapsed, such as a settling sheet, collapses the sheet.
            if (BottomSheetBehavior.STATE_COLLAPSED == bottomSheetBehavior.getState()) {
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            }else {
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            }
        });


        bottomSheetBehavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
            }

            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                // Only the two settled states update the shared flag; dragging, settling and other
                // states leave it as it was.
                if(newState == BottomSheetBehavior.STATE_EXPANDED){
                    // when bottom Sheet is expanded
                    homepageActivityViewModel.bottomSheetStateSource.setValue(true);
                }else if(newState == BottomSheetBehavior.STATE_COLLAPSED){
                    // when bottom Sheet is collapsed
                    homepageActivityViewModel.bottomSheetStateSource.setValue(false);
                }
            }
        });


        FragmentManager fragmentManager = getChildFragmentManager();
        // The child fragment manager ties the sheet's content to this fragment, and replace puts a
        // single ContainerFragment in the container each time the view is created.
        fragmentManager.beginTransaction()
                .replace(R.id.bottom_sheet_fragment, new ContainerFragment())
                .commit();
        // endregion

        // set observers
        homepageActivityViewModel.bottomSheetHeightSource.observe(getViewLifecycleOwner(), integer -> {
                // The collapsed sheet's visible height follows whatever value the activity view
                // model publishes.
                bottomSheetBehavior.setPeekHeight(integer);
        });

        homepageActivityViewModel.langSource.observe(getViewLifecycleOwner(), lang -> {
                // Button labels are reloaded each time the language value changes.
                districtButton.setText(localResReader.getResStrIgnoreLang("district_btn_"));
                localWeatherButton.setText(localResReader.getResStrIgnoreLang("local_weather_"));
        });


        // The download source carries the time of each finished download, which is shown as the timestamp.
        homepageActivityViewModel.downloadSource.observe(getViewLifecycleOwner(), downloadTime -> {
            // A null time is skipped, so the shown timestamp keeps its last value.
            if(downloadTime == null) return;
            homepageActivityViewModel.timestampSource.setValue(downloadTime);
        });

        calleVoViewModel.menuListLiveData.observe(getViewLifecycleOwner(), menuList -> {
            try {
                // An empty list leaves the current shortcuts untouched, while a null list throws
                // and is only logged.
                if (!menuList.isEmpty()) {
                    setupBottomShortcuts(menuList);
                }
            } catch (Exception e) {
                MyLog.e("MY_OB_ERROR", "MyObVM", e);
            }
        });


        // Both subscriptions go into onViewCreatedDisposable, which belongs to this view rather
        // than to the fragment-wide disposable.
        onViewCreatedDisposable.add(OPEN_BOTTOM_SHEET.subscribe(i ->{
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }));

        onViewCreatedDisposable.add(HomepageActivity.ON_BACK_PRESSED.subscribe(o -> {
            // config for backpressed
            if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                // An expanded sheet collapses first. Otherwise page 0 finishes the activity and a
                // later page steps back one; for example, on page 1 the first back goes to page 0
                // and the second finishes.
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            } else if (viewPager.getCurrentItem() == 0) {
                requireActivity().finish();
            } else {
                viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
            }
        }));
    }

    /**
     * The up arrow pairs with the expand description and the down arrow with collapse, so the
     * picture and the spoken label stay matched.
     */
    public final void updateHandlerArrow(boolean isUp){
        if(isUp){
            bottomSheetHandlerImg.setImageResource(R.drawable.homepage_bottomsheet_arrow_up);
            bottomSheetHandlerImg.setContentDescription(localResReader.getResString("base_expand_"));
        }else{
            bottomSheetHandlerImg.setImageResource(R.drawable.homepage_bottomsheet_arrow_down);
            bottomSheetHandlerImg.setContentDescription(localResReader.getResString("base_collapse_"));
        }
    }

    public void setupBottomShortcuts(List<JSONMenuItem> shortcutList) {
        try {
            // prefControl turns the menu list into the shortcut list before any slot is filled,
            // and the layout check comes after that call.
            shortcutList = prefControl.getMainMenuShortcut(shortcutList);
            if(bottomShortcutsLayout == null) return;
            if (prefControl.getHomePageWidgetShortcut()) {
                // Fills the six fixed slots shortcut0 to shortcut5, found by name. Slots past the
                // end of the list are blanked; for example, a list of four leaves slots 4 and 5
                // invisible.
                for(int i = 0; i < 6; i++){
                    BadgeImageView shortCut = bottomShortcutsLayout.findViewById(localResReader.getLayoutIdIgnoreLang(String.format(Locale.ENGLISH, "shortcut%d", i)));
                    shortCut.configAsImageView();
                    if(i < shortcutList.size()){
                        JSONMenuItem item = shortcutList.get(i);
                        configShortcut(item, shortCut);
                    }else{
                        configShortcut(null, shortCut);
                    }
                }
                bottomShortcutsLayout.setVisibility(View.VISIBLE);
            } else {
                // With the preference off, the whole row is removed from the layout.
                bottomShortcutsLayout.setVisibility(View.GONE);
            }
            bottomShortcutsLayout.invalidate();
        }catch(Exception e){
            return;
        }
    }

    public final void configShortcut(@Nullable JSONMenuItem item, BadgeImageView shortCut) {
        if(item != null) {
            // The icon comes from the item's second icon alias.
            shortCut.setImageResource(localResReader.getDrawableIdIgnoreLang(item.getIconAliasId2()));
            shortCut.setContentDescription(item.getName());
            // Only the item with id facebook gets the badge.
            if(item.getId().equals("facebook")) {
                HomepageUIBuilder2 homepageUIBuilder = new HomepageUIBuilder2(prefControl, localResReader);
                homepageUIBuilder.configFacebookBadge(shortCut);
            }
            Class<?> clz = null;
            // The target class is looked up by name. An empty or unknown name leaves the slot
            // visible but sets no new click listener.
            if (!StringUtils.isEmpty(item.getTargetClassName())) {
                try {
                    clz = Class.forName(item.getTargetClassName());
                } catch (NoClassDefFoundError | ClassNotFoundException e) {
                    MyLog.e("MY_OB_ERROR", "No Class Found", e);
                }
            }
            if( clz != null) {
                // The extras pass the item's source string and fragment index to the screen it
                // opens.
                Intent intent = new Intent(context, clz);
                intent.putExtra("sourcecode", item.getSourceString());
                intent.putExtra("fragment_index", item.getFragmentIndex());
                shortCut.setOnClickListener(v -> startActivity(intent));
            }
            shortCut.setVisibility(View.VISIBLE);
        }else{
            // Made invisible rather than gone, so the remaining slots keep their positions.
            shortCut.setImageDrawable(null);
            shortCut.setVisibility(View.INVISIBLE);
        }
    }
}
