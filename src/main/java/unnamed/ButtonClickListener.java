package unnamed;

import android.view.View;

import hko.photosharing.PhotoSharingActivity;

/**
 * The photo sharing screen's buttons: kind 0 saves and shares the photo, 1 takes a photo, 2
 * refreshes the weather.
 */
public final class ButtonClickListener implements View.OnClickListener {
    public final PhotoSharingActivity activity;
    public final int kind;

    public ButtonClickListener(PhotoSharingActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                activity.prepareImage(v);
                return;
            case 1:
                activity.setPreviewCamera(v);
                return;
            default:
                activity.refresh(v);
        }
    }
}
