/*
 * Background task that saves a cyclone-track bitmap to an image file and then starts a SEND intent
 * for it. doInBackground writes the file and returns its share Uri. onPostExecute, on the main
 * thread, sends that Uri as an image. The activity is held weakly so a pending task does not keep
 * it alive.
 */
package unnamed;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;

import hko.CalleVo_v1_0.R;

import java.io.File;
import java.lang.ref.WeakReference;

public final class TrackImageShareTask extends AsyncTask<Void, Integer, Uri> {
    public final WeakReference<HostActivity> activityRef;
    public final FileHandle bitmapSource;

    public TrackImageShareTask(final HostActivity hostActivity, final FileHandle bitmapSource) {
        this.activityRef = new WeakReference<HostActivity>(hostActivity);
        this.bitmapSource = bitmapSource;
    }

    @Override
    public final Uri doInBackground(final Void... array) {
        try {
            final HostActivity hostActivity = this.activityRef.get();
            if (hostActivity != null) {
                Bitmap bitmap;
                // Without a bitmap source, the bundled no-cyclone drawable is shared instead.
                if (this.bitmapSource != null) {
                    bitmap = this.bitmapSource.getBitmap();
                }
                else {
                    bitmap = BitmapFactory.decodeResource(hostActivity.getResources(), R.drawable.tctrack_no_tc);
                }
                if (bitmap != null) {
                    return AlertDialogBuilder.shareUriFor(hostActivity, (File) AppHelpers.imageStore(hostActivity, "tcTrackPath").named("typhoon_cyclone_track.jpg").write(bitmap).file);
                }
            }
        }
        catch (Exception ex) {}
        return null;
    }

    @Override
    public final void onPostExecute(final Uri uri) {
        try {
            final HostActivity hostActivity = this.activityRef.get();
            if (uri != null && hostActivity != null) {
                final Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("image/*");
                intent.putExtra("android.intent.extra.STREAM", uri);
                // Flag 1 is FLAG_GRANT_READ_URI_PERMISSION, letting the receiving app read the
                // shared Uri.
                intent.addFlags(1);
                hostActivity.startActivity(intent);
            }
        }
        catch (Exception ex) {}
    }
}
