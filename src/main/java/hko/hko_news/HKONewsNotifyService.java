/*
 * Turns a news payload into a user notification on a background work queue. startService packs the
 * payload into an intent and enqueues it under a fixed job id. onHandleWork parses it through
 * HKONewsUtils and stops if its message id equals the last one stored in preferences. Otherwise it
 * calls cleanFolder, waits a random delay and, if the setting is on, copies the text to the
 * clipboard and shows a toast. It then sends the notification and stores the id. An exception
 * anywhere in this path is logged, and the item is dropped.
 */
package hko.hko_news;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.JobIntentService;

import common.LocalResourceReader;
import common.MyLog;
import common.preference.PreferenceControl;

import hko.notification.builder.HKONewsNotificationBuilder;
import hko.receivers.ToastReceiver;
import hko.vo.notification.HKONews;

import java.security.SecureRandom;
import java.util.Random;

public final class HKONewsNotifyService extends JobIntentService {

    /**
     * @param payload data passed to the service for building the news item
     */
    public static void startService(Context context, String payload) {
        Intent intent = new Intent();
        intent.putExtra("bundle_payload", payload);
        // JobIntentService expects every enqueue for one service class to use the same job id, and
        // that id must not be shared with another such class in the app.
        int jobId = 1004; // jobServiceId for HKONewsNotifyService
        JobIntentService.enqueueWork(context, HKONewsNotifyService.class, jobId, intent);
    }

    @Override
    public void onHandleWork(@NonNull Intent intent) {
        try {
            String payload = intent.getStringExtra("bundle_payload");
            HKONews hkoNews = HKONewsUtils.downloadThumbnailInstance(this, payload);

            if (hkoNews != null) {
                PreferenceControl prefControl = new PreferenceControl(this);
                // This check runs before any delay or side effect, so a repeated payload with an
                // already handled id does nothing.
                if (prefControl.getHKONewsMessageId().equals(hkoNews.getMessageID())) return;
                HKONewsUtils.cleanFolder(this, hkoNews);

                // Wait a random delay of up to 30 seconds before showing HKO News to user.
                try {
                    Random r = new SecureRandom();
                    // nextInt(30000) gives 0 to 29999, so a value of 12345 sleeps about 12.3
                    // seconds.
                    int secure = Math.abs(r.nextInt(1000 * 30));
                    Thread.sleep(secure);
                } catch (InterruptedException e) {
                    // An interrupted sleep is only logged, and the notification then goes out
                    // sooner than planned.
                    MyLog.e("MY_OB_ERROR", "", e);
                }

                // This inner catch keeps a clipboard or toast failure from stopping the
                // notification below.
                try {
                    if (prefControl.isHKONewsNotiCopyTxt()) {
                        // Toasts need a Looper on this worker thread. A reused thread may already
                        // have one, so prepare only when none exists.
                        if (Looper.myLooper() == null) Looper.prepare();

                        // Copy content to the clipboard.
                        ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                        ClipData clip = ClipData.newPlainText("HKO news", hkoNews.getSharingContent());
                        if (clipboard != null) clipboard.setPrimaryClip(clip);

                        // Show toast.
                        LocalResourceReader res = new LocalResourceReader(this);
                        String msg = res.getResString("hko_news_copy_content_");
                        ToastReceiver.showToast(this, msg, Toast.LENGTH_LONG);
                    }
                } catch (Exception e) {
                    MyLog.e("MY_OB_ERROR", "", e);
                }

                HKONewsNotificationBuilder builder = new HKONewsNotificationBuilder(this);
                builder.send(hkoNews);
                // The id is stored only after send returns without throwing, so the duplicate
                // check above only matches messages that reached this line.
                prefControl.setHKONewsMessageId(hkoNews.getMessageID());
            }
        } catch (Exception e) {
            MyLog.e("MY_OB_ERROR", "", e);
        }
    }
}
