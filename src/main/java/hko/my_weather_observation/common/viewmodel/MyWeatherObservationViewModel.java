/*
 * Holds the shared state of the weather observation screens in LiveData fields that views and
 * helpers read and write directly or through the getters and setters. The constructor links
 * sources into MediatorLiveData: changes to the weather, location, date, answers and grid data
 * feed reportFromLiveData, reportWeather also feeds reportFromStepLiveData, and map data, map type
 * and info window manager are each joined with onMapReady by bindToMapReady. Each link is handled
 * by an observer object given this view model and a number. Every setter uses setValue, so it must
 * run on the main thread.
 */
package hko.my_weather_observation.common.viewmodel;

import android.os.Bundle;
import android.os.SystemClock;

import androidx.annotation.NonNull;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.appolica.interactiveinfowindow.InfoWindowManager;
import com.bumptech.glide.signature.ObjectKey;
import com.google.android.gms.maps.model.LatLng;

import common.location.vo.MyLocation;

import datesource.DateSourceObserver;

import hko.my_weather_observation.common.model.CWOSConfig;
import hko.my_weather_observation.common.model.Config;
import hko.my_weather_observation.common.model.ImagePagerItem;
import hko.my_weather_observation.common.model.ReportForm;
import hko.my_weather_observation.common.model.ReportFormStatus;
import hko.my_weather_observation.common.model.WeatherPhenomenon;
import hko.vo.AstroTide;
import hko.vo.Required3;

import mapready.MapReadySourceObserver;
import mapready.MapReadyValueObserver;

import griddata.GridDataSourceObserver;

import java.util.Date;
import java.util.HashMap;

import answers.AnswersSourceObserver;

import locationchange.WeatherPhenomenonStepObserver;

import calleVo.ProtobufMyObsCrowdsourcing$DATA;
import calleVo.ProtobufMyObsCrowdsourcing$MyobsCrowdsourcing;
import calleVo.ProtobufMyObsCrowdsourcing$STATIC_DATA;

import org.apache.commons.lang3.StringUtils;

import bottomsheet.WeatherPhenomenonSourceObserver;

import locationsource.LocationSourceObserver;

public final class MyWeatherObservationViewModel extends ViewModel {
    public final MutableLiveData<ProtobufMyObsCrowdsourcing$MyobsCrowdsourcing> mapData = new MutableLiveData<>();
    public final MutableLiveData<HashMap<String, ProtobufMyObsCrowdsourcing$DATA>> data = new MutableLiveData<>();
    public final MutableLiveData<HashMap<String, ProtobufMyObsCrowdsourcing$STATIC_DATA.STATIC_DATA_RERCORD>> transDeptData = new MutableLiveData<>();
    public final MutableLiveData<HashMap<String, ProtobufMyObsCrowdsourcing$STATIC_DATA.STATIC_DATA_RERCORD>> hkoWxData = new MutableLiveData<>();
    /**
     * Unset until a setKey call; getKey does not fill it in, so until then each getKey call builds
     * a different key.
     */
    public final MutableLiveData<ObjectKey> keyLiveData = new MutableLiveData<>();
    public final MutableLiveData<Config> configLiveData = new MutableLiveData<>();
    public final MutableLiveData<MyLocation> location = new MutableLiveData<>();
    public final MutableLiveData<MyLocation> locationPost = new MutableLiveData<>();
    public final MutableLiveData<Date> datePost = new MutableLiveData<>();
    public final MutableLiveData<String> postId = new MutableLiveData<>();
    public final MutableLiveData<WeatherPhenomenon> reportWeather = new MutableLiveData<>();
    public final MutableLiveData<HashMap<String, HashMap<LatLng, ImagePagerItem>>> pageViewerList = new MutableLiveData<>();
    public final MutableLiveData<Date> date = new MutableLiveData<>();
    // Empty, not unset: no step fills the grid data, and a weather without questions has no answers.
    public final MutableLiveData<HashMap<String, String>> gridDataMap = new MutableLiveData<>(new HashMap<>());
    public final MutableLiveData<Integer[]> answersLiveData = new MutableLiveData<>(new Integer[0]);
    /**
     * Created without a value; updateReportFromStatusLiveData does nothing until something else
     * sets an initial ReportFormStatus here.
     */
    public final MediatorLiveData<ReportFormStatus> reportFromStepLiveData = new MediatorLiveData<>();
    /**
     * Merges five sources added in the constructor; getReportForm falls back to a new ReportForm
     * while this holds no value.
     */
    public final MediatorLiveData<ReportForm> reportFromLiveData = new MediatorLiveData<>();
    public final MutableLiveData<LatLng> latLngPickerLiveData = new MutableLiveData<>();
    public final MutableLiveData<Integer> mapTypeIndexLiveData = new MutableLiveData<>();
    public final MutableLiveData<Required3<LatLng, Bundle, Boolean>> createInfoWindow = new MutableLiveData<>();
    public final MutableLiveData<Boolean> hideInfoWindow = new MutableLiveData<>();
    public final MutableLiveData<InfoWindowManager> infoWindowManager = new MutableLiveData<>();
    public final MutableLiveData<Boolean> onRedDotChanged = new MutableLiveData<>();
    public final MutableLiveData<Boolean> onOptionsChanged = new MutableLiveData<>();
    public final MutableLiveData<Boolean> onUserGuide = new MutableLiveData<>();
    public final MutableLiveData<Boolean> onMapReady = new MutableLiveData<>();
    // The maximum count of quota for a user to upload weather description
    public final MutableLiveData<Integer> maxNormalMemberWXQuota = new MutableLiveData<>(1);
    /**
     * The starting values 1, 2 and 4 match the fallbacks in the matching get...Value methods,
     * which WxCountHelper uses to pick a user's quota.
     */
    public final MutableLiveData<Integer> maxCwosMemberWXQuota = new MutableLiveData<>(2);
    public final MutableLiveData<Integer> maxMetTalentWXQuota = new MutableLiveData<>(4);
    /**
     * Declared as MutableLiveData but built as MediatorLiveData; the constructor adds no source to
     * either of them.
     */
    public final MutableLiveData<CWOSConfig> cwosConfigLiveData = new MediatorLiveData<>();
    public final MutableLiveData<AstroTide> astroTideLiveData = new MediatorLiveData<>();
    /**
     * Filled through bindToMapReady from mapData, mapTypeIndexLiveData and infoWindowManager, each
     * together with onMapReady.
     */
    public final MediatorLiveData<ProtobufMyObsCrowdsourcing$MyobsCrowdsourcing> mapDataOnMapReady = new MediatorLiveData<>();
    public final MediatorLiveData<Integer> mapTypeIndexOnMapReady = new MediatorLiveData<>();
    public final MediatorLiveData<InfoWindowManager> infoWindowManagerOnMapReady = new MediatorLiveData<>();

    /**
     * A MediatorLiveData observes its sources only while it has an active observer of its own, so
     * none of these links run until a screen observes the mediator; reportWeather may feed both
     * mediators because each addSource call is on a different mediator.
     */
    public MyWeatherObservationViewModel() {
        this.reportFromStepLiveData.addSource(
                this.reportWeather,
                new WeatherPhenomenonStepObserver(this, 5)
        );
        this.reportFromLiveData.addSource(
                this.reportWeather,
                new WeatherPhenomenonSourceObserver(this, 4)
        );
        this.reportFromLiveData.addSource(
                this.location,
                new LocationSourceObserver(this, 2)
        );
        this.reportFromLiveData.addSource(
                this.date,
                new DateSourceObserver(this, 2)
        );
        this.reportFromLiveData.addSource(
                this.answersLiveData,
                new AnswersSourceObserver(this, 3)
        );
        this.reportFromLiveData.addSource(
                this.gridDataMap,
                new GridDataSourceObserver(this, 2)
        );
        this.bindToMapReady(this.mapDataOnMapReady, this.mapData);
        this.bindToMapReady(this.mapTypeIndexOnMapReady, this.mapTypeIndexLiveData);
        this.bindToMapReady(this.infoWindowManagerOnMapReady, this.infoWindowManager);
    }

    /**
     * Adds the source and onMapReady to the mediator, each with its own observer. MediatorLiveData
     * rejects a source already added with a different observer, so calling this twice for one
     * mediator throws on onMapReady, while several mediators may still share onMapReady.
     */
    public <T> void bindToMapReady(MediatorLiveData<T> mediatorLiveData, MutableLiveData<T> source) {
        mediatorLiveData.addSource(source, new MapReadySourceObserver(this, mediatorLiveData, 1));
        mediatorLiveData.addSource(this.onMapReady, new MapReadyValueObserver(mediatorLiveData, source, 1));
    }

    public MutableLiveData<Integer[]> getAnswersLiveData() {
        return this.answersLiveData;
    }

    public MutableLiveData<AstroTide> getAstroTideLiveData() {
        return this.astroTideLiveData;
    }

    public MutableLiveData<Config> getConfigLiveData() {
        return this.configLiveData;
    }

    public MutableLiveData<Required3<LatLng, Bundle, Boolean>> getCreateInfoWindow() {
        return this.createInfoWindow;
    }

    public MutableLiveData<CWOSConfig> getCwosConfigLiveData() {
        return this.cwosConfigLiveData;
    }

    @NonNull
    public MutableLiveData<HashMap<String, ProtobufMyObsCrowdsourcing$DATA>> getData() {
        return this.data;
    }

    public MutableLiveData<Date> getDate() {
        return this.date;
    }

    public MutableLiveData<Date> getDatePost() {
        return this.datePost;
    }

    public MutableLiveData<HashMap<String, String>> getGridDataMap() {
        return this.gridDataMap;
    }

    public MutableLiveData<Boolean> getHideInfoWindow() {
        return this.hideInfoWindow;
    }

    @NonNull
    public MutableLiveData<HashMap<String, ProtobufMyObsCrowdsourcing$STATIC_DATA.STATIC_DATA_RERCORD>> getHkoWxData() {
        return this.hkoWxData;
    }

    public MutableLiveData<InfoWindowManager> getInfoWindowManager() {
        return this.infoWindowManager;
    }

    @NonNull
    public ObjectKey getKey() {
        ObjectKey cur = this.keyLiveData.getValue();
        // With no stored key, builds one from milliseconds since boot without storing it, so two
        // calls a millisecond apart return different keys; after setKey the stored key is returned
        // every time.
        return cur == null ? new ObjectKey(String.valueOf(SystemClock.elapsedRealtime())) : cur;
    }

    @NonNull
    public MutableLiveData<ObjectKey> getKeyLiveData() {
        return this.keyLiveData;
    }

    public MutableLiveData<LatLng> getLatLngPickerLiveData() {
        return this.latLngPickerLiveData;
    }

    public MutableLiveData<MyLocation> getLocation() {
        return this.location;
    }

    public MutableLiveData<MyLocation> getLocationPost() {
        return this.locationPost;
    }

    @NonNull
    public MutableLiveData<ProtobufMyObsCrowdsourcing$MyobsCrowdsourcing> getMapData() {
        return this.mapData;
    }

    public MutableLiveData<Integer> getMapTypeIndexLiveData() {
        return this.mapTypeIndexLiveData;
    }

    public MutableLiveData<Integer> getMaxCwosMemberWXQuota() {
        return this.maxCwosMemberWXQuota;
    }

    public int getMaxCwosMemberWXQuotaValue() {
        Integer cur = this.maxCwosMemberWXQuota.getValue();
        // Falls back to 2 only when the value has been set to null, since the field starts at 2.
        return cur != null ? cur : 2;
    }

    public MutableLiveData<Integer> getMaxMetTalentWXQuota() {
        return this.maxMetTalentWXQuota;
    }

    public int getMaxMetTalentWXQuotaValue() {
        Integer cur = this.maxMetTalentWXQuota.getValue();
        // Null falls back to 4, the field's starting value.
        return cur != null ? cur : 4;
    }

    public MutableLiveData<Integer> getMaxNormalMemberWXQuota() {
        return this.maxNormalMemberWXQuota;
    }

    public int getMaxNormalMemberWXQuotaValue() {
        Integer cur = this.maxNormalMemberWXQuota.getValue();
        // Null falls back to 1; WxCountHelper.reset also caps the submitted count at this value.
        return cur != null ? cur : 1;
    }

    public MutableLiveData<Boolean> getOnOptionsChanged() {
        return this.onOptionsChanged;
    }

    public MutableLiveData<Boolean> getOnRedDotChanged() {
        return this.onRedDotChanged;
    }

    public MutableLiveData<Boolean> getOnUserGuide() {
        return this.onUserGuide;
    }

    public MutableLiveData<HashMap<String, HashMap<LatLng, ImagePagerItem>>> getPageViewerList() {
        return this.pageViewerList;
    }

    public String getPhoneNumber() {
        CWOSConfig cwosConfig = this.cwosConfigLiveData.getValue();
        // Returns "" when no CWOSConfig is set, and trimToEmpty turns a null number into "" and
        // strips whitespace around it.
        return cwosConfig != null ? StringUtils.trimToEmpty(cwosConfig.getPhoneNumber()) : "";
    }

    public MutableLiveData<String> getPostId() {
        return this.postId;
    }

    public ReportForm getReportForm() {
        ReportForm val = this.reportFromLiveData.getValue();
        // The fallback form is not stored in reportFromLiveData, so changes made to it reach no
        // observer.
        return val != null ? val : new ReportForm();
    }

    public MediatorLiveData<ReportForm> getReportFromLiveData() {
        return this.reportFromLiveData;
    }

    public MutableLiveData<ReportFormStatus> getReportFromStatusLiveData() {
        return this.reportFromStepLiveData;
    }

    public MutableLiveData<WeatherPhenomenon> getReportWeather() {
        return this.reportWeather;
    }

    @NonNull
    public MutableLiveData<HashMap<String, ProtobufMyObsCrowdsourcing$STATIC_DATA.STATIC_DATA_RERCORD>> getTransDeptData() {
        return this.transDeptData;
    }

    public boolean isMapReady() {
        Boolean val = this.onMapReady.getValue();
        // An unset onMapReady counts as not ready.
        return val != null && val;
    }

    public void setData(HashMap<String, ProtobufMyObsCrowdsourcing$DATA> data) {
        // Replaces the whole map; observers are notified even when the same map instance is set
        // again.
        this.data.setValue(data);
    }

    public void setDate(Date date) {
        this.date.setValue(date);
    }

    public void setDatePost(Date date) {
        this.datePost.setValue(date);
    }

    public void setHkoWxData(HashMap<String, ProtobufMyObsCrowdsourcing$STATIC_DATA.STATIC_DATA_RERCORD> hkoWxData) {
        this.hkoWxData.setValue(hkoWxData);
    }

    public void setKey() {
        // The key text is the current milliseconds since boot, so each call yields a new key
        // unless two fall in the same millisecond.
        this.keyLiveData.setValue(new ObjectKey(String.valueOf(SystemClock.elapsedRealtime())));
    }

    public void setKey(ObjectKey key) {
        this.keyLiveData.setValue(key);
    }

    public void setLocation(MyLocation location) {
        this.location.setValue(location);
    }

    public void setLocationPost(MyLocation location) {
        this.locationPost.setValue(location);
    }

    public void setPostId(String postId) {
        this.postId.setValue(postId);
    }

    public void setTranDeptData(HashMap<String, ProtobufMyObsCrowdsourcing$STATIC_DATA.STATIC_DATA_RERCORD> transDeptData) {
        this.transDeptData.setValue(transDeptData);
    }

    public void updateReportFromStatusLiveData(ReportFormStatus.Step step) {
        ReportFormStatus cur = this.reportFromStepLiveData.getValue();
        // Does nothing while no status is set; otherwise changes the current object in place and
        // sets the same instance again so observers are notified.
        if (cur != null) {
            cur.setFromStep(step);
            this.reportFromStepLiveData.setValue(cur);
        }
    }
}
