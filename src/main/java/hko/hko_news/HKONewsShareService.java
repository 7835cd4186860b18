/*
 * Background job that parses HKO news from the JSON carried in the intent and downloads its photo.
 * It then opens the system share sheet with the news text, adding the image when the photo file
 * exists. Work is queued through startService and runs in onHandleWork, and any failure is logged
 * so that no share happens.
 */
package hko.hko_news;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.core.app.JobIntentService;

import common.MyLog;
import common.analytics.firebase.FirebaseAnalyticsHelper;
import common.analytics.firebase.event.Event;

import hko.vo.Path;
import hko.vo.notification.HKONews;

public final class HKONewsShareService extends JobIntentService {

    public static void startService(Context context, Intent intent) {
        Intent newIntent = new Intent();
        newIntent.putExtra("bundle_json", intent.getStringExtra("bundle_json"));
        // Job ID 1005 is the identifier under which JobIntentService groups this service's work.
        // The queued intent must carry the news JSON under "bundle_json".
        enqueueWork(context, HKONewsShareService.class, 1005, intent);
    }

    @Override
    public void onHandleWork(@NonNull Intent intent) {
        try {
            HKONews hkoNews = HKONewsUtils.downloadPhotoInstance(this, intent.getStringExtra("bundle_json"));

            if (hkoNews == null) return;

            Path path = HKONewsUtils.getPhotoPath(this, hkoNews);
            // Falls back to a text-only share when the download did not leave a photo file on
            // disk.
            Uri imageUri = path.getFile() != null && path.getFile().exists() ? path.getUri(this) : null;

            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            if (imageUri != null) {
                shareIntent.setType("image/*");
                shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } else {
                shareIntent.setType("text/plain");
            }

            shareIntent.putExtra(Intent.EXTRA_TEXT, hkoNews.getSharingContent());
            // NEW_TASK is needed because the share activity is started from a service context
            // rather than from an activity.
            shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            FirebaseAnalyticsHelper.getInstance(this).logShare(Event.Share.HKO_NEWS);
            startActivity(shareIntent);
        } catch (Exception e) {
            MyLog.e("MY_OB_ERROR", "", e);
        }
    }
}
