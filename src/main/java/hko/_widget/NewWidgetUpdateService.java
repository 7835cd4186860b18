/*
 * A deprecated job service that also receives download results; both callbacks are empty, so any
 * work or result delivered to it is ignored.
 */
package hko._widget;

import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.core.app.JobIntentService;

import hko.backgroundservice.DownloadResultListener;

@Deprecated
public class NewWidgetUpdateService extends JobIntentService implements DownloadResultListener {
    @Override
    public void onHandleWork(@NonNull Intent intent) {
    }

    @Override
    public void onReceiveResult(Bundle resultData) {
    }
}
