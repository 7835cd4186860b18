package hko.hko_news;

import android.content.Context;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import hko.hko_news.vo.HKONews;

import java.io.File;

import unnamed.NotificationBitmapItem;
import unnamed.NotificationFactory;
import unnamed.LocalizedStrings;
import unnamed.AppHelpers;
import unnamed.SettingsStore;
import unnamed.StringUtils3;
import unnamed.FileHandle;
import unnamed.CoroutineContextOps;
import unnamed.BaseNotificationBuilder;
import unnamed.HttpClientHelper;
import unnamed.PolygonUtils;
import unnamed.WorkSuccessResult;
import unnamed.WorkResult;

/**
 * Background job that builds an HKO news item from the input payload, fetches its thumbnail and
 * shows a notification once per message ID.
 */
public final class HKONewsNotifyWorker extends Worker {
    public final HttpClientHelper imageLoader;
    public final SettingsStore preferences;
    public final LocalizedStrings strings;

    public HKONewsNotifyWorker(Context context, WorkerParameters params, SettingsStore preferences, LocalizedStrings strings, HttpClientHelper imageLoader) {
        super(context, params);
        this.preferences = preferences;
        this.strings = strings;
        this.imageLoader = imageLoader;
    }


    @Override
    public final WorkResult doWork() {
        SettingsStore preferences = this.preferences;
        // Always reports success, even when parsing, download or notification fails, because all
        // exceptions are swallowed.
        WorkSuccessResult result = WorkResult.success();
        try {
            Context context = this.mAppContext;
            // A missing payload becomes an empty string before it is parsed.
            String bundlePayloadStr = StringUtils3.nullToEmpty(mWorkerParams.mInputData.getString("bundle_payload"));
            HttpClientHelper imageLoader = this.imageLoader;
            HKONews tempNews = HKONews.getNoImageInstance(bundlePayloadStr);
            if (tempNews != null) {
                if (AppHelpers.storage == null) {
                    AppHelpers.storage = new CoroutineContextOps(0);
                }
                File file = new File(AppHelpers.storage.getStorageDir(context), "hko_news");
                File thumnailData = new File(file, tempNews.getThumbnailName());
                FileHandle fileHandle = new FileHandle(thumnailData);
                String thumnailUrl = tempNews.getThumbnailUrl();
                // A failed download leaves the thumbnail unset, and the notification is still
                // built without it.
                boolean downloadResult = imageLoader.downloadToFile(thumnailUrl, fileHandle.file, true);
                if (downloadResult) {
                    tempNews.setThumbnail(fileHandle.readBitmap());
                }
            }
            // Duplicate messages are skipped by comparing with the last notified message ID, which
            // starts as an empty string.
            if (tempNews != null && !preferences.sharedPrefs.getString("hko_news_last_message_id", "").equals(tempNews.getMessageID())) {
                PolygonUtils.processNews(context, tempNews);
                BaseNotificationBuilder builder = new NotificationFactory(context, preferences, strings, 0);
                String title = tempNews.getTitle();
                String message = tempNews.getMessage();
                tempNews.getPhoto();
                NotificationBitmapItem notificationItem = new NotificationBitmapItem(title, message, tempNews.getThumbnail());
                builder.show(notificationItem);
                // The ID is saved only after the notification is shown, so a failure before this
                // point allows a later retry of the same message.
                preferences.sharedPrefs.putString("hko_news_last_message_id", tempNews.getMessageID());
                tempNews.recycle();
            }
        } catch (Exception e) {
        }
        return result;
    }
}
