/*
 * Base homepage page bound to a station id that connects shared card state to the page's views.
 * The constructor takes the activity's HomepageViewModel and registers one observer per LiveData,
 * covering lower height, announcements and the TC, tsunami, felt-earthquake, AHKO, LWF and N-day
 * cards. All of these observers are tied to the activity's lifecycle. setExpandedState applies an
 * expand or collapse to a card: it animates when the state's id matches this page and snaps
 * otherwise, and in both cases updates the arrow. measureLowerLayoutHeight combines three view
 * heights to choose how many in-page shortcuts fit and publishes the space left below the lower
 * layout.
 */
package hko.homepage;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import common.AnimationHelper;
import common.CommonLogic;
import common.ViewHelper;
import common.preference.PreferenceControl;

import observers.TsunamiCardExpandObserver;
import observers.LocallyFeltEqCardExpandObserver;
import observers.TcCardExpandObserver;
import observers.LowerHeightObserver;
import observers.AhkoCardExpandObserver;
import observers.HkoAnnouncementObserver;
import observers.LwfCardExpandObserver;
import observers.NDayCardExpandObserver;

import hko.CalleVo_v1_0.CalleVoFragmentActivity;
import hko.CalleVo_v1_0.R;
import hko.homepage.viewmodel.HomepageViewModel;
import hko.vo.BiRequired;

import io.reactivex.Observable;
import io.reactivex.functions.Function3;

public class StationHomePage extends HomepagePage {
    public static String TAG = "StationHomePage";

    /**
     * Taken from the activity in the constructor, so this page shares the activity's view model.
     */
    public HomepageViewModel homepageViewModel;
    public StationHomePage(Homepage2Activity activity, String id, PreferenceControl preferenceControl) {
        super(id, preferenceControl);
        homepageViewModel = activity.getHomepageViewModel();
        // The activity is the lifecycle owner, so these observers are removed when the activity is
        // destroyed rather than with this page.
        homepageViewModel.getHomepageLowerHeightLiveData().observe(activity, new LowerHeightObserver(this, 0));
        homepageViewModel.getHKOAnnouncementLiveData().observe(activity, new HkoAnnouncementObserver(this, activity));
        homepageViewModel.tcCardOnIsExpandedLiveData.observe(activity, new TcCardExpandObserver(this, activity, preferenceControl));
        homepageViewModel.tsunamiInfoCardOnIsExpandedLiveData.observe(activity, new TsunamiCardExpandObserver(this, activity, preferenceControl));
        homepageViewModel.locallyFeltEqCardOnIsExpandedLiveData.observe(activity, new LocallyFeltEqCardExpandObserver(this, activity, preferenceControl));
        homepageViewModel.ahkoCardIsExpandedLiveData.observe(activity, new AhkoCardExpandObserver(this, activity, 0));
        homepageViewModel.lwfCardOnIsExpandedLiveData.observe(activity, new LwfCardExpandObserver(this, activity));
        homepageViewModel.nDayCardOnIsExpandedLiveData.observe(activity, new NDayCardExpandObserver(this, activity));
    }
    /**
     * expandedState pairs a card or page id with the expanded flag; the arrow's content
     * description names the action the next tap performs.
     */
    public final void setExpandedState(Homepage2Activity activity, View view, ImageView viewArrow, BiRequired<String,Boolean> expandedState){
        final String collapsedString = activity.getLocalResourceReader().getResString("base_expand_");
        final String expandedString = activity.getLocalResourceReader().getResString("base_collapse_");
        boolean isExpanded = expandedState.getData2();
        String cardId = expandedState.getData();
        // Only the matching page animates, with a duration argument of 300; any other page applies
        // the final size and visibility at once.
        if(cardId.equalsIgnoreCase(getId())) {
            if (isExpanded) {
                AnimationHelper.expand(view, 300);
            } else {
                AnimationHelper.collapse(view, 300);
            }
        }else{
            ViewGroup.LayoutParams params = view.getLayoutParams();
            // WRAP_CONTENT lets the expanded view measure to fit its content; 0 hides it together
            // with GONE.
            if (isExpanded) {
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                view.requestLayout();
                view.setVisibility(View.VISIBLE);
            } else {
                params.height = 0;
                view.requestLayout();
                view.setVisibility(View.GONE);
            }
        }
        viewArrow.setImageResource(isExpanded ? R.drawable.arrow_up : R.drawable.arrow_down);
        viewArrow.setContentDescription(isExpanded ? expandedString : collapsedString);
    }
    /**
     * Expects parentView to contain both a content_layout and a title_arrow child.
     */
    public final void setExpandedStateFromView(Homepage2Activity activity, View parentView, BiRequired<String,Boolean> expandedState) {
        View contentLayout = parentView.findViewById(R.id.content_layout);
        ImageView arrowView = parentView.findViewById(R.id.title_arrow);
        setExpandedState(activity,contentLayout, arrowView, expandedState);
    }
    /**
     * Each lookup is guarded, so a missing ancestor leaves the later views null, and those nulls
     * are passed on to the ViewHelper height streams.
     */
    public Observable<Integer> measureLowerLayoutHeight(final CalleVoFragmentActivity activity) {
        // measure the height left below the lower layout
        View root = null;
        if(view != null) {
            root = view.findViewById(R.id.root);
        }
        View scrollView = null;
        if(root!=null){
            scrollView  = root.findViewById(R.id.scrollview);
        }
        View container = null;
        if(scrollView!=null){
            container = scrollView.findViewById(R.id.container);
        }


        View lowerLayout = null;
        if(container!=null){
            lowerLayout = container.findViewById(R.id.lower_layout);
        }
        final View finalLowerLayout = lowerLayout;

        View temperatureLayout = null;
        if(lowerLayout!=null){
            temperatureLayout = container.findViewById(R.id.temperature_layout);
        }
        final View finalTemperatureLayout = temperatureLayout;

        // The lower bar height counts only when the home page widget shortcut preference is on;
        // otherwise it is 0.
        final int lowerBarHeight = activity.getPrefControl().getHomePageWidgetShortcut()
                ? CommonLogic.getLowerBarHeight(activity)
                : 0;


        View ocfContainer = null;
        if(container!=null){
            ocfContainer = container.findViewById(R.id.ocf_container);
        }
        View ocfContainerTitle = null;
        if(ocfContainer!=null){
            ocfContainerTitle = ocfContainer.findViewById(R.id.ocf_title_layout);
        }


        // zip waits for one height from each of the three streams before it computes.
        return Observable.zip(
                ViewHelper.rxGetHeight(scrollView),
                ViewHelper.rxGetHeight(finalLowerLayout),
                ViewHelper.rxGetHeightMargin(ocfContainerTitle),
                new Function3<Integer, Integer, Integer, Integer>() {
                    @Override
                    public Integer apply(@NonNull Integer containerHeight,
                            @NonNull Integer lowerLayoutHeight,
                            @NonNull Integer ocfTitleHeight) throws Exception {
                        // For example, a scroll view of 1800, a lower layout of 1500, a lower bar
                        // of 120 and an OCF title of 100 leave 80, so six shortcuts are kept and
                        // 80 is published.
                        int spaceRemainingLowerLayout =
                                containerHeight - lowerLayoutHeight - lowerBarHeight -ocfTitleHeight;

                        do {
                            // Enough room, or no lower layout to measure, keeps six shortcuts; the
                            // do-while(false) lets break skip the recalculation.
                            if (finalLowerLayout==null || spaceRemainingLowerLayout >= 0) {
                                homepageViewModel.setInPageShortcutCount(6);
                                break;
                            }
                            // Otherwise four shortcuts are used, and the space is recomputed with
                            // the temperature area replaced by the taller of the fake shortcut
                            // panel and the right temperature layout.
                            homepageViewModel.setInPageShortcutCount(4);
                            // calculate the required height
                            final View fakeShortcutPanel = finalTemperatureLayout.findViewById(R.id.fake_shortcut_panel);
                            final View rightTempLayout = finalTemperatureLayout.findViewById(R.id.right_temp_layout);

                            final int fakeTemperatureHeight = Math.max(fakeShortcutPanel.getHeight(), rightTempLayout.getHeight());
                            final int realTemperatureHeight = finalTemperatureLayout.getHeight();

                            final int realLowerLayoutHeight = finalLowerLayout.getHeight();
                            // For example, a lower layout of 1500 with a temperature area of 600
                            // and a fake height of 400 needs 1300, so with 1800, 120 and 100 as
                            // above, 280 is left.
                            final int requiredLowerLayoutHeight = realLowerLayoutHeight - realTemperatureHeight + fakeTemperatureHeight;
                            spaceRemainingLowerLayout = containerHeight - requiredLowerLayoutHeight - lowerBarHeight - ocfTitleHeight;
                        } while(false);

                        // Only a positive remainder is published; zero or a negative value leaves
                        // the previous lower height unchanged.
                        if (spaceRemainingLowerLayout > 0) {
                            homepageViewModel.setHomepageLowerHeight(spaceRemainingLowerLayout);
                        }

                        // The returned 0 carries no meaning; the constructor's subscriber uses the
                        // emission only as a signal.
                        return 0;
                    }
                });
    }
}
