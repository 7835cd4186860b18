/*
 * Holds the display state of the GIS tropical-cyclone map: whether the map is ready, the upper and
 * lower display flags, several hide toggles, the past cyclone code, a render signal, the current
 * and forecast cyclone lists and a string-to-string track record map. Every value lives in a
 * LiveData that starts unset, so the plain getters supply defaults. Boolean flags read as false,
 * lists and the map come back as new empty instances, and the past code reads as "NIL". Cyclone
 * lookups go through TCTrackUtils.getTC over the current list, and the selected cyclone is found
 * using the code held by a separate TCTrackViewModel.
 */
package hko._tc_track.vm;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

import hko._tc_track.TCTrackUtils;
import hko.vo.TropicalCyclone;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class TCTrackGisViewModel extends TCTrackBaseViewModel {

    public final MutableLiveData<Boolean> isOnMapReady;

    public final MutableLiveData<Boolean> isDisplayUpper;
    public final MutableLiveData<Boolean> isDisplayLower;

    public final MutableLiveData<String> pastTcCode;
    public final MutableLiveData<Boolean> isHideMapDetailObject;
    public final MutableLiveData<Boolean> isHidePotentialTrackArea;
    public final MutableLiveData<Boolean> isHideHKLocation;
    public final MutableLiveData<Boolean> isHideServiceBoundary;
    public final MutableLiveData<Boolean> onTcTrackRendered;
    public final MutableLiveData<ArrayList<TropicalCyclone>> currentTcList;
    public final MutableLiveData<ArrayList<TropicalCyclone>> forecastTCList;
    public final MutableLiveData<HashMap<String, String>> tcTrackRecord;

    /**
     * No LiveData gets an initial value here, so each getter's fallback is what callers see until
     * something is posted.
     */
    public TCTrackGisViewModel() {
        isOnMapReady = new MutableLiveData<>();
        isDisplayUpper = new MutableLiveData<>();
        isDisplayLower = new MutableLiveData<>();
        pastTcCode = new MutableLiveData<>();
        isHideMapDetailObject = new MutableLiveData<>();
        isHidePotentialTrackArea = new MutableLiveData<>();
        isHideHKLocation = new MutableLiveData<>();
        isHideServiceBoundary = new MutableLiveData<>();
        onTcTrackRendered = new MutableLiveData<>();
        currentTcList = new MutableLiveData<>();
        forecastTCList = new MutableLiveData<>();
        tcTrackRecord = new MutableLiveData<>();
    }

    @NonNull
    public List<TropicalCyclone> getCurrentTcList() {
        final List<TropicalCyclone> v = currentTcList.getValue();
        return v == null ? new ArrayList<>() : v;
    }

    @NonNull
    public MutableLiveData<ArrayList<TropicalCyclone>> getCurrentTcListLiveData() {
        return currentTcList;
    }

    @NonNull
    public List<TropicalCyclone> getForecastTCList() {
        final List<TropicalCyclone> v = forecastTCList.getValue();
        return v == null ? new ArrayList<>() : v;
    }

    public MutableLiveData<ArrayList<TropicalCyclone>> getForecastTCListLiveData() {
        return forecastTCList;
    }

    public MutableLiveData<Boolean> getIsDisplayLowerLiveData() {
        return isDisplayLower;
    }

    public MutableLiveData<Boolean> getIsDisplayUpperLiveData() {
        return isDisplayUpper;
    }

    /**
     * Unboxes with a null check, so an unset flag yields false instead of throwing a
     * NullPointerException; the other boolean getters here use the same pattern.
     */
    public boolean getIsHideHKLocation() {
        final Boolean v = isHideHKLocation.getValue();
        return null != v && v;
    }

    public MutableLiveData<Boolean> getIsHideHKLocationLiveData() {
        return isHideHKLocation;
    }

    public boolean getIsHideMapDetailObject() {
        final Boolean v = isHideMapDetailObject.getValue();
        return null != v && v;
    }

    public boolean getIsHidePotentialTrackArea() {
        final Boolean v = isHidePotentialTrackArea.getValue();
        return null != v && v;
    }

    public MutableLiveData<Boolean> getIsHidePotentialTrackAreaLiveData() {
        return isHidePotentialTrackArea;
    }

    public boolean getIsHideServiceBoundary() {
        final Boolean v = isHideServiceBoundary.getValue();
        return null != v && v;
    }

    public MutableLiveData<Boolean> getIsHideServiceBoundaryLiveData() {
        return isHideServiceBoundary;
    }

    /**
     * Unlike the other flag getters, this returns the LiveData itself rather than a boolean,
     * despite its plain getter name.
     */
    public MutableLiveData<Boolean> getIsOnMapReady() {
        return isOnMapReady;
    }

    public MutableLiveData<Boolean> getOnTcTrackRenderedLiveData() {
        return onTcTrackRendered;
    }

    @NonNull
    public String getPastTcCode() {
        final String v = pastTcCode.getValue();
        // pastTcCode starts unset, so "NIL" is returned until a code is posted. This matches the
        // initial selected code in TCTrackViewModel.
        return v == null ? "NIL" : v;
    }

    public MutableLiveData<String> getPastTcCodeLiveData() {
        return pastTcCode;
    }

    /**
     * Reads the selected code from the given TCTrackViewModel and looks it up in this model's
     * current list. The result is annotated nullable, so a caller must handle the case where
     * nothing matches.
     */
    @Nullable
    public TropicalCyclone getSelectedTropicalCyclone(final TCTrackViewModel tcTrackViewModel) {
        return TCTrackUtils.getTC(getCurrentTcList(), tcTrackViewModel.getSelectedTCCode());
    }

    /**
     * Same lookup as above but with an explicit code. It carries no nullability annotation, yet it
     * returns whatever TCTrackUtils.getTC returns.
     */
    public TropicalCyclone getTC(final String tcCode) {
        return TCTrackUtils.getTC(getCurrentTcList(), tcCode);
    }

    @NonNull
    public HashMap<String, String> getTcTrackRecord() {
        // A new empty map returned on null is not stored back, so entries put into it are lost.
        final HashMap<String, String> v = tcTrackRecord.getValue();
        return null == v ? new HashMap<>() : v;
    }

    public MutableLiveData<HashMap<String, String>> getTcTrackRecordLiveData() {
        return tcTrackRecord;
    }

    public boolean isDisplayLower() {
        final Boolean v = isDisplayLower.getValue();
        return null != v && v;
    }

    public boolean isDisplayUpper() {
        final Boolean v = isDisplayUpper.getValue();
        return null != v && v;
    }
}
