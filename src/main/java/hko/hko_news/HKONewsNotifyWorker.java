/*
 * Builds and posts a notification for an HKO news item passed as a string payload in the work
 * input. enqueue schedules a one-time run with that payload. doWork parses the payload into a news
 * item, tries to download its thumbnail, and posts a notification only when the message id differs
 * from the last one stored in preferences, then stores the new id. The second constructor lets the
 * preference, string and image loader helpers be passed in instead of being created from the
 * context.
 */
package hko.hko_news;

import android.content.Context;

import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import common.LocalResourceReader;
import common.preference.PreferenceControl;

import hko.CalleVo_v1_0.DownloadData;
import hko.notification.builder.HKONewsNotificationBuilder;
import hko.vo.Path;
import hko.vo.notification.HKONews;

import unnamed.StringUtils3;

public final class HKONewsNotifyWorker extends Worker {
    public final DownloadData imageLoader;
    public final PreferenceControl preferences;
    public final LocalResourceReader strings;

    public HKONewsNotifyWorker(Context context, WorkerParameters params) {
        this(context, params, new PreferenceControl(context), new LocalResourceReader(context), new DownloadData(context));
    }

    public HKONewsNotifyWorker(Context context, WorkerParameters params, PreferenceControl preferences, LocalResourceReader strings, DownloadData imageLoader) {
        super(context, params);
        this.preferences = preferences;
        this.strings = strings;
        this.imageLoader = imageLoader;
    }

    /**
     * @param payload data passed to the worker for building the news item
     */
    public static void enqueue(Context context, String payload) {
        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(HKONewsNotifyWorker.class)
                .setInputData(new Data.Builder().putString("bundle_payload", payload).build())
                .build();
        WorkManager.getInstance(context).enqueue(request);
    }

    @Override
    public final Result doWork() {
        PreferenceControl preferences = this.preferences;
        // The result is always success, even if parsing, downloading or notifying throws, so
        // WorkManager never retries this work.
        Result result = Result.success();
        try {
            Context context = getApplicationContext();
            // A missing payload becomes an empty string before it is parsed.
            String bundlePayloadStr = StringUtils3.nullToEmpty(getInputData().getString("bundle_payload"));
            DownloadData imageLoader = this.imageLoader;
            HKONews news = HKONews.getNoImageInstance(bundlePayloadStr);
            if (news != null) {
                Path thumbnailPath = HKONewsUtils.getThumbnailPath(context, news);
                String thumbnailUrl = news.getThumbnailUrl();
                boolean downloadResult = imageLoader.downloadImg(thumbnailUrl, thumbnailPath);
                // A failed thumbnail download still lets the notification go out, just without a
                // thumbnail.
                if (downloadResult) {
                    news.setThumbnail(thumbnailPath.loadAsBitmap());
                }
            }
            // Example: if the stored id equals this item's id, the item was already notified and
            // nothing is sent. The id is saved only after send returns, so a failure in send
            // leaves the old id in place.
            if (news != null && !preferences.getHKONewsMessageId().equals(news.getMessageID())) {
                HKONewsUtils.cleanFolder(context, news);
                HKONewsNotificationBuilder builder = new HKONewsNotificationBuilder(context, preferences, strings);
                builder.send(news);
                preferences.setHKONewsMessageId(news.getMessageID());
            }
        } catch (Exception e) {
        }
        return result;
    }
}
