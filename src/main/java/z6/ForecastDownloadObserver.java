/*
 * Each non-null time value starts one background job. The job downloads the local forecast and the
 * multi-day JSON through the download helper and posts the parsed results to the homepage view
 * model. It then fetches three extended-outlook images into internal storage and finally posts the
 * current time as the outlook's update stamp. The job is added to the fragment's
 * onViewCreatedDisposable, so it is disposed along with the fragment's other view subscriptions.
 */
package z6;

import androidx.lifecycle.Observer;

import common.StorageHelper;

import hko.homepage_v3.bottomsheet.fragment.ContainerFragment;
import hko.homepage_v3.bottomsheet.fragment.ExtendedOutlookFragment;
import hko.multidaysforecast.MultipleDaysForecastParser;
import hko.vo.LocalWeatherForecast;

import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;

/**
 * Observer of the download time (kind 2): on each refresh of the homepage, downloads the bottom sheet's local
 * weather forecast, nine-day forecast and extended outlook images (kept in the preferences and the app's
 * storage) and publishes them to its three sections, on an io thread.
 */
public final class ForecastDownloadObserver implements Observer<Long> {
    public final ContainerFragment fragment;
    public final int kind;

    public ForecastDownloadObserver(ContainerFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onChanged(Long value) {
        if (value == null) return;
        // The language is read once, on the observing thread, and lower-cased because it fills the
        // [lang] placeholder of each image url.
        final String lang = fragment.prefControl.getLanguage().toLowerCase();
        fragment.onViewCreatedDisposable.add(Completable.fromAction(() -> {
            // If either download or either parse below throws, the rest of the job is skipped,
            // including the images, and the empty error handler swallows the error.
            fragment.downloadHelper.downloadLocalWeatherForecast();
            fragment.downloadHelper.downloadMultipleDaysForecastJSON();
            // These read back the strings the downloads above stored; postValue is used because
            // the job runs off the main thread.
            fragment.homepageViewModel.localWeatherForecastSource.postValue(new LocalWeatherForecast(fragment.prefControl.getLocalWeatherForecastDownLoadString()));
            fragment.homepageViewModel.nDaysForecastSource.postValue(MultipleDaysForecastParser.parseMultiDaysForecastJSON(fragment.context, fragment.prefControl.getNDaysDownloadString()));
            String[][] images = {
                    {"extended_outlook_max_temp_image_link", ExtendedOutlookFragment.CHANCE_TMAX_FILENAME},
                    {"extended_outlook_min_temp_image_link", ExtendedOutlookFragment.CHANCE_TMIN_FILENAME},
                    {"extended_outlook_mslp_image_link", ExtendedOutlookFragment.CHANCE_MSLP_FILENAME}};
            for (String[] image : images) {
                // Each image is tried on its own, so a missing resource string or a failed
                // download skips only that image, and the outlook time is still posted afterwards.
                try {
                    String url = fragment.localResReader.getResStrIgnoreLang(image[0]).replace("[lang]", lang);
                    fragment.downloadData.downloadImg(url, StorageHelper.getInternalFile(fragment.context, ExtendedOutlookFragment.FOLDER, image[1]));
                } catch (Exception e) {
                }
            }
            fragment.homepageViewModel.extendedOutlookSource.postValue(System.currentTimeMillis());
        }).subscribeOn(Schedulers.io()).subscribe(() -> {}, throwable -> {}));
    }
}
