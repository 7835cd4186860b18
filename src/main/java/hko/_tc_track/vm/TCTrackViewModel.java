/*
 * Shared state for the tropical-cyclone track screen: the selected cyclone code and the TCFront
 * data with its cyclone list. It also holds download-finished flags for the main, GIS, static map
 * and strike probability data, plus mode and map type indices and sets of image cache names. Tab
 * setup, tab update and smooth scrolling are driven by signal values. Values are posted to
 * LiveData fields that observers watch, while the plain getters read the current value and
 * substitute a default when it is null. Lookups of a cyclone by code go through
 * TCTrackUtils.getTC, against either the TCFront list or a list the caller supplies. The setValue
 * calls here must run on the main thread, as LiveData requires.
 */
package hko._tc_track.vm;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import hko._tc_track.TCTrackUtils;
import hko._tc_track.vo.TCDataInterface;
import hko._tc_track.vo.tcfront.TC;
import hko._tc_track.vo.tcfront.TCFront;
import hko.vo.BiRequired;
import hko.vo.Optional;
import hko.vo.TCStrikeProbMapConfig;

import java.util.HashSet;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public final class TCTrackViewModel extends ViewModel {

    public final MutableLiveData<String> selectedTCCode;
    public final MutableLiveData<Integer> scrollBarAnimateMode;
    public final MutableLiveData<TCFront> tcFront;
    public final MutableLiveData<Optional<String>> tcTrackStaticMapIndexFile;
    public final MutableLiveData<TCStrikeProbMapConfig> tcStrikeProbMapConfig;
    public final MutableLiveData<Integer> tcTrackModeIdx;
    public final MutableLiveData<Integer> onManualTcTrackModeChanged;
    public final MutableLiveData<String> onGisTcToggled;
    public final MutableLiveData<Boolean> isTCMainDataDownloaded;
    public final MutableLiveData<Boolean> isTCGISDataDownloaded;
    public final MutableLiveData<Boolean> isTCStaticMapDataDownloaded;
    public final MutableLiveData<Boolean> isTCSPMDataDownloaded;
    public final MutableLiveData<Integer> onMapTypeChanged;
    public final MutableLiveData<HashSet<String>> imgStaticCache;
    public final MutableLiveData<HashSet<String>> imgSpmCache;
    public final MutableLiveData<String> setupTCTabs;
    public final MutableLiveData<String> updateTCTabs;
    public final MutableLiveData<BiRequired<String, Boolean>> smoothScrollTo;
    public final MutableLiveData<Integer> isTCTabsShow;

    /**
     * Only a few values start set: the selected code "NIL", scroll animation mode -1 and the two
     * empty cache sets. The getters fall back to the same "NIL" and -1, so reads agree whether or
     * not a value was ever posted.
     */
    public TCTrackViewModel() {
        selectedTCCode = new MutableLiveData<>("NIL");
        scrollBarAnimateMode = new MutableLiveData<>(-1);
        tcFront = new MutableLiveData<>();
        tcTrackStaticMapIndexFile = new MutableLiveData<>();
        tcStrikeProbMapConfig = new MutableLiveData<>();
        tcTrackModeIdx = new MutableLiveData<>();
        onManualTcTrackModeChanged = new MutableLiveData<>();
        onGisTcToggled = new MutableLiveData<>();
        isTCMainDataDownloaded = new MutableLiveData<>();
        isTCGISDataDownloaded = new MutableLiveData<>();
        isTCStaticMapDataDownloaded = new MutableLiveData<>();
        isTCSPMDataDownloaded = new MutableLiveData<>();
        onMapTypeChanged = new MutableLiveData<>();
        imgStaticCache = new MutableLiveData<>(new HashSet<>());
        imgSpmCache = new MutableLiveData<>(new HashSet<>());
        setupTCTabs = new MutableLiveData<>();
        updateTCTabs = new MutableLiveData<>();
        smoothScrollTo = new MutableLiveData<>();
        isTCTabsShow = new MutableLiveData<>();
    }

    /**
     * Adds the cache name for a cyclone and re-posts the set so observers are notified; a null
     * cyclone is ignored. If no set was held, the new empty set from getImgSpmCache is the one
     * posted, so the entry is kept.
     */
    public void addToImgSpmCache(@Nullable final TC tc) {
        if (null == tc) return;
        final String cacheName = TCTrackUtils.getImgSpmCacheName(tc);
        // The add changes the held set before setValue runs, so any code already holding the set
        // sees the new name before observers are called.
        final HashSet<String> set = getImgSpmCache();
        set.add(cacheName);
        imgSpmCache.setValue(set);
    }

    public HashSet<String> getImgSpmCache() {
        final HashSet<String> v = imgSpmCache.getValue();
        return v == null ? new HashSet<>() : v;
    }

    public MutableLiveData<HashSet<String>> getImgSpmCacheLiveData() {
        return imgSpmCache;
    }

    /**
     * Like getImgSpmCache, this returns the held set itself, so adding to it changes the cache
     * without notifying observers.
     */
    public HashSet<String> getImgStaticCache() {
        final HashSet<String> v = imgStaticCache.getValue();
        return v == null ? new HashSet<>() : v;
    }

    public MutableLiveData<HashSet<String>> getImgStaticCacheLiveData() {
        return imgStaticCache;
    }

    public MutableLiveData<Boolean> getIsTCGISDataDownloadedLiveData() {
        return isTCGISDataDownloaded;
    }

    public MutableLiveData<Boolean> getIsTCMainDataDownloadedLiveData() {
        return isTCMainDataDownloaded;
    }

    public MutableLiveData<Boolean> getIsTCSPMDataDownloadedLiveData() {
        return isTCSPMDataDownloaded;
    }

    public MutableLiveData<Boolean> getIsTCStaticMapDataDownloadedLiveData() {
        return isTCStaticMapDataDownloaded;
    }

    public MutableLiveData<Integer> getIsTCTabsShowLiveData() {
        return isTCTabsShow;
    }

    public MutableLiveData<String> getOnGisTcToggledLiveData() {
        return onGisTcToggled;
    }

    public MutableLiveData<Integer> getOnManualTcTrackModeChangedLiveData() {
        return onManualTcTrackModeChanged;
    }

    public MutableLiveData<Integer> getOnMapTypeChangedLiveData() {
        return onMapTypeChanged;
    }

    public MutableLiveData<Integer> getScrollBarAnimateLiveData() {
        return scrollBarAnimateMode;
    }

    /**
     * Falls back to -1, the constructor's initial value, so an unset mode reads the same as the
     * start state.
     */
    public Integer getScrollBarAnimateMode() {
        final Integer v = scrollBarAnimateMode.getValue();
        return v != null ? v : -1;
    }

    @Nullable
    public <T extends List<E>, E extends TCDataInterface> E getSelectedTC(@NonNull final T list) {
        return TCTrackUtils.getTC(list, getSelectedTCCode());
    }

    @NonNull
    public String getSelectedTCCode() {
        final String v = selectedTCCode.getValue();
        return v == null ? "NIL" : v;
    }

    public MutableLiveData<String> getSelectedTCCodeLiveData() {
        return selectedTCCode;
    }

    public MutableLiveData<String> getSetupTCTabsLiveData() {
        return setupTCTabs;
    }

    public MutableLiveData<BiRequired<String, Boolean>> getSmoothScrollToLiveData() {
        return smoothScrollTo;
    }

    @NonNull
    public TCFront getTCFront() {
        final TCFront v = getTCFrontLiveData().getValue();
        // While no value is posted, each call builds a new TCFront and does not store it, so
        // repeated calls return different instances.
        return v == null ? new TCFront() : v;
    }

    public MutableLiveData<TCFront> getTCFrontLiveData() {
        return tcFront;
    }

    @NonNull
    public List<TC> getTcList() {
        return getTCFront().getTcList();
    }

    public MutableLiveData<TCStrikeProbMapConfig> getTcStrikeProbMapConfig() {
        return tcStrikeProbMapConfig;
    }

    /**
     * tcTrackModeIdx has no initial value, so index 0 is reported until one is posted.
     */
    public int getTcTrackModeIdx() {
        final Integer v = tcTrackModeIdx.getValue();
        return v == null ? 0 : v;
    }

    public MutableLiveData<Integer> getTcTrackModeIdxLiveData() {
        return tcTrackModeIdx;
    }

    @NonNull
    public String getTcTrackStaticMapIndexFile() {
        final Optional<String> v = tcTrackStaticMapIndexFile.getValue();
        // A missing Optional and an Optional with null data both become the empty string.
        // Otherwise surrounding whitespace is trimmed, so " a " becomes "a".
        return StringUtils.trimToEmpty(v == null ? null : v.getData());
    }

    public MutableLiveData<Optional<String>> getTcTrackStaticMapIndexFileLiveData() {
        return tcTrackStaticMapIndexFile;
    }

    public MutableLiveData<String> getUpdateTCTabsLiveData() {
        return updateTCTabs;
    }

    /**
     * True only when the TCFront list has at least one cyclone; when no TCFront is posted, a fresh
     * TCFront's list is checked instead.
     */
    public boolean hasTC() {
        return getTcList().size() > 0;
    }

    public boolean isTCSPMDataDownloaded() {
        final Boolean v = isTCSPMDataDownloaded.getValue();
        return null != v && v;
    }

    public void setupTCTabs(final String hashKey) {
        setupTCTabs.setValue(hashKey);
    }

    /**
     * Packs the target code and the delay flag into one BiRequired, so an observer receives both
     * in a single change.
     */
    public void smoothScrollTo(final String tcCode, final boolean delayMove) {
        smoothScrollTo.setValue(new BiRequired<>(tcCode, delayMove));
    }

    public void updateTCTabs(String tcCode) {
        updateTCTabs.setValue(tcCode);
    }

    /**
     * Overload that searches the TCFront list for an explicit code; getSelectedTC() below does the
     * same with the current selected code.
     */
    @Nullable
    public TC getSelectedTC(@Nullable final String tcCode) {
        return TCTrackUtils.getTC(getTcList(), tcCode);
    }

    @Nullable
    public TC getSelectedTC() {
        return TCTrackUtils.getTC(getTcList(), getSelectedTCCode());
    }
}
