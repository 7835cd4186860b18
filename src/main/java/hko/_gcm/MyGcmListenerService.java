/*
 * Handles incoming push messages and turns post-of-the-day messages into notifications.
 * onMessageReceived accepts only the fixed sender string or a "/topics/" path. It parses the
 * "warningCodes" JSON into the field warningCodeList and records whether the screen was on. If the
 * list shares a code with METCHATFORTHEDAYCODELIST, it either fetches the post or, when the user
 * is unsubscribed, starts RegistrationIntentService with a "delete" action.
 * DownloadPostOfTheDayContent holds a partial wake lock while it takes the post JSON from the
 * payload or downloads it, fetches an image, records success flags in preferences and passes a
 * GCMContent to sendNotification. sendNotification skips a repeated message id, advances a cycling
 * request code, and posts either a custom RemoteViews notification with a share button or a
 * standard one.
 */
package hko._gcm;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.PowerManager;
import androidx.core.app.NotificationCompat;
import android.util.Log;
import android.view.View;
import android.widget.RemoteViews;
import android.widget.Toast;

import com.google.android.gms.gcm.GcmListenerService;

import common.CommonLogic;
import common.LocalResourceReader;
import common.preference.PreferenceControl;

import hko.CalleVo_v1_0.R;
import hko.CalleVo_v1_0.downloadData;
import hko._DND.DoNotDisturb;
import hko._metchat_for_the_day.MetChatForTheDayActivity;
import hko.notification.NotificationUtils;
import hko.vo.GCMContent;

import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * warningCodeList is filled in onMessageReceived and read again in sendNotification, so it lives
 * on the service instance rather than in a local variable.
 */
public class MyGcmListenerService extends GcmListenerService {

    private static final String TAG = "MyGcmListenerService";
    /**
     * Base added to the cycling request code to form both the PendingIntent request codes and the
     * notification id; stored codes stay in 0..1000, so ids fall in 3000..4000.
     */
    private static final int STARTINGCOUNTER = 3000;

    private LocalResourceReader lrr;
    private PreferenceControl prefControl;

    /**
     * Set by AcquireWakeLock and cleared to null by ReleaseWakeLock, so a second release call
     * finds nothing to release.
     */
    private PowerManager.WakeLock cpu_lock;

    /**
     * Compared with the "Layout" field of the post JSON; this value or LAYOUTOFLARGECUSTOM selects
     * the custom RemoteViews notification.
     */
    private final String LAYOUTOFMETCHATFORTHEDAY = "MetChatForTheDay";
    private final String LAYOUTOFLARGECUSTOM = "largeCustom";

    private List<String> warningCodeList;
    /**
     * Codes that mark a message as post-of-the-day; Collections.disjoint is used against
     * warningCodeList, so one shared element is enough to match.
     */
    private final List<String> METCHATFORTHEDAYCODELIST = new ArrayList<String>() {{
        add("WR");
    }};
    /**
     * Key of the array inside the "warningCodes" JSON string; for example {"Codes":["WR"]} adds
     * the entry "WR" to warningCodeList.
     */
    private final String CODESKEY = "Codes";
    /**
     * Optional payload key carrying the post JSON inline; when it is present, no download is made.
     */
    private final String DATACONTENTKEY = "dataContent";

    public MyGcmListenerService() {
        warningCodeList = new ArrayList<String>();
    }

    /**
     * Called when message is received.
     *
     * @param from SenderID of the sender.
     * @param data Data bundle containing message data as key/value pairs.
     *             For Set of keys use data.keySet().
     */
    @Override
    public void onMessageReceived(String from, Bundle data) {
        // Both helpers are rebuilt on each message, and sendNotification later reads lrr for the
        // title suffix, so this must run before DownloadPostOfTheDayContent.
        lrr = new LocalResourceReader(this);
        prefControl = new PreferenceControl(this);
        try {
            String message = data.getString("message");

            String warningCodes = data.getString("warningCodes");


            Log.d(TAG, "From: " + from);
            Log.d(TAG, "Message: " + message);
            Log.d(TAG, "data: " + data);
            Log.d(TAG, "warningCodes: " + warningCodes);

            writeLog(this, "onMessageReceived is called");
            writeLog(this,"From: " + from + " Message: " + message + " data: " + data + " warningCodes: " + warningCodes);

            // Messages from any other sender are only logged. A null sender throws here, and the
            // outer catch prints and logs it.
            if ((from.equals("YOUR_GCM_SENDER_ID")) || (from.startsWith("/topics/"))) {

                JSONArray jsonArray = null;
                JSONObject jobj;
                // If warningCodes is missing or is not JSON, the exception is printed and the list
                // is left unchanged, so the checks below see whatever it already holds.
                try {
                    jobj = new JSONObject(warningCodes);
                    jsonArray = jobj.getJSONArray(CODESKEY);
                    Log.d("GCM", jsonArray.toString());
                    for (int i = 0; i < jsonArray.length(); i++) {
                        warningCodeList.add(jsonArray.getString(i));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Screen state at arrival is saved to preferences; a failure here is printed and
                // does not stop the notification handling.
                try{
                    PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
                    boolean isScreenOn = pm.isScreenOn();
                    prefControl.setIsScreenOnWhenReceiveDr(isScreenOn);
                }catch (Exception e){
                    e.printStackTrace();
                }



                // With "WR" present and the subscription on, the post is fetched and shown; with
                // "WR" present and the subscription off, a delete is requested; a message without
                // "WR" has no further effect.
                if( !Collections.disjoint(warningCodeList, METCHATFORTHEDAYCODELIST) &&
                        prefControl.getIsScbscribeNotificaionDr()){
                    DownloadPostOfTheDayContent(data);
                }else if(!Collections.disjoint(warningCodeList, METCHATFORTHEDAYCODELIST) &&
                        !prefControl.getIsScbscribeNotificaionDr()){
                    Intent intent = new Intent(this, RegistrationIntentService.class);
                    intent.putExtra("action", "delete");
                    startService(intent);
                }

            } // invalid call
            else {
                Log.d(TAG, "invalid call");
            }

        }catch (Exception e){
            e.printStackTrace();
            writeLog(this, e.toString());
        }

    }


    /**
     * Both preference success flags are reset to false first and set true only as each stage
     * succeeds, so a run that fails or is offline leaves them false. The finally block runs even
     * on the early return for empty text, which skips only the closing log line.
     */
    private void DownloadPostOfTheDayContent(Bundle data){
        GCMContent gcmContent = new GCMContent();
        downloadData downloader = new downloadData();
        LocalResourceReader localResReader = new LocalResourceReader(this);

        try {
            // The lock times out after 30 seconds, keeping the CPU awake through the network calls
            // below.
            AcquireWakeLock(this);
            ConnectivityManager cm =
                    (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

            NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
            // With no active or connecting network, nothing is fetched and no notification is
            // sent.
            boolean isConnected = activeNetwork != null &&
                    activeNetwork.isConnectedOrConnecting();

            GCMContent gcmContent2 = new GCMContent();
            prefControl.setIsDrDownloadImgSuccess(false);
            prefControl.setIsDrDownloadXmlSuccess(false);


            if(isConnected){
                String test = "";
                // Any failure while reading the payload or downloading makes test empty, so the
                // empty check below ends the run.
                try {
                    if(data.containsKey(DATACONTENTKEY)){
                        writeLog(this,"gcm DownloadPostOfTheDayContent getting content from data payload");
                        test = data.getString(DATACONTENTKEY);
                        writeLog(this,"gcm DownloadPostOfTheDayContent: strGCMContent: "+test);
                    }else{
                        writeLog(this,"gcm DownloadPostOfTheDayContent start downloading");
                        test = downloader.downloadTextTimeout(localResReader.getResString("gcm_data_link_"));
                        writeLog(this,"gcm DownloadPostOfTheDayContent: strGCMContent: "+test);
                    }

                } catch (Exception e){
                    test = "";
                    e.printStackTrace();
                    StringWriter writer = new StringWriter();
                    e.printStackTrace(new PrintWriter(writer));
                    writeLog(this,"catch point 0: "+writer.toString());
                }
                // The raw text is stored even when it is empty, replacing the previously stored
                // raw data.
                prefControl.setGcmRawData(test);

                if (!StringUtils.isEmpty(test)) {
                    // The text flag is set before parsing, so malformed JSON still leaves it true,
                    // and the parse error is logged as catch point 2.
                    prefControl.setIsDrDownloadXmlSuccess(true);

                    // optString gives "" for a missing key, optInt gives 0 and optBoolean gives
                    // false, so an absent field never leaves a null in gcmContent2.
                    JSONObject jsonObject = new JSONObject(test);

                    gcmContent2.setWarningCodes(data.getString("warningCodes"));
                    gcmContent2.setMessageType(jsonObject.optString("MessageType"));
                    gcmContent2.setMessageId(jsonObject.optString("MessageID"));
                    gcmContent2.setTimeToLive(jsonObject.optInt("TimeToLive"));
                    gcmContent2.setPush(jsonObject.optBoolean("IsPush"));
                    gcmContent2.setTitle(jsonObject.optString("Title"));
                    gcmContent2.setMessage(jsonObject.optString("Message"));
                    gcmContent2.setPhotoURL(jsonObject.optString("Photo"));
                    gcmContent2.setLayout(jsonObject.optString("Layout"));
                    gcmContent2.setSharingContent(jsonObject.optString("SharingContent"));
                    gcmContent2.setHashTag(jsonObject.optString("HashTag"));

                    gcmContent2.setDisplayTime(jsonObject.optString("displayTime"));
                    gcmContent2.setThumbNailPhotoURL(jsonObject.optString("thumbnail"));

                    // A non-empty "thumbnail" URL is tried first, and "Photo" is used only if the
                    // thumbnail download returns null; with no thumbnail, "Photo" is used
                    // directly. If any of these throws, the catch retries the "thumbnail" URL.
                    try {

                        if (StringUtils.isNotEmpty(jsonObject.optString("thumbnail"))) {
                            Bitmap thumbNailImage = AirBopImageDownloader.downloadBitmap(jsonObject.optString("thumbnail"));
                            if (thumbNailImage != null) {
                                gcmContent2.setThumbNailPhoto(thumbNailImage);
                                writeLog(this,"gcm DownloadPostOfTheDayContent: thumbNailImage is downloaded");
                            }else{
                                gcmContent2.setThumbNailPhoto(
                                        AirBopImageDownloader.downloadBitmap(jsonObject.optString("Photo")));
                                writeLog(this,"gcm DownloadPostOfTheDayContent: fullSizeImage is downloaded");
                            }
                        } else {
                            gcmContent2.setThumbNailPhoto(AirBopImageDownloader.downloadBitmap(jsonObject.optString("Photo")));
                            writeLog(this,"gcm DownloadPostOfTheDayContent: reached catch block");
                        }
                    }catch (Exception ex){

                        StringWriter writer = new StringWriter();
                        ex.printStackTrace(new PrintWriter(writer));
                        writeLog(this,"catch point 1: "+writer.toString());
                        gcmContent2.setThumbNailPhoto(AirBopImageDownloader.downloadBitmap(jsonObject.optString("thumbnail")));
                        ex.printStackTrace();
                    }


                    // The image flag depends only on whether some bitmap was obtained; the
                    // notification is still sent without one.
                    if (gcmContent2.getThumbNailPhoto() != null) {
                        prefControl.setIsDrDownloadImgSuccess(true);
                    }

                    writeLog(this,"gcm Download is completed");

                    writeLog(this, "gcm DownloadPostOfTheDayContent: gcmContent: "+  gcmContent2.toString());

                    sendNotification(gcmContent2);
                }else{
                    writeLog(this,"gcm downloadText is empty");
                    return;
                }
            }


        } catch (Exception e) {
            e.printStackTrace();
            StringWriter writer = new StringWriter();
            e.printStackTrace(new PrintWriter(writer));
            writeLog(this,"catch point 2: "+writer.toString());
        } finally {
            // Runs whether the method returned early, threw or completed, so the wake lock is
            // always released here.
            CommonLogic.flushCache();
            ReleaseWakeLock();
            writeLog(this, "gcm DownloadPostOfTheDayContent: Release Wake Lock");
        }

        writeLog(this, "gcm DownloadPostOfTheDayContent: reached end point");
    }

    /**
     * Builds and posts one notification from a parsed post. A post is shown only if both its title
     * and its message are non-empty. Custom layouts also require warningCodeList to share a code
     * with METCHATFORTHEDAYCODELIST; every other layout gets a standard notification. All failures
     * are printed and swallowed.
     */
    private void sendNotification(GCMContent result) {
        try {

            PreferenceControl prefControl = new PreferenceControl(this);
            LocalResourceReader localResourceReader = new LocalResourceReader(this);
            Intent innerPageIntent;
            PendingIntent pendingInApp;
            NotificationManager notificationManager;
            boolean enableDND;
            Uri alarmSound = null;
            long[] vibrator = null;

            writeLog(this, "Incoming message id: " + result.getMessageId());

            // avoid two sendNotification() execute same post's notification
            if (result.getMessageId().equals(prefControl.getPostOfTheDayCurrentId())){
                return;
            }

            // The id is saved before the notification is built, so the post counts as handled even
            // if building it fails below.
            prefControl.setPostOfTheDayCurrentId(result.getMessageId());
            int id;

            Log.d(TAG, "From: " + prefControl.getGcmRequestCode());
            // Advances the stored code. For example, a stored 5 gives 6, and a stored 1000 gives
            // 1001, which wraps to 0, so the stored value stays within 0..1000.
            id = prefControl.getGcmRequestCode();
            id++;
            if (id > 1000) {
                id = 0;
            }
            prefControl.setGcmRequestCode(id);

            innerPageIntent = new Intent(this, MetChatForTheDayActivity.class);
            innerPageIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            pendingInApp = PendingIntent.getActivity(this, (STARTINGCOUNTER + id), innerPageIntent, 0);

            notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

            // Do-not-disturb suppresses both sound and vibration by leaving alarmSound and
            // vibrator null.
            enableDND = DoNotDisturb.isDND(this);

            if (prefControl.isNotiSoundEnable() && !enableDND) {
                alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            }

            if (prefControl.isNotiVibrateEnable() && !enableDND) {
                // The pattern waits 1000 ms and then vibrates for 1000 ms.
                vibrator = new long[]{1000, 1000};
            }

            writeLog(this, "building 1st notification: notification profile is detected");

            if (result != null  &&
                    StringUtils.isNotEmpty(result.getMessage()) &&
                    StringUtils.isNotEmpty(result.getTitle())) {
                if (LAYOUTOFMETCHATFORTHEDAY.equals(result.getLayout()) ||
                        LAYOUTOFLARGECUSTOM.equals(result.getLayout())) {

                    // For the two custom layouts, nothing is posted unless warningCodeList holds a
                    // code from METCHATFORTHEDAYCODELIST.
                    if (!Collections.disjoint(warningCodeList, METCHATFORTHEDAYCODELIST)) {

                        try {
                            // The expanded view carries the image and the share button; the
                            // collapsed view shows only the title and message.
                            RemoteViews remoteViewsExtended = new RemoteViews(this.getPackageName(), R.layout.hko_gcm_default_message_enlarge);
                            RemoteViews remoteViewsCollapsed = new RemoteViews(this.getPackageName(), R.layout.hko_gcm_default_message_normal);

                            Bitmap bitmap = result.getThumbNailPhoto();
                            writeLog(this, "building 1st notification: remote view setting started");
                            // Without a bitmap the image view is hidden; the expanded view is
                            // attached to the notification only when a bitmap exists.
                            if (bitmap == null) {
                                remoteViewsExtended.setViewVisibility(R.id.DRImage, View.GONE);
                            } else {
                                remoteViewsExtended.setImageViewBitmap(R.id.DRImage, bitmap);
                            }
                            writeLog(this, "building 1st notification: Image is set");

                            // The title gets a localized suffix read through the field lrr, which
                            // is set in onMessageReceived.
                            remoteViewsCollapsed.setTextViewText(R.id.DRTitle,result.getTitle() + " " + lrr.getResString("warningsetting_dr_summary_"));
                            remoteViewsCollapsed.setTextViewText(R.id.DRContent,result.getMessage());
                            remoteViewsExtended.setTextViewText(R.id.DRTitle,result.getTitle() + " " + lrr.getResString("warningsetting_dr_summary_"));
                            remoteViewsExtended.setTextViewText(R.id.DRContent,result.getMessage());
                            writeLog(this, "building 1st notification: Title and content is set");

                            Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);

                            try {
                                // When the user has enabled it, the sharing text is copied to the
                                // clipboard and a toast confirms it; a failure is logged and the
                                // notification is still built.
                                if (prefControl.isNotiCopyTextEnable()) {
                                    ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                                    ClipData clip = ClipData.newPlainText("MetChat_for_the_day_content", result.getSharingContent());
                                    clipboard.setPrimaryClip(clip);
                                    Toast.makeText(this, localResourceReader.getResString("gcm_copy_content_"), Toast.LENGTH_LONG).show();
                                }
                            } catch (Exception e) {
                                writeLog(this, "building 1st notification: copying sharing content fail");
                                e.printStackTrace();
                            }

                            // With an image, the bitmap is saved at quality 90 and attached as
                            // EXTRA_STREAM when a Uri comes back, with read permission granted and
                            // the sharing text added; without one, a plain-text share is prepared.
                            if (bitmap != null) {
                                String dirPath = "/app/callevo/post_of_the_day";
                                String fileName = "post_of_the_day_image.png";
                                Uri bmpUri = CommonLogic.saveImage(this, bitmap, dirPath, fileName, 90);
                                sharingIntent.setType("image/*");
                                if (bmpUri != null) {
                                    sharingIntent.putExtra(Intent.EXTRA_STREAM, bmpUri);
                                }
                                sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, result.getSharingContent());
                                sharingIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            } else {
                                String postContent = result.getSharingContent();
                                Log.d("GCM", postContent);
                                sharingIntent.setType("text/plain");
                                sharingIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, postContent);
                            }

                            Intent chooserIntent = Intent.createChooser(sharingIntent, localResourceReader.getResString("gcm_share_to_"));
                            // FLAG_UPDATE_CURRENT replaces the extras of any matching earlier
                            // PendingIntent, so the share button carries this post's content.
                            PendingIntent intentSharing = PendingIntent.getActivity(this, (STARTINGCOUNTER + id), chooserIntent,PendingIntent.FLAG_UPDATE_CURRENT);

                            remoteViewsExtended.setOnClickPendingIntent(R.id.shareButton, intentSharing);
                            remoteViewsExtended.setOnClickPendingIntent(R.id.linearLayoutContent, pendingInApp);
                            writeLog(this, "building 1st notification: Intent actions is set");

                            // The delete intent tells MyGcmCleanUpReceiver when the user dismisses
                            // the notification, and each notification gets the next group id from
                            // NotificationUtils.
                            NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this)
                                    .setSmallIcon(R.drawable.warning_hko_white)
                                    .setCustomContentView(remoteViewsCollapsed)
                                    .setContentIntent(pendingInApp)
                                    .setAutoCancel(true)
                                    .setOngoing(false)
                                    .setVibrate(vibrator)
                                    .setSound(alarmSound)
                                    .setDeleteIntent(getDeleteIntent(this))
                                    .setGroup(NotificationUtils.getNextGroupID());


                            if (bitmap != null) {
                                mBuilder = mBuilder.setCustomBigContentView(remoteViewsExtended);
                                writeLog(this, "building 1st notification: large remote review is built");
                            } else {
                                writeLog(this, "building 1st notification: small remote review is built");
                            }


                            // The notification id equals the request code, so a new post replaces
                            // an earlier notification only when the code wraps around to the same
                            // id.
                            notificationManager.notify((STARTINGCOUNTER + id), mBuilder.build());
                        } catch (Exception e) {
                            StringWriter writer = new StringWriter();
                            e.printStackTrace(new PrintWriter(writer));
                            writeLog(this,"catch point 3: "+writer.toString());
                            e.printStackTrace();
                        }
                    }

                } else {

                    // Standard notification for other layouts: the app icon as large icon, plain
                    // title and text, no share button and no delete intent.
                    NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this)
                            .setSmallIcon(R.drawable.warning_hko_white)
                            .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.drawable.icon))
                            .setContentTitle(result.getTitle())
                            .setContentText(result.getMessage())
                            .setContentIntent(pendingInApp)
                            .setAutoCancel(true)
                            .setOngoing(false)
                            .setVibrate(vibrator)
                            .setSound(alarmSound)
                            .setGroup(NotificationUtils.getNextGroupID());

                    notificationManager.notify((STARTINGCOUNTER + id), mBuilder.build());
                    writeLog(this, "building 1st notification: android default review is built");
                }
            }

            writeLog(this, "notification is built");
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Builds a broadcast PendingIntent with action "notification_cancelled" and request code 0.
     * FLAG_CANCEL_CURRENT cancels the previous one each time, so only the newest instance stays
     * valid.
     */
    private PendingIntent getDeleteIntent(Context context) {
        Intent i;
        PendingIntent pendingDeleteIntent;

        i = new Intent(context, MyGcmCleanUpReceiver.class);
        i.setAction("notification_cancelled");
        pendingDeleteIntent = PendingIntent.getBroadcast(context, 0, i, PendingIntent.FLAG_CANCEL_CURRENT);
        return pendingDeleteIntent;
    }

    /**
     * Returns true for null, for a blank string and for the literal text "null" once it is
     * trimmed.
     */
    private boolean isEmptyString(String str) {
        if (str == null || str.trim().equals("null") || str.trim().length() <= 0) return true;
        else return false;
    }

    /**
     * Returns null when the URL cannot be opened or read; BitmapFactory.decodeStream also returns
     * null for data it cannot decode as an image.
     */
    private Bitmap getBitmapFromURL(String src) {
        Bitmap myBitmap = null;
        try {
            java.net.URL url = new java.net.URL(src);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setDoInput(true);
            connection.connect();
            InputStream input = connection.getInputStream();
            myBitmap = BitmapFactory.decodeStream(input);

        } catch (IOException e) {

        }
        return myBitmap;
    }

    /**
     * Each call creates a new partial wake lock and stores it in cpu_lock.
     */
    public void AcquireWakeLock(Context context) {

        // Keep the CPU running for up to 30 seconds.

        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);

        cpu_lock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "");
        // The 30 000 ms timeout releases the lock on its own if ReleaseWakeLock is never reached.
        cpu_lock.acquire(30000L);
    }

    public void ReleaseWakeLock() {


        // After the timeout has expired, isHeld is false and nothing is done.
        if (cpu_lock != null && cpu_lock.isHeld()) {
            cpu_lock.release();
            cpu_lock = null;
        }
    }

    /**
     * AsyncTask version of the post fetch. It always downloads from the "gcm_data_link_" resource,
     * sets no success flags, and passes its result to sendNotification from onPostExecute. Its
     * catch branch retries the "Photo" URL rather than the thumbnail.
     */
    protected class DownloadGCMContent extends AsyncTask<Void, Void, GCMContent> {

        private Context context;
        private GCMContent gcmContent;
        private Bundle data;
        private LocalResourceReader localResReader;
        private downloadData downloader;
        private PreferenceControl prefControl;

        public DownloadGCMContent(Context context, Bundle data) {
            this.context = context;
            gcmContent = null;
            this.data = data;
            localResReader = new LocalResourceReader(context);
            downloader = new downloadData();
            prefControl = new PreferenceControl(context);
        }

        @Override
        protected GCMContent doInBackground(Void... voids) {
            try {
                AcquireWakeLock(context);
                ConnectivityManager cm =
                        (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

                NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
                boolean isConnected = activeNetwork != null &&
                        activeNetwork.isConnectedOrConnecting();


                // Created before the connectivity check, so an offline run returns this empty
                // object rather than null.
                gcmContent = new GCMContent();

                if(isConnected){
                    String test = downloader.downloadTextTimeout(
                            localResReader.getResString("gcm_data_link_")
                    );
                    writeLog(context,"gcm downloadText: "+test);
                    if(StringUtils.isEmpty(test)){
                        gcmContent = null;
                    }else{
                        // Raw text is stored only when non-empty, unlike
                        // DownloadPostOfTheDayContent, which stores it in every case.
                        prefControl.setGcmRawData(test);

                        JSONObject jsonObject = new JSONObject(test);

                        gcmContent.setWarningCodes(data.getString("warningCodes"));
                        gcmContent.setMessageType(jsonObject.optString("MessageType"));
                        gcmContent.setMessageId(jsonObject.optString("MessageID"));
                        gcmContent.setTimeToLive(jsonObject.optInt("TimeToLive"));
                        gcmContent.setPush(jsonObject.optBoolean("IsPush"));
                        gcmContent.setTitle(jsonObject.optString("Title"));
                        gcmContent.setMessage(jsonObject.optString("Message"));
                        gcmContent.setPhotoURL(jsonObject.optString("Photo"));
                        gcmContent.setLayout(jsonObject.optString("Layout"));
                        gcmContent.setSharingContent(jsonObject.optString("SharingContent"));
                        gcmContent.setHashTag(jsonObject.optString("HashTag"));

                        gcmContent.setDisplayTime(jsonObject.optString("displayTime"));
                        gcmContent.setThumbNailPhotoURL(jsonObject.optString("thumbnail"));

                        try {
                            if (StringUtils.isNotEmpty(jsonObject.optString("thumbnail"))) {
                                Bitmap thumbNailImage = AirBopImageDownloader.downloadBitmap(jsonObject.optString("thumbnail"));
                                if (thumbNailImage != null) {
                                    gcmContent.setThumbNailPhoto(thumbNailImage);
                                }else{
                                    gcmContent.setThumbNailPhoto(
                                        AirBopImageDownloader.downloadBitmap(jsonObject.optString("Photo")));
                                }
                            } else {
                                gcmContent.setThumbNailPhoto(AirBopImageDownloader.downloadBitmap(jsonObject.optString("Photo")));
                            }
                        }catch (Exception ex){
                            gcmContent.setThumbNailPhoto(AirBopImageDownloader.downloadBitmap(jsonObject.optString("Photo")));
                            ex.printStackTrace();
                        }
                    }
                }


            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                CommonLogic.flushCache();
                // Releases the lock taken at the start of doInBackground before the result is
                // handed to onPostExecute.
                ReleaseWakeLock();
            }
            return gcmContent;
        }

        @Override
        protected void onPostExecute(GCMContent result) {
            super.onPostExecute(result);
            AcquireWakeLock(context);
            writeLog(context, "gcm content: " + result.toString());
            Log.d("GCM", result.toString());

            sendNotification(result);
            ReleaseWakeLock();
        }
    }

    /**
     * Adds the "gcm downloadText: " prefix to every message written to the debug file log, and
     * swallows failures so that logging never interrupts message handling.
     */
    private void writeLog(Context context, String input){
        try {
            CommonLogic.writeDebugFileLog(context, "gcm downloadText: "+input);
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

}
