/*
 * Downloads HKO news JSON and its photo or thumbnail into an "hko_news" folder in internal
 * storage, attaches the decoded bitmaps to the HKONews object, and deletes stale image files. Both
 * image paths come from getPath plus the file names the news reports, so downloading, loading and
 * cleanFolder all agree on where images live. The download methods block and are marked for worker
 * threads.
 */
package hko.hko_news;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import common.LocalResourceReader;
import common.MyLog;
import common.StorageHelper;

import hko.CalleVo_v1_0.DownloadData;
import hko.vo.Path;
import hko.vo.notification.HKONews;

import java.io.File;
import java.io.FileFilter;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class HKONewsUtils {

    public static final String HKO_NEWS_FOLDER = "hko_news";

    /**
     * Saves the photo to its path and attaches the bitmap only when downloadImg reports success.
     * On a failed download or null input, the news is returned without a photo, so callers must
     * allow for a missing image.
     */
    @Nullable
    @WorkerThread
    public static HKONews downloadPhoto(Context context, @Nullable HKONews hkoNews) {
        if (hkoNews != null) {
            DownloadData downloadData = new DownloadData(context);
            Path path = getPhotoPath(context, hkoNews);
            if (downloadData.downloadImg(hkoNews.getPhotoUrl(), path)) {
                hkoNews.setPhoto(path.loadAsBitmap());
            }
        }
        return hkoNews;
    }

    @Nullable
    @WorkerThread
    public static HKONews downloadPhotoInstance(Context context) {
        // Reads the feed link from a local resource string and downloads the JSON text. It parses
        // the news without images first, then fetches the photo.
        String jsonLink = new LocalResourceReader(context).getResString("hko_news_data_link_");
        String json = new DownloadData(context).downloadText(jsonLink);
        HKONews hkoNews = HKONews.getNoImageInstance(json);
        downloadPhoto(context, hkoNews);
        return hkoNews;
    }

    @Nullable
    @WorkerThread
    public static HKONews downloadPhotoInstance(Context context, String json) {
        HKONews hkoNews = HKONews.getNoImageInstance(json);
        downloadPhoto(context, hkoNews);
        return hkoNews;
    }

    /**
     * Thumbnail counterpart of downloadPhotoInstance(Context, String). It parses the JSON the same
     * way, but the image goes to the thumbnail path and the thumbnail field.
     */
    @Nullable
    @WorkerThread
    public static HKONews downloadThumbnailInstance(Context context, String json) {
        HKONews hkoNews = HKONews.getNoImageInstance(json);
        if (hkoNews != null) {
            DownloadData downloadData = new DownloadData(context);
            Path path = getThumbnailPath(context, hkoNews);
            if (downloadData.downloadImg(hkoNews.getThumbnailUrl(), path)) {
                hkoNews.setThumbnail(path.loadAsBitmap());
            }
        }
        return hkoNews;
    }

    public static String getSample() {
        return "";
    }

    /**
     * Resolves the "hko_news" subfolder of internal storage, which is the base of every image path
     * in this class.
     */
    public static Path getPath(Context context) {
        return StorageHelper.getInternalPath(context).getPath(HKO_NEWS_FOLDER);
    }

    public static Path getPhotoPath(Context context, HKONews hkoNews) {
        return getPath(context).getPath(hkoNews.getPhotoName());
    }

    public static Path getThumbnailPath(Context context, HKONews hkoNews) {
        return getPath(context).getPath(hkoNews.getThumbnailName());
    }

    @Nullable
    public static Bitmap loadPhoto(Context context, HKONews hkoNews) {
        return getPhotoPath(context, hkoNews).loadAsBitmap();
    }

    @Nullable
    public static Bitmap loadThumbnail(Context context, HKONews hkoNews) {
        return getThumbnailPath(context, hkoNews).loadAsBitmap();
    }

    /**
     * Keeps only the given news item's photo and thumbnail.
     */
    public static void cleanFolder(Context context, @NonNull HKONews currentNews) {
        cleanFolder(context, Collections.singletonList(currentNews));
    }

    public static void cleanFolder(Context context, @NonNull List<HKONews> currentNewsList) {
        // Any exception during listing or deletion is caught and logged, so this method never
        // throws to the caller; the result of each delete is ignored.
        try {
            Path hkoNewsFolder = getPath(context);
            // Names are kept in lower case, so a file that differs only in letter case from a
            // current image survives. For example, "PHOTO.JPG" is kept when the current photo is
            // "photo.jpg".
            Set<String> fileNames = new HashSet<>();

            for (HKONews hkoNews : currentNewsList) {
                fileNames.add(hkoNews.getPhotoName().toLowerCase());
                fileNames.add(hkoNews.getThumbnailName().toLowerCase());
            }

            // Delete every file that is not one of the current news' images (names compared in lower case)
            FileFilter fileFilter = new FileFilter() {

                @Override
                public boolean accept(File file) {
                    return file.isFile() && !fileNames.contains(file.getName().toLowerCase());
                }
            };

            File[] deleteFiles = hkoNewsFolder.findAll(fileFilter);

            for (File file : deleteFiles) {
                file.delete();
            }
        } catch (Exception e) {
            MyLog.e("MY_OB_ERROR", "", e);
        }

    }

}
