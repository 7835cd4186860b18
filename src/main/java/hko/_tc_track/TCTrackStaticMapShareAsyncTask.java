/*
 * Shares a track image with another app. doInBackground loads the bitmap from the given Path, or a
 * bundled drawable when the path is null, saves it into an internal cache folder and returns its
 * Uri. onPostExecute then starts an ACTION_SEND intent carrying that Uri. The activity is held
 * only weakly, so once it is collected neither step acts.
 */
package hko._tc_track;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import common.MyLog;
import common.StorageHelper;

import hko.CalleVo_v1_0.R;
import hko.vo.Path;

import java.lang.ref.WeakReference;

public final class TCTrackStaticMapShareAsyncTask extends AsyncTask<Void, Void, Uri> {

    @Nullable
    public final Path path;
    @NonNull
    public final WeakReference<Activity> activityRef;

    public TCTrackStaticMapShareAsyncTask(@NonNull Activity activity, @Nullable Path path) {
        this.activityRef = new WeakReference<>(activity);
        this.path = path;
    }

    @Override
    public Uri doInBackground(@NonNull Void... voids) {
        try {
            // Runs off the main thread; if the activity is already gone, no file is written.
            Activity activity = activityRef.get();
            if (activity == null) {
                return null;
            }
            Bitmap bitmap = null;
            if (path != null) {
                bitmap = path.loadAsBitmap();
            } else {
                bitmap = BitmapFactory.decodeResource(activity.getResources(), R.drawable.tctrack_no_tc);
            }
            if (bitmap != null) {
                // Saved as typhoon_cyclone_track.jpg in the cache folder "tcTrackPath". A null
                // bitmap or any exception yields a null Uri, and onPostExecute then shares
                // nothing.
                return StorageHelper.getInternalCachePath(activity, "tcTrackPath").getPath("typhoon_cyclone_track.jpg").saveBitmap(bitmap).getUri(activity);
            }
        } catch (Exception e) {
            MyLog.e("MY_OB_ERROR", "", e);
        }
        return null;
    }

    @Override
    public void onPostExecute(@Nullable Uri uri) {
        Activity activity = activityRef.get();
        if (uri != null && activity != null) {
            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("image/*");
            share.putExtra(Intent.EXTRA_STREAM, uri);
            // Lets the receiving app read the cached file through the Uri without needing its own
            // access to this app's storage.
            share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            activity.startActivity(share);
        }
    }
}
