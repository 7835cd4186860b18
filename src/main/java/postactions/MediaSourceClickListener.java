/*
 * Starts a capture activity through one of the fragment's result launchers, chosen by the tapped
 * dialog item: an image capture that writes into a cache file, or a video capture. The camera's
 * output URI is stored on the fragment before launching, so it is still there after this call
 * returns.
 */
package postactions;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.MediaStore;

import common.CommonLogic;

import hko.my_weather_observation.post.fragment.PostFragment;

import java.io.File;

/**
 * The capture sources ("my_weather_observation_take_picture_option_"): 0 takes a photo with the
 * camera into a cache file (pendingCameraUri), 1 records a video.
 */
public final class MediaSourceClickListener implements DialogInterface.OnClickListener {
    public final PostFragment fragment;

    public MediaSourceClickListener(PostFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (which) {
            case 0: {
                // The photo goes to one fixed name in the cache directory, so every capture reuses
                // the same file; the URI comes from CommonLogic.getFileUri rather than the raw
                // path.
                fragment.pendingCameraUri = CommonLogic.getFileUri(fragment.requireContext(),
                        new File(fragment.requireContext().getCacheDir(), "cwos_photo.jpg"));
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, fragment.pendingCameraUri);
                // The camera app writes to this URI, so both the read and the write grants travel
                // with the intent.
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                fragment.takePhotoLauncher.launch(intent);
                break;
            }
            case 1:
                fragment.pickVideoLauncher.launch(new Intent(MediaStore.ACTION_VIDEO_CAPTURE));
                break;
            // Any other index only closes the dialog and launches nothing.
            default:
                dialog.dismiss();
        }
    }
}
