/*
 * Keeps homepage state in LiveData so several views can observe it. The state includes content
 * objects for several cards, local and multi-day forecasts, the scroll states of two panels, a
 * shortcut count, a lower-section height and per-card expanded flags. Every LiveData starts empty.
 * The scroll-state getters fall back to defaults: the bottom bar to COLLAPSED and the fixed panel
 * to EXPANDED. Each card-expanded getter falls back to false. The setters use setValue, which
 * LiveData requires on the main thread.
 */
package hko.homepage.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import hko.homepage.HomepageUIBuilder2;
import hko.vo.BiRequired;
import hko.vo.HKOAnnouncement;
import hko.vo.LocalWeatherForecast;
import hko.vo.LocallyFeltEarthquake;
import hko.vo.NDaysForecast;
import hko.vo.TsunamiInfo;
import hko.vo.jsoncontent.JSONTCPart2;

public final class HomepageViewModel extends ViewModel {
    public final MutableLiveData<JSONTCPart2> tcPart2LiveData;
    public final MutableLiveData<LocallyFeltEarthquake> locallyFeltEqLiveData;
    public final MutableLiveData<TsunamiInfo> tsunamiInfoLiveData;


    public final MutableLiveData<HKOAnnouncement> hkoAnnouncementLiveData;
    /**
     * Read through getFixPanelScrollviewState, which reports EXPANDED while this holds no value.
     */
    public final MutableLiveData<HomepageUIBuilder2.ScrollState> fixPanelScrollviewState;
    /**
     * Read through getAHKOBottomBarState, which reports COLLAPSED while this holds no value.
     */
    public final MutableLiveData<HomepageUIBuilder2.ScrollState> ahkoBottomBarState;
    /**
     * Has no default. Observers of getInPageShortcutCountLiveData see nothing until
     * setInPageShortcutCount is called.
     */
    public final MutableLiveData<Integer> inPageShortcutCount;
    /**
     * Has no default. It is written only through setHomepageLowerHeight.
     */
    public final MutableLiveData<Integer> homepageLowerHeight;

/************************************ Homepage Card Expand-collapse **************************************/
    public final MutableLiveData<BiRequired<String /*Card Id*/, Boolean /*is Expanded*/>> ahkoCardIsExpandedLiveData;

    /**
     * Each expanded-state LiveData carries a card id together with its flag. The boolean getters
     * below read only the flag and ignore the id.
     */
    public final MutableLiveData<BiRequired<String /*Card Id*/, Boolean /*is Expanded*/>> lwfCardOnIsExpandedLiveData;

    public final MutableLiveData<BiRequired<String /*Card Id*/, Boolean /*is Expanded*/>> nDayCardOnIsExpandedLiveData;
    public final MutableLiveData<BiRequired<String /*Card Id*/, Boolean /*is Expanded*/>> tcCardOnIsExpandedLiveData;


    public final MutableLiveData<BiRequired<String /*Card Id*/, Boolean /*is Expanded*/>> locallyFeltEqCardOnIsExpandedLiveData;
    public final MutableLiveData<BiRequired<String /*Card Id*/, Boolean /*is Expanded*/>> tsunamiInfoCardOnIsExpandedLiveData;

    /**
     * The forecast holders are handed out as MutableLiveData through their getters, so callers can
     * set them directly.
     */
    public final MutableLiveData<LocalWeatherForecast> localWeatherForecast;
    public final MutableLiveData<NDaysForecast> nDaysForecast;

    /**
     * Exposed through getExtendedOutlook as MutableLiveData, so any holder of the view model can
     * write it.
     */
    public final MutableLiveData<Long> extendedOutlook;

    /**
     * No LiveData gets an initial value, so getValue returns null until the first set. The getters
     * below supply fallbacks for that case.
     */
    public HomepageViewModel(){
        tcPart2LiveData = new MutableLiveData<>();
        locallyFeltEqLiveData = new MutableLiveData<>();
        tsunamiInfoLiveData = new MutableLiveData<>();
        hkoAnnouncementLiveData = new MutableLiveData<>();
        fixPanelScrollviewState = new MutableLiveData<>();
        ahkoBottomBarState = new MutableLiveData<>();
        inPageShortcutCount = new MutableLiveData<>();
        homepageLowerHeight = new MutableLiveData<>();

        ahkoCardIsExpandedLiveData = new MutableLiveData<>();
        lwfCardOnIsExpandedLiveData = new MutableLiveData<>();
        nDayCardOnIsExpandedLiveData = new MutableLiveData<>();
        tcCardOnIsExpandedLiveData = new MutableLiveData<>();
        locallyFeltEqCardOnIsExpandedLiveData = new MutableLiveData<>();
        tsunamiInfoCardOnIsExpandedLiveData = new MutableLiveData<>();

        localWeatherForecast= new MutableLiveData<>();
        nDaysForecast = new MutableLiveData<>();

        extendedOutlook = new MutableLiveData<>();
    }

    /**
     * Falls back to COLLAPSED when the value was never set or was set to null.
     */
    public HomepageUIBuilder2.ScrollState getAHKOBottomBarState(){
        HomepageUIBuilder2.ScrollState result = ahkoBottomBarState.getValue();
        if(result == null){
            result = HomepageUIBuilder2.ScrollState.COLLAPSED;
        }
        return result;
    }



    public LiveData<HomepageUIBuilder2.ScrollState> getAHKOBottomBarStateLiveData(){
        return ahkoBottomBarState;
    }

    /**
     * Returns false until a pair has been stored. After that it returns the pair's second element.
     */
    public boolean getAhkoCardIsExpanded(){
        boolean isExpanded = false;
        BiRequired<String/*Card Id*/, Boolean/*is Expanded*/> biRequired = ahkoCardIsExpandedLiveData.getValue();
        if(biRequired != null){
            isExpanded = biRequired.getData2();
        }
        return isExpanded;
    }

    public MutableLiveData<Long> getExtendedOutlook() {
        return extendedOutlook;
    }

    /**
     * The default here is EXPANDED, unlike the bottom bar's COLLAPSED.
     */
    public HomepageUIBuilder2.ScrollState getFixPanelScrollviewState(){
        HomepageUIBuilder2.ScrollState result = fixPanelScrollviewState.getValue();
        if(result == null){
            result = HomepageUIBuilder2.ScrollState.EXPANDED;
        }
        return result;
    }

    public LiveData<HomepageUIBuilder2.ScrollState> getFixPanelScrollviewStateLiveData(){
        return fixPanelScrollviewState;
    }

    public LiveData<HKOAnnouncement> getHKOAnnouncementLiveData(){
        return hkoAnnouncementLiveData;
    }

    public LiveData<Integer> getHomepageLowerHeightLiveData(){
        return homepageLowerHeight;
    }

    public LiveData<Integer> getInPageShortcutCountLiveData(){
        return inPageShortcutCount;
    }

    public MutableLiveData<LocalWeatherForecast> getLocalWeatherForecast() {
        return localWeatherForecast;
    }

    /**
     * Uses the same fallback rule as the other card getters: false while no pair is stored.
     */
    public boolean getLocallyFeltEqCardIsExpanded(){
        boolean isExpanded = false;
        BiRequired<String/*Card Id*/, Boolean/*is Expanded*/> biRequired = locallyFeltEqCardOnIsExpandedLiveData.getValue();
        if(biRequired != null){
            isExpanded = biRequired.getData2();
        }
        return isExpanded;
    }

    public boolean getLwfCardIsExpanded(){
        boolean isExpanded = false;
        BiRequired<String/*Card Id*/, Boolean/*is Expanded*/> biRequired = lwfCardOnIsExpandedLiveData.getValue();
        if(biRequired != null){
            isExpanded = biRequired.getData2();
        }
        return isExpanded;
    }

    public boolean getTCCardIsExpanded(){
        boolean isExpanded = false;
        BiRequired<String/*Card Id*/, Boolean/*is Expanded*/> biRequired = tcCardOnIsExpandedLiveData.getValue();
        if(biRequired != null){
            isExpanded = biRequired.getData2();
        }
        return isExpanded;
    }

    public boolean getTsunamiInfoCardIsExpanded(){
        boolean isExpanded = false;
        BiRequired<String/*Card Id*/, Boolean/*is Expanded*/> biRequired = tsunamiInfoCardOnIsExpandedLiveData.getValue();
        if(biRequired != null){
            isExpanded = biRequired.getData2();
        }
        return isExpanded;
    }

    /**
     * Reads the multi-day card's pair and returns false while it is unset.
     */
    public boolean getnDayCardIsExpanded(){
        boolean isExpanded = false;
        BiRequired<String/*Card Id*/, Boolean/*is Expanded*/> biRequired = nDayCardOnIsExpandedLiveData.getValue();
        if(biRequired != null){
            isExpanded = biRequired.getData2();
        }
        return isExpanded;
    }

    public MutableLiveData<NDaysForecast> getnDaysForecast() {
        return nDaysForecast;
    }

    /**
     * Uses setValue, so observers are notified synchronously, and LiveData requires this call on
     * the main thread.
     */
    public void setAHKOBottomBarState(HomepageUIBuilder2.ScrollState ahkoBottomBarState) {
        this.ahkoBottomBarState.setValue(ahkoBottomBarState);
    }

    public void setFixPanelScrollviewState(HomepageUIBuilder2.ScrollState fixPanelScrollviewState) {
        this.fixPanelScrollviewState.setValue(fixPanelScrollviewState);
    }

    /**
     * A null argument clears the value, leaving observers to handle null.
     */
    public void setHomepageLowerHeight(Integer homepageLowerHeight) {
        this.homepageLowerHeight.setValue(homepageLowerHeight);
    }

    public void setInPageShortcutCount(Integer inPageShortcutCount) {
        this.inPageShortcutCount.setValue(inPageShortcutCount);
    }


}
