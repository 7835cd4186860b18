/*
 * Runs queued background work that turns a latitude/longitude into a location name through
 * DownloadHelper, optionally stores that name for the home page, and reports the outcome through a
 * ResultReceiver carried in the intent. Callers enqueue work with sendDownloadIntent, which packs
 * coordinates, receiver, a request string and a real-position flag into extras. onHandleWork
 * unpacks them, checks preconditions, downloads the name and then calls sendResult. Each early
 * exit inside the checks also goes through sendResult, which echoes the request string so a
 * receiver can tell requests apart.
 */
package hko.backgroundservice;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.ResultReceiver;
import androidx.annotation.NonNull;
import androidx.core.app.JobIntentService;

import com.google.android.gms.maps.model.LatLng;

import common.CommonLogic;
import common.DownloadHelper;
import common.LocalResourceReader;
import common.MyLog;
import androidx.core.util.ObjectsCompat;
import common.preference.PreferenceControl;

import org.apache.commons.lang3.StringUtils;

/**
 * This class can help user retrieve a human-readable location name, such as Causeway Bay, Shatin.
 * Usage:
 * DownloadService.sendDownloadIntent(context, resultReceiver, request, isForRealPosition)
 * The result is delivered to the given ResultReceiver.
 */
public class DownloadService extends JobIntentService {

    public final static String RECEIVER_PARCELABLE_EXTRA_ID = "receiver_extra_param_id"; //Tag for result receiver
    public final static String BOOLEAN_FOR_REAL_POSITION_ID = "for_real_position_param_id";//flag indicates whether the location name should be update into the application
    public final static String LOCATION_PARCELABLE_EXTRA_ID = "location_extra_param_id";//Tag for request location
    public final static String REQUEST_EXTRA_ID = "request_extra_id"; //custom request string tag
    /**
     * Bundle keys written by sendResult: the debug message, the echoed request string, the result
     * code and the resolved name.
     */
    public final static String RECEIVER_RESULT_EXTRA_ID = "receiver_result_extra_id";
    public final static String RECEIVER_RESULT_REQUEST_EXTRA_ID = "receiver_result_request_extra_id";
    public static final String RECEIVER_RESULT_CODE_EXTRA_ID = "receiver_result_code_extra_id";

    public final static String RECEIVER_RESULT_RESULT_EXTRA_ID = "receiver_result_result_extra_id";
    public final static String LOCATION_STANDARD_FAIL_STRING = "--"; //standard constant string for failure of retrieving location name

    public final static int RESULT_SUCCESS = 0;
    public final static int RESULT_FAIL = 0;

    /**
     * Set from each intent in onHandleWork; sendResult relies on it, so sendResult can only run
     * after that assignment.
     */
    public ResultReceiver resultReceiver;

    @Override
    public void onHandleWork(@NonNull Intent intent) {

        try {
            PreferenceControl prefControl = new PreferenceControl(this);
            LocalResourceReader localResourceReader = new LocalResourceReader(this);
            DownloadHelper downloadHelper = new DownloadHelper(this, prefControl);
            String requestString;

            final LatLng originalLatLng = intent
                    .getParcelableExtra(LOCATION_PARCELABLE_EXTRA_ID);
            resultReceiver = (ResultReceiver) intent
                    .getParcelableExtra(RECEIVER_PARCELABLE_EXTRA_ID);
            // requireNonNull throws when the intent has no extras; the outer catch then only logs,
            // so no result is sent.
            requestString = ObjectsCompat.requireNonNull(intent.getExtras()).getString(REQUEST_EXTRA_ID);
            final boolean isForRealPosition = intent.getExtras().getBoolean(BOOLEAN_FOR_REAL_POSITION_ID);
            MyLog.d("downloadService", "isForRealPosition:" + isForRealPosition);

            String fullContent;

            // Stops before any download and leaves the stored home page name untouched.
            if( prefControl.isOutsideHK() ) {
                sendResult(RESULT_FAIL, requestString, "outside HK.", "");
                return;
            }

            //For auto-retrieving mode, if GPS service is disabled, simply give no data for result
            if (prefControl.isAutoPosition()) {
                if (!CommonLogic.isLocationEnabled(this)) {
                    sendResult(RESULT_FAIL, requestString, "location service disable.", "");
                    return;
                }
            }

            String locationName;
            try {
                locationName = downloadHelper.downloadLocationNameMap(originalLatLng);
                MyLog.i("MY_OB_INFO", "locations logic's location:" + locationName);

            } catch (Exception ex) {
                MyLog.e("DownloadService", "loc_exception", ex);
                sendResult(RESULT_FAIL, requestString, "loc_exception" + ex.toString(), "");
                prefControl.setHomePageLocationName(LOCATION_STANDARD_FAIL_STRING);
                return;
            }

            // StringUtils.isEmpty treats both null and "" as empty.
            if (StringUtils.isEmpty(locationName)) {
                sendResult(RESULT_FAIL, requestString, "0 results.", "");
                prefControl.setHomePageLocationName(LOCATION_STANDARD_FAIL_STRING);
                return;
            }

            // Only real-position requests change preferences; other requests just get the name
            // back in the result.
            if (isForRealPosition) {
                if (!CommonLogic.isOutsideHK(originalLatLng)) {

                    fullContent = locationName;
                    MyLog.d("positioning", "full content:" + fullContent);
                    prefControl.setHomePageLocationName(fullContent);
                } else {
                    LatLng defaultLatLng = new LatLng(22.30195, 114.17417);
                    prefControl.setHomePageLocationName(localResourceReader
                            .getResString("outside_hk_default_name_"));
                    prefControl.setLatLng(defaultLatLng);
                }
            }

            sendResult(RESULT_SUCCESS, requestString, "Location name is successfully saved into prefControl", locationName);

        } catch (Exception exception) {
            // Logged only; the receiver is not notified for errors caught here.
            MyLog.e("MY_OB_ERROR", "", exception);
        }
    }

    /**
     * The code is written into the bundle and also passed to ResultReceiver.send, which hands it
     * to the receiver's onReceiveResult; failures send "" as the result string.
     */
    public final void sendResult(int code, String requestString, String extraInfoForDebugging, String resultString) {
        Bundle returnBundle = new Bundle();
        returnBundle.putInt(RECEIVER_RESULT_CODE_EXTRA_ID, code);
        returnBundle.putString(RECEIVER_RESULT_EXTRA_ID,extraInfoForDebugging);
        returnBundle.putString(RECEIVER_RESULT_REQUEST_EXTRA_ID,requestString);
        returnBundle.putString(RECEIVER_RESULT_RESULT_EXTRA_ID,resultString);
        resultReceiver.send(code, returnBundle);
    }


    //**********************LATITUDE AND LONGITUDE NO LONGER BE QUERIED AS PARAM**************************************/
    @Deprecated
    public static void sendDownloadIntent(Context applicationContext, ResultReceiver receiver, LatLng latLng, String request, boolean isForRealPosition) {
        Intent mServiceIntent = new Intent();
        mServiceIntent.putExtra(DownloadService.LOCATION_PARCELABLE_EXTRA_ID, latLng);
        mServiceIntent.putExtra(DownloadService.RECEIVER_PARCELABLE_EXTRA_ID, receiver);
        mServiceIntent.putExtra(DownloadService.REQUEST_EXTRA_ID, request);
        mServiceIntent.putExtra(DownloadService.BOOLEAN_FOR_REAL_POSITION_ID,isForRealPosition);
        // Both overloads enqueue with job id 3005, since JobIntentService expects one id per
        // service class.
        enqueueWork(applicationContext, DownloadService.class, 3005, mServiceIntent);
    }
    //*******************************
    public static void sendDownloadIntent(Context applicationContext, ResultReceiver receiver, String request, boolean isForRealPosition) {
        Intent mServiceIntent = new Intent();
        // Coordinates are read from preferences when the work is enqueued, not when it runs.
        mServiceIntent.putExtra(LOCATION_PARCELABLE_EXTRA_ID, new PreferenceControl(applicationContext).getLatLng());
        mServiceIntent.putExtra(RECEIVER_PARCELABLE_EXTRA_ID, receiver);
        mServiceIntent.putExtra(REQUEST_EXTRA_ID, request);
        mServiceIntent.putExtra(BOOLEAN_FOR_REAL_POSITION_ID,isForRealPosition);
        enqueueWork(applicationContext,DownloadService.class, 3005, mServiceIntent);
    }
    //******************************

}
