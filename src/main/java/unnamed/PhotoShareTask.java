package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;

import common.CommonLogic;

import hko.photosharing.PhotoSharingActivity;

import java.io.File;
import java.lang.ref.WeakReference;

/**
 * Shares the saved photo files of PhotoSharingActivity (the share step PhotoSaveTask starts).
 */
public final class PhotoShareTask extends AsyncTask<File, Void, Void> {

  public WeakReference<PhotoSharingActivity> target;

  @Override
  public final Void doInBackground(File... photoFiles) {
    // A cleared reference means the activity is gone; the task then does nothing and returns null.
    PhotoSharingActivity activity = target.get();
    if (activity != null) {
      try {
        // One Intent is reused for every file, so each later file overwrites EXTRA_STREAM
        // and starts another activity with the same intent.
        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        for (File photoFile : photoFiles) {
          Uri uri = CommonLogic.getFileUri(
              activity, photoFile);

          uri.getPath();

          Intent intent =
              sendIntent
                  .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                  .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
          intent.setType("image/*");
          intent.putExtra(Intent.EXTRA_STREAM, uri);
          activity.startActivity(intent);
        }
      } catch (Exception e) {

      }
    }
    // Failures while sharing are swallowed, so the caller learns nothing about them.
    return null;
  }
}
