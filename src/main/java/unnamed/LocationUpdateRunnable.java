/*
 * Runs one of two steps for a home page location card, sharing a LocationCardState with the
 * activity. Kind 0 loads data: it resolves the device location, fills the card's Location
 * coordinates and name, then loads current weather, UV index, weather photo and nowcast, and saves
 * them through SettingsStore. Any other kind binds that state into the card view and then sends
 * message 0 to the activity's handler. The weather, photo and nowcastData fields written by kind 0
 * are the ones the binding step reads.
 */
package unnamed;

import android.os.Handler;
import android.view.View;

import common.location.vo.MyHKLocation;

import hk.gov.nordatia.android.maps.model.LatLng;

import hko.homepage.Homepage2Activity;
import hko.homepage_v3.common.model.Location;
import hko.vo.LocspcCurrentWeather;
import hko.vo.WeatherPhoto;
import hko.vo.jsoncontent.JSONLocspcCurrentWeather;

import java.util.Date;

public final class LocationUpdateRunnable implements t5 {

    public final int kind;
    public final LocationCardState state;
    public final Homepage2Activity activity;

    public LocationUpdateRunnable(LocationCardState cardState, Homepage2Activity homepage2Activity, int i) {
        this.kind = i;
        this.state = cardState;
        this.activity = homepage2Activity;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                LocationCardState cardState = this.state;
                String str = cardState.key;
                Location location = cardState.location;
                Homepage2Activity homepage2Activity = this.activity;
                try {
                    // Only the "Current" key takes its name from the device location; other keys
                    // use the card Location's own name in the chosen language.
                    boolean isCurrent = "Current".equals(str);
                    SettingsStore settingsStore = homepage2Activity.userSettings;
                    LocalizedStrings localizedStrings = homepage2Activity.appConfig;
                    HomepageDataLoader precautionRepository = homepage2Activity.precautionRepository;
                    MyHKLocation myHKLocation = (MyHKLocation) homepage2Activity.locationViewModel.locationLiveData.d();
                    // Each step is best effort; a failure only skips that step.
                    try {
                        if (myHKLocation == null) {
                            // Falls back to the location provider when the live data has no value;
                            // a null from it throws on the next line and skips the rest of this
                            // block.
                            myHKLocation = homepage2Activity.locationProvider.getCurrentLocation();
                        }
                        LatLng mapsLatLng = myHKLocation.getMapsLatLng();
                        location.setLatitude(mapsLatLng.latitude);
                        location.setLongitude(mapsLatLng.longitude);
                        String language = settingsStore.getLanguage();
                        String locationName;
                        if (isCurrent) {
                            locationName = myHKLocation.getLocationName(language);
                        } else {
                            locationName = location.getLocationName(language);
                        }
                        // When he4.a(locationName) is true, the outside_hk_default_name_ string is
                        // used instead.
                        if (he4.a(locationName)) {
                            locationName = localizedStrings.get("outside_hk_default_name_");
                        }
                        JSONLocspcCurrentWeather currentWeather = precautionRepository.loadCurrentWeatherAt(mapsLatLng, Boolean.TRUE, locationName);
                        // A null response becomes an empty JSONLocspcCurrentWeather, so the card
                        // still gets a weather object.
                        if (currentWeather == null) {
                            currentWeather = new JSONLocspcCurrentWeather();
                        }
                        cardState.weather = new LocspcCurrentWeather(currentWeather);
                        cardState.weather.setDisplayLocationIcon(myHKLocation);
                        cardState.weather.setLocationName(locationName);
                        precautionRepository.loadUvIndex(cardState.weather);
                        location.setLocationName(locationName, language);
                        String station = currentWeather.getWeatherPhotoObject().getStation();
                        // Saves the photo station under mainAppLocspcWxPhoto before the photo
                        // itself is loaded.
                        settingsStore.prefs.putString("mainAppLocspcWxPhoto", station);
                        cardState.photo = precautionRepository.loadWeatherPhoto(cardState.weather.getPhotoStationId());
                    } catch (Exception ignored) {
                    }
                    // Saving sits outside the first block, so a weather object built before a
                    // later failure there is still stored under the card key.
                    try {
                        LocspcCurrentWeather locspcCurrentWeather = cardState.weather;
                        if (locspcCurrentWeather != null) {
                            settingsStore.saveWeather(str, locspcCurrentWeather.toJson());
                        }
                    } catch (Exception ignored) {
                    }
                    // Saved the same way under the card key; a null photo is skipped.
                    try {
                        WeatherPhoto weatherPhoto = cardState.photo;
                        if (weatherPhoto != null) {
                            settingsStore.savePhoto(str, weatherPhoto.toJson());
                        }
                    } catch (Exception ignored) {
                    }
                    try {
                        // Runs even when the earlier loads failed.
                        HomepageCardHelper.loadExtras(homepage2Activity, cardState);
                    } catch (Exception ignored) {
                    }
                    // Guarded only by the outer catch: if the load throws, nowcastData keeps its
                    // old value, and if it returns null, toJson throws and the save is skipped.
                    cardState.nowcastData = precautionRepository.loadNowcastData(location.createLatLng());
                    // Keyed by the location id, not by the card key used for weather and photo.
                    settingsStore.saveLocation(location.getLocationId(), cardState.nowcastData.toJson());
                } catch (Exception ignored) {
                }
                return;
            }
            default: {
                LocationCardState cardState = this.state;
                View view = cardState.view;
                Homepage2Activity homepage2Activity = this.activity;
                HomepageCardHelper.bindView(homepage2Activity, cardState, view);
                try {
                    // Errors from this bind are swallowed, so applyResult and finishBinding still
                    // run; the current time is passed as the timestamp.
                    homepage2Activity.cardSection.bind(homepage2Activity, cardState.view, cardState.weather, new Date(), false);
                } catch (Exception ignored) {
                }
                cardState.applyResult(homepage2Activity, cardState.nowcastData);
                HomepageCardHelper.finishBinding(homepage2Activity, homepage2Activity.cardSection, cardState);
                // Message 0 goes out only after all binding steps, and only when the activity has
                // a handler.
                Handler handler = homepage2Activity.handler;
                if (handler != null) {
                    handler.sendEmptyMessage(0);
                }
                return;
            }
        }
    }
}
