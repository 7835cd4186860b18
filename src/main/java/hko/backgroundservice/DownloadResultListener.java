package hko.backgroundservice;

import android.os.Bundle;

/**
 * This interface is the callback used by DownloadResultReceiver.listener
 */
public interface DownloadResultListener {

    /**
     * This method receives the result of the service "DownloadService"
     * @param resultData result data bundle
     */
    void onReceiveResult(Bundle resultData);

}
