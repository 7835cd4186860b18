/*
 * Receives results posted by DownloadService, logs the bundle's debug message, and forwards the
 * bundle to the listener when the result code equals RESULT_SUCCESS.
 */
package hko.backgroundservice;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

import common.MyLog;

/**
 * This class provides the method to receive the result from the service "DownloadService".
 */
public class DownloadResultReceiver extends ResultReceiver {

    public DownloadResultListener listener;

    public DownloadResultReceiver(DownloadResultListener listener) {
        // new Handler() binds to the constructing thread's looper, so results are delivered on
        // that thread.
        super(new Handler());
        this.listener = listener;
    }

    @Override
    public void onReceiveResult(int resultCode, Bundle resultData) {
        MyLog.d("onReceiveResult", resultData.getString(DownloadService.RECEIVER_RESULT_EXTRA_ID));
        if (resultCode == DownloadService.RESULT_SUCCESS) {
            listener.onReceiveResult(resultData);
        }
    }
}
