package u6;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.maps.GoogleMap;

import common.MyLog;
import common.StorageHelper;

import hko._tc_track.fragment.TCTrackGisFragment;

/**
 * Shares the snapshot of the GIS map: it is saved in the "tcTrackPath" cache and handed to a
 * share intent (request code 1, which clears the share flag on return).
 */
public final class TCTrackGisSnapshotSharer implements GoogleMap.SnapshotReadyCallback {
    public final TCTrackGisFragment fragment;

    public TCTrackGisSnapshotSharer(TCTrackGisFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSnapshotReady(Bitmap bitmap) {
        Uri uri = null;
        try {
            FragmentActivity activity = fragment.getActivity();
            if (bitmap != null && activity != null) {
                uri = StorageHelper.getInternalCachePath(activity, "tcTrackPath").getPath("typhoon_cyclone_track.jpg").saveBitmap(bitmap).getUri(activity);
            }
            if (uri != null) {
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("image/*");
                share.putExtra(Intent.EXTRA_STREAM, uri);
                share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                fragment.startActivityForResult(share, 1);
            }
        } catch (Exception e) {
            MyLog.e("MY_OB_ERROR", "", e);
        }
        fragment.mapFragment.setSharing(false);
        // Nothing was launched: the user can try again.
        if (uri == null) {
            fragment.isShareIntentDisplayed = false;
        }
    }
}
