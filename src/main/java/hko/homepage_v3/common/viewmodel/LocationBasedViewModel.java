/*
 * Holds the LiveData for one location page: the chosen location, its weather photo, local current
 * weather, ARWF data and nowcast data. locationNameSource is a MediatorLiveData fed by two
 * sources, locationSource and langSource, so a change to either one runs the observer registered
 * for it. Both observers are handed this view model. langSource is itself a MediatorLiveData but
 * is only used here as a source.
 */
package hko.homepage_v3.common.viewmodel;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import common.location.vo.MyLocation;

import hko.homepage_v3.arwf.common.model.ARWFData;
import hko.nowcast.vo.NowcastData;
import hko.vo.LocspcCurrentWeather;
import hko.vo.WeatherPhoto;

import m7.LocationChangeObserver;

import p7.LangObserver;

public class LocationBasedViewModel extends ViewModel {

    public final MutableLiveData<MyLocation> locationSource;

    public final MutableLiveData<WeatherPhoto> weatherPhotoLiveSource;

    public final MutableLiveData<LocspcCurrentWeather> locspcCurrentWeatherSource;

    public final MutableLiveData<ARWFData> arwfDataSource;

    public final MutableLiveData<NowcastData> nowcastDataSource;

    public final MediatorLiveData<String> locationNameSource;

    public final MediatorLiveData<String> langSource;

    public LocationBasedViewModel() {
        locationSource = new MutableLiveData<>();
        weatherPhotoLiveSource = new MutableLiveData<>();
        locspcCurrentWeatherSource = new MutableLiveData<>();
        arwfDataSource = new MutableLiveData<>();
        nowcastDataSource = new MutableLiveData<>();
        locationNameSource = new MediatorLiveData<>();
        langSource = new MediatorLiveData<>();
        // MediatorLiveData delivers values from these sources only while locationNameSource itself
        // has an active observer, so nothing runs until something observes the location name.
        locationNameSource.addSource(locationSource, new LocationChangeObserver(this, 1));
        locationNameSource.addSource(langSource, new LangObserver(this, 0));
    }
}
