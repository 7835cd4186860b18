/*
 * Base fragment that fetches weather for a location, stores it on disk and in settings under a
 * key, and republishes it through a CacheViewModel. onViewCreated fills the three view-model
 * fields: the weather one from the activity scope, and the photo and cache ones from this
 * fragment. It also observes location and warning data while the view lives. Until it runs,
 * cacheViewModel is null and the caching methods post nothing. cacheWeatherForLocation loads
 * current weather, then the ARWF forecast, nowcast and weather photo, saving and posting each, and
 * restoreCachedData reads that key's copies back. Each step swallows its own exceptions, so one
 * failing source does not stop the rest.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import common.location.vo.MyHKLocation;
import common.location.vo.MyLatLng;

import hk.gov.nordatia.android.maps.model.LatLng;

import hko.homepage_v3.arwf.common.model.ARWFData;
import hko.nowcast.vo.NowcastData;
import hko.vo.LocspcCurrentWeather;
import hko.vo.WeatherPhoto;
import hko.vo.jsoncontent.JSONLocspcCurrentWeather;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Locale;

public abstract class WeatherCacheFragment extends BaseFragment2
{
    // ViewModels
    public LocationWrapperViewModel weatherViewModel = null;
    public PhotoViewModel photoViewModel = null;
    public CacheViewModel cacheViewModel = null;

    public WeatherRepository weatherRepository;
    public AppSettings settings;
    public HttpClientHelper httpClient;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        com.bumptech.glide.a.e(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        HostActivity activity = requireActivity();
        ModelStore activityStore = activity.getViewModelStore();
        ModelFactory activityFactory = activity.getDefaultViewModelProviderFactory();
        // The provider sits on the activity's store, so every fragment of this activity gets the
        // same LocationWrapperViewModel instance.
        ModelExtras activityExtras = CoreHelpers.creationExtrasFor(activity, activityStore, activityFactory);
        ModelProvider activityProvider = new ModelProvider(activityStore, activityFactory, activityExtras);
        ClassReference weatherViewModelClass = ClassReferences.get(LocationWrapperViewModel.class);
        String weatherViewModelName = weatherViewModelClass.getQualifiedName();
        if (weatherViewModelName != null) {
            // The key matches the default key that ViewModelProvider.get(Class) uses, so this
            // shares instances with code that asks without a key.
            this.weatherViewModel = (LocationWrapperViewModel) activityProvider.get(weatherViewModelClass,
                    "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(weatherViewModelName));
            // The photo and cache view models live in this fragment's own store, so they last as
            // long as the fragment.
            ModelProvider photoProvider = new ModelProvider(
                    this.getViewModelStore(),
                    this.getDefaultViewModelProviderFactory(),
                    this.getDefaultViewModelCreationExtras());
            ClassReference photoViewModelClass = ClassReferences.get(PhotoViewModel.class);
            String photoViewModelName = photoViewModelClass.getQualifiedName();
            if (photoViewModelName != null) {
                this.photoViewModel = (PhotoViewModel) photoProvider.get(photoViewModelClass,
                        "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(photoViewModelName));
                ModelProvider cacheProvider = new ModelProvider(
                        this.getViewModelStore(),
                        this.getDefaultViewModelProviderFactory(),
                        this.getDefaultViewModelCreationExtras());
                ClassReference cacheViewModelClass = ClassReferences.get(CacheViewModel.class);
                String cacheViewModelName = cacheViewModelClass.getQualifiedName();
                if (cacheViewModelName != null) {
                    this.cacheViewModel = (CacheViewModel) cacheProvider.get(cacheViewModelClass,
                            "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(cacheViewModelName));
                    // Both observers are bound to the view lifecycle and stop when the view is
                    // destroyed; WeatherCacheObserver gets tag 0 for locationData and tag 1 for
                    // warningData.
                    this.weatherViewModel.locationData.observe(this.getViewLifecycleOwner(), new WeatherCacheObserver(this, 0));
                    this.weatherViewModel.warningData.observe(this.getViewLifecycleOwner(), new WeatherCacheObserver(this, 1));
                    return;
                }
                // getQualifiedName is null for local or anonymous classes, which have no usable
                // default key.
                ErrorHelper.fail("Local and anonymous classes can not be ViewModels");
                return;
            }
            ErrorHelper.fail("Local and anonymous classes can not be ViewModels");
            return;
        }
        ErrorHelper.fail("Local and anonymous classes can not be ViewModels");
    }

    /**
     * Returns the homepage folder under the cache root, or its child named str when str is not
     * empty; for example, "Current" gives homepage/Current.
     */
    public final FileHandle getCacheDir(String str) {
        Context context = this.context;
        File file = AppStorage.getInstance().getCacheRoot(context);
        FileHandle localStorage = new FileHandle(new File(file, "homepage"));
        return TextHelper.isNotEmpty(str) ? localStorage.child(str) : localStorage;
    }

    /**
     * The photo path is homepage/<str>/weather_photo/<id>.<extension of the URL>; with no photo
     * URL this returns null, which callers must handle.
     */
    public final FileHandle getPhotoCacheDir(String str, WeatherPhoto photo) {
        if (TextHelper.isNotEmpty(photo.getUrl())) {
            if ("Current".equals(str)) {
                str = "Current";
            }
            return getCacheDir(str).child("weather_photo").child(photo.getId() + "." + UrlUtils.getExtension(photo.getUrl()));
        }
        return null;
    }

    /**
     * Each of the four sources restores in its own try, so a missing file or preference skips only
     * that one. The ARWF step reads the same arwf/data.json that cacheWeatherForLocation writes
     * under getCacheDir.
     */
    public final void restoreCachedData(String str) {
        try {
            FileHandle main_filehandle = getCacheDir(str);
            this.cacheViewModel.arwfData.postValue(ARWFData.create(main_filehandle.child("arwf/data.json").readString(), false));
        } catch (Exception e) {
        }
        try {
            String weather_photo_key = settingsStore.preferences.getString("weather_photo_prefix" + str, null);
            // postValue hands the value to observers on the main thread, so this method may run on
            // a background thread.
            this.cacheViewModel.weatherPhoto.postValue(WeatherPhoto.fromJson(weather_photo_key));
        } catch (Exception e) {
        }
        try {
            String local_weather_data_key = settingsStore.preferences.getString("locspc_current_weather_prefix" + str, null);
            this.cacheViewModel.currentWeather.postValue(LocspcCurrentWeather.getInstance(local_weather_data_key));
        } catch (Exception e) {
        }
        try {
            String nowcast_data_key = settingsStore.preferences.getString("nowcast_data_prefix_" + str, null);
            this.cacheViewModel.nowcastData.postValue(NowcastData.getInstance(nowcast_data_key));
        } catch (Exception e) {
        }
    }

    /**
     * Returns true only when a LocspcCurrentWeather object was built; failures in the ARWF,
     * nowcast and photo steps do not change the result. s is the key for the files and saved
     * settings, and every part that loads is both saved and posted.
     */
    public final boolean cacheWeatherForLocation(MyHKLocation location, final String s) {
        boolean has_caught = false;
        LocspcCurrentWeather localWeather = null;
        ARWFData arwfData = null;
        BaseModel baseModel = null;
        String name = null;
        try {
            final String language = settingsStore.getLanguage();
            try {
                JSONLocspcCurrentWeather jsonLocalWeather;
                name = location.getLocationName(language);
                // An empty localized name falls back to the outside_hk_default_name_ string.
                if (TextHelper.isEmpty(name)) {
                    name = localizedStrings.getString("outside_hk_default_name_");
                }
                MyLatLng latLng = location.getLatLng();
                jsonLocalWeather = this.weatherRepository.loadLocspcCurrentWeather(
                        new LatLng(latLng.latitude, latLng.longitude), Boolean.TRUE, name);
                // A null response is replaced by an empty JSON object, so localWeather is still
                // built and the method still returns true.
                if (jsonLocalWeather == null) {
                    jsonLocalWeather = new JSONLocspcCurrentWeather();
                }
                localWeather = new LocspcCurrentWeather(jsonLocalWeather);
                try {
                    // If the UV index load throws, setLocationName is skipped too, and the
                    // location name stays unset.
                    this.weatherRepository.loadUvIndex(localWeather);
                    localWeather.setLocationName(name);
                } catch (Exception exception) { }
            } catch (Exception exception2) { }
            try {
                // The forecast fetch needs localWeather for its default station id, which fills
                // the arwf_data_link pattern; the result is written to disk before it is posted.
                if (localWeather != null
                        && (arwfData = ARWFData.create(
                                this.httpClient.fetchTextCached(String.format(localizedStrings.config.get("arwf_data_link"), localWeather.getOcfDefaultStationId()), true), true)) != null) {
                    getCacheDir(s).child("arwf/data.json").writeString(arwfData.toJson());
                    this.cacheViewModel.arwfData.postValue(arwfData);
                }
            } catch (Exception arwfException) {  }
            boolean needWeatherForecast = arwfData != null;
            if (needWeatherForecast) {
                try {
                    // Today's date, as an eight-digit yyyyMMdd string in AppTimeZones.DEFAULT, is
                    // compared with each forecastDate, and the first match supplies the chance of
                    // rain.
                    final String forecastDate = new SimpleDateFormat("yyyyMMdd", Locale.ENGLISH) {{
                        this.setTimeZone(AppTimeZones.DEFAULT);
                    }}.format(settingsStore.getCurrentDate());
                    for (ARWFData.DailyForecast d : arwfData.dailyForecast) {
                        if (d.forecastDate != null && d.forecastDate.contentEquals(forecastDate)) {
                            localWeather.setChanceOfRain(d.forecastChanceOfRain);
                            break;
                        }
                    }
                } catch (Exception exception) {}
            }
            // Because this save runs after the forecast step, the stored and posted current
            // weather already carry the chance of rain; moving it earlier would drop it.
            try {
                if (localWeather != null){
                    settingsStore.saveLocspcCurrentWeather(s, localWeather.toJson());
                    this.cacheViewModel.currentWeather.postValue(localWeather);
                }
            } catch (Exception e) { }
            try {
                // Nowcast loads from the coordinates alone, even when current weather failed; a
                // null result throws on toJson and is skipped.
                baseModel = this.weatherRepository.loadNowcastData(location.getLatLng());
                settingsStore.saveNowcastData(s, baseModel.toJson());
                this.cacheViewModel.nowcastData.postValue(baseModel);
            } catch (Exception e) { }
            try {
                if (localWeather != null) {
                    WeatherPhoto photo = this.weatherRepository.loadWeatherPhoto(localWeather.getPhotoStationId());
                    FileHandle photoFile = this.getPhotoCacheDir(s, photo);
                    if (photoFile != null && TextHelper.isNotEmpty(photo.getUrl())) {
                        // A failed download throws out of this try, so the photo is then neither
                        // saved nor posted.
                        this.httpClient.downloadToFile(photo.getUrl(), photoFile.file, true);
                    }
                    settingsStore.saveWeatherPhoto(s, photo.toJson());
                    this.cacheViewModel.weatherPhoto.postValue(photo);
                }
            } catch (Exception e) { }
        } catch (Exception status) { }
        if (localWeather != null) {
            has_caught = true;
        }
        return has_caught;
    }
}
