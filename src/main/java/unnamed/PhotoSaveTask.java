/*
 * activityRef must be set before execute. Each step reads it anew and does nothing once the
 * activity is gone, and any exception in a step is swallowed.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import common.CommonLogic;

import hko.CalleVo_v1_0.R;
import hko.photosharing.PhotoSharingActivity;

import java.io.File;
import java.lang.ref.WeakReference;

/**
 * The photo view is captured as a bitmap on the UI thread, saved in the background, and then the
 * loading overlay is removed and the saved file is handed to PhotoShareTask.
 */
public final class PhotoSaveTask extends AsyncTask<byte[], Void, Bitmap> {

   /**
    * Captured in onPreExecute on the UI thread and read in doInBackground; it stays null if the
    * capture fails.
    */
   public Bitmap bitmap;
   /**
    * A weak reference, so a running task does not keep a finished activity reachable.
    */
   public WeakReference activityRef;

   @Override
   public final Bitmap doInBackground(byte[]... params) {
      try {
         PhotoSharingActivity activity = (PhotoSharingActivity) activityRef.get();
         if (activity != null) {
            // The bitmap captured earlier is saved as JPEG to sharePhotoFile, and it is returned
            // whether or not the save worked.
            activity.sharePhotoFile.saveBitmap(bitmap, Bitmap.CompressFormat.JPEG);
         }
      } catch (Exception ex) {
      }
      return bitmap;
   }

   @Override
   public final void onPostExecute(Bitmap image) {
      super.onPostExecute(image);
      try {
         PhotoSharingActivity activity = (PhotoSharingActivity) activityRef.get();
         if (activity != null) {
            View loadingPage = activity.findViewById(R.id.loadingPanel);
            // The panel is removed through its parent, undoing what onPreExecute inflated into the
            // overlay.
            ViewGroup rootView = (ViewGroup) loadingPage.getParent();
            rootView.removeView(loadingPage);

            PhotoShareTask shareTask = new PhotoShareTask();
            shareTask.target = new WeakReference<>(activity);
            // Sharing starts only after the save step and the panel removal, and only while the
            // activity still exists.
            shareTask.execute(new File[]{activity.sharePhotoFile.file});
         }
      } catch (Exception ex) {
      }
   }

   @Override
   public final void onPreExecute() {
      super.onPreExecute();
      try {
         PhotoSharingActivity activity = (PhotoSharingActivity) activityRef.get();
         if (activity != null) {
            LayoutInflater inflater = LayoutInflater.from(activity);
            ViewGroup overlay = (ViewGroup) activity.findViewById(R.id.overlay_and_sharing);

            // inflate with a non-null root attaches the layout to overlay and returns overlay
            // itself, so bringToFront acts on that group.
            View loadingPage = inflater.inflate(R.layout.loading_page, overlay);
            loadingPage.bringToFront();

            View photoView = activity.findViewById(R.id.weather_photo_wrap_layout);
            // ARGB_4444 uses 2 bytes per pixel, half of what ARGB_8888 uses.
            this.bitmap = CommonLogic.createBitmapFromVisibleView(photoView, Bitmap.Config.ARGB_4444);
         }
      } catch (Exception ex) {
      }
   }
}
