/*
 * Fetches, caches and reloads weather for one location per homepage page. downloadWxInfo downloads
 * current weather, UV, a daily forecast and a weather photo, and writes them to a per-location
 * folder in internal cache and to prefControl. load reads the same stores back and posts them to
 * LocationBasedViewModel's LiveData. onViewCreated creates the view models that load and the
 * language observer use, so it must run before them. Subclasses supply the location id through
 * getLocationId.
 */
package hko.homepage_v3.common.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.google.android.gms.maps.model.LatLng;

import common.DownloadHelper;
import common.StorageHelper;

import hko.CalleVo_v1_0.DownloadData;
import hko.CalleVo_v1_0.CalleVoBaseFragment;
import hko.homepage_v3.arwf.common.model.ARWFData;
import hko.homepage_v3.common.viewmodel.HomepageActivityViewModel;
import hko.homepage_v3.common.viewmodel.LocationBasedViewModel;
import hko.homepage_v3.localweather.viewmodel.LocalWeatherViewModel;
import hko.vo.LocspcCurrentWeather;
import hko.vo.Path;
import hko.vo.WeatherPhoto;
import hko.vo.jsoncontent.JSONLocspcCurrentWeather;

import io.reactivex.disposables.CompositeDisposable;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import javax.inject.Inject;


import org.apache.commons.io.FilenameUtils;
import org.apache.commons.lang3.StringUtils;

public abstract class HomepageFragment extends CalleVoBaseFragment {
    /**
     * The path is relative to a location's folder, giving homepage/<locId>/arwf/data.json under
     * internal cache.
     */
    public static final String ARWF_FILE_PATH = "arwf/data.json";
    @Inject
    public DownloadHelper downloadHelper;
    @Inject
    public DownloadData downloadData;
    @Inject
    public CompositeDisposable onCreateHiltDisposable;
    public LocalWeatherViewModel viewModel;
    public HomepageActivityViewModel activityViewModel;
    public LocationBasedViewModel locBasedViewModel;
    public abstract String getLocationId();
    public RequestManager requestManager;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Glide requests made through this manager follow this fragment's lifecycle.
        requestManager = Glide.with(this);
    }

    /**
     * Runs the stages in order, each in its own try, so one failing stage does not stop the later
     * ones; every later stage checks for or uses the weather from the first. Returns true only
     * when current weather was obtained, even if the forecast or photo stages fail.
     */
    public boolean downloadWxInfo(@NonNull LatLng latLng, @NonNull String locationName, @NonNull String locId) {
        LocspcCurrentWeather weather = null;
        ARWFData arwfData = null;
        try {
            // An empty name falls back to a localized default before it is sent with the request
            // and stored on the result.
            if(StringUtils.isEmpty(locationName)) {
                locationName = localResReader.getResString("outside_hk_default_name_");
            }
            JSONLocspcCurrentWeather currentWeather = downloadHelper.downloadAWSWeather(latLng, true, locationName);
            weather = currentWeather == null ? null : new LocspcCurrentWeather(currentWeather);
            downloadHelper.downloadUV(weather);
            // If the download returned null, this line throws, weather stays null and every later
            // stage skips. If the UV call throws instead, weather is kept but without the location
            // name.
            weather.setLocationName(locationName);

        }catch (Exception e){}

        try{
            //download arwf
            if (weather != null) {
                    // The forecast URL template is filled with the weather's default forecast
                    // station id.
                    String url = String.format(localResReader.getResStrIgnoreLang("arwf_data_link"), weather.getOcfDefaultStationId());
                    arwfData = ARWFData.getInstance(downloadData.downloadText(url), true);
            }
            if(arwfData != null) {
                // Only a parsed forecast is written, so a failed download leaves the previously
                // cached file for load to read.
                Path arwfFilePath = getFilePath(locId).getPath(ARWF_FILE_PATH);
                arwfFilePath.saveJson(arwfData.toJson());
            }
        }catch (Exception e){}

        try{
            if (arwfData != null) {
                // Formats today as yyyyMMdd with an English locale and copies the chance of rain
                // from the first daily forecast with that exact date. No match leaves it unset.
                Date hkoDate = prefControl.getHKODate();
                String strDate = new SimpleDateFormat("yyyyMMdd", Locale.ENGLISH).format(hkoDate);
                for (ARWFData.DailyForecast dailyForecast : arwfData.getDailyForecast()) {
                    if (dailyForecast.getForecastDate() != null && dailyForecast.getForecastDate().contentEquals(strDate)) {
                        weather.setChanceOfRain(dailyForecast.getForecastChanceOfRain());
                        break;
                    }
                }

            }
        } catch (Exception e) {}

        try {
            // Saved only after the chance of rain is merged in, so the stored JSON includes it.
            if(weather != null)
                prefControl.setLocspcCurrentWeather(locId, weather.toJson());
        }catch (Exception e){}

        //download weather photo
        try{
            if (weather != null){
                // Fetches the photo for the weather's photo station, stores the image at the path
                // from getWeatherPhotoPath, then saves the metadata. If the image download throws,
                // the metadata is not saved.
                WeatherPhoto weatherPhoto = downloadHelper.downloadWeatherPhotoData(weather.getPhotoStationId());
                Path file = getWeatherPhotoPath(locId, weatherPhoto);
                if (file != null) {
                    downloadData.downloadImg(weatherPhoto.getUrl(), file.getFile());
                }
                prefControl.setWeatherPhoto(locId, weatherPhoto.toJson());
            }
        } catch (Exception e) {}

        return weather != null;
    }

    @Nullable
    public Path getWeatherPhotoPath(@NonNull String locId, @NonNull WeatherPhoto weatherPhoto) {
        String id = "Current".equals(locId) ? "Current" : locId;
        // The file name is the photo id plus the URL's extension; for example, id 12 with a URL
        // ending in .jpg gives 12.jpg in homepage/<locId>/weather_photo.
        String imgName = weatherPhoto.getId() + "." + FilenameUtils.getExtension(weatherPhoto.getUrl());

        return getFilePath(id).getPath("weather_photo").getPath(imgName);
    }

    @NonNull
    public Path getFilePath(@NonNull String locId) {
        return getFilePath(context, locId);
    }


    @NonNull
    public static Path getFilePath(@NonNull Context context, @NonNull String locId) {
        Path cachePath = getFilePath(context);
        // An empty locId returns the shared homepage folder itself, not a subfolder.
        if(StringUtils.isNotEmpty(locId)) {
            return cachePath.getPath(locId);
        }
        return cachePath;
    }

    @NonNull
    public static Path getFilePath(@NonNull Context context) {
        // All homepage data lives under a homepage folder in internal cache storage.
        Path cachePath = StorageHelper.getInternalCachePath(context);
        return cachePath.getPath("homepage");
    }
    /**
     * Reads back the three items that downloadWxInfo stores, each in its own try, so a missing or
     * unreadable item still lets the others post. postValue delivers on the main thread, so this
     * can be called from a background thread.
     */
    public void load(@NonNull String locId) {
        // load arwf
        try {
            ARWFData arwfData = null;
            Path arwfFilePath = getFilePath(locId).getPath(ARWF_FILE_PATH);
            String strArwfData = arwfFilePath.loadJson();
            arwfData = ARWFData.getInstance(strArwfData, false);
            locBasedViewModel.arwfDataSource.postValue(arwfData);
        }catch (Exception e){}

        //load weather photo
        try{
            WeatherPhoto weatherPhoto = WeatherPhoto.fromJson(prefControl.getWeatherPhotoString(locId));
            locBasedViewModel.weatherPhotoLiveSource.postValue(weatherPhoto);
        }catch(Exception e){}


        //load cwr
        try {
            LocspcCurrentWeather weather = LocspcCurrentWeather.getInstance(prefControl.getLocspcCurrentWeather(locId));
            locBasedViewModel.locspcCurrentWeatherSource.postValue(weather);
        }catch (Exception e){}
    }

    @NonNull
    public String getLang() {
        // Tries the activity view model first, then the stored preference, then "en", so the
        // result is never empty; lookup errors are swallowed.
        String lang = StringUtils.EMPTY;
        try {
            if(activityViewModel != null)
                lang = activityViewModel.langSource.getValue();
        } catch (Exception e) {}
        try{
            if(StringUtils.isEmpty(lang)){
                lang = prefControl.getLanguage();
            }
        }  catch (Exception e) {}
        if(StringUtils.isEmpty(lang)) {
            lang = "en";
        }
        return lang;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Language is shared at activity scope, while the two weather view models are scoped to
        // this fragment, so each page keeps its own data.
        activityViewModel = new ViewModelProvider(requireActivity()).get(HomepageActivityViewModel.class);
        viewModel = new ViewModelProvider(this).get(LocalWeatherViewModel.class);
        locBasedViewModel = new ViewModelProvider(this).get(LocationBasedViewModel.class);

        // On a language change, posts the new language and reposts the current weather unchanged
        // so its observers redraw. Nothing happens until weather has been loaded.
        activityViewModel.langSource.observe(getViewLifecycleOwner(), lang -> {
                try {
                    if (locBasedViewModel != null && locBasedViewModel.locspcCurrentWeatherSource.getValue() != null) {
                        LocspcCurrentWeather weather = locBasedViewModel.locspcCurrentWeatherSource.getValue();
                        viewModel.lang.postValue(lang);
                        locBasedViewModel.locspcCurrentWeatherSource.postValue(weather);
                    }
                }catch (Exception e){}
        });
    }

}
