/*
 * Static helpers that load a homepage page's background weather photo and its OCF chart.
 * downloadUpdateWeatherPhoto works on an RxJava io thread. It downloads the photo only when the
 * activity reports the URL's cache key expired, then scales it and caches it under a path keyed by
 * the photo id. Otherwise it falls back to the cached copy, and it sets the result on the photo
 * view on the main thread. downloadOCF fetches the chart image named from the page's default
 * station id, and updateOCF later has HomepageUIBuilder2 build the OCF card from that id. Each
 * method returns quietly when its view or the page's current weather result is missing.
 */
package hko.homepage;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import hko.CalleVo_v1_0.downloadData;
import common.MyLog;
import common.preference.PreferenceControl;
import common.StorageHelper;
import common.image.BitmapUtils;

import hko.CalleVo_v1_0.R;
import hko.vo.LocspcCurrentWeather;
import hko.vo.Path;
import hko.vo.WeatherPhoto;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

import org.apache.commons.lang3.StringUtils;

public final class HomepageUtils {

    /**
     * Returns without work when the view, the current weather result or a background with a
     * non-empty id is missing, because the cache path needs that id. The subscription is added to
     * the activity's composite disposable so the activity can dispose of it.
     */
    public static void downloadUpdateWeatherPhoto(@NonNull final Homepage2Activity activity, @NonNull final HomepagePage page, @Nullable final View v) {
        if (v == null) {
            return;
        }
        final LocspcCurrentWeather currentWeather = page.getCurrentWeatherResult();
        if (currentWeather == null) {
            return;
        }
        final WeatherPhoto weatherPhoto = page.getBackground();
        if (weatherPhoto == null || StringUtils.isEmpty(weatherPhoto.getId())) {
            return;
        }

        final ImageView photoView = (ImageView) v.findViewById(R.id.photo_bg);

        // The cache location sits in the internal cache folder "main_page_wx_photo" and is keyed
        // by the photo id, so each photo id has its own cached bitmap.
        final Path cachePath = StorageHelper.getInternalCachePath(activity,
                "main_page_wx_photo", weatherPhoto.getId());
        // Observable.just only supplies a trigger: the flatMap reads weatherPhoto and cachePath
        // from the enclosing scope rather than from the emitted value.
        activity.compositeDisposable.add(Observable.just(currentWeather)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .flatMap(new Function<LocspcCurrentWeather, Observable<Bitmap>>() {
                @Override
                public Observable<Bitmap> apply(
                    final @NonNull LocspcCurrentWeather newLocspc)
                    throws Exception {
                    Bitmap bitmap = null;
                    final String newWeatherPhotoURL = weatherPhoto.getUrl();
                    // A fresh download is tried only for a non-empty URL whose cache key the
                    // activity reports as expired; in every other case the cached file is used.
                    if (StringUtils.isNotEmpty(newWeatherPhotoURL) &&
                        activity.isCacheKeyExpired(newWeatherPhotoURL, activity.getDownloadCacheKey())) {
                        bitmap = new downloadData().downloadImage(newWeatherPhotoURL);
                        if (bitmap != null) {
                            // The bitmap is scaled to the screen before it is saved, so later
                            // cache loads are already screen-sized.
                            bitmap = BitmapUtils.fitScreen(activity, bitmap);
                            cachePath.saveBitmap(bitmap);
                        }
                    }
                    // This is reached when no download was needed or the download returned null,
                    // and the cached bitmap, if any, is used instead.
                    if (bitmap == null) {
                        bitmap = cachePath.loadAsBitmap();
                    }
                    // Emitting empty when no bitmap exists means the consumer is never called and
                    // the photo view keeps its current image.
                    return bitmap != null
                        ? Observable.just(bitmap)
                        : Observable.<Bitmap>empty();
                }
            })
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Consumer<Bitmap>() {
                @Override
                public void accept(
                    final Bitmap bitmap)
                    throws Exception {
                    try {
                        // This runs on the main thread because of the observeOn placed before
                        // subscribe. An error while setting the image is logged, not thrown.
                        photoView.setImageBitmap(bitmap);
                    } catch (Exception ex) {
                        MyLog.e("MY_OB_ERROR", "", ex);
                    }
                }
            })
        );
    }

    /**
     * The chart URL comes from a resource template. It fills the size with 3, inserts the station
     * id, and picks an icon style: "classic" when the weather icon prefix is "wxicon_pic",
     * otherwise "outline".
     */
    public static void downloadOCF(@NonNull final Homepage2Activity activity,@NonNull final HomepagePage page) {
        if (page.getView() == null) {
            return;
        }
        final LocspcCurrentWeather currentWeather = page.getCurrentWeatherResult();
        if (currentWeather == null) {
            return;
        }

        // No download happens when the default OCF station id is null or empty.
        final String ocfText = currentWeather.getOcfDefaultStationId();
        if (StringUtils.isNotEmpty(ocfText)) {
            // The chart is saved as <station id>_ocf.png in the app's files, where updateOCF reads it.
            final String url = activity.getLocalResourceReader().getResString("homepage_ocf_chart_link_")
                .replace("[size]", "3")
                .replace("[station_id]", ocfText)
                .replace("[icon_type]", "wxicon_pic".equals(activity.getPrefControl().getWeatherIconPrefix()) ? "classic" : "outline");
            activity.getDownloadData().downloadImg(url, new File(activity.getFilesDir(), ocfText + "_ocf.png"));
        }

    }
    /**
     * Downloads nothing itself; it rebuilds the OCF card inside the page's card_container through
     * a new HomepageUIBuilder2. The page's background task calls it from onPostExecute, after
     * downloadOCF has run in doInBackground.
     */
    public static void updateOCF(@NonNull final Homepage2Activity activity,@NonNull final HomepagePage page) {
        final View v = page.getView();
        if (v == null) {
            return;
        }
        final LocspcCurrentWeather currentWeather = page.getCurrentWeatherResult();
        if (currentWeather == null) {
            return;
        }

        final String ocfText = currentWeather.getOcfDefaultStationId();
        if (StringUtils.isNotEmpty(ocfText)) {
            final HomepageUIBuilder2 homepageUIBuilder = new HomepageUIBuilder2(
                new PreferenceControl(activity),
                activity.getLocalResourceReader());
            homepageUIBuilder.setupOCF(
                activity,
                (ViewGroup) v.findViewById(R.id.card_container),
                page.getStation(),
                ocfText);
        }
    }
}
