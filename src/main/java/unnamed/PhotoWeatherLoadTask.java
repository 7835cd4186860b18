package unnamed;

import android.os.AsyncTask;

import hko.photosharing.PhotoSharingActivity;

import java.lang.ref.WeakReference;

/**
 * Downloads the current weather of the photo's location in the background, then builds the
 * overlay data. The first load (isOnCreate) sets up the crop area and pages; a refresh rebuilds
 * the pages over the photo already shown.
 */
public final class PhotoWeatherLoadTask extends AsyncTask<Void, Void, Void> {
    public final WeakReference<PhotoSharingActivity> activityRef;
    public final boolean isOnCreate;

    public PhotoWeatherLoadTask(PhotoSharingActivity activity, boolean isOnCreate) {
        this.activityRef = new WeakReference<>(activity);
        this.isOnCreate = isOnCreate;
    }

    @Override
    public final Void doInBackground(Void... params) {
        PhotoSharingActivity activity = activityRef.get();
        if (activity != null && activity.location != null) {
            activity.localWeatherJson = activity.downloadHelper.downloadAWSWeather(activity.location.getGoogleLatLng(),
                    activity.location.getLocationName(activity.preferenceControl));
        }
        return null;
    }

    @Override
    public final void onPostExecute(Void result) {
        PhotoSharingActivity activity = activityRef.get();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        activity.currentWeather = PhotoSharingActivity.createCurrentWeather(activity, activity.appSettings, activity.localWeatherJson);
        if (activity.currentWeather != null && activity.location != null) {
            activity.currentWeather.selectedLocationName = activity.location.getLocationName(activity.preferenceControl);
        }
        if (isOnCreate) {
            activity.setupCropArea(activity);
        } else {
            activity.buildOverlayPages(activity.calculatePhotoHeight(activity.photoBitmap));
        }
        activity.dataLoaded = activity.currentWeather != null;
    }
}
